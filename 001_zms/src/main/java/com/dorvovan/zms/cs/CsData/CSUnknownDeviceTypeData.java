/*
 * Describes a device by its IP address, a preferred community name, its sysObjectID string and a
 * server IP address, each stored as a Z attribute in the inherited attrList. The static type table
 * names the Z type for each key. It is handed to the base helpers after the base class has created
 * or extracted its own attributes. createBL pairs the entity with CSUnknownDeviceTypeBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUnknownDeviceTypeBL;

import java.util.Hashtable;

public class CSUnknownDeviceTypeData extends CSEntityData {
	private static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String DEVICE_IP_ATTR = "deviceIP";
	public static final transient String PREF_COMM_NAME = "prefCommName";
	public static final transient String SYS_OBJECT_ID = "sysObjectID";
	public static final transient String ZMS_IP_ADDRESS_ATTR = "zmsIpAddress";
	static final long serialVersionUID = -2324028098300107955L;
	
	/**
	 * Maps four keys to type names, two ZIPAddress and two ZString, and these match the getter
	 * casts below, so creation and extraction cover each key those getters read.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(DEVICE_IP_ATTR, "ZIPAddress");
		attrTypeHash.put(PREF_COMM_NAME, "ZString");
		attrTypeHash.put(SYS_OBJECT_ID, "ZString");
		attrTypeHash.put(ZMS_IP_ADDRESS_ATTR, "ZIPAddress");
	}

	public CSUnknownDeviceTypeData() {
		super(new UnknownDeviceTypeHandle(), NUM_ATTRIBUTES);
	}
	
	public CSUnknownDeviceTypeData(UnknownDeviceTypeHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSUnknownDeviceTypeData(CSUnknownDeviceTypeData entity) {
		super(entity);
	}
	
	protected void init() {
		super.init();
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, removeFromAttrList);
		// The caller's removeFromAttrList flag is applied only by the base call, and this class's
		// keys are read with false.
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	public ZIPAddress getDeviceIP() {
		return (ZIPAddress) attrList.get(DEVICE_IP_ATTR);
	}
	public void setDeviceIP(String address) {
		// Takes the address as a String and stores it through the base IP-address helper, the same
		// path setZmsServerIP uses.
		updateIPAddressAttr(DEVICE_IP_ATTR, address);
	}
	/**
	 * Returns ip address of the zms server
	 * @return ip address of the zms server
	 */
	public ZIPAddress getZmsServerIP() {
		return (ZIPAddress) attrList.get(ZMS_IP_ADDRESS_ATTR);
	}
	public void setZmsServerIP(String address) {
		updateIPAddressAttr(ZMS_IP_ADDRESS_ATTR, address);
	}
	
	public ZString getPrefCommName() {
		return (ZString) attrList.get(PREF_COMM_NAME);
	}
	public void setPrefCommName(String commName) {
		updateStringAttr(PREF_COMM_NAME, commName);
	}
	
	public ZString getSysObjectID() {
		return (ZString) attrList.get(SYS_OBJECT_ID);
	}
	
	public void setSysObjectID(String sysObjectID) {
		updateStringAttr(SYS_OBJECT_ID, sysObjectID);
	}
	
	protected CSBLOper createBL() {
		return new CSUnknownDeviceTypeBL();
	}

	public Object clone() {
		return new CSUnknownDeviceTypeData(this);
	}
}
