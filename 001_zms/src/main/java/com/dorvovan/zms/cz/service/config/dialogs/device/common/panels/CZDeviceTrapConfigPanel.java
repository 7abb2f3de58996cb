/*
 * A list panel of trap destinations with three columns: destination, community name and severity
 * label. createTableRowVector builds the rows and modifyRow updates them. Both use getSeverity to
 * turn the numeric severity into a localized string. Column headers come from resource keys.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZDeviceTrapConfigPanel extends CZListConfigPanel
{
	private static final String PANEL_NAME = "TrapConfig";
	private static final String DESTNAME_KEY = "Destination";
	private static final String COMMNAME_KEY = "CommunityName";
	private static final String SEVERITYNAME_KEY = "Severity";

	/**
	 * Codes 1 to 3 get their own labels. LOW is never tested, because 4 and any other value fall
	 * to the default "Low".
	 */
	private static final int CRITICAL = 1;
	private static final int SEVERE = 2;
	private static final int MODERATE = 3;
	private static final int LOW = 4;

	public CZDeviceTrapConfigPanel( int op, CZFWContext context, CZFWPanelContainer container )
	{
		super( PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.trapconfig", op, "TrapConfig", context, container );
	}
	
	protected void modifyRow( int row, BaseData data )
	{
		CSTrapConfigData trapData = ( CSTrapConfigData )data;
			
		// Indices 0 to 2 follow the column order set in addColumnsToTable.
		setValueAt( row, 0, trapData.getDestination().getCurrentValueAsString() );
		setValueAt( row, 1, trapData.getCommunityName().getCurrentValue() );
		setValueAt( row, 2, getSeverity( trapData.getSeverity() ) );
	}

	protected Vector createTableRowVector( Vector dataList )
	{
		Vector children = new Vector();
     
		for( int i = 0; i < dataList.size(); i++ )
		{
			CSTrapConfigData data = ( CSTrapConfigData )dataList.elementAt( i );
     
			Vector child = new Vector();
			child.addElement( data.getDestination().getCurrentValueAsString() );
			child.addElement( data.getCommunityName().getCurrentValue() );
			child.addElement( getSeverity( data.getSeverity() ) );

			children.addElement( child );
		}
		
		return children;
	}	
  	
	protected void addColumnsToTable() 
	{
		table.addColumn( getString( DESTNAME_KEY ), 0 );
    	table.addColumn( getString( COMMNAME_KEY ), 1 );
    	table.addColumn( getString( SEVERITYNAME_KEY ), 2 );
	}
	
	protected String getModelFactoryType()
	{
		return "trapConfig";
	}

	/**
	 * For example, code 2 yields getString("Severe"), while codes 0, 4 or 9 all yield
	 * getString("Low"). severity must not be null.
	 */
	private String getSeverity( ZInteger severity )
	{
		switch(severity.getCurrentValue())
		{
			case CRITICAL: return getString("Critical");
			case SEVERE:   return getString("Severe");
			case MODERATE: return getString("Moderate");
			default:       return getString("Low");
		}
	}
}
