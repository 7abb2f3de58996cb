/*
 * Plugs the card tree into the shared device-tree panel under the "Cards_and_Physicals" key; the
 * factory below supplies one tree per device.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.card;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;

public class CZSCCardPanel extends CZSCAbstractDeviceTreePanel {

	public CZSCCardPanel(CZSCWorkflowComponentContainer container) {
		super(container, "Cards_and_Physicals");
	}

	/**
	 * Each call builds a new tree rooted at the given device, sharing the card hierarchy cached in
	 * CZSCCardTree.
	 */
	protected CZTTree createDeviceTree(CZFWBaseDevice newDevice) {
		return new CZSCCardTree(newDevice, getWfContainer());
	}
	
}
