// Stand-in for a configuration element with typed attributes, as the console sees it; references to
// other elements come back as beans, nested maps as IAttributeMap, lists as IAttributeList.
package com.bradetec.mx.config;

public interface IConfigBean extends IConfigElement
{
    Object getAttribute(String name);

    Object getAttribute(IConfigPath path);

    /** Sets a (nested) attribute; a bean value is stored as a reference to it. */
    void setAttribute(IConfigPath path, Object value);

    IConfigType getConfigType();

    IConfigServer getConfigServer();
}
