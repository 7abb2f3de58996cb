/*
 * Describes one entry of an access list: an integer index and an IP address attribute, layered on
 * CSEntityData. The static attrTypeHash maps the two names to "ZInteger" and "ZIPAddress".
 * Attribute creation and extraction run the superclass version first, then this table. The index
 * goes through the inherited updateIntegerAttr, while the address setter manages its ZIPAddress
 * object directly in attrList.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAccessListEntryBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAccessListEntryData extends CSEntityData {
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = 2471887846444678604L;

	// public constants
	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String
	// ACCESS LIST INDEX attribute
	ACCESSLIST_INDEX_ATTR = "accessListIndex",

	// ACCESS LIST IP ADDRESS attribute
	ACCESSLIST_IP_ADDR_ATTR = "accessListIpAddress";

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		if (attrTypeHash == null) {
			// With a load factor of 1 and a capacity of NUM_ATTRIBUTES, the two entries fit
			// without a rehash.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
			attrTypeHash.put(ACCESSLIST_INDEX_ATTR, "ZInteger");
			attrTypeHash.put(ACCESSLIST_IP_ADDR_ATTR, "ZIPAddress");
		}
	}

	public CSAccessListEntryData() {
		super(new AccessListEntryHandle(), NUM_ATTRIBUTES);
	}

	public CSAccessListEntryData(AccessListEntryHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAccessListEntryData(CSAccessListEntryData modelToCopy) {
		super(modelToCopy);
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

	public void extractFromAttrList(Hashtable valueHash,
									boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getAccessListIndex()
	{
		return (ZInteger)attrList.get(ACCESSLIST_INDEX_ATTR);
	}
	
	public void setAccessListIndex(int accListIndex)
	{
		updateIntegerAttr(ACCESSLIST_INDEX_ATTR, accListIndex);
	}
	
	/**
	 * return access list IP address value
	 */
	public ZIPAddress getAccessListIPAddress()
	{
		return (ZIPAddress)attrList.get(ACCESSLIST_IP_ADDR_ATTR);
	}
	
	/**
	 * set access list IP address value
	 */
	public void setAccessListIPAddress(String ip)
	{
		// If a ZIPAddress is already stored, it is changed in place, so any holder of that object
		// sees the new address.
		ZIPAddress ref = (ZIPAddress)attrList.get(ACCESSLIST_IP_ADDR_ATTR);
		if(ref == null)
		{
			// On first assignment, the attribute is created under the same key it is stored with,
			// and its value is set before it goes into attrList.
			ref = new ZIPAddress(ACCESSLIST_IP_ADDR_ATTR);
			ref.setCurrentValue(ip);
			attrList.put(ACCESSLIST_IP_ADDR_ATTR, ref);
		}
		else
			ref.setCurrentValue(ip);
	}
	
	
	protected CSBLOper createBL()
	{
		return new CSAccessListEntryBL();
		
	}

	public Object clone()
	{
		// Copies through the copy constructor, so Object.clone and Cloneable play no part.
		return new CSAccessListEntryData(this);
	}

}
