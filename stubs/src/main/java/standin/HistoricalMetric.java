// Stand-in for a metric value that a component reported to a collections monitor.
package standin;

import com.bradetec.mf.common.metrics.IHistoricalMetric;
import com.bradetec.mf.common.metrics.IMetricIdentity;

public final class HistoricalMetric implements IHistoricalMetric
{
    private final String m_source;
    private final IMetricIdentity m_identity;
    private final long m_value;
    private final long m_timestamp;

    public HistoricalMetric(String source, IMetricIdentity identity, long value, long timestamp)
    {
        m_source = source;
        m_identity = identity;
        m_value = value;
        m_timestamp = timestamp;
    }

    public String getSource() { return m_source; }

    public IMetricIdentity getMetricIdentity() { return m_identity; }

    public long getValue() { return m_value; }

    public long getCurrencyTimestamp() { return m_timestamp; }

    public String toString()
    {
        return "HistoricalMetric[" + m_source + " " + m_identity + "=" + m_value + " @" + m_timestamp + "]";
    }
}
