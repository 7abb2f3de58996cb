/*
 * Concrete T3Atm4PortCardHandle with the tag "T3Aal52Atm4Port_Card". Its copyHandle overload
 * narrows the accepted type while the inherited method does the copying, and clone rebuilds
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3Aal52Atm4PortCardHandle extends T3Atm4PortCardHandle {

	static final long serialVersionUID = -4860626030952739732L;

	public T3Aal52Atm4PortCardHandle() {
		this(null, 0, 0);
	}

	public T3Aal52Atm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T3Aal52Atm4Port_Card", groupId, id, parent);
	}

	public T3Aal52Atm4PortCardHandle(T3Aal52Atm4PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Accepts only this card type; the copying itself is done by the inherited copyHandle.
	 */
	public void copyHandle(T3Aal52Atm4PortCardHandle handle) {
		super.copyHandle(handle);
		return;
	}

	public Object clone() {
		return new T3Aal52Atm4PortCardHandle(this);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}
}
