/*
 * Drives the deployed logger through LoggerProxy over a JMSConnectorClient, against the world
 * LoggerExample.setUp builds fresh for each test. One test round-trips every setter through its
 * getter, then covers start, reload, collection changes and the offline notification. The other
 * tests check that a call on a name with nothing deployed throws ProxyRuntimeException, and that
 * the proxy's metric identities equal the component's. setOnline writes the component's state
 * field by reflection for the steps that need the logger online without start().
 */
package com.bradetec.logger.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bradetec.logger.mgmtapi.runtime.ILoggerProxy;
import com.bradetec.logger.mgmtapi.runtime.impl.LoggerProxy;
import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.framework.AbstractFrameworkComponent;
import com.bradetec.mf.framework.logger.LoggerComponent;
import com.bradetec.mf.jmx.client.JMSConnectorClient;
import com.bradetec.mf.mgmtapi.runtime.ProxyRuntimeException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Container;

public class LoggerProxyTest
{
    /**
     * The order matters: it is compared position by position with the component's constants, and
     * getMetricsData lists the values in this order.
     */
    private static final IMetricIdentity[] IDS = { ILoggerProxy.LOGGER_METRICS_LOGGEDPERMINUTE_METRIC_ID, ILoggerProxy.LOGGER_NOTIFICATIONS_LOGGEDPERMINUTE_METRIC_ID };

    private Container container;
    private ILoggerProxy proxy;

    @Before
    public void setUp() throws Exception
    {
        container = LoggerExample.setUp();
        proxy = new LoggerProxy(new JMSConnectorClient(), new ObjectName(LoggerExample.LOGGER_RUNTIME_ID));
    }

    @After
    public void tearDown() throws Exception
    {
        container.shutdown();
    }

    /** Behind the licence check: the logger's state set online without start(). */
    private void setOnline() throws Exception
    {
        // getDeclaredField finds only fields declared by that exact class, so the lookup is made
        // on AbstractFrameworkComponent, not on the logger's own class.
        Field state = AbstractFrameworkComponent.class.getDeclaredField("m_state");
        state.setAccessible(true);
        state.setShort(container.component("LOGGER"), (short) 3);
    }

    @Test
    public void callsReachTheComponentAndComeBack() throws Exception
    {
        // Calls every no-argument getter once; the only check is that none of them throws.
        for (Method m : ILoggerProxy.class.getMethods())
            if (m.getName().startsWith("get") && m.getParameterCount() == 0)
                m.invoke(proxy);
        assertEquals("/Loggers/Logger1", proxy.getConfigID());
        proxy.setCollectionsMonitorPollInterval(9);
        proxy.setCollectionsMonitorRuntimeID("Dom.Ctr:ID=CM2");
        proxy.setComponentCollections(new String[] { "/Collections/Billing" });
        proxy.setControlNumber("987654321098765");
        proxy.setLog4jConfigurationFilePath("file:/other.properties");
        proxy.setLogFormat("XML");
        proxy.setLogTextDelimiter(";");
        proxy.setMaxLookbackPeriod(7);
        proxy.setMetricsCollectionInterval(2);
        proxy.setMetricsRefreshInterval(3);
        proxy.setTraceMask(16);
        // Each getter answers what its setter just wrote, so both reach the same attribute of the
        // component.
        assertEquals(Integer.valueOf(9), proxy.getCollectionsMonitorPollInterval());
        assertEquals("Dom.Ctr:ID=CM2", proxy.getCollectionsMonitorRuntimeID());
        assertArrayEquals(new String[] { "/Collections/Billing" }, proxy.getComponentCollections());
        assertEquals("987654321098765", proxy.getControlNumber());
        assertEquals("file:/other.properties", proxy.getLog4jConfigurationFilePath());
        assertEquals("XML", proxy.getLogFormat());
        assertEquals(";", proxy.getLogTextDelimiter());
        assertEquals(Integer.valueOf(7), proxy.getMaxLookbackPeriod());
        assertEquals(Integer.valueOf(2), proxy.getMetricsCollectionInterval());
        assertEquals(Integer.valueOf(3), proxy.getMetricsRefreshInterval());
        assertEquals(Integer.valueOf(16), proxy.getTraceMask());
        try
        {
            // The component has no setter for EvaluationMode, so the proxy throws
            // ProxyRuntimeException.
            proxy.setEvaluationMode(Boolean.TRUE);
            fail("the component has no setter");
        }
        catch (ProxyRuntimeException expected)
        {
        }

        proxy.start();
        // After start() the state reads 1, a different value from the one setOnline writes.
        assertEquals(Short.valueOf((short) 1), proxy.getState());
        proxy.clearError();
        proxy.reload();
        // reload restores the stored configuration, so the lookback period is 60 again, not 7. The
        // collections are back to Orders and Audit as well.
        assertEquals(Integer.valueOf(60), proxy.getMaxLookbackPeriod());

        List<Notification> received = new ArrayList<Notification>();
        NotificationListener listener = (n, handback) -> received.add(n);
        proxy.addNotificationListener(listener, null, null);
        setOnline();
        // Adding Billing and removing Audit leaves Orders and Billing in that order, and the
        // removal answers TRUE.
        proxy.addComponentCollectionID(new String[] { "/Collections/Billing" });
        assertEquals(Boolean.TRUE, proxy.removeComponentCollectionID(new String[] { "/Collections/Audit" }));
        assertArrayEquals(new String[] { "/Collections/Orders", "/Collections/Billing" }, proxy.getComponentCollections());
        proxy.stop();
        // stop from the forced state sends exactly one notification, the offline one, to the
        // listener registered with no filter and no handback.
        assertEquals(1, received.size());
        assertEquals(ILoggerProxy.SYSTEM_STATE_OFFLINE_NOTIFICATION_ID, received.get(0).getType());
        proxy.removeNotificationListener(listener);
        setOnline();
        // With the listener removed, a second stop from the same forced state adds nothing to
        // received.
        proxy.stop();
        assertEquals(1, received.size());
    }

    @Test
    public void aCallOnAnObjectThatIsNotDeployedThrows() throws Exception
    {
        try
        {
            // No MBean is registered under Dom.Ctr:ID=NONE, so the first call throws.
            new LoggerProxy(new JMSConnectorClient(), new ObjectName("Dom.Ctr:ID=NONE")).getState();
            fail("nothing is deployed there");
        }
        catch (ProxyRuntimeException expected)
        {
        }
    }

    @Test
    public void theProxysMetricIdentitiesAreTheComponents() throws Exception
    {
        assertArrayEquals(new IMetricIdentity[] { LoggerComponent.METRICS_LOGGED_PER_MINUTE_METRIC_ID, LoggerComponent.NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID }, IDS);
        proxy.enableMetrics(IDS);
        assertArrayEquals(IDS, proxy.getEnabledMetrics(IDS));
        // Both metrics are enabled, but none is active yet.
        assertEquals(0, proxy.getActiveMetrics(IDS).length);
        // Both values are 0, keyed by the identities' names, in IDS order.
        assertEquals("{logger.rate.metrics=0, logger.rate.notifications=0}", proxy.getMetricsData(IDS, Boolean.FALSE).toString());
        assertEquals(2, proxy.getMetricsInfo().length);
        proxy.resetMetrics();
        proxy.disableMetrics(IDS);
        // After disableMetrics, none of the two identities remains enabled.
        assertEquals(0, proxy.getEnabledMetrics(IDS).length);
    }
}
