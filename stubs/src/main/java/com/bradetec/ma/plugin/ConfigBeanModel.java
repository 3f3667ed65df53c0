// Stand-in for the console's model of a configuration bean, or of the entries of one of its maps
// (one row per entry: the referenced bean under the entry's key).
package com.bradetec.ma.plugin;

import com.bradetec.mx.config.ConfigFactory;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IAttributeMap;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.IConfigPath;
import com.bradetec.mx.config.IConfigType;

import java.util.ArrayList;
import java.util.List;

public class ConfigBeanModel
{
    /** The aspect of the bean's own name. */
    public static final IConfigPath NAME = ConfigFactory.createConfigPath("_NAME");

    private final IConfigBean m_bean;
    private final IAttributeMap m_map;
    private final String m_viewName;

    public ConfigBeanModel(IConfigBean bean, String viewName)
    {
        m_bean = bean;
        m_map = null;
        m_viewName = viewName;
    }

    public ConfigBeanModel(IAttributeMap map, IAttributeDescription entryDescription, String name)
    {
        m_bean = null;
        m_map = map;
        m_viewName = name;
    }

    public IConfigBean getData()
    {
        return m_bean;
    }

    public IConfigType getType()
    {
        return m_bean.getConfigType();
    }

    public String getViewName()
    {
        return m_viewName;
    }

    /** One model a map entry: the referenced bean, viewed under the entry's key. */
    public List<ConfigBeanModel> getRows()
    {
        List<ConfigBeanModel> rows = new ArrayList<ConfigBeanModel>();
        if (m_map != null)
            for (Object key : m_map.keySet())
                rows.add(new ConfigBeanModel((IConfigBean) m_map.getAttribute((String) key), (String) key));
        return rows;
    }
}
