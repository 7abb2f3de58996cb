/*
 * OMCI handle of type "OmciOntCondition" whose parent is an OmciEntityIdHandle, so it sits one
 * level below an entity id handle.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciOntConditionHandle extends OmciHandle {
	static final long serialVersionUID = 672465585610031450L;

	public OmciOntConditionHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciOntConditionHandle(int id, OmciEntityIdHandle parent) {
		super("OmciOntCondition", id, parent);
	}

	public OmciOntConditionHandle(OmciOntConditionHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciOntConditionHandle(this);
	}
}
