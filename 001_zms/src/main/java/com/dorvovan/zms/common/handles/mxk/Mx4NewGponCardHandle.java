/*
 * Identifies a shelf card with the type string "Mx4NewGpon_Card". It uses MxKCardHandle's slot
 * display, and clone returns a copy made by the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx4NewGponCardHandle extends MxKCardHandle{

	static final long serialVersionUID = -9171576410207200701L;

	public Mx4NewGponCardHandle() {
		this(null, 0, 0);
	}

	public Mx4NewGponCardHandle(ShelfHandle parent, int groupId, int id) {
		// The fixed type string goes first, and the parent moves to the end for the protected
		// constructor.
		this("Mx4NewGpon_Card", groupId, id, parent);
	}

	protected Mx4NewGponCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx4NewGponCardHandle(Mx4NewGponCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx4NewGponCardHandle(this);
	}

}
