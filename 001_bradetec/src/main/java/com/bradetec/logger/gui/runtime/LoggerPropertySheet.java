/*
 * Read-only property sheet for a logger component's runtime settings. initUI adds a tab whose rows
 * pair a localized label with one Swing control per bean attribute. initForm binds each control to
 * the attribute of the same name through adapters that forbid edits. The attribute names from
 * LoggerPlugin serve both as resource key parts and as binding names, so a row's label and its
 * control refer to the same attribute. Both methods run the superclass version first, so inherited
 * tabs and adapters are set up before the logger ones are added.
 */
package com.bradetec.logger.gui.runtime;

import com.bradetec.ma.gui.runtime.ComponentPropSheet;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.JPartitionPanel;
import com.bradetec.ma.gui.util.ResourceManager;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import modelobjects.framework.EditRule;
import modelobjects.framework.IntToStringConverter;

public class LoggerPropertySheet extends ComponentPropSheet
{
    /**
     * Controls
     */
    protected JTextField  m_controlNumber                   = new JTextField();
    protected JCheckBox   m_evaluationMode                  = new JCheckBox();
    protected JTextField  m_collectionsMonitorRuntimeID     = new JTextField();
    protected JTextField  m_collectionsMonitorPollInterval  = new JTextField();
    protected JTextField  m_maxLookbackPeriod               = new JTextField();
    protected JTextField  m_log4jConfigurationFilePath      = new JTextField();
    protected JTextField  m_logFormat                       = new JTextField();
    protected JTextField  m_logTextDelimiter                = new JTextField();


    public LoggerPropertySheet( JMAFrame parent )
    {
        // The title key runtime.logger becomes the first part of every resource key built below.
        super( parent, "runtime.logger" );  
    }
    
    
    public void initUI() throws Exception
    {
        super.initUI();
        // The logger panel is wrapped in a JPartitionPanel before being added as a tab labelled
        // from the logger key.
        addTabPanel( getResourceTabLabel( "logger" ),              JPartitionPanel.wrap( createLoggerPanel() ) );
    } 


    public void initForm() throws Exception
    {
        super.initForm();
        initLoggerAdapters();
    }

    
    public String getResourceTabLabel( String key )
    {
        // The key parts are the title key, "tab", the given key and "label"; for example, key
        // logger gives the parts runtime.logger, tab, logger, label, which are passed to
        // ResourceManager.
        return ResourceManager.getString( getClass(), 
            new Object[]
            {
                getTitleKey(),
                "tab",
                key,
                "label"
            } );
    }


    /**
     * Resource key for the label of the given attribute
     */
    private Object [] _key( String key )
    {
        // For example, ControlNumber gives the parts runtime.logger, ControlNumber, label.
        return new Object [] 
        { 
            getTitleKey(), key, "label" 
        };
    }


    private JPartitionPanel createLoggerPanel()
    {
        JPartitionPanel panel = new JPartitionPanel( false, "p,r", "" );

        // Rows appear in this order; each label is looked up with the attribute name as the middle
        // key part.
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.CONTROL_NUMBER ) ),                      m_controlNumber );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.EVALUATION_MODE ) ),                     m_evaluationMode );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.COLLECTIONS_MONITOR_RUNTIME_ID ) ),      m_collectionsMonitorRuntimeID );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.COLLECTIONS_MONITOR_POLL_INTERVAL ) ),   m_collectionsMonitorPollInterval );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.MAX_LOOKBACK_PERIOD ) ),                 m_maxLookbackPeriod );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.LOG4J_CONFIGURATION_FILE_PATH ) ),       m_log4jConfigurationFilePath );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.LOG_FORMAT ) ),                          m_logFormat );
        panel.addRow( ResourceManager.getString( getClass(), _key( LoggerPlugin.LOG_TEXT_DELIMITER ) ),                  m_logTextDelimiter );

        return panel;     
    }


    private void initLoggerAdapters()
    {
        // Each adapter links its control to the bean attribute of the same name, and
        // EditRule.NEVER keeps all eight read-only; a null converter is passed where the value
        // needs no conversion.
        createJTextFieldAdapter( LoggerPlugin.CONTROL_NUMBER,                       m_controlNumber, null ).setEditRule( EditRule.NEVER );
        createJCheckBoxAdapter( LoggerPlugin.EVALUATION_MODE,                       m_evaluationMode, null ).setEditRule( EditRule.NEVER );
        
        createJTextFieldAdapter( LoggerPlugin.COLLECTIONS_MONITOR_RUNTIME_ID,       m_collectionsMonitorRuntimeID, null ).setEditRule( EditRule.NEVER );
        // The poll interval and lookback period are Integer attributes in the proxy, so
        // IntToStringConverter turns them into text for the field.
        createJTextFieldAdapter( LoggerPlugin.COLLECTIONS_MONITOR_POLL_INTERVAL,    m_collectionsMonitorPollInterval, new IntToStringConverter() ).setEditRule( EditRule.NEVER );
        createJTextFieldAdapter( LoggerPlugin.MAX_LOOKBACK_PERIOD,                  m_maxLookbackPeriod, new IntToStringConverter() ).setEditRule( EditRule.NEVER );

        createJTextFieldAdapter( LoggerPlugin.LOG4J_CONFIGURATION_FILE_PATH,        m_log4jConfigurationFilePath, null ).setEditRule( EditRule.NEVER );
        createJTextFieldAdapter( LoggerPlugin.LOG_FORMAT,                           m_logFormat, null ).setEditRule( EditRule.NEVER );
        createJTextFieldAdapter( LoggerPlugin.LOG_TEXT_DELIMITER,                   m_logTextDelimiter, null ).setEditRule( EditRule.NEVER );
    }
}
