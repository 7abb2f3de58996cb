/*
 * Device handle whose identity is an IP address rather than an integer id. getId returns the
 * address object, getHandleId returns 0, and setHandleId does nothing. Type and group go into the
 * table under fixed CommonDevice_ keys, and the address goes under its own attribute name.
 * Extraction restores the group and adopts the table's address object.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Hashtable;

/**
 * The <code>CommonDeviceHandle</code> class represents the common attributes
 * (and related attributes) that are common to all concrete implementations of
 * a device handle.
 *
 */
public class CommonDeviceHandle extends DeviceHandle {

	public CommonDeviceHandle() {
		this((String)null);
	}
	
	public CommonDeviceHandle(String ipAddr) {
		super("CommonDevice", 0, 0, null);
		ipAddress = new ZIPAddress("deviceIP");
		if (ipAddr != null) {
			ipAddress.setCurrentValue(ipAddr);
		} else {
			// A null argument, as passed by the no-argument constructor, yields 0.0.0.0.
			ipAddress.setCurrentValue("0.0.0.0");
		}
	}

	protected CommonDeviceHandle(CommonDeviceHandle handle) {
		super(handle);
		// Holds a clone of the source's address object instead of the source's reference.
		ipAddress = (ZIPAddress)handle.getIPAddress().clone();
	}
	
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ht.put("CommonDevice_Type", getType());
		ht.put("CommonDevice_Group", getGroupId());
		ht.put(ipAddress.getAttrName(), ipAddress);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("CommonDevice_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		ZIPAddress p = (ZIPAddress)ht.get(ipAddress.getAttrName());
		// The table's object becomes the field itself, so later setIPAddress calls change that
		// same object.
		if (p != null) { ipAddress = p; }
	}

	public ZIPAddress getIPAddress() {
		// Returns the live field, so holders of it see later setIPAddress changes.
		return ipAddress;
	}

	public void setIPAddress(String ipAddress) {
		this.ipAddress.setCurrentValue(ipAddress);
	}

	public ZAnyType getId() {
		return ipAddress;
	}

	public int getHandleId() {
		return 0;
	}

	public void setHandleId(int id) {
	}

	public Object clone() {
		return new CommonDeviceHandle(this);
	}

	public void finalize() throws Throwable {
		super.finalize();
		ipAddress = null;
	}
	
	public CSDeviceData createData() {
		return null;
	}

	private ZIPAddress ipAddress = null;

	static final long serialVersionUID = 5214059014872047302L;
}
