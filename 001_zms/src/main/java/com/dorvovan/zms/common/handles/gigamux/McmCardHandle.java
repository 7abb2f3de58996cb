/*
 * Handle for an Mcm_Card on a shelf, built on GigaMuxCardHandle. The short constructors fill in
 * defaults and chain down, and the protected one lets subclasses set another type.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class McmCardHandle extends GigaMuxCardHandle {

    public McmCardHandle() {
        // Chains with no shelf, group 0 and id 0, which then takes location 1.
        this(null, 0, 0);
    }

    public McmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Mcm_Card", groupId, id, 1, parent);
    }

    public McmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Mcm_Card", groupId, id, location, parent);
    }

    protected McmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }
    
    public McmCardHandle(McmCardHandle handle) {
        super(handle);
    }

    public void setParentHandle(ShelfHandle handle) {
        parent = handle;
        // The new shelf is stored first and then passed to setLevel.
        setLevel(parent);
    }

    public Object clone() {
        return new McmCardHandle(this);
    }
}
