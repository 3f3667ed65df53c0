// Stand-in for the model-objects framework's aspect identity, equal by name.
package modelobjects.framework.model;

public final class ModelAspectId
{
    private final String m_name;

    private ModelAspectId(String name)
    {
        m_name = name;
    }

    public static ModelAspectId forName(String name)
    {
        return new ModelAspectId(name);
    }

    public String getName()
    {
        return m_name;
    }

    public boolean equals(Object o)
    {
        return o instanceof ModelAspectId && ((ModelAspectId) o).m_name.equals(m_name);
    }

    public int hashCode()
    {
        return m_name.hashCode();
    }

    public String toString()
    {
        return m_name;
    }
}
