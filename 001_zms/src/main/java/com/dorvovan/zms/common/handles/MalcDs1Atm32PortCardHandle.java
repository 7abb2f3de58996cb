package com.dorvovan.zms.common.handles;

/**
 * MalcDs1Atm32PortCardHandle is the handle corresponding to the MalcDs1Atm32PortCard.
 */
public class MalcDs1Atm32PortCardHandle extends CardHandle {
	public static final long serialVersionUID = -7609367311100310478L;
	
	public MalcDs1Atm32PortCardHandle() {
		this(null, 0, 0);
	}

	/**
	 * Constructor for MalcDs1Atm32PortCardHandle
	 * @param parent Parent ShelfHandle.
	 * @param groupId Group ID.
	 * @param id ID.
	 */
	public MalcDs1Atm32PortCardHandle(ShelfHandle parent, int groupId, int id) {
		// Delegates to the typed constructor with the fixed type "MalcDs1Atm32Port_Card".
		this("MalcDs1Atm32Port_Card", groupId, id, parent);
	}
	
	/**
	 * Public, so callers can create a handle of this class with a different type string.
	 */
	public MalcDs1Atm32PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MalcDs1Atm32PortCardHandle(MalcDs1Atm32PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Set the Parent Handle
	 * @param parent Parent ShelfHandle.
	 */
	public void setParentHandle(ShelfHandle parent) {
		// The level is recomputed from the new shelf so that it stays correct after reparenting.
		this.parent = parent;
		setLevel(parent);
	}
	
	@Override
	public Object clone() {
		return new MalcDs1Atm32PortCardHandle(this);
	}

}
