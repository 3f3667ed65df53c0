// Stand-in for the type of a configuration element, with its versions and its schema.
package com.bradetec.mx.config;

public interface IConfigType extends IAttributeDescription
{
    String getName();

    String getVersion();

    String getProductVersion();

    IAttributeDescription getAttributeDescription(IConfigPath path);
}
