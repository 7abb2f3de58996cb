package com.dorvovan.zms.common.handles;

/**
 *MalcGshdsl48PortCardHandle is the handle corresponding to the MalcGshdsl48PortCard.
 *
 */
public class MalcGshdsl48PortCardHandle extends CardHandle {

	public MalcGshdsl48PortCardHandle() {
		this(null,0,0);
	}

	/**
	 * Constructor for MalcGshdsl48PortCardHandle
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.
	 */
	public MalcGshdsl48PortCardHandle(ShelfHandle parent, int groupId, int id) {
		// Delegates to the protected typed constructor with the fixed type
		// "MalcGshdsl48Port_Card".
		this("MalcGshdsl48Port_Card", groupId, id, parent);
	}
	
	/**
	 * Protected, so subclasses can pass their own type string while keeping the shelf as the
	 * parent.
	 */
	protected MalcGshdsl48PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	/**
	 * Constructor for MalcGshdsl48PortCardHandle
	 * @param handle Handle to copy.
	 */
	public MalcGshdsl48PortCardHandle(MalcGshdsl48PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Set Parent Handle
	 * @param parent Parent ShelfHandle.
	 */
	public void setParentHandle(ShelfHandle parent){
		// The level is recomputed after the parent is set, so names that depend on it follow the
		// new shelf.
		this.parent = parent;
		setLevel(parent);		
	}
	
	@Override
	public Object clone() {
		return new MalcGshdsl48PortCardHandle(this);
	}

}
