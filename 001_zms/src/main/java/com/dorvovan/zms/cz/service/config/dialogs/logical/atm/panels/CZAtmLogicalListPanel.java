package com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteStatsButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * List panel showing one row per logical ATM interface, with a single Name column.
 */
public class CZAtmLogicalListPanel extends CZListConfigPanel
{
    //=========================================================================
    // Constants
    //=========================================================================

    private static final String PANEL_NAME = "ATMLogical";

    private static final String	NAME_KEY	= "Name";
    private static final String	IF_INDEX_KEY      = "IfIndex";  
    private static final String	IF_TYPE_KEY	      = "IfType";
    private static final String	ADMIN_STATUS_KEY = "AdminStatus";

    //=========================================================================
    // Constructors
    //=========================================================================

    public CZAtmLogicalListPanel( int op, CZFWContext context, CZFWPanelContainer container )
    {
        super( PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.atmLogical", op, "ATM_Logical", context, container );
    }

    //=========================================================================
    // Miscellaneous
    //=========================================================================

    /**
     * Modifies only the specified row of the table to match the data objects information for that row.
     * 
     * @param row The index of the row to modify.
     * @param data The object encapsulating this rows information.
     */
    protected void modifyRow( int row, BaseData data )
    {
        CSATMLogicalData atmLogData = (CSATMLogicalData) data;

        // Only column 0 is updated, because the table has just the Name column.
        setValueAt( row, 0, atmLogData.getName().getCurrentValueAsString() );
    }

    /**
     * Creates a vector which will be added as a row in the table.
     * 
     * @param dataList The object from which data should be put into the new row.
     * @return A vector representing all the values in a single row in the table for the given object.
     */
    protected Vector createTableRowVector( Vector dataList )
    {
        int i;
        CSATMLogicalData data;
        Vector child;
        Vector children = new Vector();

        // Loop through the classes and create a vector for each one.
        for( i = 0; i < dataList.size(); i++ )
        {
            data = (CSATMLogicalData) dataList.elementAt( i );

            child = new Vector();

            // Each row vector holds one element, which must line up with the single column added
            // in addColumnsToTable.
            child.addElement( data.getName().getCurrentValue() );

            children.addElement( child );
        }

        return ( children );
    }

    /** Adds the appropriate headings for the columns stored in the table */
    protected void addColumnsToTable()
    {
        // Only the Name column is added; the IfIndex, IfType and AdminStatus keys are not given
        // columns here.
        table.addColumn( getString(NAME_KEY), 0 );
    }

    /**
     * Return the string identifying the model factory type.
     * 
     * @return Type of ATMLogical model factory.
     */
    protected String getModelFactoryType()
    {
        return "logical";
    }

    /**
     * Returns display text for converted values
     * 
     * @param adminStatus
     * @return String
     */
    private String getAdminStatus( ZInteger adminStatus )
    {
        // Maps the status code to display text: 1 is up, 2 is down, 3 is testing. Any other value,
        // including 0 or a negative one, also shows as down.
        switch( adminStatus.getCurrentValue() )
        {
            case 1:
                return getString("UP");
                
            case 2:
                return getString("DOWN");
                
            case 3:
                return getString("TESTING");
                
            default:
                return getString("DOWN");
         }

    } // end getAdminStatus()

    /**
     * Return the user interface button set of choice: the statistics button set with an Alarms button
     * and without the Add and Delete buttons.
     * 
     * @return CZFWStandardButtonSet
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        // The list starts from the add, modify, delete and statistics set, gets an Alarms button
        // at position 5, and loses Add and Delete, so entries can be modified but not created or
        // removed from this list.
        CZFWStandardButtonSet buttSet = new CZFWAddModDeleteStatsButtonSet( this );

        buttSet.addButton( 5, "CZFWStdBtn-Alarms" );
        buttSet.removeButton( "CZFWStdBtn-Add" );
        buttSet.removeButton( "CZFWStdBtn-Delete" );

        return buttSet;
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#getFilterType()
	 */
	protected String getFilterType()
	{
		// Filter type and the type string passed to the superclass are the same value; keep them
		// equal if either changes.
		return "ATM_Logical";
	}


}
