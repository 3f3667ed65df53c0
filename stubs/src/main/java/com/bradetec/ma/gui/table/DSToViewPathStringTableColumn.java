// Stand-in for the console's column of directory-service paths shown as view paths; the two are the
// same here.
package com.bradetec.ma.gui.table;

public class DSToViewPathStringTableColumn
{
    public static String formatPath(String dsName)
    {
        return dsName;
    }
}
