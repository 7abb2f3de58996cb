/*
 * Identifies a shelf card with the type string "MxUplink4g_Card". Its slot display comes from
 * MxKCardHandle, and clone returns a copy made by the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxUplink4gCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public MxUplink4gCardHandle() {
		this(null, 0, 0);
	}

	public MxUplink4gCardHandle(ShelfHandle parent, int groupId, int id) {
		// Passes the fixed type string on, reordering the arguments so that the parent comes last.
		this("MxUplink4g_Card", groupId, id, parent);
	}

	protected MxUplink4gCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxUplink4gCardHandle(MxUplink4gCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxUplink4gCardHandle(this);
	}

}
