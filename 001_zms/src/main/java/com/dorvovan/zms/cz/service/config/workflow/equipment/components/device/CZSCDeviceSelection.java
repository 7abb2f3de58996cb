/*
 * Adapts the base device selection for the equipment workflow; all selection behaviour comes from
 * the base class, and this subclass only chooses which dialog to open.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.device;

import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelection;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelectionDialog;

public class CZSCDeviceSelection extends CZSCBaseDeviceSelection {

	public CZSCDeviceSelection(CZSCWorkflowComponentContainer container) {
		super(container);
	}
	
	/**
	 * This object is passed as the dialog's notify listener, and the container from the base class
	 * serves as its container listener.
	 */
	@Override
	protected CZSCBaseDeviceSelectionDialog createDeviceSelectionDialog()
	{
		return new CZSCDeviceSelectionDialog(this, getContainer());
	}

}
