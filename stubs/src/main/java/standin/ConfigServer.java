// Stand-in for the console's configuration server over the store: plain, or transacted (stored
// elements reach the store on commit()).
package standin;

import com.bradetec.mx.config.IConfigElement;
import com.bradetec.mx.config.IConfigServer;
import com.bradetec.mf.common.config.IElementIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ConfigServer implements IConfigServer
{
    private final boolean m_transacted;
    private final List<Element> m_pending = new ArrayList<Element>();

    public ConfigServer(boolean transacted)
    {
        m_transacted = transacted;
    }

    public IConfigElement loadConfigElement(String logicalName)
    {
        Element e = Store.get().load(logicalName);
        return e == null ? null : new ConfigBean(e, this);
    }

    public void storeConfigElement(IConfigElement element)
    {
        Element e = ((ConfigBean) element).element.copy();
        if (m_transacted)
            m_pending.add(e);
        else
            Store.get().save(e);
    }

    public void commit()
    {
        for (Element e : m_pending)
            Store.get().save(e);
        m_pending.clear();
    }

    public Set list(String folderPath)
    {
        Set<HashMap<String, Object>> result = new LinkedHashSet<HashMap<String, Object>>();
        for (String name : Store.get().children(folderPath))
        {
            HashMap<String, Object> info = new HashMap<String, Object>();
            Element e = Store.get().load(name);
            if (e == null)
                info.put("_FOLDER_NAME", name);
            else
            {
                info.put("_ELEMENT_IDENTITY", (IElementIdentity) () -> name);
                info.put("TYPE", e.type);
                if (e.attributes.get("TEMPLATE_TYPE") != null)
                    info.put("TEMPLATE_TYPE", e.attributes.get("TEMPLATE_TYPE"));
            }
            result.add(info);
        }
        return result;
    }
}
