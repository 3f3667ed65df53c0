// Stand-in for the framework's statistic: it counts what it is given.
package standin;

import com.bradetec.mf.common.metrics.manager.IStatistic;

import java.util.concurrent.atomic.AtomicLong;

public final class Statistic implements IStatistic
{
    private final AtomicLong m_value = new AtomicLong();

    public void updateValue(long value)
    {
        m_value.addAndGet(value);
    }

    public long getValue()
    {
        return m_value.get();
    }

    void reset()
    {
        m_value.set(0);
    }
}
