/*
 * Identifies a shelf card with the type string "Mx20ActiveEthSingleWide_Card". It inherits the
 * letter display for slots 30 and 31 from MxKCardHandle, and clone returns a copy built by the
 * copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx20ActiveEthSingleWideCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public Mx20ActiveEthSingleWideCardHandle() {
		this(null, 0, 0);
	}

	public Mx20ActiveEthSingleWideCardHandle(ShelfHandle parent, int groupId, int id) {
		this("Mx20ActiveEthSingleWide_Card", groupId, id, parent);
	}

	/**
	 * Being protected lets a subclass or same-package code pass its own type string. The public
	 * three-argument constructor routes through here with the fixed one.
	 */
	protected Mx20ActiveEthSingleWideCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx20ActiveEthSingleWideCardHandle(Mx20ActiveEthSingleWideCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx20ActiveEthSingleWideCardHandle(this);
	}

}
