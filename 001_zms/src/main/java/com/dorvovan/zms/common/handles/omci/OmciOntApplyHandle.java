/*
 * GPON command handle of type "OmciOntApply", placed under a GPON ONU physical handle. Its id is
 * the fixed 1 from OmciGponCmdHandle.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class OmciOntApplyHandle extends OmciGponCmdHandle {
	static final long serialVersionUID = 655165235610031450L;

	public OmciOntApplyHandle() {
		// The cast selects the parent constructor rather than the copy constructor.
		this((GponOnuPhysicalHandle)null);
	}

	public OmciOntApplyHandle(GponOnuPhysicalHandle parent) {
		super("OmciOntApply", parent);
	}

	public OmciOntApplyHandle(OmciOntApplyHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntApplyHandle(this);
	}
}
