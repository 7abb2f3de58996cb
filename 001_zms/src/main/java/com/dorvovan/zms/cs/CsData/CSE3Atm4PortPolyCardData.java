package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3Atm4PortPolyCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3Atm4PortPolyCardBL;

import java.util.Hashtable;

/**
 * <code>CSE3Atm4PortPoly.java</code>
 * 
 * <P>This class represents the information needed by the Client Service Layer for
 * the E3 Atm 4 port Poly Cards.
 * 
 */
public class CSE3Atm4PortPolyCardData extends CSE3Atm4PortCardData {
	
	/**
	  * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 12043202178597710L;
	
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
	public CSE3Atm4PortPolyCardData() {
		// The attribute count is 0, so after the abstract parent adds its own 0 the total is
		// unchanged.
		super(new E3Atm4PortPolyCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 * @param h :
	 *            Object handle
	 */
	public CSE3Atm4PortPolyCardData(E3Atm4PortPolyCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copy Constructor
	 */
	public CSE3Atm4PortPolyCardData(CSE3Atm4PortPolyCardData source) {
		super(source);
	}

	protected void init() {
		// This only delegates, and attrTypeHash stays null.
		super.init();
	}

	/**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
		// attrTypeHash is never assigned in this class, so it is still null after init.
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
		// The table passed is the null attrTypeHash. false is passed in place of ocm.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	/**
	 * Creats the corresponding BLOper class
	 * 
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// Returns the Poly BL in place of the abstract parent's BL.
		return new CSE3Atm4PortPolyCardBL();
	}

	public Object clone() {
		// Cloning goes through the copy constructor chain.
		return new CSE3Atm4PortPolyCardData(this);
	}
}
