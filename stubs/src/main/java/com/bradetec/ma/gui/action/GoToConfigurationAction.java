// Stand-in for the console's Go To action: it runs the action it wraps, under that action's label.
package com.bradetec.ma.gui.action;

import com.bradetec.ma.plugin.IConfigPlugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class GoToConfigurationAction extends AbstractAction
{
    private final Action m_wrapped;

    public GoToConfigurationAction(IConfigPlugin plugin, Action wrapped)
    {
        super((String) wrapped.getValue(NAME));
        m_wrapped = wrapped;
    }

    public void actionPerformed(ActionEvent e)
    {
        m_wrapped.actionPerformed(e);
    }
}
