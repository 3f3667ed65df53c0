// Stand-in for a notification that a component sent and a collections monitor stored.
package standin;

import com.bradetec.mf.common.runtime.IComponentIdentity;
import com.bradetec.mf.common.runtime.INotification;

import java.util.Map;

public final class StoredNotification implements INotification
{
    private final String m_type;
    private final String m_eventName;
    private final int m_severity;
    private final long m_sequenceNumber;
    private final IComponentIdentity m_source;
    private final String m_sourceHost;
    private final long m_timestamp;
    private final Map m_attributes;

    public StoredNotification(String type, int severity, long sequenceNumber, String sourceRuntimeId, String sourceHost, long timestamp, Map attributes)
    {
        m_type = type;
        m_eventName = type.substring(type.lastIndexOf('.') + 1);
        m_severity = severity;
        m_sequenceNumber = sequenceNumber;
        m_source = new Identity(sourceRuntimeId);
        m_sourceHost = sourceHost;
        m_timestamp = timestamp;
        m_attributes = attributes;
    }

    public String getType() { return m_type; }

    public String getEventName() { return m_eventName; }

    public int getSeverity() { return m_severity; }

    public long getSequenceNumber() { return m_sequenceNumber; }

    public IComponentIdentity getSourceIdentity() { return m_source; }

    public String getSourceHost() { return m_sourceHost; }

    public long getTimeStamp() { return m_timestamp; }

    public Map getAttributes() { return m_attributes; }

    public String toString()
    {
        return "StoredNotification[" + m_type + " from " + m_source + " #" + m_sequenceNumber + " @" + m_timestamp + "]";
    }
}
