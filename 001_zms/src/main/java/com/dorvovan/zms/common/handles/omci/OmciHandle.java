/*
 * Abstract base for the OMCI handles. It hands type, parent and id on to BasicEntityHandle and
 * reports "OmciAction" as the super type.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.BasicEntityHandle;
import com.dorvovan.zms.common.handles.EntityHandle;

public abstract class OmciHandle extends BasicEntityHandle {
	public OmciHandle(String zmsObjectType, int id, EntityHandle parent) {
		// BasicEntityHandle takes the parent before the id, the reverse of this constructor.
		super(zmsObjectType, parent, id);
	}

	public OmciHandle(OmciHandle handle) {
		super(handle);
	}

	public String getSuperType() {
		return "OmciAction";
	}

	/**
	 * Abstract so that each subclass returns a copy of its own class.
	 */
	public abstract Object clone();
}
