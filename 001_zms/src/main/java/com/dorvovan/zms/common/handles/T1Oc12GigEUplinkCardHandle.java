/*
 * Tags a CardHandle as "T1Oc12GigEUplink_Card" when it is built with a shelf, group and id. The
 * protected constructor lets subclasses pass their own tag instead, and clone rebuilds through the
 * copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Oc12GigEUplinkCardHandle extends CardHandle {
	public T1Oc12GigEUplinkCardHandle() {
		this(null, 0, 0);
	}

	public T1Oc12GigEUplinkCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T1Oc12GigEUplink_Card", groupId, id, parent);
	}

	protected T1Oc12GigEUplinkCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T1Oc12GigEUplinkCardHandle(T1Oc12GigEUplinkCardHandle handle) {
		super(handle);
	}

	/**
	 * Assigning parent before setLevel matters, since setLevel receives the stored field.
	 */
	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1Oc12GigEUplinkCardHandle(this);
	}
}
