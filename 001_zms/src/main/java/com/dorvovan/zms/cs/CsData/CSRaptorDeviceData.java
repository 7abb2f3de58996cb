/*
 * Abstract base for the Raptor device data classes that adds no attributes to CSMALCDeviceData and
 * passes subclass attribute counts upward. Creation and extraction defer to the parent and then
 * hand its empty type table to the std helpers. Subclasses override createBL with their own
 * business-logic objects.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RaptorDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRaptorDeviceBL;

import java.util.Hashtable;

public abstract class CSRaptorDeviceData extends CSMALCDeviceData {

	static final long serialVersionUID = -2663941132930739807L;

	public static final transient int NUM_ATTRIBUTES = 0 + 0;

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}


	/**
	 * Adds this level's 0 to the subclass count, so a subclass passing 0 sends 0 to
	 * CSMALCDeviceData.
	 */
	public CSRaptorDeviceData(RaptorDeviceHandle handle, int attrNum) {
		super(handle, NUM_ATTRIBUTES + attrNum);
	}

	public CSRaptorDeviceData(CSRaptorDeviceData data) {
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
		return new CSRaptorDeviceBL();
	}


}
