/*
 * Collects log4j events in one static list so tests can count and inspect what the logger
 * produced. All reads, writes and clears take the class lock, and readers get a copy, so a test
 * can iterate or filter it while the logging thread keeps appending.
 */
package com.bradetec.mf.framework.logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/** A log4j appender that keeps what it is given, for the tests to read. */
public class RecordingAppender extends AppenderSkeleton
{
    /**
     * Shared by every instance, so every appender built from a configuration file writes to the
     * same list.
     */
    private static final List<LoggingEvent> EVENTS = new ArrayList<LoggingEvent>();

    public static synchronized List<LoggingEvent> events()
    {
        return new ArrayList<LoggingEvent>(EVENTS);
    }

    public static synchronized void clear()
    {
        EVENTS.clear();
    }

    protected void append(LoggingEvent event)
    {
        // Locks the class, the same lock the static synchronized methods use.
        synchronized (RecordingAppender.class)
        {
            EVENTS.add(event);
        }
    }

    public void close()
    {
    }

    /**
     * Answers false, so a configuration needs no layout for this appender.
     */
    public boolean requiresLayout()
    {
        return false;
    }
}
