// Stand-in for the console's action: its label comes from the resources by its key, and it runs the
// action it wraps.
package com.bradetec.ma.gui.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public abstract class BasicGuiAction extends AbstractAction
{
    private final Action m_next;

    public BasicGuiAction(String actionKey)
    {
        this(actionKey, null);
    }

    public BasicGuiAction(String actionKey, Action next)
    {
        putValue(NAME, ResourceManager.getString(getClass(), new Object[] { actionKey, "label" }));
        m_next = next;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (m_next != null)
            m_next.actionPerformed(e);
    }
}
