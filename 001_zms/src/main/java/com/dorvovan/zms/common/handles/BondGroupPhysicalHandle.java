/*
 * Physical handle under a card whose type defaults to "BondGroup_Physical" and can be replaced
 * through the constructors that take a type string. setParentHandle calls setLevel with the new
 * card.
 */
package com.dorvovan.zms.common.handles;

public class BondGroupPhysicalHandle extends PhysicalHandle {

	public BondGroupPhysicalHandle() {
		this("BondGroup_Physical", null, 0, 0);
	}

	public BondGroupPhysicalHandle(String type) {
		// The type-only form leaves the parent null and the group and port at 0.
		this(type, null, 0, 0);
	}

	public BondGroupPhysicalHandle(CardHandle parent, int group, int port) {
		super("BondGroup_Physical", group, port, parent);
	}

	public BondGroupPhysicalHandle(String type, CardHandle parent, int group, int port) {
		super(type, group, port, parent);
	}

	public BondGroupPhysicalHandle(BondGroupPhysicalHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new BondGroupPhysicalHandle(this);
	}

	public void setParentHandle(CardHandle parent) {
		this.parent = parent;
		setLevel(this.parent);
	}

	static final long serialVersionUID = -80999381906494611L;
}
