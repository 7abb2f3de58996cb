/*
 * Identifies a circuit-path map entity under a region by a group number and an integer id. It also
 * converts itself to and from a Hashtable of typed attributes. appendAttrList writes the type,
 * group and id into a table, and extractSelfFromAttrList reads the group and id back from the
 * AtmCktPathMap_Group and AtmCktPathMap_Id keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AtmCktPathMapHandle extends EntityHandle {

	public AtmCktPathMapHandle() {
		// The no-argument form gives group 0, id 0 and no parent.
		this(0, 0, null);
	}

	public AtmCktPathMapHandle(int groupId, int id, RegionHandle parent) {
		super("AtmCktPathMap", groupId, parent);

		atmCktPathMapId = id;
	}

	public AtmCktPathMapHandle(AtmCktPathMapHandle handle) {
		super(handle);

		atmCktPathMapId = handle.getHandleId();
	}

	/**
	 * Reuses the caller's table when one is given, so one map can gather several handles'
	 * attributes; an entry with the same attribute name is overwritten.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getAtmCktPathMapId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// An absent key leaves the current field as it is; a value that is not a ZInteger throws
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("AtmCktPathMap_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AtmCktPathMap_Id");
		if (i != null)
			atmCktPathMapId = i.getCurrentValue();
	}

	public void setAtmCktPathMapId(String id) {
		// Integer.parseInt throws NumberFormatException for text such as "12a" or for null.
		atmCktPathMapId = Integer.parseInt(id);
	}

	public void setAtmCktPathMapId(int id) {
		atmCktPathMapId = id;
	}

	/**
	 * Copies the id into a new ZInteger on each call, so changing the result does not change this
	 * handle.
	 */
	public ZInteger getAtmCktPathMapId() {
		ZInteger z = new ZInteger("AtmCktPathMap_Id");
		z.setCurrentValue(atmCktPathMapId);
		return z;
	}

	public ZAnyType getId() {
		return this.getAtmCktPathMapId();
	}

	public int getHandleId() {
		return atmCktPathMapId;
	}

	public void setHandleId(int id) {
		setAtmCktPathMapId(id);
	}

	public void setParentHandle(RegionHandle parent) {
		this.parent = parent;
	}

	public Object clone() {
		return new AtmCktPathMapHandle(this);
	}

	static final long serialVersionUID = -4911413617131510515L;

	private int atmCktPathMapId = 0;
}
