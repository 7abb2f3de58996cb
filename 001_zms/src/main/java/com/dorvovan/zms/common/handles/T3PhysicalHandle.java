/*
 * DS3 physical handle tagged "T3_Physical". T1PhysicalHandle can use it as its parent, and clone
 * copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T3PhysicalHandle extends DS3PhysicalHandle {
	static final long serialVersionUID = -4759846545722161629L;

	public T3PhysicalHandle() {
		this(null, 0, 0);
	}

	public T3PhysicalHandle(CardHandle parent, int group, int id) {
		super("T3_Physical", group, id, parent);
	}

	public T3PhysicalHandle(T3PhysicalHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new T3PhysicalHandle(this);
	}
	
	/**
	 * Reparenting accepts only a DS3CardHandle, although the constructor takes any CardHandle.
	 */
	public void setParentHandle(DS3CardHandle handle) {
        parent = (EntityHandle) handle;
        setLevel(parent);
        return;
   }
}
