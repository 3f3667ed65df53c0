/*
 * Registers the logger plugin's type and display name on top of the shared child attributes. Each
 * newInstance call builds a LoggerPlugin, passing context, type and attributes through unchanged.
 */
package com.bradetec.logger.gui.runtime;

import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;

import java.util.Map;

public class LoggerPluginFactory extends ChildPluginFactory
{
    private static final Object [][] ATTRIBUTES =
    { 
        { "TYPE",           "MF_LOGGER" },
        { "DISPLAY_TYPE",   "Logger" }
    };

    public LoggerPluginFactory()
    {
        getAttributes().put( ATTRIBUTES );
    }


    public IPlugin newInstance( IPluginContext context, String type, Map attributes ) throws Exception
    {
        return new LoggerPlugin( context, type, attributes );
    }
}
