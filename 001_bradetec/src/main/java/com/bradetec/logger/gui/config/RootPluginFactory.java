/*
 * Serves as the root factory for the logger configuration plugins. On construction it publishes
 * fixed identifying attributes: type, display name, config version, supported product versions,
 * revision and family id. Its only child factory is a LoggerPluginFactory.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.logger.gui.Version;
import com.bradetec.ma.plugin.AbstractConfigPluginFactory;
import com.bradetec.ma.plugin.IPluginFactory;

public class RootPluginFactory extends AbstractConfigPluginFactory
{
    public static final String PLUGIN_TYPE = "LOGGER_ROOT_PLUGIN"; 
    public static final String DISPLAY_TYPE = Version.getProductName();
    public static final String CONFIG_VERSION = "101";
    public static final String[] PRODUCT_VERSIONS = new String[] {"7.0"};
    public static final String PLUGIN_REVISION = Version.getBuildNumber();

    /**
     * Name/value pairs handed to the attribute map; DISPLAY_TYPE doubles as PRODUCT_FAMILY_ID.
     */
    private static final Object[][] ATTRIBUTES = new Object[][] {
        {"TYPE", PLUGIN_TYPE},
        {"DISPLAY_TYPE", DISPLAY_TYPE},
        {"CONFIG_VERSION", CONFIG_VERSION},
        {"PRODUCT_VERSIONS", PRODUCT_VERSIONS},
        {"PLUGIN_REVISION", PLUGIN_REVISION},
        {"PRODUCT_FAMILY_ID", DISPLAY_TYPE}
    };
    
    public RootPluginFactory()
    {
        getAttributes().put(ATTRIBUTES);
    }

    protected IPluginFactory[] createChildFactories()
    {
        return new IPluginFactory[] {
                new LoggerPluginFactory()
        };
    }

}
