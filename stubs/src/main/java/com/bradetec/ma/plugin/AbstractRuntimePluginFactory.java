// Stand-in for the console's runtime plug-in factory base.
package com.bradetec.ma.plugin;

import standin.PluginFactory;

public abstract class AbstractRuntimePluginFactory extends PluginFactory
{
}
