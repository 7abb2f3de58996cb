/*
 * GPON command handle of type "OmciModifyProfiles". Its parent is the root handle rather than an
 * ONU, and OmciGponCmdHandle sets its id to 1.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.RootHandle;

public class OmciModifyProfilesHandle extends OmciGponCmdHandle {
	static final long serialVersionUID = 655165235610031450L;

	public OmciModifyProfilesHandle() {
		// The cast picks the RootHandle constructor over the copy constructor, since both take a
		// single reference.
		this((RootHandle)null);
	}

	public OmciModifyProfilesHandle(RootHandle parent) {
		super("OmciModifyProfiles", parent);
	}

	public OmciModifyProfilesHandle(OmciModifyProfilesHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciModifyProfilesHandle(this);
	}
}
