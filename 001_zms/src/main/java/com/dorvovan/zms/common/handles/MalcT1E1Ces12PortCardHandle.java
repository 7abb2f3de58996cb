/*
 * Models a card handle whose type is fixed to "MalcT1E1Ces12Port_Card". Both the no-argument and
 * the three-argument constructors reach the superclass with that type, and clone copies through
 * the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcT1E1Ces12PortCardHandle extends CardHandle {

	/** Creates a new instance of MalcT1E1Ces12PortCardHandle */
	public MalcT1E1Ces12PortCardHandle() {
		// Yields a null parent and 0 for both group and id.
		this(null, 0, 0);
	}

	public MalcT1E1Ces12PortCardHandle(ShelfHandle parent, int groupId, int id) {
		// The parent is the first parameter here but the last superclass argument.
		super("MalcT1E1Ces12Port_Card", groupId, id, parent);
	}

	public MalcT1E1Ces12PortCardHandle(MalcT1E1Ces12PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		this.setLevel(parent);
	}

	@Override
	public Object clone() {
		return new MalcT1E1Ces12PortCardHandle(this);
	}
}
