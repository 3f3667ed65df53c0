// Stand-in for the console's helpers.
package com.bradetec.ma.gui.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.Action;

public final class Helper
{
    private Helper()
    {
    }

    /** The button inside the container that was built for the action, or null. */
    public static AbstractButton getDescendentButtonWithAction(Container container, Action action)
    {
        for (Component c : container.getComponents())
        {
            if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == action)
                return (AbstractButton) c;
            if (c instanceof Container)
            {
                AbstractButton b = getDescendentButtonWithAction((Container) c, action);
                if (b != null)
                    return b;
            }
        }
        return null;
    }
}
