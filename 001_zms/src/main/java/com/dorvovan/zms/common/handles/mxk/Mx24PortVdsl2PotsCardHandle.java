/*
 * Identifies a shelf card with the type string "Mx24PortVdsl2Pots_Card" on top of MxKCardHandle.
 * It adds a setter that reattaches the card to another shelf and recomputes its level from that
 * shelf.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx24PortVdsl2PotsCardHandle extends MxKCardHandle{
	
	private static final long serialVersionUID = 7118647568377259979L;

	public Mx24PortVdsl2PotsCardHandle() {
		this(null, 0, 0);
	}

	public Mx24PortVdsl2PotsCardHandle(ShelfHandle parent, int groupId, int id) {
		this("Mx24PortVdsl2Pots_Card", groupId, id, parent);
	}

	protected Mx24PortVdsl2PotsCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public Mx24PortVdsl2PotsCardHandle(Mx24PortVdsl2PotsCardHandle handle) {
		super(handle);
	}
	
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// The field is assigned before setLevel reads it. setLevel receives the field, not the
		// argument, so reversing these two lines would compute the level from the old parent.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx24PortVdsl2PotsCardHandle(this);
	}

}
