// Stand-in for the console's Resources tab of a configuration: the classpath.
package com.bradetec.ma.gui.config;

import com.bradetec.ma.gui.config.propsheets.JConfigTabbedDialog;
import com.bradetec.ma.gui.util.JPartitionPanel;
import com.bradetec.mx.config.ConfigFactory;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class JClassesPanel extends JPanel
{
    private final JTextField m_classpath = new JTextField(30);

    public JClassesPanel(String title)
    {
        super(new BorderLayout());
    }

    public void initUI(JConfigTabbedDialog dialog) throws Exception
    {
        JPartitionPanel panel = new JPartitionPanel("");
        panel.addRow(dialog.getResourceLabel(ConfigFactory.createConfigPath("CLASSPATH")), m_classpath);
        add(panel, BorderLayout.NORTH);
    }

    public void initForm(JConfigTabbedDialog dialog) throws Exception
    {
        dialog.createJTextFieldAdapter(ConfigFactory.createConfigPath("CLASSPATH"), m_classpath, null);
    }
}
