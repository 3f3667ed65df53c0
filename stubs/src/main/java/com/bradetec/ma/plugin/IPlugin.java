// Stand-in for the console's plug-in: what the console calls on every plug-in it shows.
package com.bradetec.ma.plugin;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.table.IContentPane;

import javax.swing.JComponent;

public interface IPlugin
{
    IPluginContext getPluginContext();

    /** The name of what the plug-in shows: a configuration path or a runtime ID. */
    String getPluginPath();

    void refresh();

    /** Runs after each refresh(). */
    void addRefreshListener(Runnable listener);

    PluginAttributes getAttributes();

    Object getModel();

    JPropSheetDialog getPropSheetDialog();

    IContentPane createPluginContentPane();

    JComponent[] getPluginMenuItems();
}
