// Stand-in glue for the console's plug-in factory bases: attributes taken as {key, value} rows and
// the child factories.
package standin;

import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.ma.plugin.IPluginFactory;
import com.bradetec.ma.plugin.PluginAttributes;

import java.util.Map;

public abstract class PluginFactory implements IPluginFactory
{
    private final PluginAttributes m_attributes = new PluginAttributes();

    public PluginAttributes getAttributes()
    {
        return m_attributes;
    }

    protected IPluginFactory[] createChildFactories()
    {
        return new IPluginFactory[0];
    }

    public IPluginFactory[] getChildFactories()
    {
        return createChildFactories();
    }

    public IPlugin newInstance(IPluginContext context, String viewName, Map overrides) throws Exception
    {
        throw new UnsupportedOperationException(getClass().getName() + " creates no plug-in");
    }
}
