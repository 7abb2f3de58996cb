/*
 * Identifies a shelf card with the type string "MxUplink2Tg8g_Card". It inherits MxKCardHandle's
 * letter display for slots 30 and 31, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxUplink2Tg8gCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public MxUplink2Tg8gCardHandle() {
		this(null, 0, 0);
	}

	public MxUplink2Tg8gCardHandle(ShelfHandle parent, int groupId, int id) {
		// Hands the fixed type string to the protected constructor and moves the parent to the
		// end.
		this("MxUplink2Tg8g_Card", groupId, id, parent);
	}

	protected MxUplink2Tg8gCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxUplink2Tg8gCardHandle(MxUplink2Tg8gCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxUplink2Tg8gCardHandle(this);
	}

}
