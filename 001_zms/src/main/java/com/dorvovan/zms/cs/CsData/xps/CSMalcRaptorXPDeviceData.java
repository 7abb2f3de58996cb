/*
 * Holds configuration data for one device type on top of the Raptor device data class, with no
 * attributes of its own: NUM_ATTRIBUTES is 0, so its attribute-type table is empty. Attribute
 * creation and extraction run the parent's step first and then the standard helper over this
 * table. Business logic comes from a dedicated device BL class, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData.xps;

import com.dorvovan.zms.common.handles.xps.MalcRaptorXPDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSRaptorDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.xps.CSMalcRaptorXPDeviceBL;

import java.util.Hashtable;

public class CSMalcRaptorXPDeviceData extends CSRaptorDeviceData {

	static final long serialVersionUID = -2663941132930739807L;
	
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Shared across all instances and filled only in the static block; with zero attributes it
	 * stays empty.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float) 1.0);
	
	}
	
	public CSMalcRaptorXPDeviceData() {
		super(new MalcRaptorXPDeviceHandle(), NUM_ATTRIBUTES);
	}
	public CSMalcRaptorXPDeviceData(MalcRaptorXPDeviceHandle handle) {
	    super(handle, NUM_ATTRIBUTES); 
	}
	public CSMalcRaptorXPDeviceData(CSMalcRaptorXPDeviceData data) {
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

	public void extractFromAttrList(Hashtable valueHash, boolean updateAll) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, updateAll);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		return (new CSMalcRaptorXPDeviceBL());
	}
	public Object clone() {
		return (new CSMalcRaptorXPDeviceData(this));
	}
}
