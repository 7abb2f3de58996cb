/*
 * Has the same shape as the OC3 class: no attributes beyond those of CSSonetPhysicalData, an empty
 * type table, and its own handle type, CSSonetOc12PhysicalBL and clone. The create and extract
 * methods do their real work in the parent call.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSonetOc12PhysicalBL;

import java.util.Hashtable;

/**
 * CSSonetOc12PhysicalData is the data collector for a SONET OC-12 physical entity.
 */

public class CSSonetOc12PhysicalData extends CSSonetPhysicalData {
	
	/**
	 * Passed to the parent constructor along with the handle, and used as the capacity of the
	 * empty type table.
	 */
	public static final  transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash = null;

	public CSSonetOc12PhysicalData() {
		super(new SonetOc12PhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSSonetOc12PhysicalData(SonetOc12PhysicalHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSSonetOc12PhysicalData(CSSonetOc12PhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}
	
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// Order matters: the parent creates its attributes first, and then the std helper receives
		// this class's empty table.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSSonetOc12PhysicalBL();
	}

	public Object clone() {
		// Uses the copy constructor, so the result stays a CSSonetOc12PhysicalData.
		return new CSSonetOc12PhysicalData(this);
	}
}
