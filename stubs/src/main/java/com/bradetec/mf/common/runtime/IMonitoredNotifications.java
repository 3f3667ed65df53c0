// Stand-in for a batch of notifications that a collections monitor hands out.
package com.bradetec.mf.common.runtime;

public interface IMonitoredNotifications
{
    INotification[] getNotifications();

    boolean hasMoreDataToRetrieve();

    long getLatestTimestamp();
}
