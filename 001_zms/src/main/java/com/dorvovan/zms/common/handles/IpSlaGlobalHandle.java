/*
 * Identifies the IP SLA global settings entity of a device, using the device's own id as the
 * handle id. Only Device_Id goes through the attribute table, and equals compares just the type
 * and the parent id text.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;

import java.util.Hashtable;

public class IpSlaGlobalHandle extends EntityHandle {

	public IpSlaGlobalHandle() {
		super("IpSlaGlobal", 0, null);
	}
	
	/**
	 * deviceId becomes the parent's handle id, so a device with id 9 gives this handle the id 9.
	 */
	public IpSlaGlobalHandle(DeviceHandle parentHandle) {
		super("IpSlaGlobal", parentHandle.getGroup(), parentHandle);
		deviceId =  parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}
       
	/**
	 * deviceId is copied, so a clone reports the same id from getHandleId as the original.
	 */
	public IpSlaGlobalHandle(IpSlaGlobalHandle handle) {
		super(handle);
		this.deviceId = handle.deviceId;
	}

	public CSEntityData createData() {
		return new CSIpSlaGlobalData();
	}

	@Override
	public Object clone() {
		return new IpSlaGlobalHandle(this);
	}

	public void setParentHandle(DeviceHandle handle) {
		this.parent = handle;
	}

	/**
	 * A null table is replaced by a new one, and only Device_Id is added.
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
	 * Handle id and deviceId are the same field, so setHandleId also changes the Device_Id
	 * attribute.
	 */
	public int getHandleId() {
		return this.deviceId;
	}

	public void setHandleId(int deviceId) {
		this.deviceId = deviceId;
	}
	
	@Override
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i;

		i = (ZInteger) ht.get("Device_Id");

		if (i != null) {
			this.deviceId = i.getCurrentValue();
		}

	}
	
	@Override
	public ZAnyType getId() {
		ZInteger z = new ZInteger(Integer.toString(getHandleId()));
		z.setCurrentValue(getHandleId());
		return z;
	}

	/**
	 * Two handles under parents with the same id text are equal whatever their deviceId fields
	 * hold. A null parent on either side throws NullPointerException.
	 */
	@Override
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof IpSlaGlobalHandle)) {
			return false;
		}
		IpSlaGlobalHandle passedTestHandle = (IpSlaGlobalHandle) passedHandle;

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

		return true;
	}
	
	/**
	 * This stays -1 after the no-argument constructor until a setter or attribute table supplies
	 * it.
	 */
	private int deviceId = -1;

	static final long serialVersionUID = -217891804870167798L;
}
