/*
 * GPON command handle of type "OmciOntResync", placed under a GPON ONU physical handle. Its id is
 * the fixed 1 from OmciGponCmdHandle.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class OmciOntResyncHandle extends OmciGponCmdHandle {
	static final long serialVersionUID = 655741675610021450L;

	public OmciOntResyncHandle() {
		// The cast selects the parent constructor rather than the copy constructor.
		this((GponOnuPhysicalHandle)null);
	}

	public OmciOntResyncHandle(GponOnuPhysicalHandle parent) {
		super("OmciOntResync", parent);
	}

	public OmciOntResyncHandle(OmciOntResyncHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntResyncHandle(this);
	}
}
