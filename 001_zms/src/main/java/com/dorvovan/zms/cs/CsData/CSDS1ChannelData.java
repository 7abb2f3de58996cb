package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS1ChannelHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS1ChannelBL;

import java.util.Hashtable;

/**
 * abstract base class for all DS1Channel Data Classes
 *
 */
public abstract class CSDS1ChannelData extends CSLogicalData {
	
	// explicit serializable version
	static final long serialVersionUID = 6738938225760723584L;
	
    private static final transient int NUM_ATTRIBUTES = 16;
	
    // The supported attributes and corresponding data types are summarized below
    public static final transient String TRANSCLOCKSOURCE_ATTR = "transmitClockSource"; // ZInteger
    public static final transient String LINETYPE_ATTR = "lineType"; // ZInteger
    public static final transient String LINECODING_ATTR = "lineCoding"; // ZInteger
    public static final transient String SENDCODE_ATTR = "sendCode"; // ZInteger
    public static final transient String CIRCUITIDENTIFIER_ATTR = "circuitIdentifier"; // ZString
    public static final transient String LOOPBACKCONFIG_ATTR = "loopbackConfig"; // ZInteger
    public static final transient String SIGNALMODE_ATTR = "signalMode"; // ZInteger
    public static final transient String FDL_ATTR = "fdl"; // ZInteger
    public static final transient String LINELENGTH_ATTR = "lineLength"; // ZInteger
    public static final transient String LINESTATUSCHANGETRAPENABLE_ATTR = "lineStatusChangeTrapEnable"; // ZInteger
    public static final transient String CHANNELNUMBER_ATTR = "channelNumber"; // ZInteger
    public static final transient String CHANNELIZATION_ATTR = "channelization"; // ZInteger
    public static final transient String MODE_ATTR = "mode"; // ZInteger
    public static final transient String CSULINELENGTH_ATTR = "csuLineLength"; // ZInteger
    public static final transient String CLOCKSOURCEELIGIBILITY_ATTR = "clockSourceEligibility"; // ZInteger
    public static final transient String ISLINEUSED_ATTR = "isLineUsed"; // ZInteger
    
    // hashtable to hold attr name/data type information
    private static Hashtable attrTypeHash = null;
    
    // initialize the static hash table with attribute name/type pairs
    static {
        // NUM_ATTRIBUTES sets the capacity. With load factor 1.0 the 16 entries fit before any
        // rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        // This attribute is registered only through a literal key. No constant or accessor refers
        // to it, so it is reached only by that string.
        attrTypeHash.put("lineGroupId", "ZInteger");
        attrTypeHash.put(LINETYPE_ATTR, "ZInteger");
        attrTypeHash.put(LINECODING_ATTR, "ZInteger");
        attrTypeHash.put(SENDCODE_ATTR, "ZInteger");
        attrTypeHash.put(CIRCUITIDENTIFIER_ATTR, "ZString");                     // ZString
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
        // The transmit clock source is registered last. Its constant also feeds
        // getTransClockSource, getClockSource and validPrimaryClockSource.
        attrTypeHash.put(TRANSCLOCKSOURCE_ATTR, "ZInteger");
        
    }
    
    /**
     * Constructor requires a Handle passed in
     * @param handle the handle for this entity
     * @param subclassAttrCount the number of attributes in the subclass
     */
    public CSDS1ChannelData(DS1ChannelHandle handle, int subclassAttrCount) {
        // Adds this level's 16 attributes to the subclass count before passing it up. A subclass
        // with 4 attributes passes 20.
        super(handle, NUM_ATTRIBUTES + subclassAttrCount);
    }
	
    /**
     * the copy constructor
     * @param data object to copy
     */
    public CSDS1ChannelData(CSDS1ChannelData data) {
        // Only the superclass copy runs; this class declares no instance fields of its own.
        super(data);
    }
	
    /**
     * blank method represeting the init() method needed to initialize the
     * hash table
     */
    protected void init() {
        super.init();
    }
    
    /**
     * create all Attributes required by this object.
     * This methos is typically used when the list of attributes needs to be
     * initialized.
     */
    public void createAllAttributes() {
        // make sure that the static attrTypeHash has been initialized
        if (attrTypeHash == null) {
            init(); // if not then do it now
        }
        // Inherited attributes are created first, followed by the channel attributes in this
        // table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    
    /**
     * extract caller's attribute values and save for later retrieval.
     *
     * @param valueHash mapping of attribute names to their values
     * @param clearAttrList passed on to the superclass
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        // make sure that the static attrTypeHash has been initialized
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // The third argument is always false here. Only the superclass call receives
        // clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * gets LineType object
     *
     * @return object  with line type value
     */
    public ZInteger getLineType() {
        // Like every getter here, this returns null if the attribute was never created or
        // extracted.
        return (ZInteger)attrList.get(LINETYPE_ATTR);
    }
    
    /**
     * sets Line type
     *
     * @param type
     */
    public void setLineType(int type) {
        updateIntegerAttr(LINETYPE_ATTR, type);
    }
    
    /**
     * gets LineCoding object
     *
     * @return LineCoding attribute
     */
    public ZInteger getLineCoding() {
        return (ZInteger)attrList.get(LINECODING_ATTR);
    }
    /**
     * sets Line coding
     *
     * @param coding
     */
    public void setLineCoding(int coding) {
        updateIntegerAttr(LINECODING_ATTR, coding);
    }
    
    /**
     * gets SendCode object
     *
     * @return SendCode attribute
     */
    public ZInteger getSendCode() {
        return (ZInteger)attrList.get(SENDCODE_ATTR);
    }
    /**
     * sets Send code
     *
     * @param code
     */
    public void setSendCode(int code) {
        updateIntegerAttr(SENDCODE_ATTR, code);
    }
    
    /**
     * gets circuit Identifier  object
     *
     * @return circuit Identifier  attribute
     */
    public ZString getCircuitIdentifier() {
        return (ZString)attrList.get(CIRCUITIDENTIFIER_ATTR);
    }
    
    /**
     * sets circuit Identifier
     *
     * @param cid
     */
    public void setCircuitIdentifier(String cid) {
        updateStringAttr(CIRCUITIDENTIFIER_ATTR, cid);
    }
    
    /**
     * gets LoopBackConfig object
     *
     * @return LoopBackConfig value
     */
    public ZInteger getLoopBackConfig() {
        return (ZInteger)attrList.get(LOOPBACKCONFIG_ATTR);
    }
    
    /**
     * sets Loop back config value
     *
     * @param cfg
     */
    public void setLoopBackCfg(int cfg) {
        // The setter and getter names differ (setLoopBackCfg / getLoopBackConfig), but both use
        // LOOPBACKCONFIG_ATTR.
        updateIntegerAttr(LOOPBACKCONFIG_ATTR, cfg);
    }
    
    /**
     * gets SignalModeobject
     *
     * @return SignalMode value
     */
    public ZInteger getSignalMode() {
        return (ZInteger)attrList.get(SIGNALMODE_ATTR);
    }
    
    /**
     * sets SignalMode value
     *
     * @param mode
     */
    public void setSignalMode(int mode) {
        updateIntegerAttr(SIGNALMODE_ATTR, mode);
    }
    
    
    
    /**
     * gets FDL(Facility data link) object
     *
     * @return FDL
     */
    public ZInteger getFdl() {
        return (ZInteger)attrList.get(FDL_ATTR);
    }
    
    /**
     * sets FDL setting
     *
     * @param fdl
     */
    public void setFdl(int fdl) {
        updateIntegerAttr(FDL_ATTR, fdl);
    }
    
    /**
     * gets line length object
     * @return LineLength
     */
    public ZInteger getLineLength() {
        return (ZInteger)attrList.get(LINELENGTH_ATTR);
    }
    
    /**
     * sets line length
     * @param len
     */
    public void setLineLength(int len) {
        updateIntegerAttr(LINELENGTH_ATTR, len);
    }
    
    /**
     * gets line status change traps enables
     *
     * @return LineStatusChangeTrapEnable
     */
    public ZInteger getLineStatusChangeTrapEnable() {
        return (ZInteger)attrList.get(LINESTATUSCHANGETRAPENABLE_ATTR);
    }
    
    /**
     * Sets the line trap enables
     *
     * @param trap
     */
    public void setLineTrapEnable(int trap) {
        // This writes LINESTATUSCHANGETRAPENABLE_ATTR, the same key that
        // getLineStatusChangeTrapEnable reads.
        updateIntegerAttr(LINESTATUSCHANGETRAPENABLE_ATTR, trap);
    }
    
    /**
     * gets the Channelization attribute
     *
     * @return Channelization
     */
    public ZInteger getChannelization() {
        return (ZInteger)attrList.get(CHANNELIZATION_ATTR);
    }
    
    /**
     * Sets the channelization attribute
     * 
     * @param cz
     */
    public void setChannelization(int cz) {
        updateIntegerAttr(CHANNELIZATION_ATTR, cz);
    }
    
    /**
     * gets the Channel number attribute
     *
     * @return ChannelNumber
     */
    public ZInteger getChannelNumber() {
        return (ZInteger)attrList.get(CHANNELNUMBER_ATTR);
    }
    
    /**
     * Sets the channel Number
     *
     * @param channelNum
     */
    public void setChannelNumber(int channelNum) {
        updateIntegerAttr(CHANNELNUMBER_ATTR, channelNum);
    }
    
    /**
     * gets the Mode
     *
     * @return Mode
     */
    public ZInteger getMode() {
        return (ZInteger)attrList.get(MODE_ATTR);
    }
    
    /**
     * Sets the Mode
     *
     * @param mode
     */
    public void setMode(int mode) {
        updateIntegerAttr(MODE_ATTR, mode);
    }
    
    /**
     * gets the Csu Line length
     *
     * @return CsuLineLength
     */
    public ZInteger getCsuLineLength() {
        return (ZInteger)attrList.get(CSULINELENGTH_ATTR);
    }
    
    /**
     * Sets the Csu Line length
     *
     * @param length
     */
    public void setCsuLineLength(int length) {
        updateIntegerAttr(CSULINELENGTH_ATTR, length);
    }
    
    /**
     * gets the getClockSourceEligibility
     *
     * @return ClockSourceEligibility
     */
    public ZInteger getClockSourceEligibility() {
        return (ZInteger)attrList.get(CLOCKSOURCEELIGIBILITY_ATTR);
    }
    
    /**
     * Sets the getClockSourceEligibility
     *
     * @param elig
     */
    public void setClockSourceEligibility(int elig) {
        updateIntegerAttr(CLOCKSOURCEELIGIBILITY_ATTR, elig);
    }
    
    /**
     * gets the isLineUsed
     *
     * @return isLineUsed
     */
    public ZInteger getIsLineUsed() {
        return (ZInteger)attrList.get(ISLINEUSED_ATTR);
    }
    
    /**
     * Sets the isLineUsed
     *
     * @param isLineUsed
     */
    public void setIsLineUsed(int isLineUsed) {
        updateIntegerAttr(ISLINEUSED_ATTR, isLineUsed);
    }
    
    /**
     * gets the getTransClockSource
     *
     * @return TransClockSource
     */
    public ZInteger getTransClockSource() {
        // This reads the same key as getClockSource.
        return (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
    }
    
    /**
     * create the business logic operator that can process requests
     * for this object type.
     * @return CSDS1ChannelBL object
     */
    protected CSBLOper createBL() {
        return new CSDS1ChannelBL();
    }
    
    /**
     * valid only if both attributes are present, the admin status is not 2
     * and the transmit clock source is 1 or 2
     */
    public boolean validPrimaryClockSource() {
    	// A null value means the attribute is missing, and that makes the result false.
    	ZInteger clockSource = (ZInteger) attrList.get(TRANSCLOCKSOURCE_ATTR);
    	
    	// This key does not appear in this class's table. It must have been put into attrList some
    	// other way, or the lookup returns null.
    	ZInteger adminStatus = (ZInteger) attrList.get("ifAdminStatus");
    	
    	boolean tag = true;
    	
    	// The null checks come first so that getCurrentValue is never called on a missing
    	// attribute.
    	if((clockSource == null) || (adminStatus == null)) {
    		tag = false;
    	} else if(adminStatus.getCurrentValue() == 2){
    		tag = false;
    	} else if((clockSource.getCurrentValue() != 1) && (clockSource.getCurrentValue() != 2)){
    		tag = false;
    	}
    	
    	return tag;
    }
    
    /**
     * Same lookup as getTransClockSource; both return the transmit clock source object or null.
     */
    public ZInteger getClockSource() {
        return (ZInteger)attrList.get(TRANSCLOCKSOURCE_ATTR);
    }
}
