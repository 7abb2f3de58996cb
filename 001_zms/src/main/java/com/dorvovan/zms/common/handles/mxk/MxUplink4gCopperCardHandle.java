/*
 * Identifies a shelf card with the type string "MxUplink4gCopper_Card". It inherits
 * MxKCardHandle's slot display, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxUplink4gCopperCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public MxUplink4gCopperCardHandle() {
		// Gives an unattached handle with a null parent shelf and zero group and card ids.
		this(null, 0, 0);
	}

	public MxUplink4gCopperCardHandle(ShelfHandle parent, int groupId, int id) {
		this("MxUplink4gCopper_Card", groupId, id, parent);
	}

	protected MxUplink4gCopperCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxUplink4gCopperCardHandle(MxUplink4gCopperCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxUplink4gCopperCardHandle(this);
	}

}
