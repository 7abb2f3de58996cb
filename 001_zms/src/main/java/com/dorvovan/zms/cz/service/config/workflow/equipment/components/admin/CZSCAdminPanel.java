/*
 * Plugs the admin tree into the shared device-tree panel: the constructor hands the container and
 * the "Admin" key to the base class, and the factory below supplies the tree.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.admin;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;

public class CZSCAdminPanel extends CZSCAbstractDeviceTreePanel {
	
	public CZSCAdminPanel(CZSCWorkflowComponentContainer wfContainer) {
		super(wfContainer, "Admin");
	}

	/**
	 * Each call builds a new tree rooted at the given device, using the container held by the base
	 * class.
	 */
	protected CZTTree createDeviceTree(CZFWBaseDevice newDevice) {
		return new CZSCAdminTree(newDevice, getWfContainer());
	}

}
