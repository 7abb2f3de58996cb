/*
 * Card handle of type PlaceHolder_Card that adds only its type, a shelf setter and a clone through
 * the copy constructor to GigaMuxCardHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GigaMuxPlaceHolderCardHandle extends GigaMuxCardHandle {

    static final long serialVersionUID = -8956287688698294711L;

    public GigaMuxPlaceHolderCardHandle() {
	    // Chains with no shelf, group 0, card id 0 and location 0.
	    this(null, 0, 0,0);
    }

    public GigaMuxPlaceHolderCardHandle(ShelfHandle parent, int groupId, int id, int location) {
		super("PlaceHolder_Card", groupId, id,location, parent);
	}

	public GigaMuxPlaceHolderCardHandle(GigaMuxPlaceHolderCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = handle;
		setLevel(parent);
	}

	public Object clone() {
		return new GigaMuxPlaceHolderCardHandle(this);
	}

}
