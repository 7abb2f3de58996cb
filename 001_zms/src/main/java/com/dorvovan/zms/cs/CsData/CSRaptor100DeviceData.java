/*
 * Data object for a Raptor 100 device that adds no attributes of its own. Its type table is empty,
 * so creation and extraction run the CSRaptorDeviceData steps and then a std pass with no names of
 * its own. Its constructors pass a count of 0 upward, and createBL returns a CSRaptor100DeviceBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Raptor100DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRaptor100DeviceBL;

import java.util.Hashtable;

public class CSRaptor100DeviceData extends CSRaptorDeviceData {

	static final long serialVersionUID = -2663941132930739807L;

	public static final transient int NUM_ATTRIBUTES = 0 + 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Hashtable turns a requested capacity of 0 into 1, so this empty table is valid.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	public CSRaptor100DeviceData() {
		super(new Raptor100DeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSRaptor100DeviceData(Raptor100DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSRaptor100DeviceData(CSRaptor100DeviceData data) {
		super(data);
	}


	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		// The static block has already assigned the table when the class loads, so init() runs
		// here only if it is null.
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
		return new CSRaptor100DeviceBL();
	}


	public Object clone() {
		return (new CSRaptor100DeviceData(this));
	}
}
