/*
 * Tags a CardHandle as "T3FUplinkAtm4Port_Card". Both public constructors pass that tag to
 * CardHandle, the protected constructor lets subclasses supply theirs, and clone copies through
 * the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3FUplinkAtm4PortCardHandle extends CardHandle {

	static final long serialVersionUID = -4485253162813923687L;

	public T3FUplinkAtm4PortCardHandle() {
		this(null, 0, 0);
	}

	public T3FUplinkAtm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T3FUplinkAtm4Port_Card", groupId, id, parent);
	}

	protected T3FUplinkAtm4PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T3FUplinkAtm4PortCardHandle(T3FUplinkAtm4PortCardHandle handle) {
		super(handle);
	}

	/**
	 * The parent is stored before setLevel because setLevel is given that stored field.
	 */
	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T3FUplinkAtm4PortCardHandle(this);
	}
}
