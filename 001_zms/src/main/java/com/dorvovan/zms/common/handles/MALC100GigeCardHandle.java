package com.dorvovan.zms.common.handles;

/** The MALC100GigeCardHandle class is the handle corresponding to the MALC100GigeCard entity.*/
public class MALC100GigeCardHandle extends IntegralCardHandle {

	public MALC100GigeCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null, 0, 0);
	}

	/**
	 * Constructor for MALC100GigeCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.	 
	 */
	public MALC100GigeCardHandle(ShelfHandle parent, int groupId, int id) {
		// "MALC100Gige_Card" is the type string passed to the integral card base.
		super("MALC100Gige_Card", groupId, id, parent);
	}

	public MALC100GigeCardHandle(MALC100GigeCardHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new MALC100GigeCardHandle(this);
	}

	
	/**
	 * Sets the parent and then recomputes the level from it, so the level matches the new shelf.
	 */
	public void setParentHandle(ShelfHandle parent){
		this.parent = parent;
		setLevel(parent);
	}

	static final long serialVersionUID = -7971731433382061666L;
}
