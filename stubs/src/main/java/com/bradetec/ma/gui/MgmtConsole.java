// Stand-in for the management console: a plain window with a tab for each plug-in it is given (its
// content pane, its menu items and a Properties item that opens its property sheet), a line that
// shows the configuration the workspace goes to, and real message and confirmation dialogs.
package com.bradetec.ma.gui;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.table.ConfigBeanTableContentPane;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.plugin.IPlugin;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import standin.Store;

public class MgmtConsole extends JMAFrame
{
    private static MgmtConsole s_console;

    private final JTabbedPane m_tabs = new JTabbedPane();
    private final JLabel m_status = new JLabel(" ");
    /** The text of the last message shown. */
    public volatile String lastMessage;

    private MgmtConsole()
    {
        super("Management Console");
        getContentPane().add(m_tabs, BorderLayout.CENTER);
        getContentPane().add(m_status, BorderLayout.SOUTH);
        setSize(900, 500);
    }

    public static synchronized MgmtConsole getMgmtConsole()
    {
        if (s_console == null)
            s_console = new MgmtConsole();
        return s_console;
    }

    public static void displayMessage(int level, String message, Throwable e, boolean modal)
    {
        getMgmtConsole().notifyMessage(level, message, e, modal);
    }

    public void notifyMessage(int level, String message, Throwable e, boolean modal)
    {
        lastMessage = message;
        JOptionPane.showMessageDialog(this, e == null ? message : message + "\n" + e, "Message",
            level >= 4 ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
    }

    public int showConfirmDialog(String message, String title, int messageType, int optionType)
    {
        return JOptionPane.showConfirmDialog(this, message, title, optionType, messageType);
    }

    /** Adds a tab for the plug-in: its content pane under a menu of its actions. */
    public IContentPane showPlugin(IPlugin plugin, String title)
    {
        IContentPane pane = plugin.createPluginContentPane();
        pane.reload();
        JMenu menu = new JMenu("Actions");
        for (JComponent item : plugin.getPluginMenuItems())
            menu.add(item);
        for (int menuId = 4; menuId <= 5 && pane instanceof ConfigBeanTableContentPane; menuId++)
        {
            JComponent[] items = ((ConfigBeanTableContentPane) pane).getMenuItems(menuId);
            for (int i = 0; items != null && i < items.length; i++)
                menu.add(items[i]);
        }
        JMenuItem properties = new JMenuItem("Properties...");
        properties.addActionListener(e -> openProperties(plugin));
        menu.add(properties);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        JPanel tab = new JPanel(new BorderLayout());
        tab.add(bar, BorderLayout.NORTH);
        tab.add((Component) pane, BorderLayout.CENTER);
        m_tabs.addTab(title, tab);
        return pane;
    }

    /** Opens the plug-in's property sheet over its model. */
    public JPropSheetDialog openProperties(IPlugin plugin)
    {
        JPropSheetDialog dialog = plugin.getPropSheetDialog();
        try
        {
            dialog.editInstance(plugin, plugin.getModel(), false);
            dialog.setVisible(true);
        }
        catch (Exception e)
        {
            displayMessage(4, "Cannot open the property sheet", e, true);
        }
        return dialog;
    }

    /** The workspace's configuration view: shows the element's name and attributes. */
    public void showConfiguration(String name)
    {
        m_status.setText("Configuration " + name + ": " + Store.get().load(name).attributes);
    }

    public String getStatus()
    {
        return m_status.getText();
    }
}
