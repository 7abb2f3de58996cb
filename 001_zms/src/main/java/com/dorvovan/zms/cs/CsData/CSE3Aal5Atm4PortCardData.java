package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3Aal5Atm4PortCardBL;

import java.util.Hashtable;

/**
 * <code>CSE3Aal5Atm4Port.java</code>
 * 
 * <P>
 * 
 * This class represents the information needed by the Client Service Layer for
 * the E3 Aal5 Atm 4 port Cards.
 * 
 */
public class CSE3Aal5Atm4PortCardData extends CSE3Atm4PortCardData {
	
	/**
	 * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 9068476502409615373L;
	/**
	 * Defines the number of attributes specific to this particular class.
	 * When creating a new attribute, you should
	 * increment 'NUM_ATTRIBUTES' by how ever many additonal attributes you are
	 * adding.
	 */
	public final static transient int NUM_ATTRIBUTES = 0;

	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	/** Constructor */
	public CSE3Aal5Atm4PortCardData() {
		// NUM_ATTRIBUTES of 0 is added to the abstract parent's count of 0, so no slots are added
		// beyond the DS3 unchannelized card's.
		super(new E3Aal5Atm4PortCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 * @param h :
	 *            Object handle
	 */
	public CSE3Aal5Atm4PortCardData(E3Aal5Atm4PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copy Constructor
	 */
	public CSE3Aal5Atm4PortCardData(CSE3Aal5Atm4PortCardData source) {
		// The copy holds no extra fields beyond what the parent chain copies.
		super(source);
	}
	
	/**
	 * This only delegates. It never assigns attrTypeHash.
	 */
	protected void init() { super.init(); }

	/**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
		// attrTypeHash has no static block in this class, so this guard is always taken. init
		// still leaves it null.
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// The table passed here is the null attrTypeHash, because nothing assigns it.
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract information from the attribute list.
	 * 
	 * @param hash
	 *            Hastable of all attributes received from CM
	 * @param ocm
	 *            Indicates whether or not this was from an Operating and Config
	 *            Mgmt message
	 */
	public void extractFromAttrList(Hashtable hash, boolean ocm) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(hash, ocm);
		// attrTypeHash is null here. false is passed in place of ocm.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	/**
	 * Creats the corresponding BLOper class
	 * 
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// Returns the AAL5 BL in place of the parent's generic E3 ATM 4-port BL.
		return new CSE3Aal5Atm4PortCardBL();
	}

	public Object clone() {
		return new CSE3Aal5Atm4PortCardData(this);
	}
}
