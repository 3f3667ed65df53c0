// Stand-in for a notification that a collections monitor stored.
package com.bradetec.mf.common.runtime;

import java.util.Map;

public interface INotification
{
    String getType();

    String getEventName();

    /** 1 error, 2 warning, other values information. */
    int getSeverity();

    long getSequenceNumber();

    IComponentIdentity getSourceIdentity();

    String getSourceHost();

    long getTimeStamp();

    Map getAttributes();
}
