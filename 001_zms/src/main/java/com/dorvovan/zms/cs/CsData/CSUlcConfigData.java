/*
 * Holds one configuration entry addressed by shelf, slot and port index, plus a port type and a
 * trap-enable value, all stored as ZInteger attributes in the inherited attrList. A static table
 * maps the five keys to their Z type name. createAllAttributes and extractFromAttrList let the
 * base class handle its attributes first, then hand this table to the base helpers. Getters cast
 * the stored values back, setters go through updateIntegerAttr, and createBL pairs the data with
 * CSUlcConfigBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UlcConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUlcConfigBL;

import java.util.Hashtable;

public class CSUlcConfigData extends CSEntityData {
	public static final transient int NUM_ATTRIBUTES = 5;
	public static final transient String SHELF_ATTR = "shelf";
	public static final transient String SLOT_ATTR = "slot";
	public static final transient String PORT_INDEX_ATTR = "portIndex";
	public static final transient String PORT_TYPE_ATTR = "portType";
	public static final transient String TRAP_ENABLE_ATTR = "trapEnable";
	
	private static Hashtable attrTypeHash = null;
	static {
		// Filled once at class load, and a capacity of 5 with load factor 1 holds all five keys
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(SHELF_ATTR, "ZInteger");
		attrTypeHash.put(SLOT_ATTR, "ZInteger");
		attrTypeHash.put(PORT_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(PORT_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(TRAP_ENABLE_ATTR, "ZInteger");
	}
	
	public CSUlcConfigData() {
		super(new UlcConfigHandle(), NUM_ATTRIBUTES);
	}
	
	public CSUlcConfigData(UlcConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSUlcConfigData(CSUlcConfigData entity) {
		super(entity);
	}
	
	protected void init() {
		super.init();
	}
	
	public ZInteger getShelf() {
		return (ZInteger) attrList.get(SHELF_ATTR);
	}
	
	public ZInteger getSlot() {
		return (ZInteger) attrList.get(SLOT_ATTR);
	}
	
	public ZInteger getPortIndex() {
		return (ZInteger) attrList.get(PORT_INDEX_ATTR);
	}
	
	public ZInteger getPortType() {
		return (ZInteger) attrList.get(PORT_TYPE_ATTR);
	}
	
	public ZInteger getTrapEnable() {
		return (ZInteger) attrList.get(TRAP_ENABLE_ATTR);
	}
	
	public void setShelf(int shlef) {
		updateIntegerAttr(SHELF_ATTR, shlef);
	}
	
	public void setSlot(int slot) {
		updateIntegerAttr(SLOT_ATTR, slot);
	}
	
	public void setPortIndex(int portIndex) {
		updateIntegerAttr(PORT_INDEX_ATTR, portIndex);
	}
	
	public void setPortType(int portType) {
		updateIntegerAttr(PORT_TYPE_ATTR, portType);
	}
	
	public void setTrapEnable(int trapEnable) {
		updateIntegerAttr(TRAP_ENABLE_ATTR, trapEnable);
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(attrHash, removeFromAttrList);
		// Only the base call sees the caller's removeFromAttrList, and this class's five keys are
		// read with false.
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	public Object clone() {
		return new CSUlcConfigData(this);
	}
	
	protected CSBLOper createBL() {
		return new CSUlcConfigBL();
	}
}
