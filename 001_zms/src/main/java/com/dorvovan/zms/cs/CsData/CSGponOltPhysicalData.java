/*
 * Keeps a set of named, typed attribute values for a GPON OLT physical handle, on top of the
 * attribute list that CSPhysicalData holds in attrList. A static table, built once at class load,
 * maps each attribute key string to the type name "ZInteger" or "ZString". The inherited
 * stdCreateAllAttributes and stdExtractFromAttrList use that table after the parent's own
 * attributes are handled. Getters cast the stored value out of attrList, and setters hand a key
 * and a raw value to updateIntegerAttr or updateStringAttr. A per-instance refresh flag sits
 * outside the attribute list, and createBL supplies the CSGponOltPhysicalBL paired with this data
 * class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOltPhysicalBL;

import java.util.Hashtable;

public class CSGponOltPhysicalData extends CSPhysicalData {
	
    /**
     * NUM_ATTRIBUTES is passed to the CSPhysicalData constructor and is also the initial capacity
     * of attrTypeHash. The table itself receives one entry per put in the static block below, and
     * Hashtable grows past its initial capacity as needed.
     */
    public static final transient int NUM_ATTRIBUTES = 39;

    // Attribute name constants
    public static final transient String MAX_RT_PROPAGATION_DELAY_ATTR =
    		"maxRtPropagationDelay";
    /**
     * Each constant's string value, not its Java name, is the key used both in attrTypeHash and in
     * attrList. Changing a value therefore changes the key under which the attribute is created,
     * stored, read and extracted.
     */
    public static final transient String MAX_ONU_RESPONSE_TIME_ATTR =
    		"maxOnuResponseTime";
    public static final transient String PREASSIGNED_EQD_ATTR =
    		"preassignedEqD";
    public static final transient String LOS_ALPHA_ATTR =
    		"losAlpha";
    public static final transient String LOF_ALPHA_ATTR =
    		"lofAlpha";
    public static final transient String LOAM_ALPHA_ATTR =
    		"loamAlpha";
    public static final transient String SCRAMBLER_ATTR = 
    		"scrambler";
    public static final transient String FEC_MODE_ATTR = 
    		"fecMode";
    public static final transient String AUTO_LEARN_ATTR =
    		"autoLearn";
    public static final transient String POWER_LEVEL_ATTR =
    		"powerLevel";
    public static final transient String GUARD_BIT_COUNT_ATTR =
    		"guardBitCount";
    public static final transient String DBA_MODE_ATTR =
    		"dbaMode";
    public static final transient String GEM_BLOCK_SIZE_ATTR =
    		"gemBlockSize";
    public static final transient String US_BER_INTERVAL_ATTR =
    		"usBerInterval";
    public static final transient String DS_BER_INTERVAL_ATTR =
    		"dsBerInterval";
    public static final transient String BER_SF_THRESHOLD_ATTR =
    		"berSfThreshold";
    public static final transient String BER_SD_THRESHOLD_ATTR =
    		"berSdThreshold";
    public static final transient String FEC_REQUEST_ATTR =
    		"fecRequest";
    public static final transient String KEY_EXCHANGE_ATTR =
    		"keyExchange";
    public static final transient String MIN_RT_PROPAGATION_DELAY_ATTR =
    		"minRtPropagationDelay";
    public static final transient String MIN_ONU_RESPONSE_TIME_ATTR =
    		"minOnuResponseTime";
    public static final transient String EQD_MEASURE_CYCLES_ATTR =
    		"eqDMeasureCycles";
    public static final transient String DRIFT_CONTROL_INTERVAL_ATTR =
    		"driftControlInterval";
    public static final transient String DRIFT_CONTROL_LIMIT_ATTR =
    		"driftControlLimit";
    public static final transient String ALLOC_CYCLE_LENGTH_ATTR =
    		"allocCycleLength";
    public static final transient String MIN_US_ALLOC_ATTR =
    		"minUsAlloc";
    /**
     * The field name splits TIME_OUT, but the stored key is "ackTimeout", which is what
     * getAckTimeout and setAckTimeout use through this constant.
     */
    public static final transient String ACK_TIME_OUT_ATTR = 
    		"ackTimeout";
    public static final transient String PLS_MAX_ALLOC_SIZE_ATTR = 
    		"plsMaxAllocSize";
    public static final transient String NUM_UNASSIGNED_SN_ATTR =
    		"numUnassignedSN";
    public static final transient String DBA_CYCLE_ATTR =
    		"dbaCycle";
    public static final transient String DBA_REPORTING_BLOCK_SIZE_ATTR =
    		"dbaReportingBlockSize";
    public static final transient String PROTECTION_SWITCHOVER_TIMER_ATTR =
			"protectionSwitchoverTimer";
    public static final transient String PREAMBLE_OVERRIDE_ATTR =
			"preambleOverride";
    public static final transient String PREAMBLE_TYPE_0_ATTR =
			"preambleType0";
    public static final transient String PREAMBLE_TYPE_1_ATTR =
			"preambleType1";
    public static final transient String PREAMBLE_TYPE_3_PRE_RANGE_ATTR =
			"preambleType3PreRange";
    public static final transient String PREAMBLE_TYPE_3_POST_RANGE_ATTR =
			"preambleType3PostRange";
    public static final transient String PREAMBLE_TYPE_3_PATTERN_ATTR =
			"preambleType3Pattern";
    /**
     * This key's value is "bipErrorMonitoring", which is longer than the field name suggests. Code
     * that builds keys from text must use the string value.
     */
    public static final transient String BIP_ERROR_MON_ATTR = 
			"bipErrorMonitoring";
    public static final transient String BIP_ERRORS_PER_SAMPLE_ATTR = 
			"bipErrorsPerSampleThr";
    public static final transient String BIP_ERRORED_SAMPLES_ATTR = 
			"bipErroredSamplesThr";
    public static final transient String BIP_MAX_SAMPLE_GAP_ATTR = 
			"bipMaxSampleGap";
    /**
     * These three rogue-ONU constants have no _ATTR suffix but play the same role: each is a key
     * in attrTypeHash and attrList with type ZInteger.
     */
    public static final transient String ROGUE_ONU_DETECTION = 
			"rogueOnuDetect";
    public static final transient String ROGUE_ONU_DETECT_FREQUENCY = 
			"rogueOnuDetectFreq";
    public static final transient String ROGUE_ONU_RX_POWER_THRESHOLD = 
			"rogueOnuRxPwrThresh";

    /**
     * Holds one entry per attribute key this class adds, mapped to its type name. The static block
     * is the only code that writes it; afterwards it is only read, and every instance shares it
     * when creating and extracting attributes.
     */
    private static Hashtable attrTypeHash = null;
    /**
     * The flag is per instance and is not an entry in attrTypeHash, so the attribute create and
     * extract methods never carry it. Java field initializers run after super(ds) returns, so the
     * copy constructor, and therefore clone, always starts with this flag false, whatever the
     * source held.
     */
    private boolean refreshNumUnassignedSN = false;

    static {
		// A load factor of 1.0 lets the table fill to its full capacity before it rehashes.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(MAX_RT_PROPAGATION_DELAY_ATTR, "ZInteger");
		attrTypeHash.put(MAX_ONU_RESPONSE_TIME_ATTR, "ZInteger");
		attrTypeHash.put(PREASSIGNED_EQD_ATTR, "ZInteger");
		attrTypeHash.put(LOS_ALPHA_ATTR, "ZInteger");
		attrTypeHash.put(LOF_ALPHA_ATTR, "ZInteger");
		attrTypeHash.put(LOAM_ALPHA_ATTR, "ZInteger");
		attrTypeHash.put(SCRAMBLER_ATTR, "ZInteger");
		attrTypeHash.put(FEC_MODE_ATTR, "ZInteger");
		attrTypeHash.put(AUTO_LEARN_ATTR, "ZInteger");
		attrTypeHash.put(POWER_LEVEL_ATTR, "ZInteger");
		attrTypeHash.put(GUARD_BIT_COUNT_ATTR, "ZInteger");
		attrTypeHash.put(DBA_MODE_ATTR, "ZInteger");
		attrTypeHash.put(GEM_BLOCK_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(US_BER_INTERVAL_ATTR, "ZInteger");
		attrTypeHash.put(DS_BER_INTERVAL_ATTR, "ZInteger");
		attrTypeHash.put(BER_SF_THRESHOLD_ATTR, "ZInteger");
		attrTypeHash.put(BER_SD_THRESHOLD_ATTR, "ZInteger");
		attrTypeHash.put(FEC_REQUEST_ATTR, "ZInteger");
		attrTypeHash.put(KEY_EXCHANGE_ATTR, "ZInteger");
		attrTypeHash.put(MIN_RT_PROPAGATION_DELAY_ATTR, "ZInteger");
		attrTypeHash.put(MIN_ONU_RESPONSE_TIME_ATTR, "ZInteger");
		attrTypeHash.put(EQD_MEASURE_CYCLES_ATTR, "ZInteger");
		attrTypeHash.put(DRIFT_CONTROL_INTERVAL_ATTR, "ZInteger");
		attrTypeHash.put(DRIFT_CONTROL_LIMIT_ATTR, "ZInteger");
		attrTypeHash.put(ALLOC_CYCLE_LENGTH_ATTR, "ZInteger");
		attrTypeHash.put(MIN_US_ALLOC_ATTR, "ZInteger");
		attrTypeHash.put(ACK_TIME_OUT_ATTR, "ZInteger");
		attrTypeHash.put(PLS_MAX_ALLOC_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(NUM_UNASSIGNED_SN_ATTR, "ZInteger");
		attrTypeHash.put(DBA_CYCLE_ATTR, "ZInteger");
		attrTypeHash.put(DBA_REPORTING_BLOCK_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(PROTECTION_SWITCHOVER_TIMER_ATTR, "ZInteger");
		attrTypeHash.put(PREAMBLE_OVERRIDE_ATTR, "ZInteger");
		// The five preamble entries are the only ZString types in the table. Their getters cast to
		// ZString and their setters call updateStringAttr; every other entry is ZInteger and goes
		// through updateIntegerAttr.
		attrTypeHash.put(PREAMBLE_TYPE_0_ATTR, "ZString");
		attrTypeHash.put(PREAMBLE_TYPE_1_ATTR, "ZString");
		attrTypeHash.put(PREAMBLE_TYPE_3_PRE_RANGE_ATTR, "ZString");
		attrTypeHash.put(PREAMBLE_TYPE_3_POST_RANGE_ATTR, "ZString");
		attrTypeHash.put(PREAMBLE_TYPE_3_PATTERN_ATTR, "ZString");
		attrTypeHash.put(BIP_ERROR_MON_ATTR, "ZInteger");
		attrTypeHash.put(BIP_ERRORS_PER_SAMPLE_ATTR, "ZInteger");
		attrTypeHash.put(BIP_ERRORED_SAMPLES_ATTR, "ZInteger");
		attrTypeHash.put(BIP_MAX_SAMPLE_GAP_ATTR, "ZInteger");
		attrTypeHash.put(ROGUE_ONU_DETECTION, "ZInteger");
		attrTypeHash.put(ROGUE_ONU_DETECT_FREQUENCY, "ZInteger");
		attrTypeHash.put(ROGUE_ONU_RX_POWER_THRESHOLD, "ZInteger");
    }

    /**
     * Creates a fresh GponOltPhysicalHandle, so the data starts with a new handle rather than one
     * identifying an existing entity.
     */
    public CSGponOltPhysicalData() {
		super(new GponOltPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Uses the caller's handle as given, with the same attribute count as the no-argument
     * constructor.
     */
    public CSGponOltPhysicalData(GponOltPhysicalHandle physicalHandle) { 
    	super(physicalHandle, NUM_ATTRIBUTES); 
    }

    /**
     * Copying is left entirely to CSPhysicalData's copy constructor. This class adds only the
     * refresh flag, which resets to false here.
     */
    public CSGponOltPhysicalData(CSGponOltPhysicalData ds) { 
    	super(ds); 
    }

    /**
     * Adds no setup of its own. createAllAttributes and extractFromAttrList call it only when
     * attrTypeHash is null.
     */
    protected void init() {
    	super.init();
    }

    /**
     * Sets whether the value of numUnassignedSN should be refreshed
     */
    public void setRefreshNumUnassignedSN(boolean refresh) {
    	refreshNumUnassignedSN = refresh;
    }

    /**
     * Gets whether the value of numUnassignedSN should be refreshed
     */
    public boolean getRefreshNumUnassignedSN() {
    	return refreshNumUnassignedSN;
    }

    /**
     * Each getter casts whatever attrList holds under the key to the type recorded for that key in
     * attrTypeHash. If a different type were stored, the cast would throw ClassCastException.
     */
    public ZInteger getMaxRtPropagationDelay(){        
        return (ZInteger)attrList.get(MAX_RT_PROPAGATION_DELAY_ATTR);
    }
    
    public ZInteger getMaxOnuResponseTime(){        
        return (ZInteger)attrList.get(MAX_ONU_RESPONSE_TIME_ATTR);
    }
    
    /**
     * Reads the "preassignedEqD" key, the same one setPreassignedEqD writes, even though the
     * method name ends in Eq.
     */
    public ZInteger getPreassignedEq(){        
        return (ZInteger)attrList.get(PREASSIGNED_EQD_ATTR);
    }
    
    public ZInteger getLosAlpha(){        
        return (ZInteger)attrList.get(LOS_ALPHA_ATTR);
    }
    
    public ZInteger getLofAlpha(){        
        return (ZInteger)attrList.get(LOF_ALPHA_ATTR);
    }
    
    public ZInteger getLoamAlpha(){        
        return (ZInteger)attrList.get(LOAM_ALPHA_ATTR);
    }
    
    public ZInteger getScrambler(){        
        return (ZInteger)attrList.get(SCRAMBLER_ATTR);
    }
    
    public ZInteger getFecMode(){        
        return (ZInteger)attrList.get(FEC_MODE_ATTR);
    }
    
    public ZInteger getAutoLearn(){        
        return (ZInteger)attrList.get(AUTO_LEARN_ATTR);
    }
    
    public ZInteger getPowerLevel(){        
        return (ZInteger)attrList.get(POWER_LEVEL_ATTR);
    }
    
    public ZInteger getGuardBitCount(){        
        return (ZInteger)attrList.get(GUARD_BIT_COUNT_ATTR);
    }
    
    public ZInteger getDbaMode(){        
        return (ZInteger)attrList.get(DBA_MODE_ATTR);
    }
    
    public ZInteger getGemBlockSize(){        
        return (ZInteger)attrList.get(GEM_BLOCK_SIZE_ATTR);
    }
    
    public ZInteger getUsBerInterval(){        
        return (ZInteger)attrList.get(US_BER_INTERVAL_ATTR);
    }
    
    public ZInteger getDsBerInterval(){        
        return (ZInteger)attrList.get(DS_BER_INTERVAL_ATTR);
    }
    
    public ZInteger getBerSfThreshold(){        
        return (ZInteger)attrList.get(BER_SF_THRESHOLD_ATTR);
    }
    
    public ZInteger getBerSdThreshold(){        
        return (ZInteger)attrList.get(BER_SD_THRESHOLD_ATTR);
    }
    
    public ZInteger getFecRequest(){        
        return (ZInteger)attrList.get(FEC_REQUEST_ATTR);
    }
    
    public ZInteger getKeyExchange(){        
        return (ZInteger)attrList.get(KEY_EXCHANGE_ATTR);
    }
    
    public ZInteger getMinRtPropagationDelay(){        
        return (ZInteger)attrList.get(MIN_RT_PROPAGATION_DELAY_ATTR);
    }
    
    public ZInteger getMinOnuResponseTime(){        
        return (ZInteger)attrList.get(MIN_ONU_RESPONSE_TIME_ATTR);
    }
    
    public ZInteger getEqDMeasureCycles(){        
        return (ZInteger)attrList.get(EQD_MEASURE_CYCLES_ATTR);
    }
    
    public ZInteger getDriftControlInterval(){        
        return (ZInteger)attrList.get(DRIFT_CONTROL_INTERVAL_ATTR);
    }
    
    public ZInteger getDriftControlLimit(){        
        return (ZInteger)attrList.get(DRIFT_CONTROL_LIMIT_ATTR);
    }
    
    public ZInteger getAllocCycleLength(){        
        return (ZInteger)attrList.get(ALLOC_CYCLE_LENGTH_ATTR);
    }
    
    public ZInteger getMinUsAlloc(){        
        return (ZInteger)attrList.get(MIN_US_ALLOC_ATTR);
    }
    
    public ZInteger getAckTimeout(){
        return (ZInteger)attrList.get(ACK_TIME_OUT_ATTR);
    }
    
    public ZInteger getPlsMaxAllocSize(){
        return (ZInteger)attrList.get(PLS_MAX_ALLOC_SIZE_ATTR);
    }
    
    /**
     * Reads the "numUnassignedSN" attribute only. Nothing in this class consults
     * refreshNumUnassignedSN when returning it.
     */
    public ZInteger getNumOfUnassignedSN(){
        return (ZInteger)attrList.get(NUM_UNASSIGNED_SN_ATTR);
    }

    public ZInteger getDbaCycle(){
        return (ZInteger)attrList.get(DBA_CYCLE_ATTR);
    }
    
    public ZInteger getDbaReportingBlockSize(){
        return (ZInteger)attrList.get(DBA_REPORTING_BLOCK_SIZE_ATTR);
    }
    
    public ZInteger getProtectionSwitchoverTimer(){
        return (ZInteger)attrList.get(PROTECTION_SWITCHOVER_TIMER_ATTR);
    }
    
    public ZInteger getPreambleOverride(){
        return (ZInteger)attrList.get(PREAMBLE_OVERRIDE_ATTR);
    }
    
    /**
     * The preamble values are stored as ZString, unlike the integer attributes around them.
     * Casting one to ZInteger would fail.
     */
    public ZString getPreambleType0(){
        return (ZString)attrList.get(PREAMBLE_TYPE_0_ATTR);
    }
    
    public ZString getPreambleType1(){
        return (ZString)attrList.get(PREAMBLE_TYPE_1_ATTR);
    }
    
    public ZString getPreambleType3preRange(){
        return (ZString)attrList.get(PREAMBLE_TYPE_3_PRE_RANGE_ATTR);
    }
    
    public ZString getPreambleType3postRange(){
        return (ZString)attrList.get(PREAMBLE_TYPE_3_POST_RANGE_ATTR);
    }
    
    public ZString getPreambleType3pattern(){
        return (ZString)attrList.get(PREAMBLE_TYPE_3_PATTERN_ATTR);
    }
    
    public ZInteger getBipErrorMon(){
        return (ZInteger)attrList.get(BIP_ERROR_MON_ATTR);
    }
    
    public ZInteger getBipErrorsPerSample(){
    	return (ZInteger)attrList.get(BIP_ERRORS_PER_SAMPLE_ATTR);
    }
    
    public ZInteger getBipErroredSamples(){
        return (ZInteger)attrList.get(BIP_ERRORED_SAMPLES_ATTR);
    }
    
    public ZInteger getBipMaxSampleGap(){
        return (ZInteger)attrList.get(BIP_MAX_SAMPLE_GAP_ATTR);
    }
    
    public ZInteger getRogueOnuDetect(){
        return (ZInteger)attrList.get(ROGUE_ONU_DETECTION);
    }
    
    public ZInteger getRogueOnuDetectFreq(){
        return (ZInteger)attrList.get(ROGUE_ONU_DETECT_FREQUENCY);
    }
    
    public ZInteger getRogueOnuRxPwrThreshold(){
        return (ZInteger)attrList.get(ROGUE_ONU_RX_POWER_THRESHOLD);
    }    
    
    
    /**
     * Integer setters take a primitive int and pass it with the key to the inherited
     * updateIntegerAttr, which decides how the stored ZInteger is built or changed.
     */
    public void setMaxRtPropagationDelay(int maxRtPropagationDelay) {
        updateIntegerAttr(MAX_RT_PROPAGATION_DELAY_ATTR, maxRtPropagationDelay);        
    }
    
    public void setMaxOnuResponseTime(int maxOnuResponseTime) {
        updateIntegerAttr(MAX_ONU_RESPONSE_TIME_ATTR, maxOnuResponseTime);        
    }
    
    public void setPreassignedEqD(int preassignedEqD) {
        updateIntegerAttr(PREASSIGNED_EQD_ATTR, preassignedEqD);        
    }
    
    public void setLosAlpha(int losAlpha) {
        updateIntegerAttr(LOS_ALPHA_ATTR, losAlpha);        
    }
    
    public void setLofAlpha(int lofAlpha) {
        updateIntegerAttr(LOF_ALPHA_ATTR, lofAlpha);        
    }
    
    public void setLoamAlpha(int loamAlpha) {
        updateIntegerAttr(LOAM_ALPHA_ATTR, loamAlpha);        
    }
    
    public void setScrambler(int scrambler) {
        updateIntegerAttr(SCRAMBLER_ATTR, scrambler);        
    }
    
    public void setFecMode(int fecMode) {
        updateIntegerAttr(FEC_MODE_ATTR, fecMode);        
    }
    
    public void setAutoLearn(int autoLearn) {
        updateIntegerAttr(AUTO_LEARN_ATTR, autoLearn);        
    }
    
    public void setPowerLevel(int powerLevel) {
        updateIntegerAttr(POWER_LEVEL_ATTR, powerLevel);        
    }
    
    public void setGuardBitCount(int guardBitCount) {
        updateIntegerAttr(GUARD_BIT_COUNT_ATTR, guardBitCount);        
    }
    
    public void setDbaMode(int dbaMode) {
        updateIntegerAttr(DBA_MODE_ATTR, dbaMode);        
    }
    
    public void setGemBlockSize(int gemBlockSize) {
        updateIntegerAttr(GEM_BLOCK_SIZE_ATTR, gemBlockSize);        
    }
    
    public void setUsBerInterval(int usBerInterval) {
        updateIntegerAttr(US_BER_INTERVAL_ATTR, usBerInterval);        
    }
    
    public void setDsBerInterval(int dsBerInterval) {
        updateIntegerAttr(DS_BER_INTERVAL_ATTR, dsBerInterval);        
    }
    
    public void setBerSfThreshold(int berSfThreshold) {
        updateIntegerAttr(BER_SF_THRESHOLD_ATTR, berSfThreshold);        
    }
    
    public void setBerSdThreshold(int berSdThreshold) {
        updateIntegerAttr(BER_SD_THRESHOLD_ATTR, berSdThreshold);        
    }
    
    public void setFecRequest(int fecRequest) {
        updateIntegerAttr(FEC_REQUEST_ATTR, fecRequest);        
    }
    
    public void setKeyExchange(int keyExchange) {
        updateIntegerAttr(KEY_EXCHANGE_ATTR, keyExchange);        
    }
    
    public void setMinRtPropagationDelay(int minRtPropagationDelay) {
        updateIntegerAttr(MIN_RT_PROPAGATION_DELAY_ATTR, minRtPropagationDelay);        
    }
    
    public void setMinOnuResponseTime(int minOnuResponseTime) {
        updateIntegerAttr(MIN_ONU_RESPONSE_TIME_ATTR, minOnuResponseTime);        
    }
    
    public void setEqDMeasureCycles(int eqDMeasureCycles) {
        updateIntegerAttr(EQD_MEASURE_CYCLES_ATTR, eqDMeasureCycles);        
    }
    
    public void setDriftControlInterval(int driftControlInterval) {
        updateIntegerAttr(DRIFT_CONTROL_INTERVAL_ATTR, driftControlInterval);        
    }
    
    public void setDriftControlLimit(int driftControlLimit) {
        updateIntegerAttr(DRIFT_CONTROL_LIMIT_ATTR, driftControlLimit);        
    }
    
    public void setAllocCycleLength(int allocCycleLength) {
        updateIntegerAttr(ALLOC_CYCLE_LENGTH_ATTR, allocCycleLength);        
    }
    
    public void setMinUsAlloc(int minUsAlloc) {
        updateIntegerAttr(MIN_US_ALLOC_ATTR, minUsAlloc);        
    }
    
    public void setAckTimeout(int ackTimeout) {
        updateIntegerAttr(ACK_TIME_OUT_ATTR, ackTimeout);
    }
    
    public void setPlsMaxAllocSize(int plsMaxAllocSize) {
        updateIntegerAttr(PLS_MAX_ALLOC_SIZE_ATTR, plsMaxAllocSize);
    }
    
    /**
     * Writes the numUnassignedSN attribute only. It leaves the refreshNumUnassignedSN flag
     * untouched, so callers set that flag separately.
     */
    public void setNumOfUnassignedSN(int numUnassignedSN) {
        updateIntegerAttr(NUM_UNASSIGNED_SN_ATTR, numUnassignedSN);
    }
    
    public void setDbaCycle(int dbaCycle) {
        updateIntegerAttr(DBA_CYCLE_ATTR, dbaCycle);
    }
    
    public void setDbaReportingBlockSize(int dbaReportingBlockSize) {
        updateIntegerAttr(DBA_REPORTING_BLOCK_SIZE_ATTR, dbaReportingBlockSize);
    }
    
    public void setProtectionSwitchoverTimer( int protectionSwitchoverTimer) {
        updateIntegerAttr(PROTECTION_SWITCHOVER_TIMER_ATTR, protectionSwitchoverTimer);
    }
    
    public void setPreambleOverride( int value) {
        updateIntegerAttr(PREAMBLE_OVERRIDE_ATTR, value);
    }
    
    /**
     * String setters go through updateStringAttr, matching the ZString type these keys carry in
     * attrTypeHash.
     */
    public void setPreambleType0( String value) {
        updateStringAttr(PREAMBLE_TYPE_0_ATTR, value);
    }
    
    public void setPreambleType1( String value) {
        updateStringAttr(PREAMBLE_TYPE_1_ATTR, value);
    }
    
    public void setPreambleType3preRange( String value) {
        updateStringAttr(PREAMBLE_TYPE_3_PRE_RANGE_ATTR, value);
    }
    
    public void setPreambleType3postRange( String value) {
        updateStringAttr(PREAMBLE_TYPE_3_POST_RANGE_ATTR, value);
    }
    
    public void setPreambleType3pattern( String value) {
        updateStringAttr(PREAMBLE_TYPE_3_PATTERN_ATTR, value);
    }
        
    public void setBipErrorMon( int value) {
        updateIntegerAttr(BIP_ERROR_MON_ATTR, value);
    }
    
    public void setBipErrorsPerSample( int value) {
        updateIntegerAttr(BIP_ERRORS_PER_SAMPLE_ATTR, value);
    }
    
    public void setBipErroredSamples( int value) {
        updateIntegerAttr(BIP_ERRORED_SAMPLES_ATTR, value);
    }
    
    public void setBipMaxSampleGap( int value) {
        updateIntegerAttr(BIP_MAX_SAMPLE_GAP_ATTR, value);
    }
    
    /**
     * Writes the "rogueOnuDetect" key through the ROGUE_ONU_DETECTION constant, which has no _ATTR
     * suffix.
     */
    public void setRogueOnuDetect( int value) {
        updateIntegerAttr(ROGUE_ONU_DETECTION, value);
    }
    
    public void setRogueOnuDetectFreq( int value) {
        updateIntegerAttr(ROGUE_ONU_DETECT_FREQUENCY, value);
    }
    
    public void setRogueOnuRxPwrThreshold( int value) {
        updateIntegerAttr(ROGUE_ONU_RX_POWER_THRESHOLD, value);
    }
    

    /**
     * Builds this object's attribute set in two layers: the parent's attributes first, then one
     * attribute for each key in attrTypeHash, typed by its recorded type name.
     */
    public void createAllAttributes() {
		if (attrTypeHash == null) {
		    init();
		}
	
		// First, call parent method to create parent attributes
		super.createAllAttributes();
	
		// Second, create my own attributes now
		stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Fills valueHash from the attribute list, first with the parent's attributes and then with
     * the keys in attrTypeHash.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean attrListOnly) {
		if (attrTypeHash == null) {
		    init();
		}
	
		// First, call the parent method to extract attributes from parent
		super.extractFromAttrList(valueHash, attrListOnly);
	
		// Second, extract my own attributes now
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Returns a new CSGponOltPhysicalBL on every call, typed as CSBLOper, so the caller gets the
     * business-logic object that pairs with this data class.
     */
    protected CSBLOper createBL() {
        return new CSGponOltPhysicalBL();
    }
    
    /**
     * Delegates to the copy constructor rather than Object.clone. The result is always a
     * CSGponOltPhysicalData whose contents are whatever CSPhysicalData's copy constructor carries
     * over.
     */
    public Object clone( ) {
    	return new CSGponOltPhysicalData(this);
    }

}
