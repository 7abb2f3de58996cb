package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxBondedAdslPotsCardHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPots96PortCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslPotsCardBL;

import java.util.Hashtable;

/**
 * Card data whose attribute set is exactly the inherited one; it adds only its own handle type and
 * business-logic object.
 */
public class CSMxBondedAdslPotsCardData extends CSAdslPots96PortCardData {
	static final long serialVersionUID = 7891670039690112909L;

    public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Capacity 0 with load factor 1.0 gives an empty type table, so the standard create and
		// extract calls below add nothing beyond the superclass.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}
	
	public CSMxBondedAdslPotsCardData() {
		super(new MxBondedAdslPotsCardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxBondedAdslPotsCardData(MxBondedAdslPotsCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxBondedAdslPotsCardData(CSMxBondedAdslPotsCardData data_p) {
		super(data_p);
	}
	/**
	 * Used to statically initialize all attribute objects for this class, so each
	 * instance of the class won't have to create all of its associated attribute objects.
	 * Subclasses should override this method and <b>call</b> the <code>init</code>
	 * method of the <code>super</code> class as well.
	 */
	protected void init() {
		super.init();
	}
	public void createAllAttributes() {
		// The static block already set the table, so this guard only runs init if the table is
		// ever cleared.
		if (attrTypeHash == null) {
			init();
		}
		// Superclass attributes are created first and this class's (none) after.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	public void extractFromAttrList(Hashtable valueHash_p, boolean clearExistingAttrList_p) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash_p, clearExistingAttrList_p);
		// False is passed so the superclass pass just above is not cleared again.
		stdExtractFromAttrList(valueHash_p, attrTypeHash, false);
	}
	public Object clone() {
		// Copies through the copy constructor, so the clone keeps this runtime type.
		return new CSMxBondedAdslPotsCardData(this);
	}
	protected CSBLOper createBL() {
		return new CSBondedAdslPotsCardBL();
	}
}
