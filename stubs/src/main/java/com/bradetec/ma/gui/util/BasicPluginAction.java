// Stand-in for the console's action on a plug-in.
package com.bradetec.ma.gui.util;

import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;

public abstract class BasicPluginAction extends BasicGuiAction
{
    private final IPlugin m_plugin;

    public BasicPluginAction(IPlugin plugin, String actionKey)
    {
        super(actionKey);
        m_plugin = plugin;
    }

    public IPlugin getPlugin()
    {
        return m_plugin;
    }

    public IPluginContext getContext()
    {
        return m_plugin.getPluginContext();
    }
}
