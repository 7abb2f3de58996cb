package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * GUI class to render panel to collect configuration attribute values
 * for the CPE Manager Global MO for enhancing existing ZMS 
 * Device Manager with CPE management capabilities. CPE Manager Global MO
 * stores global settings pertaining to CPE Management and associated 
 * network environment.
 * 
 */
public class CZSCpeMgrGlobalConfigPanel extends CZPeerConfigPanel 
{
	/**
	 * Constructor, the only one.
	 * 	
	 * @param op
	 * @param container Parent dialog to allow for dynamic panel component creation.
	 */
	public CZSCpeMgrGlobalConfigPanel( int op, CZFWPanelContainer container) 
	{
		// getApplicability is static because it has to run before super; the panel cannot use
		// instance state at that point.
		super( "CpeMgrGlobal", "properties.cpeMgr", getApplicability(), op, container);
	}
	
	/**
	 * Creates instance of handle within the context of the current Device selection.
	 * 
	 */
	protected BaseHandle createHandle() 
	{
		// The handle is created once and cached, so later calls return the same instance and keep
		// index 1.
		if ( handle == null)
		{
			DeviceHandle devHandle = (DeviceHandle) getPeerHandle();
			// The global entry always uses index 1 under the peer Device.
			handle = new CpeMgrGlobalHandle( devHandle, 1);
		}
		
		return handle;
	}
	
	/**
	 * This routine adds the peer specific attributes to the 
	 * panel.  Each attribute added must have the same name 
	 * as the MO, field or relationship that it is collecting.  The
	 * CZFWIcons will be processed first, and then any 
	 * attributes managed via the applicability Map will be added 
	 * automatically.
	 * 
	 */
	protected void addAttributes() 
	{
		// CPE LAN VLAN ID
		CZFWNumericTextField ntf = new CZFWNumericTextField( 5, 5);
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZInteger( "localVlanId"), ntf, getPanelName(),
				getString( "localVlanId"));
		addAttribute( ta);
		
		// CPE LAN SLAN ID
		ntf = new CZFWNumericTextField( 5, 5);
		ta = new CZFWTextAttribute( new ZInteger( "localSlanId"), ntf, getPanelName(),
				getString( "localSlanId"));
		addAttribute( ta);
		
		// CPE Update Limit
		ntf = new CZFWNumericTextField( 5, 5);
		ta = new CZFWTextAttribute( new ZInteger( "concurrentUpdateLimit"), ntf, getPanelName(),
				getString( "concurrentUpdateLimit"));
		// Unlike the other panels this one does not call addingComplete, so the peer base class is
		// left to finish the panel.
		addAttribute( ta);
	}
	
	/**
	 * Creates test instance for data object for the sole purpose of getting an applicability
	 * list for the panel attributes.
	 * 
	 */
	protected BaseData createTestData()
	{
		// The cast holds because createHandle always returns a CpeMgrGlobalHandle.
		return new CSCpeMgrGlobalData( (CpeMgrGlobalHandle) createHandle());
	}
	
	/**
	 * By default using the applicability list maintained by the data model object
	 * itself for the CPE Manager Global MO.
	 * 
	 * @return Hash table indicating attribute names that are applicable for
	 * 			this MO.
	 */
	private static Hashtable getApplicability()
	{
		
		// Built lazily and shared by every panel instance. There is no locking, so two threads
		// arriving here at once could each build the list.
		if ( APPLICABILITY == null)
		{
			CSCpeMgrGlobalData d = new CSCpeMgrGlobalData();
			// All attributes are created first so that makeAttrList reflects the complete
			// attribute set.
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		
		return APPLICABILITY;
	}
	
	// Cached applicability list
	private static Hashtable APPLICABILITY = null;
}
