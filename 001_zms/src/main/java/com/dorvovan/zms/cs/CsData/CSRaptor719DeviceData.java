/*
 * Data object for a Raptor 719 device that adds no attributes to CSRaptorDeviceData. Its empty
 * type table leaves the std create and extract passes nothing of its own to add after the
 * parent's. createBL builds its business-logic object from the device subtype stored in an
 * inherited attribute.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Raptor719DeviceHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRaptor719DeviceBL;

import java.util.Hashtable;

public class CSRaptor719DeviceData extends CSRaptorDeviceData {

	static final long serialVersionUID = -2663941132930739807L;

	public static final transient int NUM_ATTRIBUTES = 0 + 0;

	private static Hashtable attrTypeHash = null;

	static {
		// An initial capacity of 0 becomes 1 inside Hashtable, so this empty table is valid.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	public CSRaptor719DeviceData() {
		super(new Raptor719DeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSRaptor719DeviceData(Raptor719DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSRaptor719DeviceData(CSRaptor719DeviceData data) {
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
	 * Takes the subtype attribute's current value, or null when the attribute is missing, and
	 * hands it to CSRaptor719DeviceBL.
	 */
	protected CSBLOper createBL() {
		
		ZString devSubTypeAttr = getDeviceSubType();
		String devSubType = null;
		if(null != devSubTypeAttr){
			devSubType = devSubTypeAttr.getCurrentValue();
		}
		return new CSRaptor719DeviceBL(devSubType);
	}


	public Object clone() {
		return (new CSRaptor719DeviceData(this));
	}

}
