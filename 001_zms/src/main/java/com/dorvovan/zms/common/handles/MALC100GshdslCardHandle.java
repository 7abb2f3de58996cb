package com.dorvovan.zms.common.handles;

/** The MALC100GshdslCardHandle class is the handle corresponding to the MALC100GshdslCard entity. */
public class MALC100GshdslCardHandle extends IntegralCardHandle {

	public MALC100GshdslCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null, 0, 0);
	}

	/**
	 * Constructor for MALC100GshdslCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.	 
	 */
	public MALC100GshdslCardHandle(ShelfHandle parent, int groupId, int id) {
		// "MALC100Gshdsl_Card" is the type string passed to the integral card base.
		super("MALC100Gshdsl_Card", groupId, id, parent);
	}

	public MALC100GshdslCardHandle(MALC100GshdslCardHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new MALC100GshdslCardHandle(this);
	}

	
	/**
	 * Sets the Parent Handle.
	 * @param parent Parent Handle.	 
	 */
	public void setParentHandle(ShelfHandle parent){
		// The level is recomputed from the new shelf so that level-based names stay correct after
		// moving the card.
		this.parent = parent;
		setLevel(parent);
	}
	
	static final long serialVersionUID = -7971731433386061666L;
}
