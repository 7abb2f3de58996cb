/*
 * Identifies a shelf card with the type string "Mx20ActiveEth_Card". It inherits the letter
 * display for slots 30 and 31 from MxKCardHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx20ActiveEthCardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public Mx20ActiveEthCardHandle() {
		this(null, 0, 0);
	}

	public Mx20ActiveEthCardHandle(ShelfHandle parent, int groupId, int id) {
		// Moves the arguments into the order (type, groupId, id, parent), which the protected
		// constructor and MxKCardHandle expect.
		this("Mx20ActiveEth_Card", groupId, id, parent);
	}

	protected Mx20ActiveEthCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx20ActiveEthCardHandle(Mx20ActiveEthCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx20ActiveEthCardHandle(this);
	}

}
