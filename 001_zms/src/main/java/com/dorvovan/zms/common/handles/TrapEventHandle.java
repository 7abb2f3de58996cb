/*
 * Handles trap events with FsBaseEventHandle, storing the group and the inherited eventId.
 * appendAttrList and extractSelfFromAttrList carry these as attributes, with the id keyed
 * "TrapEvent_Id" both ways.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class TrapEventHandle extends FsBaseEventHandle {
	static final long serialVersionUID = -2898835236187920915L;

	public TrapEventHandle() {
		this(null, 0, 0);
	}

	/**
	 * The parent may be any EntityHandle, and the default constructor passes null with group and
	 * event id 0.
	 */
	public TrapEventHandle(EntityHandle handle, int groupId, int eventId) {
		super("TrapEvent", groupId, eventId, handle);
	}

	public TrapEventHandle(TrapEventHandle handle) {
		super(handle);
	}

	/**
	 * A null table is replaced by a new one before type, group and event id are added.
	 */
	public Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getEventId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	/**
	 * Reads "TrapEvent_Group" and "TrapEvent_Id" and keeps current values for missing keys.
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger) ht.get("TrapEvent_Group");
		if (i != null) {
			groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("TrapEvent_Id");
		if (i != null) {
			this.eventId = i.getCurrentValue();
		}
	}

	public ZInteger getEventId() {
		ZInteger z = new ZInteger("TrapEvent_Id");
		z.setCurrentValue(eventId);

		return z;
	}

	public Object clone() {
		return new TrapEventHandle(this);
	}
}
