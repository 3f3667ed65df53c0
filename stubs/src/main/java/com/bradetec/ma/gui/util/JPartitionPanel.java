// Stand-in for the console's form panel: an optional titled border and rows of a label, fields and
// a unit.
package com.bradetec.ma.gui.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JPartitionPanel extends JPanel
{
    private int m_rows;

    /** vertical: children added with add() stack from top to bottom. */
    public JPartitionPanel(boolean vertical, String layout, String title)
    {
        if (vertical)
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        else
            setLayout(new GridBagLayout());
        if (title != null && title.length() > 0)
            setBorder(BorderFactory.createTitledBorder(title));
    }

    public JPartitionPanel(String title)
    {
        this(false, null, title);
    }

    public void addRow(String label, JComponent field)
    {
        addRow(label, new JComponent[] { field });
    }

    public void addRow(String label, JComponent field, String unit)
    {
        addRow(label, new JComponent[] { field, new JLabel(unit) });
    }

    public void addRow(String label, JComponent[] fields)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = m_rows++;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        add(new JLabel(label == null ? "" : label), c);
        for (int i = 0; i < fields.length; i++)
        {
            c.gridx = i + 1;
            c.weightx = i == 0 ? 1 : 0;
            add(fields[i], c);
        }
    }

    public Component add(Component component)
    {
        if (getLayout() instanceof GridBagLayout)
        {
            GridBagConstraints c = new GridBagConstraints();
            c.gridy = m_rows++;
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            add(component, c);
            return component;
        }
        return super.add(component);
    }

    /** The components side by side. */
    public static JComponent merge(String layout, boolean vertical, int a, int b, int c, JComponent[] components)
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, vertical ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
        for (JComponent component : components)
            panel.add(component);
        return panel;
    }

    public static JComponent wrap(JPanel panel)
    {
        JPanel wrapper = new JPanel(new java.awt.BorderLayout());
        wrapper.add(panel, java.awt.BorderLayout.NORTH);
        return wrapper;
    }
}
