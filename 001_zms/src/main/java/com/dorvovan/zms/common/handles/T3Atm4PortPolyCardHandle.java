/*
 * Concrete T3Atm4PortCardHandle tagged "T3Atm4PortPoly_Card". The no-argument constructor gives a
 * parentless handle with group and id 0, and clone duplicates via the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3Atm4PortPolyCardHandle extends T3Atm4PortCardHandle {

	static final long serialVersionUID = -2982017698416364943L;

	public T3Atm4PortPolyCardHandle() {
		this(null, 0, 0);
	}

	public T3Atm4PortPolyCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T3Atm4PortPoly_Card", groupId, id, parent);
	}

	public T3Atm4PortPolyCardHandle(T3Atm4PortPolyCardHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new T3Atm4PortPolyCardHandle(this);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}
}
