// Stand-in for a file of the directory service's file store, kept in a folder of this machine.
package com.bradetec.mx.config.util;

import java.io.File;

public class SonicFSFile
{
    private final File m_file;

    public SonicFSFile(File file)
    {
        m_file = file;
    }

    public boolean isDirectory()
    {
        return m_file.isDirectory();
    }

    public String getFullName()
    {
        return m_file.getPath();
    }

    /** The file's URL, as text that java.net.URL reads back. */
    public String toURL()
    {
        return m_file.toURI().toString();
    }
}
