/*
 * Holds a management connection for a device as four integer attributes: the connected device id,
 * a logical interface index, and a vpi and vci pair. They sit on top of CSEntityData's attributes
 * and are created and extracted through a static name-to-type table after the superclass has
 * handled its own. Each attribute has a getter and a setter keyed by the constants below.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DevMgmtConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDevMgmtConnBL;

import java.util.Hashtable;

public class CSDevMgmtConnData extends CSEntityData {

	static final long serialVersionUID = 2456108211443501710L;
	/**
	 * Private, and no constructor takes an extra count, so unlike the physical-line classes this
	 * one gives a subclass no way to enlarge the count passed up.
	 */
	private static final transient int NUM_ATTRIBUTES = 4;

	public static final transient String CONN_DEVICEID_ATTR = "connDeviceId";
	public static final transient String LOGICALIFINDEX_ATTR = "logicalIfIndex";
	public static final transient String VPI_ATTR = "vpi";
	public static final transient String VCI_ATTR = "vci";

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(CONN_DEVICEID_ATTR, "ZInteger");
		attrTypeHash.put(LOGICALIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(VPI_ATTR, "ZInteger");
		attrTypeHash.put(VCI_ATTR, "ZInteger");
	}

	public CSDevMgmtConnData() {
		super(new DevMgmtConnHandle(), NUM_ATTRIBUTES);
	}

	public CSDevMgmtConnData(DevMgmtConnHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSDevMgmtConnData(CSDevMgmtConnData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Inherited attributes are created first, then these four; the init call only runs if the
	 * static table were never built.
	 */
	public void createAllAttributes() {
		if(attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * The superclass gets the caller's clearAttrList flag and this level passes false, so values
	 * are never cleared between the two steps.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getLogicalIfIndex() {
		return (ZInteger) attrList.get(LOGICALIFINDEX_ATTR);
	}

	public ZInteger getVpi() {
		return (ZInteger) attrList.get(VPI_ATTR);
	}

	public ZInteger getVci() {
		return (ZInteger) attrList.get(VCI_ATTR);
	}

	public ZInteger getConnDeviceId() {
		return (ZInteger) attrList.get(CONN_DEVICEID_ATTR);
	}

	public void setLogicalIfIndex(int index) {
		updateIntegerAttr(LOGICALIFINDEX_ATTR, index);
	}

	public void setVpi(int vpi) {
		updateIntegerAttr(VPI_ATTR, vpi);
	}

	public void setVci(int vci) {
		updateIntegerAttr(VCI_ATTR, vci);
	}

	/**
	 * The device key given here is stored under connDeviceId, and getConnDeviceId returns it from
	 * there.
	 */
	public void setConnDeviceId(int devKey) {
		updateIntegerAttr(CONN_DEVICEID_ATTR, devKey);
	}

	protected CSBLOper createBL() {
		return new CSDevMgmtConnBL();
	}

	/**
	 * The copy goes through the copy constructor, so it keeps this class's type.
	 */
	public Object clone() {
		return new CSDevMgmtConnData(this);
	}

}
