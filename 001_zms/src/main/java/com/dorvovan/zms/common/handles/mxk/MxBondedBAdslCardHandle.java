/*
 * Identifies a shelf card with the type string "MxBondedBAdsl_Card", built on
 * MalcXdsl48PortCardHandle. A setter reassigns its shelf and level, and clone returns a copy made
 * by the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedBAdslCardHandle extends MalcXdsl48PortCardHandle{
	
	private static final long serialVersionUID = 8486340224160267152L;
	
	public MxBondedBAdslCardHandle() {
		this(null, 0, 0);
	}

	public MxBondedBAdslCardHandle(ShelfHandle parent, int groupId, int id) {
		// The superclass takes the parent second, so no reordering is needed here, unlike the
		// MxKCardHandle subclasses.
		super("MxBondedBAdsl_Card", parent, groupId, id);
	}

	public MxBondedBAdslCardHandle(MxBondedBAdslCardHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// setLevel receives the field, so the field has to hold the new shelf first; otherwise the
		// level would come from the previous parent.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxBondedBAdslCardHandle(this);
	}

}
