/*
 * Implements the logger bean on top of the generic MgmtBeanBase attribute store. Each scalar
 * accessor forwards to the base string, integer or boolean getter or setter, using the attribute's
 * ILoggerConstants name, and each metadata accessor forwards to getAttributeMetaData. Structured
 * attributes are reached through wrapper objects built anew on each call; their constructors take
 * this bean, the attribute name and an optional flag, and they are instances of LoggerBean's
 * nested types. The three nested static classes here extend the base sub-bean and map types. The
 * overloads that take a default catch only AttributeNotFoundException.
 */
package com.bradetec.logger.mgmtapi.config.gen.impl;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.constants.ILoggerConstants;
import com.bradetec.logger.mgmtapi.config.gen.IAbstractLoggerBean;
import com.bradetec.logger.mgmtapi.config.impl.LoggerBean;
import com.bradetec.ma.mgmtapi.config.AttributeNotFoundException;
import com.bradetec.ma.mgmtapi.config.IMgmtAttributeMetaData;
import com.bradetec.ma.mgmtapi.config.IMgmtBase;
import com.bradetec.ma.mgmtapi.config.IMgmtBeanBase;
import com.bradetec.ma.mgmtapi.config.MgmtBeanFactory;
import com.bradetec.ma.mgmtapi.config.MgmtException;
import com.bradetec.ma.mgmtapi.config.impl.MgmtBeanBase;
import com.bradetec.ma.mgmtapi.config.impl.MgmtMapBase;
import com.bradetec.ma.mgmtapi.config.impl.MgmtSubBeanBase;

/**
 * Implementing ILoggerConstants brings the names into scope unqualified, yet every accessor below
 * still qualifies them with the interface name.
 */
public abstract class AbstractLoggerBean extends MgmtBeanBase implements ILoggerBean, ILoggerConstants
{
    // constructor
    public AbstractLoggerBean( MgmtBeanFactory factory )
    {
        // Hands the factory to the base store; this class declares no fields of its own.
        super( factory );
    }
    
    // CLASSNAME
    public java.lang.String getClassname() throws MgmtException
    {
        // CLASSNAME is read-only through this bean: it has a getter and a metadata accessor but no
        // setter.
        return getStringAttribute( ILoggerConstants.CLASSNAME_ATTR );
    }
    
    public IMgmtAttributeMetaData getClassnameMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.CLASSNAME_ATTR );
    }
    
    // ARCHIVE_NAME
    public java.lang.String getArchiveName() throws MgmtException
    {
        // String attributes go through getStringAttribute, and any MgmtException from the store
        // reaches the caller unchanged.
        return getStringAttribute( ILoggerConstants.ARCHIVE_NAME_ATTR );
    }
    
    public void setArchiveName( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.ARCHIVE_NAME_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getArchiveNameMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.ARCHIVE_NAME_ATTR );
    }
    
    // MAX_LOOKBACK_PERIOD
    public int getMaxLookbackPeriod() throws MgmtException
    {
        // Returns whatever integer the store holds; MAX_LOOKBACK_PERIOD_DEFAULT is not consulted
        // here.
        return getIntegerAttribute( ILoggerConstants.MAX_LOOKBACK_PERIOD_ATTR );
    }
    
    public void setMaxLookbackPeriod( int value ) throws MgmtException
    {
        setIntegerAttribute( ILoggerConstants.MAX_LOOKBACK_PERIOD_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getMaxLookbackPeriodMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.MAX_LOOKBACK_PERIOD_ATTR );
    }
    
    // METRICS
    public ILoggerBean.IMetricsCollectionType getMetrics() throws MgmtException
    {
        // Builds a new wrapper on each call with the optional flag false, so two calls return
        // distinct objects over the same METRICS name.
        return new LoggerBean.MetricsCollectionType( this, ILoggerConstants.METRICS_ATTR, false );
    }
    
    public void setMetrics( ILoggerBean.IMetricsCollectionType value ) throws MgmtException
    {
        // Stores the given sub-bean object through the generic setAttribute instead of a typed
        // setter, because METRICS is structured rather than scalar.
        super.setAttribute( ILoggerConstants.METRICS_ATTR, value );
    }
    
    public ILoggerBean.IMetricsCollectionType createMetrics() throws MgmtException
    {
        // Differs from getMetrics only in passing true as the optional flag; the wrapper is
        // returned without being passed to setMetrics.
        LoggerBean.MetricsCollectionType bean = new LoggerBean.MetricsCollectionType( this, ILoggerConstants.METRICS_ATTR, true );
        return bean;
    }
    
    public IMgmtAttributeMetaData getMetricsMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.METRICS_ATTR );
    }
    
    // CLASSPATH
    public java.lang.String getClasspath() throws MgmtException
    {
        return getStringAttribute( ILoggerConstants.CLASSPATH_ATTR );
    }
    
    /**
     * Only AttributeNotFoundException is turned into the default; any other MgmtException still
     * propagates.
     */
    public java.lang.String getClasspath( java.lang.String defaultValue ) throws MgmtException
    {
        try
        {
            return getStringAttribute( ILoggerConstants.CLASSPATH_ATTR );
        }
        catch( AttributeNotFoundException ex )
        {
            // For example, when the read throws AttributeNotFoundException, getClasspath(null)
            // returns null, since the default is returned exactly as passed.
            return defaultValue;
        }
    }
    
    public void setClasspath( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.CLASSPATH_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getClasspathMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.CLASSPATH_ATTR );
    }
    
    // COLLECTIONS_MONITOR_RUNTIME_ID
    public java.lang.String getCollectionsMonitorRuntimeId() throws MgmtException
    {
        return getStringAttribute( ILoggerConstants.COLLECTIONS_MONITOR_RUNTIME_ID_ATTR );
    }
    
    public void setCollectionsMonitorRuntimeId( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.COLLECTIONS_MONITOR_RUNTIME_ID_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getCollectionsMonitorRuntimeIdMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.COLLECTIONS_MONITOR_RUNTIME_ID_ATTR );
    }
    
    // COMPONENT_COLLECTIONS
    public ILoggerBean.IComponentCollectionsType getComponentCollections() throws MgmtException
    {
        // Built with the optional flag false; unlike METRICS, this attribute has no create method.
        return new LoggerBean.ComponentCollectionsType( this, ILoggerConstants.COMPONENT_COLLECTIONS_ATTR, false );
    }
    
    public IMgmtAttributeMetaData getComponentCollectionsMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.COMPONENT_COLLECTIONS_ATTR );
    }
    
    // LOG4J_CONFIGURATION_FILE_PATH
    public java.lang.String getLog4jConfigurationFilePath() throws MgmtException
    {
        return getStringAttribute( ILoggerConstants.LOG4J_CONFIGURATION_FILE_PATH_ATTR );
    }
    
    public void setLog4jConfigurationFilePath( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.LOG4J_CONFIGURATION_FILE_PATH_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getLog4jConfigurationFilePathMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.LOG4J_CONFIGURATION_FILE_PATH_ATTR );
    }
    
    // PRODUCT_INFORMATION
    public ILoggerBean.IProductInformationType getProductInformation() throws MgmtException
    {
        // Also read-only at this level; the sub-bean's fields are set through the returned
        // wrapper's own setters.
        return new LoggerBean.ProductInformationType( this, ILoggerConstants.PRODUCT_INFORMATION_ATTR, false );
    }
    
    public IMgmtAttributeMetaData getProductInformationMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.PRODUCT_INFORMATION_ATTR );
    }
    
    // L0G_TEXT_DELIMITER
    public java.lang.String getL0gTextDelimiter() throws MgmtException
    {
        return getStringAttribute( ILoggerConstants.L0G_TEXT_DELIMITER_ATTR );
    }
    
    /**
     * Catches AttributeNotFoundException alone, so a failure of any other kind never falls back to
     * defaultValue.
     */
    public java.lang.String getL0gTextDelimiter( java.lang.String defaultValue ) throws MgmtException
    {
        try
        {
            return getStringAttribute( ILoggerConstants.L0G_TEXT_DELIMITER_ATTR );
        }
        catch( AttributeNotFoundException ex )
        {
            return defaultValue;
        }
    }
    
    public void setL0gTextDelimiter( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.L0G_TEXT_DELIMITER_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getL0gTextDelimiterMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.L0G_TEXT_DELIMITER_ATTR );
    }
    
    // COLLECTIONS_MONITOR_POLL_INTERVAL
    public int getCollectionsMonitorPollInterval() throws MgmtException
    {
        // COLLECTIONS_MONITOR_POLL_INTERVAL_DEFAULT is not consulted here; the stored integer is
        // returned as it is.
        return getIntegerAttribute( ILoggerConstants.COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR );
    }
    
    public void setCollectionsMonitorPollInterval( int value ) throws MgmtException
    {
        setIntegerAttribute( ILoggerConstants.COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getCollectionsMonitorPollIntervalMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR );
    }
    
    // LOG_FORMAT
    public java.lang.String getLogFormat() throws MgmtException
    {
        return getStringAttribute( ILoggerConstants.LOG_FORMAT_ATTR );
    }
    
    public void setLogFormat( java.lang.String value ) throws MgmtException
    {
        setStringAttribute( ILoggerConstants.LOG_FORMAT_ATTR, value );
    }
    
    public IMgmtAttributeMetaData getLogFormatMetaData() throws MgmtException
    {
        return getAttributeMetaData( ILoggerConstants.LOG_FORMAT_ATTR );
    }
    
    /**
     * Metrics sub-bean wrapper; its two integer intervals are read and written through the
     * MgmtSubBeanBase attribute methods.
     */
    public static class AbstractMetricsCollectionType extends MgmtSubBeanBase implements IAbstractLoggerBean.IAbstractMetricsCollectionType
    {
        // constructor
        public AbstractMetricsCollectionType( IMgmtBase base, String name, boolean optional ) throws com.bradetec.ma.mgmtapi.config.MgmtException
        {
            super( base, name, optional );
        }
        
        // REFRESH_INTERVAL
        public int getRefreshInterval() throws MgmtException
        {
            // Neither interval falls back to its *_DEFAULT constant; the stored integers are
            // returned as they are.
            return getIntegerAttribute( ILoggerConstants.REFRESH_INTERVAL_ATTR );
        }
        
        public void setRefreshInterval( int value ) throws MgmtException
        {
            setIntegerAttribute( ILoggerConstants.REFRESH_INTERVAL_ATTR, value );
        }
        
        public IMgmtAttributeMetaData getRefreshIntervalMetaData() throws MgmtException
        {
            return getAttributeMetaData( ILoggerConstants.REFRESH_INTERVAL_ATTR );
        }
        
        // COLLECTION_INTERVAL
        public int getCollectionInterval() throws MgmtException
        {
            return getIntegerAttribute( ILoggerConstants.COLLECTION_INTERVAL_ATTR );
        }
        
        public void setCollectionInterval( int value ) throws MgmtException
        {
            setIntegerAttribute( ILoggerConstants.COLLECTION_INTERVAL_ATTR, value );
        }
        
        public IMgmtAttributeMetaData getCollectionIntervalMetaData() throws MgmtException
        {
            return getAttributeMetaData( ILoggerConstants.COLLECTION_INTERVAL_ATTR );
        }
    }
    
    /**
     * Map wrapper for COMPONENT_COLLECTIONS. Entries are whole beans keyed by a string id and are
     * handled through MgmtMapBase's generic get, add and delete.
     */
    public static class AbstractComponentCollectionsType extends MgmtMapBase implements IAbstractLoggerBean.IAbstractComponentCollectionsType
    {
        // constructor
        public AbstractComponentCollectionsType( IMgmtBase base, String name, boolean optional ) throws com.bradetec.ma.mgmtapi.config.MgmtException
        {
            super( base, name, optional );
        }
        
        // getEntry
        public IMgmtBeanBase getEntry( java.lang.String id ) throws MgmtException
        {
            // The base result is cast, so a stored value that is not an IMgmtBeanBase raises
            // ClassCastException.
            return (IMgmtBeanBase) super.getAttribute( id );
        }
        
        // addEntry
        public void addEntry( java.lang.String id, IMgmtBeanBase entry ) throws MgmtException
        {
            super.add( id, entry );
        }
        
        // deleteEntry
        public void deleteEntry( java.lang.String id ) throws MgmtException
        {
            // Removes by id through the base delete; this method does not check first that the id
            // exists.
            super.delete( id );
        }
        
        // getEntryMetaData
        public IMgmtAttributeMetaData getEntryMetaData() throws MgmtException
        {
            // Uses ENTRY_ATTR rather than an id, so the result does not depend on which entry is
            // meant.
            return getAttributeMetaData( ILoggerConstants.ENTRY_ATTR );
        }
    }
    
    /**
     * Product information sub-bean wrapper that holds a boolean evaluation flag and a string
     * control number.
     */
    public static class AbstractProductInformationType extends MgmtSubBeanBase implements IAbstractLoggerBean.IAbstractProductInformationType
    {
        // constructor
        public AbstractProductInformationType( IMgmtBase base, String name, boolean optional ) throws com.bradetec.ma.mgmtapi.config.MgmtException
        {
            super( base, name, optional );
        }
        
        // EVALUATION_MODE
        public boolean getEvaluationMode() throws MgmtException
        {
            return getBooleanAttribute( ILoggerConstants.EVALUATION_MODE_ATTR );
        }
        
        /**
         * For example, when the read throws AttributeNotFoundException, getEvaluationMode(true)
         * returns true; any other MgmtException still propagates.
         */
        public boolean getEvaluationMode( boolean defaultValue ) throws MgmtException
        {
            try
            {
                return getBooleanAttribute( ILoggerConstants.EVALUATION_MODE_ATTR );
            }
            catch( AttributeNotFoundException ex )
            {
                return defaultValue;
            }
        }
        
        public void setEvaluationMode( boolean value ) throws MgmtException
        {
            setBooleanAttribute( ILoggerConstants.EVALUATION_MODE_ATTR, value );
        }
        
        public IMgmtAttributeMetaData getEvaluationModeMetaData() throws MgmtException
        {
            return getAttributeMetaData( ILoggerConstants.EVALUATION_MODE_ATTR );
        }
        
        // CONTROL_NUMBER
        public java.lang.String getControlNumber() throws MgmtException
        {
            return getStringAttribute( ILoggerConstants.CONTROL_NUMBER_ATTR );
        }
        
        public void setControlNumber( java.lang.String value ) throws MgmtException
        {
            setStringAttribute( ILoggerConstants.CONTROL_NUMBER_ATTR, value );
        }
        
        public IMgmtAttributeMetaData getControlNumberMetaData() throws MgmtException
        {
            return getAttributeMetaData( ILoggerConstants.CONTROL_NUMBER_ATTR );
        }
    }
    
}
