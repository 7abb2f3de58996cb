/*
 * Models a card handle whose type is fixed to "MalcT1E1VG_Card". Each public constructor ends in
 * the protected one, which takes any type string for subclasses, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcT1E1VGCardHandle extends CardHandle {

	/** Creates a new instance of MalcT1E1VGCardHandle */
	public MalcT1E1VGCardHandle() {
		// Yields a handle with a null parent and with both group and id set to 0.
		this(null, 0, 0);
	}

	public MalcT1E1VGCardHandle(ShelfHandle parent, int groupId, int id) {
		// Reorders the arguments so that the parent comes last for the protected constructor.
		this("MalcT1E1VG_Card", groupId, id, parent);
	}

	protected MalcT1E1VGCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);

	}

	public MalcT1E1VGCardHandle(MalcT1E1VGCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcT1E1VGCardHandle(this);
	}
}
