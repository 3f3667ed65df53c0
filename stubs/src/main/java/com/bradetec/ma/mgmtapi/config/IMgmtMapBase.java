// Stand-in for the management API's IMgmtMapBase type.
package com.bradetec.ma.mgmtapi.config;

public interface IMgmtMapBase
{
}
