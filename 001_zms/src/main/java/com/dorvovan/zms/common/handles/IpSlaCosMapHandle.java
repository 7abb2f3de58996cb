/*
 * Identifies one IP SLA CoS map entity under a device by the device's id and group plus an input
 * id, which serves as the handle id. Only Device_Id goes through the attribute table, by way of
 * appendAttrList and extractSelfFromAttrList. The input id is set only by constructors or
 * setHandleId, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;

import java.util.Hashtable;

public class IpSlaCosMapHandle extends EntityHandle {

	public IpSlaCosMapHandle() {
		super("IpSlaCosMap", 0, null);
	}

	public IpSlaCosMapHandle(DeviceHandle parentHandle) {
		super("IpSlaCosMap", parentHandle.getGroup(), parentHandle);
		deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}

	/**
	 * deviceId and groupId come from the parent, so a device with id 8 in group 2 and inputId 5
	 * gives deviceId 8, groupId 2 and handle id 5.
	 */
	public IpSlaCosMapHandle(DeviceHandle parentHandle,int inputId) {
		super("IpSlaCosMap", parentHandle.getGroup(), parentHandle);
		deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.inputId=inputId;
	}
	
	/**
	 * The copy carries inputId and deviceId.
	 */
	public IpSlaCosMapHandle(IpSlaCosMapHandle handle) {
		super(handle);
		this.inputId = handle.inputId;
		this.deviceId = handle.deviceId;
	}

	/**
	 * The ids are taken as given rather than from parentHandle.
	 */
	public IpSlaCosMapHandle(DeviceHandle parentHandle, int groupId, int deviceId, int inputId) {
		super("IpSlaCosMap", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.inputId = inputId;
	}
	
	public CSEntityData createData() {
		return new CSIpSlaCosMapData();
	}

	@Override
	public Object clone() {
		return new IpSlaCosMapHandle(this);
	}

	/**
	 * Only the parent reference changes; deviceId and groupId keep their old values.
	 */
	public void setParentHandle(DeviceHandle handle) {
		this.parent = handle;
	}

	/**
	 * The table gets only Device_Id, so inputId does not survive a round trip through
	 * extractSelfFromAttrList. A null table is replaced by a new one.
	 */
	@Override
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}

		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public ZInteger getDeviceId() {
		ZInteger z = new ZInteger("Device_Id");

		z.setCurrentValue(deviceId);

		return z;
	}
	
	/**
	 * The handle id is inputId, and it stays -1 for handles built without one.
	 */
	public int getHandleId() {
		return this.inputId;
	}

	public void setHandleId(int inputId) {
		this.inputId = inputId;
	}
	
	/**
	 * A missing Device_Id leaves deviceId as it was, and a non-ZInteger entry throws
	 * ClassCastException.
	 */
	@Override
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i;

		i = (ZInteger) ht.get("Device_Id");
		if (i != null) {
			this.deviceId = i.getCurrentValue();
		}
	}
	
	/**
	 * For inputId 5 this gives a ZInteger named "5" holding 5.
	 */
	@Override
	public ZAnyType getId() {
		ZInteger z = new ZInteger(Integer.toString(getHandleId()));
		z.setCurrentValue(getHandleId());
		return z;
	}

	/**
	 * Matches on type, parent id text and inputId. Any other class or null gives false, and a
	 * missing parent throws NullPointerException.
	 */
	@Override
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof IpSlaCosMapHandle)) {
			return false;
		}
		IpSlaCosMapHandle passedTestHandle = (IpSlaCosMapHandle) passedHandle;

		String thisType = this.getTypeAsString();
		String thatType = passedTestHandle.getTypeAsString();

		if (!thisType.equals(thatType)) {
			return false;
		}

		String thisDevId = this.getParentHandle().getId()
				.getCurrentValueAsString();
		String passedDevId = passedTestHandle.getParentHandle().getId()
				.getCurrentValueAsString();

		if (!thisDevId.equals(passedDevId)) {
			return false;
		}

		if (this.inputId != passedTestHandle.getHandleId()) {
			return false;
		}

		return true;
	}
	
	private int deviceId = -1;
	private int inputId = -1;

	static final long serialVersionUID = -217891804870167798L;
}
