/*
 * Models a card handle whose type is fixed to "MalcUlcs_Card". Each public constructor ends in the
 * protected one, which subclasses can call with their own type, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcUlcsCardHandle extends CardHandle {

	/** Creates a new instance of MalcUlcsCardHandle */
	public MalcUlcsCardHandle() {
		// Yields a handle with a null parent and with both group and id set to 0.
		this(null, 0, 0);
	}

	public MalcUlcsCardHandle(ShelfHandle parent, int groupId, int id) {
		// Reorders the arguments: the parent moves from first place to last.
		this("MalcUlcs_Card", groupId, id, parent);
	}

	protected MalcUlcsCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);

	}

	public MalcUlcsCardHandle(MalcUlcsCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcUlcsCardHandle(this);
	}
}
