/*
 * Defines the typed attribute set shared by DS1 physical-line data objects, and the check that
 * decides whether the line can act as primary clock source. A static table maps each attribute key
 * to its value type (ZInteger, ZString or ZBitSet). createAllAttributes and extractFromAttrList
 * run the superclass step first and then apply this table, so inherited attributes are handled
 * before the DS1 ones. Getters read attrList by key and cast the result, and setters hand a raw
 * value to the inherited update helpers. Subclasses add their own attribute count through the
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS1PhysicalHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS1PhysicalBL;

import java.util.Hashtable;

public abstract class CSDS1PhysicalData extends CSPhysicalData{

	static final long	serialVersionUID		= 5061463499726913235L;

	// Constants
	private static final transient int  NUM_ATTRIBUTES = 21;	// attribute count added to the subclass count for the base class
	
	// Attribute names
	public static final transient String TRANSCLOCKSOURCE_ATTR	= "transmitClockSource";
	public static final transient String LINETYPE_ATTR = "lineType";
	public static final transient String LINECODING_ATTR = "lineCoding";
	public static final transient String SENDCODE_ATTR = "sendCode";
	public static final transient String CIRCUITIDENTIFIER_ATTR = "circuitIdentifier";
	public static final transient String LOOPBACKCONFIG_ATTR = "loopbackConfig";
	public static final transient String SIGNALMODE_ATTR = "signalMode";
	public static final transient String FDL_ATTR = "fdl";
	public static final transient String LINELENGTH_ATTR = "lineLength";
	public static final transient String LINESTATUSCHANGETRAPENABLE_ATTR = "lineStatusChangeTrapEnable";
    public static final transient String CHANNELNUMBER_ATTR = "channelNumber";
	public static final transient String CHANNELIZATION_ATTR =  "channelization";
	public static final transient String MODE_ATTR = "mode";
	public static final transient String CSULINELENGTH_ATTR = "csuLineLength";
	public static final transient String CLOCKSOURCEELIGIBILITY_ATTR = "clockSourceEligibility";
	public static final transient String ISLINEUSED_ATTR = "isLineUsed";
	public static final transient String CELLSCRAMBLE_ATTR = "cellScramble";
	public static final transient String COSETPOLYNOMIAL_ATTR = "cosetPolynomial";
	public static final transient String TIMESLOT_ASSIGNMENT_ATTR	= "timeslotAssignment";
    public static final transient String GROUP_INDEX_ATTR	= "groupIndex";
	public static final transient String PROT_EMUL_ATTR	= "protocolEmulation";
	public static final transient String CLOCK_ADAPTIVE_QUALITY	= "clockAdaptiveQuality";
	
	// Attribute Type hashtable
	private static Hashtable attrTypeHash = null;
	static {
		// The capacity comes from NUM_ATTRIBUTES and the load factor is 1.0, so the table only
		// grows once the number of entries passes that capacity.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(LINETYPE_ATTR, "ZInteger");
		attrTypeHash.put(LINECODING_ATTR, "ZInteger");
		attrTypeHash.put(SENDCODE_ATTR, "ZInteger");
		attrTypeHash.put(CIRCUITIDENTIFIER_ATTR, "ZString");
		attrTypeHash.put(LOOPBACKCONFIG_ATTR, "ZInteger");
		attrTypeHash.put(SIGNALMODE_ATTR, "ZInteger");
		attrTypeHash.put(FDL_ATTR, "ZInteger");
		attrTypeHash.put(LINELENGTH_ATTR, "ZInteger");
		attrTypeHash.put(LINESTATUSCHANGETRAPENABLE_ATTR, "ZInteger");
		attrTypeHash.put(CHANNELNUMBER_ATTR, "ZInteger");
		attrTypeHash.put(CHANNELIZATION_ATTR, "ZInteger");
		attrTypeHash.put(MODE_ATTR, "ZInteger");
		attrTypeHash.put(CSULINELENGTH_ATTR, "ZInteger");
		attrTypeHash.put(CLOCKSOURCEELIGIBILITY_ATTR, "ZInteger");
		attrTypeHash.put(ISLINEUSED_ATTR, "ZInteger");
		attrTypeHash.put(TRANSCLOCKSOURCE_ATTR, "ZInteger");
		attrTypeHash.put(CELLSCRAMBLE_ATTR, "ZInteger");
		attrTypeHash.put(COSETPOLYNOMIAL_ATTR, "ZInteger");
		// The only bit-set attribute; every other entry here is an integer except the circuit
		// identifier string.
		attrTypeHash.put(TIMESLOT_ASSIGNMENT_ATTR, "ZBitSet");
		attrTypeHash.put(GROUP_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(PROT_EMUL_ATTR, "ZInteger");
		attrTypeHash.put(CLOCK_ADAPTIVE_QUALITY, "ZInteger");
	} // END STATIC

	/**
	 * The size passed up is this class's count plus the subclass's, for example 21 + 5 = 26 for a
	 * subclass that declares five attributes of its own.
	 */
	public CSDS1PhysicalData(DS1PhysicalHandle handle, int subclassAttrCount) {
		super(handle, NUM_ATTRIBUTES + subclassAttrCount);
	}
	
	/**
	 * Hands the whole source object to the superclass copy constructor; no DS1 field is set here.
	 */
	public CSDS1PhysicalData(CSDS1PhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}
	
	/**
	 * Order matters: the superclass creates its attributes first, then stdCreateAllAttributes adds
	 * one attribute per entry in this class's type table.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// The caller's clearAttrList flag reaches only the superclass call; this class's own pass
		// below always gets false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	

	/**
	 * Every getter casts whatever attrList holds under its key, so a value stored there with
	 * another type raises ClassCastException, and an absent key yields no object at all.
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

	public ZString getCircuitIdentifier() {
		return (ZString) attrList.get(CIRCUITIDENTIFIER_ATTR);
	}
	
	public void setCircuitIdentifier(String cid) 
	{
		// String attributes go through updateStringAttr; the integer setters in this class use
		// updateIntegerAttr.
		updateStringAttr(CIRCUITIDENTIFIER_ATTR, cid);
	}

	public ZInteger getLoopBackConfig() {
		return (ZInteger) attrList.get(LOOPBACKCONFIG_ATTR);
	}
	
	public void setLoopBackCfg(int cfg) 
	{
		updateIntegerAttr(LOOPBACKCONFIG_ATTR, cfg);
	}

	public ZInteger getSignalMode() {
		return (ZInteger) attrList.get(SIGNALMODE_ATTR);
	}
	
	public void setSignalMode(int mode) 
	{
		updateIntegerAttr(SIGNALMODE_ATTR, mode);
	}

	public ZInteger getFdl() {
		return (ZInteger) attrList.get(FDL_ATTR);
	}
	
	public void setFdl(int fdl) 
	{
		updateIntegerAttr(FDL_ATTR, fdl);
	}

	public ZInteger getLineLength() {
		return (ZInteger) attrList.get(LINELENGTH_ATTR);
	}
	
	public void setLineLength(int len) 
	{
		updateIntegerAttr(LINELENGTH_ATTR, len);
	}

	public ZInteger getLineStatusChangeTrapEnable() {
		return (ZInteger) attrList.get(LINESTATUSCHANGETRAPENABLE_ATTR);
	}
	
	/**
	 * The setter name differs from the getter, but both use the line status change trap key.
	 */
	public void setLineTrapEnable(int trap) 
	{
		updateIntegerAttr(LINESTATUSCHANGETRAPENABLE_ATTR, trap);
	}
	
	public ZInteger getChannelization() {
		return (ZInteger) attrList.get(CHANNELIZATION_ATTR);
	}

	public void setChannelization(int cz) 
	{
		updateIntegerAttr(CHANNELIZATION_ATTR, cz);
	}

	public ZInteger getChannelNumber() {
		return (ZInteger) attrList.get(CHANNELNUMBER_ATTR);
	}
	
	public ZInteger getMode() {
		return (ZInteger) attrList.get(MODE_ATTR);
	}

	public void setMode(int mode) 
	{
		updateIntegerAttr(MODE_ATTR, mode);
	}

	public ZInteger getCsuLineLength() {
		return (ZInteger) attrList.get(CSULINELENGTH_ATTR);
	}

	public void setCsuLineLength(int length) 
	{
		updateIntegerAttr(CSULINELENGTH_ATTR, length);
	}

	public ZInteger getClockSourceEligibility() {
		return (ZInteger) attrList.get(CLOCKSOURCEELIGIBILITY_ATTR);
	}

	public void setClockSourceEligibility(int elig) 
	{
		updateIntegerAttr(CLOCKSOURCEELIGIBILITY_ATTR, elig);
	}
	public ZInteger getIsLineUsed()
	{
	    return (ZInteger) attrList.get(ISLINEUSED_ATTR);
	}

	public void setIsLineUsed (int isLineUsed)
	{
	    updateIntegerAttr (ISLINEUSED_ATTR, isLineUsed);
	}
	
	public ZInteger getCellScramble()
	{
	    return (ZInteger) attrList.get(CELLSCRAMBLE_ATTR);
	}
	
	public void setCellScramble (int cellScramble)
	{
	    updateIntegerAttr (CELLSCRAMBLE_ATTR, cellScramble);
	}
	
	public ZInteger getCosetPolynomial()
	{
	    return (ZInteger) attrList.get(COSETPOLYNOMIAL_ATTR);
	}
	
	public void setCosetPolynomial (int cosetPolynomial)
	{
	    updateIntegerAttr (COSETPOLYNOMIAL_ATTR, cosetPolynomial);
	}
	
	public ZInteger getTransClockSource()
	{
	    return (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
	}
	
	/**
	 * Each call builds a new CSDS1PhysicalBL as the business-logic operator for this data type.
	 */
	protected CSBLOper createBL()
	{
	    return new CSDS1PhysicalBL();
	}
	
	/**
	 * 
	 * @return true if both attributes are present, the clock source value is 1 or 2
	 *         and ifAdminStatus is not 2
	 */
	public boolean validPrimaryClockSource() 
	{
		ZInteger clockSource = (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
		// ifAdminStatus is read by literal key; it is not in this class's type table, so it must
		// be created by another level of the hierarchy.
		ZInteger adminStatus = (ZInteger)attrList.get("ifAdminStatus");
		// The flag starts true and each failed test below sets it false; the tests are tried in
		// order and the first that matches decides.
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
		
		// Example: clock source 2 with admin status 1 gives true; admin status 2 gives false
		// whatever the clock source; clock source 3 with admin status 1 gives false; either
		// attribute absent gives false.
		return tag;
	}
	
	/**
	 * Reads the same key as getTransClockSource, so both return the same object.
	 */
	public ZInteger getClockSource()
	{
		return (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
	}
	    
    public ZBitSet getTimeslotAssignment() {
        return (ZBitSet) attrList.get(TIMESLOT_ASSIGNMENT_ATTR);
    }
    
    /**
     * The bit set is supplied as a String, which updateBitSetAttr turns into the stored value.
     */
    public void setTimeslotAssignment(String timeslotAssignment) {
        updateBitSetAttr(TIMESLOT_ASSIGNMENT_ATTR, timeslotAssignment);
    }
    
    public ZInteger getGroupIndex()
    {
        return (ZInteger) attrList.get(GROUP_INDEX_ATTR);
    }

    public void setGroupIndex(int idx)
    {
        updateIntegerAttr(GROUP_INDEX_ATTR, idx);
    }
    public ZInteger getProtocolEmulation()
    {
        return (ZInteger) attrList.get(PROT_EMUL_ATTR);
    }

    public void setProtocolEmulation(int protocol)
    {
        updateIntegerAttr(PROT_EMUL_ATTR, protocol);
    }

}
