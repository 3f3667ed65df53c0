/*
 * Tests LoggerMgmtBeanFactory against the in-memory store, which is reset before each test.
 * Configurations are created by name, changed through their setters and sub-beans, saved, and then
 * loaded or listed again. The tests check that values survive a save, that absent attributes give
 * the caller's default or throw, how sub-bean values and map entries are stored, and that deleting
 * removes a name from the list.
 */
package com.bradetec.logger.mgmtapi.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bradetec.logger.mgmtapi.config.constants.ILoggerConstants;
import com.bradetec.ma.mgmtapi.config.AttributeNotFoundException;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import standin.Store;

public class LoggerMgmtBeanFactoryTest
{
    private LoggerMgmtBeanFactory factory;

    @Before
    public void setUp()
    {
        // Resetting the store keeps configurations saved by other tests out of the name lists
        // below.
        Store.reset();
        factory = new LoggerMgmtBeanFactory();
    }

    @Test
    public void everySetterRoundTripsThroughSaveAndLoad() throws Exception
    {
        // The referenced configuration is saved first, since the map entry below points at it.
        ILoggerBean other = factory.createLoggerBean("/Loggers/Other");
        other.setArchiveName("other.jar");
        factory.saveLoggerBean(other);
        ILoggerBean bean = factory.createLoggerBean("/Loggers/L1");
        bean.setArchiveName("archive.jar");
        bean.setMaxLookbackPeriod(15);
        bean.setClasspath("lib/a.jar");
        bean.setCollectionsMonitorRuntimeId("Dom.Ctr:ID=CM");
        bean.setLog4jConfigurationFilePath("file:/tmp/log4j.properties");
        bean.setL0gTextDelimiter("|");
        bean.setCollectionsMonitorPollInterval(5);
        bean.setLogFormat(ILoggerConstants.LOG_FORMAT_XML);
        ILoggerBean.IMetricsCollectionType metrics = bean.createMetrics();
        metrics.setRefreshInterval(7);
        metrics.setCollectionInterval(3);
        bean.getProductInformation().setEvaluationMode(true);
        bean.getProductInformation().setControlNumber("123456789012345");
        bean.getComponentCollections().addEntry("/Collections/C1", other);
        factory.saveLoggerBean(bean);

        ILoggerBean loaded = factory.getLoggerBean("/Loggers/L1");
        // The class name was never set, yet it loads as the fixed constant.
        assertEquals(ILoggerConstants.CLASSNAME_FIXED, loaded.getClassname());
        assertEquals("archive.jar", loaded.getArchiveName());
        assertEquals(15, loaded.getMaxLookbackPeriod());
        assertEquals("lib/a.jar", loaded.getClasspath());
        assertEquals("Dom.Ctr:ID=CM", loaded.getCollectionsMonitorRuntimeId());
        assertEquals("file:/tmp/log4j.properties", loaded.getLog4jConfigurationFilePath());
        assertEquals("|", loaded.getL0gTextDelimiter());
        assertEquals(5, loaded.getCollectionsMonitorPollInterval());
        // LOG_FORMAT_XML comes back as the string "XML".
        assertEquals("XML", loaded.getLogFormat());
        assertEquals(7, loaded.getMetrics().getRefreshInterval());
        assertEquals(3, loaded.getMetrics().getCollectionInterval());
        assertTrue(loaded.getProductInformation().getEvaluationMode());
        assertEquals("123456789012345", loaded.getProductInformation().getControlNumber());
        // The map entry loads as the referenced configuration itself, so its own attributes can be
        // read.
        assertEquals("other.jar", ((ILoggerBean) loaded.getComponentCollections().getEntry("/Collections/C1")).getArchiveName());
        // L1 is listed before Other although Other was saved first.
        assertEquals(Arrays.asList("/Loggers/L1", "/Loggers/Other"), factory.getLoggerBeanNames());
    }

    @Test
    public void absentAttributeGivesTheDefaultOrThrows() throws Exception
    {
        ILoggerBean bean = factory.createLoggerBean("/Loggers/L1");
        // Getters that take a default answer it when the attribute is absent.
        assertEquals("cp", bean.getClasspath("cp"));
        assertEquals(",", bean.getL0gTextDelimiter(","));
        assertTrue(bean.getProductInformation().getEvaluationMode(true));
        try
        {
            // Getters without a default throw when the attribute is absent.
            bean.getArchiveName();
            fail("an absent attribute must throw");
        }
        catch (AttributeNotFoundException expected)
        {
        }
        bean.setClasspath("lib/b.jar");
        bean.setL0gTextDelimiter(";");
        bean.getProductInformation().setEvaluationMode(false);
        // Once a value is set, it wins over the default passed to the getter.
        assertEquals("lib/b.jar", bean.getClasspath("cp"));
        assertEquals(";", bean.getL0gTextDelimiter(","));
        assertFalse(bean.getProductInformation().getEvaluationMode(true));
    }

    @Test
    public void subBeanValuesAreStoredUnderTheParentsAttribute() throws Exception
    {
        ILoggerBean bean = factory.createLoggerBean("/Loggers/L1");
        bean.createMetrics().setRefreshInterval(9);
        bean.getProductInformation().setControlNumber("42");
        factory.saveLoggerBean(bean);
        // Reading the raw stored element shows how sub-bean values are laid out.
        Map<String, Object> attributes = Store.get().load("/Loggers/L1").attributes;
        // The metrics and product-information values sit in nested maps under the parent's
        // attribute keys, not as attributes of their own.
        assertEquals(9, ((Map<?, ?>) attributes.get(ILoggerConstants.METRICS_ATTR)).get(ILoggerConstants.REFRESH_INTERVAL_ATTR));
        assertEquals("42", ((Map<?, ?>) attributes.get(ILoggerConstants.PRODUCT_INFORMATION_ATTR)).get(ILoggerConstants.CONTROL_NUMBER_ATTR));
    }

    @Test
    public void mapEntriesAreAddedAndDeleted() throws Exception
    {
        ILoggerBean target = factory.createLoggerBean("/Loggers/Target");
        factory.saveLoggerBean(target);
        ILoggerBean bean = factory.createLoggerBean("/Loggers/L1");
        bean.getComponentCollections().addEntry("c1", target);
        bean.getComponentCollections().addEntry("c2", target);
        // The entry is deleted before the save, so c1 is never written while c2 is kept.
        bean.getComponentCollections().deleteEntry("c1");
        factory.saveLoggerBean(bean);
        try
        {
            factory.getLoggerBean("/Loggers/L1").getComponentCollections().getEntry("c1");
            fail("a deleted entry must be gone");
        }
        catch (AttributeNotFoundException expected)
        {
        }
        // c2 must load without throwing.
        factory.getLoggerBean("/Loggers/L1").getComponentCollections().getEntry("c2");
    }

    @Test
    public void deletedConfigurationLeavesTheList() throws Exception
    {
        factory.saveLoggerBean(factory.createLoggerBean("/Loggers/A"));
        factory.saveLoggerBean(factory.createLoggerBean("/Loggers/B"));
        // A deleted configuration drops out of getLoggerBeanNames, and B stays.
        factory.deleteLoggerBean(factory.getLoggerBean("/Loggers/A"));
        assertEquals(Arrays.asList("/Loggers/B"), factory.getLoggerBeanNames());
    }
}
