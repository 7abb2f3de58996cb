/*
 * Holds the attributes of a DS3 physical line as named, typed entries in the inherited attrList,
 * with typed getters and setters for them. A static table maps each of the 16 attribute names to a
 * type name. createAllAttributes and extractFromAttrList first let the superclass handle its own
 * attributes, then hand that table to inherited helpers, so each level of the hierarchy adds its
 * entries in turn. validPrimaryClockSource combines the clock source with the inherited
 * ifAdminStatus attribute, and createBL pairs the data with its business-logic object. The class
 * is abstract, so it is only built through a subclass that supplies its own extra attribute count.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS3UnchannelizedPhysicalBL;

import java.util.Hashtable;

public abstract class CSDS3UnchannelizedPhysicalData extends CSPhysicalData {

	/**
	 * Fixed so that serialized instances keep matching this class; changing it makes earlier
	 * serialized forms fail to deserialize.
	 */
	static final long serialVersionUID = 6965577456449741795L;
	/**
	 * Equals the number of entries put into attrTypeHash below, so keep the two in step when
	 * adding an attribute, because the constructor adds this count to the one passed up.
	 */
	public static final transient int NUM_ATTRIBUTES = 16;
	public static final transient String LINETYPE_ATTR = "lineType";
	public static final transient String LINECODING_ATTR = "lineCoding";
	public static final transient String SENDCODE_ATTR = "sendCode";
	public static final transient String CIRCUITID_ATTR = "circuitId";
	public static final transient String LOOPBACKCFG_ATTR = "loopbackCfg";
	public static final transient String TRANSCLOCKSOURCE_ATTR = "transClockSource";
	public static final transient String REMOTELOOP_ATTR = "remoteLoop";
	public static final transient String LINELENGTH_ATTR = "lineLength";
	public static final transient String LINETRAPENABLE_ATTR = "lineTrapEnable";
	public static final transient String CHANNELIZATION_ATTR = "channelization";
	public static final transient String FARENDLINEINDEX_ATTR = "farEndLineIndex";
	public static final transient String FARENDEQUIPCODE_ATTR = "farEndEquipCode";
	public static final transient String FARENDFACILITYIDCODE_ATTR = "farEndFacilityIdCode";
	public static final transient String FARENDFRAMEIDCODE_ATTR = "farEndFrameIdCode";
	public static final transient String FARENDLOCATIONIDCODE_ATTR = "farEndLocationIdCode";
	public static final transient String FARENDUNITCODE_ATTR = "farEndUnitCode";
	/**
	 * Shared by all instances; maps each attribute name to the type name, "ZInteger" or "ZString",
	 * that the std helpers receive.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		// Initial capacity equals the entry count and the load factor is 1, which sizes the table
		// for exactly these 16 names.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(LINETYPE_ATTR, "ZInteger");
		attrTypeHash.put(LINECODING_ATTR, "ZInteger");
		attrTypeHash.put(SENDCODE_ATTR, "ZInteger");
		attrTypeHash.put(CIRCUITID_ATTR, "ZString");
		attrTypeHash.put(LOOPBACKCFG_ATTR, "ZInteger");
		attrTypeHash.put(TRANSCLOCKSOURCE_ATTR, "ZInteger");
		attrTypeHash.put(REMOTELOOP_ATTR, "ZInteger");
		attrTypeHash.put(LINELENGTH_ATTR, "ZInteger");
		attrTypeHash.put(LINETRAPENABLE_ATTR, "ZInteger");
		attrTypeHash.put(CHANNELIZATION_ATTR, "ZInteger");
		attrTypeHash.put(FARENDLINEINDEX_ATTR, "ZInteger");
		attrTypeHash.put(FARENDEQUIPCODE_ATTR, "ZString");
		attrTypeHash.put(FARENDFACILITYIDCODE_ATTR, "ZString");
		attrTypeHash.put(FARENDFRAMEIDCODE_ATTR, "ZString");
		attrTypeHash.put(FARENDLOCATIONIDCODE_ATTR, "ZString");
		attrTypeHash.put(FARENDUNITCODE_ATTR, "ZString");
	}

	/**
	 * Adds this class's 16 attributes to the count a subclass passes, so a subclass with 3 of its
	 * own hands 19 up to CSPhysicalData.
	 */
	public CSDS3UnchannelizedPhysicalData(DS3UnchannelizedPhysicalHandle handle, int attrNum) {
		super(handle, NUM_ATTRIBUTES + attrNum);
	}

	public CSDS3UnchannelizedPhysicalData(CSDS3UnchannelizedPhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Superclass attributes are created first, then this class's from attrTypeHash. The null check
	 * only matters if the table was never filled, because the static block sets it when the class
	 * loads.
	 */
	public void createAllAttributes() {
		if(attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Only the superclass call receives the caller's clearAttrList flag. This level passes false,
	 * so it never asks for the list to be cleared again after the inherited values are in place.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getLineType() {
		return (ZInteger) attrList.get(LINETYPE_ATTR);
	}

	/**
	 * Each setter writes through updateIntegerAttr or updateStringAttr under the same key its
	 * getter reads, so renaming a constant changes both sides at once.
	 */
	public void setLineType(int type) {
		updateIntegerAttr(LINETYPE_ATTR, type);
	}

	public ZInteger getLineCoding() {
		return (ZInteger) attrList.get(LINECODING_ATTR);
	}

	public void setLineCoding(int coding) {
		updateIntegerAttr(LINECODING_ATTR, coding);
	}

	public ZInteger getSendCode() {
		return (ZInteger) attrList.get(SENDCODE_ATTR);
	}

	public void setSendCode(int code) {
		updateIntegerAttr(SENDCODE_ATTR, code);
	}

	public ZString getCircuitId() {
		return (ZString) attrList.get(CIRCUITID_ATTR);
	}

	public void setCircuitId(String cid) {
		updateStringAttr(CIRCUITID_ATTR, cid);
	}

	public ZInteger getLoopBackCfg() {
		return (ZInteger) attrList.get(LOOPBACKCFG_ATTR);
	}

	public void setLoopBackCfg(int cfg) {
		updateIntegerAttr(LOOPBACKCFG_ATTR, cfg);
	}

	public ZInteger getLineLength() {
		return (ZInteger) attrList.get(LINELENGTH_ATTR);
	}

	public void setLineLength(int len) {
		updateIntegerAttr(LINELENGTH_ATTR, len);
	}

	public ZInteger getLineTrapEnable() {
		return (ZInteger) attrList.get(LINETRAPENABLE_ATTR);
	}

	public void setLineTrapEnable(int trap) {
		updateIntegerAttr(LINETRAPENABLE_ATTR, trap);
	}

	public ZInteger getChannelization() {
		return (ZInteger) attrList.get(CHANNELIZATION_ATTR);
	}

	public void setChannelization(int cz) {
		updateIntegerAttr(CHANNELIZATION_ATTR, cz);
	}

	public ZInteger getRemoteLoop() {
		return (ZInteger) attrList.get(REMOTELOOP_ATTR);
	}

	public void setRemoteLoop(int loop) {
		updateIntegerAttr(REMOTELOOP_ATTR, loop);
	}

	/**
	 * This method checks valid transClockSource owner. It is valid only if admin status is not down (2)
	 * and the clock source is 1 or 2.
	 * @return primary is valid or not.
	 */
	public boolean validPrimaryClockSource() {
		// ifAdminStatus is read by literal name rather than from this class's table, so it has to
		// come from an inherited level; when either attribute is absent the method returns false.
		ZInteger clockSource = (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
		ZInteger adminStatus = (ZInteger) attrList.get("ifAdminStatus");
		boolean tag = true;

		if(clockSource == null || adminStatus == null) {
			return false;
		}

		// Admin status is checked first, so a value of 2 returns false whatever the clock source.
		// Status 1 with source 2 gives true, status 2 with source 1 gives false, and status 1 with
		// source 3 gives false.
		if(adminStatus.getCurrentValue() == 2) {
			return false;
		}
		else if(clockSource.getCurrentValue() == 1
				|| clockSource.getCurrentValue() == 2) {
			return tag;
		}
		else {
			return false;
		}
	}

	/**
	 * Reads the same transClockSource attribute as getTransClockSource, so both return the same
	 * object.
	 */
	public ZInteger getClockSource() {
		return (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
	}

	public ZInteger getTransClockSource() {
		return (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
	}

	public void setTransClockSource(int tcs) {
		updateIntegerAttr(TRANSCLOCKSOURCE_ATTR, tcs);
	}

	public ZInteger getFarEndLineIndex() {
		return (ZInteger) attrList.get(FARENDLINEINDEX_ATTR);
	}

	public void setFarEndLineIndex(int index) {
		updateIntegerAttr(FARENDLINEINDEX_ATTR, index);
	}

	public ZString getFarEndEquipCode() {
		return (ZString) attrList.get(FARENDEQUIPCODE_ATTR);
	}

	public void setFarEndEquipCode(String eid) {
		updateStringAttr(FARENDEQUIPCODE_ATTR, eid);
	}

	public ZString getFarEndFacilityIdCode() {
		return (ZString) attrList.get(FARENDFACILITYIDCODE_ATTR);
	}

	public void setFarEndFacilityIdCode(String fid) {
		updateStringAttr(FARENDFACILITYIDCODE_ATTR, fid);
	}

	public ZString getFarEndFrameIdCode() {
		return (ZString) attrList.get(FARENDFRAMEIDCODE_ATTR);
	}

	public void setFarEndFrameIdCode(String fid) {
		updateStringAttr(FARENDFRAMEIDCODE_ATTR, fid);
	}

	public ZString getFarEndLocationIdCode() {
		return (ZString) attrList.get(FARENDLOCATIONIDCODE_ATTR);
	}

	public void setFarEndLocationIdCode(String lid) {
		updateStringAttr(FARENDLOCATIONIDCODE_ATTR, lid);
	}

	public ZString getFarEndUnitCode() {
		return (ZString) attrList.get(FARENDUNITCODE_ATTR);
	}

	public void setFarEndUnitCode(String uid) {
		updateStringAttr(FARENDUNITCODE_ATTR, uid);
	}

	/**
	 * Each call builds a new CSDS3UnchannelizedPhysicalBL, the business-logic object paired with
	 * this data type.
	 */
	protected CSBLOper createBL() {
		return new CSDS3UnchannelizedPhysicalBL();
	}
}
