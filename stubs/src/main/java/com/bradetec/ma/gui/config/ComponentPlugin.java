// Stand-in for the console's configuration plug-in base: its model is the element at the plug-in's
// path, loaded through the configuration server.
package com.bradetec.ma.gui.config;

import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.ma.plugin.IConfigPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IConfigBean;

import java.util.Map;

import standin.Plugin;

public abstract class ComponentPlugin extends Plugin implements IConfigPlugin
{
    private final String m_viewName;
    private ConfigBeanModel m_model;

    public ComponentPlugin(IPluginContext context, String viewName, Map params)
    {
        super(context, params);
        m_viewName = viewName;
        load();
    }

    private void load()
    {
        try
        {
            IConfigBean bean = (IConfigBean) getPluginContext().getConfigContext().getConfigServer().loadConfigElement(m_viewName);
            m_model = new ConfigBeanModel(bean, m_viewName);
            getAttributes().put("PRODUCT_VERSION", bean.getConfigType().getProductVersion());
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

    public String getPluginPath()
    {
        return m_viewName;
    }

    /** Loads the element again and tells the content panes. */
    public void refresh()
    {
        load();
        super.refresh();
    }

    public boolean expand()
    {
        return false;
    }
}
