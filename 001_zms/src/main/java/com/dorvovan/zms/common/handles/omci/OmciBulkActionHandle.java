/*
 * OMCI handle whose type string comes from the caller, with any entity handle as its parent. The
 * id this constructor passes up is always 0.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.EntityHandle;

public class OmciBulkActionHandle extends OmciHandle {
	static final long serialVersionUID = 659462255580031450L;

	public OmciBulkActionHandle(String zmsObjectType, EntityHandle parent) {
		// The id is fixed at 0 rather than taken from the caller.
		super(zmsObjectType, 0, parent);
	}

	public OmciBulkActionHandle(OmciBulkActionHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciBulkActionHandle(this);
	}
}
