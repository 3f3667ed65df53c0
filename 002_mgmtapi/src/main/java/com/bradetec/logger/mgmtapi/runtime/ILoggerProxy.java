/*
 * Declares the typed operations a client can perform on a running logger component: reading and
 * writing its configuration attributes, reading status values such as state, uptime and last
 * error, invoking lifecycle and metrics operations, and registering for its notifications. The
 * metric identity constants and notification ID strings give callers shared values to pass to
 * these methods or compare against. LoggerProxy implements it by turning each method into a remote
 * attribute access or operation call, and its methods throw ProxyRuntimeException on failure.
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

		/**
		 * Fixed identifier string for the offline-state notification, kept as a constant so
		 * listener-side code compares against one shared value instead of repeating the literal.
		 */
		public static final String SYSTEM_STATE_OFFLINE_NOTIFICATION_ID
		    = "system.state.Offline";

		/**
		 * Online counterpart of the offline identifier above.
		 */
		public static final String SYSTEM_STATE_ONLINE_NOTIFICATION_ID
		    = "system.state.Online";

	    /**
	     * Metric identities are built from path segments, so this one names
	     * logger.rate.metrics, the component's metrics logged per minute; pass these constants to
	     * enableMetrics, getMetricsData and the like.
	     */
	    public static final IMetricIdentity LOGGER_METRICS_LOGGEDPERMINUTE_METRIC_ID 
	        = MetricsFactory.createMetricIdentity(new String[]{"logger","rate","metrics"});
        /**
         * Sibling of the metric above for notifications, logger.rate.notifications.
         */
        public static final IMetricIdentity LOGGER_NOTIFICATIONS_LOGGEDPERMINUTE_METRIC_ID 
	        = MetricsFactory.createMetricIdentity(new String[]{"logger","rate","notifications"});

      

	/**
	 * Bulk variants of the individual getters and setters, taking and returning JMX attribute
	 * lists keyed by attribute name.
	 */
	public AttributeList getAttributes( String[] attributes);

	public AttributeList setAttributes( AttributeList attributes);

   public String getClassname();

   public String getClasspath();

   public Integer getCollectionsMonitorPollInterval();

   public void setCollectionsMonitorPollInterval(Integer value);

   public String getCollectionsMonitorRuntimeID();

   public void setCollectionsMonitorRuntimeID(String value);

   public String[] getComponentCollections();

   public void setComponentCollections(String[] value);

   public String getConfigID();

   public String getControlNumber();

   public void setControlNumber(String value);

   public Boolean getEvaluationMode();

   public void setEvaluationMode(Boolean value);

   public String getLastError();

   public Integer getLastErrorLevel();

   public String getLastErrorLevelString();

   public String getLog4jConfigurationFilePath();

   public void setLog4jConfigurationFilePath(String value);

   public String getLogFormat();

   public void setLogFormat(String value);

   public String getLogTextDelimiter();

   public void setLogTextDelimiter(String value);

   public Integer getMaxLookbackPeriod();

   public void setMaxLookbackPeriod(Integer value);

   public Integer getMetricsCollectionInterval();

   public void setMetricsCollectionInterval(Integer value);

   public Integer getMetricsRefreshInterval();

   public void setMetricsRefreshInterval(Integer value);

   public String getReleaseVersion();

   public Short getState();

   public String getStateString();

   public Integer getTraceMask();

   public void setTraceMask(Integer value);

   public String getTraceMaskValues();

   public Long getUptime();

   /**
    * Takes an array so that several IDs go in one call; removeComponentCollectionID is its
    * counterpart and, unlike this method, returns a Boolean.
    */
   public void addComponentCollectionID(String[] componentIDs);

   public void clearError();

   public void disableMetrics(IMetricIdentity[] metricIDs);

   public void enableMetrics(IMetricIdentity[] metricIDs);

   public IMetricIdentity[] getActiveMetrics(IMetricIdentity[] metricIDs);

   public IMetricIdentity[] getEnabledMetrics(IMetricIdentity[] metricIDs);

   /**
    * Takes the identities to read, for example the two metric constants declared above, plus the
    * getCounters flag, and returns everything in one IMetricsData.
    */
   public IMetricsData getMetricsData(IMetricIdentity[] metricIDs, Boolean getCounters);

   public IMetricInfo[] getMetricsInfo();

   public void reload();

   public Boolean removeComponentCollectionID(String[] componentIDs);

   public void resetMetrics();

   public void start();

   public void stop();
	
   /**
    * The filter and handback are given only when adding; removal takes the listener alone.
    */
   public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback);

   public void removeNotificationListener(NotificationListener listener);

       
}
