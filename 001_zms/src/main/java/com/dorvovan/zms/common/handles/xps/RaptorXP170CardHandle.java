/*
 * Integral card handle of type RaptorXP170_Card under a shelf. The no-argument form leaves the
 * parent null and both ids zero, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles.xps;

import com.dorvovan.zms.common.handles.IntegralCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class RaptorXP170CardHandle extends IntegralCardHandle {
    static final long serialVersionUID = -7971731433382061666L;

    public RaptorXP170CardHandle() {
        this(null, 0, 0);
    }

    public RaptorXP170CardHandle(ShelfHandle parent, int groupId, int id) {
        super("RaptorXP170_Card", groupId, id, parent);
    }


    public RaptorXP170CardHandle(RaptorXP170CardHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new RaptorXP170CardHandle(this);
    }

    public void setParentHandle(ShelfHandle shelfHdl) {
		parent = shelfHdl;
	    // Called after parent is assigned, so setLevel receives the new shelf rather than the old
	    // one.
	    setLevel( parent);
	}
}
