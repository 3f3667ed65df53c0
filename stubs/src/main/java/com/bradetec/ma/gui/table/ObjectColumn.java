// Stand-in for the console's table column of plain objects.
package com.bradetec.ma.gui.table;

import javax.swing.table.TableColumn;

public class ObjectColumn extends TableColumn
{
    public ObjectColumn(int modelIndex, String header, int width)
    {
        super(modelIndex, width);
        setHeaderValue(header);
    }
}
