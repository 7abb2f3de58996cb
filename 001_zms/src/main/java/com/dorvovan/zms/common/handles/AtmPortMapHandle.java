/*
 * Identifies a port-map entity under a device by a group and a map id. It writes itself to an
 * attribute Hashtable and reads itself back from the AtmPortMap_Group and AtmPortMap_Id keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AtmPortMapHandle extends EntityHandle {

	/**
	 * Neither this constructor nor the device constructor takes a map id, so it stays 0 until
	 * setHandleId or extractSelfFromAttrList sets it.
	 */
	public AtmPortMapHandle() {
		super("AtmPortMap", 0, null);
	}

	public AtmPortMapHandle(DeviceHandle deviceParent, int groupId) {
		super("AtmPortMap", groupId, deviceParent);
	}

	public AtmPortMapHandle(AtmPortMapHandle handle) {
		super(handle);

		mapId = handle.getHandleId();
	}

	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	public void setHandleId(int id) {
		mapId = id;
	}

	/**
	 * Adds the type, group and map id to the given table, or to a new one when the argument is
	 * null.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getMapId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// A missing key leaves that field unchanged; a value that is not a ZInteger throws
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("AtmPortMap_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AtmPortMap_Id");
		if (i != null)
			mapId = i.getCurrentValue();
	}

	public int getHandleId() {
		return mapId;
	}

	public ZAnyType getId() {
		return getMapId();
	}

	/**
	 * Wraps the current id in a fresh ZInteger on each call.
	 */
	public ZInteger getMapId() {
		ZInteger z = new ZInteger("AtmPortMap_Id");
		z.setCurrentValue(mapId);
		return z;
	}

	public Object clone() {
		return new AtmPortMapHandle(this);
	}

	static final long serialVersionUID = -5283273985304449714L;

	private int mapId = 0;
}
