/*
 * Dialog that shows a region-level device tree so the user can choose a workflow's target device.
 * It passes a small hierarchy, with Root holding regions and Region holding BAN and Sechtor
 * containers, plus the caller's listener and container, to the base selection dialog.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.device;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelectionDialog;

/**
 * Dialog which displays the device tree hierarchy
 * for selecting a workflow's target device
 */
 class CZSCDeviceSelectionDialog extends CZSCBaseDeviceSelectionDialog{

	public CZSCDeviceSelectionDialog(CZFWNotifyListener notifyListener, CZFWComponentContainer container){

		super(getHierarchy(), notifyListener, container);
	}

    /**
     * Unlike the resource trees, this builds a new hierarchy on every call, so each dialog owns
     * its own copy.
     */
    private static CZFWModelHierarchy getHierarchy(){
        CZFWModelHierarchy h = new CZFWModelHierarchy();
        h.addChildContainer("Root", "region");
        h.addChildContainer("Region", "BAN");
        h.addChildContainer("Region", "Sechtor");
        return h;
    }
}
