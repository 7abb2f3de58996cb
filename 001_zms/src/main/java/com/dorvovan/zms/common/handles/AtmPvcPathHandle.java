/*
 * Identifies a PVC path entity under a region by a group and an id. The id can be set from an int
 * or from a string, and the handle round-trips through a Hashtable of attributes keyed
 * AtmPvcPath_Group and AtmPvcPath_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AtmPvcPathHandle extends EntityHandle {

	public AtmPvcPathHandle() {
		// The defaults are group 0, id 0 and a null parent.
		this(0, 0, null);
	}

	public AtmPvcPathHandle(int groupId, int id, RegionHandle parent) {
		super("AtmPvcPath", groupId, parent);

		atmPvcPathId = id;
	}

	public AtmPvcPathHandle(AtmPvcPathHandle handle) {
		super(handle);

		atmPvcPathId = handle.getHandleId();
	}

	/**
	 * Fills the caller's table, or a new one if null, with the type, group and id entries.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getAtmPvcPathId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// An absent key keeps the current value; a non-ZInteger value throws ClassCastException.
		ZInteger i = (ZInteger) ht.get("AtmPvcPath_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AtmPvcPath_Id");
		if (i != null)
			atmPvcPathId = i.getCurrentValue();
	}

	public void setAtmPvcPathId(String id) {
		// Throws NumberFormatException when the text is not a decimal int, for example "x7".
		atmPvcPathId = Integer.parseInt(id);
	}

	public void setAtmPvcPathId(int id) {
		atmPvcPathId = id;
	}

	public ZInteger getAtmPvcPathId() {
		ZInteger z = new ZInteger("AtmPvcPath_Id");
		z.setCurrentValue(atmPvcPathId);
		return z;
	}

	public ZAnyType getId() {
		return this.getAtmPvcPathId();
	}

	public int getHandleId() {
		return atmPvcPathId;
	}

	public void setHandleId(int id) {
		// Goes through setAtmPvcPathId, so both setters write the same field.
		setAtmPvcPathId(id);
	}

	public void setParentHandle(RegionHandle parent) {
		this.parent = parent;
	}

	public Object clone() {
		return new AtmPvcPathHandle(this);
	}

	static final long serialVersionUID = 1210896486276898284L;

	private int atmPvcPathId = 0;
}
