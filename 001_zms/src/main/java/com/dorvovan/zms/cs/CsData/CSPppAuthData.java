package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PppAuthHandle;
import com.dorvovan.zms.common.types.ZHexBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.bl.CSPppAuthBL;

import java.util.Hashtable;

/**
 * Data object for a PPP authentication table row, created from SNMP data
 * represented by handles.
 */

public class CSPppAuthData extends CSEntityData {

	/**
	 * Serialized form id for this class.
	 */
	static final long serialVersionUID = 674855064740516743L;

	/**
	 * Matches the ten entries put into attrTypeHash and is the count passed to the superclass.
	 */
	public final static transient int NUM_ATTRIBUTES = 10;

	public final static transient String SUB_ID_ATTR = "subId";

	public final static transient String ID_ATTR = "id";

	public final static transient String IP_IF_INDEX_ATTR = "ipIfIndex";
	
	public final static transient String LG_ID_ATTR = "lgId";

	public final static transient String PROTOCOL_ATTR = "protocol";

	public final static transient String PAP_PEER_ID_ATTR = "papPeerId";

	public final static transient String PAP_PASSWORD_ATTR = "papPassword";

	public final static transient String CHAP_NAME_ATTR = "chapName";

	public final static transient String CHAP_SECRET_ATTR = "chapSecret";

	public final static transient String STATUS_ATTR = "status";

	/**
	 * Sets the storage type for each attribute: protocol is a ZHexBitSet, the PAP and CHAP fields
	 * are ZString, and the rest are ZInteger. Each getter's cast must match the type given here.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
		attrTypeHash.put(IP_IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(ID_ATTR, "ZInteger");
		attrTypeHash.put(LG_ID_ATTR, "ZInteger");
		attrTypeHash.put(PROTOCOL_ATTR, "ZHexBitSet");
		attrTypeHash.put(PAP_PEER_ID_ATTR, "ZString");
		attrTypeHash.put(PAP_PASSWORD_ATTR, "ZString");
		attrTypeHash.put(CHAP_NAME_ATTR, "ZString");
		attrTypeHash.put(CHAP_SECRET_ATTR, "ZString");
		attrTypeHash.put(STATUS_ATTR, "ZInteger");
		attrTypeHash.put(SUB_ID_ATTR, "ZInteger");
	}

	/**
	 * Construct a CSPppAuthData object containing a new PppAuthHandle.
	 */
	public CSPppAuthData() {
		super(new PppAuthHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Construct a CSPppAuthData object from a PppAuthHandle.
	 * 
	 * @param handle
	 *            PppAuthHandle - The PPP authentication handle to collect the snmp values from
	 */
	public CSPppAuthData(PppAuthHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor used when cloning
	 * 
	 * @param data
	 *            CSPppAuthData - The object to be cloned
	 */
	public CSPppAuthData(CSPppAuthData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getSubId() {
		return (ZInteger) attrList.get(SUB_ID_ATTR);
	}
	
	public ZInteger getLgId() {
		return (ZInteger) attrList.get(LG_ID_ATTR);
	}

	public ZInteger getId() {
		return (ZInteger) attrList.get(ID_ATTR);
	}

	public ZInteger getIpIfIndex() {
		return (ZInteger) attrList.get(IP_IF_INDEX_ATTR);
	}

	/**
	 * The cast must agree with the "ZHexBitSet" entry in attrTypeHash, or a ClassCastException is
	 * thrown.
	 */
	public ZHexBitSet getProtocol() {
		return (ZHexBitSet) attrList.get(PROTOCOL_ATTR);
	}

	public ZString getPapPeerId() {
		return (ZString) attrList.get(PAP_PEER_ID_ATTR);
	}

	public ZString getPapPassword() {
		return (ZString) attrList.get(PAP_PASSWORD_ATTR);
	}

	public ZString getChapName() {
		return (ZString) attrList.get(CHAP_NAME_ATTR);
	}

	public ZString getChapSecret() {
		return (ZString) attrList.get(CHAP_SECRET_ATTR);
	}

	public ZInteger getStatus() {
		return (ZInteger) attrList.get(STATUS_ATTR);
	}

	public void setSubId(int attr) {
		updateIntegerAttr(SUB_ID_ATTR, attr);
	}

	public void setId(int attr) {
		updateIntegerAttr(ID_ATTR, attr);
	}
	
	public void setLgId(int attr) {
		updateIntegerAttr(LG_ID_ATTR, attr);
	}

	public void setIpIfIndex(int attr) {
		updateIntegerAttr(IP_IF_INDEX_ATTR, attr);
	}

	/**
	 * Takes the bit set as a String and passes it to updateHexBitSetAttr; how it is parsed is left
	 * to that method.
	 */
	public void setProtocol(String attr) {
		updateHexBitSetAttr(PROTOCOL_ATTR, attr);
	}

	public void setPapPeerId(String attr) {
		updateStringAttr(PAP_PEER_ID_ATTR, attr);
	}

	/**
	 * The password is stored as an ordinary ZString attribute, just like the other string fields.
	 */
	public void setPapPassword(String attr) {
		updateStringAttr(PAP_PASSWORD_ATTR, attr);
	}

	public void setChapName(String attr) {
		updateStringAttr(CHAP_NAME_ATTR, attr);
	}

	public void setChapSecret(String attr) {
		updateStringAttr(CHAP_SECRET_ATTR, attr);
	}

	public void setStatus(int attr) {
		updateIntegerAttr(STATUS_ATTR, attr);
	}

	/**
	 * Creates all Attributes based on attrTypeHash
	 */
	public void createAllAttributes() {

		// The static block always fills attrTypeHash, so this only runs if the map is later set to
		// null.
		if (attrTypeHash == null) {
			init();
		}
		// Superclass attributes come first, then the ten PPP attributes listed in attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);

	}

	/**
	 * Extracts values from valueHash based on attrTypeHash
	 * 
	 * @param valueHash
	 *            - Hash containing attribute values
	 * @param clearAttrList
	 *            - Passed on to the superclass extraction
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if (attrTypeHash == null) {
			init();
		}
		// Only the superclass step uses clearAttrList; this class's fields are always extracted
		// with false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Create business logic CSBLOper class
	 * 
	 * @return CSBLOper PPP
	 */
	protected CSBLOper createBL() {
		return new CSPppAuthBL();
	}

	/**
	 * Standard clone method for Java
	 * 
	 * @return Clone for this object
	 */
	public Object clone() {
		// The copy comes from the copy constructor, which simply delegates to CSEntityData.
		return new CSPppAuthData(this);
	}

}
