/*
 * Supplies the concrete config bean for the logger and three concrete nested node types; each of
 * these only forwards its constructor arguments to its abstract base and adds no behaviour of its
 * own. The bean is built from a MgmtBeanFactory. Each node type takes a parent IMgmtBase, a node
 * name and a createNew flag, and can propagate MgmtException from its base constructor.
 */
package com.bradetec.logger.mgmtapi.config.impl;

import com.bradetec.logger.mgmtapi.config.ILoggerBean;
import com.bradetec.logger.mgmtapi.config.gen.impl.AbstractLoggerBean;
import com.bradetec.ma.mgmtapi.config.IMgmtBase;
import com.bradetec.ma.mgmtapi.config.MgmtBeanFactory;
import com.bradetec.ma.mgmtapi.config.MgmtException;

public class LoggerBean extends AbstractLoggerBean implements ILoggerBean
{

	 public LoggerBean(MgmtBeanFactory factory){
		super(factory);
	 }
	 
	 public static class MetricsCollectionType extends AbstractMetricsCollectionType implements IMetricsCollectionType
	 {
	
	   /**
	    * createNew is passed on unchanged, so whether a node is created or looked up is decided
	    * entirely in the base class.
	    */
	   public MetricsCollectionType( IMgmtBase parentMethod, String nodeName, boolean createNew )
			                                   throws MgmtException
		 {
		   super(parentMethod, nodeName, createNew);
		 }
	
	 }
	
	 public static class ComponentCollectionsType extends AbstractComponentCollectionsType implements IComponentCollectionsType
	 {
	
	   public ComponentCollectionsType( IMgmtBase parentMethod, String nodeName, boolean createNew )
			                                   throws MgmtException
		 {
		   super(parentMethod, nodeName, createNew);
		 }
	
	 }
	
	 public static class ProductInformationType extends AbstractProductInformationType implements IProductInformationType
	 {
	
	   public ProductInformationType( IMgmtBase parentMethod, String nodeName, boolean createNew )
			                                   throws MgmtException
		 {
		   super(parentMethod, nodeName, createNew);
		 }
	 }
}
