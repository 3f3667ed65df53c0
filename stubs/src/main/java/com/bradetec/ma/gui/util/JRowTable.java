// Stand-in for the console's table of model rows.
package com.bradetec.ma.gui.util;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class JRowTable extends JTable
{
    public JRowTable(TableModel model)
    {
        super(model);
    }
}
