package com.bradetec.mf.framework.logger;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.LoggerMgmtBeanFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import standin.ComponentContext;
import standin.Container;
import standin.Store;

/** The container's and the administrator's part: a store with three component collections, a container Dom.Ctr, logger configurations. */
public final class Fixture
{
    public final LoggerMgmtBeanFactory factory;
    public final Container container;
    public final File folder;

    public Fixture() throws Exception
    {
        Store.reset();
        factory = new LoggerMgmtBeanFactory();
        folder = Files.createTempDirectory("logger").toFile();
        for (String c : new String[] { "/Collections/C1", "/Collections/C2", "/Collections/C3" })
            Store.get().save(Store.get().create(c, "MF_COMPONENT_COLLECTION", "100", "7.0"));
        container = new Container("Dom", "Ctr");
    }

    /** Writes a log4j configuration file and answers its URL. */
    public String log4jFile(String name, String content) throws Exception
    {
        File file = new File(folder, name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file.toURI().toString();
    }

    /** A saved logger configuration: monitor Dom.Ctr:ID=CM polled every second, and the given collections. */
    public ILoggerBean logger(String name, String log4jUrl, String... collections) throws Exception
    {
        ILoggerBean bean = factory.createLoggerBean(name);
        bean.setCollectionsMonitorRuntimeId("Dom.Ctr:ID=CM");
        bean.setCollectionsMonitorPollInterval(1);
        bean.setLog4jConfigurationFilePath(log4jUrl);
        bean.getProductInformation().setControlNumber("123456789012345");
        for (String c : collections)
            bean.getComponentCollections().addEntry(c, factory.beanFor(c));
        factory.saveLoggerBean(bean);
        return bean;
    }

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
        f.setShort(component, (short) 3);
    }

    /** Behind the licence check: starts the logging thread that init created. */
    public static void startLoggingThread(LoggerComponent component) throws Exception
    {
        Field f = LoggerComponent.class.getDeclaredField("m_loggingThread");
        f.setAccessible(true);
        ((Thread) f.get(component)).start();
    }

    public void close() throws Exception
    {
        container.shutdown();
    }
}
