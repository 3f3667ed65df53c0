// Stand-in for the console's workspace.
package com.bradetec.ma.plugin;

public interface IWorkspace
{
    void goToConfiguration(String configName, boolean select);
}
