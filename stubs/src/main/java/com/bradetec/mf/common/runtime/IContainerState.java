// Stand-in for the state of a container as its agent reports it.
package com.bradetec.mf.common.runtime;

public interface IContainerState
{
    IComponentState[] getComponentStates();
}
