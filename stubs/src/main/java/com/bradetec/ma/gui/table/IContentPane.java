// Stand-in for the console's content pane of a plug-in.
package com.bradetec.ma.gui.table;

public interface IContentPane
{
    /** Builds the rows again from the plug-in's model. */
    void reload();
}
