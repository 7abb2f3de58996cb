/*
 * Identifies a shelf card with the type string "MxBondedAdslPots_Card" on top of
 * AdslPots96PortCardHandle. It provides public and protected constructors, a copy path that clone
 * uses, and a setter that moves the card and recomputes its level.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.AdslPots96PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedAdslPotsCardHandle extends AdslPots96PortCardHandle {

	
	static final long serialVersionUID = -9172476419419789084L;
	
	public MxBondedAdslPotsCardHandle() {
		this(null, 0, 0);
	}

	public MxBondedAdslPotsCardHandle(ShelfHandle parent, int groupId, int id) {
		// Routes through the protected constructor, which takes the parent last, matching
		// AdslPots96PortCardHandle's order.
		this("MxBondedAdslPots_Card", groupId, id, parent);
	}
	
	protected MxBondedAdslPotsCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}
	
	/**
	 * Accepts any AdslPots96PortCardHandle as the source, so a handle of the parent class can be
	 * copied into this type; clone passes this.
	 */
	public MxBondedAdslPotsCardHandle (AdslPots96PortCardHandle handle){
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// Assign first, then level: setLevel reads the field, so reversing the two lines would
		// compute the level from the shelf being replaced.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	public Object clone(){
		return new MxBondedAdslPotsCardHandle(this);
	}

}
