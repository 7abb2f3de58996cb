/*
 * A card handle with the fixed type "PlaceHolder_Card" that sits under a shelf handle. Resetting
 * its parent also calls the inherited setLevel with that parent.
 */
package com.dorvovan.zms.common.handles;

public class PlaceHolderCardHandle extends CardHandle {

    /**
     * No parent shelf, group 0, id 0.
     */
    public PlaceHolderCardHandle() {
        this(null, 0, 0);
    }

    public PlaceHolderCardHandle(ShelfHandle parent, int groupId, int id) {
        super("PlaceHolder_Card", groupId, id, parent);
    }

    public PlaceHolderCardHandle(PlaceHolderCardHandle handle) {
        super(handle);
    }

    /**
     * Calls setLevel after the assignment so that whatever it derives from the parent follows the
     * new shelf.
     */
    public void setParentHandle(ShelfHandle handle) {
        parent = handle;
        setLevel(parent);
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PlaceHolderCardHandle(this);
    }
    static final long serialVersionUID = -8956287688698294711L;

}
