// Stand-in for the console's main window type.
package com.bradetec.ma.gui.util;

import javax.swing.JFrame;

public class JMAFrame extends JFrame
{
    public JMAFrame(String title)
    {
        super(title);
    }
}
