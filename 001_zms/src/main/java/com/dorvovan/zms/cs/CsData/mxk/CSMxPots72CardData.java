package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxPots72CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMxPots72CardBL;

import java.util.Hashtable;

/**
 * POTS card data with no attributes of its own; subclasses may add theirs through the counted
 * constructor.
 */
public class CSMxPots72CardData extends CSCardData {
	static final long serialVersionUID = 7772388944792257786L;

    public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Empty type table (capacity 0, load factor 1.0), matching NUM_ATTRIBUTES.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}
	
	public CSMxPots72CardData() {
		super(new MxPots72CardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxPots72CardData(MxPots72CardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxPots72CardData(MxPots72CardHandle hObj_p, int subClassNumAttributes_p) {
		// For subclasses: the total is 0 plus their count.
		super(hObj_p, NUM_ATTRIBUTES + subClassNumAttributes_p);
	}
	public CSMxPots72CardData(CSMxPots72CardData data_p) {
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
		// The static block already set the table, so this runs only if it is nulled later.
		if (attrTypeHash == null) {
			init();
		}
		// The superclass creates its attributes first, then the empty local table is applied.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	public void extractFromAttrList(Hashtable valueHash_p, boolean clearExistingAttrList_p) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash_p, clearExistingAttrList_p);
		// False stops the values just read by the superclass from being cleared.
		stdExtractFromAttrList(valueHash_p, attrTypeHash, false);
	}
	protected CSBLOper createBL() {
		return new CSMxPots72CardBL();
	}
	public Object clone() {
		// Uses the copy constructor so the clone keeps this exact type.
		return new CSMxPots72CardData(this);
	}
}
