// Stand-in glue for the framework's managed objects: a dynamic MBean whose attribute X is read
// through getX() and written through setX(..), and whose operations are its public methods, chosen
// by name and signature.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public abstract class ManagedObject extends NotificationBroadcasterSupport implements DynamicMBean, MBeanRegistration
{
    /** The name this object is registered under, once it is. */
    protected ObjectName m_objectName;

    public MBeanAttributeInfo[] getAttributeInfos()
    {
        return new MBeanAttributeInfo[0];
    }

    public MBeanOperationInfo[] getOperationInfos()
    {
        return new MBeanOperationInfo[0];
    }

    public MBeanNotificationInfo[] getNotificationInfos()
    {
        return new MBeanNotificationInfo[0];
    }

    public MBeanInfo getMBeanInfo()
    {
        return new MBeanInfo(getClass().getName(), null, getAttributeInfos(), null, getOperationInfos(), getNotificationInfos());
    }

    public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException
    {
        try
        {
            return call(getClass().getMethod("get" + name), new Object[0]);
        }
        catch (NoSuchMethodException e)
        {
            throw new AttributeNotFoundException(name);
        }
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException, ReflectionException
    {
        Object value = attribute.getValue();
        for (Method m : getClass().getMethods())
            if (m.getName().equals("set" + attribute.getName()) && m.getParameterCount() == 1
                && (value == null || m.getParameterTypes()[0].isInstance(value)))
            {
                call(m, new Object[] { value });
                return;
            }
        throw new AttributeNotFoundException("No writable attribute " + attribute.getName());
    }

    public AttributeList getAttributes(String[] names)
    {
        AttributeList list = new AttributeList();
        for (String name : names)
            try
            {
                list.add(new Attribute(name, getAttribute(name)));
            }
            catch (Exception e)
            {
                // an attribute that cannot be read is left out
            }
        return list;
    }

    public AttributeList setAttributes(AttributeList attributes)
    {
        AttributeList list = new AttributeList();
        for (Attribute a : attributes.asList())
            try
            {
                setAttribute(a);
                list.add(a);
            }
            catch (Exception e)
            {
                // an attribute that cannot be written is left out
            }
        return list;
    }

    public Object invoke(String operation, Object[] params, String[] signature) throws MBeanException, ReflectionException
    {
        try
        {
            Class<?>[] types = new Class<?>[signature == null ? 0 : signature.length];
            for (int i = 0; i < types.length; i++)
                types[i] = Class.forName(signature[i], false, getClass().getClassLoader());
            return call(getClass().getMethod(operation, types), params == null ? new Object[0] : params);
        }
        catch (ClassNotFoundException | NoSuchMethodException e)
        {
            throw new ReflectionException(e, "No operation " + operation);
        }
    }

    private Object call(Method m, Object[] args) throws MBeanException, ReflectionException
    {
        try
        {
            return m.invoke(this, args);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw new MBeanException(cause instanceof Exception ? (Exception) cause : new Exception(cause), cause.toString());
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name)
    {
        m_objectName = name;
        return name;
    }

    public void postRegister(Boolean done)
    {
    }

    public void preDeregister()
    {
    }

    public void postDeregister()
    {
    }
}
