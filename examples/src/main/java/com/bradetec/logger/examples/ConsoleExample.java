/*
 * Builds the logger's two console plug-ins and shows them in the management console. It loads the
 * configuration and runtime root factories reflectively, then takes each root's MF_LOGGER child
 * factory. Each child creates one plug-in with a shared PluginContext, built on a connection model
 * for LoggerExample.DOMAIN. main runs LoggerExample.setUp() first, so the store and the deployed
 * logger exist before either plug-in is created. The tests call plugins() and loggerFactory too,
 * so they get the same plug-ins the console shows.
 */
package com.bradetec.logger.examples;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.domain.DomainConnectionModel;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginFactory;

import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import standin.PluginContext;

/**
 * The console's part: over LoggerExample's setup, loads both root plug-in factories by name,
 * creates their logger plug-ins and shows them in the console.
 */
public final class ConsoleExample
{
    public static final String CONFIG_ROOT = "com.bradetec.logger.gui.config.RootPluginFactory";
    public static final String RUNTIME_ROOT = "com.bradetec.logger.gui.runtime.RootPluginFactory";

    private ConsoleExample()
    {
    }

    public static IPluginFactory load(String className) throws Exception
    {
        // The class needs an accessible no-argument constructor, and any reflection failure
        // surfaces as the declared Exception. A class that does not implement IPluginFactory fails
        // the cast with ClassCastException.
        return (IPluginFactory) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** The root's child factory of type MF_LOGGER. */
    public static IPluginFactory loggerFactory(IPluginFactory root)
    {
        for (IPluginFactory child : root.getChildFactories())
            if ("MF_LOGGER".equals(child.getAttributes().get("TYPE")))
                return child;
        // Answers null when no child factory has the TYPE attribute MF_LOGGER.
        return null;
    }

    /** The runtime and the configuration plug-in of the example's logger, in that order. */
    public static IPlugin[] plugins() throws Exception
    {
        IPluginFactory configRoot = load(CONFIG_ROOT);
        IPluginFactory runtimeRoot = load(RUNTIME_ROOT);
        PluginContext context = new PluginContext(new DomainConnectionModel(LoggerExample.DOMAIN, "Administrator"), configRoot, runtimeRoot);
        // The runtime plug-in is addressed by the logger's JMX runtime ID, passed as RUNTIME_ID.
        // The configuration plug-in on the next line is addressed by its store path and given the
        // factory's own attributes.
        IPlugin runtime = loggerFactory(runtimeRoot).newInstance(context, "MF_LOGGER", Collections.singletonMap("RUNTIME_ID", LoggerExample.LOGGER_RUNTIME_ID));
        IPlugin config = loggerFactory(configRoot).newInstance(context, LoggerExample.LOGGER, loggerFactory(configRoot).getAttributes());
        return new IPlugin[] { runtime, config };
    }

    public static void main(String[] args) throws Exception
    {
        LoggerExample.setUp();
        IPlugin[] plugins = plugins();
        // invokeAndWait builds and shows the console on the Swing event thread, and main returns
        // only after that is done.
        SwingUtilities.invokeAndWait(() -> {
            MgmtConsole console = MgmtConsole.getMgmtConsole();
            // Index 0 is the runtime plug-in and index 1 the configuration plug-in, the order
            // plugins() returns them in.
            console.showPlugin(plugins[0], "Logger (runtime) " + LoggerExample.LOGGER_RUNTIME_ID);
            console.showPlugin(plugins[1], "Logger (configuration) " + LoggerExample.LOGGER);
            console.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            console.setVisible(true);
        });
    }
}
