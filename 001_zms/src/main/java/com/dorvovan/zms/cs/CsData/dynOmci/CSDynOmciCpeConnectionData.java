/*
 * Holds one dynamic OMCI CPE connection as a set of keyed, typed attributes: VLAN and SLAN tags
 * and their translations, GEM port and bridge indexes, GPON location ids, template names and an
 * interface name. A shared static table maps each key to "ZInteger" or "ZString".
 * createAllAttributes and extractFromAttrList hand that table to the base class std helpers after
 * the base class has done its own attributes. Getters read attrList directly, while setters write
 * through updateIntegerAttr or updateStringAttr. getCliName joins five of the values into a
 * slash-separated name, and a physical port reference is kept beside the attributes, not among
 * them.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeConnectionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeConnectionBL;

import java.util.Hashtable;

public class CSDynOmciCpeConnectionData extends CSEntityData {

	/**
	 * Passed to the base constructor as the attribute count, and used as attrTypeHash's starting
	 * capacity.
	 */
	public final static transient int NUM_ATTRIBUTES = 12;

	/**
	 * Each key string names one attribute both in attrList and in attrTypeHash. Renaming a value
	 * changes the key under which values are stored and extracted.
	 */
	public transient static final String VLAN_ID = "vlanId";
	public transient static final String SLAN_ID = "slanId";
	public transient static final String VLAN_COS = "vlanCos";
	public transient static final String VLAN_TPID = "vlanTpId";
	public transient static final String SLAN_COS = "slanCos";
	public transient static final String SLAN_TPID = "slanTpId";
	public transient static final String VLAN_XLATE_ID = "vlanXlateId";
	public transient static final String SLAN_XLATE_ID = "slanXlateId";
	public transient static final String VLAN_XLATE_COS = "vlanXlateCos";
	public transient static final String VLAN_XLATE_TPID = "vlanXlateTpId";
	public transient static final String SLAN_XLATE_COS = "slanXlateCos";
	public transient static final String SLAN_XLATE_TPID = "slanXlateTpId";
	public transient static final String FLOODING_GPORT = "floodingGport";
	public transient static final String VIDEO_GPORT = "videoGport";
	public transient static final String IF_INDEX = "ifIndex";
	public transient static final String TP_TYPE = "tpType";
	public transient static final String TP_INDEX = "tpIndex";
	public transient static final String BRIDGE_IF_INDEX = "bridgeIfIndex";
	public transient static final String GPON_SLOT_ID = "gponSlotId";
	public transient static final String GPON_OLT_ID = "gponOltId";
	public transient static final String GPON_ONU_ID = "gponOnuId";
	public transient static final String GPON_PORT_ID = "gponPortId";
	public transient static final String GPON_TRAFFIC_IDX = "gponTrafficIdx";
	
	public transient static final String GTP_TEMPLATE = "gtpTemplateName";
	public transient static final String BRIDGE_TEMPLATE = "bridgeTemplateName";
	public transient static final String GEM_PORT_IF_NAME = "gemPortIfName";
	
	/**
	 * Shared by all instances and filled once by the static block when the class loads. For each
	 * key it gives the type name the std helpers receive when they create or extract that
	 * attribute.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		// -------------------------------------
		// initialize the hash table for types
		// -------------------------------------
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(VLAN_COS, "ZInteger");
		attrTypeHash.put(VLAN_TPID, "ZInteger");
		attrTypeHash.put(SLAN_COS, "ZInteger");
		attrTypeHash.put(SLAN_TPID, "ZInteger");
		attrTypeHash.put(VLAN_XLATE_ID, "ZInteger");
		attrTypeHash.put(VLAN_XLATE_COS, "ZInteger");
		attrTypeHash.put(VLAN_XLATE_TPID, "ZInteger");
		attrTypeHash.put(SLAN_XLATE_ID, "ZInteger");
		attrTypeHash.put(SLAN_XLATE_COS, "ZInteger");
		attrTypeHash.put(SLAN_XLATE_TPID, "ZInteger");
		
		attrTypeHash.put(FLOODING_GPORT, "ZInteger");
		attrTypeHash.put(VIDEO_GPORT, "ZInteger");
		attrTypeHash.put(IF_INDEX, "ZInteger");
		attrTypeHash.put(TP_TYPE, "ZInteger");
		attrTypeHash.put(TP_INDEX, "ZInteger");
		attrTypeHash.put(VLAN_ID, "ZInteger");
		attrTypeHash.put(SLAN_ID, "ZInteger");
		attrTypeHash.put(BRIDGE_IF_INDEX, "ZInteger");
		attrTypeHash.put(GPON_SLOT_ID, "ZInteger");
		attrTypeHash.put(GPON_OLT_ID, "ZInteger");
		attrTypeHash.put(GPON_ONU_ID, "ZInteger");
		attrTypeHash.put(GPON_PORT_ID, "ZInteger");
		attrTypeHash.put(GPON_TRAFFIC_IDX, "ZInteger");
				
		// The two template names and the GEM port interface name below are the only text
		// attributes; every other key holds an integer.
		attrTypeHash.put(GTP_TEMPLATE, "ZString");
		attrTypeHash.put(BRIDGE_TEMPLATE, "ZString");
		
		attrTypeHash.put(GEM_PORT_IF_NAME, "ZString");

	}
	
	/**
	 * Kept as a plain reference outside attrList, so it takes no part in attribute creation or
	 * extraction. The copy constructor does not copy it.
	 */
	private CSPhysicalData phyPort;

	public CSDynOmciCpeConnectionData(DynOmciCpeConnectionHandle DynOmciCpeConnectionHandle) {
		super(DynOmciCpeConnectionHandle, NUM_ATTRIBUTES);
	}

	/**
	 * Starts from a new default DynOmciCpeConnectionHandle, for callers that have no handle yet.
	 */
	public CSDynOmciCpeConnectionData() {
		super(new DynOmciCpeConnectionHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Copying is left entirely to the base class; no field declared in this class is set here.
	 */
	public CSDynOmciCpeConnectionData(CSDynOmciCpeConnectionData asamTrunkPortData) {
		super(asamTrunkPortData);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Getters return the stored wrapper cast to ZInteger or ZString, or null when attrList has
	 * nothing under the key, which is the case getCliName checks for.
	 */
	public ZInteger getVlanCos() {
		return (ZInteger) attrList.get(VLAN_COS);
	}

	/**
	 * The argument named sigProtocol is stored under VLAN_COS. The same holds for the VLAN and
	 * SLAN TPID and SLAN COS setters below, which also write through the base helper rather than
	 * into attrList directly.
	 */
	public void setVlanCos(int sigProtocol) {
		updateIntegerAttr(VLAN_COS, sigProtocol);
	}
	
	public ZInteger getVlanTpId() {
		return (ZInteger) attrList.get(VLAN_TPID);
	}

	public void setVlanTpId(int sigProtocol) {
		updateIntegerAttr(VLAN_TPID, sigProtocol);
	}
	
	public ZInteger getSlanCos() {
		return (ZInteger) attrList.get(SLAN_COS);
	}

	public void setSlanCos(int sigProtocol) {
		updateIntegerAttr(SLAN_COS, sigProtocol);
	}
	
	public ZInteger getSlanTpId() {
		return (ZInteger) attrList.get(SLAN_TPID);
	}

	public void setSlanTpId(int sigProtocol) {
		updateIntegerAttr(SLAN_TPID, sigProtocol);
	}
	
	public ZInteger getVlanTranslateId() {
		return (ZInteger) attrList.get(VLAN_XLATE_ID);
	}

	public void setVlanTranslateId(int vlanTranslateId) {
		updateIntegerAttr(VLAN_XLATE_ID, vlanTranslateId);
	}
	
	public ZInteger getVlanTranslateCos() {
		return (ZInteger) attrList.get(VLAN_XLATE_COS);
	}

	public void setVlanTranslateCos(int vlanTranslateCos) {
		updateIntegerAttr(VLAN_XLATE_COS, vlanTranslateCos);
	}
	
	public ZInteger getVlanTranslateTpId() {
		return (ZInteger) attrList.get(VLAN_XLATE_TPID);
	}

	public void setVlanTranslateTpId(int vlanTranslateTpId) {
		updateIntegerAttr(VLAN_XLATE_TPID, vlanTranslateTpId);
	}
	
	public ZInteger getSlanTranslateId() {
		return (ZInteger) attrList.get(SLAN_XLATE_ID);
	}

	public void setSlanTranslateId(int slanTranslateId) {
		updateIntegerAttr(SLAN_XLATE_ID, slanTranslateId);
	}
	
	public ZInteger getSlanTranslateCos() {
		return (ZInteger) attrList.get(SLAN_XLATE_COS);
	}

	public void setSlanTranslateCos(int slanTranslateCos) {
		updateIntegerAttr(SLAN_XLATE_COS, slanTranslateCos);
	}
	
	public ZInteger getSlanTranslateTpId() {
		return (ZInteger) attrList.get(SLAN_XLATE_TPID);
	}

	public void setSlanTranslateTpId(int slanTranslateTpId) {
		updateIntegerAttr(SLAN_XLATE_TPID, slanTranslateTpId);
	}
	
	public ZInteger getFloodingGport() {
		return (ZInteger) attrList.get(FLOODING_GPORT);
	}

	public void setFloodingGport(int floodGport) {
		updateIntegerAttr(FLOODING_GPORT, floodGport);
	}
	
	public ZInteger getVideoGport() {
		return (ZInteger) attrList.get(VIDEO_GPORT);
	}

	public void setVideoGport(int videoGport) {
		updateIntegerAttr(VIDEO_GPORT, videoGport);
	}
	
	public ZInteger getIfIndex() {
		return (ZInteger) attrList.get(IF_INDEX);
	}

	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(IF_INDEX, ifIndex);
	}
	
	public ZInteger getBridgeIfIndex() {
		return (ZInteger) attrList.get(BRIDGE_IF_INDEX);
	}

	public void setBridgeIfIndex(int value) {
		updateIntegerAttr(BRIDGE_IF_INDEX, value);
	}
	
	public ZInteger getTpType() {
		return (ZInteger) attrList.get(TP_TYPE);
	}

	public void setTpType(int value) {
		updateIntegerAttr(TP_TYPE, value);
	}
	
	public ZInteger getTpIndex() {
		return (ZInteger) attrList.get(TP_INDEX);
	}

	public void setTpIndex(int value) {
		updateIntegerAttr(TP_INDEX, value);
	}
	
	public ZInteger getVlanId() {
		return (ZInteger) attrList.get(VLAN_ID);
	}

	public void setVlanId(int value) {
		updateIntegerAttr(VLAN_ID, value);
	}
	
	public ZInteger getSlanId() {
		return (ZInteger) attrList.get(SLAN_ID);
	}

	public void setSlanId(int value) {
		updateIntegerAttr(SLAN_ID, value);
	}
	
	public ZInteger getGponSlotId() {
		return (ZInteger) attrList.get(GPON_SLOT_ID);
	}

	public void setGponSlotId(int value) {
		updateIntegerAttr(GPON_SLOT_ID, value);
	}
	
	public ZInteger getGponOltId() {
		return (ZInteger) attrList.get(GPON_OLT_ID);
	}

	public void setGponOltId(int value) {
		updateIntegerAttr(GPON_OLT_ID, value);
	}
	
	public ZInteger getGponOnuId() {
		return (ZInteger) attrList.get(GPON_ONU_ID);
	}

	public void setGponOnuId(int value) {
		updateIntegerAttr(GPON_ONU_ID, value);
	}
	
	public ZInteger getGponPortId() {
		return (ZInteger) attrList.get(GPON_PORT_ID);
	}

	public void getGponPortId(int value) {
		updateIntegerAttr(GPON_PORT_ID, value);
	}
	
	public ZInteger getGtpIndex() {
		return (ZInteger) attrList.get(GPON_TRAFFIC_IDX);
	}

	public void setGtpIndex(int value) {
		updateIntegerAttr(GPON_TRAFFIC_IDX, value);
	}
	
	public ZString getGtpTemplate() {
		return (ZString) attrList.get(GTP_TEMPLATE);
	}

	public void setGtpTemplate(String templateName) {
		updateStringAttr(GTP_TEMPLATE, templateName);
	}
	
	public ZString getBridgeTemplate() {
		return (ZString) attrList.get(BRIDGE_TEMPLATE);
	}

	public void setBridgeTemplate(String templateName) {
		updateStringAttr(BRIDGE_TEMPLATE, templateName);
	}
	
	public ZString getGemPortIfName() {
		return (ZString) attrList.get(GEM_PORT_IF_NAME);
	}

	public void setGemPortIfName(String ifName) {
		updateStringAttr(GEM_PORT_IF_NAME, ifName);
	}
	
	/**
	 * Builds a slash-separated name from five attributes. For example, GEM port interface name
	 * "g1", tp type 1, tp index 2, VLAN 100 and SLAN 200 give "g1/gponport/1/2/100/200".
	 */
	public String getCliName(){
		// If any of the five values is missing, the method returns an empty string, never a
		// partial name.
		if(getGemPortIfName() == null || getTpType() == null || getTpIndex() == null ||
				getVlanId() == null || getSlanId() == null){
			return "";
		}
		
		StringBuffer cliNameBuff = new StringBuffer();
		// Each part is the wrapper's getCurrentValue, appended as text in a fixed order: name,
		// literal, type, index, VLAN, SLAN.
		cliNameBuff.append(getGemPortIfName().getCurrentValue());
		cliNameBuff.append("/gponport/");
		cliNameBuff.append(getTpType().getCurrentValue());
		cliNameBuff.append("/");
		cliNameBuff.append(getTpIndex().getCurrentValue());
		cliNameBuff.append("/");
		cliNameBuff.append(getVlanId().getCurrentValue());
		cliNameBuff.append("/");
		cliNameBuff.append(getSlanId().getCurrentValue());
		
		return cliNameBuff.toString();
	}

	/**
	 * Creates the base class attributes first, then one attribute per attrTypeHash entry, so every
	 * key listed in the static block exists after this call.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Passes the caller's doRemove to the base class, but always extracts this class's own keys
	 * with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean doRemove) {
		if (attrTypeHash == null) {
			init();
		}
		
		super.extractFromAttrList(valueHash, doRemove);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public Object clone() {
		// The clone gets the attributes the base copy constructor carries, but not phyPort.
		return new CSDynOmciCpeConnectionData(this);
	}

	protected CSBLOper createBL() {
		// Returns a new CSDynOmciCpeConnectionBL on each call.
		return new CSDynOmciCpeConnectionBL();
	}
	
	/**
	 * Returns whatever setPhyPort last stored, or null if it was never called on this instance.
	 */
	public CSPhysicalData getPhysical() {
		return phyPort;
	}

	public void setPhyPort(CSPhysicalData port) {
		this.phyPort = port;
	}
}
