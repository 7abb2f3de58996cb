/*
 * Holds GigaMux device data on top of CSDeviceData, with a fresh or given GigaMuxDeviceHandle and
 * CSGigaMuxDeviceBL as its business logic. Its type table is left empty, so it registers no
 * attribute keys of its own and the attributes come from the superclass steps in
 * createAllAttributes and extractFromAttrList.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxDeviceBL;

import java.util.Hashtable;

public class CSGigaMuxDeviceData extends CSDeviceData {

	static final long serialVersionUID = -9044201082841621986L;
	

	private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 1;
	   
   
	static {
        // No keys are put, so the std helpers below receive an empty table.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
       
	}	
	
	public CSGigaMuxDeviceData() {
		super(new GigaMuxDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSGigaMuxDeviceData(GigaMuxDeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSGigaMuxDeviceData(CSGigaMuxDeviceData aData) {
		super(aData);
	}

	protected CSBLOper createBL() {
		return (CSBLOper)new CSGigaMuxDeviceBL();
	}
	
	public Object clone() {
		return new CSGigaMuxDeviceData(this);
	}	

	/**
	 * Superclass creation runs first, then the std helper with this class's empty type table.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * clearAttrList goes only to the superclass call; the std helper always gets false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}		
}
