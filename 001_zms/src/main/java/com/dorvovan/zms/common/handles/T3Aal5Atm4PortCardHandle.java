/*
 * Concrete T3Atm4PortCardHandle carrying the tag "T3Aal5Atm4Port_Card". A default instance has no
 * shelf, group 0 and id 0, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3Aal5Atm4PortCardHandle extends T3Atm4PortCardHandle {

	static final long serialVersionUID = -1973177630562791926L;

	public T3Aal5Atm4PortCardHandle() {
		this(null, 0, 0);
	}

	public T3Aal5Atm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T3Aal5Atm4Port_Card", groupId, id, parent);
	}

	public T3Aal5Atm4PortCardHandle(T3Aal5Atm4PortCardHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new T3Aal5Atm4PortCardHandle(this);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}
}
