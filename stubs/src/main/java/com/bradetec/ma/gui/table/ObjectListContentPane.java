// Stand-in for the console's table of a plug-in's objects, one a row.
package com.bradetec.ma.gui.table;

import com.bradetec.ma.plugin.IPlugin;

import java.util.List;

import standin.TablePane;

public abstract class ObjectListContentPane extends TablePane implements IContentPane
{
    public ObjectListContentPane(IPlugin plugin)
    {
        super(plugin);
    }

    protected abstract List getRowModel(IPlugin plugin);

    protected List<?> rows()
    {
        return getRowModel(getPlugin());
    }

    protected Object cell(Object row)
    {
        return row;
    }
}
