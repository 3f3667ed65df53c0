// Stand-in for a nested attribute map of a configuration bean.
package com.bradetec.mx.config;

import java.util.Set;

public interface IAttributeMap
{
    Object getAttribute(String name);

    void put(String name, Object value);

    void removeAttribute(String name);

    boolean isEmpty();

    Set keySet();
}
