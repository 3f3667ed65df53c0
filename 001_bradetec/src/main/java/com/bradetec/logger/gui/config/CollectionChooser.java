/*
 * Property-sheet dialog that lists the log collections monitored by one runtime and lets the user
 * pick some to add. The names come from a JMX call on the runtime's MBean and are shown in logical
 * form. On confirm, each selected name is loaded from the config server and stored in the dialog's
 * HashMap model, keyed by that name, before the default OK behaviour runs. The add button is
 * enabled only while at least one row is selected, and a double click on a row presses it.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.domain.DomainConnectionModel;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.runtime.AbstractRuntimePlugin;
import com.bradetec.ma.gui.util.BasicGuiAction;
import com.bradetec.ma.gui.util.ExtendedJScrollPane;
import com.bradetec.ma.gui.util.Helper;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.JPartitionPanel;
import com.bradetec.ma.gui.util.ResourceManager;
import com.bradetec.mx.config.IConfigElement;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for adding a log collection to Sonic Logger.
 */

public class CollectionChooser extends JPropSheetDialog {
	
	//================================================================================
    //	Inner Classes
    //---------------------------------------------------------------------------------
	
	static class AddAction extends BasicGuiAction
	{
		private final CollectionChooser chooser;
		
		public AddAction(CollectionChooser chooser, Action nextAction) 
		{
			super("dialog.ok", nextAction);
			this.chooser=chooser;
		}
		

        /**
         * Runs before the chained OK action so the model already holds the chosen collections when
         * the dialog closes.
         */
        public void actionPerformed(ActionEvent arg0) 
        {
        	/*
			 * get the selected values.
			 */
        	Object [] values = chooser.m_list.getSelectedValues();
        	
        	if (values != null)
        	{
        		// The dialog was created with HashMap.class as its model type, which is what makes
        		// this cast hold.
        		HashMap model = (HashMap) chooser.getModel();
        		try
        		{
        			for (int i = 0; i < values.length; i++)
        			{
						String name = (String) values[i];
						// Each selected logical name is read back from the config server as a full
						// config element.
						IConfigElement collectionConfig = chooser
								.getPluginContext().getConfigContext()
								.getConfigServer().loadConfigElement(name);

						// A name already in the model keeps its existing element, so adding the
						// same collection twice leaves one entry.
						if (!model.containsKey(name))
						{
							model.put(name, collectionConfig);
						}
					}
				}
				catch (Exception e)
				{
					// A failed load aborts the rest of the loop; names handled before the failure
					// stay in the model.
					MgmtConsole.displayMessage(
							3,
							"Failed to build collection info.", e, true);
				}
        	}
        	
        	// Called even after a failure, so the dialog still completes its OK handling with
        	// whatever was added.
        	super.actionPerformed(arg0);
        }
	}

    /**
     * Fixed, read-only list model over the array of names built when the panel is created; it
     * never fires change events.
     */
    static class CollectionListModel extends AbstractListModel 
    {
	    private final CollectionChooser chooser;
	    private String[] listData;
	   
	    
	    public CollectionListModel(CollectionChooser collectionChooser, String[] runtimeIDs) 
	    {
	     	this.chooser=collectionChooser;
	        listData=runtimeIDs;
	    }
	    
	    public int getSize() 
	    {
	        return listData.length;
	    }
	    
	    public Object getElementAt(int index) 
	    {
	        return listData[index];
	    }
	
	}

    static class CollectionListCellRenderer extends DefaultListCellRenderer
    {
	    private final CollectionChooser chooser;

	    CollectionListCellRenderer(CollectionChooser collectionChooser)
	    {
	     	this.chooser=collectionChooser;
	    }
	    /**
	     * Keeps the default label text and colours and only swaps in the collection type icon for
	     * every row.
	     */
	    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
	    {
	        // Get default (label) component...

	        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	        // ...insert custom icon for this cell...
	        Icon icon = ResourceManager.getTypeIcon (getClass(), "MF_COMPONENT_COLLECTION");
	        setIcon(icon);

	        // ...then return customised component

	        return this;
	    }
	}

	//================================================================================
	// 	Members 	
	//---------------------------------------------------------------------------------
	
	private JList m_list = new JList(new DefaultListModel());
	/** Instance of add action */
    Action				        m_addAction;
    
    private Collator m_collator = Collator.getInstance();
    
    /**
     * Object name of the runtime MBean queried for its monitored collections; set once in the
     * constructor.
     */
    private String m_runtimeId;

	//================================================================================
	// 	Construction	
	//---------------------------------------------------------------------------------
    
	public CollectionChooser (JMAFrame frame, String runtimeId)
	{
		super(frame, "logger.collection-chooser", HashMap.class);
    	m_runtimeId = runtimeId;
        // The add action wraps the default OK action so that confirming both fills the model and
        // closes the dialog.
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
	        // The list and its listeners must exist before updateState reads the selection.
	        getContentPane().add (makeGeneralPanel());
	        getAvailableCollections(m_runtimeId);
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
	        JPartitionPanel panel = new JPartitionPanel (false, "r", null);
	        		        
	        // The names are fetched once here, when the panel is built, and never refreshed while
	        // the dialog is open.
	        m_list.setModel(new CollectionListModel(this, getAvailableCollections(m_runtimeId)));

	        m_list.setCellRenderer (new CollectionListCellRenderer(this));
	        
	        // Any selection change re-evaluates whether the add button may be enabled.
	        m_list.getSelectionModel().addListSelectionListener(new ListSelectionListener()
	        {
	            public void valueChanged(ListSelectionEvent e)
	            {
	            	updateState();
	            }});
	        
	        // a double click acts like pressing the add button
	        m_list.addMouseListener(new MouseAdapter()
	        {
	            public void mouseClicked(MouseEvent e)
	            {
	                // Ignores popup-trigger clicks so a context-menu gesture does not count as a
	                // double click.
	                if (!e.isPopupTrigger())
	                {
	                    if (e.getClickCount() == 2)
	                    {
	                        // Clicks the dialog's button bound to the add action, so a double
	                        // click follows the same path as pressing that button.
	                        Helper.getDescendentButtonWithAction(CollectionChooser.this,  m_addAction).doClick();
	                    }
	                }
	            }
	        });

	        panel.add (new ExtendedJScrollPane (m_list));
	        return panel;
	    }
	 
	 /**
     * Asks the given MBean for its monitored collections and returns
     * their logical names.
     * 
     */
    private String[] getAvailableCollections(String runtimeIdName)
    {
        
        // Collects logical names; it stays empty if the name cannot be parsed or the call fails.
        List result = new ArrayList();

        try
        {
            DomainConnectionModel connectionInfo = getPluginContext().getConnectionInfo();
            ObjectName agentOn = new ObjectName(runtimeIdName); 
            String[] signature = {};
            Object[] args = {};
            // The connection timeout is in seconds and the invoke call takes milliseconds; a
            // timeout of 30 gives 30000.
            long pauseMillis = connectionInfo.getTimeout() * 1000;
            
            // Calls the MBean's no-argument getMonitoredCollections operation, which returns
            // storage names.
            String[] collections = (String[]) AbstractRuntimePlugin.invokeAction(connectionInfo.getMBeanServer(), agentOn, "getMonitoredCollections", args, signature, pauseMillis, getClass().getClassLoader());
            
            for (int i = 0; i < collections.length; i++)
            {
	            // Converts each storage name to the logical name shown in the list and later
	            // loaded from the config server.
	            result.add(connectionInfo.getDirectoryService().storageToLogical(collections[i]));
            }
        }
        catch (Throwable ex)
        {
           // Any failure, including a malformed ObjectName, is only printed; the names gathered so
           // far are still returned.
           ex.printStackTrace();
        }

        return (String[]) result.toArray(new String[0]);
    }
    
    private void updateState()
    {
    	Object [] values = m_list.getSelectedValues();
    	// Enabled only when at least one row is selected.
    	m_addAction.setEnabled(values!=null && values.length>0);

    	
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

}
