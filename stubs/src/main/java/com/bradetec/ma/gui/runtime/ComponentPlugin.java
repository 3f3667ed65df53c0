// Stand-in for the console's runtime plug-in base: its model reads the attributes of the managed
// object whose runtime ID the console gives under RUNTIME_ID.
package com.bradetec.ma.gui.runtime;

import com.bradetec.ma.gui.runtime.propsheets.RuntimeBean;
import com.bradetec.ma.plugin.IPluginContext;

import java.util.Map;

import javax.management.ObjectName;

import standin.Plugin;

public abstract class ComponentPlugin extends Plugin
{
    public ComponentPlugin(IPluginContext context, String type, Map attributes)
    {
        super(context, attributes);
    }

    public Object getModel()
    {
        try
        {
            return new RuntimeBean(getPluginContext().getConnectionInfo().getMBeanServer(), new ObjectName(getPluginPath()));
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String getPluginPath()
    {
        return (String) getAttributes().get("RUNTIME_ID");
    }
}
