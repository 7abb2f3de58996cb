/*
 * Holds an ISDN signalling entity as typed values in the inherited attrList, keyed by the string
 * constants below. The static table maps each key to a type name. createAllAttributes and
 * extractFromAttrList each run the superclass step first, then a standard pass over that table to
 * create or read these attributes. Getters cast the stored value, and setters go through the
 * inherited update helpers. clone builds a copy through the copy constructor, and createBL pairs
 * the data with its business layer object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnSigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnSigBL;

import java.util.Hashtable;

public class CSIsdnSigData extends CSEntityData {

	/* attribute list for the isdn signalling entity */
	public static final transient int NUM_ATTRIBUTES = 8;

	public static final transient String INDEX_ATTR = "index";

	public static final transient String IF_INDEX_ATTR = "ifIndex";

	public static final transient String SWITCH_TYPE_ATTR = "switchType";

	public static final transient String NUM_OF_B_CHANNELS_ATTR = "numOfBChannels";

	public static final transient String CALLING_ADDRESS_ATTR = "callingAddress";

	public static final transient String SUB_ADDRESS_ATTR = "subAddress";

	public static final transient String ENABLE_TRAPS_ATTR = "enableTraps";

	private static Hashtable attrTypeHash = null;

	/*
	 * initialize the attribute hashtable with ZType type names
	 */
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// The type names here decide what the standard create and extract passes build, and each
		// getter's cast must agree. For example, callingAddress is listed as ZString, so
		// getCallingAddress casts to ZString.
		attrTypeHash.put(INDEX_ATTR, "ZInteger");
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(SWITCH_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(NUM_OF_B_CHANNELS_ATTR, "ZInteger");
		attrTypeHash.put(CALLING_ADDRESS_ATTR, "ZString");
		attrTypeHash.put(SUB_ADDRESS_ATTR, "ZString");
		attrTypeHash.put(ENABLE_TRAPS_ATTR, "ZInteger");
	}

	/** Creates new CSIsdnSigData */
	public CSIsdnSigData() {
		super(new IsdnSigHandle(), NUM_ATTRIBUTES);
	}

	public CSIsdnSigData(IsdnSigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
   * copy constructor. 
   */
	public CSIsdnSigData(CSIsdnSigData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getIfIndex() {
		// The cast throws ClassCastException if the value stored under the key is not a ZInteger.
		return (ZInteger) attrList.get(IF_INDEX_ATTR);
	}

	public ZInteger getIndex() {
		return (ZInteger) attrList.get(INDEX_ATTR);
	}

	public ZInteger getSwitchType() {
		return (ZInteger) attrList.get(SWITCH_TYPE_ATTR);
	}

	public ZInteger getNumOfBChannels() {
		return (ZInteger) attrList.get(NUM_OF_B_CHANNELS_ATTR);
	}

	public ZString getCallingAddress() {
		return (ZString) attrList.get(CALLING_ADDRESS_ATTR);
	}

	public ZString getSubAddress() {
		return (ZString) attrList.get(SUB_ADDRESS_ATTR);
	}

	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}

	public void setIndex(int index) {
		updateIntegerAttr(INDEX_ATTR, index);
	}

	public void setSwitchType(int switchType) {
		updateIntegerAttr(SWITCH_TYPE_ATTR, switchType);
	}

	public void setNumOfBChannels(int numOfBChannels) {
		updateIntegerAttr(NUM_OF_B_CHANNELS_ATTR, numOfBChannels);
	}

	public void setCallingAddress(String callingAddress) {
		updateStringAttr(CALLING_ADDRESS_ATTR, callingAddress);
	}

	public ZInteger getEnableTraps() {
		return (ZInteger) attrList.get(ENABLE_TRAPS_ATTR);
	}

	public void setEnableTraps(int enableTraps) {
		updateIntegerAttr(ENABLE_TRAPS_ATTR, enableTraps);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		// Superclass attributes are created before the ones listed in this class's table.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean ignoreSet) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, ignoreSet);

		// The false argument is passed as given, while ignoreSet reaches only the superclass call.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
   * create a deep copy of this object
   */
	public Object clone() {
		// Returns a new CSIsdnSigData built by the copy constructor, whatever the runtime class of
		// this object.
		return new CSIsdnSigData(this);
	}

	/**
   * create a business layer object
   *
   * @return        a new business layer object
   */
	protected CSBLOper createBL() {
		// Each call returns a new CSIsdnSigBL.
		return new CSIsdnSigBL();
	}

}
