// Stand-in for the management API's bean base: typed access to the attributes of one element of
// the directory-service stand-in.
package com.bradetec.ma.mgmtapi.config.impl;

import com.bradetec.ma.mgmtapi.config.AttributeNotFoundException;
import com.bradetec.ma.mgmtapi.config.IMgmtAttributeMetaData;
import com.bradetec.ma.mgmtapi.config.IMgmtBase;
import com.bradetec.ma.mgmtapi.config.IMgmtBeanBase;
import com.bradetec.ma.mgmtapi.config.MgmtBeanFactory;
import com.bradetec.ma.mgmtapi.config.MgmtException;

import java.util.Map;

import standin.Element;
import standin.Store;

public abstract class MgmtBeanBase implements IMgmtBeanBase, IMgmtBase
{
    final MgmtBeanFactory m_factory;
    private Element m_element;

    public MgmtBeanBase(MgmtBeanFactory factory)
    {
        m_factory = factory;
    }

    public void loadBean(String id, String type) throws MgmtException
    {
        Element e = Store.get().load(id);
        if (e == null || !e.type.equals(type))
            throw new MgmtException("No " + type + " element named " + id);
        m_element = e;
    }

    public void createBean(String id, String type, String cVersion, String pVersion) throws MgmtException
    {
        m_element = Store.get().create(id, type, cVersion, pVersion);
    }

    /** The element this bean reads and writes. */
    public Element element()
    {
        return m_element;
    }

    Map<String, Object> attributes()
    {
        return m_element.attributes;
    }

    protected String getStringAttribute(String name) throws MgmtException
    {
        return (String) get(attributes(), name);
    }

    protected void setStringAttribute(String name, String value) throws MgmtException
    {
        attributes().put(name, value);
    }

    protected int getIntegerAttribute(String name) throws MgmtException
    {
        return (Integer) get(attributes(), name);
    }

    protected void setIntegerAttribute(String name, int value) throws MgmtException
    {
        attributes().put(name, value);
    }

    protected void setAttribute(String name, Object subBean) throws MgmtException
    {
        attributes().put(name, ((MgmtSubBeanBase) subBean).m_map);
    }

    protected IMgmtAttributeMetaData getAttributeMetaData(String name) throws MgmtException
    {
        return new IMgmtAttributeMetaData() { };
    }

    static Object get(Map<String, Object> map, String name) throws AttributeNotFoundException
    {
        Object value = map.get(name);
        if (value == null)
            throw new AttributeNotFoundException(name);
        return value;
    }
}
