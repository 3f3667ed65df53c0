/*
 * Property-sheet dialog that shows the domain's config folders as a tree, with each container
 * found in them and the collection monitors that container holds, and lets the user pick one
 * monitor. Building starts at the root folder, recurses into subfolders, skips names that start
 * with an underscore and prototype elements, and for each container adds a container node plus one
 * child per collection monitor component. Nodes of every level are kept in collator order as they
 * are inserted. On confirm, the chosen monitor's config bean is stored in the dialog's HashMap
 * model under a logical name made of the domain, container and component names.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.util.BasicGuiAction;
import com.bradetec.ma.gui.util.ExtendedJScrollPane;
import com.bradetec.ma.gui.util.Helper;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.JPartitionPanel;
import com.bradetec.ma.gui.util.ResourceManager;
import com.bradetec.ma.plugin.IConfigPluginFactory;
import com.bradetec.mf.common.config.IElementIdentity;
import com.bradetec.mx.config.IAttributeMap;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.IConfigServer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Dialog for choosing a collection monitor of a container in the domain.
 */

public class CollectionsMonitorChooser extends JPropSheetDialog {
	
	//================================================================================
    //	Inner Classes
    //---------------------------------------------------------------------------------
    static class AddAction extends BasicGuiAction
	{
		private final CollectionsMonitorChooser chooser;
		
		public AddAction(CollectionsMonitorChooser chooser, Action nextAction) 
		{
			super("dialog.ok", nextAction);
			this.chooser=chooser;
		}
		

        public void actionPerformed(ActionEvent arg0) 
        {
        	/*
			 * get the selected values.
			 */
        	TreePath[] values = chooser.m_tree.getSelectionPaths();
        	
        	// With single selection mode there is at most one path here; updateState enables the
        	// add action only when it is a collection monitor node.
        	if (values != null)
        	{
        		HashMap model = (HashMap) chooser.getModel();
        		String domain = chooser.getPluginContext().getConnectionInfo().getDomainName();
        		for (int i = 0; i < values.length; i++)
        		{
					LocalTreeNode node = (LocalTreeNode) values[i].getLastPathComponent();
					CollectionInfo info = (CollectionInfo) node.getUserObject();
					
					// For domain "Dom1", container "ctA" and component "CM" the key becomes
					// "Dom1.ctA:ID=CM".
					String logicalName= domain+"."+info.getRuntimeID();
					
					// An existing key keeps its earlier bean, so picking the same monitor again
					// does not replace it.
					if (!model.containsKey(logicalName))
					{
						model.put(logicalName, info.getConfigBean());
					}
				}
        	}
        	
        	// Runs the chained default OK action after the model is filled.
        	super.actionPerformed(arg0);
        }


		
	}
    
    public static class LocalTreeCellRenderer extends DefaultTreeCellRenderer
    {
        private final CollectionsMonitorChooser chooser;

        
        public LocalTreeCellRenderer (CollectionsMonitorChooser chooser)
        {
           this.chooser=chooser;
        }
        
        /**
         * reimplemented JTreeCell render method to decorate the tree node with an icon
         */
        public Component getTreeCellRendererComponent (JTree tree, Object bean, boolean sel, boolean expanded, boolean isLeaf, int row,
                                                        boolean hasFocus)
        {
            // Get default (label) component...
            LocalTreeCellRenderer renderer = (LocalTreeCellRenderer) super.getTreeCellRendererComponent (
                tree, bean, sel, expanded, isLeaf, row, hasFocus);

           
            // Casts every non-null value to LocalTreeNode; the tree is only ever filled with that
            // node class.
            if (bean != null)
            {
                // The label comes from the node's toString, which shows its user object: the
                // domain name, the folder name, or a CollectionInfo's last path segment.
                LocalTreeNode node = (LocalTreeNode) bean;
                    // Set label
                renderer.setText (node.toString());

                    // Set icon
                renderer.setIcon(node.getIcon (expanded, sel, isLeaf, hasFocus));
            }
            
            // Return component
            return renderer;
        }
    }
    
    /**
     * Tree node that carries a type string used to choose its icon and keeps a reference to the
     * dialog for plugin factory lookups.
     */
    public static class LocalTreeNode extends DefaultMutableTreeNode
    {
        private String m_type = null;
        private final CollectionsMonitorChooser chooser;
        /*
         * @param type node type, used to pick the icon
         */
        public LocalTreeNode(CollectionsMonitorChooser chooser, String type)
        {
           // Used for the root node, whose user object is filled in later by initUI.
           this(chooser, null, type);
        }

        /*
         * @param userData user data
         * @param type node type, used to pick the icon
         */
        public LocalTreeNode(CollectionsMonitorChooser chooser, Object userData, String type)
        {
            super(userData);
            this.chooser=chooser;
            m_type = type;
        }

        /**
         * get the icon associated with this Node given the specific node state
         * state hints are derives from TreeCellRenderer render method
         */
        public Icon getIcon(boolean isExpanded, boolean isSelected, boolean isLeaf, boolean hasFocus)
        {
            // Folder nodes use the look-and-feel open and closed icons; nodes holding a
            // CollectionInfo look up the plugin factory registered for their type and config
            // version and take the icon from its class; all others fall back to this class's type
            // icons.
            Icon nodeIcon = null;

            // query the icon based on type
            if(m_type != null && m_type.equals("folder"))
            {
                if (isExpanded)
                {
                    nodeIcon = UIManager.getIcon("Tree.openIcon");
                }
                else
                {
                    nodeIcon = UIManager.getIcon("Tree.closedIcon");
                }
            }
            else if (getUserObject() instanceof CollectionInfo)
            {
            	CollectionInfo info =(CollectionInfo)getUserObject();
            	
            	// The version of the bean's config type selects which plugin factory supplies the
            	// icon.
            	String version = info.getConfigBean().getConfigType().getVersion();
            	IConfigPluginFactory pFactory = this.chooser.getPluginContext().getConfigContext().getPluginFactory(m_type, version, null); 
            	if (pFactory != null)
            	{
                    nodeIcon = ResourceManager.getTypeIcon (pFactory.getClass(), m_type);
            	}
            	else
            	{
                    // No factory is registered for this type and version, so the icon is looked up
                    // from this class instead.
                    nodeIcon = ResourceManager.getTypeIcon (getClass(), m_type);
            	}
            }
            else
            {
                nodeIcon = ResourceManager.getTypeIcon (getClass(), m_type);
            }

            return  nodeIcon;
        }
    }
    
    /**
     * Per-node data for containers and collection monitors: the runtime ID, the config path used
     * for the label, an optional owning container name, and the loaded config bean.
     */
    class CollectionInfo 
    {
    	private String m_runtimeID;
    	private String m_linkName;
    	private String m_viewPath;
    	private String m_containerName;
    	private IConfigBean m_configBean;
    	
    	public CollectionInfo(String runtimeID, String linkName, IConfigBean bean)
    	{
    		this(runtimeID, linkName,null, bean);
    	}
    	
    	public CollectionInfo(String runtimeID, String linkName,String containerName, IConfigBean bean)
    	{
    		m_runtimeID=runtimeID;
    		m_linkName=linkName;
    		// The view path starts equal to the link name and changes only through setViewPath.
    		m_viewPath=linkName;
    		m_containerName=containerName;
    		m_configBean=bean;
    	}

        /**
         * get name displayed in tree node
         */
        public String toString()
        {
        	// Shows only the last path segment, so "/Containers/ctA" displays as "ctA"; a name
        	// with no slash shows in full.
        	int index=m_linkName.lastIndexOf("/");
        	if(index==-1)
        	{
        		return m_linkName;
        	}

            return m_linkName.substring(index+1);
        }
        
    	public String getRuntimeID()
    	{
    	    // With a container name the result is "container:ID=runtimeID", for example
    	    // "ctA:ID=CM"; without one, just the runtime ID.
    	    StringBuffer buffer=new StringBuffer();

    	    // prepend the container name when one is known
    	    if(m_containerName!=null)
    	    {
        	    buffer.append(m_containerName).append(":ID=");
    	    }
    	    buffer.append(m_runtimeID);
    		return buffer.toString();
    	}
    	
    	public IConfigBean getConfigBean()
    	{
    		return m_configBean;
    	}
    	
        public void setViewPath(String path)
    	{
    	    m_viewPath=path;
    	}
    	
        public String getViewPath()
    	{
    	    return m_viewPath;
    	}
    	

    }
    
	//================================================================================
	// 	Members 	
	//---------------------------------------------------------------------------------
	
	private JTree m_tree;
	private boolean m_isContainer;
	/** Instance of add action */
    Action				        m_addAction;
    
    private Collator m_collator = Collator.getInstance();

	//================================================================================
	// 	Construction	
	//---------------------------------------------------------------------------------
    
	public CollectionsMonitorChooser (JMAFrame frame)
	{
		// Creates a HashMap as the dialog model, which AddAction casts back when it stores the
		// selection.
		super(frame, "logger.runtime-id-chooser", HashMap.class);

        // The add action wraps the default OK action so confirming both fills the model and closes
        // the dialog.
        m_addAction =  new AddAction (this,getDefaultOKAction());
	}
	    
	//================================================================================
	// 	Overridden Methods
	//---------------------------------------------------------------------------------
	
    protected void maCleanup()
	{
		// Do nothing.
	}

    public void initUI() throws Exception
	{
        try
        {
	        // makeGeneralPanel creates m_tree, so it must run before the root is read or
	        // updateState is called.
	        getContentPane().add (makeGeneralPanel());
	        IConfigServer server = getPluginContext().getConfigContext().getConfigServer();
	        // read elements below root
	        String rootPath="/";

	        // the root node shows the domain name
	        LocalTreeNode root = (LocalTreeNode)m_tree.getModel().getRoot();
	        // The root node shows the domain name; being a plain string it never enables the add
	        // action.
	        root.setUserObject(getPluginContext().getConnectionInfo().getDomainName());

	        // Any config server failure here ends up in the catch below and leaves a partly built
	        // tree.
	        buildComponentsTree(server, rootPath, root);
	        // Expands the root so the top-level folders and containers are visible.
	        m_tree.expandRow(0);
	        updateState();
        }
        catch (Exception e)
        {
        	MgmtConsole.displayMessage (4,
    				"Error initializing property sheet.", e, true);
        }
	}

    public void initForm() throws Exception {
		
	}

    //================================================================================
	// 	Private Methods	
	//---------------------------------------------------------------------------------
	
	 private JPanel makeGeneralPanel()
	    {
	        // The root node has type "Domain", which selects its icon.
	        m_tree = new JTree(new DefaultTreeModel(new LocalTreeNode(this, "Domain")));
	        // Single selection matches AddAction and updateState, both of which act on one chosen
	        // monitor.
	        m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	        // root shall always be visible
	        m_tree.setShowsRootHandles(false);

	        // Every node is drawn by the local renderer so type-specific icons appear.
	        m_tree.setCellRenderer (new LocalTreeCellRenderer(this));
	        m_tree.addTreeSelectionListener(new TreeSelectionListener()
	        {
	            public void valueChanged(TreeSelectionEvent e)
	            {
	            	updateState();
	            }});
	        
	        // a double click acts like pressing the add button
	        m_tree.addMouseListener(new MouseAdapter()
	        {
	            public void mouseClicked(MouseEvent e)
	            {
	                // A double click on any node clicks the add button; it is a no-op when that
	                // button is disabled.
	                if (e.getClickCount() == 2)
	                {
                        Helper.getDescendentButtonWithAction(CollectionsMonitorChooser.this,  m_addAction).doClick();
	                }
	            }
	        });

	        JPartitionPanel panel = new JPartitionPanel (false, "r", null);
	        panel.add (new ExtendedJScrollPane (m_tree));
	        return panel;
	    }
    
    private void updateState()
    {

    	// Starts enabled and is cleared when nothing is selected, the node holds no
    	// CollectionInfo, or its config type is not a collection monitor.
    	boolean enable=true;
    	TreePath path= m_tree.getSelectionPath();
    	if(path==null)
    	{
    		enable=false;
    	}
    	else
    	{
    		LocalTreeNode node=(LocalTreeNode) path.getLastPathComponent();
    		// Folders hold no user object and the root holds a string, so both fall through to
    		// disabled here.
    		if(!(node.getUserObject() instanceof CollectionInfo))
	        {
    			enable=false;
	        }
	        else
	        {
		        CollectionInfo info=(CollectionInfo)node.getUserObject();
		        if(info==null)
		        {
		        	enable=false;
		        }
		        else
		        {
		        	// Container nodes also carry CollectionInfo, but their bean type is not
		        	// "MF_COLLECTION_MONITOR", so only monitor nodes can be added.
		        	enable=info.getConfigBean().getConfigType().getName().equals ("MF_COLLECTION_MONITOR");
		        }
	        }
    		
    	}


    	m_addAction.setEnabled(enable);
    }

    /**
     * Add comes first, then cancel, which sets the button order in the dialog.
     */
    public Action[] getButtonActions()
    {
    	ArrayList list=new ArrayList();
    	list.add(m_addAction);
    	list.add(getDefaultCancelAction());
        return (Action[])list.toArray(new Action[list.size()]);
    }
    
    /**
     * Walks one config folder: container elements are expanded into their monitors under parent,
     * plain folders become folder nodes and are walked in turn, and other elements are ignored.
     */
    private void buildComponentsTree(IConfigServer server, String parentFolderPath, LocalTreeNode parent) throws Exception
    {
    	// get all elements under this folder.
        Set elements = server.list (parentFolderPath);
        for (Iterator iter = elements.iterator(); iter.hasNext();)
        {
            // get element's config info
            HashMap childInfo = (HashMap) iter.next();
            // Folder entries carry a folder name; config elements carry an element identity
            // instead.
            String childPath = (String) childInfo.get ("_FOLDER_NAME");
            
            if (childPath == null)
            {
            	// config elements carry an identity instead of a folder name
            	childPath = ((IElementIdentity) childInfo.get ("_ELEMENT_IDENTITY")).getName();
            }

            // skip entries whose name starts with an underscore
            if (childPath.substring (childPath.lastIndexOf ('/') + 1).startsWith ("_"))
            {
                continue;
            }

            // Only element entries have an identity; folders fall through to the folder check
            // below.
            IElementIdentity containerIdentity=(IElementIdentity)childInfo.get ("_ELEMENT_IDENTITY");
            if(containerIdentity!=null )
            {
                // is this a prototype config element? If yes, skip it.
                String type=(String)childInfo.get ("TEMPLATE_TYPE");
                // Prototype elements are templates rather than real containers, so they are left
                // out.
                if( type!=null && type.equals("prototype"))
                {
                    continue;
                }
                type=(String)childInfo.get ("TYPE");
                if(type!=null && type.equals("MF_CONTAINER"))
                {
                    /*
                     * its a container reference get the config doc for this
                     * container and scan for collection monitors
                     */
                    IConfigBean bean=(IConfigBean)server.loadConfigElement(containerIdentity.getName());
                    // The container's runtime name is read from its bean and becomes the runtime
                    // ID of this info, later used as the container part of each monitor's ID.
                    String containerName=(String)bean.getAttribute("CONTAINER_NAME");
                    CollectionInfo info = new CollectionInfo(containerName,containerIdentity.getName(), bean);
                    this.addComponents(bean,info,parent);
                }
                // Element entries never recurse; only folders are walked further.
                continue;
            }

            // the folder name might be the `folder' value of other
            // config elements make sure this element is in fact a folder
            // and not another document
            if( childInfo.containsKey ("_FOLDER_NAME") && !childInfo.containsKey ("TYPE"))
            {
                // it's a folder
                // read it contents.
                buildComponentsTree (server, childPath, addComponent (parent, childPath.substring (childPath.lastIndexOf ('/') + 1), "folder"));
            }
        }
    }
   
    /**
     * Adds a node for one container under parent and, below it, one node per container component
     * whose config type is a collection monitor.
     */
    private void addComponents(IConfigBean bean, CollectionInfo info, LocalTreeNode parent)
    {
		
    	// Map of component name to component attributes held by the container bean.
    	IAttributeMap containers = (IAttributeMap)bean.getAttribute(LoggerPlugin.CONTAINER_COMPONENTS);
    	String containerName=bean.getName();

    	// The container node's ID comes out as "CONTAINER_NAME:ID=AGENT", for example
    	// "ctA:ID=AGENT".
    	CollectionInfo containerInfo = new CollectionInfo("AGENT",containerName,(String) bean.getAttribute("CONTAINER_NAME"),bean);
    	// From here on parent is the new container node, so monitors are inserted beneath it.
    	parent = addComponent(parent, containerInfo,"MF_CONTAINER");
    	// A container with no components still appears in the tree, with no children.
    	if(containers.isEmpty())
    	{
    		return;
    	}
    	Set entrySet = containers.keySet();
        for (Iterator iter = entrySet.iterator(); iter.hasNext();)
        {
            // get component's config info
	        String aName=(String)iter.next();

	        IAttributeMap componentInfo = (IAttributeMap) containers.getAttribute (aName);
            // Each component entry points at its config element through the CONFIG_REF attribute.
            IConfigBean eltBody = (IConfigBean) componentInfo.getAttribute ("CONFIG_REF");
            String linkName = eltBody.getName();
            // A reference ending in "_Default" is shown under its parent folder, so
            // "/Monitors/CM/_Default" becomes "/Monitors/CM" and displays as "CM".
            if (linkName.endsWith ("_Default"))
            {
                linkName = linkName.substring (0, linkName.lastIndexOf ('/'));
            }
            
            String eltType = eltBody.getConfigType().getName();
	        // Any other component type is skipped, so only collection monitors get nodes.
	        if(eltType.equals ("MF_COLLECTION_MONITOR"))
	        {
	        	// The component name becomes the runtime ID and the container name becomes the
	        	// prefix, giving IDs such as "ctA:ID=CM".
	        	CollectionInfo childInfo = new CollectionInfo(aName, linkName,info.getRuntimeID(), eltBody);
	        	
                addComponent (parent, childInfo,eltType);
	        }
        }
	}
    
    private LocalTreeNode addComponent(LocalTreeNode parent, Object userData, String type)
    {
        DefaultTreeModel model = (DefaultTreeModel)m_tree.getModel();
        LocalTreeNode child = new LocalTreeNode(this, userData, type);
        // Inserting through the model notifies the tree, so new nodes appear without reloading it.
        model.insertNodeInto(child, parent, getInsertIndex (parent, child));
        return child;
    }
    
    /**
     * Determine where a child node should be inserted in a parent node
     * to keep the children in alphabetical order.
     *
     * @param   parent             the parent node
     * @param   child              the child node
     */
    private int getInsertIndex (MutableTreeNode parent, MutableTreeNode child)
    {
        // An empty parent yields index 0.
        int count = parent.getChildCount();

        // just do ordered insertion (alphabetical) to allow for some
    	// sort of look up the node by name later
            for (int i=0; i<count; i++)
            {
                MutableTreeNode kid = (MutableTreeNode) parent.getChildAt (i);
                // Returns the first position whose label sorts at or after the new one, so with
                // children "alpha" and "gamma", "beta" goes to index 1 and an equal label goes
                // before its twin.
                if (m_collator.compare (child.toString(), kid.toString()) <= 0)
                {
                    return i;
                }
            }

        // The new label sorts after every existing child, so it is appended at the end.
        return count;
    }

}
