// Stand-in for the management API's IMgmtAttributeMetaData type.
package com.bradetec.ma.mgmtapi.config;

public interface IMgmtAttributeMetaData
{
}
