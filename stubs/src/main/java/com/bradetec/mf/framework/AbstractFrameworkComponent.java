// Stand-in for the framework's component base: a dynamic managed object with state 1 (offline) or
// 3 (online), the state notifications, the trace mask, and the attributes and operations that the
// framework answers for every component, computed from the component's own state and context.
package com.bradetec.mf.framework;

import com.bradetec.mf.common.IComponentContext;
import com.bradetec.mf.common.config.IElementChange;
import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.IMetricsData;

import javax.management.Notification;

import standin.ComponentContext;
import standin.ManagedObject;
import standin.MetricsRegistrar;

public abstract class AbstractFrameworkComponent extends ManagedObject
{
    private static final String[] STATE_NAMES = { "Unknown", "Offline", "Starting", "Online", "Stopping" };
    private static final String[] LEVEL_NAMES = { "None", "Severe", "Error", "Warning", "Info" };

    protected IComponentContext m_context;
    protected IFrameworkContext m_frameworkContext;
    protected short m_state = 1;
    protected int m_traceMask;
    private long m_startTime;
    private long m_sequence;

    public void init(IComponentContext context)
    {
        m_context = context;
        m_frameworkContext = (IFrameworkContext) context;
    }

    public void start()
    {
        changeState((short) 3);
    }

    public void stop()
    {
        changeState((short) 1);
    }

    public void destroy()
    {
        stop();
    }

    private synchronized void changeState(short state)
    {
        if (m_state == state)
            return;
        m_state = state;
        m_startTime = System.currentTimeMillis();
        String type = state == 3 ? "system.state.Online" : "system.state.Offline";
        sendNotification(new Notification(type, m_objectName == null ? this : m_objectName, ++m_sequence, m_startTime, type));
    }

    protected void validateOnline()
    {
        if (m_state != 3)
            throw new IllegalStateException("The component is not online");
    }

    public void handleElementChange(IElementChange change)
    {
    }

    private ComponentContext context()
    {
        return (ComponentContext) m_context;
    }

    private MetricsRegistrar registrar()
    {
        return context().registrar;
    }

    public Integer getTraceMask()
    {
        return m_traceMask;
    }

    public void setTraceMask(Integer traceMask)
    {
        m_traceMask = traceMask.intValue();
    }

    public String getTraceMaskValues()
    {
        return "1=detail";
    }

    public String getClassname()
    {
        return (String) context().element().attributes.get("CLASSNAME");
    }

    public String getClasspath()
    {
        return (String) context().element().attributes.get("CLASSPATH");
    }

    public String getConfigID()
    {
        return context().configName;
    }

    public String getReleaseVersion()
    {
        return context().element().pVersion;
    }

    public String getLastError()
    {
        return context().lastError;
    }

    public Integer getLastErrorLevel()
    {
        return context().lastErrorLevel;
    }

    public String getLastErrorLevelString()
    {
        int level = context().lastErrorLevel;
        return level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : "Trace";
    }

    public void clearError()
    {
        context().lastError = null;
        context().lastErrorLevel = 0;
    }

    public Short getState()
    {
        return m_state;
    }

    public String getStateString()
    {
        return STATE_NAMES[m_state];
    }

    public Long getUptime()
    {
        return m_state == 3 ? System.currentTimeMillis() - m_startTime : 0L;
    }

    /** Stops the component and initialises it again from its stored configuration. */
    public void reload()
    {
        stop();
        init(m_context);
    }

    public Integer getMetricsRefreshInterval()
    {
        return (int) (registrar().refreshInterval / 1000);
    }

    public void setMetricsRefreshInterval(Integer seconds)
    {
        registrar().setRefreshInterval(seconds * 1000L);
    }

    public Integer getMetricsCollectionInterval()
    {
        return (int) (registrar().collectionInterval / 60000);
    }

    public void setMetricsCollectionInterval(Integer minutes)
    {
        registrar().setCollectionInterval(minutes * 60000L);
    }

    public IMetricIdentity[] getEnabledMetrics(IMetricIdentity[] identities)
    {
        return registrar().registered(identities);
    }

    public IMetricIdentity[] getActiveMetrics(IMetricIdentity[] identities)
    {
        return m_state == 3 ? registrar().registered(identities) : new IMetricIdentity[0];
    }

    public IMetricsData getMetricsData(IMetricIdentity[] identities, Boolean counters)
    {
        return registrar().data(identities);
    }

    public void resetMetrics()
    {
        registrar().reset();
    }
}
