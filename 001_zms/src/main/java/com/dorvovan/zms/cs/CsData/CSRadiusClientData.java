/*
 * Holds a RADIUS client's settings (index, id, server name, UDP port, shared secret, retry count
 * and retry interval) as named attributes in the inherited attrList, beside those CSEntityData
 * keeps. A static table maps each attribute name to a type name. createAllAttributes and
 * extractFromAttrList let the parent handle its attributes first and then pass that table to the
 * inherited std helpers. Getters cast the stored value to ZInteger or ZString, setters go through
 * the inherited update helpers, and createBL supplies the matching business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RadiusClientHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRadiusClientBL;

import java.util.Hashtable;

public class CSRadiusClientData extends CSEntityData {
	/**
	 * Sums to 13; that count goes to the parent constructor and also sets the type table's
	 * capacity, while the table itself gets 7 entries.
	 */
	public static final transient int NUM_ATTRIBUTES = 0 + 6 + 7;

	public static final transient String CLIENT_INDEX_ATTR = "clientIndex";

	public static final transient String CLIENT_ID_ATTR = "clientId";

	public static final transient String SERVER_NAME_ATTR = "serverName";

	public static final transient String UDP_PORT_ATTR = "udpPortNumber";

	public static final transient String SHARED_SECRET_ATTR = "sharedSecret";

	public static final transient String RETRY_COUNT_ATTR = "retryCount";

	public static final transient String RETRY_INTERVAL_ATTR = "retryInterval";

	/**
	 * Type name for each attribute name, shared by all instances and read by the two std helpers
	 * below.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(CLIENT_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(CLIENT_ID_ATTR,  "ZInteger");
		attrTypeHash.put(SERVER_NAME_ATTR, "ZString");
		attrTypeHash.put(UDP_PORT_ATTR, "ZInteger");
		attrTypeHash.put(SHARED_SECRET_ATTR, "ZString");
		attrTypeHash.put(RETRY_COUNT_ATTR, "ZInteger");
		attrTypeHash.put(RETRY_INTERVAL_ATTR, "ZInteger");
	}

	public CSRadiusClientData() {
		super(new RadiusClientHandle(), NUM_ATTRIBUTES);
	}

	public CSRadiusClientData(RadiusClientHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSRadiusClientData(CSRadiusClientData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getClientIndex() {
		return ((ZInteger)(attrList.get(CLIENT_INDEX_ATTR)));
	}
	
	public ZInteger getClientId() {
		return ((ZInteger)(attrList.get(CLIENT_ID_ATTR)));
	}

	public ZString getServerName() {
		return ((ZString)(attrList.get(SERVER_NAME_ATTR)));
	}

	public ZInteger getUdpPortNumber() {
		return ((ZInteger)(attrList.get(UDP_PORT_ATTR)));
	}
	/**
	 * The shared secret is stored and read like any other string attribute, under its own name
	 * constant.
	 */
	public ZString getSharedSecret() {
		return ((ZString)(attrList.get(SHARED_SECRET_ATTR)));
	}
	
	public ZInteger getRetryCount() {
		return ((ZInteger)(attrList.get(RETRY_COUNT_ATTR)));
	}

	public ZInteger getRetryInterval() {
		return ((ZInteger)(attrList.get(RETRY_INTERVAL_ATTR)));
	}
	
	public void setClientIndex(int clientIndex) {
		updateIntegerAttr(CLIENT_INDEX_ATTR, clientIndex);
	}

	public void setClientId(int clientId) {
		updateIntegerAttr(CLIENT_ID_ATTR, clientId);
	}
	
	public void setServerName(String serverName) {
		updateStringAttr(SERVER_NAME_ATTR, serverName);
	}

	/**
	 * Stored under the key udpPortNumber, the same key the getter reads back.
	 */
	public void setUdpPortNumber(int udp) {
		updateIntegerAttr(UDP_PORT_ATTR, udp);
	}
	
	public void setSharedSecret(String sharedSecret) {
		updateStringAttr(SHARED_SECRET_ATTR, sharedSecret);
	}

	public void setRetryCount(int retryCount) {
		updateIntegerAttr(RETRY_COUNT_ATTR, retryCount);		
	}

	public void setRetryInterval(int retryInterval) {
		updateIntegerAttr(RETRY_INTERVAL_ATTR, retryInterval);		
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// The parent's values are extracted before this class's seven; the final false goes to the
		// std helper whatever clearAttrList says.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	public Object clone() {
		return (new CSRadiusClientData(this));
	}

	protected CSBLOper createBL() {
		return new CSRadiusClientBL();
	}
}
