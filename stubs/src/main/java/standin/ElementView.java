// Stand-in for the container's view of the directory-service stand-in: elements, attribute sets and
// the deltas of a stored change.
package standin;

import com.bradetec.mf.common.config.IAttributeSet;
import com.bradetec.mf.common.config.IDeltaAttributeSet;
import com.bradetec.mf.common.config.IDeltaElement;
import com.bradetec.mf.common.config.IElement;
import com.bradetec.mf.common.config.IElementChange;
import com.bradetec.mf.common.config.IElementIdentity;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ElementView implements IDeltaElement, IElementChange
{
    private final Element m_element;
    private final DeltaSet m_delta;

    private ElementView(Element element, DeltaSet delta)
    {
        m_element = element;
        m_delta = delta;
    }

    public static IElement of(Element element)
    {
        return element == null ? null : new ElementView(element, null);
    }

    /** The change of type 1 from the old to the new version of an element. */
    public static IElementChange change(Element oldElement, Element newElement)
    {
        return new ElementView(newElement, new DeltaSet(oldElement.attributes, newElement.attributes));
    }

    public IElementIdentity getIdentity()
    {
        return () -> m_element.name;
    }

    public IAttributeSet getAttributes()
    {
        return new AttributeSet(m_element.attributes);
    }

    public IDeltaAttributeSet getDeltaAttributes()
    {
        return m_delta;
    }

    public IElement getElement()
    {
        return this;
    }

    public short getChangeType()
    {
        return 1;
    }

    private static final class AttributeSet implements IAttributeSet
    {
        private final Map<String, Object> m_map;

        AttributeSet(Map<String, Object> map)
        {
            m_map = map;
        }

        @SuppressWarnings("unchecked")
        public Object getAttribute(String name)
        {
            Object value = m_map.get(name);
            return value instanceof Map ? new AttributeSet((Map<String, Object>) value) : value;
        }

        public Map getAttributes()
        {
            return Collections.unmodifiableMap(m_map);
        }
    }

    private static final class DeltaSet implements IDeltaAttributeSet
    {
        private final Map<String, Object> m_old;
        private final Map<String, Object> m_new;

        DeltaSet(Map<String, Object> oldMap, Map<String, Object> newMap)
        {
            m_old = oldMap;
            m_new = newMap;
        }

        public String[] getNewAttributesNames()
        {
            return names(m_new, m_old, false);
        }

        public String[] getModifiedAttributesNames()
        {
            return names(m_new, m_old, true);
        }

        public String[] getDeletedAttributesNames()
        {
            return names(m_old, m_new, false);
        }

        /** Keys of a that b holds too with another value (modified), or that b lacks. */
        private static String[] names(Map<String, Object> a, Map<String, Object> b, boolean modified)
        {
            List<String> result = new ArrayList<String>();
            for (String key : a.keySet())
                if (modified ? b.containsKey(key) && !Objects.equals(a.get(key), b.get(key)) : !b.containsKey(key))
                    result.add(key);
            return result.toArray(new String[0]);
        }

        @SuppressWarnings("unchecked")
        public Object getNewValue(String name)
        {
            Object value = m_new.get(name);
            if (value instanceof Map)
            {
                Object old = m_old.get(name);
                return new DeltaSet(old instanceof Map ? (Map<String, Object>) old : Collections.<String, Object>emptyMap(), (Map<String, Object>) value);
            }
            return value;
        }
    }
}
