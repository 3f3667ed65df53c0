// Stand-in for the identity of a configuration element: its full path.
package com.bradetec.mf.common.config;

public interface IElementIdentity
{
    String getName();
}
