package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxBondedBAdslCardHandle;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslCardBL;

import java.util.Hashtable;

/**
 * Card data that reuses the inherited attribute set and supplies its own handle and bonded
 * business-logic object.
 */
public class CSMxBondedBAdslCardData extends CSMalcXdsl48PortCardData {

	private static final long serialVersionUID = 8235769264147162613L;

	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// An empty table (capacity 0, load factor 1.0), since this class declares no attributes of
		// its own.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSMxBondedBAdslCardData() {
		super(new MxBondedBAdslCardHandle(), NUM_ATTRIBUTES);
	}

	public CSMxBondedBAdslCardData(MxBondedBAdslCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}

	public CSMxBondedBAdslCardData(CSMxBondedBAdslCardData data_p) {
		super(data_p);
	}

	/**
	 * Used to statically initialize all attribute objects for this class, so
	 * each instance of the class won't have to create all of its associated
	 * attribute objects. Subclasses should override this method and <b>call</b>
	 * the <code>init</code> method of the <code>super</code> class as well.
	 */
	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		// The table is set in the static block, so init runs here only if it has later been
		// nulled.
		if (attrTypeHash == null) {
			init();
		}
		// The superclass creates its attributes first, then this class's empty table is applied.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash_p,
			boolean clearExistingAttrList_p) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash_p, clearExistingAttrList_p);
		// False keeps the values the superclass call just extracted.
		stdExtractFromAttrList(valueHash_p, attrTypeHash, false);
	}

    protected CSBLOper createBL() {
        return new CSBondedAdslCardBL();
    }

	public Object clone() {
		// Goes through the copy constructor so the clone stays this exact class.
		return new CSMxBondedBAdslCardData(this);
	}
}
