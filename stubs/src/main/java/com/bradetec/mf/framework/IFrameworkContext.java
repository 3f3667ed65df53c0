// Stand-in for the framework's side of a component context: operations on other managed objects.
package com.bradetec.mf.framework;

import com.bradetec.mf.common.IComponentContext;

public interface IFrameworkContext extends IComponentContext
{
    /** Calls an operation of the managed object with that runtime ID; "getMBeanInfo" answers its MBeanInfo. */
    Object invoke(String runtimeId, String operation, Object[] params, String[] signature, boolean operationAccess, long timeout) throws Exception;
}
