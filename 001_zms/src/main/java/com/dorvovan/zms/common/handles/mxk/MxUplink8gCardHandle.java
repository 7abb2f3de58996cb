/*
 * Card handle that tags itself with the type string "MxUplink8g_Card" and passes group id, card id
 * and shelf parent to MxKCardHandle.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * This is a card handle.
 */
public class MxUplink8gCardHandle extends MxKCardHandle {

	static final long serialVersionUID = -9171576410207200701L;

	public MxUplink8gCardHandle() {
		// Default handle: no parent shelf, group 0, card 0.
		this(null, 0, 0);
	}

	public MxUplink8gCardHandle(ShelfHandle parent, int groupId, int id) {
		this("MxUplink8g_Card", groupId, id, parent);
	}

	/**
	 * Protected so a subclass can pass its own type string.
	 */
	protected MxUplink8gCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxUplink8gCardHandle(MxUplink8gCardHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new MxUplink8gCardHandle(this);
	}
	
	
}
