/*
 * Abstract base for endpoint handles whose parent is an ATM logical handle; construction is passed
 * straight to LogicalHandle.
 */
package com.dorvovan.zms.common.handles;

public abstract class AtmEndPointHandle extends LogicalHandle {

	protected AtmEndPointHandle(String type, int groupId, int logicalId, ATMLogicalHandle atmLogicalParent) {
		super(type, groupId, logicalId, atmLogicalParent);
	}

	protected AtmEndPointHandle(AtmEndPointHandle handle) {
		super(handle);
	}

	public void setParentHandle(ATMLogicalHandle parent) {
		// setLevel runs with the new parent right after it is assigned, so the two change
		// together.
		this.parent = parent;
		setLevel(this.parent);
	}

	static final long serialVersionUID = -3654205699070391757L;

}
