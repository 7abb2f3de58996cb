/*
 * Defines the typed attribute set for DS3 physical-line data, covering the near-end line settings
 * and the far-end line identification codes. A static table maps each key to ZInteger or ZString,
 * and NUM_ATTRIBUTES equals its sixteen entries. createAllAttributes and extractFromAttrList run
 * the superclass step first and then apply this table, so inherited attributes are handled before
 * the DS3 ones. Getters cast the attrList entry for their key, setters pass raw values to the
 * inherited update helpers, and validPrimaryClockSource applies the same clock-source rule as the
 * DS1 class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS3PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class CSDS3PhysicalData extends CSPhysicalData{

	static final long	serialVersionUID		= 8010665583356941003L;

	// Constants
	private static final transient int  NUM_ATTRIBUTES = 16;	// number of attributes defined in this class
	
	// Attribute names
	public static final transient String LINETYPE_ATTR = "lineType";
	public static final transient String LINECODING_ATTR = "lineCoding";
	public static final transient String SENDCODE_ATTR = "sendCode";
	public static final transient String CIRCUITID_ATTR = "circuitId";
	public static final transient String LOOPBACKCFG_ATTR = "loopbackCfg";
	/**
	 * The key text differs from the DS1 class's "transmitClockSource".
	 */
	public static final transient String TRANSCLOCKSOURCE_ATTR = "transClockSource";
	public static final transient String REMOTELOOP_ATTR = "remoteLoop";
	public static final transient String LINELENGTH_ATTR = "lineLength";
	public static final transient String LINETRAPENABLE_ATTR = "lineTrapEnable";
	public static final transient String CHANNELIZATION_ATTR = "channelization";
	
	// Far End DS3 Line Stuff
	public static final transient String FARENDLINEINDEX_ATTR = "farEndLineIndex";
	/**
	 * Among the far-end attributes only the line index is an integer; the five codes are strings.
	 */
	public static final transient String FARENDEQUIPCODE_ATTR = "farEndEquipCode";
	public static final transient String FARENDFACILITYIDCODE_ATTR = "farEndFacilityIdCode";
	public static final transient String FARENDFRAMEIDCODE_ATTR = "farEndFrameIdCode";
	public static final transient String FARENDLOCATIONIDCODE_ATTR = "farEndLocationIdCode";
	public static final transient String FARENDUNITCODE_ATTR = "farEndUnitCode";
	
	// Attribute Type hashtable
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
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
	} // END STATIC

	/**
	 * Used by subclasses with attributes of their own; for example, three extra attributes give 16
	 * + 3 = 19 passed to the superclass.
	 */
	public CSDS3PhysicalData(DS3PhysicalHandle handle, int subclassAttrCount) {
		super(handle, NUM_ATTRIBUTES + subclassAttrCount);
	}
	
	/**
	 * Sizes the object for this class's attributes alone, with no subclass additions.
	 */
	public CSDS3PhysicalData(DS3PhysicalHandle handle) 
	{
	    super(handle, NUM_ATTRIBUTES);
	}
	
	public CSDS3PhysicalData(CSDS3PhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		// The superclass creates its attributes first, then stdCreateAllAttributes adds one per
		// entry in this class's type table.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// Only the superclass call receives the caller's clearAttrList flag; this class's own pass
		// always uses false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	

	/**
	 * Getters return the attrList entry cast to its declared type, so a stored value of another
	 * type raises ClassCastException.
	 */
	public ZInteger getLineType() {
		return (ZInteger) attrList.get(LINETYPE_ATTR);
	}
	
	public void setLineType(int type) 
	{
		updateIntegerAttr(LINETYPE_ATTR, type);
	}

	public ZInteger getLineCoding() {
		return (ZInteger) attrList.get(LINECODING_ATTR);
	}
	
	public void setLineCoding(int coding) 
	{
		updateIntegerAttr(LINECODING_ATTR, coding);
	}

	public ZInteger getSendCode() {
		return (ZInteger) attrList.get(SENDCODE_ATTR);
	}
	
	public void setSendCode(int code) 
	{
		updateIntegerAttr(SENDCODE_ATTR, code);
	}

	public ZString getCircuitId() {
		return (ZString) attrList.get(CIRCUITID_ATTR);
	}
	
	public void setCircuitId(String cid) 
	{
		updateStringAttr(CIRCUITID_ATTR, cid);
	}

	public ZInteger getLoopBackCfg() {
		return (ZInteger) attrList.get(LOOPBACKCFG_ATTR);
	}
	
	public void setLoopBackCfg(int cfg) 
	{
		updateIntegerAttr(LOOPBACKCFG_ATTR, cfg);
	}

	public ZInteger getLineLength() {
		return (ZInteger) attrList.get(LINELENGTH_ATTR);
	}
	
	public void setLineLength(int len) 
	{
		updateIntegerAttr(LINELENGTH_ATTR, len);
	}

	public ZInteger getLineTrapEnable() {
		return (ZInteger) attrList.get(LINETRAPENABLE_ATTR);
	}
	
	public void setLineTrapEnable(int trap) 
	{
		updateIntegerAttr(LINETRAPENABLE_ATTR, trap);
	}
	
	public ZInteger getChannelization() {
		return (ZInteger) attrList.get(CHANNELIZATION_ATTR);
	}

	public void setChannelization(int cz) 
	{
		updateIntegerAttr(CHANNELIZATION_ATTR, cz);
	}

	public ZInteger getRemoteLoop() {
		return (ZInteger) attrList.get(REMOTELOOP_ATTR);
	}

	public void setRemoteLoop(int loop) 
	{
		updateIntegerAttr(REMOTELOOP_ATTR, loop);
	}
	
	/**
	 * 
	 * @return true if both attributes are present, the clock source value is 1 or 2
	 *         and ifAdminStatus is not 2
	 */
	public boolean validPrimaryClockSource()
	{
		ZInteger clockSource = (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
		// ifAdminStatus comes from attrList by literal key and is not part of this class's table.
		ZInteger adminStatus = (ZInteger)attrList.get("ifAdminStatus");
		// Starts true; the first failing test below sets it false and the rest are skipped.
		boolean  tag = true;
		
		if (clockSource == null || adminStatus == null)
		{
			tag = false;
		}
		else if(adminStatus.getCurrentValue() == 2)
		{
			tag = false;
		}
		else if(clockSource.getCurrentValue() != 1 && clockSource.getCurrentValue() != 2)
		{
			tag = false;
		}
		
		// Example: clock source 1 with admin status 1 gives true, admin status 2 gives false,
		// clock source 0 gives false, and a missing attribute gives false.
		return tag;
	}
	
	/**
	 * Same key as getTransClockSource, so both return the same object.
	 */
	public ZInteger getClockSource()
	{
		return (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
	}
	
	public ZInteger getTransClockSource() {
		return (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
	}
	
	public void setTransClockSource(int tcs) 
	{
		updateIntegerAttr(TRANSCLOCKSOURCE_ATTR, tcs);
	}
	
	// *********************************************
	// Far End DS3 Getters/Setters    
	public ZInteger getFarEndLineIndex() {
		// Far-end values use the same getter and setter pattern as the near-end ones, with strings
		// going through updateStringAttr.
		return (ZInteger) attrList.get(FARENDLINEINDEX_ATTR);
	}

	public void setFarEndLineIndex(int index) 
	{
		updateIntegerAttr(FARENDLINEINDEX_ATTR, index);
	}
	
	public ZString getFarEndEquipCode() {
		return (ZString) attrList.get(FARENDEQUIPCODE_ATTR);
	}
	
	public void setFarEndEquipCode(String eid) 
	{
		updateStringAttr(FARENDEQUIPCODE_ATTR, eid);
	}
		
	public ZString getFarEndFacilityIdCode() {
		return (ZString) attrList.get(FARENDFACILITYIDCODE_ATTR);
	}
	
	public void setFarEndFacilityIdCode(String fid) 
	{
		updateStringAttr(FARENDFACILITYIDCODE_ATTR, fid);
	}

	public ZString getFarEndFrameIdCode() {
		return (ZString) attrList.get(FARENDFRAMEIDCODE_ATTR);
	}
	
	public void setFarEndFrameIdCode(String fid) 
	{
		updateStringAttr(FARENDFRAMEIDCODE_ATTR, fid);
	}
	
	public ZString getFarEndLocationIdCode() {
		return (ZString) attrList.get(FARENDLOCATIONIDCODE_ATTR);
	}
	
	public void setFarEndLocationIdCode(String lid) 
	{
		updateStringAttr(FARENDLOCATIONIDCODE_ATTR, lid);
	}
		
	public ZString getFarEndUnitCode() {
		return (ZString) attrList.get(FARENDUNITCODE_ATTR);
	}
	
	public void setFarEndUnitCode(String uid) 
	{
		updateStringAttr(FARENDUNITCODE_ATTR, uid);
	}
}
