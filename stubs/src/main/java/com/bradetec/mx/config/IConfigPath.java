// Stand-in for the console's path to a (nested) configuration attribute.
package com.bradetec.mx.config;

public interface IConfigPath
{
    IConfigPath append(String component);

    String getLastComponent();

    String[] getComponents();
}
