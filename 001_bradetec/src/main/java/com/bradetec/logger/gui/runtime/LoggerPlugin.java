/*
 * Runtime console plugin for a logger component. It supplies a read-only property sheet and a
 * one-column table listing the component collections. The table pane asks the plugin for its rows.
 * The plugin reads the ComponentCollections attribute from its RuntimeBean model, so the list
 * shown follows that attribute's value.
 */
package com.bradetec.logger.gui.runtime;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.runtime.ComponentPlugin;
import com.bradetec.ma.gui.runtime.propsheets.RuntimeBean;
import com.bradetec.ma.gui.table.IContentPane;
import com.bradetec.ma.gui.table.ObjectColumn;
import com.bradetec.ma.gui.table.ObjectListContentPane;
import com.bradetec.ma.plugin.IPlugin;
import com.bradetec.ma.plugin.IPluginContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableColumn;

public class LoggerPlugin extends ComponentPlugin
{
    // Bean attribute names
    public static final String CONTROL_NUMBER                       = "ControlNumber";
    public static final String EVALUATION_MODE                      = "EvaluationMode";
    public static final String COLLECTIONS_MONITOR_RUNTIME_ID       = "CollectionsMonitorRuntimeID";
    public static final String COLLECTIONS_MONITOR_POLL_INTERVAL    = "CollectionsMonitorPollInterval";
    public static final String MAX_LOOKBACK_PERIOD                  = "MaxLookbackPeriod";
    public static final String LOG4J_CONFIGURATION_FILE_PATH        = "Log4jConfigurationFilePath";
    public static final String LOG_FORMAT                           = "LogFormat";
    public static final String LOG_TEXT_DELIMITER                   = "LogTextDelimiter";
    public static final String COMPONENT_COLLECTIONS                = "ComponentCollections";


    /**
     * Shared zero-length result returned when the bean has no collections, so getCollections never
     * returns null.
     */
    private static final String[] EMPTY_COLLECTIONS = new String[] {};


    /**
     * Content pane listing the component collections of the logger
     */
    static class LoggerPluginContentPane extends ObjectListContentPane
    {
        private final LoggerPlugin owner;

        /**
         * Create a content pane for content of specified columns
         *
         * @param plugin
         *
         */
        public LoggerPluginContentPane( LoggerPlugin owner, IPlugin plugin ) 
        {
            super( plugin );
            this.owner = owner;
        }


        public TableColumn [] getColumns()
        {
            // A single column at index 0 with the header shown and a width of 100.
            return new TableColumn [] { new ObjectColumn( 0, "Component Collections", 100 ) };
        }


        protected List getRowModel( IPlugin plugin )
        {
            // Rows come from the plugin argument rather than the stored owner, so it must be a
            // LoggerPlugin or the cast throws ClassCastException; each collection ID string
            // becomes one row.
            return Arrays.asList( ((LoggerPlugin)plugin).getCollections() );
        }
    }


    public LoggerPlugin( IPluginContext context, String type, Map attributes )
    {
        super( context, type, attributes );
    }


    public JPropSheetDialog getPropSheetDialog()
    {
        return new LoggerPropertySheet( MgmtConsole.getMgmtConsole() );
    }


    public IContentPane createPluginContentPane()
    {
        // The same plugin is passed both as owner and as the plugin whose rows are listed.
        return new LoggerPluginContentPane( this, this );
    }


    public String[] getCollections()
    {
        // The casts assume the model is a RuntimeBean and the attribute holds a String array; any
        // other type throws ClassCastException.
        String [] collections = (String[])((RuntimeBean)getModel()).getAttribute( COMPONENT_COLLECTIONS );

        // A missing attribute yields the empty array, so the pane shows zero rows instead of
        // handing null to Arrays.asList.
        if( collections != null )
            return collections;
        else
            return EMPTY_COLLECTIONS;
    }
}
