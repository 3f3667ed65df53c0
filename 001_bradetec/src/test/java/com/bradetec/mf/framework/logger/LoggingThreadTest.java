/*
 * Tests the logging thread of LoggerComponent against a collections monitor deployed as
 * Dom.Ctr:ID=CM over collections C1, C2 and C3. Each test configures the logger for C1 and C2 with
 * a log4j file that routes every event to RecordingAppender, deploys it, and starts the thread
 * through the fixture instead of start, which the licence check would refuse. The monitor is
 * filled with metrics and notifications, and the tests then check which events arrive, at what
 * level, in what format and how many times. They also cover a restart, an empty or wrong monitor
 * ID and a monitor that is not yet started.
 */
package com.bradetec.mf.framework.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.MetricsFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.CollectionsMonitor;
import standin.ComponentContext;
import standin.HistoricalMetric;
import standin.StoredNotification;

public class LoggingThreadTest
{
    /**
     * The last name part, count, is what the logged messages show as id=count.
     */
    private static final IMetricIdentity DEPTH = MetricsFactory.createMetricIdentity(new String[] { "queue", "messages", "count" });

    private Fixture fixture;
    private CollectionsMonitor monitor;

    @Before
    public void setUp() throws Exception
    {
        fixture = new Fixture();
        // The monitor is deployed but not started; each test decides when it goes online.
        monitor = fixture.monitor();
    }

    @After
    public void tearDown() throws Exception
    {
        fixture.close();
    }

    /** Two metrics and notifications of severities 1, 2 and 3 for each collection Ck, from component compk. */
    private void feed(long time)
    {
        for (int k = 1; k <= 3; k++)
        {
            String collection = "/Collections/C" + k;
            String source = "Dom.Ctr:ID=comp" + k;
            monitor.addMetric(collection, new HistoricalMetric(source, DEPTH, 10 * k, time - k));
            monitor.addMetric(collection, new HistoricalMetric(source, DEPTH, 10 * k + 1, time - 10 - k));
            for (int severity = 1; severity <= 3; severity++)
                monitor.addNotification(collection, new StoredNotification("application.queue.alert" + severity, severity, severity, source, "host" + k,
                    time - 20 * severity - k, Collections.singletonMap("queue", "Q" + k)));
        }
    }

    private LoggerComponent logger(String format) throws Exception
    {
        // recordingLog4jFile empties RecordingAppender, so counts start at zero; the logger
        // watches only C1 and C2, never C3.
        ILoggerBean bean = fixture.logger("/Loggers/L1", fixture.recordingLog4jFile(), "/Collections/C1", "/Collections/C2");
        bean.setLogFormat(format);
        bean.setL0gTextDelimiter("|");
        fixture.factory.saveLoggerBean(bean);
        return (LoggerComponent) fixture.container.deploy("LOGGER", "/Loggers/L1");
    }

    private static List<LoggingEvent> events(String loggerPrefix) throws Exception
    {
        List<LoggingEvent> result = RecordingAppender.events();
        // Filtering by logger-name prefix separates metric events from notification events.
        result.removeIf(e -> !e.getLoggerName().startsWith(loggerPrefix));
        return result;
    }

    @Test
    public void logsTheStoredDataOfItsCollectionsOnce() throws Exception
    {
        LoggerComponent c = logger("DELIMITED TEXT");
        // These two metrics are enabled so that the component counts what it logs.
        c.enableMetrics(new IMetricIdentity[] { LoggerComponent.METRICS_LOGGED_PER_MINUTE_METRIC_ID, LoggerComponent.NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID });
        monitor.start();
        feed(System.currentTimeMillis());
        fixture.startLoggingThread(c);
        // C1 and C2 give 2 × 2 metrics and 2 × 3 notifications, so ten events are expected.
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() >= 10));

        List<LoggingEvent> metrics = events(Fixture.constant("LOGGER_METRIC_PREFIX"));
        assertEquals(4, metrics.size());
        for (LoggingEvent e : metrics)
        {
            assertEquals(Level.INFO, e.getLevel());
            String message = (String) e.getMessage();
            // Cutting off the prefix and "Dom.Ctr." leaves the component ID, compk, which must
            // also appear in the message.
            String component = e.getLoggerName().substring(Fixture.constant("LOGGER_METRIC_PREFIX").length() + "Dom.Ctr.".length());
            assertTrue(message, message.startsWith("source=Dom.Ctr:ID=" + component + "|id=count|value="));
        }
        List<LoggingEvent> notifications = events(Fixture.constant("LOGGER_NOTIFICATION_PREFIX"));
        assertEquals(6, notifications.size());
        for (LoggingEvent e : notifications)
        {
            String type = e.getLoggerName().substring(Fixture.constant("LOGGER_NOTIFICATION_PREFIX").length());
            // The type name ends in the severity digit: severity 1 logs at ERROR, 2 at WARN and 3
            // at INFO.
            Level expected = type.endsWith("1") ? Level.ERROR : type.endsWith("2") ? Level.WARN : Level.INFO;
            assertEquals(expected, e.getLevel());
            assertTrue((String) e.getMessage(), ((String) e.getMessage()).startsWith("type=" + type + "|source=Dom.Ctr:ID=comp"));
        }
        // Nothing from comp3 may appear, since C3 is not among the logger's collections.
        assertFalse(RecordingAppender.events().toString(), RecordingAppender.events().stream().anyMatch(e -> e.getMessage().toString().contains("comp3")));

        // This metric is stamped one second after now, later than anything already logged, so it
        // counts as new data.
        monitor.addMetric("/Collections/C2", new HistoricalMetric("Dom.Ctr:ID=comp2", DEPTH, 99, System.currentTimeMillis() + 1000));
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() == 11));
        // Waiting a second and a half covers at least one more one-second poll, which must not log
        // anything twice.
        Thread.sleep(1500);
        assertEquals(11, RecordingAppender.events().size());
        assertTrue(RecordingAppender.events().get(10).getMessage().toString().contains("value=99"));
        // Five metrics (four plus the late one) and six notifications are counted.
        Map<String, Long> counted = ((standin.MetricsRegistrar.MetricsData) Fixture.context(c).registrar.data(null)).values;
        assertEquals(Long.valueOf(5), counted.get("logger.rate.metrics"));
        assertEquals(Long.valueOf(6), counted.get("logger.rate.notifications"));
    }

    @Test
    public void xmlAndJavaObjectFormats() throws Exception
    {
        LoggerComponent c = logger("XML");
        monitor.start();
        monitor.addMetric("/Collections/C1", new HistoricalMetric("Dom.Ctr:ID=comp1", DEPTH, 5, System.currentTimeMillis()));
        fixture.startLoggingThread(c);
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() == 1));
        // The XML message opens with the source as context and the metric id and value.
        assertTrue(RecordingAppender.events().get(0).getMessage().toString().startsWith("<?xml version='1.0'?><DomainMetric context='Dom.Ctr:ID=comp1'><Metric id='count'>5</Metric>"));

        // The format is changed at runtime without redeploying, and the next poll uses it.
        c.setLogFormat("JAVA OBJECT");
        HistoricalMetric metric = new HistoricalMetric("Dom.Ctr:ID=comp1", DEPTH, 6, System.currentTimeMillis() + 1000);
        monitor.addMetric("/Collections/C1", metric);
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() == 2));
        // In JAVA OBJECT format the log event's message is the metric itself rather than text.
        assertEquals(metric, RecordingAppender.events().get(1).getMessage());
    }

    @Test
    public void aRestartLeavesOneLoggingThread() throws Exception
    {
        LoggerComponent c = logger("DELIMITED TEXT");
        monitor.start();
        Fixture.setOnline(c);
        Thread old = fixture.startLoggingThread(c);
        // TIMED_WAITING shows the old thread has reached its sleep between polls before it is
        // stopped.
        assertTrue(Fixture.await(() -> old.getState() == Thread.State.TIMED_WAITING));
        c.stop();
        // This mirrors what start would do, creating and starting a new logging thread.
        fixture.restartBehindLicence(c);
        old.join(3000);
        // The old thread must end within three seconds of stop.
        assertFalse(old.isAlive());
        monitor.addMetric("/Collections/C1", new HistoricalMetric("Dom.Ctr:ID=comp1", DEPTH, 5, System.currentTimeMillis()));
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() == 1));
        Thread.sleep(1500);
        // One event after a further poll shows that only one thread is reading the monitor.
        assertEquals(1, RecordingAppender.events().size());
    }

    @Test
    public void anEmptyMonitorIDStopsTheComponent() throws Exception
    {
        LoggerComponent c = logger("DELIMITED TEXT");
        // An empty monitor ID makes the thread end at once, set the state to 1 and record the
        // error below.
        c.setCollectionsMonitorRuntimeID("");
        Fixture.setOnline(c);
        Thread thread = fixture.startLoggingThread(c);
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals(Short.valueOf((short) 1), c.getState());
        assertEquals("CollectionsMonitor Runtime ID not specified in LoggerComponent's configuration", Fixture.context(c).lastError);
    }

    @Test
    public void anOfflineMonitorIsWaitedFor() throws Exception
    {
        LoggerComponent c = logger("DELIMITED TEXT");
        monitor.addMetric("/Collections/C1", new HistoricalMetric("Dom.Ctr:ID=comp1", DEPTH, 5, System.currentTimeMillis()));
        fixture.startLoggingThread(c);
        ComponentContext context = Fixture.context(c);
        // The monitor was never started, so the thread keeps polling and logs this message.
        String waiting = "CollectionsMonitor not yet in ONLINE state; LoggerComponent will continue attempts to contact the CollectionsMonitor...";
        assertTrue(Fixture.await(() -> context.log.contains(waiting)));
        Thread.sleep(2500);
        // After 2.5 seconds, more than two polls, the message still appears once, so it is logged
        // only when waiting begins.
        assertEquals(1, Collections.frequency(context.log, waiting));
        assertTrue(RecordingAppender.events().isEmpty());
        monitor.start();
        // Once the monitor starts, the metric waiting in C1 is logged.
        assertTrue(Fixture.await(() -> RecordingAppender.events().size() == 1));
    }

    @Test
    public void aManagedObjectWithoutStoredNotificationsIsRefused() throws Exception
    {
        // A second LoggerComponent serves as a managed object that is online but is not a
        // collections monitor; its log4j configuration turns logging off.
        fixture.logger("/Loggers/L0", fixture.log4jFile("other.properties", "log4j.rootLogger=OFF\n"), "/Collections/C1");
        LoggerComponent other = (LoggerComponent) fixture.container.deploy("OTHER", "/Loggers/L0");
        Fixture.setOnline(other);
        LoggerComponent c = logger("DELIMITED TEXT");
        c.setCollectionsMonitorRuntimeID("Dom.Ctr:ID=OTHER");
        Thread thread = fixture.startLoggingThread(c);
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Pointing at that object makes the thread log this refusal and end.
        assertTrue(Fixture.context(c).log.stream().anyMatch(m -> m.startsWith("Invalid CollectionsMonitor Runtime ID specified;")));
    }

    @Test
    public void aChangedMonitorIDIsCheckedOnTheNextPoll() throws Exception
    {
        LoggerComponent c = logger("DELIMITED TEXT");
        monitor.start();
        Thread thread = fixture.startLoggingThread(c);
        // After a second and a half, about one poll, the thread is still running with a valid ID.
        Thread.sleep(1500);
        assertTrue(thread.isAlive());
        // The ID is read again on each poll, so clearing it ends the thread with the same error as
        // an empty ID at start.
        c.setCollectionsMonitorRuntimeID("");
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals("CollectionsMonitor Runtime ID not specified in LoggerComponent's configuration", Fixture.context(c).lastError);
    }
}
