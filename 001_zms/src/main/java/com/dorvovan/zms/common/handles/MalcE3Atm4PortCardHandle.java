package com.dorvovan.zms.common.handles;

/** The MalcE3Atm4PortCardHandle class is the handle corresponding to the MalcE3Atm4PortCard entity. */
public class MalcE3Atm4PortCardHandle extends CardHandle {

	public MalcE3Atm4PortCardHandle() {
		// Creates a card handle with no parent shelf, group 0 and ID 0.
		this(null,0,0);
	}

	/**
	 * Constructor for MalcE3Atm4PortCardHandle.
	 * @param parent Parent ShelfHandle.
	 * @param group Group ID.
	 * @param id ID.	 
	 */
	public MalcE3Atm4PortCardHandle(ShelfHandle parent, int group, int id) {
		super("MalcE3Atm4Port_Card", group, id, parent);
	}

	public MalcE3Atm4PortCardHandle(
			MalcE3Atm4PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Set the Parent Handle.
	 * @param parent Parent Handle.
	 */
	public void setParentHandle(EntityHandle parent) {
		this.parent = parent;
		setLevel(parent);		
	}

	@Override
	public Object clone() {
		return new MalcE3Atm4PortCardHandle(this);
	}

}
