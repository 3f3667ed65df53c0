/*
 * Exercises the logger's configuration plug-in in the management console the way a user would.
 * setUp rebuilds the example world, shows plugins()[1] and keeps the returned table pane, whose
 * column 0 lists the logger's component collections. Tests click menu items and buttons through
 * Gui and wait for the windows and dialogs that follow. They then check both the table and what
 * the Store holds for LoggerExample.LOGGER. The property sheet is opened on a thread of its own
 * through Gui.async, and tearDown disposes every showing window except the console before shutting
 * the container down.
 */
package com.bradetec.logger.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bradetec.logger.gui.config.CollectionChooser;
import com.bradetec.logger.gui.config.CollectionsMonitorChooser;
import com.bradetec.logger.gui.config.LoggerPlugin;
import com.bradetec.logger.gui.config.LoggerPropSheet;
import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.table.ConfigBeanTableContentPane;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginFactory;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import modelobjects.framework.model.ModelObjectAdapter;
import modelobjects.framework.model.ModelValidationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Container;
import standin.Element;
import standin.Store;

public class ConfigPluginTest
{
    /**
     * This is the text the console records as lastMessage when the control number check fails.
     */
    private static final String INVALID = "Invalid control number specified.";

    private Container container;
    private IPlugin plugin;
    private ConfigBeanTableContentPane pane;

    @Before
    public void setUp() throws Exception
    {
        container = LoggerExample.setUp();
        plugin = ConsoleExample.plugins()[1];
        // showPlugin answers the content pane; for this plug-in it is a table pane.
        pane = (ConfigBeanTableContentPane) MgmtConsole.getMgmtConsole().showPlugin(plugin, "config");
    }

    @After
    public void tearDown() throws Exception
    {
        Gui.disposeAll();
        container.shutdown();
    }

    /**
     * Reads column 0, the collection paths, in the table's row order.
     */
    private List<String> rows()
    {
        List<String> rows = new ArrayList<String>();
        JTable table = pane.getTable();
        for (int i = 0; i < table.getRowCount(); i++)
            rows.add((String) table.getValueAt(i, 0));
        return rows;
    }

    /**
     * Renders the cell the way the table would for an unselected, unfocused cell, then reads its
     * colour, so selection cannot change the result.
     */
    private Color background(int row)
    {
        JTable table = pane.getTable();
        return table.getCellRenderer(row, 0).getTableCellRendererComponent(table, table.getValueAt(row, 0), false, false, row, 0).getBackground();
    }

    private static Map<?, ?> stored(String attribute)
    {
        // Reads the logger's element back from the Store, so the check covers what was persisted
        // rather than what the table shows.
        return (Map<?, ?>) Store.get().load(LoggerExample.LOGGER).attributes.get(attribute);
    }

    private void select(int row) throws Exception
    {
        // Runs on the event thread and waits for it; the pane's menu items act on the selected
        // row.
        Gui.onEdt(() -> pane.getTable().setRowSelectionInterval(row, row));
    }

    @Test
    public void theRootFactoryCreatesTheLoggerPluginFactory() throws Exception
    {
        IPluginFactory factory = ConsoleExample.loggerFactory(ConsoleExample.load(ConsoleExample.CONFIG_ROOT));
        assertEquals(Boolean.TRUE, factory.getAttributes().get("TEMPLATABLE"));
        assertEquals(Boolean.TRUE, factory.getAttributes().get("UPGRADEABLE"));
        assertTrue(plugin instanceof LoggerPlugin);
    }

    @Test
    public void aCollectionTheMonitorDoesNotHoldIsRed() throws Exception
    {
        // Audit is configured on the logger but the monitor holds only Orders and Billing. So row
        // 1, Audit, is red and row 0, Orders, is not.
        assertEquals(List.of("/Collections/Orders", "/Collections/Audit"), rows());
        assertEquals(Color.RED, background(1));
        assertNotEquals(Color.RED, background(0));
    }

    @Test
    public void addStoresTheChosenCollectionsOnce() throws Exception
    {
        // The first plug-in menu item opens the CollectionChooser. Gui.click returns once the
        // click has been dispatched, leaving the chooser open.
        Gui.click((AbstractButton) plugin.getPluginMenuItems()[0]);
        CollectionChooser chooser = Gui.await(CollectionChooser.class);
        JList<?> list = Gui.find(chooser, JList.class).get(0);
        // The chooser lists Orders, which the logger already has, together with Billing. Selecting
        // both tests that Orders is not added twice.
        assertEquals(List.of("/Collections/Orders", "/Collections/Billing"), List.of(list.getModel().getElementAt(0), list.getModel().getElementAt(1)));
        Gui.onEdt(() -> list.setSelectionInterval(0, 1));
        Gui.press(chooser, "Add");
        // The table updates after the dialog closes, so the test waits up to ten seconds for a
        // third row.
        assertTrue(Gui.until(() -> rows().size() == 3));
        // Billing is appended after the existing rows. The stored map has three keys, not four,
        // which shows the second Orders was dropped.
        assertEquals(List.of("/Collections/Orders", "/Collections/Audit", "/Collections/Billing"), rows());
        assertEquals(3, stored("COMPONENT_COLLECTIONS").size());
    }

    /**
     * Selects row 1, Audit, clicks the first item of getMenuItems(4) and answers the confirmation
     * dialog titled Remove Container with the given button text.
     */
    private void remove(String answer) throws Exception
    {
        select(1);
        Gui.click((AbstractButton) pane.getMenuItems(4)[0]);
        Gui.press(Gui.awaitDialog("Remove Container"), answer);
    }

    @Test
    public void removeAsksFirst() throws Exception
    {
        // Answering No leaves both rows. Answering Yes then removes Audit from both the table and
        // the stored COMPONENT_COLLECTIONS map.
        remove("No");
        assertEquals(2, rows().size());
        remove("Yes");
        assertTrue(Gui.until(() -> rows().size() == 1));
        assertEquals(List.of("/Collections/Orders"), rows());
        assertEquals(Collections.singleton("/Collections/Orders"), stored("COMPONENT_COLLECTIONS").keySet());
    }

    @Test
    public void goToOpensTheCollectionsConfiguration() throws Exception
    {
        // Row 1 is Audit, so the status line names /Collections/Audit.
        select(1);
        Gui.click((AbstractButton) pane.getMenuItems(5)[0]);
        assertTrue(MgmtConsole.getMgmtConsole().getStatus().startsWith("Configuration /Collections/Audit"));
    }

    private LoggerPropSheet openSheet() throws Exception
    {
        // openProperties runs on its own thread so this method can go on and wait for the sheet to
        // show.
        Gui.async(() -> MgmtConsole.getMgmtConsole().openProperties(plugin));
        return Gui.await(LoggerPropSheet.class);
    }

    private static JTextField field(LoggerPropSheet sheet, String text)
    {
        // Fields are found by the text they currently show, and the first match in component order
        // wins.
        for (JTextField f : Gui.find(sheet, JTextField.class))
            if (text.equals(f.getText()))
                return f;
        throw new AssertionError("no field shows " + text);
    }

    private static List<String> labels(java.awt.Container c)
    {
        List<String> labels = new ArrayList<String>();
        for (JLabel l : Gui.find(c, JLabel.class))
            labels.add(l.getText());
        return labels;
    }

    @Test
    public void thePropertySheetShowsTheConfiguration() throws Exception
    {
        LoggerPropSheet sheet = openSheet();
        // containsAll rather than equals, so extra labels on the sheet do not fail the test.
        assertTrue(labels(sheet).containsAll(List.of("Name:", "Control Number:", "Log4j Configuration File:", "Log Format:", "Text Delimiter:",
            "Runtime ID:", "Poll Interval:", "seconds", "Max Lookback Period:", "minutes", "Classpath:")));
        field(sheet, LoggerExample.LOGGER);
        // Finding these fields shows the poll interval 5 and the lookback period 60 from setUp.
        assertEquals("5", field(sheet, "5").getText());
        assertEquals("60", field(sheet, "60").getText());
        assertEquals("Resources", Gui.find(sheet, JTabbedPane.class).get(0).getTitleAt(1));

        JTextField control = field(sheet, "123456789012345");
        // A pink background and this tooltip mark the control number invalid. Pressing Product
        // Information... then opens a Message dialog and records INVALID.
        assertEquals(Color.PINK, control.getBackground());
        assertEquals("Control Number is not valid for this v7.6 configuration", control.getToolTipText());
        Gui.press(sheet, "Product Information...");
        Gui.awaitDialog("Message").dispose();
        assertEquals(INVALID, MgmtConsole.getMgmtConsole().lastMessage);

        JComboBox<?> format = Gui.find(sheet, JComboBox.class).get(0);
        // The delimiter field is editable while DELIMITED TEXT is selected. Switching to XML makes
        // it read-only, and onEdt waits, so the assertion sees the change.
        assertEquals(List.of("DELIMITED TEXT", "XML", "JAVA OBJECT"), List.of(format.getItemAt(0), format.getItemAt(1), format.getItemAt(2)));
        JTextField delimiter = field(sheet, "|");
        assertTrue(delimiter.isEditable());
        Gui.onEdt(() -> format.setSelectedItem("XML"));
        assertFalse(delimiter.isEditable());
    }

    @Test
    public void theBrowseButtonsChooseTheLog4jFileAndTheMonitor() throws Exception
    {
        // A container named with a leading underscore and a prototype container are saved before
        // the sheet opens. The monitor tree checked below must show neither of them.
        Element hidden = Store.get().create("/Containers/_Hidden", "MF_CONTAINER", "100", "7.0");
        Element prototype = Store.get().create("/Containers/Proto", "MF_CONTAINER", "100", "7.0");
        prototype.attributes.put("TEMPLATE_TYPE", "prototype");
        Store.get().save(hidden);
        Store.get().save(prototype);
        LoggerPropSheet sheet = openSheet();
        File log4j = new File(Store.get().filesFolder, "log4j.properties");
        JTextField file = field(sheet, log4j.toURI().toString());
        JTextField runtimeId = field(sheet, "Dom.Ctr:ID=CM");
        // Both fields are emptied first, so the later waits succeed only once a chooser writes its
        // value back. The runtime ID field cannot be typed into.
        Gui.onEdt(() -> { file.setText(""); runtimeId.setText(""); });
        assertFalse(runtimeId.isEditable());

        Gui.press(sheet, "Browse...");
        JFileChooser files = Gui.find(Gui.awaitDialog("Select Log4j Configuration File"), JFileChooser.class).get(0);
        // The chooser's filter accepts log4j.properties and refuses log4j.xml; that file need not
        // exist for accept to be checked.
        assertTrue(files.accept(log4j));
        assertFalse(files.accept(new File(Store.get().filesFolder, "log4j.xml")));
        // approveSelection accepts the chosen file, and the sheet field then receives the file's
        // URI.
        Gui.onEdt(() -> { files.setSelectedFile(log4j); files.approveSelection(); });
        assertTrue(Gui.until(() -> log4j.toURI().toString().equals(file.getText())));

        // skip(1) takes the second Browse... button in component order, the one for the
        // collections monitor.
        Gui.click(Gui.find(sheet, JButton.class).stream().filter(b -> "Browse...".equals(b.getText())).skip(1).findFirst().get());
        CollectionsMonitorChooser chooser = Gui.await(CollectionsMonitorChooser.class);
        JTree tree = Gui.find(chooser, JTree.class).get(0);
        List<String> nodes = new ArrayList<String>();
        TreePath monitor = walk((TreeNode) tree.getModel().getRoot(), new TreePath(tree.getModel().getRoot()), nodes);
        // The nodes are in depth-first order. Only Ctr, with CM under it, appears under
        // Containers, so the _Hidden and Proto containers are left out.
        assertEquals(List.of("Dom", "Collections", "Containers", "Ctr", "CM", "Loggers", "Monitors"), nodes);
        Gui.onEdt(() -> tree.setSelectionPath(monitor));
        Gui.press(chooser, "Add");
        assertTrue(Gui.until(() -> "Dom.Ctr:ID=CM".equals(runtimeId.getText())));
    }

    /** Every node's text, depth first; answers the path of the node CM. */
    private static TreePath walk(TreeNode node, TreePath path, List<String> nodes)
    {
        nodes.add(String.valueOf(((DefaultMutableTreeNode) node).getUserObject()));
        // A CM at this node wins. Otherwise the first non-null child result is kept, and the walk
        // still visits and records every node.
        TreePath found = "CM".equals(nodes.get(nodes.size() - 1)) ? path : null;
        for (int i = 0; i < node.getChildCount(); i++)
        {
            TreePath child = walk(node.getChildAt(i), path.pathByAddingChild(node.getChildAt(i)), nodes);
            found = found == null ? child : found;
        }
        return found;
    }

    @Test
    public void okRefusesTheControlNumberAndStoresNothing() throws Exception
    {
        LoggerPropSheet sheet = openSheet();
        // The poll interval is changed to 9, but the control number check refuses OK. The sheet
        // stays open and the stored value stays 5.
        Gui.onEdt(() -> field(sheet, "5").setText("9"));
        Gui.press(sheet, "OK");
        Gui.awaitDialog("Message").dispose();
        assertEquals(INVALID, MgmtConsole.getMgmtConsole().lastMessage);
        assertTrue(sheet.isShowing());
        assertEquals(5, Store.get().load(LoggerExample.LOGGER).attributes.get("COLLECTIONS_MONITOR_POLL_INTERVAL"));
    }

    @Test
    public void behindTheLicenceCheckDelimitedTextNeedsADelimiter() throws Exception
    {
        LoggerPropSheet sheet = openSheet();
        // validateLogFormat is called directly by reflection, because through the sheet the
        // control number check refuses first. Reflection wraps whatever the rule throws in
        // InvocationTargetException, hence the catch and getCause below.
        Method rule = LoggerPlugin.LoggerValidator.class.getDeclaredMethod("validateLogFormat", ModelObjectAdapter.class);
        rule.setAccessible(true);
        LoggerPlugin.LoggerValidator validator = new LoggerPlugin.LoggerValidator((LoggerPlugin) plugin);
        // The adapter sees the sheet's model and mediator, so the rule reads the current field
        // values. The first call passes with the delimiter |.
        ModelObjectAdapter edited = new ModelObjectAdapter(sheet.getModel(), sheet.getMediator());
        rule.invoke(validator, edited);
        // A delimiter of spaces only counts as having no value.
        Gui.onEdt(() -> field(sheet, "|").setText("  "));
        try
        {
            rule.invoke(validator, edited);
            fail("a blank delimiter is refused");
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            assertTrue(e.getCause() instanceof ModelValidationException);
            assertEquals("Delimiter must have a value when Log Format is set to 'DELIMITED TEXT'", e.getCause().getMessage());
        }
    }
}
