/*
 * Builds admin trees from one fixed hierarchy, built lazily and shared by every instance. In it,
 * "Device" and "BAN_Device" get the same four child containers.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.admin;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCObjectTree;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

class CZSCAdminTree extends CZSCObjectTree {
	
	/**
	 * Null until the first tree is built, then reused by every later tree.
	 */
	private static CZFWModelHierarchy HIERARCHY;
	
	public CZSCAdminTree(CZFWBaseDevice root, CZSCWorkflowComponentContainer container) {
		super(root, getHierarchy(), container);
	}
	
	private static CZFWModelHierarchy getHierarchy(){
		// The hierarchy is filled in a local variable and stored only at the end, so the field is
		// never set to a half-built object; later calls skip this block and return the same
		// instance.
		if(HIERARCHY == null){
			CZFWModelHierarchy h = new CZFWModelHierarchy();
			
			h.addChildContainer("Device", "communityName");
			h.addChildContainer("Device", "trapConfig");
			h.addChildContainer("Device", "accessList");
			h.addChildContainer("Device", "routingDomain");
			
			h.addChildContainer("BAN_Device", "communityName");
			h.addChildContainer("BAN_Device", "trapConfig");
			h.addChildContainer("BAN_Device", "accessList");
			h.addChildContainer("BAN_Device", "routingDomain");
			
			HIERARCHY = h;
		}
		
		return HIERARCHY;
	}
}
