// Stand-in for the console's table column of configuration beans.
package com.bradetec.ma.gui.table;

import javax.swing.table.TableColumn;

public class ConfigBeanTableColumn extends TableColumn
{
    public ConfigBeanTableColumn(int modelIndex, String header, int width)
    {
        super(modelIndex, width);
        setHeaderValue(header);
    }
}
