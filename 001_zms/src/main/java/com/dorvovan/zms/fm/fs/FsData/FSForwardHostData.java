/*
 * Abstract data for a forward host: an IP address (ZSimpleIPAddress) and a community string
 * (ZSimpleString) kept in the inherited attrList alongside FSEntityData's instanceKey. Creation
 * and extraction run the parent's step first, then apply this class's two-entry type table.
 * Setters create entries or update them in place.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.ForwardHostHandle;
import com.dorvovan.zms.common.types.ZSimpleIPAddress;
import com.dorvovan.zms.common.types.ZSimpleString;

import java.util.Hashtable;

public abstract class FSForwardHostData extends FSEntityData {

	static final long serialVersionUID = 978238253906109962L;
	/**
	 * Added to the subclass count so FSEntityData can size attrList.
	 */
	private static final transient int NUM_ATTRIBUTES = 2;

	// Naming scheme for the attribute keys: The value of the key string is the same as the attribute name.
	public static final transient String FH_IP_ADDRESS_ATTR = "fhIpAddress";
	public static final transient String FH_COMMUNITY_ATTR = "fhCommunity";

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(FH_IP_ADDRESS_ATTR, "ZSimpleIPAddress");
		attrTypeHash.put(FH_COMMUNITY_ATTR,  "ZSimpleString");
	} // static initializer

	public FSForwardHostData(ForwardHostHandle handle, int subclassAttrCount) {
		super(handle, (NUM_ATTRIBUTES + subclassAttrCount));
	} // constructor

	protected void init() {
		super.init();
	} // init

	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	} // createAllAttributes

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, clearAttrList);
		// Passing false keeps what the parent just copied under the caller's clearAttrList; only
		// fhIpAddress and fhCommunity with non-null values are taken here.
		stdExtractFromAttrList(valueHash, attrTypeHash, /*clearAttrList*/false);
	} // extractFromAttrList

	public ZSimpleIPAddress getIpAddress() {
		return (ZSimpleIPAddress)attrList.get(FH_IP_ADDRESS_ATTR);
	}

	public void setIpAddress(String ipAddress) {
		updateIPAddressAttr(FH_IP_ADDRESS_ATTR, ipAddress);
	}

	public ZSimpleString getCommunity() {
		return (ZSimpleString)attrList.get(FH_COMMUNITY_ATTR);
	}

	public void setCommunity(String community) {
		updateStringAttr(FH_COMMUNITY_ATTR, community);
    }

	public String getIpAddressAsString() {
		// Throws NullPointerException until the address has been created, extracted or set;
		// getCommunityAsString behaves the same way.
		return getIpAddress().getCurrentValue();
	}
	
	public String getCommunityAsString() {
		return getCommunity().getCurrentValue();
	}

}
