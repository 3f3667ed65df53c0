// Stand-in for the runtime identity of a component.
package com.bradetec.mf.common.runtime;

public interface IComponentIdentity extends ICanonicalName
{
    /** The component's ID within its container. */
    String getComponentName();
}
