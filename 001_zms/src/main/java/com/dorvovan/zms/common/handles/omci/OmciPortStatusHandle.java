/*
 * OMCI handle of type "OmciPortStatus" whose parent is an OmciMeIdentHandle. The caller supplies
 * the id.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciPortStatusHandle extends OmciHandle {
	static final long serialVersionUID = 659462125610031450L;

	public OmciPortStatusHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciPortStatusHandle(int id, OmciMeIdentHandle parent) {
		super("OmciPortStatus", id, parent);
	}

	public OmciPortStatusHandle(OmciPortStatusHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciPortStatusHandle(this);
	}
}
