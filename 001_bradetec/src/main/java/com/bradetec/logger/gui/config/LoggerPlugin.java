/*
 * Provides the configuration-console plugin for a logger component, which shows and edits the
 * logger bean's COMPONENT_COLLECTIONS map. The plugin hands out a property sheet with a validator,
 * a one-column table of collections and menu actions. AddAction loads each collection picked in a
 * chooser and puts it into the map; RemoveAction deletes the selected row's entry. Both then store
 * the container bean through a new transacted config server, commit and refresh the plugin so the
 * table re-reads the map. The cell renderer paints a row red when isLiveCollection cannot find
 * that collection in the collections monitor's COLLECTIONS list.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.action.GoToConfigurationAction;
import com.bradetec.ma.gui.config.ComponentPlugin;
import com.bradetec.ma.gui.config.propsheets.ConfigBeanValidator;
import com.bradetec.ma.gui.domain.AgentManagerConnection;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.table.ConfigBeanTableColumn;
import com.bradetec.ma.gui.table.ConfigBeanTableContentPane;
import com.bradetec.ma.gui.table.DSToViewPathStringTableColumn;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.gui.table.IModelTableModel;
import com.bradetec.ma.gui.table.ITableContentPane;
import com.bradetec.ma.gui.util.BasicGuiAction;
import com.bradetec.ma.gui.util.BasicPluginAction;
import com.bradetec.ma.gui.util.ExtendedJTable;
import com.bradetec.ma.gui.util.JBasicMenuItem;
import com.bradetec.ma.gui.util.JRowTable;
import com.bradetec.ma.gui.util.ResourceManager;
import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.ma.plugin.IConfigPlugin;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;
import com.bradetec.mf.common.license.ProductDecoder;
import com.bradetec.mf.framework.logger.LoggerProductDecoder;
import com.bradetec.mx.config.ConfigFactory;
import com.bradetec.mx.config.ConfigServerFactory;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IAttributeList;
import com.bradetec.mx.config.IAttributeMap;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.IConfigPath;
import com.bradetec.mx.config.IConfigServer;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import modelobjects.framework.model.ModelAspectId;
import modelobjects.framework.model.ModelObjectAdapter;
import modelobjects.framework.model.ModelValidationException;

public class LoggerPlugin extends ComponentPlugin
{
	public static final String        COMPONENT_COLLECTION_TYPE     = "MF_COMPONENT_COLLECTION";
	public static final String        COLLECTION_MONITOR_TYPE     = "MF_COLLECTION_MONITOR";
	public static final String        CONTAINER_TYPE				= "MF_CONTAINER";
	public static final IConfigPath   COLLECTION_MONITOR_COLLECTIONS	= ConfigFactory.createConfigPath("COLLECTIONS");
	public static final IConfigPath   CONTAINER_COMPONENTS			= ConfigFactory.createConfigPath("COMPONENTS");
	public static final IConfigPath   COMPONENT_COLLECTIONS       = ConfigFactory.createConfigPath("COMPONENT_COLLECTIONS");
	/**
	 * Path of a single map entry, used in getRowModel to fetch the attribute description that
	 * types each row.
	 */
	public static final IConfigPath   COMPONENT_COLLECTIONS_ENTRY       = ConfigFactory.createConfigPath(COMPONENT_COLLECTIONS).append("entry");
	public static final IConfigPath   ARCHIVE_NAME				  = ConfigFactory.createConfigPath("ARCHIVE_NAME");
	public static final IConfigPath   CLASSPATH				  = ConfigFactory.createConfigPath("CLASSPATH");
    public static final IConfigPath   PRODUCT_INFORMATION       = ConfigFactory.createConfigPath("PRODUCT_INFORMATION");
    public static final IConfigPath   PRODUCT_INFORMATION_CONTROL_NUMBER = ConfigFactory.createConfigPath(PRODUCT_INFORMATION).append("CONTROL_NUMBER");
    public static final IConfigPath   PRODUCT_INFORMATION_EVALUATION_MODE = ConfigFactory.createConfigPath(PRODUCT_INFORMATION).append("EVALUATION_MODE");
	public static final IConfigPath	  COLLECTIONS_MONITOR_RUNTIME_ID = ConfigFactory.createConfigPath("COLLECTIONS_MONITOR_RUNTIME_ID");
	public static final IConfigPath	  COLLECTIONS_MONITOR_POLL_INTERVAL = ConfigFactory.createConfigPath("COLLECTIONS_MONITOR_POLL_INTERVAL");
	public static final IConfigPath   MAX_LOOKBACK_PERIOD = ConfigFactory.createConfigPath("MAX_LOOKBACK_PERIOD");

	public static final IConfigPath   LOG4J_CONFIGURATION_FILE_PATH = ConfigFactory.createConfigPath("LOG4J_CONFIGURATION_FILE_PATH");
	public static final IConfigPath	  LOG_FORMAT = ConfigFactory.createConfigPath("LOG_FORMAT");
	public static final IConfigPath	  L0G_TEXT_DELIMITER = ConfigFactory.createConfigPath("L0G_TEXT_DELIMITER");
    public static final IConfigPath   METRICS = ConfigFactory.createConfigPath("METRICS");

	/**
	 * The only LOG_FORMAT value for which validateLogFormat requires a non-blank delimiter.
	 */
	private static final String DELIMITED_TEXT = "DELIMITED TEXT";


	/**
	 * Package-private; LoggerPluginFactory.newInstance creates the instances.
	 */
	LoggerPlugin(IPluginContext context, String viewName, Map params)
	{
		super(context, viewName, params);
	}	// constructor


	public JPropSheetDialog getPropSheetDialog()
	{
		// Each call builds a new dialog and a new validator bound to this plugin, so no validator
		// state carries over between edits.
		LoggerPropSheet dlg = new LoggerPropSheet(MgmtConsole.getMgmtConsole(), getModelMetaData());
        dlg.setValidator(new LoggerValidator(this));
		return dlg;
	}


	public boolean expand(){
		return false;
	}


	public IContentPane createPluginContentPane()
	{
		// The same object is passed twice: once typed as LoggerPlugin so the pane and renderer can
		// reach isLiveCollection, and once as the base plugin.
		return new LoggerContentPane(this, this);
	}	// createPluginContentPane


	public JComponent[] getPluginMenuItems() {
		// Only "add" is offered at plugin level; remove and go-to come from the content pane's row
		// menus.
		return new JComponent[] { new JBasicMenuItem(new AddAction(this, this)) };
	}


	/**
	 * Reads the monitor runtime ID from this plugin's own bean, has the agent manager connection
	 * map it to a config name, loads that bean and asks whether its COLLECTIONS list contains the
	 * given bean. It returns false when the ID is null, the name does not resolve, the bean is
	 * null, or any exception is thrown (the stack trace is printed).
	 */
	private boolean isLiveCollection(IConfigBean bean)
	{
		boolean isLive = false;

		String collectionsMonitorRuntimeID = (String) ((ConfigBeanModel)getModel()).getData().getAttribute(COLLECTIONS_MONITOR_RUNTIME_ID);

		AgentManagerConnection amc = getPluginContext().getConnectionInfo().getAgentManagerConnection();


		if (collectionsMonitorRuntimeID != null) {
			String dsName = amc.runtimeIDToConfigName(collectionsMonitorRuntimeID);

			if (dsName != null) {

				try
				{
					IConfigServer server = getPluginContext().getConfigContext().getConfigServer();
					IConfigBean containerBean = (IConfigBean)server.loadConfigElement(dsName);

					if (bean != null) {
						// Membership uses the list's contains, so the result depends on how config
						// beans compare as equal.
						isLive = ((IAttributeList) containerBean.getAttribute(COLLECTION_MONITOR_COLLECTIONS)).contains(bean);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return (isLive);
	}

	/**
	 * Adds collections chosen by the user to the logger's COMPONENT_COLLECTIONS map and persists
	 * the change.
	 */
	public static class AddAction extends BasicPluginAction
	{
		private final LoggerPlugin plugin;

		public AddAction(LoggerPlugin plugin, IConfigPlugin basePlugin)
		{
			super(basePlugin, "LoggerPlugin.add");
			this.plugin = plugin;
		}

		public void actionPerformed(ActionEvent ignored)
		{
			try {

				ConfigBeanModel model = (ConfigBeanModel) plugin.getModel();
				IConfigBean cb = (IConfigBean) model.getData();

				String collectionsMonitorRuntimeID = (String)cb.getAttribute(COLLECTIONS_MONITOR_RUNTIME_ID);

				// The chooser receives the monitor runtime ID read from the logger bean.
				CollectionChooser dialog = new CollectionChooser(MgmtConsole.getMgmtConsole(), collectionsMonitorRuntimeID);

                dialog.editInstance(getPlugin(), new HashMap(), false);

				dialog.setVisible(true);


				// A close command of 0 is treated as confirmation; any other value leaves the
				// configuration untouched.
				if ( dialog.getCloseCommand() ==  0 )
				{
					// add the chosen collections to the logger's component collections
					try
					{
						// A fresh transacted server is used, so nothing is persisted until commit
						// below.
						IConfigServer server = ConfigServerFactory.connectTransactedConfigServer(plugin.getPluginContext().getConnectionInfo().getDirectoryService());
						IConfigBean containerBean = (IConfigBean) server.loadConfigElement(plugin.getPluginPath());

						IAttributeMap cCollections = (IAttributeMap) containerBean.getAttribute(COMPONENT_COLLECTIONS);

						// The chooser's model is a HashMap whose keys are logical paths; its
						// values are not read.
						HashMap map = (HashMap)dialog.getModel();
						Set paths = map.keySet();
						Iterator it = paths.iterator();
						while (it.hasNext()) {
							String path = (String)it.next();

							// The bean is loaded by its logical path, but the map key is the
							// directory service's storage form of that path.
							String p = plugin.getPluginContext().getConnectionInfo().getDirectoryService().logicalToStorage(path);
							System.out.println("Adding: " + p + " (" + path + ")");
							IConfigBean collectionBean = (IConfigBean) server.loadConfigElement(path);
							cCollections.put(p, collectionBean);
						}

						// Storing must precede commit, and refresh afterwards makes the table show
						// the new entries.
						server.storeConfigElement(containerBean);
						server.commit();
						plugin.refresh();
					}
					catch (Exception e)
					{
						MgmtConsole.displayMessage(4,
								"Failed to add collection",
								e, true);
					}

				}
			}
			catch (Exception ex) {
				MgmtConsole.getMgmtConsole().notifyMessage(4, "Chooser failed", ex, true);
			}

		}

	}	// AddAction


	/**
	 * Removes the selected collection from COMPONENT_COLLECTIONS after a yes/no confirmation.
	 */
	static class RemoveAction extends BasicPluginAction
	{
		ITableContentPane m_contentPane;
		private final LoggerPlugin plugin;

		RemoveAction(LoggerPlugin plugin, IPlugin basePlugin, ITableContentPane contentPane)
		{
			super(basePlugin, "LoggerPlugin.remove");
			this.plugin = plugin;
			m_contentPane = contentPane;
		}

		public void actionPerformed(ActionEvent ignored)
		{
			// The confirmation and the update are deferred onto the Swing event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					int x = MgmtConsole.getMgmtConsole().showConfirmDialog(
							"Are you sure you want to remove this collection?",
							"Remove Container",
							JOptionPane.QUESTION_MESSAGE,
							JOptionPane.YES_NO_OPTION);
					if (x == JOptionPane.YES_OPTION) {
						try
						{
							IConfigServer server = ConfigServerFactory.
									connectTransactedConfigServer(getContext().getConnectionInfo().getDirectoryService());

							// The selection is read only after the user confirms, so it reflects
							// the table state at that moment.
							ConfigBeanModel cbm = (ConfigBeanModel)m_contentPane.getSelectedItem();

							IConfigBean containerBean = (IConfigBean) server.loadConfigElement(getPlugin().getPluginPath());

							IAttributeMap map = (IAttributeMap) containerBean.getAttribute(COMPONENT_COLLECTIONS);
							// The entry is removed by the row model's view name.
							map.removeAttribute(cbm.getViewName());

							server.storeConfigElement(containerBean);
							server.commit();

							getPlugin().refresh();
						}
						catch (Exception e)
						{
							MgmtConsole.displayMessage(4,
									"Failed to remove collection",
									e, true);
						}
					}
				}

			});

		}

	}	// RemoveAction


	/**
	 * Runs the logger-specific checks on edit before the inherited ConfigBeanValidator checks.
	 */
	public static class LoggerValidator extends ConfigBeanValidator
	{
        private final LoggerPlugin plugin;
		public LoggerValidator(LoggerPlugin plugin)
		{
            this.plugin = plugin;
		}


		public void validateModelCreation(ModelObjectAdapter selectedModel) throws ModelValidationException
		{
			// Creation gets only the inherited checks; control number and log format are checked
			// on edit only.
			super.validateModelCreation(selectedModel);
		}


		public void validateModelEdit(ModelObjectAdapter selectedModel) throws ModelValidationException
		{
			try
			{
				// Locking on the edited bean's config server serialises these checks with other
				// code that synchronises on the same server object.
				synchronized (getConfigBean(selectedModel).getConfigServer())
				{
                    // Order matters: the control number is checked first, then the log format,
                    // then the base checks, and the first failure stops the rest.
                    validateControlNumber(selectedModel);
					validateLogFormat(selectedModel);
					// run existing validations
					super.validateModelEdit(selectedModel);
				}
			}
			catch (Exception e)
			{
				// Any exception, including a ModelValidationException from the checks, is wrapped
				// in a new ModelValidationException.
				throw new ModelValidationException(e);
			}
		}

		private IConfigBean getConfigBean(ModelObjectAdapter selectedModel) throws Exception
		{
			ConfigBeanModel model = (ConfigBeanModel) selectedModel.getModelObject();
			return (IConfigBean) model.getData();
		}


        /**
         * A failed product-code check gives its own message; any other exception while reading or
         * decoding the control number becomes "Invalid control number specified.".
         */
        private void validateControlNumber(ModelObjectAdapter selectedModel) throws ModelValidationException
        {
            try {
                ModelAspectId modelAspectId = ModelAspectId.forName(PRODUCT_INFORMATION_CONTROL_NUMBER.toString());
                String existingCode = (String)selectedModel.getAspectValue(modelAspectId);
                // The decoder combines the plugin's product version with the control number
                // entered in the sheet.
                ProductDecoder ext = new LoggerProductDecoder(plugin.getAttributes().getProductVersion(), existingCode);
                boolean prodCodeOK = ext.checkProductCode();
                if(!prodCodeOK){
                    throw new ModelValidationException("Control Number is valid but Product Code is not recognized!");
                }
            }
            catch (ModelValidationException e) {
                // Rethrown as is so the generic catch below does not replace the product-code
                // message.
                throw e;
            }
            catch (Exception ex){
                throw new ModelValidationException("Invalid control number specified.");
            }
        }


		/**
		 * For example, format "DELIMITED TEXT" with delimiter "  " trims to length 0 and is
		 * rejected, while any other format accepts a null or blank delimiter.
		 */
		private void validateLogFormat(ModelObjectAdapter selectedModel) throws ModelValidationException
		{
			ModelAspectId modelAspectId = ModelAspectId.forName(LOG_FORMAT.toString());
			String value = (String)selectedModel.getAspectValue(modelAspectId);

			modelAspectId = ModelAspectId.forName(L0G_TEXT_DELIMITER.toString());
			String delimiter = (String)selectedModel.getAspectValue(modelAspectId);

			if (value.equals(DELIMITED_TEXT)) {
				if ((delimiter == null) || (delimiter.trim().length() == 0)) {
					throw new ModelValidationException("Delimiter must have a value when Log Format is set " +
							"to 'DELIMITED TEXT'");
				}
			}
		}

	}



	/**
	 * Table pane whose rows are the entries of the logger's COMPONENT_COLLECTIONS map.
	 */
	static class LoggerContentPane extends ConfigBeanTableContentPane
	{
		private final LoggerPlugin plugin;

		public LoggerContentPane(LoggerPlugin plugin, IPlugin basePlugin)
		{
			super(basePlugin);
			this.plugin = plugin;
		}

		public TableColumn[]	getColumns(){

			// A single column at model index 0, labelled "Collection", with width 100.
			TableColumn[] colArr = { new ConfigBeanTableColumn(0, "Collection", 100) };
			// The renderer checks liveness through its second argument, the pane's own plugin cast
			// to LoggerPlugin.
			colArr[0].setCellRenderer(new ComponentCollectionBeanTableCellRenderer(plugin, (LoggerPlugin) getPlugin()));

			return colArr;
		}

		protected ConfigBeanModel getRowModel(IPlugin plugin)
		{

			ConfigBeanModel mm = (ConfigBeanModel)((IConfigPlugin)plugin).getModel();

			IAttributeMap attributeMap = (IAttributeMap)mm.getData().getAttribute(COMPONENT_COLLECTIONS);
			IAttributeDescription ad = mm.getType().getAttributeDescription(COMPONENT_COLLECTIONS_ENTRY);

			// The row model wraps the map with the entry description as its type and
			// "COMPONENT_COLLECTIONS" as its name.
			ConfigBeanModel rowModel = new ConfigBeanModel(attributeMap, ad, COMPONENT_COLLECTIONS.getLastComponent());

			return rowModel;
		}

		public JComponent[] getMenuItems(int menuId) {

			IConfigPlugin plugin = (IConfigPlugin) getPlugin();

			// Menu id 4 gives remove and id 5 gives go-to; every other id returns null, meaning no
			// items.
			switch (menuId) {
				case 4 :
					return new JComponent[] { new JBasicMenuItem(new RemoveAction(this.plugin, plugin, this)) };
				case 5 :
					return new JComponent[] { new JBasicMenuItem(new GoToConfigurationAction(plugin, new GoToCollectionAction(this))) };
			}

			return null;
		}


		/**
		 *  action to go to the configuration of the selected collection
		 *
		 */
		static class GoToCollectionAction extends BasicGuiAction
		{

			private final LoggerContentPane pane;

			public GoToCollectionAction(LoggerContentPane pane)
			{
				super("CMContentPane.goto");
				this.pane = pane;
			}


			/**
			 * Resolves the selected row's bean through the table model and opens the configuration
			 * named by that bean.
			 */
			public void actionPerformed(ActionEvent ae)
			{
				JRowTable table = pane.getTable();
				int row = table.getSelectedRow();

				IPluginContext ctx = pane.getPlugin().getPluginContext();
				IModelTableModel model = (IModelTableModel) table.getModel();
				ConfigBeanModel ctxModel = (ConfigBeanModel) model.getRowModel(row);
				IConfigBean confBean = (IConfigBean) ctxModel.getData();
				ctx.getWorkspace().goToConfiguration(confBean.getName(), true);
			}
		}	// GoToCollectionAction
	}


	/**
	 * Renders a collection row as a type icon and formatted path, and colours it red when the
	 * collection is not live.
	 */
	static class ComponentCollectionBeanTableCellRenderer extends ExtendedJTable.ExtendedTableCellRenderer {
		private final LoggerPlugin plugin;
		private LoggerPlugin m_plugin;

		public ComponentCollectionBeanTableCellRenderer(LoggerPlugin plugin, LoggerPlugin currentPlugin)
		{
			this.plugin = plugin;
			this.setHorizontalAlignment( SwingConstants.LEFT );
			m_plugin = currentPlugin;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
													   boolean isFocused, int row, int column)
		{
			Component b = super.getTableCellRendererComponent(table, value, isSelected,
					isFocused, row, column);

			// this is meant to only work for TableModel with Model based rows
			ConfigBeanModel model = (ConfigBeanModel) ((IModelTableModel)table.getModel()).getRowModel(row);
			// Rows start as valid; an exception while reading the bean or checking liveness marks
			// the row invalid.
			boolean isValid = true;
			try
			{
				IConfigBean cb = (IConfigBean) model.getData();
				String type = cb.getConfigType().getName();
				String name = cb.getName();
				isValid = m_plugin.isLiveCollection(cb);
				// The icon is chosen from the cell value's class and the bean's config type name.
				this.setIcon(ResourceManager.getTypeIcon(value.getClass(), type));
				this.setText(DSToViewPathStringTableColumn.formatPath(name));
			}
			catch (Exception e)
			{
				isValid = false;
			}


			// Only unselected rows are painted red, so the selection highlight still shows on an
			// invalid row.
			if (!isValid && !isSelected) {
				JLabel lbl = (JLabel) b;
				lbl.setBackground(Color.RED);
			}

			return b;
		}

	}
}
