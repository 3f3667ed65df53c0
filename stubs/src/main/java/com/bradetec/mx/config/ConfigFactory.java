// Stand-in for the console's configuration factory: paths of attribute names, shown joined by '.'.
package com.bradetec.mx.config;

import java.util.Arrays;

public final class ConfigFactory
{
    private ConfigFactory()
    {
    }

    public static IConfigPath createConfigPath(String path)
    {
        return new Path(path.split("\\."));
    }

    public static IConfigPath createConfigPath(IConfigPath path)
    {
        return new Path(path.getComponents());
    }

    private static final class Path implements IConfigPath
    {
        private final String[] m_components;

        Path(String[] components)
        {
            m_components = components.clone();
        }

        public IConfigPath append(String component)
        {
            String[] components = Arrays.copyOf(m_components, m_components.length + 1);
            components[m_components.length] = component;
            return new Path(components);
        }

        public String getLastComponent()
        {
            return m_components[m_components.length - 1];
        }

        public String[] getComponents()
        {
            return m_components.clone();
        }

        public String toString()
        {
            return String.join(".", m_components);
        }
    }
}
