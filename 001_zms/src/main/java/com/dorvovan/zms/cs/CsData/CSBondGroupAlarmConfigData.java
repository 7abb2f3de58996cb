/*
 * Stores six integer alarm settings for a bond group as ZInteger entries in the inherited
 * attrList: bit-rate threshold, its value and hold time, trap enable, admin-up alarm and severity.
 * All setters write through updateIntegerAttr. Two getters unwrap to int, while the other four
 * hand back the ZInteger itself. A static name-to-type table drives this class's part of
 * createAllAttributes and extractFromAttrList, each of which runs the superclass step first.
 * createBL pairs the data with CSBondGroupAlarmConfigBL, and clone goes through the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondGroupAlarmConfigBL;

import java.util.Hashtable;

public class CSBondGroupAlarmConfigData extends CSPhysicalData {

    static final long serialVersionUID = 2781883082206713645L;

    public static final transient int NUM_ATTRIBUTES = 6;
    
    // attributes names
    public static final transient String BIT_RATE_THRESH = "bitRateThreshold";
    public static final transient String BIT_RATE_THRESH_VALUE = "bitRateThresholdValue";
    public static final transient String BIT_RATE_THRESH_HOLD_TIME = "bitRateThresholdHoldTime";
    public static final transient String STATUS_TRAP_ENABLE = "statusTrapEnable";
    public static final transient String ADMIN_UP_ALARM = "adminUpAlarm";
    public static final transient String ALARM_SEVERITY = "alarmSeverity";
    
    /**
     * Class-wide map of attribute name to type name, and every entry is ZInteger. With capacity
     * NUM_ATTRIBUTES and load factor 1, the six names fit without a rehash.
     */
    private static Hashtable attrTypeHash = null;
    
    static{
        if(attrTypeHash==null){
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1); 
            attrTypeHash.put(BIT_RATE_THRESH, "ZInteger");
            attrTypeHash.put(BIT_RATE_THRESH_VALUE, "ZInteger");
            attrTypeHash.put(BIT_RATE_THRESH_HOLD_TIME, "ZInteger");
            attrTypeHash.put(STATUS_TRAP_ENABLE, "ZInteger");
            attrTypeHash.put(ADMIN_UP_ALARM, "ZInteger");
            attrTypeHash.put(ALARM_SEVERITY, "ZInteger");
        }
    }
    
    /**
     * Creates its own BondGroupAlarmConfigHandle and reports six attributes to the superclass.
     */
    public CSBondGroupAlarmConfigData() {
        super(new BondGroupAlarmConfigHandle(), NUM_ATTRIBUTES);
    }
    
    public CSBondGroupAlarmConfigData(BondGroupAlarmConfigHandle deviceHandle){
        super(deviceHandle, NUM_ATTRIBUTES);
    }
    
    public CSBondGroupAlarmConfigData(CSBondGroupAlarmConfigData dData){
        super(dData);
    }
    
    protected void init() {
        super.init();
    }  

  public void setBitRateThresh(int thresh) {
     
      updateIntegerAttr(BIT_RATE_THRESH, thresh);

  }
  public void setBitRateThreshValue(int threshValue) {
	     
      updateIntegerAttr(BIT_RATE_THRESH_VALUE, threshValue);
  }
  /**
   * Unwraps to int, so an entry must exist under BIT_RATE_THRESH. With none, getCurrentValue is
   * called on null and a NullPointerException is thrown instead of a default being returned.
   */
  public int getBitRateThresh() {
	  
      ZInteger zInt = (ZInteger)attrList.get(BIT_RATE_THRESH);
     
      return zInt.getCurrentValue();
  }

  /**
   * Has the same precondition as getBitRateThresh: a missing entry gives a NullPointerException,
   * not 0.
   */
  public int getBitRateThreshValue() {
	  
      ZInteger zInt = (ZInteger)attrList.get(BIT_RATE_THRESH_VALUE);
      return zInt.getCurrentValue();
  }

  /**
   * Returns the ZInteger object, or null if no entry exists, leaving the null check to the caller;
   * the remaining getters below work the same way.
   */
  public ZInteger getBitRateThreshHoldTime(){
      return (ZInteger)attrList.get(BIT_RATE_THRESH_HOLD_TIME);
  }
  public void setBitRateThreshHoldTime(int holdTime) {	     
      updateIntegerAttr(BIT_RATE_THRESH_HOLD_TIME, holdTime);
  }
  
  
  /**
   * @return Returns the statusTrapEnable.
   */
  public ZInteger getStatusTrapEnable() {
      return (ZInteger)attrList.get(STATUS_TRAP_ENABLE);
  }
  /**
   * @param statusTrapEnable The statusTrapEnable to set.
   */
  public void setStatusTrapEnable(int statusTrapEnable) {
      updateIntegerAttr(STATUS_TRAP_ENABLE, statusTrapEnable);
  }
  
  
  public ZInteger getAdminUpAlarm(){
      return (ZInteger)attrList.get(ADMIN_UP_ALARM);
  }
     
  public void setAdminUpAlarm(int adminUpAlarm) {	     
      updateIntegerAttr(ADMIN_UP_ALARM, adminUpAlarm);
  }
  
  public ZInteger getAlarmSeverity(){
      return (ZInteger)attrList.get(ALARM_SEVERITY);
  }
     
  /**
   * Stores its argument under ALARM_SEVERITY; the parameter's name plays no part in choosing the
   * key.
   */
  public void setAlarmSeverity(int adminUpAlarm) {	     
      updateIntegerAttr(ALARM_SEVERITY, adminUpAlarm);
  }
    
    protected CSBLOper createBL() {
        return(new CSBondGroupAlarmConfigBL());
    }

    /**
     * Superclass attributes come first, then the six from attrTypeHash by type name.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, 
            						boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        // clearAttrList is passed only to the superclass call; this class's own step always passes
        // false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Gives an exact copy of this data
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        return(new CSBondGroupAlarmConfigData(this));
    }
  

}
