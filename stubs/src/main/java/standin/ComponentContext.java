// Stand-in for the context that the container hands a component: its configuration from the store,
// its metrics registrar, its log (standard output) and its last error, and calls on other managed
// objects of the MBean server.
package standin;

import com.bradetec.mf.common.config.IElement;
import com.bradetec.mf.common.metrics.IMetricInfo;
import com.bradetec.mf.common.metrics.manager.IMetricsRegistrar;
import com.bradetec.mf.common.runtime.ICanonicalName;
import com.bradetec.mf.framework.IFrameworkContext;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;

public final class ComponentContext implements IFrameworkContext
{
    public final String runtimeId;
    public final String configName;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public MetricsRegistrar registrar = new MetricsRegistrar();
    public volatile String lastError;
    public volatile int lastErrorLevel;

    public ComponentContext(String runtimeId, String configName)
    {
        this.runtimeId = runtimeId;
        this.configName = configName;
    }

    public Element element()
    {
        return Store.get().load(configName);
    }

    public ICanonicalName getComponentName()
    {
        return new Identity(runtimeId);
    }

    public IElement getConfiguration(boolean cache)
    {
        return ElementView.of(element());
    }

    public IElement getConfiguration(String elementName, boolean cache)
    {
        return ElementView.of(Store.get().load(elementName));
    }

    public IMetricsRegistrar initMetricsManagement(IMetricInfo[] infos)
    {
        registrar = new MetricsRegistrar();
        return registrar;
    }

    public void logMessage(String message, int level)
    {
        log.add(message);
        System.out.println("[" + runtimeId + "] " + message);
    }

    public void logMessage(String message, Throwable e, int level)
    {
        logMessage(message + ": " + e, level);
    }

    public void registerErrorCondition(String message, int level)
    {
        lastError = message;
        lastErrorLevel = level;
        logMessage(message, level);
    }

    public Object invoke(String runtimeId, String operation, Object[] params, String[] signature, boolean operationAccess, long timeout) throws Exception
    {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = new ObjectName(runtimeId);
        if (operation.equals("getMBeanInfo"))
            return server.getMBeanInfo(name);
        return server.invoke(name, operation, params, signature);
    }
}
