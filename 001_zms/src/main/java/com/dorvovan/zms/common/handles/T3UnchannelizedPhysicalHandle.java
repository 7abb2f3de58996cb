/*
 * Unchannelized physical handle tagged "T3Unchannelized_Physical". Its parent is typed as a
 * T3Atm4PortCardHandle, so it can only be attached under one of that class's concrete subclasses.
 */
package com.dorvovan.zms.common.handles;

public class T3UnchannelizedPhysicalHandle extends DS3UnchannelizedPhysicalHandle {
	static final long serialVersionUID = 7887532692164642924L;

	public T3UnchannelizedPhysicalHandle() {
		this(null, 0, 0);
	}

	public T3UnchannelizedPhysicalHandle(T3Atm4PortCardHandle parent, int groupId, int id) {
		super("T3Unchannelized_Physical", groupId, id, parent);
	}

	public T3UnchannelizedPhysicalHandle(T3UnchannelizedPhysicalHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new T3UnchannelizedPhysicalHandle(this);
	}

	/**
	 * The parent is stored first because setLevel is passed that field.
	 */
	public void setParentHandle(T3Atm4PortCardHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

}
