// Stand-in for the console's filter of the entries a chooser shows.
package com.bradetec.ma.plugin;

public interface IPluginFilter
{
    boolean isPluginVisible(Object entry, Object attributes);
}
