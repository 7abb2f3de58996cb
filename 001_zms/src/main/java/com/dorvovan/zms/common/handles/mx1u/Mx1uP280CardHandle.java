/*
 * Handle for an integral card in a shelf, found by group and id, that passes the type name
 * "Mx1uFamily_Card" to IntegralCardHandle; it copies itself through its copy constructor and
 * setParentHandle moves it to another shelf.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.IntegralCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx1uP280CardHandle extends IntegralCardHandle {

	private static final long serialVersionUID = -6001223421845273597L;

    public Mx1uP280CardHandle() {
		this(null, 0, 0);
	}
    
	public Mx1uP280CardHandle(ShelfHandle parent, int groupId, int id) {
		super("Mx1uFamily_Card", groupId, id, parent);
	}

    
	 public Mx1uP280CardHandle(Mx1uP280CardHandle handle) {
		 super(handle);
	 }

	 @Override
	 public Object clone() {
		 return new Mx1uP280CardHandle(this);
	 }
	    
	    @Override
	    public void setParentHandle(ShelfHandle handle){
	        this.parent = handle;
	        // setLevel is given the shelf just stored, so the level tracks the new parent.
	        setLevel(parent);
	    }
	
}
