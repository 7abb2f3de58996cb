/*
 * Identifies one IP SLA CoS action entity under a device by pairing the device's id and group with
 * an input id and a target IP string. The input id is the handle id that getHandleId and getId
 * expose. The device id travels in an attribute table under Device_Id, written by appendAttrList
 * and read back by extractSelfFromAttrList. Constructors either take ids from a parent
 * DeviceHandle or accept them directly, clone goes through the copy constructor, and createData
 * returns a new CSIpSlaCosActionData.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;

import java.util.Hashtable;

public class IpSlaCosActionHandle extends EntityHandle {

	/**
	 * The handle has no parent and group 0, deviceId and inputId stay at -1, and targetIP stays
	 * empty until a setter or an attribute table fills them.
	 */
	public IpSlaCosActionHandle() {
		super("IpSlaCosAction", 0, null);
	}

	/**
	 * deviceId takes the parent's handle id and groupId its group, so a device with id 12 in group
	 * 3 gives deviceId 12 and groupId 3, while inputId stays -1.
	 */
	public IpSlaCosActionHandle(DeviceHandle parentHandle) {
		super("IpSlaCosAction", parentHandle.getGroup(), parentHandle);
		deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}

	public IpSlaCosActionHandle(DeviceHandle parentHandle,int inputId) {
		super("IpSlaCosAction", parentHandle.getGroup(), parentHandle);
		deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.inputId=inputId;
	}
	
	public IpSlaCosActionHandle(DeviceHandle parentHandle,int inputId,String targetIP){
		super("IpSlaCosAction", parentHandle.getGroup(), parentHandle);
		deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.inputId=inputId;
		this.targetIP=targetIP;
	}

	/**
	 * The copy keeps inputId, deviceId and targetIP, so a clone matches the original in equals.
	 */
	public IpSlaCosActionHandle(IpSlaCosActionHandle handle) {
		super(handle);
		this.inputId = handle.inputId;
		this.deviceId = handle.deviceId;
		this.targetIP = handle.targetIP;
	}

	/**
	 * The ids are stored as given and are not read from parentHandle, so deviceId need not match
	 * the parent's own id.
	 */
	public IpSlaCosActionHandle(DeviceHandle parentHandle, int groupId, int deviceId, int inputId) {
		super("IpSlaCosAction", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.inputId = inputId;
	}
	
	public IpSlaCosActionHandle(DeviceHandle parentHandle, int groupId, int deviceId, int inputId,String targetIP) {
		super("IpSlaCosAction", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.inputId = inputId;
		this.targetIP=targetIP;
	}

	public CSEntityData createData() {
		return new CSIpSlaCosActionData();
	}

	@Override
	public Object clone() {
		return new IpSlaCosActionHandle(this);
	}

	/**
	 * Only the parent changes here, so deviceId and groupId keep their earlier values and
	 * getDeviceId does not follow the new parent.
	 */
	public void setParentHandle(DeviceHandle handle) {
		this.parent = handle;
	}

	/**
	 * Only the Device_Id entry is added; inputId and targetIP are not written. A null table is
	 * replaced by a new one, and the table that was filled is returned.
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

	/**
	 * Each call builds a new ZInteger from the primitive field, so changing the result does not
	 * alter this handle.
	 */
	public ZInteger getDeviceId() {
		ZInteger z = new ZInteger("Device_Id");

		z.setCurrentValue(deviceId);

		return z;
	}
	
	/**
	 * The handle id is inputId, not the device id.
	 */
	public int getHandleId() {
		return this.inputId;
	}

	public void setHandleId(int inputId) {
		this.inputId = inputId;
	}
	
	/**
	 * deviceId changes only when Device_Id is present, and a missing key keeps the current value.
	 * An entry that is not a ZInteger throws ClassCastException.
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
	 * The ZInteger is named after the handle id's decimal text and also holds that id, so inputId
	 * 4 gives attribute name "4" with value 4.
	 */
	@Override
	public ZAnyType getId() {
		ZInteger z = new ZInteger(Integer.toString(getHandleId()));
		z.setCurrentValue(getHandleId());
		return z;
	}

	/**
	 * Equal means same type string, same parent id text, same inputId and same targetIP. Any other
	 * class or null gives false, and a null parent on either side throws NullPointerException.
	 */
	@Override
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof IpSlaCosActionHandle)) {
			return false;
		}
		IpSlaCosActionHandle passedTestHandle = (IpSlaCosActionHandle) passedHandle;

		String thisType = this.getTypeAsString();
		String thatType = passedTestHandle.getTypeAsString();

		if (!thisType.equals(thatType)) {
			return false;
		}

		// Parents are matched by the string form of their ids, not by reference.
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
		if(!this.targetIP.equals(passedTestHandle.getTargetIP())){
			return false;
		}

		return true;
	}
	
	public String getTargetIP() {
		return targetIP;
	}

	public void setTargetIP(String targetIP) {
		this.targetIP = targetIP;
	}

	/**
	 * These start at -1 and stay there until a constructor, setter or attribute table sets them.
	 */
	private int deviceId = -1;
	private int inputId = -1;
	private String targetIP="";

	static final long serialVersionUID = -217891804870167798L;

}
