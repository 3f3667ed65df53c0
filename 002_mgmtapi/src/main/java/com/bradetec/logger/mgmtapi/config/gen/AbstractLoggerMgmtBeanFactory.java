/*
 * Factory for logger configuration beans. The constructor registers the logger type with the base
 * factory, together with its version strings, bean class and template flag. The list, get, create,
 * save and delete operations then pass through to the base factory's generic methods and use
 * DS_TYPE to select logger entries. Get and create first build a new LoggerBean bound to this
 * factory, then hand it to the base loading or creation routine.
 */
package com.bradetec.logger.mgmtapi.config.gen;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.constants.ILoggerConstants;
import com.bradetec.logger.mgmtapi.config.impl.LoggerBean;
import com.bradetec.ma.mgmtapi.config.MgmtException;
import com.bradetec.mf.mgmtapi.config.MFMgmtBeanFactory;

import java.util.HashMap;

public class AbstractLoggerMgmtBeanFactory extends MFMgmtBeanFactory 
{
    // constructor
    public AbstractLoggerMgmtBeanFactory()
    {
        super();
        // Runs after the base constructor, so each factory instance registers the logger type
        // before any caller can reach the operations below.
        registerLoggerBean();
    }
    
    private void registerLoggerBean()
    {
        HashMap beanInfo = new HashMap();
        beanInfo.put( "_TYPE", ILoggerConstants.DS_TYPE ) ;
        beanInfo.put( "_C_VERSION", ILoggerConstants.DS_C_VERSION ) ;
        beanInfo.put( "_P_VERSION", ILoggerConstants.DS_P_VERSION ) ;
        beanInfo.put( "_CLASS", LoggerBean.class ) ;
        beanInfo.put( "_CAN_TEMPLATE", Boolean.TRUE ) ;
        registerBean( beanInfo ) ;
    }
    
    // LoggerBean operations
    public java.util.List getLoggerBeanNames() throws MgmtException
    {
        return listConfigElements( ILoggerConstants.DS_TYPE ) ;
    }
    
    public ILoggerBean getLoggerBean( java.lang.String id ) throws MgmtException
    {
        // A fresh bean is built on every call, so two calls with the same id return separate
        // objects.
        LoggerBean bean = new LoggerBean( this );
        bean.loadBean( id, ILoggerConstants.DS_TYPE );
        return bean;
    }
    
    public ILoggerBean createLoggerBean( java.lang.String id ) throws MgmtException
    {
        LoggerBean bean = new LoggerBean( this );
        // Creation stamps both version strings on the new bean, while loading passes only the id
        // and the type.
        bean.createBean( id, ILoggerConstants.DS_TYPE, ILoggerConstants.DS_C_VERSION, ILoggerConstants.DS_P_VERSION );
        return bean;
    }
    
    public void saveLoggerBean( ILoggerBean bean ) throws MgmtException
    {
        saveBean( bean ) ;
    }
    
    public void deleteLoggerBean( ILoggerBean bean ) throws MgmtException
    {
        deleteBean( bean ) ;
    }
}
