// Stand-in for the console's view of a running managed object: its attributes, read when asked.
package com.bradetec.ma.gui.runtime.propsheets;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

public class RuntimeBean
{
    private final MBeanServerConnection m_connection;
    private final ObjectName m_name;

    public RuntimeBean(MBeanServerConnection connection, ObjectName name)
    {
        m_connection = connection;
        m_name = name;
    }

    /** The attribute's value, or null when it cannot be read. */
    public Object getAttribute(String name)
    {
        try
        {
            return m_connection.getAttribute(m_name, name);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
