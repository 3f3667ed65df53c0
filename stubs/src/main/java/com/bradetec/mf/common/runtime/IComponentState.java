// Stand-in for the state of one component of a container.
package com.bradetec.mf.common.runtime;

public interface IComponentState
{
    IComponentIdentity getRuntimeIdentity();

    /** 1 offline, 3 online. */
    short getState();
}
