/*
 * OMCI handle of type "OmciPortAdmin" whose parent is an OmciMeIdentHandle. The caller supplies
 * the id.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciPortAdminHandle extends OmciHandle {
	static final long serialVersionUID = 659462125710031450L;

	public OmciPortAdminHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciPortAdminHandle(int id, OmciMeIdentHandle parent) {
		super("OmciPortAdmin", id, parent);
	}

	public OmciPortAdminHandle(OmciPortAdminHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciPortAdminHandle(this);
	}
}
