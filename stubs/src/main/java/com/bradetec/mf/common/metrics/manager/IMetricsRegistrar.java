// Stand-in for the framework's metrics registrar of one component.
package com.bradetec.mf.common.metrics.manager;

import com.bradetec.mf.common.metrics.IMetricIdentity;

public interface IMetricsRegistrar
{
    void registerMetric(IMetricIdentity identity, IStatistic statistic);

    void unregisterMetric(IMetricIdentity identity);

    void setRefreshInterval(long millis);

    void setCollectionInterval(long millis);
}
