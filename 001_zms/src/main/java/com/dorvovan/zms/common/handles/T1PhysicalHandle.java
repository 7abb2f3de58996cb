/*
 * Builds DS1-style physical handles that can hang under a T3PhysicalHandle, a CardHandle or any
 * PhysicalHandle. Only the T3 constructor fixes the tag "T1_Physical"; the other two take the
 * caller's tag.
 */
package com.dorvovan.zms.common.handles;

public class T1PhysicalHandle extends DS1PhysicalHandle {
	static final long serialVersionUID = -694393571578088620L;

	public T1PhysicalHandle() {
		this(null, 0, 0);
	}

	public T1PhysicalHandle(T3PhysicalHandle parent, int group, int id) {
		super("T1_Physical", group, id, parent);
	}

	/**
	 * With a card parent the caller must supply the type string, so the tag may differ from
	 * "T1_Physical".
	 */
	public T1PhysicalHandle(String type, int groupId, int physicalId, CardHandle parent) {
		super(type, groupId, physicalId, parent);
	}

	protected T1PhysicalHandle(String type, int groupId, int physicalId, PhysicalHandle parent) {
		super(type, groupId, physicalId, parent);
	}

	public T1PhysicalHandle(T1PhysicalHandle handle) {
		super(handle);
	}

	/**
	 * Reparenting here accepts only a T3PhysicalHandle, even though construction also allows card
	 * parents.
	 */
	public void setParentHandle(T3PhysicalHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

	public Object clone() {
		return new T1PhysicalHandle(this);
	}

}
