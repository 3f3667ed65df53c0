package com.bradetec.mf.framework.logger;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.LoggerMgmtBeanFactory;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bradetec.mf.common.config.Reference;

import standin.CollectionsMonitor;
import standin.ComponentContext;
import standin.Element;
import standin.Container;
import standin.Store;

/** The container's and the administrator's part: a store with three component collections, a container Dom.Ctr, logger configurations. */
public final class Fixture
{
    public final LoggerMgmtBeanFactory factory;
    public final Container container;
    public final File folder;
    private final List<Thread> m_threads = new ArrayList<Thread>();

    public Fixture() throws Exception
    {
        // Store.get() is shared by every test; resetting it first keeps elements saved by one test
        // out of the next.
        Store.reset();
        factory = new LoggerMgmtBeanFactory();
        folder = Files.createTempDirectory("logger").toFile();
        folder.deleteOnExit();
        // These three paths are the only collections in the store; monitor() and the logger
        // configurations refer to them by these exact strings.
        for (String c : new String[] { "/Collections/C1", "/Collections/C2", "/Collections/C3" })
            Store.get().save(Store.get().create(c, "MF_COMPONENT_COLLECTION", "100", "7.0"));
        container = new Container("Dom", "Ctr");
    }

    /** Deploys the collections monitor Dom.Ctr:ID=CM over all three collections. */
    public CollectionsMonitor monitor() throws Exception
    {
        Element e = Store.get().create("/Monitors/CM", "MF_COLLECTION_MONITOR", "100", "7.0");
        e.attributes.put("CLASSNAME", CollectionsMonitor.class.getName());
        e.attributes.put("COLLECTIONS", new ArrayList<Object>(Arrays.asList(new Reference("/Collections/C1"), new Reference("/Collections/C2"), new Reference("/Collections/C3"))));
        Store.get().save(e);
        return (CollectionsMonitor) container.deploy("CM", "/Monitors/CM");
    }

    /** A log4j configuration that sends the logger's metrics and notifications to RecordingAppender. */
    public String recordingLog4jFile() throws Exception
    {
        RecordingAppender.clear();
        return log4jFile("record.properties", "log4j.rootLogger=INFO, R\nlog4j.appender.R=" + RecordingAppender.class.getName() + "\n");
    }

    /** Waits up to ten seconds for the condition. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException
    {
        // 200 polls of 50 ms give the ten seconds (200 × 50 = 10 000 ms). The condition is read
        // once more after the loop, so a result that turns true during the last sleep still
        // counts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        return condition.getAsBoolean();
    }

    /** Writes a log4j configuration file and answers its URL. */
    public String log4jFile(String name, String content) throws Exception
    {
        File file = new File(folder, name);
        file.deleteOnExit();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file.toURI().toString();
    }

    /** A saved logger configuration: monitor Dom.Ctr:ID=CM polled every second, and the given collections. */
    public ILoggerBean logger(String name, String log4jUrl, String... collections) throws Exception
    {
        ILoggerBean bean = factory.createLoggerBean(name);
        // Must match the container's names and the ID that monitor() deploys under, giving
        // Dom.Ctr:ID=CM.
        bean.setCollectionsMonitorRuntimeId("Dom.Ctr:ID=CM");
        // One second, so tests that sleep 1500 ms have seen at least one further poll.
        bean.setCollectionsMonitorPollInterval(1);
        bean.setLog4jConfigurationFilePath(log4jUrl);
        // startIsRefusedByTheLicenceCheck expects this exact number in the refusal message.
        bean.getProductInformation().setControlNumber("123456789012345");
        for (String c : collections)
            bean.getComponentCollections().addEntry(c, factory.beanFor(c));
        factory.saveLoggerBean(bean);
        return bean;
    }

    /**
     * Reads a private field of the framework base class by reflection; renaming m_context there
     * breaks every test that inspects the context.
     */
    public static ComponentContext context(LoggerComponent component) throws Exception
    {
        Field f = com.bradetec.mf.framework.AbstractFrameworkComponent.class.getDeclaredField("m_context");
        f.setAccessible(true);
        return (ComponentContext) f.get(component);
    }

    /** Behind the licence check: sets the component online without starting it. */
    public static void setOnline(LoggerComponent component) throws Exception
    {
        Field f = com.bradetec.mf.framework.AbstractFrameworkComponent.class.getDeclaredField("m_state");
        f.setAccessible(true);
        // Writes 3 as the online state directly, so no lifecycle step and no licence check runs.
        f.setShort(component, (short) 3);
    }

    /** Behind the licence check: starts the logging thread that init created. */
    public Thread startLoggingThread(LoggerComponent component) throws Exception
    {
        Field f = LoggerComponent.class.getDeclaredField("m_loggingThread");
        f.setAccessible(true);
        Thread thread = (Thread) f.get(component);
        // Recorded so close() can join it.
        m_threads.add(thread);
        thread.start();
        return thread;
    }

    /** Behind the licence check: what start() then does, a new logging thread included. */
    public Thread restartBehindLicence(LoggerComponent component) throws Exception
    {
        setOnline(component);
        // m_stopping is set back to false before the new thread is created and started.
        Field stopping = LoggerComponent.class.getDeclaredField("m_stopping");
        stopping.setAccessible(true);
        stopping.setBoolean(component, false);
        // The constructor takes the enclosing component, as an inner class's does.
        Constructor<?> constructor = Class.forName(LoggerComponent.class.getName() + "$LoggingThread").getDeclaredConstructor(LoggerComponent.class);
        constructor.setAccessible(true);
        Thread thread = (Thread) constructor.newInstance(component);
        // Daemon, so a thread still running after the test cannot keep the JVM alive.
        thread.setDaemon(true);
        Field f = LoggerComponent.class.getDeclaredField("m_loggingThread");
        f.setAccessible(true);
        f.set(component, thread);
        return startLoggingThread(component);
    }

    /** A private static String constant of the component. */
    public static String constant(String name) throws Exception
    {
        Field f = LoggerComponent.class.getDeclaredField(name);
        f.setAccessible(true);
        // Null target because the field is static.
        return (String) f.get(null);
    }

    public void close() throws Exception
    {
        container.shutdown();
        // Each join is bounded at five seconds, so a thread that never ends cannot hang teardown.
        for (Thread t : m_threads)
            t.join(5000);
    }
}
