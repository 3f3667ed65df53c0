// Stand-in for the console's table model whose rows are models.
package com.bradetec.ma.gui.table;

public interface IModelTableModel
{
    Object getRowModel(int row);
}
