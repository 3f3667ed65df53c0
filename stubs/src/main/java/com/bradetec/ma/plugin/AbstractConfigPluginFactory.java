// Stand-in for the console's configuration plug-in factory base.
package com.bradetec.ma.plugin;

import standin.PluginFactory;

public abstract class AbstractConfigPluginFactory extends PluginFactory implements IConfigPluginFactory
{
}
