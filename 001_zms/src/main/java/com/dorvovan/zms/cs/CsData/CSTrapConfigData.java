package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSTrapConfigBL;

import java.util.Hashtable;

/**
 * Client-side data for one trap destination. Each value is kept by name in attrList and typed
 * through attrTypeHash.
 */
public class CSTrapConfigData extends CSEntityData {
	static final long serialVersionUID = 7225126994686407827L;
	private static final transient int NUM_ATTRIBUTES = 8;
	public static final transient String DESTINATION_ATTR = "destination";
	public static final transient String COMMUNITY_NAME_ATTR = "communityName";
	public static final transient String SEQUENCE_NUMBER_ATTR = "sequenceNumber";
	public static final transient String RESEND_SEQUENCE_NUMBER_ATTR = "resendSequenceNumber";
	public static final transient String ACKED_SEQUENCE_NUMBER_ATTR = "ackedSequenceNumber";
	public static final transient String SEVERITY_ATTR= "severity";
	public static final transient String ALLOWED_CATEGORIES_ATTR = "allowedCategories";
	public static final transient String ADMIN_STATUS_ATTR = "adminStatus";

	private static Hashtable attrTypeHash = null;
	static {
		if (attrTypeHash == null) {
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
			attrTypeHash.put(DESTINATION_ATTR, "ZIPAddress");
			attrTypeHash.put(COMMUNITY_NAME_ATTR, "ZString");
			// The sequence number and the acknowledged sequence number are ZLong, but the resend
			// sequence number is ZInteger. Their setters take long and int to match, so changing a
			// type here means changing the setter too.
			attrTypeHash.put(SEQUENCE_NUMBER_ATTR, "ZLong");
			attrTypeHash.put(RESEND_SEQUENCE_NUMBER_ATTR, "ZInteger");
			attrTypeHash.put(ACKED_SEQUENCE_NUMBER_ATTR, "ZLong");
			attrTypeHash.put(SEVERITY_ATTR, "ZInteger");
			// Allowed categories are held as a bit set, so each category is one bit.
			attrTypeHash.put(ALLOWED_CATEGORIES_ATTR, "ZBitSet");
			attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
		}
	}
	
	/**
	 * The default constructor.
	 */
	public CSTrapConfigData() {
		super(new TrapConfigHandle(), NUM_ATTRIBUTES);
	}
	
	/**
	 * The constructor.
	 * 
	 * @param handle The Trap config Handle reference.
	 */
	public CSTrapConfigData(TrapConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/*
	 * This constructor is more of creating clones than creating a new instance.
	 */
	public CSTrapConfigData(CSTrapConfigData entity) {
		super(entity);
	}
	
	/**
	 * Lazy initialization method.
	 */
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to load the cs attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		
		// Superclass attributes are created before the eight trap attributes.
		super.createAllAttributes();		
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract the attribute list into individual attributes.
	 * @param attrHash The hash of attributes.
	 * @param removeFromAttrList True if the list needs to be cleared.
	 */
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		
		super.extractFromAttrList(attrHash, removeFromAttrList);
		// Trap keys are always extracted with false, whatever removeFromAttrList says.
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	/**
	 * Method to get the Destination(ip address).
	 * @return Destination(ip address).
	 */
	public ZIPAddress getDestination() {
		return (ZIPAddress) attrList.get(DESTINATION_ATTR);
	}

	/**
	 * Method to set the Destination(ip address).
	 * @param ip The Destination(ip address).
	 */
	public void setDestination(String ip) {
		// On the first call the ZIPAddress is created, given the value and stored. Later calls
		// update the same object in place.
		ZIPAddress attr = (ZIPAddress) attrList.get(DESTINATION_ATTR);
		if (attr == null) {
			attr = new ZIPAddress(DESTINATION_ATTR);
			attr.setCurrentValue(ip);
			attrList.put(DESTINATION_ATTR, attr);
		} else {
			attr.setCurrentValue(ip);
		}
	}
	
	/**
	 * Method to get the Community name.
	 * @return Community name.
	 */
	public ZString getCommunityName() {
		return (ZString) attrList.get(COMMUNITY_NAME_ATTR);
	}

	/**
	 * Method to set the Community name.
	 * @param name The Community name.
	 */
	public void setCommunityName(String name) {
		updateStringAttr(COMMUNITY_NAME_ATTR, name);
	}
	
	/**
	 * Method to get the Sequence Number.
	 * @return The Sequence Number.
	 */
	public ZLong getSequenceNumber() {
		return (ZLong) attrList.get(SEQUENCE_NUMBER_ATTR);
	}
	
	/**
	 * Method to set the Sequence Number.
	 * @param seqNum The Sequence Number.
	 */
	public void setSequenceNumber(long seqNum) {
		updateLongAttr(SEQUENCE_NUMBER_ATTR, seqNum);
	}
	
	/**
	 * Method to get the resend Sequence Number.
	 * @return The resend Sequence Number.
	 */
	public ZInteger getResendSequenceNumber() {
		return (ZInteger) attrList.get(RESEND_SEQUENCE_NUMBER_ATTR);
	}
	
	/**
	 * Method to set the resend Sequence Number.
	 * @param rseqNum The resend Sequence Number.
	 */
	public void setResendSequenceNumber(int rseqNum) {
		updateIntegerAttr(RESEND_SEQUENCE_NUMBER_ATTR, rseqNum);
	}
	
	/**
	 * Method to get the acknowledged Sequence Number.
	 * @return The acknowledged Sequence Number.
	 */
	public ZLong getAckSequenceNumber() {
		return (ZLong) attrList.get(ACKED_SEQUENCE_NUMBER_ATTR);
	}
	
	/**
	 * Method to set the acknowledged Sequence Number.
	 * @param aseqNum The acknowledged Sequence Number.
	 */
	public void setAckSequenceNumber(long aseqNum) {
		updateLongAttr(ACKED_SEQUENCE_NUMBER_ATTR, aseqNum);
	}
	
	/**
	 * Method to get the Severity.
	 * @return Severity.
	 */
	public ZInteger getSeverity() {
		return (ZInteger) attrList.get(SEVERITY_ATTR);
	}

	/**
	 * Method to set the Severity.
	 * @param severity The Severity.
	 */
	public void setSeverity(int severity) {
		updateIntegerAttr(SEVERITY_ATTR, severity);
	}
	
	/**
	 * Method to get the allowed categories.
	 * @return The allowed categories.
	 */
	public ZBitSet getAllowedCategories() {
		return (ZBitSet) attrList.get(ALLOWED_CATEGORIES_ATTR);
	}

	/**
	 * Method to add a allowed category.
	 * @param category a category to be added.
	 */
	public void setAllowedCategory(int category) {
		// Sets one category bit and keeps the bits already set. The first call creates the bit set
		// with only that bit.
		ZBitSet attr = (ZBitSet) attrList.get(ALLOWED_CATEGORIES_ATTR);
		if (attr == null) {
			attr = new ZBitSet(ALLOWED_CATEGORIES_ATTR);
			attr.setCurrentValueBit(category);
			attrList.put(ALLOWED_CATEGORIES_ATTR, attr);
		} else {
			attr.setCurrentValueBit(category);
		}
	}
	
	/**
	 * Method to set allowed categories.
	 * @param categoriesStr categories to be set.
	 */
	public void setAllowedCategories(String categoriesStr) {
		// Replaces the whole category value from its string form, unlike setAllowedCategory, which
		// adds one bit.
		ZBitSet attr = (ZBitSet) attrList.get(ALLOWED_CATEGORIES_ATTR);
		if (attr == null) {
			attr = new ZBitSet(ALLOWED_CATEGORIES_ATTR);
			attr.setCurrentValue(categoriesStr);
			attrList.put(ALLOWED_CATEGORIES_ATTR, attr);
		} else {
			attr.setCurrentValue(categoriesStr);
		}
	}

	/**
	 * Method to get the Admin Status.
	 * @return Admin Status.
	 */
	public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(ADMIN_STATUS_ATTR);
	}

	/**
	 * Method to set the Admin Status.
	 * @param status Admin Status.
	 */
	public void setAdminStatus(int status) {
		updateIntegerAttr(ADMIN_STATUS_ATTR, status);
	}
	
	/**
	 * Method to create a instance of the CS BL Operator.
	 * @return CSTrapConfigBL corresponding to this CS object.
	 */
	public CSBLOper createBL() {	    
		// Each call returns a new operator instance.
		return new CSTrapConfigBL();
	}
	
	/**
	 * Method to clone this object.
	 * @return clone of this CSTrapConfigData.
	 */
	public Object clone() {
		return new CSTrapConfigData(this);
	}
}
