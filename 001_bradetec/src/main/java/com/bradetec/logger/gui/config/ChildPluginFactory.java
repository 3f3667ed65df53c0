/*
 * Base for child plugin factories: each instance, on construction, stores the config version and
 * plugin revision shared with RootPluginFactory in its attribute table and flags itself as a
 * component.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.plugin.AbstractConfigPluginFactory;

/**
 * Base factory for child plugins; registers the shared plugin attributes.
 */
public abstract class ChildPluginFactory extends AbstractConfigPluginFactory {

    private static final Object [][] ATTRIBUTES = {
            {"CONFIG_VERSION", RootPluginFactory.CONFIG_VERSION},
            {"PLUGIN_REVISION", RootPluginFactory.PLUGIN_REVISION},
            {"COMPONENT", Boolean.TRUE}
    };


    public ChildPluginFactory() {
        getAttributes().put(ATTRIBUTES);
    }


}
