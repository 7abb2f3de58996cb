/*
 * Data object for a Raptor 723 device that adds no attributes beyond CSRaptorDeviceData. Creation
 * and extraction run the parent's steps, then the std helpers with an empty type table. The
 * business-logic object it creates is chosen with the device subtype read from an inherited
 * attribute.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Raptor723DeviceHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRaptor723DeviceBL;

import java.util.Hashtable;

public class CSRaptor723DeviceData extends CSRaptorDeviceData {

	static final long serialVersionUID = -2663941132930739807L;

	public static final transient int NUM_ATTRIBUTES = 0 + 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Hashtable treats a capacity of 0 as 1, so the empty table is valid.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	public CSRaptor723DeviceData() {
		super(new Raptor723DeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSRaptor723DeviceData(Raptor723DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSRaptor723DeviceData(CSRaptor723DeviceData data) {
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

	/**
	 * A missing subtype attribute yields a null subtype rather than an exception; otherwise its
	 * current value goes to CSRaptor723DeviceBL.
	 */
	protected CSBLOper createBL() {
		
		ZString devSubTypeAttr = getDeviceSubType();
		String devSubType = null;
		if(null != devSubTypeAttr){
			devSubType = devSubTypeAttr.getCurrentValue();
		}
		return new CSRaptor723DeviceBL(devSubType);
	}


	public Object clone() {
		return (new CSRaptor723DeviceData(this));
	}
}
