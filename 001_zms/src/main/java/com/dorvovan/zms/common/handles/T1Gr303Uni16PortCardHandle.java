/*
 * Represents a card by the fixed type tag "T1Gr303Uni16Port_Card": both public constructors funnel
 * into the protected one, which passes a subclass's own tag straight to CardHandle, and clone
 * rebuilds the handle through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Gr303Uni16PortCardHandle extends CardHandle {
	public static final long serialVersionUID = -7548389447544181862L;

	public T1Gr303Uni16PortCardHandle() {
		this(null, 0, 0);
	}

	public T1Gr303Uni16PortCardHandle(ShelfHandle parent, int groupId, int id) {
		this("T1Gr303Uni16Port_Card", groupId, id, parent);
	}

	protected T1Gr303Uni16PortCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T1Gr303Uni16PortCardHandle(T1Gr303Uni16PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		// The shelf is stored as the parent first because setLevel is handed that newly stored
		// field.
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1Gr303Uni16PortCardHandle(this);
	}

}
