/*
 * Stores bridge path settings as typed objects in the inherited attrList, keyed by the name
 * constants. The getters cast the stored object, and the setters go through the superclass's
 * update helpers. A static table maps each name to a type name; createAllAttributes and
 * extractFromAttrList pass this table to the superclass's std helpers to build default values or
 * to read a value hash. pathAddrType is a separate plain field that is kept outside the attribute
 * list.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBridgePathBL;

import java.util.Hashtable;

/** A class representing Dorvovan bridge forwarding path data.
 */
public class CSBridgePathData extends CSEntityData {
	static final long serialVersionUID = 5658755299177359001L;

	/**
	 * Used as the attribute count passed to the superclass and as the starting capacity of
	 * attrTypeHash; the Hashtable grows past it as the 13 entries below are added.
	 */
	public static final transient int NUM_ATTRIBUTES = 6;

	public static final transient String BRIDGE_IF_INDEX_ATTR = "bridgeIfIndex";

	public static final transient String VLAN_ID_ATTR = "vlanId";

	public static final transient String SLAN_ID_ATTR = "slanId";

	public static final transient String MULTICAST_AGING_ATTR = "multicastAging";

	public static final transient String ADDR_ATTR = "ipOrMacAddr";

	/**
	 * The key is "addrType", so getPathType and setPathType work on the attribute of that name,
	 * not on the pathAddrType field.
	 */
	public static final transient String PATH_TYPE_ATTR = "addrType";

	public static final transient String FLAP_CONTROL_ATTR = "flapControl";

	public static final transient String LOOP_PREVENTION_ATTR = "loopPrevention";

	public static final transient String UNICAST_AGING_ATTR = "unicastAging";

	public static final transient String IGMP_QUERY_INTERNAL_ATTR = "igmpQueryInterval";

	public static final transient String STATIC_BRIDGE_FLAGS = "staticBridgeFlags";

	public static final transient String IGMP_CUSTOM_IP = "igmpCustomIP";
	
	/**
	 * Set only to 1, by setFlushToTrue, and this class has no getter or code that clears it.
	 */
	public static final transient String FLUSH = "flush";

	// used to map attribute names to abstract data types
	private static Hashtable attrTypeHash = null;

	/**
	 * Set to 0 by every constructor, the copy constructor included, so a clone does not carry over
	 * rhs's value.
	 */
	private int pathAddrType;

	static {
		// Filled once when the class loads. A load factor of 1.0 lets the table fill to its
		// capacity before it rehashes.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(BRIDGE_IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(MULTICAST_AGING_ATTR, "ZInteger");
		attrTypeHash.put(ADDR_ATTR, "ZPhysAddress");
		attrTypeHash.put(PATH_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(VLAN_ID_ATTR, "ZInteger");
		attrTypeHash.put(SLAN_ID_ATTR, "ZInteger");
		attrTypeHash.put(FLAP_CONTROL_ATTR, "ZInteger");
		attrTypeHash.put(LOOP_PREVENTION_ATTR, "ZInteger");
		attrTypeHash.put(UNICAST_AGING_ATTR, "ZInteger");
		attrTypeHash.put(IGMP_QUERY_INTERNAL_ATTR, "ZInteger");
		attrTypeHash.put(STATIC_BRIDGE_FLAGS, "ZBitSet");
		attrTypeHash.put(IGMP_CUSTOM_IP, "ZIPAddress");
		attrTypeHash.put(FLUSH, "ZInteger");
	}

	/**
	 * Only delegates; it does not rebuild attrTypeHash.
	 */
	protected void init() {
		super.init();
	}

	/** Default empty constructor
	 */
	public CSBridgePathData() {
		super(new BridgePathHandle(), NUM_ATTRIBUTES);
		pathAddrType = 0;
	}

	public CSBridgePathData(BridgePathHandle handle) {
		super(handle, NUM_ATTRIBUTES);
		pathAddrType = 0;
	}

	/** Secondary Constructor; instantiates a data instance complete with a
	 * handle and attribute list.
	 */
	public CSBridgePathData(DeviceHandle devHandle) {
		super(new BridgePathHandle(), NUM_ATTRIBUTES);

		// Links the new path to its device and puts its handle in the device's group.
		this.getEntityHandle().setParentHandle(devHandle);
		handle.setGroupId(devHandle.getGroup());
		pathAddrType = 0;
	}

	/** Copy constructor.
	 */
	public CSBridgePathData(CSBridgePathData rhs) {
		// The superclass copies the attributes, and pathAddrType is reset to 0 rather than copied.
		super(rhs);
		pathAddrType = 0;
	}

	public ZInteger getBridgeIfIndex() {
		return (ZInteger) attrList.get(BRIDGE_IF_INDEX_ATTR);
	}

	public ZInteger getMulticastAging() {
		return (ZInteger) attrList.get(MULTICAST_AGING_ATTR);
	}

	public ZPhysAddress getIpOrMacAddr() {
		return (ZPhysAddress) attrList.get(ADDR_ATTR);
	}

	public ZInteger getVlanId() {
		return (ZInteger) attrList.get(VLAN_ID_ATTR);
	}

	public ZInteger getSlanId() {
		return (ZInteger) attrList.get(SLAN_ID_ATTR);
	}

	public ZInteger getflapControl() {
		return (ZInteger) attrList.get(FLAP_CONTROL_ATTR);
	}

	public ZInteger getloopPrevention() {
		return (ZInteger) attrList.get(LOOP_PREVENTION_ATTR);
	}

	public ZInteger getUnicastAging() {
		return (ZInteger) attrList.get(UNICAST_AGING_ATTR);
	}

	/**
	 * Reads the attribute named "igmpQueryInterval".
	 */
	public ZInteger getSgmpQueryInterval() {
		return (ZInteger) attrList.get(IGMP_QUERY_INTERNAL_ATTR);
	}

	public ZBitSet getStaticBridgeFlags() {
		return (ZBitSet) attrList.get(STATIC_BRIDGE_FLAGS);
	}

	public ZIPAddress getIgmpCustomIP() {
		return (ZIPAddress) attrList.get(IGMP_CUSTOM_IP);
	}

	/**
	 * 
	 * @param bridgeIfIndex The bridgeIfIndex to set.
	 */
	public void setBridgeIfIndex(int bridgeIfIndex) {
		updateIntegerAttr(BRIDGE_IF_INDEX_ATTR, bridgeIfIndex);
	}

	/**
	 * 
	 * @return Returns the addrType.
	 */
	public ZInteger getPathType() {
		return (ZInteger) attrList.get(PATH_TYPE_ATTR);
	}

	/**
	 * 
	 * @param multicastAging The multicastAging to set.
	 */
	public void setMulticastAging(int multicastAging) {
		updateIntegerAttr(MULTICAST_AGING_ATTR, multicastAging);
	}

	/**
	 * 
	 * @param ipOrMacAddr The ipOrMacAddr to set.
	 */
	public void setIpOrMacAddr(String ipOrMacAddr) {

		// This default is used when the input is null.
		String addr = "0:0:0:0:0:0";
		if (ipOrMacAddr != null) {
			if (ipOrMacAddr.indexOf(".") > 0) {
				addr = ZBinaryString
						.convertOctToHexFormat(ipOrMacAddr)
						+ ":0:0";
			} else {
				addr = ipOrMacAddr;
			}
		}

		updatePhysAddressAttr(ADDR_ATTR, addr);
	}

	public void setPathType(int arg) {
		updateIntegerAttr(PATH_TYPE_ATTR, arg);
	}
	
	public void setFlushToTrue() {
		updateIntegerAttr(FLUSH, 1);
	}

	public void setVlanId(int vlanId) {
		updateIntegerAttr(VLAN_ID_ATTR, vlanId);
	}

	public void setSlanId(int slanId) {
		updateIntegerAttr(SLAN_ID_ATTR, slanId);
	}

	public void setFlapControl(int flapControl) {
		updateIntegerAttr(FLAP_CONTROL_ATTR, flapControl);
	}

	public void setLoopPrevention(int loopPrevention) {
		updateIntegerAttr(LOOP_PREVENTION_ATTR, loopPrevention);
	}

	public void setUnicastAging(int unicastAging) {
		updateIntegerAttr(UNICAST_AGING_ATTR, unicastAging);
	}

	public void setIgmpQueryInterval(int igmpQueryInterval) {
		updateIntegerAttr(IGMP_QUERY_INTERNAL_ATTR, igmpQueryInterval);
	}

	public void setStaticBridgeFlags(String bridgeFlags) {
		// The flags text is parsed inside updateBitSetAttr, not here.
		updateBitSetAttr(STATIC_BRIDGE_FLAGS, bridgeFlags);
	}

	public void setIgmpCustomIP(String igmpCustomIP) {
		updateIPAddressAttr(IGMP_CUSTOM_IP, igmpCustomIP);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		// The superclass attributes are made first; then every name in attrTypeHash gets an
		// attribute of its mapped type.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
		// This text has no dot, so it is stored unchanged as the starting address.
		setIpOrMacAddr("0:0:0:0:0:0");
	}

	/**
	 * @return Returns the pathAddrType.
	 */
	public int getPathAddrType() {
		return pathAddrType;
	}

	/**
	 * @param pType
	 *            The pathAddrType to set.
	 */
	public void setPathAddrType(int pType) {
		this.pathAddrType = pType;
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// The superclass reads its own values first, then the names in attrTypeHash are read from
		// valueHash.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSBridgePathBL();
	}

	public Object clone() {
		// The clone gets copies of the attributes through the copy constructor, but its
		// pathAddrType starts at 0.
		return new CSBridgePathData(this);
	}

}
