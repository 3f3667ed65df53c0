// Stand-in for the directory service: one in-memory store of configuration elements, read and written
// by the management API, the container and the console views.
package standin;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;

public final class Store
{
    private static Store s_store = new Store();

    private final Map<String, Element> m_elements = new TreeMap<String, Element>();
    private final Map<String, List<Consumer<Element[]>>> m_listeners = new LinkedHashMap<String, List<Consumer<Element[]>>>();
    /** Folder of this machine that holds the store's files (log4j configurations); null until set. */
    public File filesFolder;

    public static Store get() { return s_store; }

    /** Starts over with an empty store. */
    public static void reset() { s_store = new Store(); }

    /** A new element, not stored until save(); fixed values of the type's schema are applied. */
    public Element create(String name, String type, String cVersion, String pVersion)
    {
        Element e = new Element(name, type, cVersion, pVersion);
        Properties schema = schema(type);
        for (String key : schema.stringPropertyNames())
            if (key.startsWith("fixed."))
                e.attributes.put(key.substring(6), schema.getProperty(key));
        return e;
    }

    /** The enumeration that the type's schema gives for an attribute, or null. */
    public String[] enumeration(String type, String attribute)
    {
        String list = schema(type).getProperty("enum." + attribute);
        return list == null ? null : list.split(",");
    }

    private static Properties schema(String type)
    {
        Properties p = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("schema/" + type + ".properties"))
        {
            if (in != null)
                p.load(in);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read the schema of " + type, e);
        }
        return p;
    }

    /** A copy of the stored element, or null. */
    public synchronized Element load(String name)
    {
        Element e = m_elements.get(name);
        return e == null ? null : e.copy();
    }

    /** Stores a copy and hands the old and new element to whoever watches that name. */
    public void save(Element element)
    {
        Element old;
        List<Consumer<Element[]>> listeners;
        synchronized (this)
        {
            old = m_elements.put(element.name, element.copy());
            listeners = new ArrayList<Consumer<Element[]>>(m_listeners.getOrDefault(element.name, new ArrayList<Consumer<Element[]>>()));
        }
        if (old != null)
            for (Consumer<Element[]> l : listeners)
                l.accept(new Element[] { old, element.copy() });
    }

    public synchronized void delete(String name)
    {
        m_elements.remove(name);
    }

    public synchronized List<String> names(String type)
    {
        List<String> result = new ArrayList<String>();
        for (Element e : m_elements.values())
            if (e.type.equals(type))
                result.add(e.name);
        return result;
    }

    /** The direct children of a folder: element names and sub-folder paths. */
    public synchronized Set<String> children(String folder)
    {
        String prefix = folder.endsWith("/") ? folder : folder + "/";
        Set<String> result = new TreeSet<String>();
        for (String name : m_elements.keySet())
            if (name.startsWith(prefix))
            {
                int slash = name.indexOf('/', prefix.length());
                result.add(slash < 0 ? name : name.substring(0, slash));
            }
        return result;
    }

    public synchronized void watch(String name, Consumer<Element[]> listener)
    {
        m_listeners.computeIfAbsent(name, k -> new ArrayList<Consumer<Element[]>>()).add(listener);
    }
}
