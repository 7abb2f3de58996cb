/*
 * Handle of type "GM6400_SpanningTree" that hangs off a device handle and is identified by an int
 * deviceId. The id is written into attribute tables as a ZInteger named Device_Id by
 * appendAttrList and read back by extractSelfFromAttrList. getId exposes it the same way, and
 * createData returns a CSGM6400SpanningTreeData.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SpanningTreeData;

import java.util.Hashtable;

public class GM6400SpanningTreeHandle extends EntityHandle {

	public GM6400SpanningTreeHandle() {

		// No parent and group 0. deviceId stays at its -1 default until setHandleId or
		// extractSelfFromAttrList sets it.
		super("GM6400_SpanningTree", 0, null);
	}

	public GM6400SpanningTreeHandle(DeviceHandle parentHandle) {

		// A null parentHandle throws NullPointerException while these super arguments are
		// evaluated.
		super("GM6400_SpanningTree", parentHandle.getGroup(),
				parentHandle);

		// Runs after the field initializer, so the parent's handle id replaces the -1 default.
		deviceId = parentHandle.getHandleId();
		groupId = parentHandle.getGroup();
	}

	public GM6400SpanningTreeHandle(GM6400SpanningTreeHandle handle) {
		super(handle);
		// The private deviceId cannot be copied by the superclass, so it is copied here.
		this.deviceId = handle.deviceId;
	}

	public GM6400SpanningTreeHandle(DeviceHandle parentHandle, int groupId, int deviceId) {

		super("GM6400_SpanningTree", groupId, parentHandle);

		// The caller's deviceId is used as is, even if it differs from parentHandle's own handle
		// id.
		this.deviceId = deviceId;
		this.groupId = groupId;
	}

	public CSEntityData createData() {

		return new CSGM6400SpanningTreeData();
	}

	public Object clone() {
		return new GM6400SpanningTreeHandle(this);
	}

	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		// A null table is replaced by a new one. Otherwise the caller's table gains the entry and
		// is returned as the same object.
		if (ht == null) {
			ht = new Hashtable();
		}
		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public ZInteger getDeviceId() {
		// Each call builds a new ZInteger, so edits to the result do not reach deviceId.
		ZInteger z = new ZInteger("Device_Id");
		z.setCurrentValue(deviceId);
		return z;
	}

	public ZInteger getGroupId() {
		ZInteger z = new ZInteger("Group_Id");
		z.setCurrentValue(groupId);
		return z;
	}

	public int getHandleId() {

		// The handle id is the device id itself.
		return deviceId;
	}

	public void setHandleId(int deviceId) {

		this.deviceId = deviceId;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i;
		// Reads the literal key Device_Id. With no entry, deviceId is unchanged. A null table
		// gives NullPointerException, and a value of another type gives ClassCastException.
		i = (ZInteger) ht.get("Device_Id");
		if (i != null) {
			this.deviceId = i.getCurrentValue();
		}
	}

	public ZAnyType getId() {
		// The identity returned is the device id, wrapped by getDeviceId.
		return this.getDeviceId();
	}

	/**
	 * Compares only the type and the parent's id, not deviceId. Other classes and null give false;
	 * a missing parent throws NullPointerException.
	 */
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof GM6400SpanningTreeHandle)) {
			return false;
		}
		GM6400SpanningTreeHandle passedTestHandle = (GM6400SpanningTreeHandle) passedHandle;
		String thisType = this.getTypeAsString();
		String thatType = passedTestHandle.getTypeAsString();
		if (!thisType.equals(thatType))
			return false;
		// Parent ids are compared in string form from getCurrentValueAsString.
		String thisId = this.getParentHandle().getId()
				.getCurrentValueAsString();
		String passedId = passedTestHandle.getParentHandle().getId()
				.getCurrentValueAsString();
		if (!thisId.equals(passedId))
			return false;
		return true;
	}

	/* Member Variables */
	private int deviceId = -1;

	/**
	 * Fixed so that serialized spanning tree handles keep a stable stream identity.
	 */
	static final long serialVersionUID = -217891804870167798L;

}
