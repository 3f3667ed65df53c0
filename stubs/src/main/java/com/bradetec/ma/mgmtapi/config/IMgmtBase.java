// Stand-in for the management API's IMgmtBase type.
package com.bradetec.ma.mgmtapi.config;

public interface IMgmtBase
{
}
