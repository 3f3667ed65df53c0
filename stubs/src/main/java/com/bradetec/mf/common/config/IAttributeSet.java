// Stand-in for the attributes of a configuration element, nested sets included.
package com.bradetec.mf.common.config;

import java.util.Map;

public interface IAttributeSet
{
    Object getAttribute(String name);

    Map getAttributes();
}
