// Stand-in for a metric value that a collections monitor stored.
package com.bradetec.mf.common.metrics;

public interface IHistoricalMetric
{
    /** The runtime ID of the component that reported it, such as Dom.Ctr:ID=comp. */
    String getSource();

    IMetricIdentity getMetricIdentity();

    long getValue();

    long getCurrencyTimestamp();
}
