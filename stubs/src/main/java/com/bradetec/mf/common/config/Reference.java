// Stand-in for a reference from one configuration element to another, by name.
package com.bradetec.mf.common.config;

import java.io.Serializable;
import java.util.Objects;

public class Reference implements Serializable
{
    private final String m_elementName;

    public Reference(String elementName)
    {
        m_elementName = elementName;
    }

    public String getElementName()
    {
        return m_elementName;
    }

    public boolean equals(Object o)
    {
        return o instanceof Reference && Objects.equals(((Reference) o).m_elementName, m_elementName);
    }

    public int hashCode()
    {
        return Objects.hashCode(m_elementName);
    }
}
