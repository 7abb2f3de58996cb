/*
 * Models a card held by a shelf handle, handing IntegralCardHandle the family card type string,
 * its group and card ids, and its parent.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.IntegralCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx1u262CardHandle extends IntegralCardHandle {

	static final long serialVersionUID = -7971731433382061666L;
	
	public Mx1u262CardHandle(){
		this(null, 0, 0);
	}
	
	/**
	 * Passes arguments in the order type, group, id, parent, which differs from the order this
	 * constructor takes them in.
	 */
	public Mx1u262CardHandle(ShelfHandle parent, int groupId, int id){
		super("Mx1uFamily_Card", groupId, id, parent);
	}
	
	public Mx1u262CardHandle(Mx1u262CardHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u262CardHandle(this);
	}
	
	/**
	 * Assigns the parent before setLevel so the level is taken from the new shelf.
	 */
	public void setParentHandle(ShelfHandle handle) {
		this.parent = handle;
		this.setLevel(this.parent);
	}
}
