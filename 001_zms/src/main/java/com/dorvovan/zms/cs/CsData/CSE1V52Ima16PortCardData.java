package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1V52Ima16PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1ImaTdm16PortCardBL;

import java.util.Hashtable;

/**
 * CSE1V52Ima16PortCardData.java
 */
public class CSE1V52Ima16PortCardData extends CSCardData implements CSImaCardData {
	
	public final static long serialVersionUID = -7813633655385524895L;
	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	// This class adds no attributes of its own, so the table starts out empty.
	static {
		// An empty table, because this class adds no attributes of its own.
		attrTypeHash = new Hashtable(0, (float)1.0);
	}
	
	public final static transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * The IMA group count is a plain field, not a CM attribute, so attribute creation and
	 * extraction never set it.
	 */
	private int numImaGroup;
	
	public CSE1V52Ima16PortCardData() {
		// The parent receives no extra attribute slots, because NUM_ATTRIBUTES is 0.
		super(new E1V52Ima16PortCardHandle(), NUM_ATTRIBUTES);
		// New objects start with one IMA group.
		numImaGroup = 1;
	}
	
	public CSE1V52Ima16PortCardData(E1V52Ima16PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
		numImaGroup = 1;
	}
	
	public CSE1V52Ima16PortCardData(CSE1V52Ima16PortCardData source) {
		// The copy takes numImaGroup from the source.
		super(source);
		numImaGroup = source.numImaGroup;
	}
	
	protected void init() {
		super.init();
	}

	
	
    /**
	 * Create the initial attributes that every object will have.
	 */
	public void createAllAttributes() {
	    // attrTypeHash is assigned in the static block, so this check passes once the class is
	    // loaded.
	    if (attrTypeHash == null) init();
	    super.createAllAttributes();
	    stdCreateAllAttributes(attrTypeHash);
	}
	
	
	 /**
	  * Extract information from the attribute list.
	  * @param hash Hastable of all attributes received from CM
	  * @param ocm Indicates whether or not this was from an Operating and Config Mgmt message
	  */
	 public void extractFromAttrList(Hashtable hash, boolean ocm) {
	    if (attrTypeHash == null) init();
	    super.extractFromAttrList(hash, ocm);
	    // The false flag is passed instead of ocm for this class's (empty) attribute table.
	    stdExtractFromAttrList(hash, attrTypeHash, false);
	 }
	
	
	/**
	 * Returns an object equivalent to this instance. 
	 */
	public Object clone() { return new CSE1V52Ima16PortCardData(this); }
	
	
	/**
	 * Creats the corresponding BLOper class
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// This returns the IMA TDM 16-port BL, whose name differs from this data class's V52 name.
		return new CSE1ImaTdm16PortCardBL();
	}
	
	public void setNumImaGroups(int num){
		// Any value is accepted, with no range check.
		this.numImaGroup = num;
	}
	
	public int getNumImaGroups(){
		return numImaGroup;
	}
}
