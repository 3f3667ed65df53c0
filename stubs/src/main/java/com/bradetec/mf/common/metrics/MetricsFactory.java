// Stand-in for the framework's metrics factory.
package com.bradetec.mf.common.metrics;

import java.util.Arrays;

public final class MetricsFactory
{
    private MetricsFactory()
    {
    }

    public static IMetricIdentity createMetricIdentity(String[] path)
    {
        return new Identity(path.clone());
    }

    public static IMetricInfo createMetricInfo(IMetricIdentity identity, short type, String description, Object valueMap,
                                               boolean isInstanceMetric, boolean isDynamic, boolean isAlertable,
                                               boolean isConfigurable, String units)
    {
        return new Info(identity, description, units);
    }

    private static final class Identity implements IMetricIdentity
    {
        private final String[] m_path;

        Identity(String[] path)
        {
            m_path = path;
        }

        public String getName()
        {
            return m_path[m_path.length - 1];
        }

        public String getAbsoluteName()
        {
            return String.join(".", m_path);
        }

        public boolean equals(Object o)
        {
            return o instanceof Identity && Arrays.equals(((Identity) o).m_path, m_path);
        }

        public int hashCode()
        {
            return Arrays.hashCode(m_path);
        }

        public String toString()
        {
            return getAbsoluteName();
        }
    }

    private static final class Info implements IMetricInfo
    {
        private final IMetricIdentity m_identity;
        private final String m_description;
        private final String m_units;

        Info(IMetricIdentity identity, String description, String units)
        {
            m_identity = identity;
            m_description = description;
            m_units = units;
        }

        public String toString()
        {
            return m_identity + " (" + m_units + "): " + m_description;
        }
    }
}
