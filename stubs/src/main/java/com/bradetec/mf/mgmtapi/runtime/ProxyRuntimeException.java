// Stand-in for the framework's runtime proxy exception: it wraps any failure of a proxy call.
package com.bradetec.mf.mgmtapi.runtime;

public class ProxyRuntimeException extends RuntimeException
{
    public ProxyRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
