// Stand-in for the console's plug-in factory.
package com.bradetec.ma.plugin;

import java.util.Map;

public interface IPluginFactory
{
    PluginAttributes getAttributes();

    IPluginFactory[] getChildFactories();

    IPlugin newInstance(IPluginContext context, String viewName, Map overrides) throws Exception;
}
