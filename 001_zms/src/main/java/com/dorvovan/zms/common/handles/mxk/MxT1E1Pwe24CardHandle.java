/*
 * Identifies a shelf card with the type string "MxT1E1Pwe24_Card", extending CardHandle directly
 * and not MxKCardHandle. It offers a no-argument, a positional and a copy constructor, a setter
 * that moves it between shelves, and clone through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxT1E1Pwe24CardHandle extends CardHandle {

	/**
	 * Serialization id; changing it stops previously serialized instances of this class from
	 * deserializing.
	 */
	static final long serialVersionUID = -3332996742263798273L;

	public MxT1E1Pwe24CardHandle() {
		this(null, 0, 0);
	}

	public MxT1E1Pwe24CardHandle(ShelfHandle parent, int groupId, int id) {
		// Unlike most cards here, the public constructor calls CardHandle itself; no protected
		// constructor exists to pass another type string.
		super("MxT1E1Pwe24_Card", groupId, id, parent);
	}

	public MxT1E1Pwe24CardHandle(MxT1E1Pwe24CardHandle handle) {
		super(handle);
	}

	/***************************************************************************************************************************************************
	 * getter/setter
	 **************************************************************************************************************************************************/
	public void setParentHandle(ShelfHandle handle) {
		// setLevel reads the field after it has been reassigned, so the level is derived from the
		// new shelf. Calling setLevel first would use the prior parent.
		this.parent = handle;
		this.setLevel(parent);
	}

	/***************************************************************************************************************************************************
	 * override methods
	 **************************************************************************************************************************************************/
	public Object clone() {
		return new MxT1E1Pwe24CardHandle(this);
	}
}
