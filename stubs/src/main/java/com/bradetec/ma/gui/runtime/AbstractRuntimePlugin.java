// Stand-in for the console's runtime plug-in helpers.
package com.bradetec.ma.gui.runtime;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

public abstract class AbstractRuntimePlugin
{
    /** Calls an operation of a managed object. */
    public static Object invokeAction(MBeanServerConnection connection, ObjectName name, String operation, Object[] args, String[] signature,
                                      long timeoutMillis, ClassLoader loader) throws Exception
    {
        return connection.invoke(name, operation, args, signature);
    }
}
