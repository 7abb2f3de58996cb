/*
 * Builds the device's management-connection panel with six attributes: zmsExists radio (1 True, 2
 * False), zmsIPAddress, zmsConnectionStatus radio (1 Active, 2 InActive), monitorEnable radio, an
 * enableAuthTraps combo box (1 Enabled, 2 Disabled) and a configSyncStatus enum text field. Every
 * enumeration starts its codes at 1. zmsExists and the IP address are marked for quick config. The
 * IP address and config sync status are the only attributes left available during online add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZDeviceZMSConnectionPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "ZmsConnection";
	
	public CZDeviceZMSConnectionPanel( Map applicability, int op, CZFWPanelContainer container )
	{
		super( PANEL_NAME_KEY, "properties.device", applicability, op, container );
	}
    
    /**
     * Builds the panel as auxiliary to another config panel, with no applicability map or op
     * given.
     */
    public CZDeviceZMSConnectionPanel( CZAbstractObjectConfigPanel auxiliaryPanelTo )
	{
		super( PANEL_NAME_KEY, "properties.device", auxiliaryPanelTo );
	}
		
	protected void addAttributes()
	{
		Hashtable zmsExists = new Hashtable();
		zmsExists.put( new Integer( 1 ), getString( "True" ) );
		zmsExists.put( new Integer( 2 ), getString( "False" ) );
		// rb is reassigned for each radio row, so every attribute has its own group.
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup( zmsExists );
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute( new ZInteger( "zmsExists" ),
														 					   rb,
														 					   getPanelName(),
														 					   getString( "ZMSExists" ) );
		rba.setQuickConfig(true);
		// Offered in quick config but excluded from online add.
		rba.getDisplayMode().setOnlineAdd(false);
		addAttribute( rba );

		CZFWIPTextField ip = new CZFWIPTextField();
		CZFWIPAddressAttribute ipa = new CZFWIPAddressAttribute( new ZIPAddress( "zmsIPAddress" ),
																 ip,
																 getPanelName(),
																 getString( "ZMSIPAddress" ) );
		ipa.setQuickConfig(true);
		// Unlike the radio rows, the IP address stays available during online add.
		addAttribute( ipa );
		
		Hashtable connStatus = new Hashtable();
		connStatus.put( new Integer( 1 ), getString( "Active" ) );
		connStatus.put( new Integer( 2 ), getString( "InActive" ) );
		rb = new CZFWRadioButtonGroup( connStatus );
		rba = new CZFWRadioButtonGroupAttribute( new ZInteger( "zmsConnectionStatus" ),
														 					   rb,
														 					   getPanelName(),
														 					   getString( "ConnStatus" ) );

		rba.getDisplayMode().setOnlineAdd(false);
		addAttribute( rba );
		
		// Add monitor enable
		Hashtable ht = new Hashtable();
		ht.put( new Integer( 1 ), getString( "True" ) );
		ht.put( new Integer( 2 ), getString( "False" ) );
        // A fresh table and group replace the connection status ones, using the same 1 True / 2
        // False codes as zmsExists.
        rb = new CZFWRadioButtonGroup( ht );
		rba = new CZFWRadioButtonGroupAttribute( new ZInteger( "monitorEnable" ),
														 					   rb,
														 					   getPanelName(),
														 					   getString( "MonitorEnable" ) );
		rba.getDisplayMode().setOnlineAdd(false);
		addAttribute( rba );
		
		// Add enableAuthTraps combo box
		CZFWHashtable table = new CZFWHashtable();
		// Code 2 is Disabled and 1 is Enabled, not the 0/1 pairing used for bits in the alarm
		// panel.
		table.put( new Integer( 2 ), getString( "Disabled" ) );
		table.put( new Integer( 1 ), getString( "Enabled" ) );
		CZFWComboBox cb = new CZFWComboBox( table );
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "enableAuthTraps" ),
			cb, getPanelName(), getString( "EnableAuthTraps" ) );
		cba.getDisplayMode().setOnlineAdd(false);
		addAttribute( cba );
		
		// Add a config sync status entry
		ht = new Hashtable();
		// These are the same four codes as the status table in the config sync panel (1 Complete,
		// 2 Pending, 3 Error, 4 Initializing) under different resource keys, and the trailing
		// argument here is 2 instead of 1.
		ht.put( new Integer( 1 ), getString( "SyncComplete" ) );
		ht.put( new Integer( 3 ), getString( "SyncError" ) );
		ht.put( new Integer( 4 ), getString( "SyncInitializing" ) );
		ht.put( new Integer( 2 ), getString( "SyncPending" ) );
		CZFWEnumValueTextAttribute etf = new CZFWEnumValueTextAttribute( new ZInteger( "configSyncStatus" ),
						      new CZFWEnumValueTextField( ht ),
						      getPanelName(),
						      getString( "ConfigSyncStatus" ),
						      2 );
		addAttribute( etf );
	}
}
