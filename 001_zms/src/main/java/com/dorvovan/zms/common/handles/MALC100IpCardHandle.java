package com.dorvovan.zms.common.handles;

/**
 * MALC100IpCardHandle is the handle corresponding to the MALC100IpCard entity.
 * 
 */
public class MALC100IpCardHandle extends IntegralCardHandle {

	public MALC100IpCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null, 0, 0);
	}
	/**
	 * Constructor for MALC100IpCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.
	 */
	public MALC100IpCardHandle(ShelfHandle parent, int groupId, int id) {
		// "MALC100Ip_Card" is the type string passed to the integral card base.
		super("MALC100Ip_Card", groupId, id, parent);
	}

	public MALC100IpCardHandle(MALC100IpCardHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new MALC100IpCardHandle(this);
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
}
