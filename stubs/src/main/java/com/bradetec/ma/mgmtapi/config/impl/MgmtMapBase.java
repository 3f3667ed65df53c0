// Stand-in for the management API's map base: entries of a nested attribute map that refer to
// other elements by name.
package com.bradetec.ma.mgmtapi.config.impl;

import com.bradetec.ma.mgmtapi.config.IMgmtAttributeMetaData;
import com.bradetec.ma.mgmtapi.config.IMgmtBase;
import com.bradetec.ma.mgmtapi.config.IMgmtMapBase;
import com.bradetec.ma.mgmtapi.config.MgmtException;
import com.bradetec.mf.common.config.Reference;

public class MgmtMapBase extends MgmtSubBeanBase implements IMgmtMapBase
{
    private final MgmtBeanBase m_parent;

    public MgmtMapBase(IMgmtBase parent, String name, boolean createNew) throws MgmtException
    {
        super(parent, name, createNew);
        m_parent = (MgmtBeanBase) parent;
    }

    protected Object getAttribute(String id) throws MgmtException
    {
        Object value = MgmtBeanBase.get(m_map, id);
        return value instanceof Reference ? m_parent.m_factory.beanFor(((Reference) value).getElementName()) : value;
    }

    protected void add(String id, Object entry) throws MgmtException
    {
        m_map.put(id, entry instanceof MgmtBeanBase ? new Reference(((MgmtBeanBase) entry).element().name) : entry);
    }

    protected void delete(String id) throws MgmtException
    {
        m_map.remove(id);
    }
}
