// Stand-in for the management API's IMgmtSubBeanBase type.
package com.bradetec.ma.mgmtapi.config;

public interface IMgmtSubBeanBase
{
}
