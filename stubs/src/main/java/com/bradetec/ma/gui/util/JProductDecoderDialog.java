// Stand-in for the console's product decoder dialog: it shows what the decoder read and lets the
// user choose the evaluation mode.
package com.bradetec.ma.gui.util;

import com.bradetec.mf.common.license.ProductDecoder;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JProductDecoderDialog extends JDialog
{
    private final JCheckBox m_eval = new JCheckBox("Evaluation mode");
    private int m_closeCommand = 1;

    public JProductDecoderDialog(Window owner, ProductDecoder decoder, Boolean evalMode)
    {
        super(owner, "Product", ModalityType.APPLICATION_MODAL);
        m_eval.setSelected(Boolean.TRUE.equals(evalMode));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> { m_closeCommand = 0; setVisible(false); });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JLabel("Product code " + decoder.getProductCode()), BorderLayout.NORTH);
        getContentPane().add(m_eval, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public int getCloseCommand()
    {
        return m_closeCommand;
    }

    public boolean isEvalMode()
    {
        return m_eval.isSelected();
    }
}
