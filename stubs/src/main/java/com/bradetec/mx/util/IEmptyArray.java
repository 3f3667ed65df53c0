// Stand-in for the framework's shared empty arrays.
package com.bradetec.mx.util;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;

public interface IEmptyArray
{
    MBeanAttributeInfo[] EMPTY_ATTRIBUTE_INFO_ARRAY = new MBeanAttributeInfo[0];
    MBeanOperationInfo[] EMPTY_OPERATION_INFO_ARRAY = new MBeanOperationInfo[0];
    MBeanNotificationInfo[] EMPTY_NOTIFICATION_INFO_ARRAY = new MBeanNotificationInfo[0];
}
