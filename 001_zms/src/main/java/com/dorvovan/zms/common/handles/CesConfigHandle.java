/*
 * Logical handle typed CesConfig under an ATM logical parent; setParentHandle recomputes the level
 * after the parent changes, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class CesConfigHandle extends LogicalHandle {

	public CesConfigHandle(){
		this(0, 0, null);
	}
	
	public CesConfigHandle(int groupId, int id, ATMLogicalHandle parent){	
		super("CesConfig", groupId, id, parent);
	}

	public CesConfigHandle(CesConfigHandle handle){	
		super(handle);
	}
	
	public void setParentHandle(ATMLogicalHandle handle) {
		parent = handle;
		setLevel(parent);
	}
	
	public Object clone() {
		return new CesConfigHandle(this);
	}
	
	static final long serialVersionUID = 6471543574481239863L;
}
