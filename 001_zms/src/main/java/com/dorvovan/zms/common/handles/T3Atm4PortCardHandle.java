/*
 * Abstract base that subclasses must extend, passing their own tag through the protected
 * constructor. T3UnchannelizedPhysicalHandle uses this type as its parent.
 */
package com.dorvovan.zms.common.handles;

public abstract class T3Atm4PortCardHandle extends DS3UnchannelizedCardHandle {
	static final long serialVersionUID = 5899873757799294178L;

	protected T3Atm4PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public T3Atm4PortCardHandle(T3Atm4PortCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}
}
