/*
 * Fixes the TdmCardHandle type tag to "T1Tdm64Port_Card". The no-argument constructor gives a
 * shelfless handle with group and id 0, and clone copies via the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Tdm64PortCardHandle extends TdmCardHandle{
	static final long serialVersionUID = 9161581555412685044L;

	public T1Tdm64PortCardHandle() {
		this(null,0,0);
	}

	public T1Tdm64PortCardHandle(ShelfHandle parent, int groupId, int id) {
		super("T1Tdm64Port_Card", groupId, id, parent);
	}

	public T1Tdm64PortCardHandle(T1Tdm64PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1Tdm64PortCardHandle(this);
	}

}
