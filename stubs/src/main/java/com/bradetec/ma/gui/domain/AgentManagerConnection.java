// Stand-in for the console's connection to the agent manager: it maps runtime IDs to configuration
// names through the containers' COMPONENTS in the store.
package com.bradetec.ma.gui.domain;

import com.bradetec.mf.common.config.Reference;

import java.util.Map;

import javax.management.ObjectName;

import standin.Element;
import standin.Store;

public class AgentManagerConnection
{
    private final String m_domainName;

    public AgentManagerConnection(String domainName)
    {
        m_domainName = domainName;
    }

    /** The configuration name of the component <domain>.<container>:ID=<component>, or null. */
    public String runtimeIDToConfigName(String runtimeId)
    {
        try
        {
            ObjectName name = new ObjectName(runtimeId);
            String container = name.getDomain().substring(m_domainName.length() + 1);
            for (String containerName : Store.get().names("MF_CONTAINER"))
            {
                Element e = Store.get().load(containerName);
                Map<?, ?> components = (Map<?, ?>) e.attributes.get("COMPONENTS");
                if (container.equals(e.attributes.get("CONTAINER_NAME")) && components != null && components.get(name.getKeyProperty("ID")) != null)
                    return ((Reference) ((Map<?, ?>) components.get(name.getKeyProperty("ID"))).get("CONFIG_REF")).getElementName();
            }
        }
        catch (Exception e)
        {
            // not a runtime ID of this domain
        }
        return null;
    }
}
