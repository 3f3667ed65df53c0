// Stand-in for the framework's runtime proxy base: the connector and the managed object's name.
package com.bradetec.mf.mgmtapi.runtime.impl;

import com.bradetec.mf.jmx.client.JMSConnectorClient;

import javax.management.ObjectName;

public abstract class AbstractProxy
{
    protected final JMSConnectorClient m_connector;
    protected final ObjectName m_objectName;

    protected AbstractProxy(JMSConnectorClient connector, ObjectName objectName)
    {
        m_connector = connector;
        m_objectName = objectName;
    }
}
