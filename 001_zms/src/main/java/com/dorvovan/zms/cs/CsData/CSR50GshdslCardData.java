package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100GshdslCardBL;

import java.util.Hashtable;

/**
 * An integral card with no attributes of its own. All its state comes from CSIntegralCardData.
 */
public class CSR50GshdslCardData extends CSIntegralCardData {

	/**
	 * Structure Constants
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Maps attribute names to their type names.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Static initializer creating the (empty) attribute type table
	 */
	static { // Begin static initializer
		// Create a Hashtable of the capacity that will handle all
		// attributes and an upper maximum load factor of 1.0
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

	} // End static initializer

	/**
	 * Constructor.
	 */
	public CSR50GshdslCardData() {
		// The no-arg constructor supplies a new card handle.
		super(new R50GshdslCardHandle(), NUM_ATTRIBUTES);
	}

	public CSR50GshdslCardData(R50GshdslCardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor
	 * 
	 */
	public CSR50GshdslCardData(CSR50GshdslCardData data) {
		super(data);
	}

	/**
	 * Init: sets up the object by calling the parent init.
	 */
	protected void init() {
		super.init();
	} // End init

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// With an empty table, this step adds no attributes beyond the parent's.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // End extractFromAttrList

	public Object clone() {
		return new CSR50GshdslCardData(this);
	}

	protected CSBLOper createBL() {
		// Business logic comes from the MALC100 GSHDSL card class, not from one named for this
		// card.
		return new CSMALC100GshdslCardBL();
	}

} // End CSR50GshdslCardData
