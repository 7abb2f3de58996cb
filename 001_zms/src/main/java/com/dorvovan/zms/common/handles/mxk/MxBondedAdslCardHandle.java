/*
 * Identifies a shelf card with the type string "MxBondedAdsl_Card" on top of
 * MalcXdsl48PortCardHandle. Its shelf can be changed with the setter, and clone yields a copy from
 * the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedAdslCardHandle extends MalcXdsl48PortCardHandle{
	
	static final long serialVersionUID = -2367378430229876638L;

	public MxBondedAdslCardHandle() {
		this(null, 0, 0);
	}

	public MxBondedAdslCardHandle(ShelfHandle parent, int groupId, int id) {
		// Passes the arguments in the superclass's order (type, parent, groupId, id) with the
		// fixed type string.
		super("MxBondedAdsl_Card", parent, groupId, id);
	}

	public MxBondedAdslCardHandle(MxBondedAdslCardHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// The order matters: setLevel takes the just-assigned field, so the level is derived from
		// the new shelf and not from the old one.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxBondedAdslCardHandle(this);
	}

}
