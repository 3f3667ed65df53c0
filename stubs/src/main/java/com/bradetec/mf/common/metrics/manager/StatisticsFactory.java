// Stand-in for the framework's statistics factory: every statistic counts what it is given.
package com.bradetec.mf.common.metrics.manager;

public final class StatisticsFactory
{
    private StatisticsFactory()
    {
    }

    public static IStatistic createStatistic(short type, boolean resetOnCollect, Object history, short interval)
    {
        return new standin.Statistic();
    }
}
