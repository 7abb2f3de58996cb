/*
 * Card handle of type "GM6400Gmroadm_Card" under a shelf handle. The public constructors all route
 * to the protected one with that type, and clone uses the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmroadmCardHandle extends GM6400CardHandle {

	public GM6400GmroadmCardHandle() {
		// Null parent, group 0, id 0 and, through the chain, location 1.
		this(null, 0, 0);
	}

	public GM6400GmroadmCardHandle(ShelfHandle parent, int groupId, int id) {

		// Location is 1 unless the four-argument constructor is used.
		this("GM6400Gmroadm_Card", groupId, id, 1, parent);
	}

	public GM6400GmroadmCardHandle(ShelfHandle parent, int groupId, int id,
			int location) {

		this("GM6400Gmroadm_Card", groupId, id, location, parent);
	}

	protected GM6400GmroadmCardHandle(String type, int groupId, int cardId,
			int location, ShelfHandle parent) {
		super(type, groupId, cardId, location, parent);
	}

	public GM6400GmroadmCardHandle(GM6400GmroadmCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = handle;
		// setLevel runs after the parent field is replaced.
		setLevel(parent);
	}

	public Object clone() {
		return new GM6400GmroadmCardHandle(this);
	}
}
