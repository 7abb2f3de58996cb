/*
 * Carries no attributes of its own, only an optional reference to a GPON OLT data object that
 * callers set and read. createBL pairs the entity with CSUnassignedSnBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UnassignedSnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUnassignedSnBL;

public class CSUnassignedSnData extends CSEntityData {
	static final long serialVersionUID = 5508475685719766404L;
	private static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * This reference is not part of the attribute list, and the copy constructor does not copy it,
	 * so a clone starts with null here.
	 */
	private CSGponOltPhysicalData oltData = null;
	
	public CSUnassignedSnData() {
		super(null, NUM_ATTRIBUTES);
	}
	
	public CSUnassignedSnData(UnassignedSnHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSUnassignedSnData(CSUnassignedSnData entity) {
		super(entity);
	}
	
	public void setGponOltData(CSGponOltPhysicalData olt) {
		oltData = olt;
	}
	
	public CSGponOltPhysicalData getGponOltData() {
		return oltData;
	}
	
	protected CSBLOper createBL() {
		return new CSUnassignedSnBL();
	}

	public Object clone() {
		return new CSUnassignedSnData(this);
	}
}
