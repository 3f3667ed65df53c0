/*
 * Constants shared by the logger bean and its factory. They hold the configuration type and the
 * version strings used to register and create beans, the attribute names that the accessors pass
 * to the attribute store, numeric and format defaults, and the known log format names.
 */
package com.bradetec.logger.mgmtapi.config.constants;

public interface ILoggerConstants
{
    String DS_TYPE = "MF_LOGGER";
    String DS_C_VERSION = "103";
    String DS_P_VERSION = "7.6";
    
    String CLASSNAME_ATTR = "CLASSNAME";
    /**
     * A fixed value paired with CLASSNAME_ATTR; the bean has a getter for that attribute but no
     * setter.
     */
    String CLASSNAME_FIXED = "com.bradetec.mf.framework.logger.LoggerComponent";
    
    String ARCHIVE_NAME_ATTR = "ARCHIVE_NAME";
    String MAX_LOOKBACK_PERIOD_ATTR = "MAX_LOOKBACK_PERIOD";
    /**
     * The getters in AbstractLoggerBean pass no default value, so these defaults are not applied
     * when an attribute is read there.
     */
    int MAX_LOOKBACK_PERIOD_DEFAULT = 10;
    String METRICS_ATTR = "METRICS";
    String REFRESH_INTERVAL_ATTR = "REFRESH_INTERVAL";
    int REFRESH_INTERVAL_DEFAULT = 20;
    String COLLECTION_INTERVAL_ATTR = "COLLECTION_INTERVAL";
    int COLLECTION_INTERVAL_DEFAULT = 10;
    
    String CLASSPATH_ATTR = "CLASSPATH";
    String COLLECTIONS_MONITOR_RUNTIME_ID_ATTR = "COLLECTIONS_MONITOR_RUNTIME_ID";
    String COMPONENT_COLLECTIONS_ATTR = "COMPONENT_COLLECTIONS";
    /**
     * This lower-case name is the metadata key shared by all component collection map entries, not
     * the name of a bean attribute.
     */
    String ENTRY_ATTR = "entry";
    String LOG4J_CONFIGURATION_FILE_PATH_ATTR = "LOG4J_CONFIGURATION_FILE_PATH";
    String PRODUCT_INFORMATION_ATTR = "PRODUCT_INFORMATION";
    String EVALUATION_MODE_ATTR = "EVALUATION_MODE";
    String CONTROL_NUMBER_ATTR = "CONTROL_NUMBER";
    String L0G_TEXT_DELIMITER_ATTR = "L0G_TEXT_DELIMITER";
    String COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR = "COLLECTIONS_MONITOR_POLL_INTERVAL";
    int COLLECTIONS_MONITOR_POLL_INTERVAL_DEFAULT = 30;
    String LOG_FORMAT_ATTR = "LOG_FORMAT";
    /**
     * Same text as LOG_FORMAT_DELIMITED_TEXT, so the default format is delimited text.
     */
    String LOG_FORMAT_DEFAULT = "DELIMITED TEXT";
    
    String LOG_FORMAT_DELIMITED_TEXT = "DELIMITED TEXT";
    String LOG_FORMAT_XML = "XML";
    String LOG_FORMAT_JAVA_OBJECT = "JAVA OBJECT";
}
