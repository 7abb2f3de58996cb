/*
 * Data object for a Reach DSL card that adds no attributes beyond CSCardData. Its empty type table
 * gives the std helpers nothing of its own to add, createBL returns a CSReachDslCardBL, and the
 * copy constructor backs clone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ReachDslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSReachDslCardBL;

import java.util.Hashtable;

public class CSReachDslCardData extends CSCardData {

	static final long serialVersionUID = 1166431507367209030L;

	public static final transient int NUM_ATTRIBUTES = 0 + 0;

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	/**
	 * Each default-constructed instance gets a fresh ReachDslCardHandle and an added attribute
	 * count of 0.
	 */
	public CSReachDslCardData() {
		super(new ReachDslCardHandle(), NUM_ATTRIBUTES);
	}

	public CSReachDslCardData(ReachDslCardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSReachDslCardData(CSReachDslCardData data) {
		super(data);
	}


	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSReachDslCardBL();
	}


	/**
	 * Copies through the copy constructor, so the clone is of this class and not of CSCardData.
	 */
	public Object clone() {
		return (new CSReachDslCardData(this));
	}
}
