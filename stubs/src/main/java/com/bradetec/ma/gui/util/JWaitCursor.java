// Stand-in for the console's wait cursor, shown until released.
package com.bradetec.ma.gui.util;

import java.awt.Component;
import java.awt.Cursor;

public class JWaitCursor
{
    private final Component m_component;

    public JWaitCursor(Component component)
    {
        m_component = component;
        component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void release()
    {
        m_component.setCursor(null);
    }
}
