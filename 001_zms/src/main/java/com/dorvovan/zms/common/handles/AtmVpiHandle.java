/*
 * Handle for a VPI under an ATM logical parent; the VPI number is handed to LogicalHandle as the
 * logical id.
 */
package com.dorvovan.zms.common.handles;

public class AtmVpiHandle extends LogicalHandle {

	public AtmVpiHandle() {
		this(null, 0, 0);
	}

	public AtmVpiHandle(ATMLogicalHandle atmParent, int groupId, int vpi) {
		super("AtmVpi", groupId, vpi, atmParent);
	}

	public AtmVpiHandle(AtmVpiHandle handle) {
		super(handle);
	}

	public void setParentHandle(ATMLogicalHandle parent) {
		// The level is reset from the new parent straight after assignment, keeping the two in
		// step.
		this.parent = parent;
		setLevel(this.parent);
	}

	public Object clone() {
		return new AtmVpiHandle(this);
	}

	static final long serialVersionUID = 6444443838941267461L;

}
