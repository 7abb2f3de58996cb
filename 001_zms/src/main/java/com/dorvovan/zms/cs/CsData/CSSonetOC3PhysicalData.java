/*
 * Adds no attributes of its own to CSSonetPhysicalData. Its type table stays empty, so
 * createAllAttributes and extractFromAttrList get all their attributes from the parent call, and
 * the std helpers receive an empty table. What the class does supply is its own handle type, a
 * CSSonetOC3PhysicalBL and a clone that keeps the concrete class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSonetOC3PhysicalBL;

import java.util.Hashtable;

public class CSSonetOC3PhysicalData extends CSSonetPhysicalData {
	/**
	 * Fixed version for Java serialization; changing it stops earlier serialized instances from
	 * being read back.
	 */
	static final long serialVersionUID = 3513262430349859795L;
	/**
	 * The number of attribute
	 */
	public static final  transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * a hashtable to store attribute types created at run time.
	 */
	private static Hashtable attrTypeHash = null;
	
	public CSSonetOC3PhysicalData() {
		super(new SonetOC3PhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSSonetOC3PhysicalData(SonetOC3PhysicalHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSSonetOC3PhysicalData(CSSonetOC3PhysicalData data) {
		super(data);
	}
	
	protected void init() {
		super.init();
	}	
	
	/*
	 * Initial attributeType hash table.
	 */
	static {
		// The table stays empty, and java.util.Hashtable accepts an initial capacity of zero.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
	}
	
	public void createAllAttributes(){	
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		// This step runs with an empty table and false, after the parent has done all the
		// extraction.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);		
	}
	
	protected CSBLOper createBL() {
		return new CSSonetOC3PhysicalBL();
	}
	
	public Object clone() {
		return new CSSonetOC3PhysicalData(this);
	}
}
