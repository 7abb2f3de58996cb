package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Table of ISDN signaling entries showing index and protocol.
 */
public class CZSIsdnSigListPanel extends CZListConfigPanel
{

    // strings local to this panel
    private static final String PANEL_NAME_KEY      = "IsdnSig_List";
    /**
     * NAME_KEY, CALLING_ADDR_KEY, PRIMARY_CHANNEL_KEY and NUM_OF_BCHANNELS_KEY have no columns in
     * this panel; only index and protocol are shown.
     */
    private static final String NAME_KEY            = "IsdnSig_Name";
    private static final String INDEX_KEY           = "Index";
    private static final String CALLING_ADDR_KEY    = "CallingAddress";
    private static final String SWITCH_TYPE_KEY     = "Protocol";
    private static final String PRIMARY_CHANNEL_KEY = "PrimaryChannel";
    private static final String NUM_OF_BCHANNELS_KEY = "NumOfBChannels";
    
 
    public CZSIsdnSigListPanel( int op, CZFWContext context, CZFWPanelContainer container )
    {
        super( PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.voIP", op, "IsdnSig", context, container );
    }

    /**
     * implement a routine to update the table row for the given data
     * 
     * @param row
     * @param data
     */
    public void modifyRow( int row, BaseData data )
    {
    	CSIsdnSigData isig = ( CSIsdnSigData ) data;
    	// Column order must match addColumnsToTable: 0 is index, 1 is protocol.
    	setValueAt( row, 0, isig.getIndex().getCurrentValueAsString() );
    	setValueAt( row, 1, getSwitchTypeString( isig.getSwitchType().getCurrentValue() ));
    }

    
	/**
	 * implement a routine to create(or sort through) the list and make the appropriate row objects for the table
	 * 
	 * @param dataList
	 * @return    Vector of row objects
	 */
	protected Vector createTableRowVector( Vector dataList )
	{
		Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++)
		{
			CSIsdnSigData isig = ( CSIsdnSigData ) dataList.get(i);
			// Capacity 3, but only two cells are added, one for each column.
			Vector row = new Vector(3);
			
			row.add( isig.getIndex().getCurrentValueAsString() );		
			row.add( getSwitchTypeString( isig.getSwitchType().getCurrentValue() ) );
			objects.add(row);
		}
		return objects;
	}

	/**
     * implement a routine to get the model factory type so we can do gets
     * 
     * @return
     *      a string representing the edata type
     */
    protected String getModelFactoryType()
    {
        // Model factory type; it matches the type name passed to the constructor.
        return "IsdnSig";
    }

    /**
     * implement a routine to add the columns for the table
     */
    protected void addColumnsToTable()
    {
    	table.addColumn( getDisplayString( INDEX_KEY ), 0 );
        table.addColumn( getDisplayString( SWITCH_TYPE_KEY ), 1 );
    }
	
	//convert int values to display string used for Protocol
	protected String getSwitchTypeString(int aType)
	{
		// Must agree with the switchType table in CZSIsdnSigConfigPanel; for example 9 shows
		// "ni1".
		String swType = "";	
		if ( aType == 2)
		{
			swType = getString( "dss1" );
		}
		else if ( aType == 3)
		{
			swType = getString( "etsi" );
		}
		else if ( aType == 4)
		{
			swType = getString( "dass2" );
		}
		else if ( aType == 5)
		{
			swType = getString( "ess4" );
		}
		else if ( aType == 6)
		{
			swType = getString( "ess5" );
		}
		else if ( aType == 7)
		{
			swType = getString( "dms100" );
		}
		else if ( aType == 8)
		{
			swType = getString( "dms250" );
		}
		else if ( aType == 9)
		{
			swType = getString( "ni1" );
		}
		else if ( aType == 10)
		{
			swType = getString( "ni2" );
		}
		else if ( aType == 11)
		{
			swType = getString( "ni3" );
		}
		else if ( aType == 12)
		{
			swType = getString( "vn2" );
		}
		else if ( aType == 13)
		{
			swType = getString( "vn3" );
		}
		else if ( aType == 14)
		{
			swType = getString( "vn4" );
		}
		else if ( aType == 15)
		{
			swType = getString( "vn6" );
		}
		else if ( aType == 16)
		{
			swType = getString( "kdd" );
		}
		else if ( aType == 17)
		{
			swType = getString( "ins64" );
		}
		else if ( aType == 18)
		{
			swType = getString( "ins1500" );
		}
		else if ( aType == 19)
		{
			swType = getString( "itr6" );
		}
		else if ( aType == 20)
		{
			swType = getString( "cornet" );
		}
		else if ( aType == 21)
		{
			swType = getString( "ts013" );
		}
		else if ( aType == 22)
		{
			swType = getString( "ts014" );
		}
		else if ( aType == 23)
		{
			swType = getString( "qsig" );
		}
		else if ( aType == 24)
		{
			swType = getString( "swissnet2" );
		}
		else if ( aType == 25)
		{
			swType = getString( "swissnet3" );
		}
		else
		{
			//just display the int value, this is an unknown result
			swType = aType+"";
		}
		
		return swType;
	}

}
