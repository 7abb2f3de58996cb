/*
 * Holds GigaMux fan performance data as three integer attributes for a fan id, state and status.
 * The static attrTypeHash registers each as ZInteger, createAllAttributes and extractFromAttrList
 * add them after the CSEntityData attributes, and each int setter goes through updateIntegerAttr.
 * Business logic is the shared CSGigaMuxBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxFanHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxBL;

import java.util.Hashtable;

/**
 * This class is for getting Gigamux fan performance data only.
 */
public class CSGigaMuxFanData extends CSEntityData {

	static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String FN_PERF_ID = "fnPerfID";
	public static final transient String FN_PERF_STATE = "fnPerfState";
	public static final transient String FN_PERF_STATUS = "fnPerfStatus";

	static {
		// Three keys, all "ZInteger", matching NUM_ATTRIBUTES.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(FN_PERF_ID, "ZInteger");
		attrTypeHash.put(FN_PERF_STATE, "ZInteger");
		attrTypeHash.put(FN_PERF_STATUS, "ZInteger");

	}

	public CSGigaMuxFanData() {
		super(new GigaMuxFanHandle(), NUM_ATTRIBUTES);
	}

	public CSGigaMuxFanData(GigaMuxFanHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSGigaMuxFanData(CSGigaMuxFanData aData) {
		super(aData);
	}

	/**
	 * Uses the general CSGigaMuxBL, the same one the external alarm data uses.
	 */
	protected CSBLOper createBL() {
		return (CSBLOper) new CSGigaMuxBL();
	}

	/**
	 * Copies through the copy constructor.
	 */
	public Object clone() {
		return new CSGigaMuxFanData(this);
	}

	/**
	 * Creates the superclass attributes first, then the three fan keys.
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
	 * clearAttrList reaches only the superclass; the fan keys are extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Casts the value under fnPerfID to ZInteger; null if none is stored.
	 */
	public ZInteger getFnPerfID() {
		return (ZInteger) attrList.get(FN_PERF_ID);

	}

	/**
	 * The int is stored through updateIntegerAttr under the key the getter reads.
	 */
	public void setFnPerfID(int fnID) {
		updateIntegerAttr(FN_PERF_ID, fnID);
	}

	public ZInteger getFnPerfState() {

		return (ZInteger) attrList.get(FN_PERF_STATE);
	}

	public void setFnPerfState(int fnState) {
		updateIntegerAttr(FN_PERF_STATE, fnState);
	}

	public ZInteger getFnPerfStatus() {
		return (ZInteger) attrList.get(FN_PERF_STATUS);
	}

	/**
	 * Same pattern as the other setters: an int routed through updateIntegerAttr.
	 */
	public void setFnPerfStatus(int fnStatus) {
		updateIntegerAttr(FN_PERF_STATUS, fnStatus);
	}

}
