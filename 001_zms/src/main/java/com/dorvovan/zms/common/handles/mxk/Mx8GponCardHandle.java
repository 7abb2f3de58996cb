/*
 * Identifies a shelf card with the type string "Mx8Gpon_Card". It takes MxKCardHandle's slot
 * display, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx8GponCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public Mx8GponCardHandle() {
		this(null, 0, 0);
	}

	public Mx8GponCardHandle(ShelfHandle parent, int groupId, int id) {
		// Calls the protected constructor with the fixed type string and the parent moved to the
		// end.
		this("Mx8Gpon_Card", groupId, id, parent);
	}

	protected Mx8GponCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx8GponCardHandle(Mx8GponCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx8GponCardHandle(this);
	}

}
