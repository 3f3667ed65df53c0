/*
 * Client-side contract for managing a running logger through javax.management types. It offers
 * typed getters and setters for each bean attribute, bulk attribute access, lifecycle and error
 * operations, metrics control and notification registration. The attribute names used by the
 * property sheet match the getter names here, for example ControlNumber and getControlNumber.
 */
package com.bradetec.logger.mgmtapi.runtime;

import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.IMetricInfo;
import com.bradetec.mf.common.metrics.IMetricsData;
import com.bradetec.mf.common.metrics.MetricsFactory;

import javax.management.AttributeList;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

public interface ILoggerProxy
{
    // system state notifications
    public static final String SYSTEM_STATE_OFFLINE_NOTIFICATION_ID     = "system.state.Offline";
    public static final String SYSTEM_STATE_ONLINE_NOTIFICATION_ID      = "system.state.Online";

    // metrics
    public static final IMetricIdentity LOGGER_RATE_METRICS_METRIC_ID = MetricsFactory.createMetricIdentity( new String [] {"logger", "rate", "metrics" } );
    public static final IMetricIdentity LOGGER_RATE_NOTIFICATIONS_METRIC_ID = MetricsFactory.createMetricIdentity( new String [] {"logger", "rate", "notifications" } );

    // bean operations
    public AttributeList getAttributes( String[] attrNames );
    public AttributeList setAttributes( AttributeList attrs );

    // bean attributes
    public String   getClassname();
    public String   getClasspath();
    public Integer  getCollectionsMonitorPollInterval();
    public void     setCollectionsMonitorPollInterval( Integer value );
    public String   getCollectionsMonitorRuntimeID();
    public void     setCollectionsMonitorRuntimeID( String value );
    public String[] getComponentCollections();
    public void     setComponentCollections( String [] value );  
    public String   getConfigID();
    public String   getControlNumber();
    public void     setControlNumber( String value ); 
    public Boolean  getEvaluationMode();
    public void     setEvaluationMode( Boolean value );  
    public String   getLastError();
    public Integer  getLastErrorLevel();
    public String   getLastErrorLevelString();
    public String   getLog4jConfigurationFilePath();
    public void     setLog4jConfigurationFilePath( String value ); 
    public String   getLogFormat();
    public void     setLogFormat( String value ); 
    public String   getLogTextDelimiter();
    public void     setLogTextDelimiter( String value ); 
    public Integer  getMaxLookbackPeriod();
    public void     setMaxLookbackPeriod( Integer value ); 
    public Integer  getMetricsCollectionInterval();
    public void     setMetricsCollectionInterval( Integer value ); 
    public Integer  getMetricsRefreshInterval();
    public void     setMetricsRefreshInterval( Integer value ); 
    public String   getReleaseVersion();
    /**
     * The state comes as a short code, and getStateString gives a text form of it.
     */
    public Short    getState();
    public String   getStateString();
    public Integer  getTraceMask();
    public void     setTraceMask( Integer value ); 
    public String   getTraceMaskValues();
    public Long     getUptime();

    // bean operations
    public void         addComponentCollectionID( String[] collectionIDs );
    public void         clearError();
    /**
     * Each metrics call selects metrics by an array of identities, such as the two constants
     * above.
     */
    public void         disableMetrics( IMetricIdentity[] arg0 );
    public void         enableMetrics( IMetricIdentity[] arg0 );
    public IMetricIdentity[]    getActiveMetrics( IMetricIdentity[] arg0 );
    public IMetricIdentity[]    getEnabledMetrics( IMetricIdentity[] arg0 );
    public IMetricsData         getMetricsData( IMetricIdentity[] arg0, Boolean arg1 );
    public IMetricInfo[]        getMetricsInfo();
    public void         reload();
    public Boolean      removeComponentCollectionID( String[] collectionIDs );
    public void         resetMetrics();
    public void         start();
    public void         stop();

    // proxy operations
    public void addNotificationListener( NotificationListener listener, NotificationFilter notificationFilter, Object handback );
    public void removeNotificationListener( NotificationListener listener );
}
