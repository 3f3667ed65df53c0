// Stand-in for the management API's IMgmtBeanBase type.
package com.bradetec.ma.mgmtapi.config;

public interface IMgmtBeanBase
{
}
