/*
 * Identifies a shelf card with the type string "MxBondedAdsl72_Card", built on
 * MalcXdsl48PortCardHandle rather than MxKCardHandle. It has a setter to change its shelf, and
 * clone makes a typed copy.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedAdsl72CardHandle extends MalcXdsl48PortCardHandle{
	
	static final long serialVersionUID = -2367378430229876638L;

	public MxBondedAdsl72CardHandle() {
		this(null, 0, 0);
	}

	public MxBondedAdsl72CardHandle(ShelfHandle parent, int groupId, int id) {
		// The superclass expects the order (type, parent, groupId, id), so the arguments pass
		// through without reordering.
		super("MxBondedAdsl72_Card", parent, groupId, id);
	}

	public MxBondedAdsl72CardHandle(MxBondedAdsl72CardHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// The parent is set first because setLevel reads the field. With the order reversed, the
		// level would reflect the previous shelf.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxBondedAdsl72CardHandle(this);
	}

}
