// Stand-in for the console's connection to a domain: its name, the directory service, the MBean
// server (this JVM's), the agent manager, the timeout and the user.
package com.bradetec.ma.gui.domain;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServerConnection;

import standin.DirectoryService;

public class DomainConnectionModel
{
    private final String m_domainName;
    private final String m_userName;
    private final DirectoryService m_directoryService = new DirectoryService();

    public DomainConnectionModel(String domainName, String userName)
    {
        m_domainName = domainName;
        m_userName = userName;
    }

    public String getDomainName()
    {
        return m_domainName;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public DirectoryService getDirectoryService()
    {
        return m_directoryService;
    }

    public AgentManagerConnection getAgentManagerConnection()
    {
        return new AgentManagerConnection(m_domainName);
    }

    public MBeanServerConnection getMBeanServer()
    {
        return ManagementFactory.getPlatformMBeanServer();
    }

    /** Seconds. */
    public int getTimeout()
    {
        return 30;
    }
}
