/*
 * Registers the logger plugin type: the constructor loads the static attribute table (type,
 * display name, templatable and upgradeable flags) into the factory attributes, and newInstance
 * builds a new LoggerPlugin for each context and view name, passing the overrides map as its
 * params.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;

import java.util.Map;

public class LoggerPluginFactory extends ChildPluginFactory
{


	public static final String PLUGIN_TYPE = "MF_LOGGER";

	public static final String DISPLAY_TYPE = "Logger";


	/**
	 * Configuration of the plugin
	 */
	private final static Object[][] ATTRIBUTES =
	{
		{"TYPE", PLUGIN_TYPE},
		{"DISPLAY_TYPE", LoggerPluginFactory.DISPLAY_TYPE},
		{"TEMPLATABLE", Boolean.TRUE},
		{"UPGRADEABLE", Boolean.TRUE},
	};

	/**
	 * Creates a new LoggerPluginFactory object.
	 */
	public LoggerPluginFactory()
	{
		getAttributes().put(ATTRIBUTES);
	}	// constructor


	/**
	 * Creates a new Plugin instance
	 */
	public IPlugin newInstance(IPluginContext context, String viewName, Map overrides)
		throws Exception
	{
		return new LoggerPlugin(context, viewName, overrides);
	}
}
