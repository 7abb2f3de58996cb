/*
 * Base for the OMCI command handles. The caller picks the type string and the parent, while the id
 * passed up is fixed at 1.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.EntityHandle;

public class OmciGponCmdHandle extends OmciHandle {
	static final long serialVersionUID = 659462255545181450L;

	public OmciGponCmdHandle(String zmsObjectType, EntityHandle parent) {
		super(zmsObjectType, 1, parent);
	}

	public OmciGponCmdHandle(OmciGponCmdHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciGponCmdHandle(this);
	}
}
