// Stand-in for the schema description of a configuration type or attribute.
package com.bradetec.mx.config;

public interface IAttributeDescription
{
    /** The values that the schema allows for that attribute, or null. */
    String[] getEnumeration(IConfigPath path);
}
