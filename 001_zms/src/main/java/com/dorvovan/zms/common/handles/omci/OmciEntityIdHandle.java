/*
 * OMCI handle of type "OmciEntityId" whose parent must be an OmciMeIdentHandle, so it sits below
 * an ME identity handle.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciEntityIdHandle extends OmciHandle {
	static final long serialVersionUID = 652165585610031450L;

	public OmciEntityIdHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciEntityIdHandle(int id, OmciMeIdentHandle parent) {
		super("OmciEntityId", id, parent);
	}

	public OmciEntityIdHandle(OmciEntityIdHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciEntityIdHandle(this);
	}
}
