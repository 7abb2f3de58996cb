/*
 * Extends DSL physical data with settings kept as named attributes in the inherited attrList:
 * SNR-margin targets, network timing, monitoring thresholds and windows, SELT and DELT commands,
 * expected gauge, cable and auto-discovery. A static table maps those names to ZInteger, or to
 * ZString for the maintenance start, maintenance end and SNR monitor interval. createAllAttributes
 * and extractFromAttrList apply that table after the superclass step. Bond-group indexes and the
 * data-rate and constellation values are read and written by literal key without entries in that
 * table. A plain flag records whether the current action assigns links, and the copy constructor
 * used by clone carries it into copies.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedDslPhysicalBL;

import java.util.Hashtable;

public class CSBondedDslPhysicalData extends CSDSLPhysicalData implements BondedPhysicalData {

	static final long serialVersionUID = 2781883082206713645L;
	
	public static final transient int NUM_ATTRIBUTES = 16;
	
	//attribute names
	public static final transient String TARGET_WORSE_CASE_SNR_MARGIN = "targetWorseCaseSnrMgn";
	public static final transient String TARGET_WORSE_CASE_MODE  = "targetWorseCaseMode";
    public static final transient String TARGET_CURRENT_CONDITION_MODE  = "targetCurrCondMode";
	public static final transient String TARGET_CURRENT_CONDITION_SNR  = "targetCurrCondSnrMgn";
	public static final transient String NETWORK_TIME = "networkTime";
	
	public static final transient String THR_MIN_SNR_MGN = "thrMinSnrMgn";
	public static final transient String SNR_MGN_TRAP_EN = "snrMgnCrossingTrapEnable";
	public static final transient String THR_MAX_SNR_MGN_DELTA = "thrMaxSnrMgnDelta";
	public static final transient String MNT_MODE = "mntMode";
	public static final transient String MNT_START = "mntStartTime";
	public static final transient String MNT_END = "mntEndTime";
	public static final transient String SNR_MON_INT = "snrMonInt";
	public static final transient String ERR_THR_MON_EN = "errThrMonEn";
	public static final transient String ERR_THR_MON_NOT_EN = "errThrMonNotEn";
	public static final transient String ERR_THR_MON_INT = "errThrMonInt";
	public static final transient String ERR_THR_MON_CLR_INT = "errThrMonClrInt";
	public static final transient String SELT_CMD = "seltCmd";
    public static final transient String SELT_DURATION = "seltDuration";
	public static final transient String DELT_CMD = "deltCmd";
	public static final transient String SELT_GAUGE_EXPECTED = "seltGaugeExpected";
	public static final transient String SELT_CABLE = "seltCable";
	public static final transient String AUTO_DISCOVERY = "autoDiscovery";

	// attribute types
	private static Hashtable attrTypeHash = null;


	static{
        if(attrTypeHash==null){
			// MNT_START, MNT_END and SNR_MON_INT are registered as ZString and every other name as
			// ZInteger, so code reading those three must cast to the string type.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);  
			attrTypeHash.put(TARGET_CURRENT_CONDITION_SNR, "ZInteger");
			attrTypeHash.put(TARGET_CURRENT_CONDITION_MODE, "ZInteger");
			attrTypeHash.put(TARGET_WORSE_CASE_MODE, "ZInteger");
			attrTypeHash.put(TARGET_WORSE_CASE_SNR_MARGIN, "ZInteger");
			attrTypeHash.put(NETWORK_TIME, "ZInteger");
			attrTypeHash.put(THR_MIN_SNR_MGN, "ZInteger");
			attrTypeHash.put(SNR_MGN_TRAP_EN, "ZInteger");
			attrTypeHash.put(THR_MAX_SNR_MGN_DELTA, "ZInteger");
			attrTypeHash.put(MNT_MODE, "ZInteger");
			attrTypeHash.put(MNT_START, "ZString");
			attrTypeHash.put(MNT_END, "ZString");
			attrTypeHash.put(SNR_MON_INT, "ZString");
			attrTypeHash.put(ERR_THR_MON_EN, "ZInteger");
			attrTypeHash.put(ERR_THR_MON_NOT_EN, "ZInteger");
			attrTypeHash.put(ERR_THR_MON_INT, "ZInteger");
			attrTypeHash.put(ERR_THR_MON_CLR_INT, "ZInteger");
			attrTypeHash.put(SELT_CMD, "ZInteger");
			attrTypeHash.put(SELT_DURATION, "ZInteger");
			attrTypeHash.put(DELT_CMD, "ZInteger");
			attrTypeHash.put(SELT_GAUGE_EXPECTED, "ZInteger");
			attrTypeHash.put(SELT_CABLE, "ZInteger");
			attrTypeHash.put(AUTO_DISCOVERY, "ZInteger");
        }
	}
	
	/**
	 * Not an attribute: it lives outside attrList, so the create and extract steps skip it. Only
	 * the copy constructor and the two flag methods read or write it.
	 */
	private boolean isActionAssignLink = false;

	public CSBondedDslPhysicalData ( ) {
		super(new BondedDslPhysicalHandle(), NUM_ATTRIBUTES);
	}
	
	public CSBondedDslPhysicalData ( BondedDslPhysicalHandle deviceHandle ) {
		super(deviceHandle, NUM_ATTRIBUTES);
	}


	public CSBondedDslPhysicalData ( CSBondedDslPhysicalData dData ) {
		super(dData);
		// Copied by hand because the flag is outside attrList; clone depends on this to keep it.
		this.isActionAssignLink = dData.isActionAssignLinks();
	}
	
	protected void init() {
		super.init();
	}
	
    /**
     * Each of these getters returns the ZInteger itself, or null when no entry exists under its
     * name.
     */
    public ZInteger getSeltCmd(){
    	return (ZInteger)attrList.get(SELT_CMD);
    }
    
    public ZInteger getSeltDuration(){
    	return (ZInteger)attrList.get(SELT_DURATION);
    }
    
    public ZInteger getDeltCmd(){
    	return (ZInteger)attrList.get(DELT_CMD);
    }
    
    public ZInteger getSeltGaugeExpected(){
    	return (ZInteger)attrList.get(SELT_GAUGE_EXPECTED);
    }
    
    public ZInteger getSeltCable(){
    	return (ZInteger)attrList.get(SELT_CABLE);
    }
    
    public ZInteger getAutoDiscovery(){
    	return (ZInteger)attrList.get(AUTO_DISCOVERY);
    }
    
    public void setBondGroupIdx(int ifIndex){
		updateIntegerAttr("bondGroupIdx", ifIndex);
	}
	
	public void setBondGroupLgIdx(int lgIdx){
		updateIntegerAttr("bondGroupLgIdx", lgIdx);
	}
    
	/**
	 * Yields 0 when no bondGroupIdx entry exists, so a missing entry and a stored 0 both read as
	 * 0; getBondGroupLgIdx works the same way.
	 */
	public int getBondGroupIdx(){
		ZInteger zInt = (ZInteger)attrList.get("bondGroupIdx");
		if( zInt != null ) 
			return zInt.getCurrentValue();
		else
			return 0;
	}
	
	
	
	public int getBondGroupLgIdx(){
		ZInteger zInt = (ZInteger)attrList.get("bondGroupLgIdx");
		if( zInt != null ) 
			return zInt.getCurrentValue();
		else
			return 0;
	}
    
    /**
     * The bDataRate key has no entry in this class's type table, so the create and extract steps
     * here do not cover it; the same holds for bConstellation.
     */
    public ZInteger get2bDataRate(){
        return (ZInteger)attrList.get("bDataRate");
    }

    
    public void set2bDataRate(int dataRate) {
        updateIntegerAttr("bDataRate", dataRate);
    }

    public ZInteger get2bConstellation(){
        return (ZInteger)attrList.get("bConstellation");
    }

    
    public void set2bConstellation(int constellation) {
        updateIntegerAttr("bConstellation", constellation);
    }
    
	public ZInteger getTargetSnrMargin(){
    	return (ZInteger)attrList.get(TARGET_WORSE_CASE_SNR_MARGIN);
	}
    
    /**
     * Writes the worse-case SNR margin attribute; the setters that follow store their argument
     * unchanged under the key each one names.
     */
    public void setTargetSnrMargin(int margin){
    	updateIntegerAttr(TARGET_WORSE_CASE_SNR_MARGIN, margin);
    }
    
    public ZInteger getTargetWorseCaseMode(){
    	return (ZInteger)attrList.get(TARGET_WORSE_CASE_MODE);
	}
    
    public void setTargetWorseCaseMode(int margin){
    	updateIntegerAttr(TARGET_WORSE_CASE_MODE, margin);
    }
    
    public ZInteger getTargetCurrConditionMode(){
    	return (ZInteger)attrList.get(TARGET_CURRENT_CONDITION_MODE);
    }
    
    public void setTargetCurrConditionMode(int margin){
    	updateIntegerAttr(TARGET_CURRENT_CONDITION_MODE, margin);
    }
    
    public ZInteger getTargetCurrConditionSnr(){
    	return (ZInteger)attrList.get(TARGET_CURRENT_CONDITION_SNR);
    }
    
    public void setTargetCurrConditionSnr(int margin){
    	updateIntegerAttr(TARGET_CURRENT_CONDITION_SNR, margin);
    }
    
    public ZInteger getNetworkTime(){
    	return (ZInteger)attrList.get(NETWORK_TIME);
    }
    
    public void setNetworkTime(int timingSignal){
    	updateIntegerAttr(NETWORK_TIME, timingSignal);
    }
    
	/**
	 * Reports the flag set by setActionIsAssignLinks, or false on a fresh object.
	 */
	public boolean isActionAssignLinks(){
		return isActionAssignLink;
	}
	
	public void setActionIsAssignLinks(boolean value){
		isActionAssignLink = value;
	}

	
	protected CSBLOper createBL() {
		return(new CSBondedDslPhysicalBL());
	}

	/**
	 * Superclass DSL attributes are created first, then every entry of attrTypeHash by its type
	 * name.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);

	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		// clearAttrList reaches only the superclass call; this class's own extraction always
		// passes false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public Object clone() {
		return (new CSBondedDslPhysicalData(this));
	}

	/**
	 * Returns true unconditionally, so every instance reports bonding as supported.
	 */
	public boolean isBondingSupported() {
		return true;
	}

	public void setSeltCmd(int cmd) {
		updateIntegerAttr(SELT_CMD, cmd);

	}

	/**
	 * Stores the seconds value as given, with no conversion or range check here.
	 */
	public void setSeltDuration(int seconds) {
		updateIntegerAttr(SELT_DURATION, seconds);
	}

	public void setDeltCmd(int cmd) {
		updateIntegerAttr(DELT_CMD, cmd);

	}

	public void setSeltGaugeExpected(int gaugeExpected) {
		updateIntegerAttr(SELT_GAUGE_EXPECTED, gaugeExpected);

	}

	public void setSeltCable(int cable) {
		updateIntegerAttr(SELT_CABLE, cable);

	}

	public void setAutoDiscovery(int cable) {
		updateIntegerAttr(AUTO_DISCOVERY, cable);
	}

}
