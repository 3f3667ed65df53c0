// Stand-in for the framework's management connector: it forwards each call to the MBean server that
// the container registers in (this JVM's).
package com.bradetec.mf.jmx.client;

import java.lang.management.ManagementFactory;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServer;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class JMSConnectorClient
{
    private final MBeanServer m_server = ManagementFactory.getPlatformMBeanServer();

    public AttributeList getAttributes(ObjectName name, String[] attributes) throws Exception
    {
        return m_server.getAttributes(name, attributes);
    }

    public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws Exception
    {
        return m_server.setAttributes(name, attributes);
    }

    public Object getAttribute(ObjectName name, String attribute) throws Exception
    {
        return m_server.getAttribute(name, attribute);
    }

    public void setAttribute(ObjectName name, Attribute attribute) throws Exception
    {
        m_server.setAttribute(name, attribute);
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature) throws Exception
    {
        return m_server.invoke(name, operation, params, signature);
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback) throws Exception
    {
        m_server.addNotificationListener(name, listener, filter, handback);
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener) throws Exception
    {
        m_server.removeNotificationListener(name, listener);
    }
}
