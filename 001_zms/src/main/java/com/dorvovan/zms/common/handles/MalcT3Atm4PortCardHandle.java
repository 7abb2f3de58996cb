/*
 * Models a card handle whose type is fixed to "MalcT3Atm4Port_Card". Its parent setter accepts any
 * EntityHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcT3Atm4PortCardHandle extends CardHandle {

	/** Creates a new instance of MalcT3Atm4PortCardHandle */
	public MalcT3Atm4PortCardHandle() {
		// Yields a null parent and 0 for both group and id.
		this(null, 0, 0);
	}

	public MalcT3Atm4PortCardHandle(ShelfHandle parent, int group, int id) {
		super("MalcT3Atm4Port_Card", group, id, parent);
	}

	public MalcT3Atm4PortCardHandle(MalcT3Atm4PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Unlike the other card handles shown, this setter takes any EntityHandle, not only a
	 * ShelfHandle. It hands the just-stored parent field to setLevel.
	 */
	public void setParentHandle(EntityHandle parent) {
		this.parent = parent;
		this.setLevel(this.parent);
	}

	@Override
	public Object clone() {
		return new MalcT3Atm4PortCardHandle(this);
	}

}
