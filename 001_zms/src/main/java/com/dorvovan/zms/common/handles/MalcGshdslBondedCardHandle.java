/*
 * Models a card handle whose type is fixed to "MalcGshdslBonded_Card". Each public constructor
 * ends in the protected one, which a subclass can call with its own type string, and clone builds
 * a new instance through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcGshdslBondedCardHandle extends CardHandle {

	/** Creates a new instance of MalcGshdslBondedCardHandle */
	public MalcGshdslBondedCardHandle() {
		// Yields a handle with a null parent and with both group and id set to 0.
		this(null, 0, 0);
	}

	public MalcGshdslBondedCardHandle(ShelfHandle parent, int groupId, int id) {
		// Reorders the arguments: the parent comes last in the protected constructor.
		this("MalcGshdslBonded_Card", groupId, id, parent);
	}

	protected MalcGshdslBondedCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);

	}

	public MalcGshdslBondedCardHandle(MalcGshdslBondedCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcGshdslBondedCardHandle(this);
	}
}
