/*
 * GPON command handle of type "OmciOntReboot", placed under a GPON ONU physical handle. Its id is
 * the fixed 1 from OmciGponCmdHandle.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class OmciOntRebootHandle extends OmciGponCmdHandle {
	static final long serialVersionUID = 644462235610531450L;

	public OmciOntRebootHandle() {
		// The cast selects the parent constructor rather than the copy constructor.
		this((GponOnuPhysicalHandle)null);
	}

	public OmciOntRebootHandle(GponOnuPhysicalHandle parent) {
		super("OmciOntReboot", parent);
	}

	public OmciOntRebootHandle(OmciOntRebootHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntRebootHandle(this);
	}
}
