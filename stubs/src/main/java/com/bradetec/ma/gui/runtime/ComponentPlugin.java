// Stand-in for the console's runtime plug-in base: its model reads the attributes of the managed
// object whose runtime ID the console gives under RUNTIME_ID.
package com.bradetec.ma.gui.runtime;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.runtime.propsheets.RuntimeBean;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.ma.plugin.PluginAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;
import javax.swing.JComponent;

public abstract class ComponentPlugin implements IPlugin
{
    private final IPluginContext m_context;
    private final PluginAttributes m_attributes;
    private final List<Runnable> m_refreshListeners = new ArrayList<Runnable>();

    public ComponentPlugin(IPluginContext context, String type, Map attributes)
    {
        m_context = context;
        m_attributes = new PluginAttributes(attributes);
    }

    public Object getModel()
    {
        try
        {
            return new RuntimeBean(m_context.getConnectionInfo().getMBeanServer(), new ObjectName(getPluginPath()));
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public IPluginContext getPluginContext()
    {
        return m_context;
    }

    public String getPluginPath()
    {
        return (String) m_attributes.get("RUNTIME_ID");
    }

    public PluginAttributes getAttributes()
    {
        return m_attributes;
    }

    public void refresh()
    {
        for (Runnable r : m_refreshListeners)
            r.run();
    }

    public void addRefreshListener(Runnable listener)
    {
        m_refreshListeners.add(listener);
    }

    public JPropSheetDialog getPropSheetDialog()
    {
        return null;
    }

    public IContentPane createPluginContentPane()
    {
        return null;
    }

    public JComponent[] getPluginMenuItems()
    {
        return new JComponent[0];
    }
}
