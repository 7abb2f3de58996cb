package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.device.CZSGponOnuGenericProfileSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * GUI class to render panel to collect configuration attribute values
 * for the CPE Manager Configuration Manager Configuration MO for enhancing existing ZMS 
 * Device Manager with CPE management capabilities.  CPE Manager Configuration MOs are collections
 * containing various configuration attributes that are to be downloaded to the CPE.
 * 
 */
public class CZSCpeMgrCfgMgrConfigPanel extends CZConfigPanel 
{
	/**
	 * Constructor, the only one, should only be used by the parent dialog to 
	 * create another panel as needed.  The parameters supplied are used to 
	 * manage the creation, editing, and destruction of fields within the
	 * panel.
	 * 
	 * @param op
	 * @param applicability contains the list of attributes that need to be added to the base panel.
	 * @param container
	 */
	public CZSCpeMgrCfgMgrConfigPanel( int op,
									  Map applicability, 
									  CZFWPanelContainer container) 
	{
		super( "CpeMgrCfgMgr", "properties.cpeMgr", applicability, op, container);
	}
	
	/**
	 * This routine adds the table specific attributes to the 
	 * panel.  Each attribute added must have the same name 
	 * as the MO, field or relationship that it is collecting.  The
	 * CZFWSCab icons will be processed first, and then any 
	 * attributes managed via the applicability Map will be added 
	 * automatically.
	 * 
	 */
	protected void addAttributes() 
	{
		// CpeMgrCfgMgr Name
		CZFWTextField tf = new CZFWTextField( 25, 32);
		// The ZString name passed to each attribute must equal the data model field name, since
		// the framework matches attributes to fields by name.
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZString( "name"), tf, getPanelName(),
				getString( "cpeMgrCfgMgrName"));
		addAttribute( ta);
		
		// CpeMgrGroup
		tf = new CZFWNumericTextField( 10, 10);
		ta = new CZFWTextAttribute( new ZInteger( "CpeMgrGroup"), tf, getPanelName(),
				getString( "cpeMgrGroup"));
		addAttribute( ta);
		
		// CPE Type
		tf = new CZFWTextField( 15, 16);
		ta = new CZFWTextAttribute( new ZString( "managedCpeType"), tf, getPanelName(),
				getString( "managedCpeType"));
		addAttribute( ta);
		
		// CPE Required Version
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "requiredCpeSwVers"), tf, getPanelName(),
				getString( "requiredCpeSwVers"));
		addAttribute( ta);
		
		// CPE Required File
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "requiredCpeSwFile"), tf, getPanelName(),
				getString( "requiredCpeSwFile"));
		addAttribute( ta);
		
		// CPE Required WebUI Version
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "requiredCpeWebUIVers"), tf, getPanelName(),
				getString( "requiredCpeWebUIVers"));
		addAttribute( ta);
		
		// CPE Required WebUI File
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "requiredCpeWebUIFile"), tf, getPanelName(),
				getString( "requiredCpeWebUIFile"));
		addAttribute( ta);
		
		// CPE Required Configuration File
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "requiredCpeGenCfgFile"), tf, getPanelName(),
				getString( "requiredCpeGenCfgFile"));
		addAttribute( ta);
		
		// CPE Lease Time Update Needed
		tf = new CZFWNumericTextField( 10, 10);
		ta = new CZFWTextAttribute( new ZInteger( "cpeLeaseTimeUpdate"), tf, getPanelName(),
				getString( "cpeLeaseTimeUpdate"));
		// New entries default to a 300 second update lease unless the user changes it.
		ta.setTypeValue( "300");
		addAttribute( ta);

		// CPE Lease Time Operational
		tf = new CZFWNumericTextField( 10, 10);
		ta = new CZFWTextAttribute( new ZInteger( "cpeLeaseTimeOper"), tf, getPanelName(),
				getString( "cpeLeaseTimeOper"));
		// The operational lease defaults to 86400 seconds, which is one day.
		ta.setTypeValue( "86400");
		addAttribute( ta);
		
		// CPE Download Server Select
		CZFWBaseObject device  = context.getFirst().getInstance( "Device");
		CZSCpeMgrDnldServerSelector dnldServerSelector = new CZSCpeMgrDnldServerSelector( 
				(DeviceHandle) device.getHandle(),
				getContainer().getParentDialog(), 
				new ZInteger( "cpeMgrDnldSrvr"), 
				getPanelName(),
				getString( "cpeMgrDnldSrvr"));
		addAttribute( dnldServerSelector.getAttribute());
		
		// CPE Download Path
		tf = new CZFWTextField( 25, 32);
		ta = new CZFWTextAttribute( new ZString( "cpeMgrDnldPath"), tf, getPanelName(),
				getString( "cpeMgrDnldPath"));
		addAttribute( ta);
		
		// CPE Download Secure Proto
		HashMap map = new HashMap();
		// Map keys are the values stored in the attribute and the strings are their labels, so
		// here 2 means enabled, 1 disabled and 3 no preference.
		map.put( new Integer(2), getString( "enabled")); 
		map.put( new Integer(1), getString( "disabled")); 
		map.put( new Integer(3), getString( "noPreference")); 
		CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup( map);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute( 
				new ZInteger( "cpeMgrDnldSecureMode"), 
				rbg, 
				getPanelName(),
				getString( "cpeMgrDnldSecureMode"));
		// Preselects 3, which is the no preference value in the map above.
		rbg.setValueAsSelected( String.valueOf( 3));
		addAttribute( rba);
		
		// CPE Traps Supported Flag
		map = new HashMap();
		// In this group the numbering is 1 for enabled and 2 for disabled, which differs from the
		// secure mode group above.
		map.put( new Integer(1), getString( "enabled")); 
		map.put( new Integer(2), getString( "disabled"));
		rbg = new CZFWRadioButtonGroup( map);
		rba = new CZFWRadioButtonGroupAttribute( 
				new ZInteger( "cpeMgrTrapsEnabled"), 
				rbg, 
				getPanelName(),
				getString( "cpeMgrTrapsEnabled"));
		addAttribute( rba);
		
		// Generic Profile
		if (TypeUtils.areCpeMgrSpecificProfilesSupported(device.getType(), CZFWVersion
				.getDeviceVersion(device)))
		{
			CZSGponOnuGenericProfileSelector genProfileSelector = new 
					CZSGponOnuGenericProfileSelector(
							(DeviceHandle) device.getHandle(),
							getContainer().getParentDialog(), 
							new ZInteger( "genericProfileIdx"), 
							getPanelName(),
							getString( "genProfileName"));		
			addAttribute( genProfileSelector.getAttribute());
		}
		
		// Final Processing
		addingComplete();
	}
}
