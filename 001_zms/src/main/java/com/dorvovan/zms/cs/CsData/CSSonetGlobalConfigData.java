/*
 * Holds a single integer setting, thresholdSetSES, in the inherited attrList, following the same
 * attribute pattern as the other CSEntityData subclasses. A static type table registers the key as
 * ZInteger, and the create and extract methods pass that table to the inherited std helpers after
 * the parent has done its part.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SonetGlobalConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSonetGlobalConfigBL;

import java.util.Hashtable;

public class CSSonetGlobalConfigData extends CSEntityData {

	static final long serialVersionUID = -6412100620304469079L;
	
	/**
	 * Matches the single entry in the static table and is also handed to the CSEntityData
	 * constructor.
	 */
	public static final transient int NUM_ATTRIBUTES = 1;
	
	public static final transient String THRESHOLD_SET_SES_ATTR = "thresholdSetSES";
	
	private static Hashtable attrTypeHash = null; 

	/**
	 * Constructor
	 */
	public CSSonetGlobalConfigData() {
		super(new SonetGlobalConfigHandle(), NUM_ATTRIBUTES);
	}

	public CSSonetGlobalConfigData(SonetGlobalConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSSonetGlobalConfigData(
			CSSonetGlobalConfigData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		attrTypeHash.put(THRESHOLD_SET_SES_ATTR, "ZInteger");
	}

	/**
	 * @return Returns the thresholdSetSES.
	 */
	public ZInteger getThresholdSetSES() {
		return (ZInteger) attrList.get(THRESHOLD_SET_SES_ATTR);
	}
	/**
	 * @param thresholdSetSES The thresholdSetSES to set.
	 */
	public void setThresholdSetSES(int thresholdSetSES) {
		// Goes through updateIntegerAttr, so the stored object is the ZInteger that
		// getThresholdSetSES casts to.
		updateIntegerAttr(THRESHOLD_SET_SES_ATTR, thresholdSetSES);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();
		// Only the parent call sees clearAttrList; this class's pass always uses false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);		
	}
	

	protected CSBLOper createBL() {
		return new CSSonetGlobalConfigBL();
	}
	
	/**
	 * Copies through the copy constructor, so the result keeps its concrete type.
	 */
	public Object clone() {
		return new CSSonetGlobalConfigData(this);
	}

	
}
