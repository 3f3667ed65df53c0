// Stand-in for the framework's canonical name of a component.
package com.bradetec.mf.common.runtime;

public interface ICanonicalName
{
    String getCanonicalName();
}
