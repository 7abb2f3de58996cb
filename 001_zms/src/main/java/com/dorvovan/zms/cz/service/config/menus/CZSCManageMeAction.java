/*
 * Enables the "ManageMe" action for a single selected device instance in two cases: when its type
 * and software version support CPE manager specific profiles, or when it is an SLMS device at
 * version 1.16 or later with an OMCI-profile-capable card. When invoked, it opens the ME
 * management dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSManageMeDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageMeAction extends CZFWAction {

	// ///////////////////////////
	// Constructors
	// ///////////////////////////
	/**
	 * Create a new CZSCManageMeAction.
	 */
	public CZSCManageMeAction(String actionString, CZSService service) {
		this(actionString, null, null, service);
	}

	public CZSCManageMeAction(String actionString, Icon icon, String tooltip,
			CZSService service) {
		super(actionString, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageMe");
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
			// The parent device lookup is replaced below when the selection is itself a device.
			// Only a selected device can enable the action, so any other instance ends disabled.
			CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance("Device");
			
			if (obj instanceof CZFWBaseDevice == true) {
				dev = (CZFWBaseDevice)obj;
				
				String version = CZFWVersion.getDeviceVersion(dev);
				
				// The checks run in order: profile support first, then the SLMS path. Either
				// success enables the action with the gray-out flag set and returns early.
				if (TypeUtils.areCpeMgrSpecificProfilesSupported(dev.getType(), version)) {
					setGrayOutPopup(true);
					setEnabled(true);
					return;
				}
				else if (	TypeUtils.isSLMSDevice(dev.getType()) &&
							CZFWVersion.isCardSwVersion_LessThan_1_16(version) == false &&
							dev.hasOmciProfileCapableCard()) {
					setGrayOutPopup(true);
					setEnabled(true);
					return;
				}
			}
			
			// Reached for selections that are not devices and for devices that fail both checks.
			setEnabled(false);
			setGrayOutPopup(false);
		}
		else {
			setGrayOutPopup(false);
			setEnabled(false);
		}
	}

	/**
	 * launches the manage ME dialog
	 */
	protected void handleAction(ActionEvent e) {
		CZFWBaseObject obj = getContext().getSelection(0);
		// The mode is 0 with equipment write permission and a reachable object; otherwise it is 2.
		int dialogType;
		
		if(	CZUser.instance.hasEquipmentWritePermission() &&
			obj.isUnreachable() == false) {
			
			dialogType = 0;
		}
		else {
			dialogType = 2;
		}
		
		new CZSManageMeDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
	}
}
