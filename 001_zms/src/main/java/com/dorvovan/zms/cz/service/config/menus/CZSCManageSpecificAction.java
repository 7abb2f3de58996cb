/*
 * Enables the "ManageSpecific" action for a single selected GponOlt_Physical instance whose device
 * runs card software 1.16 or later and has an OMCI-profile-capable card. When invoked, it opens
 * the specific-management dialog in a mode chosen from the user's permission and the object's
 * reachability.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSManageSpecificDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * launch the CZSManageSpecificDialog
 */
public class CZSCManageSpecificAction extends CZFWAction {

	// ///////////////////////////
	// Constructors
	// ///////////////////////////
	/**
	 * Create a new CZSCManageSpecificAction.
	 */
	public CZSCManageSpecificAction(String actionString, CZSService service) {
		this(actionString, null, null, service);
	}

	public CZSCManageSpecificAction(String actionString, Icon icon,
			String tooltip, CZSService service) {
		super(actionString, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageSpecific");
	}

	// ///////////////////////////
	// Protected methods
	// ///////////////////////////
	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		
		if (getContext().isSingleItem() && 
			getContext().containsOnlyInstances() &&
			obj != null &&
			obj.getData() != null) {
			// The version and card checks run against the owning device, found as the parent
			// "Device" instance, or against the selection itself when it is a device.
			CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance("Device");
			
			if (obj instanceof CZFWBaseDevice == true)
				dev = (CZFWBaseDevice)obj;
			
			String version = CZFWVersion.getDeviceVersion(dev);
			
			// All three conditions must hold. The type test uses the data's type string, so only
			// OLT physical objects can pass.
			if (	obj.getData().getTypeAsString().equals("GponOlt_Physical") &&
					!CZFWVersion.isCardSwVersion_LessThan_1_16(version) &&
					dev.hasOmciProfileCapableCard()) {
					
				setGrayOutPopup(true);
				setEnabled(true);
			}
			else {
				setEnabled(false);
				setGrayOutPopup(false);
			}
		}
		else {
			setGrayOutPopup(false);
			setEnabled(false);
		}
	}

	/**
	 * launches specific dialog
	 */
	protected void handleAction(ActionEvent e) {
		CZFWBaseObject obj = getContext().getSelection(0);
		// Mode 0 needs equipment write permission and a reachable object; otherwise the dialog
		// opens with mode 2.
		int dialogType;
		
		if(	CZUser.instance.hasEquipmentWritePermission() &&
			obj.isUnreachable() == false){
			
			dialogType = 0;
		}
		else {
			dialogType = 2;
		}
		
		new CZSManageSpecificDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
	}
}
