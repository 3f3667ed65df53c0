// Stand-in for the framework's statistic.
package com.bradetec.mf.common.metrics.manager;

public interface IStatistic
{
    void updateValue(long value);
}
