package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SipExpiresTimerHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSipExpiresTimerBL;

import java.util.Hashtable;

/**
 * Entity data for SIP expires timers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CSSipExpiresTimerData extends CSEntityData {
	// Matches the four entries registered below and sizes the base attribute storage.
	public static final transient int NUM_ATTRIBUTES = 4;

	// Attribute Definitions
	public static final transient String APPL_INDEX_ATTR = "applIndex";
	// invite and register are stored as ZLong, although their setters take an int.
	public static final transient String INVITE_ATTR = "invite";
	public static final transient String REGISTER_ATTR = "register";
	// headerMethod is a ZBitSet and is set from its String form.
	public static final transient String HEADER_METHOD_ATTR = "headerMethod";

	// Filled once, at class load, before any instance method can read it.
	private static Hashtable attrTypeHash = null;
	static {
		// Make sure that the hash table is populated -- this will happen one
		// time only.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

		// Attribute definitions
		attrTypeHash.put(APPL_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(INVITE_ATTR, "ZLong");
		attrTypeHash.put(REGISTER_ATTR, "ZLong");
		attrTypeHash.put(HEADER_METHOD_ATTR, "ZBitSet");
	} // static

	public CSSipExpiresTimerData() {
		// A fresh timer handle; use the handle constructor for an existing entry.
		super(new SipExpiresTimerHandle(), NUM_ATTRIBUTES);
	} // CSSipExpiresTimerData

	public CSSipExpiresTimerData(SipExpiresTimerHandle inHandle) {
		super(inHandle, NUM_ATTRIBUTES);
	} // CSSipExpiresTimerData

	/**
	 * Copy constructor
	 * 
	 * @param data
	 *            CSSipExpiresTimerData to be copied
	 */
	public CSSipExpiresTimerData(CSSipExpiresTimerData data) {
		super(data);
	} // CSSipExpiresTimerData

	protected void init() {
		super.init();
	}

	/**
	 * Get accessor for applIndex attribute. Corresponds to attribute defined in
	 * CS XML
	 */
	public ZInteger getApplIndex() {
		return (ZInteger) this.attrList.get(APPL_INDEX_ATTR);
	}

	/**
	 * Set accessor for applIndex attribute. Corresponds to attribute defined in
	 * CS XML
	 * 
	 * @param applIndex
	 *            int
	 */
	public void setApplIndex(int applIndex) {
		updateIntegerAttr(APPL_INDEX_ATTR, applIndex);
	}

	/**
	 * Get accessor for register timeout attribute. Corresponds to attribute
	 * defined in CS XML
	 */
	public ZLong getRegister() {
		return (ZLong) this.attrList.get(REGISTER_ATTR);
	}

	/**
	 * Set accessor for register attribute. Corresponds to attribute defined in
	 * CS XML
	 * 
	 * @param register
	 *            int
	 */
	public void setRegister(int register) {
		// The int argument widens to long, so every int value is stored unchanged.
		updateLongAttr(REGISTER_ATTR, register);
	}

	/**
	 * Get accessor for invite timeout attribute. Corresponds to attribute
	 * defined in CS XML
	 */
	public ZLong getInvite() {
		return (ZLong) this.attrList.get(INVITE_ATTR);
	}

	/**
	 * Set accessor for invite attribute. Corresponds to attribute defined in CS
	 * XML
	 * 
	 * @param invite
	 *            int
	 */
	public void setInvite(int invite) {
		// The int argument widens to long to fit the ZLong attribute.
		updateLongAttr(INVITE_ATTR, invite);
	}

	/**
	 * Get accessor for headerMethod attribute. Corresponds to attribute defined
	 * in CS XML
	 */
	public ZBitSet getHeaderMethod() {
		return (ZBitSet) this.attrList.get(HEADER_METHOD_ATTR);
	}

	/**
	 * Set accessor for header method attribute. Corresponds to attribute
	 * defined in CS XML
	 * 
	 * @param headermethod
	 *            String
	 */
	public void setHeaderMethod(String headermethod) {
		// The String is turned into a bit set by the base updater, which defines the accepted
		// format.
		updateBitSetAttr(HEADER_METHOD_ATTR, headermethod);
	}

	/**
	 * Create ZAttr objects for all attributes in attrList.
	 */
	public void createAllAttributes() {
		// Make sure that the hash table is populated
		if (attrTypeHash == null) {
			init();
		}
		// Base attributes first, then the four registered here.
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
		// Extraction is limited to the keys in this class's type table.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // extractFromAttrList

	/**
	 * Clones the object.
	 */
	public Object clone() {
		// Clone goes through the copy constructor.
		return new CSSipExpiresTimerData(this);
	}

	/**
	 * Instantiaes a CS business Layer object.
	 */
	protected CSBLOper createBL() {
		// A new business-layer instance is returned on every call.
		return new CSSipExpiresTimerBL();
	}

} // CSSipExpiresTimerData
