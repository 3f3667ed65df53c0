// Stand-in for the console's table, with its label cell renderer.
package com.bradetec.ma.gui.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ExtendedJTable extends JTable
{
    public static class ExtendedTableCellRenderer extends DefaultTableCellRenderer
    {
        /** Starts every cell from the table's colours, whatever an earlier cell set. */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            setBackground(null);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }
}
