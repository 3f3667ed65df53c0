// Stand-in for the console's configuration plug-in base: its model is the element at the plug-in's
// path, loaded through the configuration server.
package com.bradetec.ma.gui.config;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.ma.plugin.IConfigPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.ma.plugin.PluginAttributes;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ComponentPlugin implements IConfigPlugin
{
    private final IPluginContext m_context;
    private final String m_viewName;
    private final PluginAttributes m_attributes;
    private final List<Runnable> m_refreshListeners = new ArrayList<Runnable>();
    private ConfigBeanModel m_model;

    public ComponentPlugin(IPluginContext context, String viewName, Map params)
    {
        m_context = context;
        m_viewName = viewName;
        m_attributes = new PluginAttributes(params);
        load();
    }

    private void load()
    {
        try
        {
            IConfigBean bean = (IConfigBean) m_context.getConfigContext().getConfigServer().loadConfigElement(m_viewName);
            m_model = new ConfigBeanModel(bean, m_viewName);
            m_attributes.put("PRODUCT_VERSION", bean.getConfigType().getProductVersion());
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot load " + m_viewName, e);
        }
    }

    public Object getModel()
    {
        return m_model;
    }

    public IAttributeDescription getModelMetaData()
    {
        return m_model.getType();
    }

    public IPluginContext getPluginContext()
    {
        return m_context;
    }

    public String getPluginPath()
    {
        return m_viewName;
    }

    public PluginAttributes getAttributes()
    {
        return m_attributes;
    }

    /** Loads the element again and tells the content panes. */
    public void refresh()
    {
        load();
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

    public boolean expand()
    {
        return false;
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
