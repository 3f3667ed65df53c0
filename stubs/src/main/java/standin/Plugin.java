// Stand-in glue for the console's plug-in bases: the context, the attributes, the refresh listeners
// and the hooks a plug-in may fill.
package standin;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.ma.plugin.PluginAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class Plugin implements IPlugin
{
    private final IPluginContext m_context;
    private final PluginAttributes m_attributes;
    private final List<Runnable> m_refreshListeners = new ArrayList<Runnable>();

    protected Plugin(IPluginContext context, Map attributes)
    {
        m_context = context;
        m_attributes = new PluginAttributes(attributes);
    }

    public IPluginContext getPluginContext()
    {
        return m_context;
    }

    public PluginAttributes getAttributes()
    {
        return m_attributes;
    }

    /** Tells the content panes. */
    public void refresh()
    {
        for (Runnable r : m_refreshListeners)
            r.run();
    }

    public void addRefreshListener(Runnable listener)
    {
        m_refreshListeners.add(listener);
    }

    public JPropSheetDialog getPropSheetDialog()
    {
        return null;
    }

    public IContentPane createPluginContentPane()
    {
        return null;
    }

    public JComponent[] getPluginMenuItems()
    {
        return new JComponent[0];
    }
}
