package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SipDialPlanHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSipDialPlanBL;

import java.util.Hashtable;

/**
 * Entity data for SIP dial plans.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CSSipDialPlanData extends CSEntityData
{
	// Sizes the base attribute storage and the type table, and matches the ten entries registered
	// in the static block.
	public static final transient int NUM_ATTRIBUTES = 10;

	// Attribute Definitions
	public static final transient String ID_ATTR = "id";
	// The key string "numOfDigits" differs from the constant name. Code reading attrList or
	// external data must use the string value.
	public static final transient String NUM_DIGITS_ATTR = "numOfDigits";
	public static final transient String INTERDIGIT_TIMEOUT_ATTR = "interdigitTimeout";
	public static final transient String STRIP_PREFIX_DIGITS_ATTR = "stripPrefixDigits";
	public static final transient String DEST_NAME_ATTR = "destName";
	// Registered as ZIPAddress, so it is set from a String through the IP-address updater and read
	// back as ZIPAddress.
	public static final transient String IP_ADDR_ATTR = "ipAddr";
	public static final transient String PREFIX_STRING_ATTR = "prefixString";
	public static final transient String MATCH_STRING_ATTR = "matchString";
	public static final transient String DIALPLAN_TYPE_ATTR = "dialPlanType";
	public static final transient String VOIPSERVERENTRY_INDEX_ATTR = "voipServerEntryIndex";

	// Filled once, when the class loads. The key set here is exactly what this class creates and
	// extracts.
	private static Hashtable attrTypeHash = null;
	static {
		// Make sure that the hash table is populated -- this will happen one
		// time only.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

		// Attribute definitions
		attrTypeHash.put(ID_ATTR, "ZInteger");
		attrTypeHash.put(NUM_DIGITS_ATTR, "ZInteger");
		attrTypeHash.put(INTERDIGIT_TIMEOUT_ATTR, "ZInteger");
		attrTypeHash.put(STRIP_PREFIX_DIGITS_ATTR, "ZInteger");
		// Three attributes are strings and one is an IP address; the rest are integers. Each
		// getter's cast depends on the type named here.
		attrTypeHash.put(MATCH_STRING_ATTR, "ZString");
		attrTypeHash.put(DEST_NAME_ATTR, "ZString");
		attrTypeHash.put(IP_ADDR_ATTR, "ZIPAddress");
		attrTypeHash.put(PREFIX_STRING_ATTR, "ZString");
		attrTypeHash.put(DIALPLAN_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(VOIPSERVERENTRY_INDEX_ATTR, "ZInteger");
	} // static

	public CSSipDialPlanData() {
		// Starts with a fresh dial plan handle. Use the handle constructor to refer to an existing
		// entry.
		super(new SipDialPlanHandle(), NUM_ATTRIBUTES);
	} // CSSipDialPlanData

	public CSSipDialPlanData(SipDialPlanHandle inHandle) {
		super(inHandle, NUM_ATTRIBUTES);
	} // CSSipDialPlanData

	/**
	 * Copy constructor
	 * 
	 * @param data
	 *            CSSipDialPlanData to be copied
	 */
	public CSSipDialPlanData(CSSipDialPlanData data) {
		// clone() depends on this copy constructor.
		super(data);
	} // CSSipDialPlanData

	protected void init() {
		super.init();
	}

	/**
	 * Get accessor for Id attribute. Corresponds to attribute defined in CS XML
	 */
	public ZInteger getId() {
		// May return null if the attribute list has not been created or extracted yet.
		return (ZInteger) this.attrList.get(ID_ATTR);
	}

	/**
	 * Get accessor for dialPlanType attribute. Corresponds to attribute defined
	 * in CS XML
	 */

	public ZInteger getDialPlanType() {
		return (ZInteger) this.attrList.get(DIALPLAN_TYPE_ATTR);
	}

	/**
	 * Get accessor for VoipServerEntryIndex attribute. Corresponds to attribute
	 * defined in CS XML
	 */

	public ZInteger getVoipServerEntryIndex() {
		return (ZInteger) this.attrList.get(VOIPSERVERENTRY_INDEX_ATTR);
	}

	/**
	 * Get accessor for numDigits attribute. Corresponds to attribute defined in
	 * CS XML
	 */
	public ZInteger getNumOfDigits() {
		return (ZInteger) this.attrList.get(NUM_DIGITS_ATTR);
	}

	/**
	 * Get accessor for interdigitTimeout attribute. Corresponds to attribute
	 * defined in CS XML
	 */
	public ZInteger getInterdigitTimeout() {
		return (ZInteger) this.attrList.get(INTERDIGIT_TIMEOUT_ATTR);
	}

	/**
	 * Get accessor for matchString attribute. Corresponds to attribute defined
	 * in CS XML
	 */
	public ZString getMatchString() {
		return (ZString) this.attrList.get(MATCH_STRING_ATTR);
	}

	/**
	 * Get accessor for ipAddr attribute. Corresponds to attribute defined in CS
	 * XML
	 */
	public ZIPAddress getIpAddr() {
		// The cast must match the "ZIPAddress" type registered for this key.
		return (ZIPAddress) this.attrList.get(IP_ADDR_ATTR);
	}

	/**
	 * Get accessor for stripPrefixDigits attribute. Corresponds to attribute
	 * defined in CS XML
	 */
	public ZInteger getStripPrefixDigits() {
		return (ZInteger) this.attrList.get(STRIP_PREFIX_DIGITS_ATTR);
	}

	/**
	 * Get accessor for prefixString attribute. Corresponds to attribute defined
	 * in CS XML
	 */
	public ZString getPrefixString() {
		return (ZString) this.attrList.get(PREFIX_STRING_ATTR);
	}

	/**
	 * Get accessor for destName attribute. Corresponds to attribute defined in
	 * CS XML
	 */
	public ZString getDestName() {
		return (ZString) this.attrList.get(DEST_NAME_ATTR);
	}

	/**
	 * Set accessor for id attribute. Corresponds to attribute defined in CS XML
	 * 
	 * @param id
	 *            int
	 */
	public void setId(int id) {
		updateIntegerAttr(ID_ATTR, id);
	}

	/**
	 * Set accessor for dialPlanType attribute. Corresponds to attribute defined
	 * in CS XML
	 * 
	 * @param dialPlanType
	 *            int
	 */
	public void setDialPlanType(int dialPlanType) {
		updateIntegerAttr(DIALPLAN_TYPE_ATTR, dialPlanType);
	}

	/**
	 * Set accessor for VoipServerEntryIndex attribute. Corresponds to attribute
	 * defined in CS XML
	 * 
	 * @param voipServerEntryIndex
	 *            int
	 */
	public void setVoipServerEntryIndex(int voipServerEntryIndex) {
		updateIntegerAttr(VOIPSERVERENTRY_INDEX_ATTR, voipServerEntryIndex);
	}

	/**
	 * Set accessor for numOfDigits attribute. Corresponds to attribute defined
	 * in CS XML
	 * 
	 * @param numOfDigits
	 *            int
	 */
	public void setNumOfDigits(int numOfDigits) {
		updateIntegerAttr(NUM_DIGITS_ATTR, numOfDigits);
	}

	/**
	 * Set accessor for interdigitTimeout attribute. Corresponds to attribute
	 * defined in CS XML
	 * 
	 * @param interdigitTimeout
	 *            int
	 */
	public void setInterdigitTimeout(int interdigitTimeout) {
		updateIntegerAttr(INTERDIGIT_TIMEOUT_ATTR, interdigitTimeout);
	}

	/**
	 * Set accessor for matchString attribute. Corresponds to attribute defined
	 * in CS XML
	 * 
	 * @param matchString
	 *            String
	 */
	public void setMatchString(String matchString) {
		// Strings go through the base string updater. How it handles null is decided there.
		updateStringAttr(MATCH_STRING_ATTR, matchString);
	}

	/**
	 * Set accessor for ipAddr attribute. Corresponds to attribute defined in CS
	 * XML
	 * 
	 * @param ipAddr
	 *            String
	 */
	public void setIpAddr(String ipAddr) {
		// The address is passed as text; any parsing into ZIPAddress happens in the base updater.
		updateIPAddressAttr(IP_ADDR_ATTR, ipAddr);
	}

	/**
	 * Set accessor for stripPrefixDigits attribute. Corresponds to attribute
	 * defined in CS XML
	 * 
	 * @param stripPrefixDigits
	 *            int
	 */
	public void setStripPrefixDigits(int stripPrefixDigits) {
		updateIntegerAttr(STRIP_PREFIX_DIGITS_ATTR, stripPrefixDigits);
	}

	/**
	 * Set accessor for prefixString attribute. Corresponds to attribute defined
	 * in CS XML
	 * 
	 * @param prefixString
	 *            String
	 */
	public void setPrefixString(String prefixString) {
		updateStringAttr(PREFIX_STRING_ATTR, prefixString);
	}

	/**
	 * Set accessor for destName attribute. Corresponds to attribute defined in
	 * CS XML
	 * 
	 * @param destName
	 *            String
	 */
	public void setDestName(String destName) {
		updateStringAttr(DEST_NAME_ATTR, destName);
	}

	/**
	 * Create ZAttr objects for all attributes in attrList.
	 */
	public void createAllAttributes() {
		// Make sure that the hash table is populated
		if (attrTypeHash == null) {
			init();
		}
		// Base attributes are created before this class's ten, in the same order as extraction.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	} // createAllAttributes

	/**
	 * Extract the information into the local attr variables.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean fExtractOnly) {
		// Make sure that the hash table is populated
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, fExtractOnly);
		// Only the ten keys in this class's type table are extracted here; the base call covers
		// inherited ones.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // extractFromAttrList

	/**
	 * Instantiaes a CS business Layer object.
	 */
	protected CSBLOper createBL() {
		// A new business-layer object is returned on every call.
		return new CSSipDialPlanBL();
	}

	/**
	 * Clones the object.
	 */
	public Object clone() {
		// Clone via the copy constructor, so it copies exactly what the base copy constructor
		// copies.
		return new CSSipDialPlanData(this);
	}

} // CSSipDialPlanData
