// Stand-in for the attributes of a console plug-in or factory: {key, value} rows.
package com.bradetec.ma.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginAttributes extends LinkedHashMap<Object, Object>
{
    public PluginAttributes()
    {
    }

    public PluginAttributes(Map<?, ?> attributes)
    {
        if (attributes != null)
            putAll(attributes);
    }

    public void put(Object[][] rows)
    {
        for (Object[] row : rows)
            put(row[0], row[1]);
    }

    /** The product version of what the plug-in shows. */
    public String getProductVersion()
    {
        return (String) get("PRODUCT_VERSION");
    }
}
