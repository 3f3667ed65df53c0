// Stand-in for the framework's management bean factory.
package com.bradetec.mf.mgmtapi.config;

import com.bradetec.ma.mgmtapi.config.MgmtBeanFactory;

public class MFMgmtBeanFactory extends MgmtBeanFactory
{
}
