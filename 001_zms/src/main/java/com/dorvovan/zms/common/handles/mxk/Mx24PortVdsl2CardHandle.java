/*
 * Identifies a shelf card with the type string "Mx24PortVdsl2_Card". Its slot display comes from
 * MxKCardHandle, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx24PortVdsl2CardHandle extends MxKCardHandle{
	
	static final long serialVersionUID = -9171576410207200701L;

	public Mx24PortVdsl2CardHandle() {
		// Yields an unattached handle with a null parent shelf, group id 0 and card id 0.
		this(null, 0, 0);
	}

	public Mx24PortVdsl2CardHandle(ShelfHandle parent, int groupId, int id) {
		this("Mx24PortVdsl2_Card", groupId, id, parent);
	}

	protected Mx24PortVdsl2CardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx24PortVdsl2CardHandle(Mx24PortVdsl2CardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx24PortVdsl2CardHandle(this);
	}

}
