/*
 * Handle for an Mpm_Card on a shelf, built on GigaMuxCardHandle. The short constructors fill in
 * defaults and chain down, and the protected one lets subclasses set another type.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class MpmCardHandle extends GigaMuxCardHandle {

    public MpmCardHandle() {
        // Chains with no shelf, group 0 and id 0, which then takes location 1.
        this(null, 0, 0);
    }

    public MpmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Mpm_Card", groupId, id, 1, parent);
    }
    
    public MpmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Mpm_Card", groupId, id, location, parent);
    }

    protected MpmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }
    
    public MpmCardHandle(MpmCardHandle handle) {
        super(handle);
    }

    public void setParentHandle(ShelfHandle handle) {
        parent = handle;
        // The new shelf is stored first and then passed to setLevel.
        setLevel(parent);
    }

    public Object clone() {
        return new MpmCardHandle(this);
    }
}
