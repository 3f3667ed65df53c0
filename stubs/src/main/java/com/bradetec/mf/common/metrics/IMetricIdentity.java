// Stand-in for the framework's metric identity: a path of segments, equal by value.
package com.bradetec.mf.common.metrics;

import java.io.Serializable;

public interface IMetricIdentity extends Serializable
{
    /** The last segment. */
    String getName();

    /** All segments joined with '.'. */
    String getAbsoluteName();
}
