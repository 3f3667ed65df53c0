// Stand-in for the console's resources: texts from resources.properties beside the class given (the
// key parts joined by '.'), then from the console's own; type icons are blank.
package com.bradetec.ma.gui.util;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ResourceManager
{
    private static final Icon BLANK = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    private ResourceManager()
    {
    }

    public static Icon getTypeIcon(Class anchor, String type)
    {
        return BLANK;
    }

    /** The text of the key, or the key itself when no resource has it. */
    public static String getString(Class anchor, Object[] keyParts)
    {
        StringBuilder key = new StringBuilder();
        for (Object part : keyParts)
            key.append(key.length() == 0 ? "" : ".").append(part);
        String value = load(anchor).getProperty(key.toString());
        if (value == null)
            value = load(ResourceManager.class).getProperty(key.toString());
        return value == null ? key.toString() : value;
    }

    private static Properties load(Class anchor)
    {
        Properties p = new Properties();
        String name = anchor.getName();
        String path = name.substring(0, name.lastIndexOf('.') + 1).replace('.', '/') + "resources.properties";
        try (InputStream in = anchor.getClassLoader().getResourceAsStream(path))
        {
            if (in != null)
                p.load(in);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return p;
    }
}
