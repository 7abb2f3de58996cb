/*
 * Enables the "ManageLineRed" menu action only when one reachable device instance of a qualifying
 * type and card software version is selected. When invoked, it opens the line-red management
 * dialog in a mode chosen from the user's write permission and the object's reachability.
 * Validation is switched on in the constructor, and validate is the only method in this class that
 * can enable the action.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSManageLineRedDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageLineRedAction extends CZFWAction {

	// ///////////////////////////
	// Constructors
	// ///////////////////////////
	/**
	 * Create a new CZSCManageLineRedAction.
	 */
	public CZSCManageLineRedAction(String actionString, CZSService service) {
		this(actionString, null, null, service);
	}

	public CZSCManageLineRedAction(String actionString, Icon icon,
			String tooltip, CZSService service) {
		super(actionString, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageLineRed");
	}

	// ///////////////////////////
	// Protected methods
	// ///////////////////////////
	protected void validate() {
		// The selection must be a single item made up only of instances; any other selection drops
		// to the disabled state at the end of the method.
		if (getContext().isSingleItem() && getContext().containsOnlyInstances()) {
			CZFWBaseObject obj = getContext().getSelection(0);
			if (obj != null && obj.isInstance() && obj.getData() != null
					&& obj.isUnreachable() == false) {
				String objSuperType = obj.getSuperType();
				// Only objects whose super type is "Device" can be enabled; every other super type
				// falls through to the disable below.
				if (objSuperType.equals("Device")) {
					CZFWBaseObject dev = getContext().getSelection(0)
							.getInstance("Device");
					if (dev != null && dev.getData() != null) {
						// There are two enabling branches. An Mx1UX9X type is enabled regardless
						// of version. A device that is MxK but not Mx1U is enabled only with card
						// software 2.0 or later. Any other device is disabled.
						if (TypeUtils.isMx1UX9X(dev.getType())){
							setEnabled(true);
							setGrayOutPopup(true);
						} else if (!TypeUtils.isMx1U(dev.getType()) && TypeUtils.isMxK(dev.getData())){
							String devVersion = CZFWVersion.getDeviceVersion(dev);
							if (CZFWVersion.isCardSwVersion_LessThan_2_0(devVersion)){
								setGrayOutPopup(false);
								setEnabled(false);
         						return;
							}
							setEnabled(true);
							setGrayOutPopup(true);
						} else{
							setGrayOutPopup(false);
							setEnabled(false);
						}
						// This is reached after each of the three branches, so a device that has
						// data never reaches the generic disable below.
						return;
					}
				}
				setGrayOutPopup(false);
				setEnabled(false);
				return;
			} else {
				setGrayOutPopup(false);
				setEnabled(false);
				return;
			}
		}
		setGrayOutPopup(false);
		setEnabled(false);
	}

	protected void handleAction(ActionEvent e) {
		CZFWBaseObject obj = getContext().getSelection(0);
		// The mode is 0 when the user has equipment write permission and the selected object is
		// reachable; otherwise it is 2.
		int dialogType;
		if(CZUser.instance.hasEquipmentWritePermission()
			&& obj.isUnreachable() == false){
			dialogType = 0;
		}else{
			dialogType = 2;
		}
		new CZSManageLineRedDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
	}
}
