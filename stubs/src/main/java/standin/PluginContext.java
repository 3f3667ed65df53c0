// Stand-in for what the console hands its plug-ins: the domain connection, the configuration context
// (a configuration server over the store and the loaded plug-in factories) and the workspace.
package standin;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.domain.DomainConnectionModel;
import com.bradetec.ma.plugin.IConfigContext;
import com.bradetec.ma.plugin.IConfigPluginFactory;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.ma.plugin.IPluginFactory;
import com.bradetec.ma.plugin.IWorkspace;
import com.bradetec.mx.config.IConfigServer;

import java.util.Arrays;
import java.util.List;

public final class PluginContext implements IPluginContext, IConfigContext, IWorkspace
{
    private final DomainConnectionModel m_connection;
    private final List<IPluginFactory> m_factories;

    public PluginContext(DomainConnectionModel connection, IPluginFactory... rootFactories)
    {
        m_connection = connection;
        m_factories = Arrays.asList(rootFactories);
    }

    public DomainConnectionModel getConnectionInfo()
    {
        return m_connection;
    }

    public IConfigContext getConfigContext()
    {
        return this;
    }

    public IWorkspace getWorkspace()
    {
        return this;
    }

    public IConfigServer getConfigServer()
    {
        return new ConfigServer(false);
    }

    public IConfigPluginFactory getPluginFactory(String type, String configVersion, Object productVersion)
    {
        return find(m_factories.toArray(new IPluginFactory[0]), type, configVersion);
    }

    private static IConfigPluginFactory find(IPluginFactory[] factories, String type, String configVersion)
    {
        for (IPluginFactory f : factories)
        {
            if (f instanceof IConfigPluginFactory && type.equals(f.getAttributes().get("TYPE")) && configVersion.equals(f.getAttributes().get("CONFIG_VERSION")))
                return (IConfigPluginFactory) f;
            IConfigPluginFactory child = find(f.getChildFactories(), type, configVersion);
            if (child != null)
                return child;
        }
        return null;
    }

    public void goToConfiguration(String configName, boolean select)
    {
        MgmtConsole.getMgmtConsole().showConfiguration(configName);
    }
}
