// Stand-in for the console's property sheet: a modal dialog over a plug-in and a model, with tabs,
// fields bound to the model by aspect, and OK (close command 0) and Cancel.
package com.bradetec.ma.gui.propsheets;

import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.ResourceManager;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import modelobjects.framework.ModelEditMediator;
import modelobjects.framework.ViewAspectAdapter;
import modelobjects.framework.ViewValueConverter;
import modelobjects.framework.model.ModelAspectId;

import standin.Adapters;

public abstract class JPropSheetDialog extends JDialog
{
    private final String m_titleKey;
    private final ModelEditMediator m_mediator = new ModelEditMediator();
    private final JTabbedPane m_tabs = new JTabbedPane();
    private IPlugin m_plugin;
    private Object m_model;
    private int m_closeCommand = 1;

    private final Action m_okAction = new AbstractAction(ResourceManager.getString(JPropSheetDialog.class, new Object[] { "dialog.ok", "label" }))
    {
        public void actionPerformed(ActionEvent e)
        {
            if (JPropSheetDialog.this.accept())
                close(0);
        }
    };

    private final Action m_cancelAction = new AbstractAction(ResourceManager.getString(JPropSheetDialog.class, new Object[] { "dialog.cancel", "label" }))
    {
        public void actionPerformed(ActionEvent e)
        {
            close(1);
        }
    };

    public JPropSheetDialog(JMAFrame owner, String titleKey, Class modelClass)
    {
        super(owner, true);
        m_titleKey = titleKey;
    }

    /** Shows the model of the plug-in: builds the form, shows the model's values and the buttons. */
    public void editInstance(IPlugin plugin, Object model, boolean isNew) throws Exception
    {
        m_plugin = plugin;
        m_model = model;
        setTitle(ResourceManager.getString(getClass(), new Object[] { m_titleKey, "title" }));
        initUI();
        initForm();
        for (ViewAspectAdapter adapter : m_mediator.getAdapters())
            m_mediator.setValue(adapter.getModelAspectId(), modelValue(adapter.getModelAspectId()));
        JPanel buttons = new JPanel();
        for (Action action : getButtonActions())
            buttons.add(new JButton(action));
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    public void initUI() throws Exception
    {
    }

    public void initForm() throws Exception
    {
    }

    protected void maCleanup()
    {
    }

    public Action[] getButtonActions()
    {
        return new Action[] { m_okAction, m_cancelAction };
    }

    /** The model's value of an aspect, shown when the form opens. */
    protected Object modelValue(ModelAspectId id)
    {
        return null;
    }

    /** Runs when OK is pressed; false keeps the dialog open. */
    protected boolean accept()
    {
        return true;
    }

    private void close(int command)
    {
        m_closeCommand = command;
        maCleanup();
        setVisible(false);
    }

    public void addTabPanel(String title, JComponent panel)
    {
        if (m_tabs.getParent() == null)
            getContentPane().add(m_tabs, BorderLayout.CENTER);
        m_tabs.addTab(title, panel);
    }

    /** An adapter between the aspect and a text field, combo box or check box. */
    protected ViewAspectAdapter bind(ModelAspectId id, JComponent view, ViewValueConverter converter)
    {
        return Adapters.create(id, view, converter, m_mediator);
    }

    public ModelEditMediator getMediator()
    {
        return m_mediator;
    }

    public String getTitleKey()
    {
        return m_titleKey;
    }

    public Object getModel()
    {
        return m_model;
    }

    public IPlugin getPlugin()
    {
        return m_plugin;
    }

    public IPluginContext getPluginContext()
    {
        return m_plugin.getPluginContext();
    }

    public int getCloseCommand()
    {
        return m_closeCommand;
    }

    public Action getDefaultOKAction()
    {
        return m_okAction;
    }

    public Action getDefaultCancelAction()
    {
        return m_cancelAction;
    }
}
