/*
 * Integral card handle of type MalcXP150A_Card under a shelf. The no-argument form leaves the
 * parent null and both ids zero, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles.xps;

import com.dorvovan.zms.common.handles.IntegralCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MalcXP150ACardHandle extends IntegralCardHandle {
    static final long serialVersionUID = -7971731433382061666L;

    public MalcXP150ACardHandle() {
        this(null, 0, 0);
    }

    public MalcXP150ACardHandle(ShelfHandle parent, int groupId, int id) {
        super("MalcXP150A_Card", groupId, id, parent);
    }


    public MalcXP150ACardHandle(MalcXP150ACardHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new MalcXP150ACardHandle(this);
    }

    public void setParentHandle(ShelfHandle shelfHdl) {
		parent = shelfHdl;
	    // Called after parent is assigned, so setLevel receives the new shelf rather than the old
	    // one.
	    setLevel( parent);
	}
}
