/*
 * Handle for an integral card of the "Mx1uFamily_Card" type in a shelf, found by group and id;
 * clone copies through the copy constructor and setParentHandle moves it to another shelf.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.IntegralCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class Mx1uFamilyCardHandle extends IntegralCardHandle {
    static final long serialVersionUID = -7971731433382061666L;

    public Mx1uFamilyCardHandle(){
        this(null, 0, 0);
    }
    
    public Mx1uFamilyCardHandle(ShelfHandle parent, int groupId, int id) {
        super("Mx1uFamily_Card", groupId, id, parent);
    }
    
    public Mx1uFamilyCardHandle(Mx1uFamilyCardHandle handle) {
        super(handle);
    }

    @Override
    public Object clone() {
        return new Mx1uFamilyCardHandle(this);
    }
    
    @Override
    public void setParentHandle(ShelfHandle handle){
        this.parent = handle;
        // The level is set from the shelf just stored, so it follows each change of parent.
        setLevel(parent);
    }
}
