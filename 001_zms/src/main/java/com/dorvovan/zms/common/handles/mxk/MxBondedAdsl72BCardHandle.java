/*
 * Identifies a shelf card with the type string "MxBondedAdsl72B_Card" on top of
 * MalcXdsl48PortCardHandle. It is not an MxKCardHandle, so the letter display for slots 30 and 31
 * does not apply. A setter lets it move to another shelf.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedAdsl72BCardHandle extends MalcXdsl48PortCardHandle{
	
	private static final long serialVersionUID = 3784143572560427200L;

	public MxBondedAdsl72BCardHandle() {
		this(null, 0, 0);
	}

	public MxBondedAdsl72BCardHandle(ShelfHandle parent, int groupId, int id) {
		// This superclass takes the parent before the ids, unlike the MxKCardHandle constructors
		// in this package.
		super("MxBondedAdsl72B_Card", parent, groupId, id);
	}

	public MxBondedAdsl72BCardHandle(MxBondedAdsl72BCardHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// Assigns the field before setLevel reads it, so the level follows the new shelf; swapping
		// the lines would use the old one.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxBondedAdsl72BCardHandle(this);
	}

}
