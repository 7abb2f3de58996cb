/*
 * Holds an unnumbered IP alias as two ZInteger attributes, an IP interface index and an enabled
 * value, kept in the inherited attrList under the key constants. The static type table feeds the
 * base helpers after the base class handles its own attributes, and createBL pairs the entity with
 * CSUnnumberedIpAliasBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UnnumberedIpAliasHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUnnumberedIpAliasBL;

import java.util.Hashtable;

public class CSUnnumberedIpAliasData extends CSEntityData {
	static final long serialVersionUID = 4765383969504806064L;
	public static final transient int NUM_ATTRIBUTES = 2;
	public static final transient String ENABLED_ATTR = "enabled";
	public static final transient String IP_IF_INDEX_ATTR = "ipIfIndex";
	
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(IP_IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(ENABLED_ATTR, "ZInteger");
	}
	
	public CSUnnumberedIpAliasData() {
		super(new UnnumberedIpAliasHandle(), NUM_ATTRIBUTES);
	}
	
	public CSUnnumberedIpAliasData(UnnumberedIpAliasHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSUnnumberedIpAliasData(CSUnnumberedIpAliasData entity) {
		super(entity);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * These getters and setters are final and cannot be overridden. The value read here is written
	 * by setVclRate1 below, which stores it under IP_IF_INDEX_ATTR.
	 */
	public final ZInteger getIpIfIndex() {
		return (ZInteger) attrList.get(IP_IF_INDEX_ATTR);
	}
	
	// Sets the ip interface index.
	public final void setVclRate1(int ifIndex) {
		updateIntegerAttr(IP_IF_INDEX_ATTR, ifIndex);
	}
	
	public final ZInteger getEnabled() {
		return (ZInteger) attrList.get(ENABLED_ATTR);
	}
	
	/**
	 * The parameter is an int, so callers pass the enabled state as a number rather than a
	 * boolean.
	 */
	public final void setEnabled(int trueOrFalse) {
		updateIntegerAttr(ENABLED_ATTR, trueOrFalse);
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
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		return new CSUnnumberedIpAliasBL();
	}	
	
	public Object clone() {
		return new CSUnnumberedIpAliasData(this);
	}
}
