package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxT1E1Pwe24CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMxT1E1Pwe24CardBL;

import java.util.Hashtable;

/**
 * Card data with no attributes of its own; subclasses can extend it through the counted
 * constructor.
 */
public class CSMxT1E1Pwe24CardData extends CSCardData {
	/**
	 * This value is the same as the one in CSMxPots72CardData.
	 */
	static final long serialVersionUID = 7772388944792257786L;

    public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Empty type table, capacity 0 and load factor 1.0, as no attributes are declared here.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}
	
	public CSMxT1E1Pwe24CardData() {
		super(new MxT1E1Pwe24CardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxT1E1Pwe24CardData(MxT1E1Pwe24CardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxT1E1Pwe24CardData(MxT1E1Pwe24CardHandle hObj_p, int subClassNumAttributes_p) {
		// Subclass count plus this level's 0 is the total sent upward.
		super(hObj_p, NUM_ATTRIBUTES + subClassNumAttributes_p);
	}
	public CSMxT1E1Pwe24CardData(CSMxT1E1Pwe24CardData data_p) {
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
		// The table is set statically, so init runs only if it has been nulled since.
		if (attrTypeHash == null) {
			init();
		}
		// The superclass attributes come first, then the empty local table.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	public void extractFromAttrList(Hashtable valueHash_p, boolean clearExistingAttrList_p) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash_p, clearExistingAttrList_p);
		// False keeps what the superclass extraction just read.
		stdExtractFromAttrList(valueHash_p, attrTypeHash, false);
	}
	protected CSBLOper createBL() {
		return new CSMxT1E1Pwe24CardBL();
	}
	public Object clone() {
		// The copy constructor keeps the clone's exact class.
		return new CSMxT1E1Pwe24CardData(this);
	}
}
