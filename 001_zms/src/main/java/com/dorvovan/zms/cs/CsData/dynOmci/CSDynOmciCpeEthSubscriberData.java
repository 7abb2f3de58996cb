/*
 * Holds one dynamic OMCI CPE Ethernet subscriber port as keyed, typed attributes: admin state,
 * loopback, rate, duplex, MTU, mode, power feed, profile indexes, port number, templates and the
 * ONU interface name. A shared static table maps each key to "ZInteger" or "ZString".
 * createAllAttributes and extractFromAttrList pass that table to the base class std helpers after
 * the base class has handled its own attributes. Getters read attrList, and setters go through
 * updateIntegerAttr or updateStringAttr. getCliName combines the ONU interface name and the port
 * number.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeEthSubscriberBL;

import java.util.Hashtable;

public class CSDynOmciCpeEthSubscriberData extends CSEntityData {

	/**
	 * Passed to the base constructor as the attribute count, and used as attrTypeHash's starting
	 * capacity.
	 */
	public final static transient int NUM_ATTRIBUTES = 13;

	public transient static final String ADMIN_STATE = "adminState";
	public transient static final String LOOPBACK = "loopback";
	public transient static final String RATE = "rate";
	public transient static final String DUPLEX = "duplex";
	public transient static final String MTU = "mtu";
	public transient static final String PORT_TYPE = "portType";
	public transient static final String PAUSE_TIME = "pauseTime";
	public transient static final String MODE = "subMode";
	public transient static final String POWER_FEED = "powerFeed";
	public transient static final String VIDEO_PROFILE_INDEX = "videoProfileIndex";
	public transient static final String TM_PROFILE_INDEX = "tmProfileIndex";
	public transient static final String IF_INDEX = "ifIndex";
	public transient static final String PORT_NUMBER = "portNumber";
	public transient static final String VIDEO_TEMPLATE = "videoTemplate";
	public transient static final String TM_TEMPLATE = "tmTemplate";
	public transient static final String ONU_IF_NAME = "onuIfName";
	
	/**
	 * Shared by all instances and filled once at class load. It maps every key declared above to
	 * the type name the std helpers use for that attribute.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		// -------------------------------------
		// initialize the hash table for types
		// -------------------------------------
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(ADMIN_STATE, "ZInteger");
		attrTypeHash.put(LOOPBACK, "ZInteger");
		attrTypeHash.put(RATE, "ZInteger");
		attrTypeHash.put(DUPLEX, "ZInteger");
		
		attrTypeHash.put(MTU, "ZInteger");
		attrTypeHash.put(PORT_TYPE, "ZInteger");
		attrTypeHash.put(PAUSE_TIME, "ZInteger");
		attrTypeHash.put(MODE, "ZInteger");
		
		attrTypeHash.put(POWER_FEED, "ZInteger");
		attrTypeHash.put(VIDEO_PROFILE_INDEX, "ZInteger");
		attrTypeHash.put(TM_PROFILE_INDEX, "ZInteger");
		attrTypeHash.put(IF_INDEX, "ZInteger");
		
		attrTypeHash.put(PORT_NUMBER, "ZInteger");
		// VIDEO_TEMPLATE, TM_TEMPLATE and ONU_IF_NAME are the only text attributes; the rest hold
		// integers.
		attrTypeHash.put(VIDEO_TEMPLATE, "ZString");
		attrTypeHash.put(TM_TEMPLATE, "ZString");
		attrTypeHash.put(ONU_IF_NAME, "ZString");
	}
	
	
	/**
	 * A plain reference kept outside attrList, so attribute creation, extraction and the copy
	 * constructor all leave it untouched.
	 */
	private CSPhysicalData phyPort;
	
	public CSDynOmciCpeEthSubscriberData(DynOmciCpeEthSubscriberHandle DynOmciCpeEthSubscriberHandle){
		super(DynOmciCpeEthSubscriberHandle, NUM_ATTRIBUTES);
	}

	public CSDynOmciCpeEthSubscriberData(){
		// Starts from a new default DynOmciCpeEthSubscriberHandle, for callers that have no handle
		// yet.
		super(new DynOmciCpeEthSubscriberHandle(), NUM_ATTRIBUTES);
	}

	public CSDynOmciCpeEthSubscriberData(CSDynOmciCpeEthSubscriberData asamTrunkPortData){
		// Only the base class copies anything; phyPort is not set on the copy.
		super(asamTrunkPortData);
	}
	
	protected void init(){
		super.init();
	}
	
	public ZInteger getAdminState() {
		// Returns null when attrList has no value under the key, which getCliName checks for on
		// the name and port number.
		return (ZInteger) attrList.get(ADMIN_STATE);
	}
	
	public void setAdminState(int adminState) {
		updateIntegerAttr(ADMIN_STATE, adminState);
	}
	
	public ZInteger getLoopback() {
		return (ZInteger) attrList.get(LOOPBACK);
	}
	
	/**
	 * The argument named adminState is stored under LOOPBACK, not ADMIN_STATE, and likewise under
	 * RATE in setRate below.
	 */
	public void setLoopback(int adminState) {
		updateIntegerAttr(LOOPBACK, adminState);
	}
	
	public ZInteger getRate() {
		return (ZInteger) attrList.get(RATE);
	}
	
	public void setRate(int adminState) {
		updateIntegerAttr(RATE, adminState);
	}
	
	public ZInteger getDuplex() {
		return (ZInteger) attrList.get(DUPLEX);
	}
	
	public void setDuplex(int duplex) {
		updateIntegerAttr(DUPLEX, duplex);
	}
	
	public ZInteger getMtu() {
		return (ZInteger) attrList.get(MTU);
	}
	
	public void setMtu(int mtu) {
		updateIntegerAttr(MTU, mtu);
	}
	
	public ZInteger getPortType() {
		return (ZInteger) attrList.get(PORT_TYPE);
	}
	
	public void setPortType(int portType) {
		updateIntegerAttr(PORT_TYPE, portType);
	}
	
	public ZInteger getPauseTime() {
		return (ZInteger) attrList.get(PAUSE_TIME);
	}
	
	public void setPauseTime(int pauseTime) {
		updateIntegerAttr(PAUSE_TIME, pauseTime);
	}
	
	public ZInteger getMode() {
		return (ZInteger) attrList.get(MODE);
	}
	
	public void setMode(int mode) {
		updateIntegerAttr(MODE, mode);
	}
	
	public ZInteger getPowerFeed() {
		return (ZInteger) attrList.get(POWER_FEED);
	}
	
	public void setPowerFeed(int powerFeed) {
		updateIntegerAttr(POWER_FEED, powerFeed);
	}
	
	public ZInteger getVideoProfileIndex() {
		return (ZInteger) attrList.get(VIDEO_PROFILE_INDEX);
	}
	
	public void setVideoProfileIndex(int videoProfIndex) {
		updateIntegerAttr(VIDEO_PROFILE_INDEX, videoProfIndex);
	}
	
	public ZInteger getTmProfileIndex() {
		return (ZInteger) attrList.get(TM_PROFILE_INDEX);
	}
	
	public void setTmProfileIndex(int tmProfIndex) {
		updateIntegerAttr(TM_PROFILE_INDEX, tmProfIndex);
	}
	
	public ZInteger getIfIndex() {
		return (ZInteger) attrList.get(IF_INDEX);
	}

	public void setIfIndex(int value) {
		updateIntegerAttr(IF_INDEX, value);
	}
	
	public ZInteger getPortNumber() {
		return (ZInteger) attrList.get(PORT_NUMBER);
	}

	public void setPortNumber(int value) {
		updateIntegerAttr(PORT_NUMBER, value);
	}
	
	public ZString getVideoTemplate() {
		return (ZString) attrList.get(VIDEO_TEMPLATE);
	}

	public void setVideoTemplate(String templateName) {
		updateStringAttr(VIDEO_TEMPLATE, templateName);
	}
	
	public ZString getTrafficMgmtTemplate() {
		return (ZString) attrList.get(TM_TEMPLATE);
	}

	public void setTrafficMgmtTemplate(String templateName) {
		updateStringAttr(TM_TEMPLATE, templateName);
	}

	public void createAllAttributes() {
		// Creates base attributes first, then one per attrTypeHash entry, so every key from the
		// static block exists afterwards.
		if (attrTypeHash == null) {
			init();
		}
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean doRemove) {
		if (attrTypeHash == null) {
			init();
		}
		
		// The caller's doRemove reaches only the base class; this class's keys are always
		// extracted with false.
		super.extractFromAttrList(valueHash, doRemove);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public Object clone() {
		// The copy carries what the base copy constructor copies, but not phyPort.
		return new CSDynOmciCpeEthSubscriberData(this);
	}

	protected CSBLOper createBL() {
		// Returns a new CSDynOmciCpeEthSubscriberBL on each call.
		return new CSDynOmciCpeEthSubscriberBL();
	}
	
	public CSPhysicalData getPhysical() {
		// Returns the last port given to setPhyPort, or null if none was set on this instance.
		return phyPort;
	}

	public void setPhyPort(CSPhysicalData port) {
		this.phyPort = port;
	}
	
	public ZString getOnuIfName() {
		return (ZString) attrList.get(ONU_IF_NAME);
	}

	public void setOnuIfName(String ifName) {
		updateStringAttr(ONU_IF_NAME, ifName);
	}
	
	/**
	 * Builds the name from two attributes. For example, ONU interface name "o1" and port number 3
	 * give "o1/gpononu/3".
	 */
	public String getCliName(){
		// If either value is missing, the method returns an empty string, never a partial name.
		if(getOnuIfName() == null || getPortNumber() == null){
			return "";
		}
		
		StringBuffer cliNameBuff = new StringBuffer();
		cliNameBuff.append(getOnuIfName().getCurrentValue());
		cliNameBuff.append("/gpononu/");
		cliNameBuff.append(getPortNumber().getCurrentValue());
		
		return cliNameBuff.toString();
	}
}
