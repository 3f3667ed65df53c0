/*
 * Tests how LoggerComponent turns a stored logger configuration into live settings, log4j setup
 * and metric intervals, and how it answers through the platform MBean server. Each test builds a
 * fresh Fixture, saves a configuration under /Loggers/L1 and deploys it as LOGGER in container
 * Dom.Ctr, so the component is reachable as Dom.Ctr:ID=LOGGER. Reads go through the component's
 * getters, through JMX, or through its private context, which Fixture reaches by reflection. Later
 * saves of the configuration are expected to reach the deployed component.
 */
package com.bradetec.mf.framework.logger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;

import java.io.File;
import java.lang.management.ManagementFactory;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.ComponentContext;

public class LoggerComponentTest
{
    public LoggerComponentTest() throws Exception
    {
    }

    /**
     * The properties file names its appender P and the XML file names it X, so the name that turns
     * up on the root logger shows which file was loaded.
     */
    private static final String PROPERTIES = "log4j.rootLogger=INFO, P\nlog4j.appender.P=org.apache.log4j.varia.NullAppender\n";
    private static final String XML = "<?xml version=\"1.0\"?>\n<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">"
        + "<appender name=\"X\" class=\"org.apache.log4j.varia.NullAppender\"/><root><appender-ref ref=\"X\"/></root></log4j:configuration>\n";

    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    /**
     * The container is Dom.Ctr and deploy uses the ID LOGGER, which gives this name; JMX calls
     * below fail if the two drift apart.
     */
    private final ObjectName name = new ObjectName("Dom.Ctr:ID=LOGGER");
    private Fixture fixture;

    /**
     * Each test gets a new Fixture, which resets the store and creates the three collections.
     */
    @Before
    public void setUp() throws Exception
    {
        fixture = new Fixture();
    }

    /**
     * Closing shuts the container down and joins any logging threads the fixture started.
     */
    @After
    public void tearDown() throws Exception
    {
        fixture.close();
    }

    /**
     * Always deploys the configuration at /Loggers/L1 under ID LOGGER, so each caller must have
     * saved that configuration first.
     */
    private LoggerComponent deploy(ILoggerBean bean) throws Exception
    {
        return (LoggerComponent) fixture.container.deploy("LOGGER", "/Loggers/L1");
    }

    @Test
    public void initReadsTheConfigurationAndConfiguresLog4j() throws Exception
    {
        // The log4j location is passed as a file URL here; the next test passes a plain path.
        ILoggerBean bean = fixture.logger("/Loggers/L1", fixture.log4jFile("log4j.properties", PROPERTIES), "/Collections/C1", "/Collections/C2");
        bean.setMaxLookbackPeriod(5);
        bean.setLogFormat("XML");
        bean.setL0gTextDelimiter("|");
        // createMetrics adds the metrics sub-configuration that the two interval setters below
        // write into.
        bean.createMetrics().setRefreshInterval(7);
        bean.getMetrics().setCollectionInterval(3);
        // The setters only change the bean in memory, so it is saved again before deploying.
        fixture.factory.saveLoggerBean(bean);
        LoggerComponent c = deploy(bean);
        assertEquals("Dom.Ctr:ID=CM", c.getCollectionsMonitorRuntimeID());
        assertEquals(Integer.valueOf(1), c.getCollectionsMonitorPollInterval());
        assertEquals(Integer.valueOf(5), c.getMaxLookbackPeriod());
        assertEquals("XML", c.getLogFormat());
        assertEquals("|", c.getLogTextDelimiter());
        assertEquals("123456789012345", c.getControlNumber());
        assertArrayEquals(new String[] { "/Collections/C1", "/Collections/C2" }, c.getComponentCollections());
        assertNotNull(Logger.getRootLogger().getAppender("P"));
        ComponentContext context = Fixture.context(c);
        // The refresh interval is stored in seconds and handed on in milliseconds: 7 × 1000 =
        // 7000.
        assertEquals(7000, context.registrar.refreshInterval);
        // The collection interval is stored in minutes: 3 × 60 × 1000 = 180000 milliseconds.
        assertEquals(180000, context.registrar.collectionInterval);
    }

    @Test
    public void initTakesDefaultsAndAnXmlConfigurationByFilePath() throws Exception
    {
        fixture.log4jFile("log4j.xml", XML);
        // With no lookback, format or delimiter set, init falls back to 600, DELIMITED TEXT and a
        // comma.
        LoggerComponent c = deploy(fixture.logger("/Loggers/L1", new File(fixture.folder, "log4j.xml").getPath(), "/Collections/C1"));
        assertEquals(Integer.valueOf(600), c.getMaxLookbackPeriod());
        assertEquals("DELIMITED TEXT", c.getLogFormat());
        assertEquals(",", c.getLogTextDelimiter());
        assertNotNull(Logger.getRootLogger().getAppender("X"));
    }

    @Test
    public void startIsRefusedByTheLicenceCheck() throws Exception
    {
        LoggerComponent c = deploy(fixture.logger("/Loggers/L1", fixture.log4jFile("log4j.properties", PROPERTIES), "/Collections/C1"));
        // The test control number fails the licence check, so start logs the refusal and the state
        // still reads 1; stop and destroy leave it at 1 as well.
        c.start();
        assertEquals(Short.valueOf((short) 1), c.getState());
        assertTrue(Fixture.context(c).log.contains("\nInvalid CONTROL_NUMBER: 123456789012345"));
        c.stop();
        c.destroy();
        assertEquals(Short.valueOf((short) 1), c.getState());
    }

    @Test
    public void attributesAndOperationsByName() throws Exception
    {
        LoggerComponent c = deploy(fixture.logger("/Loggers/L1", fixture.log4jFile("log4j.properties", PROPERTIES), "/Collections/C1"));
        // The values line up by index with the order getAttributeInfos answers, so adding or
        // moving an attribute means changing this array.
        Object[] values = { "987654321098765", Boolean.TRUE, "Dom.Ctr:ID=CM2", 9, 11, "file:/other.properties", "JAVA OBJECT", ";", new String[] { "/Collections/C2" } };
        MBeanAttributeInfo[] infos = c.getAttributeInfos();
        for (int i = 0; i < infos.length; i++)
        {
            // Each attribute is read once before it is written, so any unreadable attribute fails
            // the test.
            server.getAttribute(name, infos[i].getName());
            try
            {
                server.setAttribute(name, new Attribute(infos[i].getName(), values[i]));
                Object read = server.getAttribute(name, infos[i].getName());
                // String arrays are compared by their first element only, because assertEquals
                // would compare arrays by identity.
                assertEquals(infos[i].getName(), values[i] instanceof String[] ? ((String[]) values[i])[0] : values[i],
                    read instanceof String[] ? ((String[]) read)[0] : read);
            }
            catch (AttributeNotFoundException e)
            {
                // EvaluationMode is the only attribute allowed to refuse a write.
                assertEquals("EvaluationMode", infos[i].getName());
            }
        }
        // The loop has just set the format to JAVA OBJECT; an unknown format such as CSV is
        // ignored and that value stays.
        server.setAttribute(name, new Attribute("LogFormat", "CSV"));
        assertEquals("JAVA OBJECT", server.getAttribute(name, "LogFormat"));
        server.setAttribute(name, new Attribute("TraceMask", 0x30));
        assertEquals(0x30, server.getAttribute(name, "TraceMask"));
        assertTrue(((String) server.getAttribute(name, "TraceMaskValues")).endsWith("16=logger failures"));

        // JMX finds the operation by its signature, so the parameter type is given as the JVM name
        // of an IMetricIdentity array.
        server.invoke(name, "enableMetrics", new Object[] { new com.bradetec.mf.common.metrics.IMetricIdentity[] { LoggerComponent.METRICS_LOGGED_PER_MINUTE_METRIC_ID } },
            new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" });
        // registered(null) answers every metric now enabled; after disabling, the list is empty.
        assertArrayEquals(new Object[] { LoggerComponent.METRICS_LOGGED_PER_MINUTE_METRIC_ID }, Fixture.context(c).registrar.registered(null));
        server.invoke(name, "disableMetrics", new Object[] { new com.bradetec.mf.common.metrics.IMetricIdentity[] { LoggerComponent.METRICS_LOGGED_PER_MINUTE_METRIC_ID } },
            new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" });
        assertEquals(0, Fixture.context(c).registrar.registered(null).length);
    }

    private Object collectionOperation(String operation, String... ids) throws Exception
    {
        // The varargs array travels as the single String[] parameter of the operation.
        return server.invoke(name, operation, new Object[] { ids }, new String[] { "[Ljava.lang.String;" });
    }

    @Test
    public void collectionIDsAreAddedAndRemovedOnlineOnly() throws Exception
    {
        LoggerComponent c = deploy(fixture.logger("/Loggers/L1", fixture.log4jFile("log4j.properties", PROPERTIES), "/Collections/C1"));
        try
        {
            // Before the component is online, the operation throws IllegalStateException, which
            // the MBean server wraps in MBeanException.
            collectionOperation("addComponentCollectionID", "/Collections/C2");
            fail("refused while offline");
        }
        catch (MBeanException expected)
        {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        // setOnline writes the state field directly, getting past the licence check that start
        // would apply.
        Fixture.setOnline(c);
        collectionOperation("addComponentCollectionID", "/Collections/C2", "/Collections/C3");
        assertArrayEquals(new String[] { "/Collections/C1", "/Collections/C2", "/Collections/C3" }, c.getComponentCollections());
        // Removing C1 and C3 answers TRUE; an unknown ID answers FALSE; removing C2, the only
        // collection left, also answers FALSE and keeps it.
        assertEquals(Boolean.TRUE, collectionOperation("removeComponentCollectionID", "/Collections/C1", "/Collections/C3"));
        assertEquals(Boolean.FALSE, collectionOperation("removeComponentCollectionID", "/Collections/Unknown"));
        assertEquals(Boolean.FALSE, collectionOperation("removeComponentCollectionID", "/Collections/C2"));
        assertArrayEquals(new String[] { "/Collections/C2" }, c.getComponentCollections());
    }

    @Test
    public void storedChangesReachTheComponent() throws Exception
    {
        ILoggerBean bean = fixture.logger("/Loggers/L1", fixture.log4jFile("log4j.properties", PROPERTIES), "/Collections/C1", "/Collections/C2");
        bean.setMaxLookbackPeriod(5);
        bean.createMetrics().setRefreshInterval(7);
        fixture.factory.saveLoggerBean(bean);
        LoggerComponent c = deploy(bean);
        // The bean is loaded again so the changes start from the stored state the component
        // already holds.
        bean = fixture.factory.getLoggerBean("/Loggers/L1");
        bean.setCollectionsMonitorPollInterval(4);
        bean.setL0gTextDelimiter("#");
        bean.setLogFormat("XML");
        bean.getMetrics().setRefreshInterval(2);
        bean.getComponentCollections().deleteEntry("/Collections/C1");
        // The entry key differs from the collection path, yet the component reports
        // /Collections/C3, so the path comes from the referenced bean and not from the key.
        bean.getComponentCollections().addEntry("third", fixture.factory.beanFor("/Collections/C3"));
        fixture.factory.saveLoggerBean(bean);
        assertEquals(Integer.valueOf(4), c.getCollectionsMonitorPollInterval());
        assertEquals("#", c.getLogTextDelimiter());
        assertEquals("XML", c.getLogFormat());
        assertEquals(2000, Fixture.context(c).registrar.refreshInterval);
        assertArrayEquals(new String[] { "/Collections/C2", "/Collections/C3" }, c.getComponentCollections());
        // Adding under the existing key "third" replaces its target, so C3 becomes C1 and the
        // order stays [C2, C1].
        bean.getComponentCollections().addEntry("third", fixture.factory.beanFor("/Collections/C1"));
        fixture.factory.saveLoggerBean(bean);
        assertArrayEquals(new String[] { "/Collections/C2", "/Collections/C1" }, c.getComponentCollections());

        // A fresh bean replaces the whole stored configuration, so every value it leaves out falls
        // back to its default: refresh 20000 ms, poll 30, lookback 600 and delimiter ",".
        ILoggerBean fresh = fixture.factory.createLoggerBean("/Loggers/L1");
        fresh.setLog4jConfigurationFilePath(bean.getLog4jConfigurationFilePath());
        fresh.getComponentCollections().addEntry("/Collections/C2", fixture.factory.beanFor("/Collections/C2"));
        fresh.createMetrics();
        fixture.factory.saveLoggerBean(fresh);
        assertEquals(20000, Fixture.context(c).registrar.refreshInterval);
        assertArrayEquals(new String[] { "/Collections/C2" }, c.getComponentCollections());
        assertEquals(Integer.valueOf(30), c.getCollectionsMonitorPollInterval());
        assertEquals(Integer.valueOf(600), c.getMaxLookbackPeriod());
        assertEquals(",", c.getLogTextDelimiter());
    }
}
