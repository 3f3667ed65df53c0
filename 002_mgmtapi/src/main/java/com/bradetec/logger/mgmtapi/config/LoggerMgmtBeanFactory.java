/*
 * A concrete factory that inherits every logger bean operation from AbstractLoggerMgmtBeanFactory
 * unchanged.
 */
package com.bradetec.logger.mgmtapi.config;

import com.bradetec.logger.mgmtapi.config.gen.AbstractLoggerMgmtBeanFactory;

public class LoggerMgmtBeanFactory extends AbstractLoggerMgmtBeanFactory
{
}
