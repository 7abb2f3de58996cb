/*
 * OMCI handle of type "OmciOntUpgradeStatus" with any entity handle as its parent. The id passed
 * up is fixed at 1.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.EntityHandle;

public class OmciOntUpgradeStatusHandle extends OmciHandle {
	static final long serialVersionUID = 659462125826031450L;

	public OmciOntUpgradeStatusHandle() {
		// The cast picks the EntityHandle constructor over the copy constructor for the null
		// argument.
		this((EntityHandle)null);
	}

	public OmciOntUpgradeStatusHandle(EntityHandle parent) {
		super("OmciOntUpgradeStatus", 1, parent);
	}

	public OmciOntUpgradeStatusHandle(OmciOntUpgradeStatusHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntUpgradeStatusHandle(this);
	}
}
