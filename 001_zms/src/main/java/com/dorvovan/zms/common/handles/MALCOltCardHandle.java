package com.dorvovan.zms.common.handles;

/**
 * MALCOltCardHandle is the handle corresponding to the MALCOltCard entity.
 * 
 */

public class MALCOltCardHandle extends CardHandle {

	public MALCOltCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null,0,0);
	}

	/**
	 * Constructor for MALCOltCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.
	 */
	public MALCOltCardHandle(ShelfHandle parent, int groupId, int id) {
		super("MALCOlt_Card", groupId, id, parent);
	}

	public MALCOltCardHandle(MALCOltCardHandle parent) {
		super(parent);
	}

	
	/**
	 * Sets the parent and then recomputes the level so that names derived from it match the new
	 * shelf.
	 */
	public void setParentHandle(ShelfHandle parent){
		this.parent = parent;
		setLevel(parent);
	}
	
	@Override
	public Object clone() {
		return new MALCOltCardHandle(this);
	}

}
