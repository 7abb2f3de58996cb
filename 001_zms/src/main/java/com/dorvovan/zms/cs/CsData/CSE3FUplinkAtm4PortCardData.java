package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3FUplinkAtm4PortCardBL;

import java.util.Hashtable;

/**
 * 
 * <P>
 *
 * This class represents the information needed by the Client Service Layer for
 * the E3F Uplink ATM 4 port Cards.
 * 
 */
public class CSE3FUplinkAtm4PortCardData extends CSCardData {
	/**
	* <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = -4763671380041775602L;

	/**
	 * No attributes are specific to this class.
	 */
	public final static transient int NUM_ATTRIBUTES = 0;

	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	// This class adds no attributes of its own, so the table starts out empty.
	static {
		// An empty table, because this class adds no attributes.
		attrTypeHash = new Hashtable(0, (float)1.0);
	}

	/** Constructor */
	public CSE3FUplinkAtm4PortCardData() {
		// A fresh handle is created for each default-constructed object.
		super(new E3FUplinkAtm4PortCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 * @param h :
	 *            Object handle
	 */
	public CSE3FUplinkAtm4PortCardData(E3FUplinkAtm4PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copy Constructor
	 */
	public CSE3FUplinkAtm4PortCardData(CSE3FUplinkAtm4PortCardData source) {
		super(source);
	}

	protected void init() {
		// This only delegates, since the static block already built attrTypeHash.
		super.init();
	}

	/**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
		// The static block assigns attrTypeHash, so this guard does not fire after class load.
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// The parent's attributes come first. This class's empty table then adds nothing.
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
		// false is passed in place of ocm for this class's own (empty) table.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	public Object clone() {
		// The copy holds no extra fields beyond what CSCardData copies.
		return new CSE3FUplinkAtm4PortCardData(this);
	}

	/**
	 * Creats the corresponding BLOper class
	 * 
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// Returns the E3F uplink BL that matches this data class.
		return new CSE3FUplinkAtm4PortCardBL();
	}
}
