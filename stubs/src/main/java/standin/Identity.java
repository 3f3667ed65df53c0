// Stand-in for a component's runtime identity, from its runtime ID such as Dom.Ctr:ID=comp.
package standin;

import com.bradetec.mf.common.runtime.IComponentIdentity;

import java.io.Serializable;

public final class Identity implements IComponentIdentity, Serializable
{
    private final String m_runtimeId;

    public Identity(String runtimeId)
    {
        m_runtimeId = runtimeId;
    }

    public String getComponentName()
    {
        return m_runtimeId.substring(m_runtimeId.indexOf(":ID=") + 4);
    }

    public String getCanonicalName()
    {
        return m_runtimeId;
    }

    public String toString()
    {
        return m_runtimeId;
    }
}
