// Stand-in for the console's browse button.
package com.bradetec.ma.gui.util;

import javax.swing.Action;
import javax.swing.JButton;

public class JBrowseButton extends JButton
{
    public JBrowseButton(Action action)
    {
        super(action);
    }
}
