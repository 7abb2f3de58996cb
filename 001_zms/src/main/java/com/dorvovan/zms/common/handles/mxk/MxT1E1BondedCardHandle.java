/*
 * Identifies a shelf card with the type string "MxT1E1Bonded_Card", extending CardHandle directly,
 * so MxKCardHandle's letter display for slots 30 and 31 does not apply. A setter reattaches the
 * card and updates its level.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxT1E1BondedCardHandle extends CardHandle {


	public MxT1E1BondedCardHandle() {
		this(null, 0, 0);
	}

	public MxT1E1BondedCardHandle(ShelfHandle parent, int groupId, int id) {
		// Goes through the protected constructor, which allows another type string and takes the
		// parent last.
		this("MxT1E1Bonded_Card", groupId, id, parent);
	}

	protected MxT1E1BondedCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxT1E1BondedCardHandle(MxT1E1BondedCardHandle handle) {
		super(handle);
	}

	/*** getter/setter ***/
	public void setParentHandle(ShelfHandle handle) {
		this.parent = handle;
		this.setLevel(parent);
	}
	
	/*** override methods ***/
	public Object clone() {
		return new MxT1E1BondedCardHandle(this);
	}
}
