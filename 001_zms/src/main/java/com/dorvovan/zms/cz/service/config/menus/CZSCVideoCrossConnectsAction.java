/*
 * Adds a context-menu action that opens the video cross-connect list dialog for a physical port.
 * validate looks up the selection's parent Device instance. It enables the action only for a
 * single "Vdsl_Physical" or "Adsl_Physical" object under a device whose subtype passes isTrueMALC
 * or isIPRaptor. It does not check reachability and never grays the entry. handleAction opens
 * CZSVideoCrossConnListDialog with dialog type 1, whatever the user's permissions.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoCrossConnListDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCVideoCrossConnectsAction extends CZFWAction {

	public CZSCVideoCrossConnectsAction(String name, Icon icon,
			String tooltip, CZSService service) {

		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		// The factory type is the same "VideoConfiguration" string used by CZSCVideoConfigAction.
		setActionFactoryType("VideoConfiguration");
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);


		String objType = obj.getObjectType();
		
		CZFWBaseObject pobj = obj.getParentInstance("Device");

		setGrayOutPopup(false);
		// An object with no parent device instance leaves the action disabled.
		if (pobj == null) {
			setEnabled(false);
			return;
		}
				
		CSDeviceData deviceData = (CSDeviceData)pobj.getData();
		
		String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
		
		if (getContext().isSingleItem() && 
			(TypeUtils.isTrueMALC(deviceSubType)
			|| TypeUtils.isIPRaptor(deviceSubType)) &&
			( objType.equals("Vdsl_Physical") || objType.equals("Adsl_Physical") )) {
			
			setEnabled(true);
			
		} else {
			setEnabled(false);
		}
	}

	protected void handleAction(ActionEvent e) {
		int dialogType = 1;

		new CZSVideoCrossConnListDialog(getContext(),
				CZFWParentFrame.getFrame(),
				dialogType);
	}
}
