/*
 * Identifies a shelf card with the type string "Mx4Gpon_Card". It shows slots 30 and 31 by letter,
 * as MxKCardHandle does, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx4GponCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public Mx4GponCardHandle() {
		this(null, 0, 0);
	}

	public Mx4GponCardHandle(ShelfHandle parent, int groupId, int id) {
		// Passes the fixed type string and reorders the arguments so that the parent comes last.
		this("Mx4Gpon_Card", groupId, id, parent);
	}

	protected Mx4GponCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx4GponCardHandle(Mx4GponCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx4GponCardHandle(this);
	}

}
