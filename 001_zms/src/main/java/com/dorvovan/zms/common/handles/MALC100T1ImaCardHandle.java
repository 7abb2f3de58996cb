package com.dorvovan.zms.common.handles;

/** The MALC100T1ImaCardHandle class is the handle corresponding to the MALC100T1ImaCard entity. */
public class MALC100T1ImaCardHandle extends IntegralCardHandle {

	public MALC100T1ImaCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null, 0, 0);
	}

	/**
	 * Constructor for MALC100T1ImaCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.	 
	 */
	public MALC100T1ImaCardHandle(ShelfHandle parent, int groupId, int id) {
		// "MALC100T1Ima_Card" is the type string passed to the integral card base.
		super("MALC100T1Ima_Card", groupId, id, parent);
	}

	public MALC100T1ImaCardHandle(MALC100T1ImaCardHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new MALC100T1ImaCardHandle(this);
	}

	
	/**
	 * Sets a ParentHandle.
	 * @param parent Parent ShelfHandle.
	 */
	public void setParentHandle(ShelfHandle parent){
		// The level is recomputed from the new shelf so that level-based names stay correct after
		// moving the card.
		this.parent = parent;
		setLevel(parent);
	}

	static final long serialVersionUID = -7971731433386061666L;
}
