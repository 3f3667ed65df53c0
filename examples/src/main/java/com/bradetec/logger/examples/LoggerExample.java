/*
 * Builds the example's whole world in one call and returns the Container, so callers can shut it
 * down. It resets the Store and copies log4j.properties from the classpath into a new temporary
 * files folder. It saves three collections, a monitor that holds the first two, and a container
 * listing the components CM and LOGGER. It then writes the logger's configuration through
 * LoggerMgmtBeanFactory and deploys and starts the monitor, seeding it with one metric and one
 * notification. The logger is deployed only after that. main, ConsoleExample and every test start
 * from setUp.
 */
package com.bradetec.logger.examples;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.LoggerMgmtBeanFactory;
import com.bradetec.logger.mgmtapi.runtime.ILoggerProxy;
import com.bradetec.logger.mgmtapi.runtime.impl.LoggerProxy;
import com.bradetec.mf.common.config.Reference;
import com.bradetec.mf.common.metrics.MetricsFactory;
import com.bradetec.mf.jmx.client.JMSConnectorClient;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.ObjectName;

import standin.CollectionsMonitor;
import standin.Container;
import standin.Element;
import standin.HistoricalMetric;
import standin.Store;
import standin.StoredNotification;

/**
 * The container's and the administrator's part: fills the store, configures a logger through the
 * management API, deploys a collections monitor and the logger, and drives the logger through
 * LoggerProxy.
 */
public final class LoggerExample
{
    public static final String DOMAIN = "Dom";
    public static final String LOGGER = "/Loggers/Logger1";
    public static final String LOGGER_RUNTIME_ID = "Dom.Ctr:ID=LOGGER";
    public static final String[] COLLECTIONS = { "/Collections/Orders", "/Collections/Billing", "/Collections/Audit" };

    private LoggerExample()
    {
    }

    /** Fills the store and deploys the monitor and the logger in the container Dom.Ctr. */
    public static Container setUp() throws Exception
    {
        // The reset comes first so each call starts from an empty store, whatever an earlier setUp
        // saved. The tests call this once per test.
        Store.reset();
        File files = Files.createTempDirectory("logger-example-files").toFile();
        Store.get().filesFolder = files;
        File log4j = new File(files, "log4j.properties");
        // Files registered with deleteOnExit are deleted in reverse order of registration. So the
        // properties file, registered second, goes before its folder, which can only be deleted
        // once it is empty.
        files.deleteOnExit();
        log4j.deleteOnExit();
        // The resource is resolved relative to this class's package, and try-with-resources closes
        // the stream after the copy.
        try (InputStream in = LoggerExample.class.getResourceAsStream("log4j.properties"))
        {
            Files.copy(in, log4j.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        for (String c : COLLECTIONS)
            Store.get().save(Store.get().create(c, "MF_COMPONENT_COLLECTION", "100", "7.0"));
        Element monitor = Store.get().create("/Monitors/CM", "MF_COLLECTION_MONITOR", "100", "7.0");
        monitor.attributes.put("CLASSNAME", CollectionsMonitor.class.getName());
        // The monitor holds Orders and Billing but not Audit, while the logger below is configured
        // with Orders and Audit. ConfigPluginTest shows that mismatch as a red row.
        monitor.attributes.put("COLLECTIONS", new ArrayList<Object>(Arrays.asList(new Reference(COLLECTIONS[0]), new Reference(COLLECTIONS[1]))));
        Store.get().save(monitor);
        Element container = Store.get().create("/Containers/Ctr", "MF_CONTAINER", "100", "7.0");
        container.attributes.put("CONTAINER_NAME", "Ctr");
        // A LinkedHashMap keeps CM before LOGGER, in insertion order. Each component ID maps to a
        // CONFIG_REF reference to its stored configuration.
        Map<String, Object> components = new LinkedHashMap<String, Object>();
        components.put("CM", new LinkedHashMap<String, Object>(Collections.singletonMap("CONFIG_REF", new Reference("/Monitors/CM"))));
        components.put("LOGGER", new LinkedHashMap<String, Object>(Collections.singletonMap("CONFIG_REF", new Reference(LOGGER))));
        container.attributes.put("COMPONENTS", components);
        Store.get().save(container);

        LoggerMgmtBeanFactory factory = new LoggerMgmtBeanFactory();
        ILoggerBean bean = factory.createLoggerBean(LOGGER);
        // The runtime ID has the form domain.container:ID=component. It names the CM deployed
        // below in Dom.Ctr, as LOGGER_RUNTIME_ID names the logger.
        bean.setCollectionsMonitorRuntimeId("Dom.Ctr:ID=CM");
        // The runtime property sheet labels the poll interval in seconds and the lookback period
        // in minutes.
        bean.setCollectionsMonitorPollInterval(5);
        bean.setMaxLookbackPeriod(60);
        // The path is stored as a file: URI string, and the tests find the property sheet field by
        // exactly that text.
        bean.setLog4jConfigurationFilePath(log4j.toURI().toString());
        bean.setLogFormat("DELIMITED TEXT");
        bean.setL0gTextDelimiter("|");
        // The configuration plug-in reports this control number as invalid; ConfigPluginTest
        // relies on that.
        bean.getProductInformation().setControlNumber("123456789012345");
        // Only Orders and Audit are added, which leaves Billing to be added through the chooser in
        // addStoresTheChosenCollectionsOnce.
        bean.getComponentCollections().addEntry(COLLECTIONS[0], factory.beanFor(COLLECTIONS[0]));
        bean.getComponentCollections().addEntry(COLLECTIONS[2], factory.beanFor(COLLECTIONS[2]));
        bean.createMetrics().setRefreshInterval(30);
        bean.getMetrics().setCollectionInterval(5);
        // The bean's settings are written here, before the logger is deployed from LOGGER below.
        factory.saveLoggerBean(bean);

        Container ctr = new Container(DOMAIN, "Ctr");
        // deploy answers the component it created, and the cast relies on the CLASSNAME saved on
        // the monitor's element.
        CollectionsMonitor cm = (CollectionsMonitor) ctr.deploy("CM", "/Monitors/CM");
        cm.start();
        long now = System.currentTimeMillis();
        // Both the metric and the notification go to Orders and share the same timestamp, now.
        cm.addMetric(COLLECTIONS[0], new HistoricalMetric("Dom.Ctr:ID=Broker1", MetricsFactory.createMetricIdentity(new String[] { "broker", "messages", "received" }), 42, now));
        cm.addNotification(COLLECTIONS[0], new StoredNotification("application.broker.queueFull", 2, 1, "Dom.Ctr:ID=Broker1", "host1", now,
            Collections.singletonMap("queue", "Orders")));
        ctr.deploy("LOGGER", LOGGER);
        return ctr;
    }

    public static void main(String[] args) throws Exception
    {
        Container container = setUp();
        // The proxy reaches the deployed logger by LOGGER_RUNTIME_ID as a JMX ObjectName.
        ILoggerProxy proxy = new LoggerProxy(new JMSConnectorClient(), new ObjectName(LOGGER_RUNTIME_ID));
        // getMethods includes inherited public methods, so every no-argument getter but
        // getMetricsInfo is printed. Arrays go through Arrays.toString, since an array's own
        // toString shows only its type and hash.
        for (Method m : ILoggerProxy.class.getMethods())
            if (m.getName().startsWith("get") && m.getParameterCount() == 0 && !m.getName().equals("getMetricsInfo"))
            {
                Object value = m.invoke(proxy);
                System.out.println(m.getName().substring(3) + " = " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
        System.out.println("start() ...");
        proxy.start();
        System.out.println("State = " + proxy.getState() + " (" + proxy.getStateString() + ")");
        // The container is shut down last, as each test's tearDown does.
        container.shutdown();
    }
}
