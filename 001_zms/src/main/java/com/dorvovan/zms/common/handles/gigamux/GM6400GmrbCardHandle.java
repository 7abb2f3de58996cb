/*
 * Card handle of type "GM6400Gmrb_Card" that sits under a shelf handle. Every public constructor
 * passes through the protected one, so the type string stays fixed. clone goes through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmrbCardHandle extends GM6400CardHandle {
	/**
	 * Fixed so that serialized Gmrb card handles stay readable when this class is rebuilt.
	 */
	private static final long serialVersionUID = 48L;

	public GM6400GmrbCardHandle() {
		// Yields a null parent, group 0, id 0 and location 1.
		this(null, 0, 0);
	}

	public GM6400GmrbCardHandle(ShelfHandle parent, int groupId, int id) {

		// Location defaults to 1 when the caller gives none.
		this("GM6400Gmrb_Card", groupId, id, 1, parent);
	}

	public GM6400GmrbCardHandle(ShelfHandle parent, int groupId, int id,
			int location) {

		this("GM6400Gmrb_Card", groupId, id, location, parent);
	}

	protected GM6400GmrbCardHandle(String type, int groupId, int cardId,
			int location, ShelfHandle parent) {
		super(type, groupId, cardId, location, parent);
	}

	public GM6400GmrbCardHandle(GM6400GmrbCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = handle;
		// setLevel is called again with the newly assigned parent.
		setLevel(parent);
	}

	public Object clone() {
		return new GM6400GmrbCardHandle(this);
	}
}
