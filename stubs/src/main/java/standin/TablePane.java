// Stand-in glue for the console's content panes: a table whose rows come from the plug-in's model,
// built again on each refresh of the plug-in.
package standin;

import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.gui.table.IModelTableModel;
import com.bradetec.ma.gui.util.JRowTable;
import com.bradetec.ma.plugin.IPlugin;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public abstract class TablePane extends JPanel implements IContentPane
{
    private final IPlugin m_plugin;
    private JRowTable m_table;

    protected TablePane(IPlugin plugin)
    {
        super(new BorderLayout());
        m_plugin = plugin;
        plugin.addRefreshListener(this::reload);
    }

    public abstract TableColumn[] getColumns();

    protected abstract List<?> rows();

    /** The value a row shows; never null. */
    protected abstract Object cell(Object row);

    public void reload()
    {
        List<?> rows = rows();
        m_table = new JRowTable(new Model(rows));
        m_table.setColumnModel(new DefaultTableColumnModel());
        for (TableColumn column : getColumns())
            m_table.addColumn(column);
        removeAll();
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public IPlugin getPlugin()
    {
        return m_plugin;
    }

    public JRowTable getTable()
    {
        return m_table;
    }

    private final class Model extends AbstractTableModel implements IModelTableModel
    {
        private final List<?> m_rows;

        Model(List<?> rows)
        {
            m_rows = rows;
        }

        public int getRowCount()
        {
            return m_rows.size();
        }

        public int getColumnCount()
        {
            return 1;
        }

        public Object getValueAt(int row, int column)
        {
            return cell(m_rows.get(row));
        }

        public Object getRowModel(int row)
        {
            return m_rows.get(row);
        }
    }
}
