/*
 * Physical-line data for DSL that adds four integer attributes to those of CSXdslPhysicalData.
 * They are registered through a static name-to-type table that createAllAttributes and
 * extractFromAttrList use after the superclass has done its part. Only lineType and configUnitMode
 * have typed accessors; bDataRate and bConstellation exist only as entries in attrList under their
 * names.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDSLPhysicalBL;

import java.util.Hashtable;

public class CSDSLPhysicalData extends CSXdslPhysicalData {

	static final long serialVersionUID = 2781883082206713645L;
	public static final transient int NUM_ATTRIBUTES = 4;
	public static final transient String LINETYPE_ATTR = "lineType";
	public static final transient String CONFIGUNITMODE_ATTR = "configUnitMode";
	public static final transient String B_DATA_RATE = "bDataRate";
	public static final transient String B_CONSTELLATION = "bConstellation";
	private static Hashtable attrTypeHash = null;

	static {
		// Runs once when the class loads, so the table is built a single time and shared by all
		// instances.
		if(attrTypeHash == null) {
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
			attrTypeHash.put(LINETYPE_ATTR, "ZInteger");
			attrTypeHash.put(CONFIGUNITMODE_ATTR, "ZInteger");
			attrTypeHash.put(B_DATA_RATE, "ZInteger");
			attrTypeHash.put(B_CONSTELLATION, "ZInteger");
		}
	}

	public CSDSLPhysicalData() {
		super(new DSLPhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSDSLPhysicalData(DSLPhysicalHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * For subclasses: adds this level's 4 attributes to their count, so 2 of their own gives 6.
	 */
	public CSDSLPhysicalData(DSLPhysicalHandle handle, int numAttributes) {
		super(handle, numAttributes + NUM_ATTRIBUTES);
	}

	public CSDSLPhysicalData(CSDSLPhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getLineType() {
		return (ZInteger) attrList.get(LINETYPE_ATTR);
	}

	public ZInteger getConfigUnitMode() {
		return (ZInteger) attrList.get(CONFIGUNITMODE_ATTR);
	}

	public void setLineType(int lineType) {
		updateIntegerAttr(LINETYPE_ATTR, lineType);
	}

	public void setConfigUnitMode(int configUnitMode) {
		updateIntegerAttr(CONFIGUNITMODE_ATTR, configUnitMode);
	}

	public void createAllAttributes() {
		if(attrTypeHash == null) {
			init();
		}

		// Inherited attributes are created before these four, keeping the same order as the
		// superclass chain.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null) {
			init();
		}

		// Superclass values are extracted first with the caller's flag; this level passes false so
		// it does not clear again.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSDSLPhysicalBL();
	}

	/**
	 * Returns a copy of this exact type built by the copy constructor.
	 */
	public Object clone() {
		return new CSDSLPhysicalData(this);
	}

}
