package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3UplinkAtm4PortCardBL;

import java.util.Hashtable;

/**
 * 
 * <P>
 *
 * This class represents the information needed by the Client Service Layer for
 * the E3 Uplink ATM 4 port Cards.
 * 
 */
public class CSE3UplinkAtm4PortCardData extends CSCardData {
	/**
	 * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = -2924951444039928019L;

	public final static transient int NUM_ATTRIBUTES = 0;

	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	// This class adds no attributes of its own, so the table starts out empty.
	static {
		attrTypeHash = new Hashtable(0, (float)1.0);
	}

	/** Constructor */
	public CSE3UplinkAtm4PortCardData() {
		super(new E3UplinkAtm4PortCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 * @param h :
	 *            Object handle
	 */
	public CSE3UplinkAtm4PortCardData(E3UplinkAtm4PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copy Constructor
	 */
	public CSE3UplinkAtm4PortCardData(CSE3UplinkAtm4PortCardData source) {
		super(source);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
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
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	public Object clone() {
		return new CSE3UplinkAtm4PortCardData(this);
	}

	/**
	 * Creats the corresponding BLOper class
	 * 
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		return new CSE3UplinkAtm4PortCardBL();
	}
}
