/*
 * Identifies one IP SLA CoS statistics entry under a device, keyed by an integer form of a target
 * IP that also serves as the handle id. appendAttrList writes Device_Id, the group id and the key
 * under IpSlaCosStats_Id, and extractSelfFromAttrList reads the same three back, so a table round
 * trip restores all of them. actionIndex and rdIndex are set only through their setters and the
 * copy constructor, yet equals compares them, so they must be set before handles are compared.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosStatsData;

import java.util.Hashtable;

public class IpSlaCosStatsHandle extends EntityHandle {

	public IpSlaCosStatsHandle() {
		super("IpSlaCosStats", 0, null);
	}
	
	public IpSlaCosStatsHandle(DeviceHandle parentHandle) {
		super("IpSlaCosStats", parentHandle.getGroup(), parentHandle);
		deviceId =  parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}
	
	/**
	 * The key is stored as given, and actionIndex and rdIndex stay 0.
	 */
	public IpSlaCosStatsHandle(DeviceHandle parentHandle, int targetIPKey) {
		super("IpSlaCosStats", parentHandle.getGroup(), parentHandle);
		deviceId =  parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.targetIPKey = targetIPKey;
	}

	public IpSlaCosStatsHandle(IpSlaCosStatsHandle handle) {
		super(handle);
		this.deviceId = handle.deviceId;
		this.actionIndex = handle.actionIndex;
		this.rdIndex = handle.rdIndex;
		this.targetIPKey = handle.targetIPKey;
	}
	
	/**
	 * ZIPAddress converts the address string into the int key, so handles built from the same
	 * string get the same handle id.
	 */
	public IpSlaCosStatsHandle(DeviceHandle parentHandle, int groupId, int deviceId, String targetIP) {
		super("IpSlaCosStats", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		ZIPAddress tempIP = new ZIPAddress(targetIP);
		this.targetIPKey = tempIP.getCurrentValueAsInt();
	}

	public CSEntityData createData() {
		return new CSIpSlaCosStatsData();
	}

	@Override
	public Object clone() {
		return new IpSlaCosStatsHandle(this);
	}

	/**
	 * The constructors attach a DeviceHandle, but this setter attaches a static path handle, and
	 * equals then compares that handle's id text.
	 */
	public void setParentHandle(IpSlaStaticPathHandle handle) {
		this.parent = handle;
	}

	@Override
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}

		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);

		// Unlike the action and map handles, the group id and target key are written as well, and
		// extractSelfFromAttrList reads all three back.
		i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getTargetIPKey();
		ht.put(i.getAttrName(), i);
		
		return ht;
	}

	/**
	 * The attribute name IpSlaCosStats_Id must match the lookup key in extractSelfFromAttrList for
	 * the key to round-trip.
	 */
	public ZInteger getTargetIPKey() {
		ZInteger z = new ZInteger("IpSlaCosStats_Id");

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

		// The group entry is found by the name getGroupId reports, so it matches the key
		// appendAttrList used.
		i = (ZInteger) ht.get(getGroupId().getAttrName());
		if (i != null) {
			this.groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("IpSlaCosStats_Id");
		if (i != null) {
			this.targetIPKey = i.getCurrentValue();
		}
	}
	
	/**
	 * For key 42 this gives a ZInteger named "42" holding 42.
	 */
	@Override
	public ZAnyType getId() {
		ZInteger z = new ZInteger(Integer.toString(getHandleId()));
		z.setCurrentValue(getHandleId());
		return z;
	}

	/**
	 * Both actionIndex and rdIndex take part in the comparison. They are copied by the copy
	 * constructor, so a clone matches its original.
	 */
	@Override
	public boolean equals(Object passedHandle) {
		if (!(passedHandle instanceof IpSlaCosStatsHandle)) {
			return false;
		}
		IpSlaCosStatsHandle passedTestHandle = (IpSlaCosStatsHandle) passedHandle;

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
		
		if (this.actionIndex != passedTestHandle.getActionIndex()) {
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
	 * These two default to 0 and are never written to or read from the attribute table.
	 */
	private int actionIndex;
	private int rdIndex;
	private int targetIPKey; 
	static final long serialVersionUID = -217891804870167798L;
}
