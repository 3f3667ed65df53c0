// Stand-in for the container's view of a configuration element.
package com.bradetec.mf.common.config;

public interface IElement
{
    IElementIdentity getIdentity();

    IAttributeSet getAttributes();
}
