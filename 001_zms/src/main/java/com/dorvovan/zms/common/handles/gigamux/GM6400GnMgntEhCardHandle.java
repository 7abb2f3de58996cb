/*
 * Card handle of type "GM6400GnMgntEh_Card" under a shelf handle. Its public constructors fix the
 * type string and defer to the protected constructor, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GnMgntEhCardHandle extends GM6400CardHandle {
	/**
	 * Fixed so that serialized GnMgntEh card handles stay readable across rebuilds.
	 */
	private static final long serialVersionUID = 18L;

	public GM6400GnMgntEhCardHandle() {
		// Null parent, group 0, id 0 and location 1.
		this(null, 0, 0);
	}

	public GM6400GnMgntEhCardHandle(ShelfHandle parent, int groupId, int id) {

		// Location is 1 unless given.
		this("GM6400GnMgntEh_Card", groupId, id, 1, parent);
	}

	public GM6400GnMgntEhCardHandle(ShelfHandle parent, int groupId, int id,
			int location) {

		this("GM6400GnMgntEh_Card", groupId, id, location, parent);
	}

	protected GM6400GnMgntEhCardHandle(String type, int groupId, int cardId,
			int location, ShelfHandle parent) {
		super(type, groupId, cardId, location, parent);
	}

	public GM6400GnMgntEhCardHandle(GM6400GnMgntEhCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = handle;
		// setLevel runs again with the new parent.
		setLevel(parent);
	}

	public Object clone() {
		return new GM6400GnMgntEhCardHandle(this);
	}
}
