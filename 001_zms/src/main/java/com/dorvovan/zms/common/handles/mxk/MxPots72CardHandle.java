/*
 * Identifies a shelf card with the type string "MxPots72_Card", extending CardHandle directly
 * rather than MxKCardHandle. A setter moves the card and recomputes its level, and clone makes a
 * typed copy.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxPots72CardHandle extends CardHandle {

	
	static final long serialVersionUID = -3332996742263798273L;

	public MxPots72CardHandle() {
		this(null, 0, 0);
	}

	public MxPots72CardHandle(ShelfHandle parent, int groupId, int id) {
		// Calls CardHandle directly with the parent last; this class has no protected constructor
		// that takes a type string.
		super("MxPots72_Card", groupId, id, parent);
	}
	
	public MxPots72CardHandle (MxPots72CardHandle handle){
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// The field is updated before setLevel reads it, so the level follows the new shelf;
		// swapping the lines would use the old one.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	public Object clone(){
		return new MxPots72CardHandle(this);
	}

}
