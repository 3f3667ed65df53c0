// Stand-in for the console's runtime plug-in factory base.
package com.bradetec.ma.plugin;

import java.util.Map;

public abstract class AbstractRuntimePluginFactory implements IPluginFactory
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
