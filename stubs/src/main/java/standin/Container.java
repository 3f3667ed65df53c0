// Stand-in for the framework's container: deploys components from their store elements by CLASSNAME,
// registers each as <domain>.<container>:ID=<componentId> in the JVM's MBean server, hands it its
// context and the changes of its element, and registers its agent <domain>.<container>:ID=AGENT.
package standin;

import com.bradetec.mf.common.runtime.IComponentIdentity;
import com.bradetec.mf.common.runtime.IComponentState;
import com.bradetec.mf.common.runtime.IContainerState;
import com.bradetec.mf.framework.AbstractFrameworkComponent;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public final class Container extends ManagedObject
{
    public final String runtimePrefix;
    private final Map<String, AbstractFrameworkComponent> m_components = new LinkedHashMap<String, AbstractFrameworkComponent>();

    public Container(String domain, String name) throws Exception
    {
        runtimePrefix = domain + "." + name;
        server().registerMBean(this, new ObjectName(runtimePrefix + ":ID=AGENT"));
    }

    private static MBeanServer server()
    {
        return ManagementFactory.getPlatformMBeanServer();
    }

    /** Creates the component by its element's CLASSNAME, initialises and registers it. */
    public AbstractFrameworkComponent deploy(String componentId, String configName) throws Exception
    {
        Element element = Store.get().load(configName);
        String runtimeId = runtimePrefix + ":ID=" + componentId;
        AbstractFrameworkComponent component = (AbstractFrameworkComponent) Class.forName((String) element.attributes.get("CLASSNAME"))
            .getDeclaredConstructor().newInstance();
        component.init(new ComponentContext(runtimeId, configName));
        server().registerMBean(component, new ObjectName(runtimeId));
        Store.get().watch(configName, change -> component.handleElementChange(ElementView.change(change[0], change[1])));
        m_components.put(componentId, component);
        return component;
    }

    public AbstractFrameworkComponent component(String componentId)
    {
        return m_components.get(componentId);
    }

    /** Stops every component and unregisters it and the agent. */
    public void shutdown() throws Exception
    {
        for (Map.Entry<String, AbstractFrameworkComponent> e : m_components.entrySet())
        {
            e.getValue().destroy();
            server().unregisterMBean(new ObjectName(runtimePrefix + ":ID=" + e.getKey()));
        }
        server().unregisterMBean(m_objectName);
    }

    public IContainerState getContainerState()
    {
        List<IComponentState> states = new ArrayList<IComponentState>();
        for (Map.Entry<String, AbstractFrameworkComponent> e : m_components.entrySet())
        {
            IComponentIdentity identity = new Identity(runtimePrefix + ":ID=" + e.getKey());
            short state = e.getValue().getState();
            states.add(new IComponentState()
            {
                public IComponentIdentity getRuntimeIdentity() { return identity; }

                public short getState() { return state; }
            });
        }
        IComponentState[] result = states.toArray(new IComponentState[0]);
        return () -> result;
    }

    public MBeanOperationInfo[] getOperationInfos()
    {
        return new MBeanOperationInfo[] {
            new MBeanOperationInfo("getContainerState", "The state of each component", new MBeanParameterInfo[0],
                IContainerState.class.getName(), MBeanOperationInfo.INFO) };
    }
}
