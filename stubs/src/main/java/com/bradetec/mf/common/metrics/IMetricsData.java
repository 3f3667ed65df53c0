// Stand-in for the framework's metric values, as the metrics operations return them.
package com.bradetec.mf.common.metrics;

import java.io.Serializable;

public interface IMetricsData extends Serializable
{
}
