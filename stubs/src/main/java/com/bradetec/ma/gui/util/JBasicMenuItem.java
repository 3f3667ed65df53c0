// Stand-in for the console's menu item.
package com.bradetec.ma.gui.util;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class JBasicMenuItem extends JMenuItem
{
    public JBasicMenuItem(Action action)
    {
        super(action);
    }
}
