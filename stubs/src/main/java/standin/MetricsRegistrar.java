// Stand-in for the framework's metrics manager of one component: the registered statistics and the
// refresh and collection intervals.
package standin;

import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.IMetricsData;
import com.bradetec.mf.common.metrics.manager.IMetricsRegistrar;
import com.bradetec.mf.common.metrics.manager.IStatistic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MetricsRegistrar implements IMetricsRegistrar
{
    private final Map<IMetricIdentity, IStatistic> m_statistics = new LinkedHashMap<IMetricIdentity, IStatistic>();
    public volatile long refreshInterval;
    public volatile long collectionInterval;

    public synchronized void registerMetric(IMetricIdentity identity, IStatistic statistic)
    {
        m_statistics.put(identity, statistic);
    }

    public synchronized void unregisterMetric(IMetricIdentity identity)
    {
        m_statistics.remove(identity);
    }

    public void setRefreshInterval(long millis)
    {
        refreshInterval = millis;
    }

    public void setCollectionInterval(long millis)
    {
        collectionInterval = millis;
    }

    /** The registered identities among the given ones; all of them when none are given. */
    public synchronized IMetricIdentity[] registered(IMetricIdentity[] identities)
    {
        List<IMetricIdentity> result = new ArrayList<IMetricIdentity>();
        for (IMetricIdentity id : m_statistics.keySet())
            if (identities == null || identities.length == 0 || Arrays.asList(identities).contains(id))
                result.add(id);
        return result.toArray(new IMetricIdentity[0]);
    }

    public synchronized IMetricsData data(IMetricIdentity[] identities)
    {
        Map<String, Long> values = new LinkedHashMap<String, Long>();
        for (IMetricIdentity id : registered(identities))
            values.put(id.getAbsoluteName(), ((Statistic) m_statistics.get(id)).getValue());
        return new MetricsData(values);
    }

    public synchronized void reset()
    {
        for (IStatistic s : m_statistics.values())
            ((Statistic) s).reset();
    }

    /** The framework's metric values: absolute metric name to value. */
    public static final class MetricsData implements IMetricsData
    {
        public final Map<String, Long> values;

        MetricsData(Map<String, Long> values)
        {
            this.values = values;
        }

        public String toString()
        {
            return values.toString();
        }
    }
}
