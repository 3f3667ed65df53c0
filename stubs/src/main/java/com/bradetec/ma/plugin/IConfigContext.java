// Stand-in for the console's configuration context: its configuration server and plug-in factories.
package com.bradetec.ma.plugin;

import com.bradetec.mx.config.IConfigServer;

public interface IConfigContext
{
    IConfigServer getConfigServer();

    /** The loaded factory for that type and configuration version, or null. */
    IConfigPluginFactory getPluginFactory(String type, String configVersion, Object productVersion);
}
