/*
 * Contract for one logger configuration bean. Each attribute has a typed getter and a metadata
 * accessor, and most attributes also have a setter; every method throws MgmtException. Three
 * nested types model structured attributes: a metrics sub-bean holding two intervals, a
 * string-keyed map of component collection beans, and a product information sub-bean. CLASSNAME,
 * COMPONENT_COLLECTIONS and PRODUCT_INFORMATION have no setter, so the map and the product
 * sub-bean change only through their own methods. AbstractLoggerBean implements most methods by
 * passing the matching ILoggerConstants name to the base attribute calls.
 */
package com.bradetec.logger.mgmtapi.config.gen;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.ma.mgmtapi.config.IMgmtAttributeMetaData;
import com.bradetec.ma.mgmtapi.config.IMgmtBeanBase;
import com.bradetec.ma.mgmtapi.config.IMgmtMapBase;
import com.bradetec.ma.mgmtapi.config.IMgmtSubBeanBase;
import com.bradetec.ma.mgmtapi.config.MgmtException;

public interface IAbstractLoggerBean extends IMgmtBeanBase
{
    // CLASSNAME
    public java.lang.String getClassname() throws MgmtException;
    
    /**
     * Metadata accessors return the attribute's descriptor, not its value; each attribute and
     * sub-attribute below has one.
     */
    public IMgmtAttributeMetaData getClassnameMetaData() throws MgmtException;
    
    // ARCHIVE_NAME
    public java.lang.String getArchiveName() throws MgmtException;
    
    public void setArchiveName( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getArchiveNameMetaData() throws MgmtException;
    
    // MAX_LOOKBACK_PERIOD
    public int getMaxLookbackPeriod() throws MgmtException;
    
    /**
     * Any int is accepted here; the implementation does no range check, and
     * MAX_LOOKBACK_PERIOD_DEFAULT is not applied when the value is read.
     */
    public void setMaxLookbackPeriod( int value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getMaxLookbackPeriodMetaData() throws MgmtException;
    
    // METRICS
    public com.bradetec.logger.mgmtapi.config.ILoggerBean.IMetricsCollectionType getMetrics() throws MgmtException;
    
    /**
     * Replaces the whole METRICS sub-bean with the given object, whereas the sub-bean's own
     * setters change one interval at a time.
     */
    public void setMetrics( com.bradetec.logger.mgmtapi.config.ILoggerBean.IMetricsCollectionType value ) throws MgmtException;
    
    /**
     * Returns a new metrics wrapper built with its optional flag set to true, where getMetrics
     * uses false; it does not call setMetrics.
     */
    public com.bradetec.logger.mgmtapi.config.ILoggerBean.IMetricsCollectionType createMetrics() throws MgmtException;
    
    public IMgmtAttributeMetaData getMetricsMetaData() throws MgmtException;
    
    // CLASSPATH
    public java.lang.String getClasspath() throws MgmtException;
    
    /**
     * Returns defaultValue only when the read throws AttributeNotFoundException; any other
     * MgmtException still propagates. For example, in that case getClasspath("lib") returns "lib".
     */
    public java.lang.String getClasspath( java.lang.String defaultValue ) throws MgmtException;
    
    public void setClasspath( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getClasspathMetaData() throws MgmtException;
    
    // COLLECTIONS_MONITOR_RUNTIME_ID
    public java.lang.String getCollectionsMonitorRuntimeId() throws MgmtException;
    
    public void setCollectionsMonitorRuntimeId( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getCollectionsMonitorRuntimeIdMetaData() throws MgmtException;
    
    // COMPONENT_COLLECTIONS
    public com.bradetec.logger.mgmtapi.config.ILoggerBean.IComponentCollectionsType getComponentCollections() throws MgmtException;
    
    /**
     * COMPONENT_COLLECTIONS has no setter; its entries change only through the returned map's
     * addEntry and deleteEntry.
     */
    public IMgmtAttributeMetaData getComponentCollectionsMetaData() throws MgmtException;
    
    // LOG4J_CONFIGURATION_FILE_PATH
    public java.lang.String getLog4jConfigurationFilePath() throws MgmtException;
    
    public void setLog4jConfigurationFilePath( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getLog4jConfigurationFilePathMetaData() throws MgmtException;
    
    // PRODUCT_INFORMATION
    public com.bradetec.logger.mgmtapi.config.ILoggerBean.IProductInformationType getProductInformation() throws MgmtException;
    
    public IMgmtAttributeMetaData getProductInformationMetaData() throws MgmtException;
    
    // L0G_TEXT_DELIMITER
    public java.lang.String getL0gTextDelimiter() throws MgmtException;
    
    /**
     * Follows the same fallback rule as getClasspath(String): only AttributeNotFoundException
     * yields the default.
     */
    public java.lang.String getL0gTextDelimiter( java.lang.String defaultValue ) throws MgmtException;
    
    public void setL0gTextDelimiter( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getL0gTextDelimiterMetaData() throws MgmtException;
    
    // COLLECTIONS_MONITOR_POLL_INTERVAL
    public int getCollectionsMonitorPollInterval() throws MgmtException;
    
    public void setCollectionsMonitorPollInterval( int value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getCollectionsMonitorPollIntervalMetaData() throws MgmtException;
    
    // LOG_FORMAT
    public java.lang.String getLogFormat() throws MgmtException;
    
    /**
     * The known values are the LOG_FORMAT_* constants. The implementation stores whatever string
     * it is given, without checking it against them.
     */
    public void setLogFormat( java.lang.String value ) throws MgmtException;
    
    public IMgmtAttributeMetaData getLogFormatMetaData() throws MgmtException;
    
    // sub-beans
    public static interface IAbstractMetricsCollectionType extends IMgmtSubBeanBase
    {
        // REFRESH_INTERVAL
        public int getRefreshInterval() throws MgmtException;
        
        /**
         * Both intervals are plain ints with no range check in the implementation;
         * REFRESH_INTERVAL_DEFAULT and COLLECTION_INTERVAL_DEFAULT are not applied on read.
         */
        public void setRefreshInterval( int value ) throws MgmtException;
        
        public IMgmtAttributeMetaData getRefreshIntervalMetaData() throws MgmtException;
        
        // COLLECTION_INTERVAL
        public int getCollectionInterval() throws MgmtException;
        
        public void setCollectionInterval( int value ) throws MgmtException;
        
        public IMgmtAttributeMetaData getCollectionIntervalMetaData() throws MgmtException;
    }
    
    /**
     * A string-keyed map of whole beans; unlike the two sub-beans, it extends IMgmtMapBase.
     */
    public static interface IAbstractComponentCollectionsType extends IMgmtMapBase
    {
        // entry
        public IMgmtBeanBase getEntry( java.lang.String id ) throws MgmtException;
        
        /**
         * Adds one entry under a caller-chosen id; the implementation does not check for a null or
         * repeated id.
         */
        public void addEntry( java.lang.String id, IMgmtBeanBase entry ) throws MgmtException;
        
        public void deleteEntry( java.lang.String id ) throws MgmtException;
        
        /**
         * A single descriptor under the name entry covers every entry, whatever its id.
         */
        public IMgmtAttributeMetaData getEntryMetaData() throws MgmtException;
    }
    
    public static interface IAbstractProductInformationType extends IMgmtSubBeanBase
    {
        // EVALUATION_MODE
        public boolean getEvaluationMode() throws MgmtException;
        
        /**
         * Returns defaultValue only on AttributeNotFoundException, so callers can supply a flag
         * for the case where the read finds no attribute.
         */
        public boolean getEvaluationMode( boolean defaultValue ) throws MgmtException;
        
        public void setEvaluationMode( boolean value ) throws MgmtException;
        
        public IMgmtAttributeMetaData getEvaluationModeMetaData() throws MgmtException;
        
        // CONTROL_NUMBER
        public java.lang.String getControlNumber() throws MgmtException;
        
        public void setControlNumber( java.lang.String value ) throws MgmtException;
        
        public IMgmtAttributeMetaData getControlNumberMetaData() throws MgmtException;
    }
    
}
