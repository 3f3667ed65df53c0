// Stand-in for the management API's exception for an attribute that is not set.
package com.bradetec.ma.mgmtapi.config;

public class AttributeNotFoundException extends MgmtException
{
    public AttributeNotFoundException(String attribute)
    {
        super("Attribute not found: " + attribute);
    }
}
