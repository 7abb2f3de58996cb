/*
 * Configures a device-selection dialog with a hierarchy that nests "region" under "Root". Six
 * entries hang under "Region", the last being "ZEdge6200_Device".
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.device;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelectionDialog;

class CZSCDeviceSelectionDialog extends CZSCBaseDeviceSelectionDialog {

	public CZSCDeviceSelectionDialog(CZFWNotifyListener notifyListener,
			CZFWComponentContainer containerListener) {
		super(getHierarchy(), notifyListener, containerListener);
	}

	/**
	 * Unlike the tree classes, this builds a new hierarchy each time a dialog is constructed, with
	 * no static caching. That works because the static call runs before the base constructor.
	 */
	private static CZFWModelHierarchy getHierarchy(){
		CZFWModelHierarchy h = new CZFWModelHierarchy();
		
		h.addChildContainer("Root", "region");
		h.addChildContainer("Region", "BAN");
		h.addChildContainer("Region", "MALC");
		h.addChildContainer("Region", "Raptor");
		h.addChildContainer("Region", "standaloneZEDGE");
		h.addChildContainer("Region", "Sechtor");
		h.addChildContainer("Region", "ZEdge6200_Device");
		
		return h;
	}
}
