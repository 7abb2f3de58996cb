/*
 * Models a card handle whose type is fixed to "MalcT1E1Pwe24_Card". Construction goes straight to
 * the superclass with that type, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcT1E1Pwe24CardHandle extends CardHandle {

	/**
	 * Fixed serialization id: serialized forms stay compatible only while this value stays the
	 * same.
	 */
	static final long serialVersionUID = -3332996742263798273L;

	/** Creates a new instance of MalcT1E1Pwe24CardHandle */
	public MalcT1E1Pwe24CardHandle() {
		// Yields a null parent and 0 for both group and id.
		this(null, 0, 0);
	}

	public MalcT1E1Pwe24CardHandle(ShelfHandle parent, int groupId, int id) {
		super("MalcT1E1Pwe24_Card", groupId, id, parent);
	}

	public MalcT1E1Pwe24CardHandle(MalcT1E1Pwe24CardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcT1E1Pwe24CardHandle(this);
	}
}
