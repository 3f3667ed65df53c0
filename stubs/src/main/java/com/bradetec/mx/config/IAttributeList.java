// Stand-in for a list attribute of a configuration bean.
package com.bradetec.mx.config;

public interface IAttributeList
{
    boolean contains(Object value);
}
