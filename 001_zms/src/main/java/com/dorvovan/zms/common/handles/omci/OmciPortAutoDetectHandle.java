/*
 * OMCI handle of type "OmciPortAutoDetect" whose parent is an OmciMeIdentHandle. The caller
 * supplies the id.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciPortAutoDetectHandle extends OmciHandle {
	static final long serialVersionUID = 659462125550031450L;

	public OmciPortAutoDetectHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciPortAutoDetectHandle(int id, OmciMeIdentHandle parent) {
		super("OmciPortAutoDetect", id, parent);
	}

	public OmciPortAutoDetectHandle(OmciPortAutoDetectHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciPortAutoDetectHandle(this);
	}
}
