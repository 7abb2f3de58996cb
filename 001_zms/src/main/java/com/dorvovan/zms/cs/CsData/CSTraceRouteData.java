/*
 * Holds the settings of one trace-route entry as nine Z-typed attributes in the inherited
 * attrList, each stored under its key constant. A static table maps every key to the name of its Z
 * type. createAllAttributes and extractFromAttrList let the base class handle its own attributes
 * first, then pass this table to the base helpers to build or read the nine entries. Getters cast
 * the stored value back, setters go through the base update helpers, and createBL supplies the
 * matching CSTraceRouteBL operator.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.TraceRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSTraceRouteBL;

import java.util.Hashtable;

public class CSTraceRouteData extends CSEntityData {
	static final long serialVersionUID = 6009132067682281915L;
	/**
	 * Serves as both the type table's initial capacity and the attribute count given to the base
	 * constructor.
	 */
	private static final transient int NUM_ATTRIBUTES = 9;
	public static final transient String INDEX_ATTR = "traceRouteIndex";
	public static final transient String TARGET_ADDRESS_ATTR = "targetAddress";
	public static final transient String DATA_SIZE_ATTR = "dataSize";
	public static final transient String TIMEOUT_ATTR = "timeOut";
	public static final transient String PROBES_PER_HOP_ATTR = "probesPerHop";
	public static final transient String PORT_ATTR = "port";
	public static final transient String MAX_TTL_ATTR = "maxTtl";
	public static final transient String INITIAL_TTL_ATTR = "initialTtl";
	public static final transient String ADMIN_STATUS_ATTR = "adminStatus";

	/**
	 * Maps each key name to a Z type name and is shared by every instance. It is filled once when
	 * the class loads, so the null checks below call init() only if it is still null.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		// A capacity of 9 with load factor 1 gives a threshold of 9, so the nine puts below fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(INDEX_ATTR, "ZInteger");
		attrTypeHash.put(TARGET_ADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(DATA_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(TIMEOUT_ATTR, "ZInteger");
		attrTypeHash.put(PROBES_PER_HOP_ATTR, "ZInteger");
		attrTypeHash.put(PORT_ATTR, "ZInteger");
		attrTypeHash.put(MAX_TTL_ATTR, "ZInteger");
		attrTypeHash.put(INITIAL_TTL_ATTR, "ZInteger");
		attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
	}

	public CSTraceRouteData() {
		super(new TraceRouteHandle(), NUM_ATTRIBUTES);
	}

	public CSTraceRouteData(TraceRouteHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSTraceRouteData(CSTraceRouteData entity) {
		super(entity);
	}

	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		// The base class's attributes are created before this class's nine, which are built from
		// the type table.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(attrHash, removeFromAttrList);
		// The caller's removeFromAttrList flag reaches only the base call, and this class's keys
		// are always extracted with false.
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	public ZInteger getIndex() {
		return (ZInteger) attrList.get(INDEX_ATTR);
	}
	
	/**
	 * Set the trace route index.
	 * @param val The trace route index.
	 */
	public void setIndex(int val) {
		updateIntegerAttr(INDEX_ATTR, val);
	}
	
	public ZIPAddress getTargetAddress() {
		return (ZIPAddress) attrList.get(TARGET_ADDRESS_ATTR);
	}
	public void setTargetAddress(String address) {
		updateIPAddressAttr(TARGET_ADDRESS_ATTR, address);
	}
	
	public ZInteger getDataSize() {
		return (ZInteger) attrList.get(DATA_SIZE_ATTR);
	}
	public void setDataSize(int size) {
		updateIntegerAttr(DATA_SIZE_ATTR, size);
	}
	
	public ZInteger getTimeOut() {
		return (ZInteger) attrList.get(TIMEOUT_ATTR);
	}
	public void setTimeOut(int val) {
		updateIntegerAttr(TIMEOUT_ATTR, val);
	}
	
	public ZInteger getProbesPerHop() {
		return (ZInteger) attrList.get(PROBES_PER_HOP_ATTR);
	}
	public void setProbesPerHop(int val) {
		updateIntegerAttr(PROBES_PER_HOP_ATTR, val);
	}
	
	public ZInteger getPort() {
		return (ZInteger) attrList.get(PORT_ATTR);
	}
	public void setPort(int val) {
		updateIntegerAttr(PORT_ATTR, val);
	}
	
	public ZInteger getMaxTtl() {
		return (ZInteger) attrList.get(MAX_TTL_ATTR);
	}
	public void setMaxTtl(int val) {
		updateIntegerAttr(MAX_TTL_ATTR, val);
	}
	
	public ZInteger getInitialTtl() {
		return (ZInteger) attrList.get(INITIAL_TTL_ATTR);
	}
	public void setInitialTtl(int val) {
		updateIntegerAttr(INITIAL_TTL_ATTR, val);
	}
	
	public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(ADMIN_STATUS_ATTR);
	}
	public void setAdminStatus(int val) {
		updateIntegerAttr(ADMIN_STATUS_ATTR, val);
	}
	
	protected CSBLOper createBL() {
		return new CSTraceRouteBL();
	}

	/**
	 * Copies through the copy constructor instead of Object.clone, so the result is built by the
	 * base copy logic.
	 */
	public Object clone() {
		return new CSTraceRouteData(this);
	}
}
