/*
 * Card handle of type "PlaceHolder_Card", a type string without the GM6400 prefix the other card
 * handles use. It is placed under a shelf handle. Constructors route to the protected one, and
 * clone uses the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400PlaceHolderCardHandle extends GM6400CardHandle {
	/**
	 * Fixed so that serialized placeholder handles keep a stable stream identity.
	 */
	static final long serialVersionUID = -8956287688698294711L;
	
	public GM6400PlaceHolderCardHandle() {
		// Null parent, group 0, id 0 and location 1.
		this(null, 0, 0);
	}

	public GM6400PlaceHolderCardHandle(ShelfHandle parent, int groupId, int id) {

		// Location defaults to 1.
		this("PlaceHolder_Card", groupId, id, 1, parent);
	}

	public GM6400PlaceHolderCardHandle(ShelfHandle parent, int groupId, int id,
			int location) {

		this("PlaceHolder_Card", groupId, id, location, parent);
	}
	
	public GM6400PlaceHolderCardHandle(GM6400PlaceHolderCardHandle ph) {
		super(ph);
	}

	protected GM6400PlaceHolderCardHandle(String type, int groupId, int cardId,
			int location, ShelfHandle parent) {
		super(type, groupId, cardId, location, parent);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = handle;
		// setLevel is rerun with the newly set parent.
		setLevel(parent);
	}

	public Object clone() {
		return new GM6400PlaceHolderCardHandle(this);
	}

}
