package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Identifies a trace route under a DeviceHandle by group and traceRouteId. appendAttrList writes
 * type, group and id into a Hashtable, and extractSelfFromAttrList reads group and id back. The id
 * is labelled "Shelf_Id" both when written and when read.
 */
public class TraceRouteHandle extends EntityHandle {

	public TraceRouteHandle() {
		this(0, 0, null);
	}

	public TraceRouteHandle(int groupId, int id, DeviceHandle handle) {
		super("TraceRoute", groupId, handle);
		this.traceRouteId = id;
	}

	public TraceRouteHandle(TraceRouteHandle handle) {
		super(handle);
		traceRouteId = handle.getHandleId();
	}

	/**
	 * A null table is replaced by a new one, so callers can start an attribute list here.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getTraceRouteId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	/**
	 * Reads "Shelf_Group" and "Shelf_Id". Absent keys keep the current values, and a value that is
	 * not a ZInteger raises ClassCastException.
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger) ht.get("Shelf_Group");
		if (i != null) {
			groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("Shelf_Id");
		if (i != null) {
			this.traceRouteId = i.getCurrentValue();
		}
	}

	public ZInteger getTraceRouteId() {
		ZInteger z = new ZInteger("Shelf_Id");
		z.setCurrentValue(traceRouteId);

		return z;
	}

	/**
	 * Non-numeric text makes Integer.parseInt throw before traceRouteId is touched.
	 */
	public void setTraceRouteId(String id) {
		traceRouteId = Integer.parseInt(id);
	}

	public void setTraceRouteId(int id) {
		traceRouteId = id;
	}

	public ZAnyType getId() {
		return getTraceRouteId();
	}

	public int getHandleId() {
		return traceRouteId;
	}

	/** You most likely DO NOT want to call this method */
	public void setHandleId(int id) {
		setTraceRouteId(id);
	}

	/**
	 * Only the parent field changes here; no level update is made.
	 */
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}

	public Object clone() {
		return new TraceRouteHandle(this);
	}

	private int traceRouteId = 0;

	static final long serialVersionUID = 1385668620477534061L;
}
