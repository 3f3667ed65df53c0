// Stand-in for the management API's sub-bean base: typed access to a nested attribute map stored
// under the parent bean's attribute.
package com.bradetec.ma.mgmtapi.config.impl;

import com.bradetec.ma.mgmtapi.config.IMgmtAttributeMetaData;
import com.bradetec.ma.mgmtapi.config.IMgmtBase;
import com.bradetec.ma.mgmtapi.config.IMgmtSubBeanBase;
import com.bradetec.ma.mgmtapi.config.MgmtException;

import java.util.LinkedHashMap;
import java.util.Map;

public class MgmtSubBeanBase implements IMgmtSubBeanBase
{
    final Map<String, Object> m_map;

    @SuppressWarnings("unchecked")
    public MgmtSubBeanBase(IMgmtBase parent, String name, boolean createNew) throws MgmtException
    {
        Map<String, Object> parentAttributes = ((MgmtBeanBase) parent).attributes();
        Map<String, Object> map = (Map<String, Object>) parentAttributes.get(name);
        if (map == null || createNew)
        {
            map = new LinkedHashMap<String, Object>();
            parentAttributes.put(name, map);
        }
        m_map = map;
    }

    protected int getIntegerAttribute(String name) throws MgmtException
    {
        return (Integer) MgmtBeanBase.get(m_map, name);
    }

    protected void setIntegerAttribute(String name, int value) throws MgmtException
    {
        m_map.put(name, value);
    }

    protected boolean getBooleanAttribute(String name) throws MgmtException
    {
        return (Boolean) MgmtBeanBase.get(m_map, name);
    }

    protected void setBooleanAttribute(String name, boolean value) throws MgmtException
    {
        m_map.put(name, value);
    }

    protected String getStringAttribute(String name) throws MgmtException
    {
        return (String) MgmtBeanBase.get(m_map, name);
    }

    protected void setStringAttribute(String name, String value) throws MgmtException
    {
        m_map.put(name, value);
    }

    protected IMgmtAttributeMetaData getAttributeMetaData(String name) throws MgmtException
    {
        return new IMgmtAttributeMetaData() { };
    }
}
