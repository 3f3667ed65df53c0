/*
 * Checks the logger's runtime plug-in, plugins()[0], against the logger that LoggerExample.setUp
 * deploys. It covers the runtime root factory's logger attributes, the content pane listing the
 * running logger's collections, and the property sheet showing the logger's attributes read-only.
 * The values come from the live component, so a change made on the platform MBean server shows
 * after plugin.refresh(). tearDown disposes every showing window except the console and shuts the
 * container down.
 */
package com.bradetec.logger.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradetec.logger.gui.runtime.LoggerPlugin;
import com.bradetec.logger.gui.runtime.LoggerPropertySheet;
import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.table.ObjectListContentPane;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginFactory;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Container;

public class RuntimePluginTest
{
    private Container container;
    private IPlugin plugin;

    @Before
    public void setUp() throws Exception
    {
        container = LoggerExample.setUp();
        plugin = ConsoleExample.plugins()[0];
    }

    @After
    public void tearDown() throws Exception
    {
        Gui.disposeAll();
        container.shutdown();
    }

    @Test
    public void theRootFactoryCreatesTheLoggerPluginFactory() throws Exception
    {
        IPluginFactory factory = ConsoleExample.loggerFactory(ConsoleExample.load(ConsoleExample.RUNTIME_ROOT));
        assertEquals("Logger", factory.getAttributes().get("DISPLAY_TYPE"));
        assertEquals("101", factory.getAttributes().get("CONFIG_VERSION"));
        assertEquals(Boolean.TRUE, factory.getAttributes().get("STATEABLE"));
        assertEquals(Boolean.TRUE, factory.getAttributes().get("RELOADABLE"));
        // plugins()[0] is the plug-in that this same runtime root's MF_LOGGER factory creates.
        assertTrue(plugin instanceof LoggerPlugin);
    }

    private static List<Object> rows(JTable table)
    {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < table.getRowCount(); i++)
            rows.add(table.getValueAt(i, 0));
        return rows;
    }

    @Test
    public void theContentPaneListsTheRunningLoggersCollections() throws Exception
    {
        ObjectListContentPane pane = (ObjectListContentPane) MgmtConsole.getMgmtConsole().showPlugin(plugin, "runtime");
        // The rows are the running logger's collections, Orders and Audit as configured in setUp;
        // the monitor's Billing does not appear.
        assertEquals(List.of("/Collections/Orders", "/Collections/Audit"), rows(pane.getTable()));
        // The attribute is set to null on the MBean directly, without the proxy. After refresh()
        // the table has no rows, so null shows as an empty list.
        ManagementFactory.getPlatformMBeanServer().setAttribute(new ObjectName(LoggerExample.LOGGER_RUNTIME_ID), new Attribute("ComponentCollections", null));
        plugin.refresh();
        assertEquals(0, pane.getTable().getRowCount());
    }

    @Test
    public void thePropertySheetShowsTheRunningLoggersAttributesReadOnly() throws Exception
    {
        // openProperties runs on its own thread, and Gui.await returns once the sheet is showing.
        Gui.async(() -> MgmtConsole.getMgmtConsole().openProperties(plugin));
        LoggerPropertySheet sheet = Gui.await(LoggerPropertySheet.class);
        JTabbedPane tabs = Gui.find(sheet, JTabbedPane.class).get(0);
        assertEquals("Logger", tabs.getTitleAt(0));
        List<String> labels = new ArrayList<String>();
        for (JLabel l : Gui.find(sheet, JLabel.class))
            labels.add(l.getText());
        // Exact equality, so both the order and the number of labels are fixed.
        assertEquals(List.of("Control Number:", "Evaluation Mode:", "Collections Monitor Runtime ID:", "Poll Interval (seconds):",
            "Max Lookback Period (minutes):", "Log4j Configuration File:", "Log Format:", "Text Delimiter:"), labels);
        List<String> values = new ArrayList<String>();
        // Every text field must be read-only. The values come in component order: control number,
        // monitor runtime ID, poll interval, lookback period, log4j URI, format and delimiter.
        for (JTextField f : Gui.find(sheet, JTextField.class))
        {
            assertFalse(f.isEditable());
            values.add(f.getText());
        }
        assertEquals("123456789012345", values.get(0));
        assertEquals(List.of("Dom.Ctr:ID=CM", "5", "60"), values.subList(1, 4));
        // The log4j path is a file: URI into a temporary folder whose name varies, so only its
        // start and end are checked.
        assertTrue(values.get(4).startsWith("file:") && values.get(4).endsWith("log4j.properties"));
        assertEquals(List.of("DELIMITED TEXT", "|"), values.subList(5, 7));
        JCheckBox evaluation = Gui.find(sheet, JCheckBox.class).get(0);
        // Evaluation mode is shown as a check box that is neither selected nor enabled.
        assertFalse(evaluation.isSelected() || evaluation.isEnabled());
        // The sheet's default cancel action is invoked on the event thread with a null event.
        SwingUtilities.invokeAndWait(() -> sheet.getDefaultCancelAction().actionPerformed(null));
    }
}
