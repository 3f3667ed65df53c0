// Stand-in for the framework's collections monitor: a component deployed from its own element (type
// MF_COLLECTION_MONITOR, whose COLLECTIONS list refers to component collections). It keeps the
// metrics and notifications given to it per collection and hands them out in batches.
package standin;

import com.bradetec.mf.common.config.Reference;
import com.bradetec.mf.common.metrics.IHistoricalMetric;
import com.bradetec.mf.common.runtime.IMonitoredMetrics;
import com.bradetec.mf.common.runtime.IMonitoredNotifications;
import com.bradetec.mf.common.runtime.INotification;
import com.bradetec.mf.framework.AbstractFrameworkComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToLongFunction;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

public class CollectionsMonitor extends AbstractFrameworkComponent
{
    /** The most items one answer hands out. */
    public static final int BATCH = 5;

    private final List<Object[]> m_metrics = new ArrayList<Object[]>();
    private final List<Object[]> m_notifications = new ArrayList<Object[]>();

    public synchronized void addMetric(String collection, IHistoricalMetric metric)
    {
        m_metrics.add(new Object[] { collection, metric });
    }

    public synchronized void addNotification(String collection, INotification notification)
    {
        m_notifications.add(new Object[] { collection, notification });
    }

    public String[] getMonitoredCollections()
    {
        List<?> collections = (List<?>) ((ComponentContext) m_context).element().attributes.get("COLLECTIONS");
        List<String> names = new ArrayList<String>();
        if (collections != null)
            for (Object ref : collections)
                names.add(((Reference) ref).getElementName());
        return names.toArray(new String[0]);
    }

    public IMonitoredMetrics getStoredMetrics(String[] collectionIDs, Long after, Long lookbackMillis)
    {
        return select(m_metrics, collectionIDs, after, lookbackMillis, m -> ((IHistoricalMetric) m).getCurrencyTimestamp(), IHistoricalMetric[].class);
    }

    public IMonitoredNotifications getStoredNotifications(String[] collectionIDs, Long after, Long lookbackMillis)
    {
        return select(m_notifications, collectionIDs, after, lookbackMillis, n -> ((INotification) n).getTimeStamp(), INotification[].class);
    }

    /** The oldest items of those collections newer than after and within the lookback, as an array of that type. */
    private synchronized Batch select(List<Object[]> stored, String[] collectionIDs, Long after, Long lookbackMillis, ToLongFunction<Object> time,
                                      Class<? extends Object[]> arrayType)
    {
        long oldest = lookbackMillis == null ? Long.MIN_VALUE : System.currentTimeMillis() - lookbackMillis;
        List<Object> found = new ArrayList<Object>();
        for (Object[] entry : stored)
        {
            long t = time.applyAsLong(entry[1]);
            if (Arrays.asList(collectionIDs).contains(entry[0]) && (after == null || t > after) && t >= oldest)
                found.add(entry[1]);
        }
        found.sort(Comparator.comparingLong(time));
        int n = Math.min(BATCH, found.size());
        // a batch never splits items of the same timestamp, as the next call asks for newer ones only
        while (n > 0 && n < found.size() && time.applyAsLong(found.get(n)) == time.applyAsLong(found.get(n - 1)))
            n++;
        long latest = n > 0 ? time.applyAsLong(found.get(n - 1)) : (after == null ? 0 : after);
        return new Batch(found.subList(0, n).toArray(Arrays.copyOf(new Object[0], 0, arrayType)), n < found.size(), latest);
    }

    public MBeanOperationInfo[] getOperationInfos()
    {
        MBeanParameterInfo[] query = {
            new MBeanParameterInfo("collectionIDs", String[].class.getName(), "Component collections"),
            new MBeanParameterInfo("after", Long.class.getName(), "Newer than this timestamp"),
            new MBeanParameterInfo("lookbackMillis", Long.class.getName(), "No older than this") };
        return new MBeanOperationInfo[] {
            new MBeanOperationInfo("getStoredMetrics", "Stored metrics", query, IMonitoredMetrics.class.getName(), MBeanOperationInfo.INFO),
            new MBeanOperationInfo("getStoredNotifications", "Stored notifications", query, IMonitoredNotifications.class.getName(), MBeanOperationInfo.INFO),
            new MBeanOperationInfo("getMonitoredCollections", "Monitored collections", new MBeanParameterInfo[0], String[].class.getName(), MBeanOperationInfo.INFO) };
    }

    private static final class Batch implements IMonitoredMetrics, IMonitoredNotifications
    {
        private final Object[] m_items;
        private final boolean m_more;
        private final long m_latest;

        Batch(Object[] items, boolean more, long latest)
        {
            m_items = items;
            m_more = more;
            m_latest = latest;
        }

        public IHistoricalMetric[] getMetrics()
        {
            return (IHistoricalMetric[]) m_items;
        }

        public INotification[] getNotifications()
        {
            return (INotification[]) m_items;
        }

        public boolean hasMoreDataToRetrieve()
        {
            return m_more;
        }

        public long getLatestTimestamp()
        {
            return m_latest;
        }
    }
}
