// Stand-in for the console's configuration plug-in factory.
package com.bradetec.ma.plugin;

public interface IConfigPluginFactory extends IPluginFactory
{
}
