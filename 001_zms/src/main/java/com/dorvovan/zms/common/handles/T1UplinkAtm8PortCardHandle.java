/*
 * Tags a card handle as "T1UplinkAtm8Port_Card". The shelf-based constructor routes through the
 * protected one, so subclasses reuse the same path with their own tag, and clone copies through
 * the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1UplinkAtm8PortCardHandle extends CardHandle {

	static final long serialVersionUID = 4620398403935782763L;

	public T1UplinkAtm8PortCardHandle() {
		this(null, 0, 0);
	}

	public T1UplinkAtm8PortCardHandle(ShelfHandle parent, int groupId, int id) {
		this("T1UplinkAtm8Port_Card", groupId, id, parent);
	}

	protected T1UplinkAtm8PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T1UplinkAtm8PortCardHandle(T1UplinkAtm8PortCardHandle handle) {
		super(handle);
	}

	/**
	 * The parent field is set before setLevel because that field is the argument setLevel gets.
	 */
	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1UplinkAtm8PortCardHandle(this);
	}
}
