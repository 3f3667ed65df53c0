// Stand-in for the management API's bean factory over the directory-service stand-in: keeps the
// registered bean types and loads, lists, saves and deletes elements.
package com.bradetec.ma.mgmtapi.config;

import com.bradetec.ma.mgmtapi.config.impl.MgmtBeanBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Element;
import standin.Store;

public abstract class MgmtBeanFactory
{
    private final Map<String, Map> m_types = new HashMap<String, Map>();

    protected void registerBean(Map beanInfo)
    {
        m_types.put((String) beanInfo.get("_TYPE"), beanInfo);
    }

    protected List listConfigElements(String type) throws MgmtException
    {
        return Store.get().names(type);
    }

    protected void saveBean(IMgmtBeanBase bean) throws MgmtException
    {
        Store.get().save(((MgmtBeanBase) bean).element());
    }

    protected void deleteBean(IMgmtBeanBase bean) throws MgmtException
    {
        Store.get().delete(((MgmtBeanBase) bean).element().name);
    }

    /** A bean over a stored element, of the class registered for its type. */
    public MgmtBeanBase beanFor(String name) throws MgmtException
    {
        Element e = Store.get().load(name);
        if (e == null)
            throw new MgmtException("No such element: " + name);
        MgmtBeanBase bean;
        Map info = m_types.get(e.type);
        try
        {
            bean = info == null ? new MgmtBeanBase(this) { } : (MgmtBeanBase) ((Class) info.get("_CLASS")).getConstructor(MgmtBeanFactory.class).newInstance(this);
        }
        catch (ReflectiveOperationException ex)
        {
            throw new MgmtException(ex.toString());
        }
        bean.loadBean(name, e.type);
        return bean;
    }
}
