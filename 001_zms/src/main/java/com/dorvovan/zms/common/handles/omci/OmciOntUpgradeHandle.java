/*
 * OMCI handle of type "OmciOntUpgrade", placed under a GPON ONU physical handle. Unlike the
 * command handles, its id is chosen by the caller.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class OmciOntUpgradeHandle extends OmciHandle {
	static final long serialVersionUID = 659462245610031450L;

	public OmciOntUpgradeHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciOntUpgradeHandle(int id, GponOnuPhysicalHandle parent) {
		super("OmciOntUpgrade", id, parent);
	}

	public OmciOntUpgradeHandle(OmciOntUpgradeHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntUpgradeHandle(this);
	}
}
