package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3Aal52Atm4PortCardBL;

import java.util.Hashtable;

/**
 * <code>CSE3Aal52Atm4Port.java</code>
 * 
 * <P>
 * 
 * This class represents the information needed by the Client Service Layer for
 * the E3 Aal52 Atm 4 port Cards.
 * 
 */
public class CSE3Aal52Atm4PortCardData extends CSE3Atm4PortCardData {
	/**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
   static final long serialVersionUID = -3137710549018330507L;
	/**
	 * This class adds no attributes. The abstract parent adds this value to its own count.
	 */
	public final static transient int NUM_ATTRIBUTES = 0;

	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	/** Constructor */
	public CSE3Aal52Atm4PortCardData() {
		// The attribute count passed here is summed with the abstract parent's NUM_ATTRIBUTES,
		// which is also 0.
		super(new E3Aal52Atm4PortCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 * @param h :
	 *            Object handle
	 */
	public CSE3Aal52Atm4PortCardData(E3Aal52Atm4PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copy Constructor
	 */
	public CSE3Aal52Atm4PortCardData(CSE3Aal52Atm4PortCardData source) {
		super(source);
	}

	protected void init() {
		// No static block assigns attrTypeHash here, so it stays null.
		super.init();
	}

	/**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
		// attrTypeHash is never assigned in this class and init does not touch it. It is therefore
		// still null when passed on below.
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// The table passed here is the null attrTypeHash.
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
		// The table passed here is the null attrTypeHash. false is passed instead of ocm.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	/**
	 * Creats the corresponding BLOper class
	 * 
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// Returns the AAL5.2 BL rather than the generic E3 ATM 4-port BL of the parent.
		return new CSE3Aal52Atm4PortCardBL();
	}

	public Object clone() {
		// The copy goes through the parent copy constructors.
		return new CSE3Aal52Atm4PortCardData(this);
	}
}
