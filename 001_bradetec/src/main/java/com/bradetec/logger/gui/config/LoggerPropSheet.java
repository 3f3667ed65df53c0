/*
 * Builds the tabbed property dialog for a logger configuration: a General tab with name, control
 * number, evaluation-mode button, log4j file path, log format, delimiter and collections-monitor
 * settings, plus a Resources tab. initUI lays out the panels, and initForm binds each field to a
 * model attribute through adapters that share the dialog's mediator. The control number is checked
 * on every edit by building a LoggerProductDecoder from it and the plugin's product version.
 * Nested actions reach into the sheet's private fields: they read m_controlNumber and write
 * m_filePath and m_runtimeId.
 */
package com.bradetec.logger.gui.config;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.config.JClassesPanel;
import com.bradetec.ma.gui.config.propsheets.JConfigTabbedDialog;
import com.bradetec.ma.gui.file.JSonicFileChooser;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.util.BasicGuiAction;
import com.bradetec.ma.gui.util.BasicPluginAction;
import com.bradetec.ma.gui.util.JBrowseButton;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.JPartitionPanel;
import com.bradetec.ma.gui.util.JProductDecoderDialog;
import com.bradetec.ma.gui.util.JWaitCursor;
import com.bradetec.ma.gui.util.ValidNameFromTextFieldConverter;
import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.ma.plugin.IConfigPlugin;
import com.bradetec.ma.plugin.IPluginFilter;
import com.bradetec.mf.framework.logger.LoggerProductDecoder;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.util.SonicFSFile;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import modelobjects.framework.DependentFieldEditRule;
import modelobjects.framework.EditRule;
import modelobjects.framework.IntToStringConverter;
import modelobjects.framework.ModelEditMediator;
import modelobjects.framework.ViewAspectAdapter;
import modelobjects.framework.ViewValueConverter;
import modelobjects.framework.model.ModelAspectId;

public class LoggerPropSheet extends JConfigTabbedDialog
{
    private JTextField     m_name = new JTextField();

    private JTextField     m_controlNumber = new JTextField();
    private JButton        m_evalMode = new JButton();

    /**
     * Binds the evaluation-mode attribute to a button rather than an editable field. The Boolean
     * lives in m_eval, and the user changes it only through the product decoder dialog that the
     * button opens.
     */
    private static class EvalViewAspectAdapter extends ViewAspectAdapter
    {
        public EvalViewAspectAdapter(
            LoggerPropSheet _sheet,
            ModelAspectId _modelAspectId,
            JButton jButton,
            EditRule _modelAspectEditRule,
            ViewValueConverter _modelTypeConverter,
            ModelEditMediator mediator
            )
        {
            super(_modelAspectId, _modelAspectEditRule, _modelTypeConverter, mediator);
            this.sheet = _sheet;
            // sheet is assigned first, but ButtonAction reads it only when clicked, not when it is
            // built.
            setViewComponent(jButton);
        }
        
        private void setViewComponent(JButton _evalBtn)
        {
            m_viewComponent = _evalBtn;
            m_viewComponent.setAction(new ButtonAction(this));
        }
        
        public Component getViewComponent()
        {
            return m_viewComponent;
        }

        public boolean isEditable()
        {
            // Editability is the button's enabled state, so a non-editable aspect disables the
            // button and blocks the dialog.
            return m_viewComponent.isEnabled();
        }

        public void setEditable(boolean _editable)
        {
            // setEnabled is called only when the state actually changes.
            if (_editable != m_viewComponent.isEnabled())
                m_viewComponent.setEnabled(_editable);
        }

        public Object getViewAspectValue()
        {
            // Null until the model pushes a value or the dialog is accepted.
            return m_eval;
        }

        public String getViewAspectStringValue()
        {
            String result = null;
            Object value = getViewAspectValue();
            if (value != null)
                result = value.toString();
            return result;
        }

        protected void setViewAspectValue(Object _object) throws IllegalArgumentException
        {
            // Null leaves m_eval unchanged; any non-Boolean is rejected with the aspect name in
            // the message.
            if (_object != null)
            {
                if (!(_object instanceof Boolean))
                {
                    throw new IllegalArgumentException(
                    getModelAspectId().getName() + " : invalid eval mode type - expecting Boolean, got " + 
                    _object.getClass().getName());
                }
                m_eval = (Boolean) _object;
            }
        }
        
        protected void setViewAspectStringValue(String _value) throws IllegalArgumentException
        {
            // Matching is case-insensitive: "TRUE" gives Boolean.TRUE, "yes" throws, and null is
            // ignored.
            if (_value != null)
            {
                if (_value.toLowerCase().equals("true"))
                {
                    m_eval = Boolean.TRUE;
                    return;
                }
                if (_value.toLowerCase().equals("false"))
                {
                    m_eval = Boolean.FALSE;
                    return;
                }
                throw new IllegalArgumentException(
                    getModelAspectId().getName() + " : invalid boolean String (" + _value + ")");
            }
        }

        private Boolean m_eval;
        private JButton m_viewComponent;

        /**
         * Gives ButtonAction access to the plugin's product version and the control number text.
         */
        private final LoggerPropSheet sheet;
        
        static class ButtonAction extends BasicGuiAction {
            private final EvalViewAspectAdapter adapter;

            public ButtonAction(EvalViewAspectAdapter adapter) {
                super("LoggerPropSheet.product-info");
                this.adapter = adapter;
            }
            
            /**
             * Decodes the current control number against the product version, then shows the
             * decoder dialog preset with m_eval. A bad control number is reported at level 3 and
             * the dialog is not opened.
             */
            public void actionPerformed(ActionEvent _e)
            {
                LoggerProductDecoder decoder = null;
                try
                {
                    String productVersion = adapter.sheet.getPlugin().getAttributes().getProductVersion();
                    decoder = new LoggerProductDecoder( productVersion, adapter.sheet.m_controlNumber.getText() );
                }
                catch ( Exception ex )
                {
                    MgmtConsole.getMgmtConsole().notifyMessage(
                        3, 
                        "Invalid control number specified.", 
                        ex, 
                        true);
                }
        
                // decoder is still null only when its constructor threw.
                if (decoder == null )
                {
                    return;
                }
        
                try
                {
                    JProductDecoderDialog dlg = new JProductDecoderDialog( adapter.sheet, decoder, adapter.m_eval );
                    dlg.setVisible( true );
                    // Only close command 0 copies the dialog's eval mode back. Any other close
                    // keeps the previous value.
                    if ( dlg.getCloseCommand() == 0 )
                    {
                        adapter.m_eval = dlg.isEvalMode();
                        // Notifies the mediator that the view value changed, so the new flag can
                        // flow to the model.
                        adapter.fireChangeEvent();
                    }
                    dlg.dispose();
                }
                catch( Exception ex )
                {
                    MgmtConsole.getMgmtConsole().notifyMessage(
                        4, 
                        "Error in the Product Decoder form", 
                        ex, 
                        true);
                }
            }
        }
    }

    /**
     * The classes panel is given this sheet in both initUI and initForm.
     */
    private JClassesPanel  m_resources = new JClassesPanel( null );

    private JTextField     m_runtimeId = new JTextField();
    private JTextField     m_pollInterval = new JTextField();
    private JTextField     m_lookbackPeriod = new JTextField();

    private JTextField     m_filePath = new JTextField();

    private JComboBox<String>      m_logFormat = new JComboBox<String>();
    private JTextField     m_textDelimiter = new JTextField();

    public LoggerPropSheet(JMAFrame _frame, IAttributeDescription _attrDesc)
    {
        super(_frame, "logger", _attrDesc);
    }
    
    /**
     * The resources panel is initialized before it is added as a tab. The General tab wraps the
     * panel built by makeGeneralPanel.
     */
    public void initUI() throws Exception
    {
        m_resources.initUI(this);
        
        addTabPanel("General", JPartitionPanel.wrap(makeGeneralPanel()));
        addTabPanel("Resources", m_resources);
    }
    
    public void initForm() throws Exception
    {
        m_resources.initForm(this);

        // Applied to the name field so that the name text goes through this converter.
        ValidNameFromTextFieldConverter validName = new ValidNameFromTextFieldConverter(3);

        createJTextFieldAdapter(
            ConfigBeanModel.NAME, 
            m_name, 
            validName);
        
        createJTextFieldAdapter(
            LoggerPlugin.PRODUCT_INFORMATION_CONTROL_NUMBER, 
            m_controlNumber, 
            null);
        // changedUpdate and insertUpdate both forward to removeUpdate, so any edit re-runs the
        // check.
        m_controlNumber.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate( DocumentEvent e ) { removeUpdate( e ); }

            public void insertUpdate( DocumentEvent e ) { removeUpdate( e ); }

            public void removeUpdate( DocumentEvent e )
            {
                boolean isValidControlNumber = true;
                // The product version is re-read on every edit rather than cached.
                String productVersion = getPlugin().getAttributes().getProductVersion();
                // Only a complete control number is checked against the product version
                if ( m_controlNumber.getText().length() == 15 )
                {
                    try
                    {
                        new LoggerProductDecoder( productVersion, m_controlNumber.getText() );
                    }
                    catch ( Exception ex )
                    {
                        isValidControlNumber = false;
                    }
                }
                // Invalid text turns pink. Valid text takes the text-field background when
                // editable and the panel background when read-only. For example, a 15-character
                // value the decoder rejects turns pink and gets the tooltip "Control Number is not
                // valid for this v" plus the version; a 14-character value keeps the normal
                // colour.
                m_controlNumber.setBackground( isValidControlNumber ?
                    (m_controlNumber.isEditable() ?
                        UIManager.getColor( "TextField.background" ) :
                        UIManager.getColor( "Panel.background" )) :
                    Color.PINK );
                m_controlNumber.setToolTipText( isValidControlNumber ?
                    null :
                    "Control Number is not valid for this v" + productVersion + " configuration" );
            }
            }
        );

        // The adapter is not stored in a field. It receives the mediator and installs its action
        // on m_evalMode. EditRule.ALWAYS leaves the button enabled regardless of other fields.
        new EvalViewAspectAdapter(
                this,
                ModelAspectId.forName(LoggerPlugin.PRODUCT_INFORMATION_EVALUATION_MODE.toString()),
                m_evalMode, 
                EditRule.ALWAYS,
                null,
                getMediator());

        ((IConfigBean) ((ConfigBeanModel) ( (IConfigPlugin) getPlugin()).getModel()).getData()).getConfigServer();

        // EditRule.NEVER blocks typing in the runtime id field. Its text changes only through
        // CollectionAddAction, which writes the chosen id.
        createJTextFieldAdapter(
            LoggerPlugin.COLLECTIONS_MONITOR_RUNTIME_ID,
            m_runtimeId,
            null )
            .setEditRule( EditRule.NEVER ) ;
        
        // The poll interval and lookback period are integers in the model, shown as text through
        // IntToStringConverter.
        createJTextFieldAdapter(
            LoggerPlugin.COLLECTIONS_MONITOR_POLL_INTERVAL, 
            m_pollInterval, 
            new IntToStringConverter());
        createJTextFieldAdapter(
            LoggerPlugin.MAX_LOOKBACK_PERIOD, 
            m_lookbackPeriod, 
            new IntToStringConverter());
    
        createJTextFieldAdapter(
            LoggerPlugin.LOG4J_CONFIGURATION_FILE_PATH, 
            m_filePath,
            null);
        
        // No converter is given; the combo items come from the LOG_FORMAT enumeration set in
        // makeGeneralPanel.
        createJComboBoxAdapter(LoggerPlugin.LOG_FORMAT, m_logFormat, null);
        // The delimiter's edit rule depends on the LOG_FORMAT aspect and the value "DELIMITED
        // TEXT", tying whether it can be edited to the chosen format.
        createJTextFieldAdapter(LoggerPlugin.L0G_TEXT_DELIMITER,
                m_textDelimiter,
                null)
                .setEditRule(new DependentFieldEditRule(getMediator(),
                        ModelAspectId.forName(LoggerPlugin.LOG_FORMAT.toString()),
                        "DELIMITED TEXT"));
    }

    private JPanel makeGeneralPanel()
    {
        // Three vertically stacked sections, one "p" per section: general, logging and collections
        // monitor.
        JPartitionPanel mainPanel = new JPartitionPanel(true, "p,p,p", null);
        
        JPartitionPanel generalPanel = new JPartitionPanel("");
        generalPanel.addRow(getResourceLabel(ConfigBeanModel.NAME), m_name);
        generalPanel.addRow(getResourceLabel(LoggerPlugin.PRODUCT_INFORMATION_CONTROL_NUMBER), m_controlNumber);
        // Unlabelled row: an empty JPanel fills the first merged column, and the eval-mode button
        // sits in the second.
        generalPanel.addRow((String) null, JPartitionPanel.merge("r,p", false, 0, 0, 0, new JComponent[] { new JPanel(), m_evalMode }));
        
        // Combo items are the string enumeration declared for the LOG_FORMAT attribute.
        m_logFormat.setModel(new DefaultComboBoxModel<String>(getStringEnumeration(LoggerPlugin.LOG_FORMAT)));
        
        JPartitionPanel loggingPanel = new JPartitionPanel("Logging");        
        // The browse button opens FilePathAction, which fills m_filePath.
        JButton filePathBtn = new JBrowseButton( new FilePathAction(this) );
        loggingPanel.addRow(getResourceLabel(LoggerPlugin.LOG4J_CONFIGURATION_FILE_PATH), new JComponent[] {m_filePath, filePathBtn});
        loggingPanel.addRow(getResourceLabel(LoggerPlugin.LOG_FORMAT), m_logFormat);
        loggingPanel.addRow(getResourceLabel(LoggerPlugin.L0G_TEXT_DELIMITER), m_textDelimiter);
        
        JPartitionPanel runtimeIdPanel = new JPartitionPanel("Collections Monitor");
        // The runtime id field is read-only, so its browse button with CollectionAddAction is the
        // way to set it.
        runtimeIdPanel.addRow(getResourceLabel( LoggerPlugin.COLLECTIONS_MONITOR_RUNTIME_ID ), new JComponent[] {
            m_runtimeId,
            new JBrowseButton(new CollectionAddAction(
                this,
                (IConfigPlugin) getPlugin() ) )
        });
        
        // The unit labels are "seconds" for the poll interval and "minutes" for the lookback
        // period.
        runtimeIdPanel.addRow(getResourceLabel( LoggerPlugin.COLLECTIONS_MONITOR_POLL_INTERVAL ), m_pollInterval, getResourceUnit( "seconds" ) );
        runtimeIdPanel.addRow(getResourceLabel( LoggerPlugin.MAX_LOOKBACK_PERIOD ), m_lookbackPeriod, getResourceUnit( "minutes" ) );
    
        mainPanel.add(generalPanel);
        mainPanel.add(loggingPanel);
        mainPanel.add(runtimeIdPanel);
        
        return mainPanel;
    }
    
	/**
	 * Opens a file chooser over the connection's directory service for the connected user. On
	 * approval, it writes the selected file's URL form into m_filePath, which initForm bound to
	 * the log4j path attribute.
	 */
	private static class FilePathAction extends BasicGuiAction
    {        
        public FilePathAction(LoggerPropSheet sheet)
        {
            super("LoggerPropSheet.file-url");
            this.sheet = sheet;
        }
        
        public void actionPerformed(ActionEvent _e)
        {
            JSonicFileChooser fc = new JSonicFileChooser( 
                sheet.getPlugin().getPluginContext().getConnectionInfo().getDirectoryService(),
                sheet.getPlugin().getPluginContext().getConnectionInfo().getUserName());
            
            fc.setDialogTitle("Select Log4j Configuration File");
            fc.addChoosableFileFilter( new Log4jFileFilter(this));
            int returnVal = fc.showOpenDialog(sheet);
            // Cancel or error leaves the path field unchanged.
            if (returnVal == JFileChooser.APPROVE_OPTION)
            {
            	sheet.m_filePath.setText(fc.getSelectedFile().toURL());
            }
        }
        private final LoggerPropSheet sheet;
        
        static class Log4jFileFilter extends JSonicFileChooser.SonicFileFilter
        {
            Log4jFileFilter(FilePathAction action)
            {
                this.action = action;
            }

            /**
             * Directories are always accepted so the user can navigate. Files match by extension,
             * ignoring case: "conf.PROPERTIES" passes, "conf.xml" does not.
             */
            public boolean accept( SonicFSFile f )
            {
                return ( f.isDirectory()
                    || f.getFullName().toLowerCase().endsWith( ".log4j" )
                    || f.getFullName().toLowerCase().endsWith( ".properties" ) );
            }
    
            public String getDescription()
            {
                return "Log4j Configuration Files (*.log4j, *.properties)";
            }
            
            private final FilePathAction action;
        }
    }
   
    /**
     * Decides which entries appear when picking a collections monitor, from the attribute map of
     * each entry. Checks run in order, and the first match decides.
     */
    class RuntimeIdFilter implements IPluginFilter
    {
        public boolean isPluginVisible( Object entry, Object attrs )
        {
            try
            {
                HashMap descMap = ( HashMap ) attrs;

                String type = ( String ) descMap.get( "TYPE" );
                String templateType =( String ) descMap.get( "TEMPLATE_TYPE" );
                String folder =( String ) descMap.get( "_FOLDER_NAME" );
                
                // An entry that has both a folder name and a type is hidden.
                if ( folder != null && type != null ) //for ma folder
                {
                    return false;
                }

                // A folder with no type is shown so the user can navigate into it.
                if ( folder != null ) //for folder entry
                {
                    return true;
                }

                // Prototype templates are hidden; the comparison ignores case.
                if ( templateType != null 
                    && templateType.equalsIgnoreCase(
                        "prototype"))
                {
                    return false;
                }
                
                // Among the rest, only entries typed exactly "MF_COLLECTION_MONITOR" are shown.
                if ( type == null || 
                    !( type.equals(
                        "MF_COLLECTION_MONITOR" ) ) )
                {
                    return false;
                }
            }
            catch ( Exception ex )
            {
                // On any exception, such as attrs not being a HashMap, the error is reported and
                // control falls through, so the entry is shown.
                MgmtConsole.displayMessage(
                    4, 
                    "Error filtering components.", 
                    ex, 
                    true);
            }
            
            return true;
        }
    }

    /**
     * Lets the user pick a collections monitor and copies its id into m_runtimeId.
     */
    private static class CollectionAddAction extends BasicPluginAction
    {
        public CollectionAddAction(LoggerPropSheet _sheet, IConfigPlugin _plugin)
        {
            super(_plugin, "LoggerPropSheet" + ".runtime-id");
            this.sheet = _sheet;
        }

        public void actionPerformed( ActionEvent _e )
        {
            JPropSheetDialog chooser =
                new CollectionsMonitorChooser( MgmtConsole
                    .getMgmtConsole() );
            
            // The wait cursor is released in finally, which also covers the early return for an
            // empty result.
            JWaitCursor _cursor = new JWaitCursor( MgmtConsole
                .getMgmtConsole() );
            try
            {
                
                // Starts the chooser with an empty HashMap as the model to edit.
                chooser.editInstance(
                    getPlugin(), new HashMap(), false);
                chooser.setVisible( true );

                // Only close command 0 applies the selection; any other close leaves the field
                // unchanged.
                if ( chooser.getCloseCommand() == 0 )
                {
                    HashMap map = ( HashMap ) chooser.getModel();

                    // A null or empty result leaves the runtime id unchanged.
                    if ( map == null || map.isEmpty() )
                    {
                        return;
                    }
                   
                    Iterator iterator = map.keySet().iterator();

                    // Takes the first key of the returned map. HashMap iteration order is
                    // unspecified, so with several keys the one used is not defined.
                    String id = ( String ) iterator.next();

                    sheet.m_runtimeId.setText(id);
                }
            }
            catch ( Exception e )
            {
                MgmtConsole.getMgmtConsole().notifyMessage(
                    4, "Chooser failed", e, true);
            }
            finally
            {
                _cursor.release();
            }
        }
        
        private final LoggerPropSheet sheet;
    }

}
