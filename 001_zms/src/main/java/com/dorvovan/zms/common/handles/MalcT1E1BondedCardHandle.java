/*
 * Models a card handle whose type is fixed to "MalcT1E1Bonded_Card". Each public constructor ends
 * in the protected one, which a subclass can call with another type string, and clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcT1E1BondedCardHandle extends CardHandle {

	/** Creates a new instance of MalcT1E1BondedCardHandle */
	public MalcT1E1BondedCardHandle() {
		// Yields a handle with a null parent and with both group and id set to 0.
		this(null, 0, 0);
	}

	public MalcT1E1BondedCardHandle(ShelfHandle parent, int groupId, int id) {
		// Moves the parent to the last argument for the protected constructor.
		this("MalcT1E1Bonded_Card", groupId, id, parent);
	}

	protected MalcT1E1BondedCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);

	}

	public MalcT1E1BondedCardHandle(MalcT1E1BondedCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcT1E1BondedCardHandle(this);
	}
}
