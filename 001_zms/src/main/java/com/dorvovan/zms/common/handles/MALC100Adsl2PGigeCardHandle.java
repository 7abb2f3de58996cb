package com.dorvovan.zms.common.handles;

public class MALC100Adsl2PGigeCardHandle extends IntegralCardHandle {

	public MALC100Adsl2PGigeCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null,0,0);
	}

	/**
	 * Constructor for MALC100Adsl2PGigeCardHandle
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID. 
	 */
	public MALC100Adsl2PGigeCardHandle(ShelfHandle parent, int groupId, int id) {
		// "MALC100Adsl2PGige_Card" is the type string passed to the integral card base.
		super("MALC100Adsl2PGige_Card", groupId, id, parent);
	}

	public MALC100Adsl2PGigeCardHandle(
			MALC100Adsl2PGigeCardHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new MALC100Adsl2PGigeCardHandle(this);
	}

	
	/**
	 * Sets a Parent Handle.
	 * @param parent Parent ShelfHandle.
	 */
	public void setParentHandle(ShelfHandle parent) {
		// The level is recomputed from the new shelf so that level-based names stay correct after
		// moving the card.
		this.parent = parent;
		setLevel(parent);
	}

	static final long serialVersionUID = -7971731433382061666L;
}
