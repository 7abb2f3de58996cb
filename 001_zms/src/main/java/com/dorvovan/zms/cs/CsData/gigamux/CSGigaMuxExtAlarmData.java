/*
 * Holds one GigaMux external alarm input as three integer attributes: an input id, the input value
 * and an input name key. The static attrTypeHash registers all three as ZInteger,
 * createAllAttributes and extractFromAttrList add them after the CSEntityData attributes, and the
 * int setters route through updateIntegerAttr. Business logic is the shared CSGigaMuxBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxExtAlarmHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxBL;

import java.util.Hashtable;

/**
 * This class is for getting Gigamux external alarm inputs only.
 */
public class CSGigaMuxExtAlarmData extends CSEntityData {

	static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String INPUT_ID = "sysExtAlarmInputId";
	public static final transient String INPUT = "sysExtAlarmInput";
	public static final transient String INPUT_NAME = "sysExtAlarmInputName";

	static {
		// All three keys, including sysExtAlarmInputName, are registered as "ZInteger", which
		// matches the ZInteger getters and int setters below.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(INPUT_ID, "ZInteger");
		attrTypeHash.put(INPUT, "ZInteger");
		attrTypeHash.put(INPUT_NAME, "ZInteger");
	}

	public CSGigaMuxExtAlarmData() {
		super(new GigaMuxExtAlarmHandle(), NUM_ATTRIBUTES);
	}

	public CSGigaMuxExtAlarmData(GigaMuxExtAlarmHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSGigaMuxExtAlarmData(CSGigaMuxExtAlarmData aData) {
		super(aData);
	}

	/**
	 * Returns the general CSGigaMuxBL rather than a class of its own.
	 */
	protected CSBLOper createBL() {
		return (CSBLOper) new CSGigaMuxBL();
	}

	/**
	 * Builds the copy through the copy constructor.
	 */
	public Object clone() {
		return new CSGigaMuxExtAlarmData(this);
	}

	/**
	 * Superclass attributes are created before this class's three keys.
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
	 * Passes clearAttrList only to the superclass; the three alarm keys are extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Casts the stored value to ZInteger; null if nothing is stored under the key.
	 */
	public ZInteger getSysExtAlarmInputId() {
		return (ZInteger) attrList.get(INPUT_ID);

	}

	/**
	 * Takes a plain int and leaves the update of the stored ZInteger to updateIntegerAttr under
	 * the same key the getter reads.
	 */
	public void setSysExtAlarmInputId(int id) {
		updateIntegerAttr(INPUT_ID, id);
	}

	public ZInteger getSysExtAlarmInput() {

		return (ZInteger) attrList.get(INPUT);
	}

	public void setSysExtAlarmInput(int id) {
		updateIntegerAttr(INPUT, id);
	}

	public ZInteger getSysExtAlarmInputName() {
		return (ZInteger) attrList.get(INPUT_NAME);
	}

	/**
	 * Takes an int, matching the ZInteger type registered for this key.
	 */
	public void setSysExtAlarmInputName(int id) {
		updateIntegerAttr(INPUT_NAME, id);
	}
}
