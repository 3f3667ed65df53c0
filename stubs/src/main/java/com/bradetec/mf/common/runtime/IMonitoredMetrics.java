// Stand-in for a batch of metrics that a collections monitor hands out.
package com.bradetec.mf.common.runtime;

import com.bradetec.mf.common.metrics.IHistoricalMetric;

public interface IMonitoredMetrics
{
    IHistoricalMetric[] getMetrics();

    boolean hasMoreDataToRetrieve();

    long getLatestTimestamp();
}
