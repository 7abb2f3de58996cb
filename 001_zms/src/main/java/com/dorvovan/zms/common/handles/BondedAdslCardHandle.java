/*
 * Card handle of type "BondedAdsl_Card" under a shelf, built on the 48-port card handle with a
 * group and a card number; setParentHandle calls setLevel with the new shelf.
 */
package com.dorvovan.zms.common.handles;

public class BondedAdslCardHandle extends MalcXdsl48PortCardHandle {

	public BondedAdslCardHandle() {
		this(null, 0, 0);
	}

	public BondedAdslCardHandle(ShelfHandle parent, int group, int card) {
		super("BondedAdsl_Card", parent, group, card);
	}

	public BondedAdslCardHandle(BondedAdslCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		setLevel(this.parent);
	}

	public Object clone() {
		return new BondedAdslCardHandle(this);
	}

	static final long serialVersionUID = -2367378430229876638L;
}
