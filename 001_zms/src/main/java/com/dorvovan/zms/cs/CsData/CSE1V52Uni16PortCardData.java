package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1V52Uni16PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1UniTdm16PortCardBL;

import java.util.Hashtable;

/**
 * CSE1V52Uni16PortCardData.java
 */
public class CSE1V52Uni16PortCardData extends CSCardData {
	
	public final static long serialVersionUID = 2413816810084354663L;
	
	
	public final static transient int NUM_ATTRIBUTES = 0;
	/**
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
	 */
	private static Hashtable attrTypeHash = null;

	// This class adds no attributes of its own, so the table starts out empty.
	static {
		// An empty table, because this class defines no attributes of its own.
		attrTypeHash = new Hashtable(0, (float)1.0);
	}
	
	
	public CSE1V52Uni16PortCardData() {
		// NUM_ATTRIBUTES is 0, so the parent sizes the attribute list for its own attributes only.
		super(new E1V52Uni16PortCardHandle(), NUM_ATTRIBUTES);
	}

	
	public CSE1V52Uni16PortCardData(E1V52Uni16PortCardHandle h) {
		super(h, NUM_ATTRIBUTES);
	}

	
	public CSE1V52Uni16PortCardData(CSE1V52Uni16PortCardData source) {
		// The copy holds no extra fields beyond what the parent copies.
		super(source);
	}

	
	protected void init() {
		super.init();
	}
	
	 
	 /**
	  * Create the initial attributes that every object will have.
	  */
	 public void createAllAttributes() {
	     // attrTypeHash is set at class load, so this check does not call init in practice.
	     if (attrTypeHash == null) init();
	     // The parent creates its attributes first. This class's empty table then adds nothing.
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
	     // false is passed in place of ocm for this class's own attributes.
	     stdExtractFromAttrList(hash, attrTypeHash, false);
	  }

	
	/**
	 * Returns an object equivalent to this instance. 
	 */
	public Object clone() { return new CSE1V52Uni16PortCardData(this); }
	
	
	/**
	 * Creats the corresponding BLOper class
	 * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
	 */
	protected CSBLOper createBL() {
		// This returns the UNI TDM 16-port BL, whose name differs from the V52 name of this class.
		return new CSE1UniTdm16PortCardBL();
	}
	

}
