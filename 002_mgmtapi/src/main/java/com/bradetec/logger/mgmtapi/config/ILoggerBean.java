/*
 * Public logger bean interface. Each nested type extends its IAbstractLoggerBean counterpart and
 * adds no members, and AbstractLoggerBean implements it.
 */
package com.bradetec.logger.mgmtapi.config;

import com.bradetec.logger.mgmtapi.config.gen.IAbstractLoggerBean;

public interface ILoggerBean extends IAbstractLoggerBean
{
    public interface IMetricsCollectionType extends IAbstractLoggerBean.IAbstractMetricsCollectionType
    {
    }
    
    public interface IComponentCollectionsType extends IAbstractLoggerBean.IAbstractComponentCollectionsType
    {
    }
    
    public interface IProductInformationType extends IAbstractLoggerBean.IAbstractProductInformationType
    {
    }
}
