// Stand-in for a configuration element as the console's configuration server loads it.
package com.bradetec.mx.config;

public interface IConfigElement
{
    String getName();
}
