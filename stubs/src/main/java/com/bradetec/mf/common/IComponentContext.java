// Stand-in for the context that the container hands a component.
package com.bradetec.mf.common;

import com.bradetec.mf.common.config.IElement;
import com.bradetec.mf.common.metrics.IMetricInfo;
import com.bradetec.mf.common.metrics.manager.IMetricsRegistrar;
import com.bradetec.mf.common.runtime.ICanonicalName;

public interface IComponentContext
{
    ICanonicalName getComponentName();

    /** The component's own configuration element. */
    IElement getConfiguration(boolean cache);

    IElement getConfiguration(String elementName, boolean cache);

    IMetricsRegistrar initMetricsManagement(IMetricInfo[] infos);

    void logMessage(String message, int level);

    void logMessage(String message, Throwable e, int level);

    void registerErrorCondition(String message, int level);
}
