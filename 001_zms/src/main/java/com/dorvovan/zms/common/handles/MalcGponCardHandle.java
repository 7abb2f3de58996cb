package com.dorvovan.zms.common.handles;

/** The MalcGponCardHandle class is the handle corresponding to the MalcGponCard entity. */
public class MalcGponCardHandle extends CardHandle {

	public MalcGponCardHandle() {
		this(null, 0, 0);
	}
	/**
	 * Constructor for MalcGponCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.
	 */
	public MalcGponCardHandle(ShelfHandle parent, int groupId, int id) {
		// Delegates to the protected typed constructor with the fixed type "MalcGpon_Card".
		this("MalcGpon_Card", groupId, id, parent);
	}
	
	/**
	 * Protected, so subclasses can reuse this card with their own type string.
	 */
	protected MalcGponCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MalcGponCardHandle(MalcGponCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent){
		// The level is recomputed after the parent is set.
		this.parent = parent;
		setLevel(parent);		
	}
	
	@Override
	public Object clone() {
		return new MalcGponCardHandle(this);
	}
}
