/*
 * Abstract base for the logger's child plugin factories. Its constructor registers shared
 * attributes: the config and revision values taken from the config-side RootPluginFactory, with
 * both flags set to true, so each subclass starts with them.
 */
package com.bradetec.logger.gui.runtime;

import com.bradetec.ma.plugin.AbstractRuntimePluginFactory;

public abstract class ChildPluginFactory extends AbstractRuntimePluginFactory
{
    /**
     * Attributes of this plugin
     */
    private static final Object [][] ATTRIBUTES =
    {
        { "CONFIG_VERSION",     com.bradetec.logger.gui.config.RootPluginFactory.CONFIG_VERSION },
        { "PLUGIN_REVISION",    com.bradetec.logger.gui.config.RootPluginFactory.PLUGIN_REVISION },
        { "STATEABLE",          Boolean.TRUE },
        { "RELOADABLE",         Boolean.TRUE },
    };

    public ChildPluginFactory()
    {
        getAttributes().put( ATTRIBUTES );
    }


}
