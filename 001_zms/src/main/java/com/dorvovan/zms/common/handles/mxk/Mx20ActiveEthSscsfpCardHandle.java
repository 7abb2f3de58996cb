/*
 * Identifies a shelf card with the type string "Mx20ActiveEthSscsfp_Card" on top of MxKCardHandle.
 * Callers get a typed duplicate from clone, built with the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx20ActiveEthSscsfpCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200709L;

	public Mx20ActiveEthSscsfpCardHandle() {
		this(null, 0, 0);
	}

	public Mx20ActiveEthSscsfpCardHandle(ShelfHandle parent, int groupId, int id) {
		this("Mx20ActiveEthSscsfp_Card", groupId, id, parent);
	}

	protected Mx20ActiveEthSscsfpCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx20ActiveEthSscsfpCardHandle(Mx20ActiveEthSscsfpCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		// Copies through the constructor instead of Object.clone, so the copy's runtime class is
		// always this class.
		return new Mx20ActiveEthSscsfpCardHandle(this);
	}

}
