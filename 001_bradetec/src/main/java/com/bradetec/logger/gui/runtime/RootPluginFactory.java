/*
 * Top-level runtime factory for the logger plugin tree. It registers the root type plus the
 * display, version and revision values taken from the config-side RootPluginFactory. Its only
 * child factory is a LoggerPluginFactory, so logger plugins are created beneath this root.
 */
package com.bradetec.logger.gui.runtime;

import com.bradetec.ma.plugin.AbstractRuntimePluginFactory;
import com.bradetec.ma.plugin.IPluginFactory;

public class RootPluginFactory extends AbstractRuntimePluginFactory 
{
    private static final Object [][] ATTRIBUTES =
    {
        { "TYPE",               "LOGGER_ROOT_PLUGIN" },
        { "DISPLAY_TYPE",       com.bradetec.logger.gui.config.RootPluginFactory.DISPLAY_TYPE },
        { "CONFIG_VERSION",     com.bradetec.logger.gui.config.RootPluginFactory.CONFIG_VERSION },
        { "PRODUCT_VERSIONS",   com.bradetec.logger.gui.config.RootPluginFactory.PRODUCT_VERSIONS },
        { "PLUGIN_REVISION",    com.bradetec.logger.gui.config.RootPluginFactory.PLUGIN_REVISION },
    };


    public RootPluginFactory()
    {
        getAttributes().put( ATTRIBUTES );
    }


    protected IPluginFactory [] createChildFactories()
    {
        return new IPluginFactory [] { new LoggerPluginFactory() };
    }
}
