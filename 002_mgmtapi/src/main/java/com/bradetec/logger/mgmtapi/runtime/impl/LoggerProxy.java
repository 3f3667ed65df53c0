/*
 * Exposes a remote logger component as typed Java calls by forwarding each one through a
 * JMSConnectorClient to the MBean named by an ObjectName; both are handed to AbstractProxy at
 * construction and read back as m_connector and m_objectName. Property getters call getAttribute
 * with a fixed attribute name and cast the returned Object, setters wrap the value in a JMX
 * Attribute, and operations call invoke with an argument array and a parallel array of parameter
 * type names. Every method catches any Exception and rethrows it wrapped in ProxyRuntimeException.
 * LoggerProxy declares no fields of its own.
 */
package com.bradetec.logger.mgmtapi.runtime.impl;

import com.bradetec.logger.mgmtapi.runtime.ILoggerProxy;
import com.bradetec.mf.common.metrics.IMetricIdentity;
import com.bradetec.mf.common.metrics.IMetricInfo;
import com.bradetec.mf.common.metrics.IMetricsData;
import com.bradetec.mf.jmx.client.JMSConnectorClient;
import com.bradetec.mf.mgmtapi.runtime.ProxyRuntimeException;
import com.bradetec.mf.mgmtapi.runtime.impl.AbstractProxy;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Declared final, so the mapping from interface methods to remote attribute and operation names
 * below is fixed here and cannot be overridden.
 */
public final class LoggerProxy extends AbstractProxy implements ILoggerProxy
{
   /**
    * The connector and object name go to AbstractProxy; every method below addresses its remote
    * calls with super.m_connector and super.m_objectName.
    */
   public LoggerProxy( JMSConnectorClient connector, ObjectName objectName )
   {
      super(connector,objectName);
   }


	/**
	 * Reads several attributes in one connector call instead of one getAttribute per name; the
	 * returned AttributeList is handed back without inspection.
	 */
	public AttributeList getAttributes( String[] attributes)
	{
		try
		{
			 return super.m_connector.getAttributes(super.m_objectName,attributes);
		}
		catch(Exception exp)
		{
			// Any failure is wrapped the same way, including a NullPointerException from a null
			// connector; since no method here declares a throws clause, ProxyRuntimeException must
			// be an unchecked exception.
			throw new ProxyRuntimeException(exp);
		}
	}

	/**
	 * Bulk counterpart of the individual setters: each Attribute in the list carries its own name
	 * and value, and the list the connector returns is passed back untouched.
	 */
	public AttributeList setAttributes( AttributeList attributes)
	{
		try
		{
			 return super.m_connector.setAttributes(super.m_objectName,attributes);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getClassname()
	{
		try
		{
			 // The cast sits inside the try, so if the remote side returns a non-String, the
			 // ClassCastException is caught and rethrown as ProxyRuntimeException too; a null
			 // result casts to null and is returned as is.
			 return (String)super.m_connector.getAttribute(super.m_objectName, "Classname");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getClasspath()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "Classpath");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getCollectionsMonitorPollInterval()
	{
		try
		{
			 // Attribute names are literal strings and must match the remote MBean's names
			 // exactly, including case, as in "CollectionsMonitorPollInterval"; a misspelling
			 // shows up only at run time, as a wrapped exception.
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "CollectionsMonitorPollInterval");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setCollectionsMonitorPollInterval(Integer value)
	{
		try
		{
			 // Setters build a javax.management.Attribute that pairs the name with the value; a
			 // null value is not rejected here and is sent to the connector as it is.
			 Attribute attribute = new Attribute("CollectionsMonitorPollInterval", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getCollectionsMonitorRuntimeID()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "CollectionsMonitorRuntimeID");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setCollectionsMonitorRuntimeID(String value)
	{
		try
		{
			 Attribute attribute = new Attribute("CollectionsMonitorRuntimeID", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String[] getComponentCollections()
	{
		try
		{
			 // The cast to String[] needs the remote value to be an actual String array; an
			 // Object[] that merely holds strings fails the cast and is wrapped like any other
			 // error.
			 return (String[])super.m_connector.getAttribute(super.m_objectName, "ComponentCollections");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setComponentCollections(String[] value)
	{
		try
		{
			 // The whole array becomes the attribute value; single IDs can instead go through
			 // addComponentCollectionID and removeComponentCollectionID, which use invoke rather
			 // than setAttribute.
			 Attribute attribute = new Attribute("ComponentCollections", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getConfigID()
	{
		try
		{
			 // ILoggerProxy declares no setConfigID, so this proxy offers ConfigID for reading
			 // only.
			 return (String)super.m_connector.getAttribute(super.m_objectName, "ConfigID");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getControlNumber()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "ControlNumber");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setControlNumber(String value)
	{
		try
		{
			 Attribute attribute = new Attribute("ControlNumber", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Boolean getEvaluationMode()
	{
		try
		{
			 return (Boolean)super.m_connector.getAttribute(super.m_objectName, "EvaluationMode");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setEvaluationMode(Boolean value)
	{
		try
		{
			 Attribute attribute = new Attribute("EvaluationMode", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getLastError()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "LastError");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getLastErrorLevel()
	{
		try
		{
			 // The level and its text form come from two separate getAttribute calls; requesting
			 // both names through getAttributes makes a single connector call instead of two.
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "LastErrorLevel");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getLastErrorLevelString()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "LastErrorLevelString");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getLog4jConfigurationFilePath()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "Log4jConfigurationFilePath");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setLog4jConfigurationFilePath(String value)
	{
		try
		{
			 Attribute attribute = new Attribute("Log4jConfigurationFilePath", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getLogFormat()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "LogFormat");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setLogFormat(String value)
	{
		try
		{
			 Attribute attribute = new Attribute("LogFormat", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getLogTextDelimiter()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "LogTextDelimiter");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setLogTextDelimiter(String value)
	{
		try
		{
			 Attribute attribute = new Attribute("LogTextDelimiter", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getMaxLookbackPeriod()
	{
		try
		{
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "MaxLookbackPeriod");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setMaxLookbackPeriod(Integer value)
	{
		try
		{
			 Attribute attribute = new Attribute("MaxLookbackPeriod", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getMetricsCollectionInterval()
	{
		try
		{
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "MetricsCollectionInterval");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setMetricsCollectionInterval(Integer value)
	{
		try
		{
			 Attribute attribute = new Attribute("MetricsCollectionInterval", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getMetricsRefreshInterval()
	{
		try
		{
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "MetricsRefreshInterval");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setMetricsRefreshInterval(Integer value)
	{
		try
		{
			 Attribute attribute = new Attribute("MetricsRefreshInterval", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getReleaseVersion()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "ReleaseVersion");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Short getState()
	{
		try
		{
			 // State arrives as a Short, so the remote attribute must be a java.lang.Short; an
			 // Integer there would fail the cast and be wrapped. getStateString reads the text
			 // form in a separate call.
			 return (Short)super.m_connector.getAttribute(super.m_objectName, "State");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getStateString()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "StateString");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Integer getTraceMask()
	{
		try
		{
			 return (Integer)super.m_connector.getAttribute(super.m_objectName, "TraceMask");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void setTraceMask(Integer value)
	{
		try
		{
			 Attribute attribute = new Attribute("TraceMask", value);
			 super.m_connector.setAttribute(super.m_objectName, attribute);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public String getTraceMaskValues()
	{
		try
		{
			 return (String)super.m_connector.getAttribute(super.m_objectName, "TraceMaskValues");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Long getUptime()
	{
		try
		{
			 // The return type is a boxed Long, so a null from the remote side is returned as null
			 // rather than unboxed.
			 return (Long)super.m_connector.getAttribute(super.m_objectName, "Uptime");
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void addComponentCollectionID(String[] componentIDs)
	{
		try
		{
            // invoke needs the argument values and, in the same positions, the parameter types by
            // name; "[Ljava.lang.String;" is the JVM name of String[], so the whole array travels
            // as one argument rather than being spread over several.
            Object[] params = new Object[] { componentIDs }; 
            String[] signature = new String[] { "[Ljava.lang.String;" };  

			// The operation name and signature together select the remote operation, so both must
			// match its declaration; the value invoke returns is discarded here.
			super.m_connector.invoke(super.m_objectName, "addComponentCollectionID", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void clearError()
	{
		try
		{
            // No-argument operations pass empty arrays, not null, for both the parameters and the
            // signature.
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			super.m_connector.invoke(super.m_objectName, "clearError", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void disableMetrics(IMetricIdentity[] metricIDs)
	{
		try
		{
            Object[] params = new Object[] { metricIDs }; 
            // The signature names IMetricIdentity[] in its JVM array form, so a call such as new
            // IMetricIdentity[]{LOGGER_METRICS_LOGGEDPERMINUTE_METRIC_ID} arrives as a single
            // argument.
            String[] signature = new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" };  

			super.m_connector.invoke(super.m_objectName, "disableMetrics", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void enableMetrics(IMetricIdentity[] metricIDs)
	{
		try
		{
            Object[] params = new Object[] { metricIDs }; 
            String[] signature = new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" };  

			// Same argument layout as disableMetrics; only the operation name differs.
			super.m_connector.invoke(super.m_objectName, "enableMetrics", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public IMetricIdentity[] getActiveMetrics(IMetricIdentity[] metricIDs)
	{
		try
		{
            Object[] params = new Object[] { metricIDs }; 
            String[] signature = new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" };  

			// The untyped result of invoke is cast to IMetricIdentity[]: a null result passes the
			// cast and is returned, while any other array type fails and is wrapped.
			return (IMetricIdentity[]) super.m_connector.invoke(super.m_objectName, "getActiveMetrics", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public IMetricIdentity[] getEnabledMetrics(IMetricIdentity[] metricIDs)
	{
		try
		{
            Object[] params = new Object[] { metricIDs }; 
            String[] signature = new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;" };  

			// Same shape as getActiveMetrics, differing only in the remote operation name.
			return (IMetricIdentity[]) super.m_connector.invoke(super.m_objectName, "getEnabledMetrics", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public IMetricsData getMetricsData(IMetricIdentity[] metricIDs, Boolean getCounters)
	{
		try
		{
            // Two arguments, so each array has two entries in the same order, metricIDs first and
            // getCounters second; the signature names java.lang.Boolean, the wrapper class, to
            // match the boxed parameter type.
            Object[] params = new Object[] { metricIDs, getCounters }; 
            String[] signature = new String[] { "[Lcom.bradetec.mf.common.metrics.IMetricIdentity;", "java.lang.Boolean" };  

			// A result that is not an IMetricsData fails the cast inside the try and reaches the
			// caller as ProxyRuntimeException.
			return (IMetricsData) super.m_connector.invoke(super.m_objectName, "getMetricsData", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public IMetricInfo[] getMetricsInfo()
	{
		try
		{
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			// The result is cast to IMetricInfo[]; the empty argument arrays mean the remote
			// operation must be declared with no parameters.
			return (IMetricInfo[]) super.m_connector.invoke(super.m_objectName, "getMetricsInfo", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void reload()
	{
		try
		{
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			super.m_connector.invoke(super.m_objectName, "reload", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public Boolean removeComponentCollectionID(String[] componentIDs)
	{
		try
		{
            Object[] params = new Object[] { componentIDs }; 
            String[] signature = new String[] { "[Ljava.lang.String;" };  

			// Unlike addComponentCollectionID, this operation returns a value, cast to Boolean; a
			// null reply is returned as null, so callers that unbox it must check for null first.
			return (Boolean) super.m_connector.invoke(super.m_objectName, "removeComponentCollectionID", params, signature);
		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void resetMetrics()
	{
		try
		{
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			super.m_connector.invoke(super.m_objectName, "resetMetrics", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void start()
	{
		try
		{
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			// invoke's result is ignored, so a return from start tells the caller only that no
			// exception occurred; stop below works the same way.
			super.m_connector.invoke(super.m_objectName, "start", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}


	public void stop()
	{
		try
		{
            Object[] params = new Object[0]; 
            String[] signature = new String[0];  

			super.m_connector.invoke(super.m_objectName, "stop", params, signature);

		}
		catch(Exception exp)
		{
			throw new ProxyRuntimeException(exp);
		}
	}
	
	public void addNotificationListener(
			NotificationListener listener, NotificationFilter filter, Object handback)
		{
        try
        {
        	// Registration goes through the connector against this proxy's object name; filter and
        	// handback are passed on as given, and the handback is the object handed back to
        	// NotificationListener.handleNotification with each notification.
        	super.m_connector.addNotificationListener(super.m_objectName, listener, filter, handback);
        }
        catch( Exception exp )
        {
            throw new ProxyRuntimeException(exp);
        }

	
}

    public void removeNotificationListener( NotificationListener listener)
    {
       try
       {
          // Removal takes only the listener, so the filter and handback given when adding play no
          // part in choosing what is removed here.
          super.m_connector.removeNotificationListener(super.m_objectName, listener);
       }
       catch( Exception exp )
       {
          throw new ProxyRuntimeException(exp);
       }

    }

	
}
