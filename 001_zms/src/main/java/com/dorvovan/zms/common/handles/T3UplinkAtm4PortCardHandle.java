/*
 * Tags a CardHandle as "T3UplinkAtm4Port_Card". The shelf-based constructor passes that tag, the
 * protected constructor lets subclasses choose theirs, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3UplinkAtm4PortCardHandle extends CardHandle {

	static final long serialVersionUID = 3131048427828148209L;

	public T3UplinkAtm4PortCardHandle() {
		this(null, 0, 0);
	}

	public T3UplinkAtm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T3UplinkAtm4Port_Card", groupId, id, parent);
	}

	protected T3UplinkAtm4PortCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T3UplinkAtm4PortCardHandle(T3UplinkAtm4PortCardHandle handle) {
		super(handle);
	}

	/**
	 * Assign the parent before setLevel, which reads the value passed from that field.
	 */
	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T3UplinkAtm4PortCardHandle(this);
	}
}
