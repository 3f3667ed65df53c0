// Stand-in for a configuration bean of the console: an element of the store, whose references load
// as beans, nested maps as IAttributeMap and lists as IAttributeList.
package standin;

import com.bradetec.mf.common.config.Reference;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IAttributeList;
import com.bradetec.mx.config.IAttributeMap;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.IConfigPath;
import com.bradetec.mx.config.IConfigServer;
import com.bradetec.mx.config.IConfigType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigBean implements IConfigBean
{
    final Element element;
    private final ConfigServer m_server;

    ConfigBean(Element element, ConfigServer server)
    {
        this.element = element;
        m_server = server;
    }

    public String getName()
    {
        return element.name;
    }

    public Object getAttribute(String name)
    {
        return wrap(element.attributes.get(name));
    }

    @SuppressWarnings("unchecked")
    public Object getAttribute(IConfigPath path)
    {
        Map<String, Object> map = element.attributes;
        String[] parts = path.getComponents();
        for (int i = 0; i < parts.length - 1 && map != null; i++)
            map = (Map<String, Object>) map.get(parts[i]);
        return map == null ? null : wrap(map.get(path.getLastComponent()));
    }

    @SuppressWarnings("unchecked")
    public void setAttribute(IConfigPath path, Object value)
    {
        Map<String, Object> map = element.attributes;
        String[] parts = path.getComponents();
        for (int i = 0; i < parts.length - 1; i++)
            map = (Map<String, Object>) map.computeIfAbsent(parts[i], k -> new LinkedHashMap<String, Object>());
        map.put(path.getLastComponent(), unwrap(value));
    }

    @SuppressWarnings("unchecked")
    private Object wrap(Object value)
    {
        if (value instanceof Reference)
            return m_server.loadConfigElement(((Reference) value).getElementName());
        if (value instanceof Map)
            return new AttributeMap((Map<String, Object>) value);
        if (value instanceof List)
            return (IAttributeList) o -> ((List<Object>) value).contains(unwrap(o));
        return value;
    }

    private static Object unwrap(Object value)
    {
        return value instanceof IConfigBean ? new Reference(((IConfigBean) value).getName()) : value;
    }

    public IConfigType getConfigType()
    {
        return new IConfigType()
        {
            public String getName() { return element.type; }

            public String getVersion() { return element.cVersion; }

            public String getProductVersion() { return element.pVersion; }

            public IAttributeDescription getAttributeDescription(IConfigPath path) { return this; }

            public String[] getEnumeration(IConfigPath path) { return Store.get().enumeration(element.type, path.toString()); }
        };
    }

    public IConfigServer getConfigServer()
    {
        return m_server;
    }

    public boolean equals(Object o)
    {
        return o instanceof IConfigBean && ((IConfigBean) o).getName().equals(element.name);
    }

    public int hashCode()
    {
        return element.name.hashCode();
    }

    public String toString()
    {
        return element.name + " " + element.attributes;
    }

    private final class AttributeMap implements IAttributeMap
    {
        private final Map<String, Object> m_map;

        AttributeMap(Map<String, Object> map)
        {
            m_map = map;
        }

        public Object getAttribute(String name)
        {
            return wrap(m_map.get(name));
        }

        public void put(String name, Object value)
        {
            m_map.put(name, unwrap(value));
        }

        public void removeAttribute(String name)
        {
            m_map.remove(name);
        }

        public boolean isEmpty()
        {
            return m_map.isEmpty();
        }

        public Set keySet()
        {
            return m_map.keySet();
        }
    }
}
