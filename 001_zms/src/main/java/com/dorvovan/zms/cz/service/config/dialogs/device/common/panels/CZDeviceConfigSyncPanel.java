/*
 * Displays four integer config-sync attributes of a device as text fields that turn an enum code
 * into a localized label. configSyncExists and configSyncOverflow use 1 for True and 2 for False.
 * configSyncPriority maps 1 to 4 onto None, Low, Medium and High. configSyncStatus maps 1 to 4
 * onto Complete, Pending, Error and Initializing. Each attribute gets its own
 * CZFWEnumValueTextField, and all four pass the same trailing argument, 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZDeviceConfigSyncPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "ConfigSync";
	
	public CZDeviceConfigSyncPanel( Map applicability, int op, CZFWPanelContainer container )
	{
		super( PANEL_NAME_KEY, "properties.device", applicability, op, container );		
	}
		
	protected void addAttributes()
	{
		// The codes here start at 1, with 2 meaning False, unlike the 0/1 table in the alarm
		// panel. A value with no key in the table has no label defined here.
		Hashtable ht = new Hashtable();
		
		ht.put( new Integer( 1 ), getString( "True" ) );
		ht.put( new Integer( 2 ), getString( "False" ) );
		
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField( ht );

		CZFWEnumValueTextAttribute etfa;
		etfa = new CZFWEnumValueTextAttribute( new ZInteger( "configSyncExists" ),
											   etf,
											   getPanelName(),
											   getString( "ConfigSyncExists" ),
											   1 );
		addAttribute( etfa );

		// The second true/false attribute gets a new field component but reuses the same ht, so
		// the two rows share the mapping and not the widget.
		etf = new CZFWEnumValueTextField( ht );
		etfa = new CZFWEnumValueTextAttribute( new ZInteger( "configSyncOverflow" ),
											   etf,
											   getPanelName(),
											   getString( "ConfigSyncOverflow" ),
											   1 );
		addAttribute( etfa );

		// Add the configSyncPriority panel entry with its associated
		// enumeration displays
		ht = new Hashtable();
		ht.put( new Integer( 1 ), getString( "None" ) );
		ht.put( new Integer( 2 ), getString( "Low" ) );
		ht.put( new Integer( 3 ), getString( "Medium" ) );
		ht.put( new Integer( 4 ), getString( "High" ) );
		etf = new CZFWEnumValueTextField( ht );
		etfa = new CZFWEnumValueTextAttribute( new ZInteger( "configSyncPriority" ),
											   etf,
											   getPanelName(),
											   getString( "ConfigSyncPriority" ),
											   1 );
		addAttribute( etfa );
		
		// A fresh table is built instead of refilling the priority one, so the priority and status
		// fields keep separate mappings.
		ht = new Hashtable();
		ht.put( new Integer( 1 ), getString( "Complete" ) );
		ht.put( new Integer( 2 ), getString( "Pending" ) );
		ht.put( new Integer( 3 ), getString( "Error" ) );
		ht.put( new Integer( 4 ), getString( "Initializing" ) );
		etf = new CZFWEnumValueTextField( ht );
		etfa = new CZFWEnumValueTextAttribute( new ZInteger( "configSyncStatus" ),
											   etf,
											   getPanelName(),
											   getString( "ConfigSyncStatus" ),
											   1 );
		addAttribute( etfa );
	}
}
