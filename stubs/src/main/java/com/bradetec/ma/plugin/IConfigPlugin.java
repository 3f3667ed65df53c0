// Stand-in for the console's configuration plug-in.
package com.bradetec.ma.plugin;

public interface IConfigPlugin extends IPlugin
{
}
