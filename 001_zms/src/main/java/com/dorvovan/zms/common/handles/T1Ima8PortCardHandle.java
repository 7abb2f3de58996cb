/*
 * Differs from Ds1Ima8PortCardHandle only by its type tag "T1Ima8Port_Card". The default
 * constructor yields a parentless handle with group and id 0, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Ima8PortCardHandle extends Ds1Ima8PortCardHandle {

	public static final long serialVersionUID = 417002273056117712L;

	public T1Ima8PortCardHandle() {
		this(null, 0, 0);
	}

	public T1Ima8PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T1Ima8Port_Card", groupId, id, parent);
	}

	public T1Ima8PortCardHandle(T1Ima8PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}



	public Object clone() {
		return new T1Ima8PortCardHandle(this);
	}
}
