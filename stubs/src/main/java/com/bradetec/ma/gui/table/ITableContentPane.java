// Stand-in for the console's content pane that is a table.
package com.bradetec.ma.gui.table;

public interface ITableContentPane extends IContentPane
{
    /** The model of the selected row, or null. */
    Object getSelectedItem();
}
