// Stand-in for the console's configuration server over the directory-service stand-in.
package com.bradetec.mx.config;

import java.util.Set;

public interface IConfigServer
{
    IConfigElement loadConfigElement(String logicalName) throws Exception;

    void storeConfigElement(IConfigElement element) throws Exception;

    void commit() throws Exception;

    /** One HashMap per child of the folder: _FOLDER_NAME for a folder; _ELEMENT_IDENTITY, TYPE and TEMPLATE_TYPE for an element. */
    Set list(String folderPath) throws Exception;
}
