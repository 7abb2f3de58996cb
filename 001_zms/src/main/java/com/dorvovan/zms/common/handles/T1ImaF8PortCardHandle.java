/*
 * Differs from Ds1ImaF8PortCardHandle only by the type tag "T1ImaF8Port_Card". A default instance
 * has no parent shelf, group 0 and id 0, and clone duplicates through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1ImaF8PortCardHandle extends Ds1ImaF8PortCardHandle {

	public static final long serialVersionUID = 5009394796794760273L;

	public T1ImaF8PortCardHandle() {
		this(null, 0, 0);
	}

	public T1ImaF8PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T1ImaF8Port_Card", groupId, id, parent);
	}

	public T1ImaF8PortCardHandle(T1ImaF8PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1ImaF8PortCardHandle(this);
	}

}
