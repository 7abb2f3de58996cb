/*
 * Identifies one IP SLA static path under a device, keyed by an integer form of a target IP that
 * also serves as the handle id. appendAttrList writes Device_Id, the group id and the key under
 * IpSlaStaticPath_Id, and extractSelfFromAttrList restores those three. rdIndex and actionIndex
 * live only in memory and are set through setters. equals compares the type, the parent id text,
 * rdIndex and the key.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;

import java.util.Hashtable;

public class IpSlaStaticPathHandle extends EntityHandle {

	public IpSlaStaticPathHandle() {
		super("IpSlaStaticPath", 0, null);
	}

	
	/**
	 * The caller picks the type string, deviceId stays -1 and targetIPKey stays 0. The type feeds
	 * the type check in equals.
	 */
	public IpSlaStaticPathHandle(String type, int groupId, EntityHandle handle) {
		super(type, groupId, handle);
	}

	public IpSlaStaticPathHandle(DeviceHandle parentHandle) {
		super("IpSlaStaticPath", parentHandle.getGroup(), parentHandle);
		deviceId =  parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}
	
	public IpSlaStaticPathHandle(DeviceHandle parentHandle, int targetIPKey) {
		super("IpSlaStaticPath", parentHandle.getGroup(), parentHandle);
		deviceId =  parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.targetIPKey = targetIPKey;
	}

	/**
	 * actionIndex is not copied, so the copy's value is 0, while rdIndex, deviceId and the key
	 * carry over.
	 */
	public IpSlaStaticPathHandle(IpSlaStaticPathHandle handle) {
		super(handle);
		this.targetIPKey = handle.targetIPKey;
		this.deviceId = handle.deviceId;
		this.rdIndex = handle.rdIndex;
	}
	
	/**
	 * ZIPAddress turns the address string into the int key, so the same string always gives the
	 * same handle id.
	 */
	public IpSlaStaticPathHandle(DeviceHandle parentHandle, int groupId, int deviceId, String targetIP) {
		super("IpSlaStaticPath", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		ZIPAddress tempIP = new ZIPAddress(targetIP);
		this.targetIPKey = tempIP.getCurrentValueAsInt();
	}

	public CSEntityData createData() {
		return new CSIpSlaStaticPathData();
	}

	@Override
	public Object clone() {
		return new IpSlaStaticPathHandle(this);
	}

	/**
	 * Only the parent changes; deviceId and groupId are left as they were.
	 */
	public void setParentHandle(DeviceHandle handle) {
		this.parent = handle;
	}

	@Override
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}

		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);

		// The group id and target key are written alongside Device_Id, and extractSelfFromAttrList
		// restores all three.
		i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getTargetIPKey();
		ht.put(i.getAttrName(), i);
		
		return ht;
	}

	/**
	 * The name IpSlaStaticPath_Id is also the lookup key in extractSelfFromAttrList.
	 */
	public ZInteger getTargetIPKey() {
		ZInteger z = new ZInteger("IpSlaStaticPath_Id");

		z.setCurrentValue(targetIPKey);

		return z;
	}
	
	public ZInteger getDeviceId() {
		ZInteger z = new ZInteger("Device_Id");

		z.setCurrentValue(deviceId);

		return z;
	}
	
	/**
	 * The handle id is the target IP key, not the device id.
	 */
	public int getHandleId() {
		return this.targetIPKey;
	}

	public void setHandleId(int targetIPKey) {
		this.targetIPKey = targetIPKey;
	}
	
	public int getRdIndex() {
		return rdIndex;
	}


	public void setRdIndex(int rdIndex) {
		this.rdIndex = rdIndex;
	}
	
	public int getActionIndex() {
		return actionIndex;
	}

	public void setActionIndex(int actionIndex) {
		this.actionIndex = actionIndex;
	}
	
	@Override
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i;

		i = (ZInteger) ht.get("Device_Id");
		if (i != null) {
			this.deviceId = i.getCurrentValue();
		}

		// The group entry is found by the name getGroupId reports, which matches the name
		// appendAttrList wrote.
		i = (ZInteger) ht.get(getGroupId().getAttrName());
		if (i != null) {
			this.groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("IpSlaStaticPath_Id");
		if (i != null) {
			this.targetIPKey = i.getCurrentValue();
		}
	}
	
	/**
	 * For key 42 this gives a ZInteger named "42" with value 42.
	 */
	@Override
	public ZAnyType getId() {
		ZInteger z = new ZInteger(Integer.toString(getHandleId()));
		z.setCurrentValue(getHandleId());
		return z;
	}

	/**
	 * rdIndex is compared but actionIndex is not, so paths that differ only in action index count
	 * as equal. The parent lookups throw on parentless handles.
	 */
	@Override
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof IpSlaStaticPathHandle)) {
			return false;
		}
		IpSlaStaticPathHandle passedTestHandle = (IpSlaStaticPathHandle) passedHandle;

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
		
		if (this.rdIndex != passedTestHandle.getRdIndex()) {
			return false;
		}

		if (this.targetIPKey != passedTestHandle.getHandleId()) {
			return false;
		}

		return true;
	}
	
	private int deviceId = -1;
	/**
	 * actionIndex and rdIndex default to 0 and never enter the attribute table.
	 */
	private int actionIndex;
	private int rdIndex;
	private int targetIPKey;

	static final long serialVersionUID = -217891804870167798L;

}
