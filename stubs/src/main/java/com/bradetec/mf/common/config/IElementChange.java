// Stand-in for the change that the container hands a component when its element is stored.
package com.bradetec.mf.common.config;

public interface IElementChange
{
    IElement getElement();

    /** 1 when the element was modified. */
    short getChangeType();
}
