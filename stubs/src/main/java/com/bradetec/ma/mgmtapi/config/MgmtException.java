// Stand-in for the management API's checked exception.
package com.bradetec.ma.mgmtapi.config;

public class MgmtException extends Exception
{
    public MgmtException(String message)
    {
        super(message);
    }
}
