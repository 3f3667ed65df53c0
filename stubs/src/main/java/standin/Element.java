// Stand-in for a directory-service element: a name (a path), a type with its versions, and
// attributes whose values are String, Integer, Long, Boolean, nested maps, lists or References.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Element
{
    public final String name;
    public final String type;
    public final String cVersion;
    public final String pVersion;
    public final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

    public Element(String name, String type, String cVersion, String pVersion)
    {
        this.name = name;
        this.type = type;
        this.cVersion = cVersion;
        this.pVersion = pVersion;
    }

    public Element copy()
    {
        Element e = new Element(name, type, cVersion, pVersion);
        e.attributes.putAll(copyMap(attributes));
        return e;
    }

    public static Map<String, Object> copyMap(Map<String, Object> map)
    {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : map.entrySet())
            result.put(entry.getKey(), copyValue(entry.getValue()));
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value)
    {
        if (value instanceof Map)
            return copyMap((Map<String, Object>) value);
        if (value instanceof List)
        {
            List<Object> list = new ArrayList<Object>();
            for (Object o : (List<Object>) value)
                list.add(copyValue(o));
            return list;
        }
        return value;
    }
}
