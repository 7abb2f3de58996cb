/*
 * Identifies a shelf card with the type string "MxBondedGshdsl_Card" on top of
 * MalcGshdslBondedCardHandle. Its public constructor funnels into a protected one that also
 * accepts another type string. A setter moves the card to a new shelf and recomputes its level,
 * and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MalcGshdslBondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public class MxBondedGshdslCardHandle extends MalcGshdslBondedCardHandle{

	public MxBondedGshdslCardHandle() {
		this(null, 0, 0);
	}

	public MxBondedGshdslCardHandle(ShelfHandle parent, int groupId, int id) {
		this("MxBondedGshdsl_Card", groupId, id, parent);
	}

	/**
	 * Lets a subclass or same-package code supply its own type string; the parent is taken last.
	 */
	protected MxBondedGshdslCardHandle (String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxBondedGshdslCardHandle(MxBondedGshdslCardHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(ShelfHandle handle){
		// The new parent is stored before setLevel runs, because setLevel reads the field;
		// reversing the lines would use the old shelf.
		this.parent = handle;
		this.setLevel(parent);
	}
	
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new MxBondedGshdslCardHandle(this);
	}

}
