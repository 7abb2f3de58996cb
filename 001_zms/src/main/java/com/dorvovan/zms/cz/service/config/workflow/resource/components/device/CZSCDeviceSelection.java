/*
 * Device picker for resource workflows: the base selection decides when a dialog is needed and
 * calls createDeviceSelectionDialog to get a region-based selection dialog.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.device;

import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelection;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelectionDialog;

public class CZSCDeviceSelection extends CZSCBaseDeviceSelection{

	public CZSCDeviceSelection(CZSCWorkflowComponentContainer container){
		super(container);
	}

	protected CZSCBaseDeviceSelectionDialog createDeviceSelectionDialog(){
		// Passing this as the notify listener lets the dialog report its result back to this
		// selection.
		return new CZSCDeviceSelectionDialog(this, getContainer());
	}
}
