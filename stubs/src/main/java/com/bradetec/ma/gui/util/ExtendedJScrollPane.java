// Stand-in for the console's scroll pane.
package com.bradetec.ma.gui.util;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ExtendedJScrollPane extends JScrollPane
{
    public ExtendedJScrollPane(Component view)
    {
        super(view);
    }
}
