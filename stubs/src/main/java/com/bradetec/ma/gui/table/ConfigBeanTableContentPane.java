// Stand-in for the console's table of the entries of a configuration map, one ConfigBeanModel a row.
package com.bradetec.ma.gui.table;

import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.ma.plugin.IPlugin;

import java.util.List;

import javax.swing.JComponent;

import standin.TablePane;

public abstract class ConfigBeanTableContentPane extends TablePane implements ITableContentPane
{
    public ConfigBeanTableContentPane(IPlugin plugin)
    {
        super(plugin);
    }

    protected abstract ConfigBeanModel getRowModel(IPlugin plugin);

    protected List<?> rows()
    {
        return getRowModel(getPlugin()).getRows();
    }

    /** Each row shows the entry's key. */
    protected Object cell(Object row)
    {
        return ((ConfigBeanModel) row).getViewName();
    }

    public Object getSelectedItem()
    {
        int row = getTable().getSelectedRow();
        return row < 0 ? null : ((IModelTableModel) getTable().getModel()).getRowModel(row);
    }

    /** The items of a menu of the pane; none. */
    public JComponent[] getMenuItems(int menuId)
    {
        return null;
    }
}
