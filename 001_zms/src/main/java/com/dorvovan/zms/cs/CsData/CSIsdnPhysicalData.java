/*
 * Adds no attributes of its own to the physical-data base class. The static type table is empty,
 * so the constructor passes attrNum through unchanged. The create and extract methods run the
 * superclass step first, then a standard pass over that empty table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnPhysicalHandle;

import java.util.Hashtable;

public abstract class CSIsdnPhysicalData extends CSPhysicalData {

	static final long serialVersionUID = 1642179555167724012L;

	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	/*
	 * attribute hashtable with ZType type names
	 */
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSIsdnPhysicalData(IsdnPhysicalHandle handle, int attrNum) {
		// NUM_ATTRIBUTES is 0, so a subclass that passes 5 reserves exactly 5 slots.
		super(handle, NUM_ATTRIBUTES + attrNum);
	}

	public CSIsdnPhysicalData(CSIsdnPhysicalData data) {
		super(data);

	}

	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean ignoreSet) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, ignoreSet);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

}
