// Stand-in for a changed configuration element.
package com.bradetec.mf.common.config;

public interface IDeltaElement extends IElement
{
    IDeltaAttributeSet getDeltaAttributes();
}
