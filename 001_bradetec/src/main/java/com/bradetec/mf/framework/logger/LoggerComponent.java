package com.bradetec.mf.framework.logger;

import com.bradetec.mf.common.IComponentContext;
import com.bradetec.mf.common.config.IAttributeSet;
import com.bradetec.mf.common.config.IDeltaAttributeSet;
import com.bradetec.mf.common.config.IDeltaElement;
import com.bradetec.mf.common.config.IElement;
import com.bradetec.mf.common.config.IElementChange;
import com.bradetec.mf.common.config.Reference;
import com.bradetec.mf.common.metrics.IHistoricalMetric;
import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.IMetricInfo;
import com.bradetec.mf.common.metrics.MetricsFactory;
import com.bradetec.mf.common.metrics.manager.IMetricsRegistrar;
import com.bradetec.mf.common.metrics.manager.IStatistic;
import com.bradetec.mf.common.metrics.manager.StatisticsFactory;
import com.bradetec.mf.common.runtime.ICanonicalName;
import com.bradetec.mf.common.runtime.IComponentIdentity;
import com.bradetec.mf.common.runtime.IComponentState;
import com.bradetec.mf.common.runtime.IContainerState;
import com.bradetec.mf.common.runtime.IMonitoredMetrics;
import com.bradetec.mf.common.runtime.IMonitoredNotifications;
import com.bradetec.mf.common.runtime.INotification;
import com.bradetec.mf.framework.AbstractFrameworkComponent;
import com.bradetec.mx.util.IEmptyArray;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.Notification;
import javax.management.ObjectName;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class LoggerComponent extends AbstractFrameworkComponent {
    	
	//----------------------------
	//	Instance Fields
	//----------------------------
	public String m_configID = null;                        //The config Element ID for this Component.
    public ICanonicalName m_componentName = null;           //The canonical name for this Component.
    private LoggerLicenseMgr m_runtimeLM = null;            //The license manager for this component.
	private IMetricsRegistrar m_metricsRegistrar;    	    //The Metrics manager for the LoggerComponent.

    private String m_className = null;
    private String m_controlCode = null;        			//Logger LicenseCheck Control Number.
    private String m_collectionsMonitorRuntimeID = null;    //Runtime ID of the associated Collections Monitor.
    private String m_log4jConfigurationFilePath = null;     //log4j configuration file's full path.
    private String m_logFormat = null;                      //Format used to log data (e.g., XML).
    private String m_logTextDelimiter = null;               //Character (or string) used to delimit values in logged data [applicable only if log format type is set to Delimited Text].
    private String[] m_componentCollectionIDs = null;       //IDs of Component Collections this LoggerComponent instance is configured to monitor.
    private Map m_componentCollectionIDsByKey = new HashMap(); //ID of the Component Collection under each key of the Component Collections attribute.
    
    private int m_collectionsMonitorPollInterval;           //Number of seconds that the LoggerComponent will wait before attempting to retrieve metrics and notification data from the associated Collections Monitor.
    private int m_maxLookbackPeriod;                        //Number of minutes determining maximum range of time to use when querying Collections Monitor for metrics and notifications.
    private boolean m_evaluationMode = false;               //Current Evaluation Mode of this Logger instance.
    private int m_evaluationMsgsLoggedCount = 0;            //Count of number of messages logged so far; used in Evaluation Mode...
    
    private Object m_lock = new Object();
    private volatile LoggingThread m_loggingThread = null;  //Background thread that polls the Collcetions Monitor for metrics and notifications, and logs any received data.
    private volatile boolean m_stopping = false;            //Flag used to indicate that the component is stopping.
    private Logger m_rootLogger;                            //Reference to log4j Root Logger.

    private Object m_changeLock = new Object();

	//----------------------------
	//	Static Fields
	//----------------------------		
	//Constants
    private static final String LOGGER_TRACE_MASK_VALUES = "16=logger failures";

    public static final int TRACE_LOGGER_FAILURES = 0x10;
    public static final int TRACE_LOGGER_EXCEPTIONS = 0x20;
    public static final int TRACE_LOGGER_INVOCATIONS = 0x40;

    public static final int TRACE_DETAIL = 0x1;
	

    //----------------------------
	//	Public Instance Methods
	//----------------------------
    /**
	 * Initializes the LoggerComponent.
	 */
	public void init(IComponentContext context) {
		super.init(context);
        m_componentName = m_context.getComponentName();

		//Get the current configuration.  We need to do this for creating
		//metrics.
		readConfiguration(context);
        
        //Initialize log4j with the user-specified log4j configuration file.
        initLog4jEnvironment();


		//Set the trace mask values
		setTraceMask(getTraceMask());
		
		//Build Metrics Meta Data
		IMetricInfo[] metricsInfo = getMetricsInfo();
		
		//Initialize metrics.
		m_metricsRegistrar = m_context.initMetricsManagement(metricsInfo);
		
		//Load the configuration for metrics.
		readMetricsConfiguration(context);

		//Create Metrics
		initMetrics();

        //Create a new thread for collecting new metrics and notifications and logging them
        m_loggingThread = new LoggingThread(this);
        // The thread is a daemon so that it never keeps the JVM alive. It is created here but
        // started only by start().
        m_loggingThread.setDaemon(true);
	}
    
    /**
	 * Starts the LoggerComponent.
	 */
	public synchronized void start() {	
		if (m_state == 3)
		{
			//Component is already online.
			return;
		}
		else
		{
            try {
                //Create the license manager for this LoggerComponent's control number; this validates the license.
                m_runtimeLM = (LoggerLicenseMgr)LoggerLicenseMgr.createLicenseMgr(m_controlCode);
    
                //Check to see if the license has expired; if so, then this instance will not complete its startup sequence, and
                //no data will be logged.
                m_runtimeLM.evalExpiredCheck();
            
                m_evaluationMode = m_runtimeLM.isEvaluationLicense();
            }
            catch (Exception e) {
                //Indicate to user that they have supplied an invalid control code, so the logger component has not started normally.
                String controlCode = (m_controlCode != null) ? m_controlCode : "null";
                // The message is logged but start() simply returns, so callers see no exception.
                m_context.logMessage("\nInvalid CONTROL_NUMBER: " + controlCode, 1);
                return;
            }
			
			//Call AbstractFrameworkComponent's start method.
			super.start();
            
            //Indicate that the component is Running, and not in the process of stopping.
            m_stopping = false;

            //Create the logging thread if it does not exist yet.
            if (m_loggingThread == null) {
                m_loggingThread = new LoggingThread(this);
                m_loggingThread.setDaemon(true);
            }
            
            //Start the thread for collecting new metrics and notifications.
            m_loggingThread.start();
		}
	}
    
    /**
	 * Stops the LoggerComponent's Logging Thread.
	 */
    public synchronized void stop() {

        //Set stopping flag to true, so running LoggerComponent is aware that it is in process of stopping.
        m_stopping = true;
        
        if (m_state == 1) {
            //Component is already stopped.
            return;
        }
        
        //Call super's stop to stop the runtime component [IFC].
        super.stop();
        
        //Clear loggingThread reference; a new LoggingThread instance will be created if the LoggerComponent is restarted.
        m_loggingThread = null; 
    }
    
    /**
	 * Destroys this LoggerComponent instance.
	 */
	public void destroy() {
		super.destroy();
	}
	
    /**
	 * Gets the Logger Component's trace mask values
	 */
	public String getTraceMaskValues() {	
		return super.getTraceMaskValues() + "," + LOGGER_TRACE_MASK_VALUES;
	}
	
    /**
	 * Sets the trace mask for this component.
	 * @param traceMask
	 */
	public void setTraceMask(Integer traceMask) {
		super.setTraceMask(traceMask);
	}


    public String getControlNumber(){
        return m_controlCode;
    }

    public void setControlNumber(String controlNumber){
        m_controlCode = controlNumber;
    }
    
    /**
	 * Indicates whether LoggerComponent is in "evaluation mode", a mode that limits the component's operation to the number of metrics and/or notifications defined in the "evaluation-only Logger License".
	 */
    public Boolean getEvaluationMode() {
        return new Boolean(m_evaluationMode);
    }
    
    /**
	 * Gets the Runtime ID of the Collections Monitor component with which this LoggerComponent instance is associated.
	 */
    public String getCollectionsMonitorRuntimeID(){
        return m_collectionsMonitorRuntimeID;
    }

    /**
	 * Sets the Runtime ID of the Collections Monitor component with which this LoggerComponent instance is associated.
	 * @param collectionsMonitorRuntimeID
	 */
    public void setCollectionsMonitorRuntimeID(String collectionsMonitorRuntimeID) { 
        m_collectionsMonitorRuntimeID = collectionsMonitorRuntimeID;
    }
    
    /**
	 * Gets the number of seconds for which the LoggerComponent waits before attempting to retrieve metric and notifications data from the CollectionsMonitor instance.
	 */
    public Integer getCollectionsMonitorPollInterval(){
        return new Integer(m_collectionsMonitorPollInterval);
    }

    /**
	 * Sets the number of seconds for which the LoggerComponent waits before attempting to retrieve metric and notifications data from the CollectionsMonitor instance.
	 * @param collectionsMonitorPollInterval
	 */
    public void setCollectionsMonitorPollInterval(Integer collectionsMonitorPollInterval){
        m_collectionsMonitorPollInterval = collectionsMonitorPollInterval.intValue();
    }
    
    /**
	 * Gets the maximum number of minutes for which the LoggerComponent attempts to retrieve metrics and notifications data from the CollectionsMonitor instance.
	 */
    public Integer getMaxLookbackPeriod(){
        return new Integer(m_maxLookbackPeriod);
    }

    /**
	 * Sets the maximum number of minutes for which the LoggerComponent attempts to retrieve metrics and notifications data from the CollectionsMonitor instance.
	 * @param maxLookbackPeriod
	 */
    public void setMaxLookbackPeriod(Integer maxLookbackPeriod){
        m_maxLookbackPeriod = maxLookbackPeriod.intValue();
    }

    /**
	 * Gets the full path to the log4j configuration file that this component uses for logging.
	 */
    public String getLog4jConfigurationFilePath(){
        return m_log4jConfigurationFilePath;
    }

    /**
	 * Sets the full path to the log4j configuration file that this component uses for logging.
	 * @param log4jConfigurationFilePath
	 */
    public void setLog4jConfigurationFilePath(String log4jConfigurationFilePath) {
        m_log4jConfigurationFilePath = log4jConfigurationFilePath;
    }
    
    /**
	 * Gets the format used to log metrics/notification data [Delimited Text, XML, or Java Object format].
	 */
    public String getLogFormat(){
        return m_logFormat;
    }

    /**
	 * Sets the format in which metrics/notification data is logged [Delimited Text, XML, or Java Object format].
	 * @param logFormat
	 */
    public void setLogFormat(String logFormat) {
        // Values other than the three formats are silently ignored, and the previous format is
        // kept. A null argument throws NullPointerException.
        if (logFormat.equalsIgnoreCase(DELIMITED_TEXT_LOG_FORMAT_TYPE)
            || logFormat.equalsIgnoreCase(XML_LOG_FORMAT_TYPE)
            || logFormat.equalsIgnoreCase(JAVA_OBJECT_LOG_FORMAT_TYPE)) { 
            m_logFormat = logFormat;
        }
    }
    
    /**
	 * Gets the character or string used to delimit values when logging in Delimited Text format [applicable only when Log Format property is set to Delimited Text].
	 */
    public String getLogTextDelimiter(){
        return m_logTextDelimiter;
    }

    /**
	 * Sets the character or string used to delimit values when logging in Delimited Text format [applicable only when Log Format property is set to Delimited Text].
	 * @param logTextDelimiter
	 */
    public void setLogTextDelimiter(String logTextDelimiter){ 
        m_logTextDelimiter = logTextDelimiter;
    }
        
    /**
	 * Gets an array containing strings that indicate the IDs of the Component Collections in which this Logger is interested.
	 */
    public String[] getComponentCollections(){
        return m_componentCollectionIDs;
    }

    /**
	 * Sets an array containing IDs of the Component Collections in which this Logger is interested.
	 * @param componentCollectionIDs
	 */
    public void setComponentCollections(String[] componentCollectionIDs){
        m_componentCollectionIDs = componentCollectionIDs;
    }

    /**
	 * Adds a Collection ID to the list of IDs specifying which Component Collections the Logger is interested in.
	 * @param componentCollectionID
	 */
    public void addComponentCollectionName(String componentCollectionID) {
        
        //Ensure that the component is online; if it is not, then throw the appropriate CMM exception.
        validateOnline();
        
        // A null list becomes a one-element array. Duplicate IDs are not rejected.
        if (m_componentCollectionIDs == null) {
            m_componentCollectionIDs = new String[1];
            m_componentCollectionIDs[0] = componentCollectionID;
        }
        else {
            int oldNumCollections = m_componentCollectionIDs.length;
            String[] newCollectionIDs = new String[oldNumCollections + 1];
            for (int i = 0; i < oldNumCollections; i++) {
                newCollectionIDs[i] = m_componentCollectionIDs[i];
            }
            newCollectionIDs[oldNumCollections] = componentCollectionID;
        
            m_componentCollectionIDs = newCollectionIDs;
        }
    }

    /**
	 * Adds each given Component Collection ID [the addComponentCollectionID operation].
	 * @param componentCollectionIDs
	 */
    public void addComponentCollectionID(String[] componentCollectionIDs) {
        for (int i = 0; i < componentCollectionIDs.length; i++) {
            addComponentCollectionName(componentCollectionIDs[i]);
        }
    }

    /**
	 * Removes each given Component Collection ID [the removeComponentCollectionID operation]; false if any one could not be removed.
	 * @param componentCollectionIDs
	 */
    public Boolean removeComponentCollectionID(String[] componentCollectionIDs) {
        boolean removed = true;
        for (int i = 0; i < componentCollectionIDs.length; i++) {
            removed &= removeComponentCollectionName(componentCollectionIDs[i]).booleanValue();
        }
        return new Boolean(removed);
    }

    /**
	 * Remove a Component Collection ID from the list, provided that this would not remove the last (and only) ID in the list.
	 * @param componentCollectionID
	 */
    public Boolean removeComponentCollectionName(String componentCollectionID) {
        
        //Ensure that the component is online; if it is not, then throw the appropriate CMM exception.
        validateOnline();
        
        //Check to see that the Logger is currently interested in at least one Component Collection.
        if (m_componentCollectionIDs == null) {
            return new Boolean(false);
        }
        
        int oldNumCollections = m_componentCollectionIDs.length;
        
        //Check to see if this is the only Collection Name in the current list.
        if (oldNumCollections == 1 && m_componentCollectionIDs[0].equals(componentCollectionID)) {
            return new Boolean(false);
        }
        
        boolean match = false;
        
        //Create a new ArrayList with the goal of copying all elements except the specified element from the current array.
        ArrayList newCollectionIDList = new ArrayList(oldNumCollections);
        for (int i = 0; i < oldNumCollections; i++) {
            // Every occurrence of a duplicated ID is removed together.
            if (m_componentCollectionIDs[i].equals(componentCollectionID)) {
                match = true;
            }
            else {
                newCollectionIDList.add(m_componentCollectionIDs[i]);
            }
        }
        
        //If no match exists, clear the list and return false.
        if (!match) {
            newCollectionIDList.clear();
            return new Boolean(false);
        }
        
        //If a match did exist and this ID is not the only ID in the list, then convert the ArrayList to a simple String[].
        Object[] tempArray = newCollectionIDList.toArray();
        int newNumCollections = tempArray.length;
        String[] newCollectionIDs = new String[newNumCollections];
        for (int i = 0; i < newNumCollections; i++) {
            newCollectionIDs[i] = (String)tempArray[i];
        }
            
        m_componentCollectionIDs = newCollectionIDs;
        return new Boolean(match);
    }
    
    /**
     * Processes the configuration change.
     * @param change
     */
    public synchronized void handleElementChange(IElementChange change) {
        //If the change is not for this specific element then ignore it.
        if (!change.getElement().getIdentity().getName().equals(m_configID)) {
            return;
        }
        
        // Only change type 1 is processed here; other change types are ignored.
        if (change.getChangeType() == 1) {
            IElement element = change.getElement();
            IDeltaAttributeSet deltaAttributes = (IDeltaAttributeSet) ((IDeltaElement)element).getDeltaAttributes();

            //Determine which top level attributes have been modified.
            handleChangeLoggerAttrs(deltaAttributes.getModifiedAttributesNames(), deltaAttributes);

            //Determine which top level attributes have been added.
            handleChangeLoggerAttrs(deltaAttributes.getNewAttributesNames(), deltaAttributes);

            //Determine which top level attributes have been deleted.
            handleDeletedLoggerAttrs(deltaAttributes.getDeletedAttributesNames());
        }
    }

    /**
	 * Returns the MBean attribute infos.
	 * @return the MBean attribute infos
	 */
	public MBeanAttributeInfo[] getAttributeInfos()
	{
		return (MBeanAttributeInfo[])ATTRIBUTE_INFOS.toArray(IEmptyArray.EMPTY_ATTRIBUTE_INFO_ARRAY);
	}

	/**
	 * Returns the MBean operation infos.
	 * @return the MBean operation infos
	 */
	public MBeanOperationInfo[] getOperationInfos()
	{
		return (MBeanOperationInfo[])OPERATION_INFOS.toArray(IEmptyArray.EMPTY_OPERATION_INFO_ARRAY);
	}

	/**
	 * Returns the MBean notification infos.
	 * @return the MBean notification infos
	 */
	public MBeanNotificationInfo[] getNotificationInfos()
	{
		return (MBeanNotificationInfo[])NOTIFICATION_INFOS.toArray(IEmptyArray.EMPTY_NOTIFICATION_INFO_ARRAY);
	}


	//----------------------------
	//	Metrics
	//----------------------------

	/**
	 * Enables collection of statistics information for the LoggerComponent.
	 * @param identities Name of statistics
	 */
	public synchronized void enableMetrics(IMetricIdentity[] identities) {
		for (int i = 0; i < identities.length; i++) {
		    if(identities[i].equals(METRICS_LOGGED_PER_MINUTE_METRIC_ID)) {
		    	//If the statistic does not yet exist, create it.  This will be the case 
        		//if the metric was previously disabled (since the statistic was deleted
        		//at that time).
                if (m_metricsLoggedPerMinuteStatistic == null) {
                    // These statistic arguments are the same as those used in initMetrics, so a
                    // re-enabled statistic behaves like the original.
                    m_metricsLoggedPerMinuteStatistic = StatisticsFactory.createStatistic((short) 2, 
                                                                                          true, 
                                                                                          null, 
                                                                                          (short) 1);
                }
                    
                m_metricsRegistrar.registerMetric(METRICS_LOGGED_PER_MINUTE_METRIC_ID, 
                                                  m_metricsLoggedPerMinuteStatistic);
            }
            if(identities[i].equals(NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID)) {
                //If the statistic does not yet exist, create it.  This will be the case 
                //if the metric was previously disabled (since the statistic was deleted
                //at that time).
                if (m_notificationsLoggedPerMinuteStatistic == null) {
                    m_notificationsLoggedPerMinuteStatistic = StatisticsFactory.createStatistic((short) 2, 
                                                                                                true, 
                                                                                                null, 
                                                                                                (short) 1);
                }

                m_metricsRegistrar.registerMetric(NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID, 
                                                  m_notificationsLoggedPerMinuteStatistic);
            }
		}
        // The flag becomes true if either statistic exists, including ones created in initMetrics
        // before registration.
        if (m_metricsLoggedPerMinuteStatistic != null || m_notificationsLoggedPerMinuteStatistic != null) {
            m_hasEnabledMetrics = true;
        }
	}

	/**
     * Disables collection of  statistics information for the LoggerComponent.
	 * @param identities
	 */
	public synchronized void disableMetrics(IMetricIdentity[] identities) {

		for (int i = 0; i < identities.length; i++) {
			if(identities[i].equals(METRICS_LOGGED_PER_MINUTE_METRIC_ID)) {
            	m_metricsRegistrar.unregisterMetric(identities[i]);
            	// Setting this to null lets enableMetrics recreate the statistic, and stops
            	// updateStatistic counting.
            	m_metricsLoggedPerMinuteStatistic = null;
            }
            if(identities[i].equals(NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID)) {
                m_metricsRegistrar.unregisterMetric(identities[i]);
                m_notificationsLoggedPerMinuteStatistic = null;
            }
		}

		//No longer create monitor metrics.
		if (m_metricsLoggedPerMinuteStatistic == null && 
            m_notificationsLoggedPerMinuteStatistic == null) {
            m_hasEnabledMetrics = false;
        }
	}
	
	//----------------------------
	//	Static Methods
	//----------------------------
	/**
	 * Returns the statically initialized metrics infos.
	 * @return the statically initialized metrics infos
	 */
	public static IMetricInfo[] getMetricsInfo()
	{
		//Metrics for the LoggerComponent.
        IMetricInfo[] metricInfos = new IMetricInfo[2];
        metricInfos[0] = MetricsFactory.createMetricInfo(METRICS_LOGGED_PER_MINUTE_METRIC_ID, 
                                                         (short) 10, 
                                                         "Rate at which metrics have been logged.", 
                                                         null,
                                                         false,
                                                         true,
                                                         false,
                                                         false,
                                                         "metrics logged per minute");
        metricInfos[1] = MetricsFactory.createMetricInfo(NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID, 
                                                         (short) 10, 
                                                         "Rate at which notifications have been logged.", 
                                                         null,
                                                         false,
                                                         true,
                                                         false,
                                                         false,
                                                         "notifications logged per minute");

		return metricInfos;
	}

    //----------------------------
	//	Non-Public Instance Methods
	//----------------------------
    /**
	 * Reads the configuration Element obtained from the framework.
	 * 
	 */
	private void readConfiguration(IComponentContext context) {
		// The boolean argument differs from readMetricsConfiguration's call, which passes false.
		IElement configElement = context.getConfiguration(true);
		if (configElement != null) {
            //Set the component ID.
            m_configID = configElement.getIdentity().getName();

			//Read the attributes from the Agent Element.
			readBasicAttributes(configElement.getAttributes(), context);
		}
	}

	/**
	 * Reads the attributes from the Element.
	 * @param attributes
	 */
	private void readBasicAttributes(IAttributeSet attributes, IComponentContext context) {
        Object value = null;
        
        //Obtain the class name attribute value; value is not really used.
        m_className = (String)attributes.getAttribute(CLASSNAME_ATTR);

        //Obtain the CollectionsMonitorRuntimeID attribute value.
        m_collectionsMonitorRuntimeID = (String) attributes.getAttribute(COLLECTIONS_MONITOR_RUNTIME_ID_ATTR);

        //Obtain the Log4jConfigurationFilePath attribute value.
        m_log4jConfigurationFilePath = (String) attributes.getAttribute(LOG4J_CONFIGURATION_FILE_PATH_ATTR);

        //Obtain the CollectionsMonitorPollInterval attribute value.
        value = attributes.getAttribute(COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR);
        // A missing attribute falls back to the default of 30 seconds. The minimum constant is not
        // applied here.
        m_collectionsMonitorPollInterval = (value != null) ? ((Integer)value).intValue() : COLLECTIONS_MONITOR_POLL_INTERVAL_DEFAULT;
        
        //Obtain the MaxLookbackPeriod attribute value.
        value = attributes.getAttribute(MAX_LOOKBACK_PERIOD_ATTR);
        m_maxLookbackPeriod = (value != null) ? ((Integer)value).intValue() : MAX_LOOKBACK_PERIOD_DEFAULT;
        
        //Obtain the LogFormat attribute value.
        m_logFormat = (String) attributes.getAttribute(LOG_FORMAT_ATTR);
        if (m_logFormat == null) {
            m_logFormat = DELIMITED_TEXT_LOG_FORMAT_TYPE;
        }
        
        //Obtain the Text Delimiter attribute value.
        value = attributes.getAttribute(L0G_TEXT_DELIMITER_ATTR);
        m_logTextDelimiter = (value != null) ? (String)value : LOG_TEXT_DELIMITER_DEFAULT;
        
		// get product information attributes as a compound attribute
		IAttributeSet productInfoAttr = (IAttributeSet) attributes.getAttribute(PRODUCT_INFORMATION_ATTR);
		if (productInfoAttr != null) {
			m_controlCode = (String) productInfoAttr.getAttribute(CONTROL_NUMBER_ATTR);
			// The evaluation mode attribute is read but not stored; evaluation mode comes from the
			// license manager in start().
			productInfoAttr.getAttribute(EVALUATION_MODE_ATTR);
		}

        //Obtain the Component Collections attribute value.
        IAttributeSet componentCollectionsAttr = (IAttributeSet)attributes.getAttribute(COMPONENT_COLLECTIONS_ATTR);
        // The component collections attribute must be present; a null set throws
        // NullPointerException here.
        Map componentCollectionsAttrMap = componentCollectionsAttr.getAttributes();
        Object[] componentCollectionKeys = componentCollectionsAttrMap.keySet().toArray();
        String[] componentCollectionIDs = new String[componentCollectionKeys.length];
        String componentCollectionID = null;
        for (int i = 0; i < componentCollectionKeys.length; i++) {
            // Each value is a Reference, and the stored ID is the referenced element's own name as
            // resolved from the configuration.
            componentCollectionID = ((Reference)componentCollectionsAttrMap.get(componentCollectionKeys[i])).getElementName();

		    // get Component Collection element
		    IElement element = context.getConfiguration(componentCollectionID, true);
            //Obtain the actual ID of the Component Collection referenced.
            componentCollectionIDs[i] = element.getIdentity().getName();
            m_componentCollectionIDsByKey.put(componentCollectionKeys[i], componentCollectionIDs[i]);
        }
        m_componentCollectionIDs = componentCollectionIDs;
	}
    
    /**
	 * Reads the configuration for metrics.
	 * @param context
	 */
	private void readMetricsConfiguration(IComponentContext context) {
		IElement configElement = context.getConfiguration(false);
		if (configElement != null) {
			//Set the component ID.
			m_configID = configElement.getIdentity().getName();

			//Read the attributes.
			readMetricsConfiguration(configElement.getAttributes(), context);
		}
	}

	/**
	 * Reads the attributes from the Element.
	 * @param attributeSet
	 * @param context
	 */
	private void readMetricsConfiguration(IAttributeSet attributeSet, IComponentContext context) {
		Object value = null;
		
		try {
			IAttributeSet metricsConfig = (IAttributeSet)attributeSet.getAttribute(METRICS_ATTR);
			if (metricsConfig != null) {
				// get refresh interval attribute and set it in metrics manager
				value = metricsConfig.getAttribute(REFRESH_INTERVAL_ATTR);
				if (value != null) {
					// The refresh interval is configured in seconds and the collection interval in
					// minutes. For example, 20 becomes 20000 ms and 10 becomes 600000 ms.
					m_metricsRegistrar.setRefreshInterval(((Integer)value).longValue()*1000);
				}
				else {
					m_metricsRegistrar.setRefreshInterval(REFRESH_INTERVAL_DEFAULT*1000);
				}

				// get collection interval attribute and set it in metrics manager
				value = metricsConfig.getAttribute(COLLECTION_INTERVAL_ATTR);
				if (value != null) {
					m_metricsRegistrar.setCollectionInterval(((Integer)value).longValue()*60000);
				}
				else {
					m_metricsRegistrar.setCollectionInterval(COLLECTION_INTERVAL_DEFAULT*60000);
				}
			}
		}
		catch (Exception e) {
			// A metrics configuration failure is logged but does not stop init.
			context.logMessage("Failed to initialize metrics", e, 2);
		}
	}

    /**
	 * Creates the LoggerComponent metrics for which user can collect stats.
	 */
	private void initMetrics() {		
		//Note: registration done in enableMetrics method.
        
        //Create statistics for metrics and notifications logged per minute.
        m_metricsLoggedPerMinuteStatistic = StatisticsFactory.createStatistic((short) 2, 
                                                                              true, 
                                                                              null, 
                                                                              (short) 1);

        m_notificationsLoggedPerMinuteStatistic = StatisticsFactory.createStatistic((short) 2, 
                                                                              true, 
                                                                              null, 
                                                                              (short) 1);
	}

	/**
     * Handles changes to the LoggerComponent's attributes.
	 * @param attributeNames
	 * @param deltaAttributes
	 */
    private void handleChangeLoggerAttrs(String[] attributeNames, IDeltaAttributeSet deltaAttributes) {
        try {
            String collectionsMonitorRuntimeID = null;
            String[] componentCollectionIDs = null;
            Integer collectionsMonitorPollInterval = null;
            Integer maxLookbackPeriod = null;
            String logFormat = null;
            String logTextDelimiter = null;        
            
            //Iterate through all the attributes in the list. 
            for (int i = 0; i < attributeNames.length; i++) {
                //Check for changes to the attribute that provides the collectionsMonitorRuntimeID for this LoggerComponent; modify
                //attribute once all the changes have been processed.
                if (attributeNames[i].equals(COLLECTIONS_MONITOR_RUNTIME_ID_ATTR)) {
                    collectionsMonitorRuntimeID = (String) deltaAttributes.getNewValue(COLLECTIONS_MONITOR_RUNTIME_ID_ATTR);
                }

                //Check for changes to the attribute that provides the collectionsMonitorPollInterval period for this LoggerComponent; modify
                //attribute once all the changes have been processed.
                if (attributeNames[i].equals(COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR)) {
                    collectionsMonitorPollInterval = (Integer) deltaAttributes.getNewValue(COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR);
                }

                //Check for changes to the attribute that provides the MaxLookbackPeriod for this LoggerComponent; modify
                //attribute once all the changes have been processed.
                if (attributeNames[i].equals(MAX_LOOKBACK_PERIOD_ATTR)) {
                    maxLookbackPeriod = (Integer) deltaAttributes.getNewValue(MAX_LOOKBACK_PERIOD_ATTR);
                }

                //Check for changes to the attribute that provides the log format for this LoggerComponent; modify
                //attribute once all the changes have been processed.
                if (attributeNames[i].equals(LOG_FORMAT_ATTR)) {
                    logFormat = (String) deltaAttributes.getNewValue(LOG_FORMAT_ATTR);
                }

                //Check for changes to the attribute that provides the Text Delimiter for this LoggerComponent; modify
                //attribute once all the changes have been processed.
                if (attributeNames[i].equals(L0G_TEXT_DELIMITER_ATTR)) {
                    logTextDelimiter = (String) deltaAttributes.getNewValue(L0G_TEXT_DELIMITER_ATTR);
                }

                //Check for changes to the Component Collections attribute used by the LoggerComponent; modify it once all the changes to other
                //attributes have been processed, so that the new attribute is not changing at the same time the rest of the Logger is changing.
                if (attributeNames[i].equals(COMPONENT_COLLECTIONS_ATTR)) {
                    //Get current list of Component Collection IDs.
                    int oldNumCollections = m_componentCollectionIDs.length;
                    String[] oldCollectionIDs = new String[oldNumCollections];
                    System.arraycopy(m_componentCollectionIDs, 0, oldCollectionIDs, 0, oldNumCollections);
                    
                    //Determine the new list of Component Collection IDs.
                    IDeltaAttributeSet componentCollectionsAttrSet = (IDeltaAttributeSet)deltaAttributes.getNewValue(COMPONENT_COLLECTIONS_ATTR);
                    componentCollectionIDs = handleChangeComponentCollectionsAttr(componentCollectionsAttrSet, oldCollectionIDs);
                }

	            //Check for changes to the metrics attributes.
	            if (attributeNames[i].equals(METRICS_ATTR)) {
	                IDeltaAttributeSet metricsConfigurationAttrSet = (IDeltaAttributeSet)deltaAttributes.getNewValue(METRICS_ATTR);
	                handleChangeMetricsAttr(metricsConfigurationAttrSet);
	            }
            }

            //Update global variables with any changed simple attribute values [done in one step for thread safety].
            synchronized (m_changeLock) {
                if (collectionsMonitorRuntimeID != null) {
                    m_collectionsMonitorRuntimeID = collectionsMonitorRuntimeID;
                }

                if (componentCollectionIDs != null) {
                    m_componentCollectionIDs = componentCollectionIDs;
                }

                if (collectionsMonitorPollInterval != null) {
                    m_collectionsMonitorPollInterval = collectionsMonitorPollInterval.intValue();
                }

                if (maxLookbackPeriod != null) {
                    m_maxLookbackPeriod = maxLookbackPeriod.intValue();
                }

                if (logFormat != null) {
                    m_logFormat = logFormat;
                }

                if (logTextDelimiter != null) {
                    m_logTextDelimiter = logTextDelimiter;
                }
            }
        }
        catch (Exception e) {
            m_context.logMessage("Error modifying LoggerComponent runtime from configuration change, trace follows...", 
                                                           e, 2);
        }
    }

	/**
	 * Handles deleted attributes of the LoggerComponent element by restoring their defaults.
	 * @param attributeNames
	 */
	private void handleDeletedLoggerAttrs(String[] attributeNames) {
		try {
            //Iterate through all the attributes in the list. 
            for (int i = 0; i < attributeNames.length; i++) {
                //Check for deletion of the attribute that provides the collectionsMonitorPollInterval period for this LoggerComponent; 
                //use default, because all values for CollectionsMonitorPollInterval should be of a fixed, legal value.
                if (attributeNames[i].equals(COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR)) {
                    m_collectionsMonitorPollInterval = COLLECTIONS_MONITOR_POLL_INTERVAL_DEFAULT;
                }

                //Check for deletion of the attribute that provides the MaxLookbackPeriod for this LoggerComponent; 
                //use default, because all values for MaxLookbackPeriod should be of a fixed, legal value.
                if (attributeNames[i].equals(MAX_LOOKBACK_PERIOD_ATTR)) {
                    m_maxLookbackPeriod = MAX_LOOKBACK_PERIOD_DEFAULT;
                }

                //Check for deletion of the attribute that provides the Text Delimiter for this LoggerComponent; 
                //use default, because all values for Text Delimiter should be of a fixed, legal value.
                if (attributeNames[i].equals(L0G_TEXT_DELIMITER_ATTR)) {
                    m_logTextDelimiter = LOG_TEXT_DELIMITER_DEFAULT;
                }

				//Check for deletion of the RefreshInterval attribute.
				if ((attributeNames[i].equals(REFRESH_INTERVAL_ATTR)) && (m_metricsRegistrar != null)) {
					m_metricsRegistrar.setRefreshInterval(REFRESH_INTERVAL_DEFAULT*1000);
				}
			
				//Check for deletion of the CollectionInterval attribute.
				if ((attributeNames[i].equals(COLLECTION_INTERVAL_ATTR)) && (m_metricsRegistrar != null)) {
					m_metricsRegistrar.setCollectionInterval(COLLECTION_INTERVAL_DEFAULT*60000);
				}
			}
		}
		catch (Exception e) {
			m_context.logMessage("Error modifying LoggerComponent runtime from configuration change [deletion]", 
											   e, 1);
		}
	}

    /**
     * Processes modified IDeltaAttributeSet for the Component Collections used by the LoggerComponent aspect of a Logger.  Returns the final array of String 
     * containing IDs of Component Collections [one ID for each Logger-referenced Component Collection elements] based on the modified attributes and the attributes
     *  in the passed-in existing ID array.
     * @param cmmAttrSet
     * @param existingValues
     * @return String[]
     */
    private String[] handleChangeComponentCollectionsAttr(IDeltaAttributeSet cmmAttrSet, String[] existingValues) throws Exception {
        //Add any attributes that have been added.
        String[] startVals = handleModifiedComponentCollectionIDsAttrs(cmmAttrSet.getNewAttributesNames(), cmmAttrSet, existingValues);

        //Modify any attributes that have been modified; note that this startVals returned from handleModifiedComponentCollectionIDsAttrs
        //is directly used, because the modified attributes may be taking the place of any newly added attributes.
        String[] startVals2 = handleModifiedComponentCollectionIDsAttrs(cmmAttrSet.getModifiedAttributesNames(), cmmAttrSet, startVals);        
        
        //Handle any deleted attributes [handles collections that have changed].
        String[] endVals = handleDeletedComponentCollectionIDsAttrs(cmmAttrSet.getDeletedAttributesNames(), startVals2);    
        
        //Return the final array of Strings.
        return endVals;
    }

    /**
     * Processes modified IDeltaAttributeSet for the Component Collections used by the LoggerComponent aspect of a Logger.  Returns the final array of String 
     * containing IDs of Component Collections [one ID for each Logger-referenced Component Collection elements] based on the modified attributes and the attributes
     *  in the passed-in existing ID array.
     * @param modifiedAttrs
     * @param cmmAttrSet
     * @param existingValues
     * @return String[]
     */
    private String[] handleModifiedComponentCollectionIDsAttrs(String[] modifiedAttrs, IDeltaAttributeSet cmmAttrSet, String[] existingValues) throws Exception {
        //Create an ArrayList with a size equal to the existing list plus the number of new attributes.
        ArrayList alResult = new ArrayList(existingValues.length + modifiedAttrs.length);
        for (int iTmp1=0; iTmp1 < existingValues.length; iTmp1++) {
            alResult.add(existingValues[iTmp1]);
        } // for

        //Add any new attributes that have values that are not duplicates of existing values
        for (int iTmp1 = 0; iTmp1 < modifiedAttrs.length; iTmp1++) { 
            //As in readBasicAttributes, the ID is that of the element which the attribute's Reference value names; a key given a new Reference drops its old ID.
            String componentCollectionID = m_context.getConfiguration(((Reference)cmmAttrSet.getNewValue(modifiedAttrs[iTmp1])).getElementName(), true).getIdentity().getName();
            Object oldComponentCollectionID = m_componentCollectionIDsByKey.put(modifiedAttrs[iTmp1], componentCollectionID);
            if (oldComponentCollectionID != null && !oldComponentCollectionID.equals(componentCollectionID)) {
                alResult.remove(oldComponentCollectionID);
            }
            boolean dupVal = false;
            // IDs are checked only against the incoming existing values, so duplicates within
            // modifiedAttrs are all added.
            for (int iTmp2 = 0; iTmp2 < existingValues.length; iTmp2++) {
                if (componentCollectionID.equals(existingValues[iTmp2])) {
                    dupVal = true;
                    break;
                    }
                } // for  

            if (dupVal == false) {
                alResult.add(componentCollectionID);
            } 
        } // for

        //Iterate through all existing elements.
        int numCollectionIDs = alResult.size();
        String[] result = new String[numCollectionIDs];
        for (int i = 0; i < numCollectionIDs; i++) {
            result[i] = (String)alResult.get(i);
        }
        
        //Return the changed result array of Component Collection IDs.
        return result;
    } 

    /**
     * Processes deleted IDeltaAttributeSet for the Component Collections used by the LoggerComponent aspect of a Logger.  Returns the final array of String 
     * containing IDs of Component Collections [one ID for each Logger-referenced Component Collection elements] base on the deleted attributes and the attributes
     *  in the passed-in existing value array.
     * @param deleteAttrs
     * @param existingValues
     * @return String[]
     */
    private String[] handleDeletedComponentCollectionIDsAttrs(String[] deleteAttrs, String[] existingValues) throws Exception {
        
        ArrayList alResult = new ArrayList(existingValues.length);
        //Search for existing value 
        for(int iTmp1 = 0; iTmp1 < existingValues.length; iTmp1++){
            boolean valueFound = false;

            for(int iTmp2 = 0; iTmp2 < deleteAttrs.length; iTmp2++){
                // Every existing value equal to the ID under a deleted key is dropped, including duplicates.
                if(existingValues[iTmp1].equals(m_componentCollectionIDsByKey.get(deleteAttrs[iTmp2]))){
                    // this value was in fact found
                    valueFound = true;
                    break; // don't need to look any further
                } // if
            } // for

            //We only keep the values that should NOT be deleted
            if(valueFound == false){
                alResult.add(existingValues[iTmp1]);
            } // if
        } // for

        //Iterate through all existing elements.
        int numCollectionIDs = alResult.size();
        String[] result = new String[numCollectionIDs];
        for (int i = 0; i < numCollectionIDs; i++) {
            result[i] = (String)alResult.get(i);
        }
        
        return result;
    }    
    
    
	/**
	 * Handles changes to the Metrics attribute set.
	 * @param modifiedAttributeSet
	 */
	private void handleChangeMetricsAttr(IDeltaAttributeSet modifiedAttributeSet) throws Exception {
		//Create.
		handleModifiedMetricsAttrs(modifiedAttributeSet.getNewAttributesNames(), modifiedAttributeSet);

		//Modify.
		handleModifiedMetricsAttrs(modifiedAttributeSet.getModifiedAttributesNames(), modifiedAttributeSet);

		//Delete.
		handleDeletedMetricsAttrs(modifiedAttributeSet.getDeletedAttributesNames());
	}

	/**
	 * Handles changes to the Metrics attribute.
	 * @param attributeNames
	 * @param deltaAttributeSet
	 */
	private void handleModifiedMetricsAttrs(String[] attributeNames, IDeltaAttributeSet deltaAttributeSet) throws Exception {
		Integer value;
		for (int i = 0; i < attributeNames.length; i++) {
			//Check for a change to the refresh interval.
			if (attributeNames[i].equals(REFRESH_INTERVAL_ATTR) && (m_metricsRegistrar != null)) {
				value = (Integer) deltaAttributeSet.getNewValue(REFRESH_INTERVAL_ATTR);
				m_metricsRegistrar.setRefreshInterval(value.longValue()*1000);
			}

			//Check for a change to the collection interval.
			if (attributeNames[i].equals(COLLECTION_INTERVAL_ATTR) && (m_metricsRegistrar != null)) {
				value = (Integer) deltaAttributeSet.getNewValue(COLLECTION_INTERVAL_ATTR);
				m_metricsRegistrar.setCollectionInterval(value.longValue()*60000);
			}
		}
	}

	/**
	 * Handles deletion of the Metrics attribute.
	 * @param attributeNames
	 */
	private void handleDeletedMetricsAttrs(String[] attributeNames) throws Exception {
		for (int i = 0; i < attributeNames.length; i++) {
			//Check for deletion of the RefreshInterval attribute.
			if ((attributeNames[i].equals(REFRESH_INTERVAL_ATTR)) && (m_metricsRegistrar != null)) {
				m_metricsRegistrar.setRefreshInterval(REFRESH_INTERVAL_DEFAULT*1000);
			}
			
			//Check for deletion of the CollectionInterval attribute.
			if ((attributeNames[i].equals(COLLECTION_INTERVAL_ATTR)) && (m_metricsRegistrar != null)) {
				m_metricsRegistrar.setCollectionInterval(COLLECTION_INTERVAL_DEFAULT*60000);
			}
		}
	}

    /**
	 * Initializes the log4j infrastructure with the user-configured log4j configuration file.
	 * 
	 */
	private void initLog4jEnvironment() {
        //Inform log4j of the new log4j configuration file.
        URL log4jConfigFileURL = null;
        try {
            try {
                log4jConfigFileURL = new URL(m_log4jConfigurationFilePath);
            }
            catch (MalformedURLException e) {
                //A full file path that is not a URL names the file itself.
                log4jConfigFileURL = new File(m_log4jConfigurationFilePath).toURI().toURL();
            }
        }
        catch (Exception e) {
            m_context.logMessage("Exception occurred while attempting to load log4j configuration file " + m_log4jConfigurationFilePath,
                                 e, 
                                 1);
        }
        
        //XML configuration files are loaded by the DOM configurator, all others as properties.
        if (m_log4jConfigurationFilePath.endsWith("xml")) {
            DOMConfigurator.configure(log4jConfigFileURL);
        }
        else {
            PropertyConfigurator.configure(log4jConfigFileURL);
        }
        
        //Get a reference to the log4j Root Logger, so that it can be used throughout the LoggerComponent.
        m_rootLogger = Logger.getRootLogger();
	}

	/**
     * The Runnable class that will be repeatedly invoked to check to see if the Collections Monitor has stored any new Metrics or Notifications data, and
     * if so, to retrieve and log the data.
	 */
	private static final class LoggingThread extends Thread {
        
        //----------------------------
        //	Instance Fields
        //----------------------------
        //Indicates whether Collections Monitor waiting message has been logged thus far.
        private boolean m_cmWaitingMessageLogged;
    
        //Indicates whether first failure message.
        private boolean m_retrievalFailureMessageLogged;
    
        //Timestamp for most recently retrieved metric, or null if no metrics have yet been retrieved successfully.
        private Long m_lastMetricRetrievalTimestamp;
        
        //Timestamp for most recently retrieved notification, or null if no notifications have yet been retrieved successfully.
        private Long m_lastNotificationRetrievalTimestamp;

        //Empty Object array, to be used at usage sites to avoid dynamic allocation of zero-length arrays.
        private final Object[] EMPTY_OBJECT_ARRAY;

        //Empty String array, to be used at usage sites to avoid dynamic allocation of zero-length arrays.
        private final String[] EMPTY_STRING_ARRAY;
        
        //Object array with only String parameter class.
        private final Class[] STRING_PARAMTYPES;
        
        //The LoggerComponent that owns this thread.
        private final LoggerComponent loggerComponent;


		//----------------------------
		//	Constructor
		//----------------------------
		/**
		 * 
		 * @param loggerComponent
		 */
		private LoggingThread(LoggerComponent loggerComponent) {
			super("LoggingThread");
            this.loggerComponent = loggerComponent;
            
            //Instantiate Instance Fields
            m_cmWaitingMessageLogged = false;
            m_retrievalFailureMessageLogged = false;
            m_lastMetricRetrievalTimestamp = null;
            m_lastNotificationRetrievalTimestamp = null;
            EMPTY_OBJECT_ARRAY = new Object[0];
            EMPTY_STRING_ARRAY = new String[0];
            STRING_PARAMTYPES = new Class[] { String.class };
		}
    
        //----------------------------
		//	Public Instance Methods
		//----------------------------
		/**
		 * Runs while the runtime component is in a running state; it is 
         * responsible for all LoggerComponent logging activity.
		 */
		public void run() {
            // A thread started after stop() has been requested exits without contacting the
            // CollectionsMonitor.
            if (loggerComponent.m_stopping) {
                return;
            }
        
            //Check to see that required values such as the current CollectionsMonitor are valid.
            String currentCollectionsMonitorRuntimeID = loggerComponent.m_collectionsMonitorRuntimeID;
            boolean collectionsMonitorValidated = performCollectionsMonitorValidation(currentCollectionsMonitorRuntimeID);
            
            //If Collections Monitor validation has failed, then halt the LoggerComponent.
            if (!collectionsMonitorValidated) {
                //Use runtime component's lock to ensure locking consistency [ensure threads handling state changes to do so in a serial manner].
                synchronized(loggerComponent.m_lock) {
                    
                    //Stop the LoggerComponent.
                    loggerComponent.stop();
                }
                return;
            }

            //If the CollectionsMonitor version is not supported, register an error and halt the LoggerComponent.
            if (!validateCollectionsMonitorVersion(currentCollectionsMonitorRuntimeID)) {
                loggerComponent.m_context.registerErrorCondition("Invalid CollectionsMonitor Runtime ID specified in LoggerComponent's configuration", 
                                               1);
                synchronized(loggerComponent.m_lock) {
                    loggerComponent.stop();
                }
                return;
            }
            
            //Following macro-level while loop causes entire body of the while loop to be repeatedly executed until the component is flagged as stopping,
            //or until a restart has replaced this thread with a new one.
            while (!loggerComponent.m_stopping && loggerComponent.m_loggingThread == this) {
                
                //Initial check to see if evaluation license message count limit has been exceeded; if so, then attempt to stop the LoggerComponent.
                if (loggerComponent.m_evaluationMode &&
                    !(loggerComponent.m_runtimeLM.checkBelowLoggedMessageLimit(loggerComponent.m_evaluationMsgsLoggedCount))) {
                    
                    loggerComponent.m_context.logMessage("Evaluation Limit has been exceeded; please contact Example Vendor at 1-555-010-0100 (U.S.), +44 (0) 5550 100000 (Europe, Middle East & Africa) or +81 (0) 5550 1000 (Asia Pacific) for more information.", 
                                         3);
                    
                    //Use runtime component's lock to ensure locking consistency [ensure threads handling state changes to do so in a serial manner].
                    synchronized(loggerComponent.m_lock) {
                    
                        //Stop the LoggerComponent.
                        loggerComponent.stop();
                    }
                    
                    return;
                }
            
                //Wait for the configured poll interval before attempting to retrieve more data.
                try {
                    // The poll interval is in seconds and sleep takes milliseconds, so 30 becomes
                    // a 30000 ms pause. An interrupt that arrives while not stopping falls through
                    // to another fetch straight away.
                    Thread.sleep(loggerComponent.m_collectionsMonitorPollInterval * 1000);
                }
                catch(Exception e) {
                    //If the LoggerComponent is stopping, then immediately return; otherwise, just continue running.
                    if (loggerComponent.m_stopping) {
                        return;
                    }
                }
            
                //Variable used to determine whether CollectionsMonitor has been changed; if so, validation 
                //of this new CollectionsMonitor's suitability for this LoggerComponent will be performed.
                boolean changed = false;
                
                //Synchronize global variables that may have changed.
                String[] componentCollectionIDs = null;
                synchronized (loggerComponent.m_changeLock) {
                    // The array reference is taken under the lock. handleChangeLoggerAttrs
                    // replaces the array rather than editing it, so this snapshot stays consistent
                    // for the whole cycle.
                    componentCollectionIDs = loggerComponent.m_componentCollectionIDs;
                    // The ID is re-read each cycle, so a runtime configuration change to the
                    // CollectionsMonitor takes effect on the next poll. Only a changed ID triggers
                    // a fresh validation, which may block in waitForCMToStart.
                    if (!currentCollectionsMonitorRuntimeID.equals(loggerComponent.m_collectionsMonitorRuntimeID)) {
                        changed = true;
                        currentCollectionsMonitorRuntimeID = loggerComponent.m_collectionsMonitorRuntimeID; 
                    }
                }

                //If the current CollectionsMonitor Runtime ID has been changed, then validate the new CollectionsMonitor.
                if (changed) { 
                    if (!performCollectionsMonitorValidation(currentCollectionsMonitorRuntimeID)) {
                        
                        //Use runtime component's lock to ensure locking consistency [ensure threads handling state changes to do so in a serial manner].
                        synchronized(loggerComponent.m_lock) {
                            
                            //Stop the LoggerComponent.
                            loggerComponent.stop();
                        }
                        return;
                    }
                }
            
                //Retrieve and log the metrics stored by the CollectionsMonitor.
                logStoredMetrics(currentCollectionsMonitorRuntimeID, componentCollectionIDs);
            
                //Retrieve and log the notifications stored by the CollectionsMonitor.
                logStoredNotifications(currentCollectionsMonitorRuntimeID, componentCollectionIDs);
            }
		}

        /**
		 * Check to see if the CollectionsMonitor is in the ONLINE state.
		 * @param currentCollectionsMonitorRuntimeID
		 * @return
		 * @throws Exception
		 */
		private boolean isCollectionsMonitorOnline(String currentCollectionsMonitorRuntimeID) throws Exception {
            boolean collectionsMonitorOnline = false; 

            // get domain name in order to construct AGENT name in case Collections Monitor is not in same domain as LoggerComponent
            ObjectName cmObjectName = new ObjectName(currentCollectionsMonitorRuntimeID);
            String domainName = cmObjectName.getDomain();
            // The agent is addressed in the CollectionsMonitor's own JMX domain. For example,
            // "Dom:ID=CM1" leads to querying "Dom:ID=AGENT" for the container state.
            ObjectName agentObjectName = new ObjectName(domainName + ":ID=AGENT");
            String agentRuntimeID = agentObjectName.getCanonicalName();

            // get Container State by agent management object name.
            IContainerState containerState = (IContainerState)loggerComponent.m_frameworkContext.invoke(agentRuntimeID, 
                                                                                   "getContainerState", 
                                                                                   EMPTY_OBJECT_ARRAY, 
                                                                                   EMPTY_STRING_ARRAY, 
                                                                                   true, 
                                                                                   0);

            // get the collections monitor component state from containerState
            IComponentState componentState = null;
            IComponentState[] componentStates = containerState.getComponentStates();
			// find the collections monitor by the ID key of its runtime ID.
            String cmRuntimeKey = cmObjectName.getKeyProperty("ID");
            for (int i = 0; i < componentStates.length; i++) {
				if (((IComponentIdentity)componentStates[i].getRuntimeIdentity()).getComponentName().equals(cmRuntimeKey)){
                    componentState = componentStates[i];
                    break;
                }
            }

            //Determine if the current CollectionsMonitor is online.
            if (componentState != null) {
                // This compares against the same state value that start() treats as already
                // online.
                if (componentState.getState() == 3) {
                    collectionsMonitorOnline = true;
                }
            }
            
            return collectionsMonitorOnline;
        }

        /**
		 * Queries the CollectionsMonitor to see if it is online.  If it is not, then the method will continue to query the CollectionsComponent once per
         * Poll Interval seconds until the CollectionsMonitor is finally online, until the Logger itself is shutdown, or until contacting it fails.
		 * @param currentCollectionsMonitorRuntimeID
		 * @return
		 */
		private boolean waitForCMToStart(String currentCollectionsMonitorRuntimeID) {
            boolean collectionsMonitorOnline = false; 

            //Loop until Collections Monitor Online check returns success, or until the LoggerComponent is shutdown.
            while (!loggerComponent.m_stopping) {
                
                try {
                    //Invoke method to check to see if the CollectionsMonitor is in the ONLINE state.
                    collectionsMonitorOnline = isCollectionsMonitorOnline(currentCollectionsMonitorRuntimeID);
                    
                    // if Collections Monitor is not Online, sleep Poll Interval seconds before checking again.
                    if (!collectionsMonitorOnline) {
                        //If necessary, log message informing user that LoggerComponent is waiting for the CollectionsMonitor to come online.  This message will only be logged once.
                        if (!m_cmWaitingMessageLogged) {
                            loggerComponent.m_frameworkContext.logMessage("CollectionsMonitor not yet in ONLINE state; LoggerComponent will continue attempts to contact the CollectionsMonitor...", 
                                          3);
                            
                            //Set flag to indicate that the waiting message has been logged; this will prevent subsequent repeats of the same waiting message.
                            m_cmWaitingMessageLogged = true;
                        }
                        
                        // delay before trying again
                        try {
                            Thread.sleep(loggerComponent.m_collectionsMonitorPollInterval * 1000);
                        }
                        catch(Exception e) {
                            //If the LoggerComponent is stopping, then immediately return; otherwise, loop around again.
                            if (loggerComponent.m_stopping) {
                                break;
                            }
                        }
                    }
                    else {
                        //The CollectionsMonitor is online.
                        break;
                    }
                }
                catch (Exception e) {
                    //If Trace Exceptions flag is set, then log an exception trace.
                    if ((loggerComponent.m_traceMask & TRACE_LOGGER_EXCEPTIONS) > 0) {
                        //If Trace Details flag is set, then log current CollectionsMonitor runtime ID in the trace message.
                        if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                            loggerComponent.m_context.logMessage("Exception during initial attempt to contact CollectionsMonitor after initial failure, CollectionsMonitor runtimeID = " + 
                                                           currentCollectionsMonitorRuntimeID, e, 7);
                            m_retrievalFailureMessageLogged = true;
                        }
                        else {
                            loggerComponent.m_context.logMessage("Exception during initial attempt to contact CollectionsMonitor after initial failure...", e, 7);
                            m_retrievalFailureMessageLogged = true;
                        }
                    }
                    
                    loggerComponent.m_frameworkContext.logMessage("Error contacting CollectionsMonitor; LoggerComponent stopping...", e, 1);
                    // Any exception from the online check ends the wait loop with false, which
                    // leads the caller to stop the component.
                    break;
                }
            }  //End while.
            
            return collectionsMonitorOnline;
        }	

        /**
		 * Checks to make sure that the CollectionsMonitor is in the ONLINE state, and also that the CollectionsMonitor instance
         * is the correct version for use with the LoggerComponent [one that supports the "getStoredNotifications" operation].
		 * @param currentCollectionsMonitorRuntimeID
		 * @return
		 */
        private boolean performCollectionsMonitorValidation(String currentCollectionsMonitorRuntimeID) {
            //Variable indicating whether the CollectionsMonitor specified by the currentCollectionsMonitorRuntimeID passed value is valid for use by this LoggerComponent instance.
            boolean collectionsMonitorValidated = true;

            //Perform simple validation on the CollectionsMonitor ID used by the LoggerComponent.
            collectionsMonitorValidated = validateCollectionsMonitorID(currentCollectionsMonitorRuntimeID);
        
            //Check that the CollectionsMonitor is online.
            if (collectionsMonitorValidated) {
                collectionsMonitorValidated = validateCollectionsMonitorOnline(currentCollectionsMonitorRuntimeID);
            }
        
            //Check the CollectionsMonitor version.
            if (collectionsMonitorValidated) {
                collectionsMonitorValidated = validateCollectionsMonitorVersion(currentCollectionsMonitorRuntimeID);
            }
			
            //Return result of validation.
            return collectionsMonitorValidated;
        }

        /**
		 * Performs a simple validation on the value of the current CollectionsMonitor Runtime ID.
		 * @param currentCollectionsMonitorRuntimeID
		 * @return
		 */
        private boolean validateCollectionsMonitorID(String currentCollectionsMonitorRuntimeID) {
            boolean idValid = true;
            
            //If user has not specified a CollectionsMonitor Runtime ID for the LoggerComponent to use, then log an error.
            if ((currentCollectionsMonitorRuntimeID == null) || currentCollectionsMonitorRuntimeID.equals("")) {
                //CollectionsMonitorID is not valid.
                idValid = false;
                
                //Log an error indicating to user that the CollectionsMonitor has not been specified.
                loggerComponent.m_context.logMessage("CollectionsMonitor Runtime ID not specified; please update the LoggerComponent's configuration with a valid CollectionsMonitor Runtime ID.", 
                                       1);
                
                loggerComponent.m_context.registerErrorCondition("CollectionsMonitor Runtime ID not specified in LoggerComponent's configuration", 
                                               1);
            }
            
            return idValid;
        }

        /**
		 * Checks to make sure that the CollectionsMonitor is in the ONLINE state.
		 * @param currentCollectionsMonitorRuntimeID
		 * @return
		 */
		private boolean validateCollectionsMonitorOnline(String currentCollectionsMonitorRuntimeID) {
            boolean collectionsMonitorOnline = false; 

            //If the CollectionsMonitor is not online, then the LoggerComponent will pause and wait for the CollectionsMonitor
            //to be ONLINE; the waitForCMToStart method will not return until the CollectionsMonitor finally is ONLINE,
            //or until the LoggerComponent itself is explicitly stopped.
            collectionsMonitorOnline = waitForCMToStart(currentCollectionsMonitorRuntimeID);
            if (!collectionsMonitorOnline) {
                //Register an error indicating that the CollectionsMonitor could not be contacted.
                loggerComponent.m_context.registerErrorCondition("Error occurred during initial attempt to contact CollectionsMonitor with runtime ID = " + currentCollectionsMonitorRuntimeID, 
                                               1);
            }
            
            return collectionsMonitorOnline;
        }

        /**
         * Validates the CollectionsMonitor for use with this version of the LoggerComponent.  Older CollectionsMonitors lack the "getStoredNotifications"
         * operation used by this version of the LoggerComponent.
         * @param collectionsMonitorRuntimeID
         * @return
         */
		private boolean validateCollectionsMonitorVersion(String collectionsMonitorRuntimeID) {
            boolean cmVersionIsValid = false;
            
            try {
                MBeanOperationInfo[] cmOperations = null;
                MBeanInfo cmMBeanInfo = (MBeanInfo) loggerComponent.m_frameworkContext.invoke(collectionsMonitorRuntimeID, 
                                                                    "getMBeanInfo", 
                                                                    EMPTY_OBJECT_ARRAY, 
                                                                    EMPTY_STRING_ARRAY, 
                                                                    true, 
                                                                    0);
                if (cmMBeanInfo != null) {
                    //Obtain MBeanOperationInfo of CollectionsMonitor.
                    cmOperations = cmMBeanInfo.getOperations();
                }
                    
                boolean matchFound = false;
                int numCmOperations = 0;
                    
                if (cmOperations != null) {
                    numCmOperations = cmOperations.length;
                }
                for (int k = 0; k < numCmOperations; k++) {
                    //Search for a method in CollectionsMonitor's operations array that has this name.
                    if (cmOperations[k].getName().equals(GET_STORED_NOTIFICATIONS_METHOD_NAME)) {
                        matchFound = true;
                        break;
                    }
                }
                if (matchFound) {
                    cmVersionIsValid = true;
                }
            }
            catch (Exception e) {
                //Trace all exceptions if Exception Trace flag is set.
                if ((loggerComponent.m_traceMask & TRACE_LOGGER_EXCEPTIONS) > 0) {
                    if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                        loggerComponent.m_context.logMessage("Exception while checking CollectionsMonitor for existence of \"getStoredMetricsAndNotificationsData\" method; likely " +
                                                       "that CollectionsMonitor instance is an older version that does not support this method, CollectionsMonitor runtimeID = " + 
                                                       collectionsMonitorRuntimeID, e, 7);
                    }
                    else {
                        loggerComponent.m_context.logMessage("Exception while checking CollectionsMonitor for existence of \"getStoredMetricsAndNotificationsData\" method; likely " +
                                                       "that CollectionsMonitor instance is an older version that does not support this method."  
                                                       , e, 7);
                    }
                }
            }
            
            //If the above validation check indicates that the CollectionsMonitor Version is invalid for use with this version of the LoggerComponent, then 
            //log messages to inform the user.
            if (!cmVersionIsValid) {
                //If Trace Failures flag is set, then log a failure trace message.
                if ((loggerComponent.m_traceMask & TRACE_LOGGER_FAILURES) > 0) {
                    if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                        loggerComponent.m_context.logMessage("Invalid CollectionsMonitor specified for this Logger instance [likely that CollectionsMonitor instance is an older version " + 
                                                       "that does not support \"getStoredMetricsAndNotificationsData\" method], CollectionsMonitor runtimeID = " + 
                                                       collectionsMonitorRuntimeID, 7);
                    }
                }
            
                //Log an Error indicating that an invalid CollectionsMonitor Runtime ID has been configured.
                loggerComponent.m_context.logMessage("Invalid CollectionsMonitor Runtime ID specified; please update the LoggerComponent's configuration " + 
                                       "with the Runtime ID of an existing SonicMQ7.0 [or higher] CollectionsMonitor instance.", 
                                       1);
            }
            
            return cmVersionIsValid;
        }
        
        /**
		 * Queries the CollectionsMonitor to see if it is online.  When initial contact with a CollectionsMonitor is not
         * possible, the error (and any resolution when it is later obtained) is only logged once, at the time of error
         * occurrence and again when the error is resolved.  This intermediate method sets the m_cmWaitingMessageLogged and 
         * m_retrievalFailureMessageLogged flags so that this error and resolution message logging occurs only once.
		 * @param collectionsMonitorRuntimeID
		 * @return
		 */
		private boolean setCMStatusMsgFlags(String collectionsMonitorRuntimeID) {
            boolean statusCheckSuccessful = false;
            
            //Once the cmWaitingMessageLogged flag is set, it remains true until the CollectionsMonitor comes back online,
            //so the waiting message is not logged repeatedly.
            
            //Also, a resolution message should be logged to indicate when a CollectionsMonitor that has gone offline 
            //finally comes back online.
            
            try {
                boolean collectionsMonitorOnline = isCollectionsMonitorOnline(collectionsMonitorRuntimeID);
                if (!collectionsMonitorOnline) {
                    //If necessary, log message informing user that LoggerComponent is waiting for the CollectionsMonitor to come online.  This message will only be logged once.
                    if (!m_cmWaitingMessageLogged) {
                        loggerComponent.m_frameworkContext.logMessage("CollectionsMonitor not yet in ONLINE state; LoggerComponent will continue attempts to contact the CollectionsMonitor...", 
                                          3);
                        
                        //Set flag to indicate that the waiting message has been logged; this will prevent subsequent repeats of the same waiting message.
                        m_cmWaitingMessageLogged = true;
                    }
                }
                else {
                    //If the m_cmWaitingMessageLogged flag has been set, then inform the user when the LoggerComponent finally detects that the CollectionsMonitor has come online.
                    if (m_cmWaitingMessageLogged) {
                        loggerComponent.m_frameworkContext.logMessage("CollectionsMonitor now in ONLINE state; LoggerComponent will poll CollectionsMonitor for stored notifications and metrics...", 
                                          3);
                        m_cmWaitingMessageLogged = false;
                    }
                }

                //No exception, so status check successful.
                statusCheckSuccessful = true;
            }
            catch (Exception e) {
                //If the Exception Trace flag is set, then log an exception trace.
                if ((loggerComponent.m_traceMask & TRACE_LOGGER_EXCEPTIONS) > 0) {
                    //If the Detail Trace flag is set, then provide the runtimeID of the CollectionsMonitor in the message.
                    if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                        loggerComponent.m_context.logMessage("Exception while attempting to repeatedly contact CollectionsMonitor after initial failure, CollectionsMonitor runtimeID = " + 
                                                       collectionsMonitorRuntimeID, e, 7);
                        m_retrievalFailureMessageLogged = true;
                    }
                    else {
                        loggerComponent.m_context.logMessage("Exception while attempting to repeatedly contact CollectionsMonitor after initial failure...", e, 7);
                        m_retrievalFailureMessageLogged = true;
                    }
                }
                loggerComponent.m_frameworkContext.logMessage("Error while attempting to contact CollectionsMonitor = " + collectionsMonitorRuntimeID, e, 1);
            }
            
            return statusCheckSuccessful;
        }

        /**
		 * Logs the metrics that the Collections Monitor has stored since the last time metrics were retrieved.
         * The method queries the CollectionsMonitor for any metrics that match the Component Collection
         * IDs of interest to this LoggerComponent.  Any metrics that meet this criteria are logged.
		 * @param currentCollectionsMonitorRuntimeID
		 * @param componentCollectionIDs
		 */
		private void logStoredMetrics(String currentCollectionsMonitorRuntimeID, String[] componentCollectionIDs) {
            boolean hasMoreData = true;
            
            //Variable storing maximum lookback period, expressed in milliseconds. 
            long maxLookbackPeriodMillis;
            
            //Keep retrieving while the CollectionsMonitor reports more data.
            while (hasMoreData) {
                try {
                    synchronized (loggerComponent.m_changeLock) {
                        // The lookback setting is in minutes, so the default of 600 becomes
                        // 36,000,000 ms. It is read under m_changeLock so that a configuration
                        // change applied at the same moment cannot leave a half-updated pair of
                        // values.
                        maxLookbackPeriodMillis = 60000 * loggerComponent.m_maxLookbackPeriod;
                        if (loggerComponent.m_evaluationMode) {
                            // In evaluation mode the window shrinks to a single poll interval. For
                            // example, 30 seconds gives 30000 ms, so the CollectionsMonitor is
                            // never asked for more history than one cycle's worth.
                            maxLookbackPeriodMillis = 1000 * loggerComponent.m_collectionsMonitorPollInterval;
                        }
                    }
                
                    //Set arguments for method call that will be used by the CollectionsMonitor to retrieve stored metrics.
                    Object[] moargs = new Object[]{componentCollectionIDs, m_lastMetricRetrievalTimestamp, new Long(maxLookbackPeriodMillis)};
    
                    //Set the Class values for the parameters to be passed to the CollectionsMonitor's getStoredMetrics method.
                    String[] signature = new String[] { "[Ljava.lang.String;",
                                                        "java.lang.Long",
                                                        "java.lang.Long" };
                    //Invoke the CollectionsMonitor's getStoredMetrics method.                                 
                    IMonitoredMetrics retrievedMetrics = (IMonitoredMetrics) loggerComponent.m_frameworkContext.invoke(currentCollectionsMonitorRuntimeID, 
                                                                                          GET_STORED_METRICS_METHOD_NAME,     
                                                                                          moargs, 
                                                                                          signature, 
                                                                                          true, 
                                                                                          0);
                    //Log the retrieved metrics, unless unforeseen errors cause the exception catch below to be invoked.
                    try {
                        processRetrievedMetrics(retrievedMetrics);
                    }
                    catch (Exception e) {
                        //If unforseen error occurs and metrics cannot be logged, then skip over attempts to retrieve metrics in the future.
                        loggerComponent.m_context.logMessage("Exception while logging retrieved metrics; the rest of them are skipped", e, 2);
                        m_lastMetricRetrievalTimestamp = new Long (retrievedMetrics.getLatestTimestamp());
                        m_retrievalFailureMessageLogged = false;
                        return;
                    }
                
                    //Set continue flag to same value that the IMonitoredMetrics call indicates.
                    hasMoreData = retrievedMetrics.hasMoreDataToRetrieve();

                    //Whether there is more data to be retrieved or not, use same timestamp to retrieve data as was most recently retrieved.
                    m_lastMetricRetrievalTimestamp = new Long (retrievedMetrics.getLatestTimestamp());
                    m_retrievalFailureMessageLogged = false;
                }
                catch(Exception e) {
                    // Any invocation failure ends this cycle's loop. Retrying happens on the next
                    // poll, unless the status check below fails and the component is stopped.
                    hasMoreData = false;
                    
                    //If the Logger is stopping, then simply return without doing anything.
                    if (loggerComponent.m_stopping) {
                        break;
                    }
                
                    //If we get an exception during this call its likely that the CollectionsMonitor is not online yet; if the Exception Trace flag is set, then
                    //log a single exception trace message the first time that the exception occurs.
                    if (((loggerComponent.m_traceMask & TRACE_LOGGER_EXCEPTIONS) > 0) &&
                        (!m_retrievalFailureMessageLogged || ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0))) {
                        loggerComponent.m_context.logMessage("Exception while attempting to retrieved stored metrics by invoking CollectionsMonitor's \"getStoredMetrics\" method, " +
                                                       "CollectionsMonitor may not be ONLINE - CollectionsMonitor runtimeID = " + 
                                                       currentCollectionsMonitorRuntimeID, e, 7);
                        m_retrievalFailureMessageLogged = true;
                    }
                    
                    // An exception from the status check itself, not merely an offline
                    // CollectionsMonitor, is what stops the component.
                    boolean statusCheckSucceeded = setCMStatusMsgFlags(currentCollectionsMonitorRuntimeID);
                    if (!statusCheckSucceeded) {
                        loggerComponent.m_context.registerErrorCondition("Error occurred while attempting to contact CollectionsMonitor = " + 
                                                       currentCollectionsMonitorRuntimeID, 1);
                        //Use runtime component's lock to ensure locking consistency [ensure threads handling state changes to do so in a serial manner].
                        synchronized(loggerComponent.m_lock) {
                            
                            //Stop the LoggerComponent.
                            loggerComponent.stop();
                        }
                        break;
                    }
                }
            }
        }

        /**
		 * Logs the notifications that the Collections Monitor has stored since the last time notifications were retrieved.
         * The method queries the CollectionsMonitor for any notifications that match the Component Collection
         * IDs of interest to this LoggerComponent.  Any notifications that meet this criteria are logged.
		 * @param currentCollectionsMonitorRuntimeID
		 * @param componentCollectionIDs
		 */
		private void logStoredNotifications(String currentCollectionsMonitorRuntimeID, String[] componentCollectionIDs) {
            boolean hasMoreData = true;
            
            //Variable storing maximum lookback period, expressed in milliseconds. 
            long maxLookbackPeriodMillis;

            //Keep retrieving while the CollectionsMonitor reports more data.
            while (hasMoreData) {
                try {
                    synchronized (loggerComponent.m_changeLock) {
                        maxLookbackPeriodMillis = 60000 * loggerComponent.m_maxLookbackPeriod;
                        if (loggerComponent.m_evaluationMode) {
                            maxLookbackPeriodMillis = 1000 * loggerComponent.m_collectionsMonitorPollInterval;
                        }
                    }

                    //Set arguments for method call that will be used by the CollectionsMonitor to retrieve stored notifications.
                    Object[] moargs = new Object[]{componentCollectionIDs, m_lastNotificationRetrievalTimestamp, new Long(maxLookbackPeriodMillis)};
    
                    //Set the Class values for the parameters to be passed to the CollectionsMonitor's getStoredNotifications method.
                    String[] signature = new String[] { "[Ljava.lang.String;",
                                                        "java.lang.Long",
                                                        "java.lang.Long" };
                    //Invoke the CollectionsMonitor's getStoredNotifications method.                                 
                    IMonitoredNotifications retrievedNotifications = (IMonitoredNotifications) loggerComponent.m_frameworkContext.invoke(currentCollectionsMonitorRuntimeID, 
                                                                                          GET_STORED_NOTIFICATIONS_METHOD_NAME,     
                                                                                          moargs, 
                                                                                          signature, 
                                                                                          true, 
                                                                                          0);
                    //Log the retrieved notifications, unless unforeseen errors cause the exception catch below to be invoked.
                    try {
                        processRetrievedNotifications(retrievedNotifications);
                    }
                    catch (Exception e) {
                        //If unforseen error occurs and notifications cannot be logged, then skip over attempts to retrieve notifications in the future.
                        loggerComponent.m_context.logMessage("Exception while logging retrieved notifications; the rest of them are skipped", e, 2);
                        m_lastNotificationRetrievalTimestamp = new Long (retrievedNotifications.getLatestTimestamp());
                        m_retrievalFailureMessageLogged = false;
                        return;
                    }
                
                    //Set continue flag to same value that the IMonitoredNotifications call indicates.
                    hasMoreData = retrievedNotifications.hasMoreDataToRetrieve();

                    //Whether there is more data to be retrieved or not, use same timestamp to retrieve data as was most recently retrieved.
                    m_lastNotificationRetrievalTimestamp = new Long (retrievedNotifications.getLatestTimestamp());
                    m_retrievalFailureMessageLogged = false;
                }
                catch(Exception e) {
                    hasMoreData = false;
                    
                    //If the Logger is stopping, then simply return without doing anything.
                    if (loggerComponent.m_stopping) {
                        break;
                    }
                
                    //If we get an exception during this call its likely that the CollectionsMonitor is not online yet; if the Exception Trace flag is set, then
                    //log a single exception trace message the first time that the exception occurs.
                    if (((loggerComponent.m_traceMask & TRACE_LOGGER_EXCEPTIONS) > 0) &&
                        (!m_retrievalFailureMessageLogged || ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0))) {
                        loggerComponent.m_context.logMessage("Exception while attempting to retrieved stored notifications by invoking CollectionsMonitor's \"getStoredNotifications\" method, " +
                                                       "CollectionsMonitor may not be ONLINE - CollectionsMonitor runtimeID = " + 
                                                       currentCollectionsMonitorRuntimeID, e, 7);
                        m_retrievalFailureMessageLogged = true;
                    }
                    
                    boolean statusCheckSucceeded = setCMStatusMsgFlags(currentCollectionsMonitorRuntimeID);
                    if (!statusCheckSucceeded) {
                        loggerComponent.m_context.registerErrorCondition("Error occurred while attempting to contact CollectionsMonitor = " + 
                                                       currentCollectionsMonitorRuntimeID, 1);
                        //Use runtime component's lock to ensure locking consistency [ensure threads handling state changes to do so in a serial manner].
                        synchronized(loggerComponent.m_lock) {
                            
                            //Stop the LoggerComponent.
                            loggerComponent.stop();
                        }
                        break;
                    }
                }
            }
        }

        /**
		 * Logs the retrieved metrics, counting them against the evaluation limit when in evaluation mode.
		 * @param retrievedMetrics
		 * @throws Exception
		 */
        private void processRetrievedMetrics(IMonitoredMetrics retrievedMetrics) throws Exception {
            IHistoricalMetric[] metrics = retrievedMetrics.getMetrics();
            for(int i=0; i < metrics.length; i++) {
                logMetric(metrics[i]);
                // In evaluation mode every logged item counts toward the limit. Throwing stops the
                // rest of the batch; the caller catches the exception and returns early, and the
                // run loop then stops the component.
                if (loggerComponent.m_evaluationMode) {
                    loggerComponent.m_evaluationMsgsLoggedCount++;
                    if (!(loggerComponent.m_runtimeLM.checkBelowLoggedMessageLimit(loggerComponent.m_evaluationMsgsLoggedCount))) {
                        throw new Exception("Evaluation license message count limit exceeded");
                    }
                }
            }
        }


        /**
		 * Logs the retrieved notifications, counting them against the evaluation limit when in evaluation mode.
		 * @param retrievedNotifications
		 * @throws Exception
		 */
        private void processRetrievedNotifications(IMonitoredNotifications retrievedNotifications) throws Exception {
            INotification[] notifications = retrievedNotifications.getNotifications();
            for(int i=0; i < notifications.length; i++) {
                logNotification(notifications[i]);
                if (loggerComponent.m_evaluationMode) {
                    loggerComponent.m_evaluationMsgsLoggedCount++;
                    if (!(loggerComponent.m_runtimeLM.checkBelowLoggedMessageLimit(loggerComponent.m_evaluationMsgsLoggedCount))) {
                        throw new Exception("Evaluation license message count limit exceeded");
                    }
                }
            }
        }

        /**
		 * Logs a notification's data.  Extracts data from notification and properly formats it before logging.
		 * @param notification
		 */
        private void logNotification(INotification notification) {
            
            if ((loggerComponent.m_traceMask & TRACE_LOGGER_INVOCATIONS) > 0) {
                    if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                        loggerComponent.m_context.logMessage("Logging notification with event name: " + 
                                               notification.getEventName() +
                                               ", event type: " + 
                                               notification.getType() + 
                                               ", source host: " + 
                                               notification.getSourceHost() +
                                               ", source component: " + 
                                               notification.getSourceIdentity().getCanonicalName() +
                                               ", and timestamp: " + 
                                               notification.getTimeStamp(), 
                                               7);
                    }
                    else {
                        loggerComponent.m_context.logMessage("Logging notification...", 7);
                    }
            }
            
            Object logEntry = formatNotification(notification);
            
            //The notification's severity level selects the log4j level [ERROR, WARN, otherwise INFO].
            int severityLevel = notification.getSeverity();
    
            //The notification type indicates the name of the log4j Logger to use.
            String notifLoggerName = LOGGER_NOTIFICATION_PREFIX + notification.getType();
            Logger notificationLogger = Logger.getLogger(notifLoggerName);
            
            // Severity 1 maps to ERROR and 2 to WARN. Any other severity value is logged at INFO.
            if (severityLevel == 1) {
                notificationLogger.log(Level.ERROR, logEntry);
            }
            else if (severityLevel == 2) {
                notificationLogger.log(Level.WARN, logEntry);
            }
            else {
                notificationLogger.log(Level.INFO, logEntry);
            }
                
            //Update notifications logged per minute statistic.
            updateStatistic(loggerComponent.m_notificationsLoggedPerMinuteStatistic, 1);
        }

        /**
		 * According to the format defined by the user, a notification is formatted appropriately before it is logged.
		 * @param notification
		 */
        private Object formatNotification(INotification notification) {
        
            Object logEntry = null;
    
            // The format is compared in any case, as setLogFormat accepts it. Any other value falls
            // through to Java Object format.
            if (loggerComponent.m_logFormat.equalsIgnoreCase(DELIMITED_TEXT_LOG_FORMAT_TYPE)) {
                logEntry = createDelimitedTextLogEntry(notification);
            }
            else if (loggerComponent.m_logFormat.equalsIgnoreCase(XML_LOG_FORMAT_TYPE)) {
                logEntry = createXMLLogEntry(notification);
            }
            else {
                //Java Object format was specified, so we can just pass the notification itself to the log4j Logger.
                logEntry = notification;
            }
            
            return logEntry;
        }

        /**
		 * Creates a a notification entry that is in the Delimited Text format.
		 * @param notification
		 * @return
		 */
        private String createDelimitedTextLogEntry(INotification notification) {
            
            //Create buffer to use for creating the Delimited Text log string.
            StringBuffer sb = new StringBuffer();
        
            sb.append("type=");
            sb.append(notification.getType());
            sb.append(loggerComponent.m_logTextDelimiter);
            
            //JMX Notifications provide their own source; otherwise substitute source identity name.
            if ((notification instanceof Notification)) {
                sb.append("source=");
                sb.append(((Notification)notification).getSource());
            }
            else {
                sb.append("source=");
                sb.append(notification.getSourceIdentity().getCanonicalName());
            }
            sb.append(loggerComponent.m_logTextDelimiter);
            
            sb.append("sequenceNumber=");
            sb.append(notification.getSequenceNumber());
            sb.append(loggerComponent.m_logTextDelimiter);
            
            //JMX Notifications provide user data; for all other notification types, exclude the user data.
            if ((notification instanceof Notification)) {
                sb.append("userData=");
                sb.append(((Notification)notification).getUserData());
                sb.append(loggerComponent.m_logTextDelimiter);
            }
            sb.append("timestamp=");
            sb.append(notification.getTimeStamp());
            
            //Iterate through the attributes and append their keys and values to the buffer.
            Object[] entries = notification.getAttributes().entrySet().toArray();
            Map.Entry entry;
            for (int i = 0; i < entries.length; i++) {
                sb.append(loggerComponent.m_logTextDelimiter);
                entry = (Map.Entry) entries[i];
                
                //If the current attribute's value is an Array, then we must deal with Map.Entry array and non-Map.Entry arrays separately.
                Object value = entry.getValue();
                // Object arrays are appended element by element, without any delimiter between them;
                // null values and primitive arrays are appended as single values.
                if (value instanceof Object[]) {
                    Object[] arrayValue = (Object[])value;
                    
                    //The current attribute provides an array value instead of a single value.
                    for (int j = 0; j < arrayValue.length; j++) {
                        //Map.Entry elements are appended as key-value pairs, all other elements as their value.
                        if (arrayValue[j] instanceof Map.Entry) {
                            Map.Entry arrayElementEntry = (Map.Entry)arrayValue[j];
                            sb.append(arrayElementEntry.getKey() + "=" + arrayElementEntry.getValue());
                        }
                        else {
                            sb.append(arrayValue[j]);
                        }
                    }
                } else {
                    //The current attribute does not provide an array value, so just append its key-value pair.
                    sb.append(entry.getKey() + "=" + entry.getValue());
                }
            }
        
            //Return the log entry.
            return sb.toString();
        }
        
        /**
		 * Creates a a notification entry that is in the XML format.
		 * @param notification
		 * @return
		 */
        private String createXMLLogEntry(INotification notification) {
            
            //Create buffer to use for creating the XML log string.
            StringBuffer sb = new StringBuffer();
    
            sb.append("<?xml version='1.0'?>");
            sb.append("<DomainNotification>");
            sb.append("<Type>");
            sb.append(notification.getType());
            sb.append("</Type>");        
            sb.append("<Source>");

            //JMX Notifications provide their own source; otherwise substitute source identity name.
            if ((notification instanceof Notification)) {
                sb.append(((Notification)notification).getSource());
            }
            else {
                sb.append(notification.getSourceIdentity().getCanonicalName());
            }
            sb.append("</Source>");
        
            sb.append("<SequenceNumber>");
            sb.append(notification.getSequenceNumber());
            sb.append("</SequenceNumber>");
        
            //JMX Notifications provide user data; for all other notification types, exclude the user data.
            if ((notification instanceof Notification)) {
                sb.append("<UserData>");
                sb.append(((Notification)notification).getUserData());
                sb.append("</UserData>");
            }
            sb.append("<TimeStamp>");
            sb.append(notification.getTimeStamp());
            sb.append("</TimeStamp>");
        
            //Iterate through the attributes and append their keys and values to the buffer.
            Object[] entries = notification.getAttributes().entrySet().toArray();
            sb.append("<Attributes>");
            Map.Entry entry;
            for (int i = 0; i < entries.length; i++) {
                entry = (Map.Entry) entries[i];

                //If the current attribute's value is an Array, each element gets its own Attribute tag.
                Object value = entry.getValue();
                // Each element of an Object array gets its own Attribute tag carrying the same id. Values and
                // keys are appended without XML escaping.
                if (value instanceof Object[]) {
                    Object[] arrayValue = (Object[])value;
                    
                    //The current attribute provides an array value instead of a single value.
                    for (int j = 0; j < arrayValue.length; j++) {
                        //Provide current attribute's key in the value tag.
                        sb.append("<Attribute id='" + entry.getKey() + "'>");
                        sb.append(arrayValue[j]);
                        sb.append("</Attribute>");
                    }
                } else {
                    //Provide current attribute's key in the value tag.
                    sb.append("<Attribute id='" + entry.getKey() + "'>");
                    sb.append(value);
                    sb.append("</Attribute>");
                }
            }
            sb.append("</Attributes>");
    
            sb.append("</DomainNotification>");
            
            //Return the log entry.
            return sb.toString();
        }
        
        /**
		 * Logs a metric's data.  Extracts data from metric and properly formats it before logging.
		 * @param metric
		 */
        private void logMetric(IHistoricalMetric metric) {
            
            if ((loggerComponent.m_traceMask & TRACE_LOGGER_INVOCATIONS) > 0) {
                    if ((loggerComponent.m_traceMask & TRACE_DETAIL) > 0) {
                        loggerComponent.m_context.logMessage("Logging metric with metric name: " + 
                                               metric.getMetricIdentity().getAbsoluteName() +
                                               ", value: " + 
                                               metric.getValue() + 
                                               ", source: " + 
                                               metric.getSource() +
                                               ", and timestamp: " + 
                                               metric.getCurrencyTimestamp(), 
                                               7);
                    }
                    else {
                        loggerComponent.m_context.logMessage("Logging metric...", 7);
                    }
            }
        
            Object logEntry = formatMetric(metric);
        
            //The metric source indicates the name of the log4j Logger to use.
            String metricLoggerName = LOGGER_METRIC_PREFIX + canonicalToLog4jFormat(metric.getSource());
            Logger metricLogger = Logger.getLogger(metricLoggerName);
            metricLogger.log(Level.INFO, logEntry);
    
            //Update metrics logged per minute statistic.
            updateStatistic(loggerComponent.m_metricsLoggedPerMinuteStatistic, 1);
        }
    
        /**
		 * According to the format defined by the user, a metric is formatted appropriately before it is logged.
		 * @param metric
		 */
        private Object formatMetric(IHistoricalMetric metric) {
        
            Object logEntry = null;
    
            if (loggerComponent.m_logFormat.equalsIgnoreCase(DELIMITED_TEXT_LOG_FORMAT_TYPE)) {
                logEntry = createDelimitedTextLogEntry(metric);
            }
            else if (loggerComponent.m_logFormat.equalsIgnoreCase(XML_LOG_FORMAT_TYPE)) {
                logEntry = createXMLLogEntry(metric);
            }
            else {
                //Java Object format was specified, so we can just pass the metric itself to the log4j Logger.
                logEntry = metric;
            }
            
            return logEntry;
        }
        
        /**
		 * Creates a a metric entry that is in the Delimited Text format.
		 * @param metric
		 * @return
		 */
        private Object createDelimitedTextLogEntry(IHistoricalMetric metric) {
            
            //Create buffer to use for creating the Delimited Text log string.
            StringBuffer sb = new StringBuffer();
        
            sb.append("source=");
            sb.append(metric.getSource());
            sb.append(loggerComponent.m_logTextDelimiter);
            sb.append("id=");
            sb.append(metric.getMetricIdentity().getName());
            sb.append(loggerComponent.m_logTextDelimiter);
            sb.append("value=");
            sb.append(metric.getValue());
            sb.append(loggerComponent.m_logTextDelimiter);
            sb.append("timestamp=");
            sb.append(metric.getCurrencyTimestamp());
        
            //Return the log entry.
            return sb.toString();
        }
    
        /**
		 * Creates a a metric entry that is in the XML format.
		 * @param metric
		 * @return
		 */
        private Object createXMLLogEntry(IHistoricalMetric metric) {
            
            //Create buffer to use for creating the XML log string.
            StringBuffer sb = new StringBuffer();
    
            sb.append("<?xml version='1.0'?>");
            sb.append("<DomainMetric context='" + metric.getSource() + "'>");
        
            sb.append("<Metric id='");
            sb.append(metric.getMetricIdentity().getName());
            sb.append("'>");
            sb.append(metric.getValue());
            sb.append("</Metric>");
        
            sb.append("<Timestamp>");
            sb.append(metric.getCurrencyTimestamp());
            sb.append("</Timestamp>");
    
            sb.append("</DomainMetric>");
            
            //Return the log entry.
            return sb.toString();
        }
    
        /**
		 * Converts a canonical object name format to one that uses the log4j syntax.
		 * @param canonicalName
		 * @return
		 */
        private String canonicalToLog4jFormat(String canonicalName) {
            //Obtain index of ":ID=" string within the canonical name.
            int index = canonicalName.indexOf(":ID=");

            // This assumes the source contains ":ID=". Without it, indexOf returns -1 and
            // substring throws.
            String result = canonicalName.substring(0, index);
            // The offset 4 skips the length of ":ID=".
            String componentID = canonicalName.substring(index + 4);
     
            result = result + "." + componentID;
    
            return result;
        }
        
        /**
         * Utility method that updates the specified statistic, if it exists.
		 * @param statistic
		 * @param updateValue
		 */
        private void updateStatistic(IStatistic statistic, long updateValue) {
            // The statistic is null while its metric is disabled, so nothing is counted then.
            if (statistic != null) {
                statistic.updateValue(updateValue);
            }
        }
    }

	//----------------------------
	//	Static Fields
	//----------------------------		
	//Constants defining Metrics collected by the LoggerComponent.
    //Indicates the rate at which metrics have been logged.
    public static final IMetricIdentity METRICS_LOGGED_PER_MINUTE_METRIC_ID = MetricsFactory.createMetricIdentity(new String[] { 
                                                                     "logger",
                                                                     "rate",
                                                                     "metrics" });
    //Indicates the rate at which notifications have been logged.
    public static final IMetricIdentity NOTIFICATIONS_LOGGED_PER_MINUTE_METRIC_ID = MetricsFactory.createMetricIdentity(new String[] { 
                                                                     "logger",
                                                                     "rate",
                                                                     "notifications" });
	
	//List of any supported attributes.
	private static final ArrayList ATTRIBUTE_INFOS 	= new ArrayList();

	//List of any invoke()able methods.
	private static final ArrayList OPERATION_INFOS 	= new ArrayList();
	
	//List of any notifications that are dispatched from the component.
	private static final ArrayList NOTIFICATION_INFOS = new ArrayList();

	//Instance Fields used to collect statistics metrics for this LoggerComponent.
    private IStatistic m_metricsLoggedPerMinuteStatistic;
    private IStatistic m_notificationsLoggedPerMinuteStatistic;
    
    //Instance Field set to true when LoggerComponent is configured to collect statistics; otherwise, set to false.
    private boolean m_hasEnabledMetrics = false;
	
    //Delimited Text format delimiter string used as default delimiter.
    private static final String DEFAULT_TEXT_DELIMITER = ",";
    
	//Constants defining attributes for configuration file.
	private static final String CLASSNAME_ATTR = "CLASSNAME";
    private static final String PRODUCT_INFORMATION_ATTR = "PRODUCT_INFORMATION";
	private static final String CONTROL_NUMBER_ATTR = "CONTROL_NUMBER";
	private static final String EVALUATION_MODE_ATTR = "EVALUATION_MODE";
    private static final String COLLECTIONS_MONITOR_RUNTIME_ID_ATTR = "COLLECTIONS_MONITOR_RUNTIME_ID";
    private static final String COLLECTIONS_MONITOR_POLL_INTERVAL_ATTR = "COLLECTIONS_MONITOR_POLL_INTERVAL";
    private static final String MAX_LOOKBACK_PERIOD_ATTR = "MAX_LOOKBACK_PERIOD";
    private static final String LOG4J_CONFIGURATION_FILE_PATH_ATTR = "LOG4J_CONFIGURATION_FILE_PATH";
    private static final String COMPONENT_COLLECTIONS_ATTR = "COMPONENT_COLLECTIONS";
    private static final String LOG_FORMAT_ATTR = "LOG_FORMAT";
    private static final String L0G_TEXT_DELIMITER_ATTR = "L0G_TEXT_DELIMITER";

    //Logger name prefix used for notifications; the notification type is appended in order to create the full logger name.
    private static final String LOGGER_NOTIFICATION_PREFIX = "sonicmf.notification.";
    
    //Logger name prefix used for metrics; the metric source is appended in order to create the full logger name.
    private static final String LOGGER_METRIC_PREFIX = "sonicmf.metric.";
    
    //Constants of supported log formats.
    private static final String DELIMITED_TEXT_LOG_FORMAT_TYPE = "DELIMITED TEXT";
    private static final String XML_LOG_FORMAT_TYPE = "XML";
    private static final String JAVA_OBJECT_LOG_FORMAT_TYPE = "JAVA OBJECT";

    //Text Delimiter character used for Delimited Text format if none is specified by use.
    private static final String LOG_TEXT_DELIMITER_DEFAULT = ",";

    //CollectionsMonitor polling interval, expressed in seconds; default is 30 seconds, minimum is 5 seconds.
    private static final int COLLECTIONS_MONITOR_POLL_INTERVAL_DEFAULT = 30;
    private static final int COLLECTIONS_MONITOR_POLL_INTERVAL_MIN = 5;

    //Maximum lookback period, expressed in minutes; default is 600 minutes, minimum is 0 minutes.
    private static final int MAX_LOOKBACK_PERIOD_DEFAULT = 10 * 60;
    private static final int MAX_LOOKBACK_PERIOD_MIN = 0;

    //Method name of CollectionsMonitor's getStoredMetrics operation.
    public static final String GET_STORED_METRICS_METHOD_NAME = "getStoredMetrics";
    
    //Method name of CollectionsMonitor's getStoredNotifications operation.
    public static final String GET_STORED_NOTIFICATIONS_METHOD_NAME = "getStoredNotifications";    
    
	//Constants defining attributes for configuration file.
    public static final String METRICS_ATTR = "METRICS";
	public static final String REFRESH_INTERVAL_ATTR = "REFRESH_INTERVAL";
	public static final int REFRESH_INTERVAL_DEFAULT = 20;
	public static final String COLLECTION_INTERVAL_ATTR = "COLLECTION_INTERVAL";
	public static final int COLLECTION_INTERVAL_DEFAULT = 10;

    //Maximum number of messages that can be logged while in evaluation mode.
    private static final int EVALUATION_LOGGED_MESSAGES_MAXIMUM = 100;

	//----------------------------
	//	Static Initializer
	//----------------------------
	/**
	 * Static initialization.
	 */
	static {
		//Build attributes descriptions
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"ControlNumber",
				String.class.getName(),
				"The LoggerComponent License Control Number [required in order to access Logger functionality].",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"EvaluationMode",
				Boolean.class.getName(),
				"Flag that indicates if LoggerComponent is running in evaluation-only mode [limited time use].",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"CollectionsMonitorRuntimeID",
				String.class.getName(),
				"The runtime ID of the CollectionsMonitor with which this LoggerComponent instance is associated.",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"CollectionsMonitorPollInterval",
				Integer.class.getName(),
				"The amount of time that the LoggerComponent instance will wait between attempts to poll its associated CollectionMonitor for metrics and notifications data.",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"MaxLookbackPeriod",
				Integer.class.getName(),
				"The maximum number of threads that the Agent Manager can create to poll containers for their state.",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"Log4jConfigurationFilePath",
				String.class.getName(),
				"Path to log4j configuration file.",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"LogFormat",
				String.class.getName(),
				"Format used to log data [Delimited Text, XML, or Java Object format].",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"LogTextDelimiter",
				String.class.getName(),
				"Character [or text] used to delimit log entries [applicable only when using the Delimited Text log format].",
				true,
				true,
				false));
		ATTRIBUTE_INFOS.add(
			new MBeanAttributeInfo(
				"ComponentCollections",
				String[].class.getName(),
				"IDs of Component Collections in which this LoggerComponent is interested.",
				true,
				true,
				false));

        // Build operation descriptions
        MBeanParameterInfo[] parms = new MBeanParameterInfo[1];
        parms[0] = new MBeanParameterInfo("componentCollectionID", String[].class.getName(), "The ID of a Component Collection to be added to the list of Component Collections in which the LoggerComponent is currently interested.");
		OPERATION_INFOS.add(
			new MBeanOperationInfo(
				"addComponentCollectionID",
				"Adds a Component Collection ID to the list of Component Collections in which the LoggerComponent is currently interested.",
				parms,
				Void.class.getName(),
				MBeanOperationInfo.ACTION));
        
		parms = new MBeanParameterInfo[1];
        parms[0] = new MBeanParameterInfo("componentCollectionID", String[].class.getName(), "The ID of a Component Collection to be removed from the list of Component Collections in which the LoggerComponent is currently interested.");
		OPERATION_INFOS.add(
			new MBeanOperationInfo(
				"removeComponentCollectionID",
				"Removes a Component Collection ID from the list of Component Collections in which the LoggerComponent is currently interested. A return value of \"false\" indicates that the attempt was unsuccessful [A LoggerComponent must always be configured with at least one Component Collection ID, and an attempt to remove the only remaining ID will fail].",
				parms,
				Boolean.class.getName(),
				MBeanOperationInfo.ACTION));
	}
}
