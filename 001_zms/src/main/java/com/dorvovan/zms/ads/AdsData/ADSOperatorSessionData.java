package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSOperatorSessionOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.OperatorSessionHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Data record for one operator session, holding four attributes: operator name, current group,
 * session id and client IP address.
 */
public class ADSOperatorSessionData extends ADSEntityData {
	static final long serialVersionUID = 3755534696845390901L;
	private static final transient int NUM_ATTRIBUTES = 4;
	
	public static final transient String OPERATOR_NAME_ATTR = "OperatorName";
	
	public static final transient String CURRENT_GROUP_ATTR = "CurrentGroup";
	public static final transient String SESSION_ID_ATTR = "SessionId";
	public static final transient String CLIENT_IP_ADDRESS_ATTR = "clientIPAddress";
	
	private static Hashtable attrTypeHash = null;

	static {
		Debug.trace("AdminService", 3, 
			"In ADSOperatorSessionData-init()");
		// Capacity equals the attribute count with load factor 1.0, so the four entries fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(ADSOperatorSessionData.OPERATOR_NAME_ATTR, "ZString");
		attrTypeHash.put(ADSOperatorSessionData.CURRENT_GROUP_ATTR, "ZInteger");
		// The session id is stored as a ZDouble, so the matching getter cast and the double setter
		// must keep this type.
		attrTypeHash.put(ADSOperatorSessionData.SESSION_ID_ATTR, "ZDouble");
		attrTypeHash.put(ADSOperatorSessionData.CLIENT_IP_ADDRESS_ATTR, "ZString");
	}

	public ADSOperatorSessionData() {
		super(new OperatorSessionHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Copy constructor
	 * @param data - the ADSOperatorSessionData to copy
	 */
	public ADSOperatorSessionData(final ADSOperatorSessionData data) {
		super(data);
	}

	/**
	 * Performs class initializations
	 */
	protected void init() {
		super.init();
	}

	/**
	 * Call when creating the data record to setup all attributes
	 */
	public void createAllAttributes() {
		// The static block always fills attrTypeHash when the class loads, so this check is
		// normally false.
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		// Runs after the superclass has created its own attributes, then adds this class's four
		// from the type table.
		stdCreateAllAttributes(attrTypeHash);
	}

	public OperatorSessionHandle getOperatorSessionHandle() {
		return (OperatorSessionHandle)getHandle();
	}
	
	public ZString getOperatorName() {
		// Returns null if the attribute was never created or extracted.
		return (ZString) attrList.get(OPERATOR_NAME_ATTR);
	}
	
	public void setOperatorName(final String name) {
		updateStringAttr(OPERATOR_NAME_ATTR, name);
	}
		
	public ZDouble getSessionId() {
		return (ZDouble) attrList.get(SESSION_ID_ATTR);
	}
	
	public void setSessionId(final double sessionId) {
		updateDoubleAttr(SESSION_ID_ATTR, sessionId);
	}

	/**
	 * Add a convenience method to take sessionId as string.
	 * Internally uses the setSessionId(double) method
	 * @param sessionId - the session id
	 */
	public void setSessionId(final String sessionId) {
		// Throws NumberFormatException on a non-numeric string and NullPointerException on null,
		// before the attribute is touched.
		double value = Double.parseDouble(sessionId);
		setSessionId(value);
	}
	
	public ZInteger getCurrentGroup() {
		return (ZInteger) attrList.get(CURRENT_GROUP_ATTR);
	}
	
	public void setCurrentGroup(final int currentGroup) {
		updateIntegerAttr(CURRENT_GROUP_ATTR, currentGroup);
	}

	/**
	 * Add a convenience method to take current group as string.
	 * Internally uses the setCurrentGroup(int) method
	 * @param currentGroup - the current group
	 */
	public void setCurrentGroup(final String currentGroup) {
		// Throws NumberFormatException on null or non-integer text, so the stored group is left
		// unchanged.
		int value = Integer.parseInt(currentGroup);
		setCurrentGroup(value);
	}
	public ZString getClientIPAddress() {
		return (ZString) attrList.get(CLIENT_IP_ADDRESS_ATTR);
	}

	public void setClientIPAddress(final String zmsIPAddress) {
		updateStringAttr(CLIENT_IP_ADDRESS_ATTR, zmsIPAddress);
	}

	/**
	 * Set the attribute list values from a Hashtable
	 * @param valueHash - Hashtable containing values to set in the attribute list
	 * @param clearAttrList - True to clear the current attribute list before setting
	 * 		the values
	 */
	public void extractFromAttrList(final Hashtable valueHash, final boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		// Runs after the superclass extraction; the false argument is passed instead of
		// clearAttrList, so only the superclass call ever clears the list.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * @return - String representation of instance
	 */
	public String toString() {
		// Client IP address is not included; each attribute that is present starts on a new line.
		StringBuffer buf = new StringBuffer();
		ZString zstr = getOperatorName();
		if (zstr != null) {
			buf.append("\nName: ").append(zstr.getCurrentValue());
		}
		ZDouble zid = getSessionId();
		if (zid != null) {
			buf.append("\nSession ID: ").append(zid.getCurrentValue());
		}
		ZInteger zint = getCurrentGroup();
		if (zint != null) {
			buf.append("\nGroup: ").append(zint.getCurrentValue());
		}
		return (buf.toString());
	}
	

	public Object clone() {
		// Goes through the copy constructor rather than Object.clone.
		return new ADSOperatorSessionData(this);
	}

	protected AdsOper getOper() {
		return new ADSOperatorSessionOper();
	}
}
