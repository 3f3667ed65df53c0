// Stand-in for the framework's description of a metric.
package com.bradetec.mf.common.metrics;

import java.io.Serializable;

public interface IMetricInfo extends Serializable
{
}
