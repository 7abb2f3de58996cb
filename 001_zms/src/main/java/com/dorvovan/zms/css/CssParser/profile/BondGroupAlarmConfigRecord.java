/*
 * Record type for a bonding-group alarm configuration profile, built from a LineNumberReader
 * through create and handed to a RecordAction through execute. getAttrs takes the attribute table
 * from the parent class and, when the old "bit-rate-threshold" key is present, replaces the six
 * old attribute keys with their alarmConfig names, turns the true/false flags into "1"/"2", and
 * adds the group id and ifIndex. The static update applies the same renaming and flag conversion
 * in place to a vector of updated-attribute entries, using fixed positions 0 to 5.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * CSS BondingGroup Alarm Config Profile object.
 */
public class BondGroupAlarmConfigRecord extends DSLProfileRecord {
    public BondGroupAlarmConfigRecord() {
        super();
    }

    /**
     * Constructor
     *
     * @param        reader reader containing record
     */
    public BondGroupAlarmConfigRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Create a new BondGroupAlarmConfigRecord based on the snapshot.
     *
     * @param        reader reader containing the record
     * @return concreate object of BondGroupAlarmConfigRecord, constructed from the
     *         reader
     */
    public Record create(LineNumberReader reader) {
        // Used as a factory, so a prototype instance built with the no-argument constructor can
        // produce a new record of this type from each reader.
        return new BondGroupAlarmConfigRecord(reader);
    }

    /**
     * Execute the specified action on a BondGroup Alarm Config profile record.
     *
     * @param        action profileAction object
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Get record name
     *
     * @return    record name
     */
    public String getRecordName() {
        return "BondGroupAlarmConfigRecord";
    }

    /**
     * Get the profile name of this record.
     *
     * @return    profile name
     */
    public String getProfileName() {
        return "Alarm_Config_Profile";
    }

    /**
     *  Method to overwrite inherited method to handle the 
     *  old attributes to new attributes mapping.
     */
    public Hashtable getAttrs(){
            String threshold;
            String thresholdValue;
            String thresholdHoldTime;
            String trapEnable;
            String adminUpAlarm;
            String alarmSeverity;

        // Mapping happens only when the old bit-rate-threshold key exists; otherwise the table
        // comes back as the parent class built it.
        Hashtable ht = super.getAttrs();
         
         if (ht.get("bit-rate-threshold") != null)
        {

         threshold = (String) ht.get("bit-rate-threshold");
         thresholdValue = (String) ht.get("bit-rate-threshold-value");
         thresholdHoldTime = (String) ht.get("bit-rate-threshold-holdtime");
         // The trap and admin-up flags are dereferenced below without a null check, so the old
         // table must hold both keys whenever bit-rate-threshold is present.
         trapEnable = (String) ht.get("status-trap-enable");
         adminUpAlarm = (String) ht.get("admin-up-alarm");
         alarmSeverity = (String) ht.get("alarm-severity");

         // All six old keys are removed before the new ones are added, so the returned table holds
         // only the new names for these attributes.
         ht.remove("bit-rate-threshold");
         ht.remove("bit-rate-threshold-value");
         ht.remove("bit-rate-threshold-holdtime");
         ht.remove("status-trap-enable");
         ht.remove("admin-up-alarm");
         ht.remove("alarm-severity");

         // The comparison ignores case, so "TRUE" becomes "1", while any other text, such as
         // "false" or "no", becomes "2".
         if (threshold.equalsIgnoreCase("true")) {
         threshold = "1"; 
         } else {
         threshold = "2"; 
         }
         ht.put("alarmConfigBitRateThreshold",threshold);
         
         ht.put("alarmConfigBitRateThresholdValue",thresholdValue);
         ht.put("alarmConfigBitRateThresholdHoldtime",thresholdHoldTime);

         if (trapEnable.equalsIgnoreCase("true")) {
         trapEnable = "1"; 
         } else {
         trapEnable = "2"; 
         }
         ht.put("alarmConfigStatusTrap",trapEnable);

         if (adminUpAlarm.equalsIgnoreCase("true")) {
         adminUpAlarm = "1"; 
         } else {
         adminUpAlarm = "2"; 
         }
         ht.put("alarmConfigAdminUp",adminUpAlarm);
         // Alarm severity is optional; when it is absent, no alarmConfigAlarmSeverity entry is
         // added, and the old key has already been removed either way.
         if (alarmSeverity != null)
         ht.put("alarmConfigAlarmSeverity",alarmSeverity);
         // The group id is stored as a decimal string, so an id of 3 becomes "3"; ifIndex takes
         // the value returned by getName.
         ht.put("lpRedundancyGroupId", Integer.toString(getLgId()));
         ht.put("ifIndex", getName());
         
        }  
        
        return ht;        
    }

    /**
     *  Map the old attributes to the new attributes for the
     *  "update" operation.
     */
    public static Vector update(Vector vt) {

    // When the vector is non-null it must hold at least six entries, in the order threshold,
    // value, holdtime, trap enable, admin-up, severity. Renaming starts only if entry 0 still has
    // the old id, and each later entry is renamed only if its own id matches its old name.
    if(vt != null){
    String old_tn1;
    String old_tn2;
    String old_tn3;
    String old_tn4;
    String old_tn5;
    String old_tn6;
    old_tn1= ((CSSUpdatedAttributeData)vt.elementAt(0)).getId();
    old_tn2= ((CSSUpdatedAttributeData)vt.elementAt(1)).getId();
    old_tn3= ((CSSUpdatedAttributeData)vt.elementAt(2)).getId();
    old_tn4= ((CSSUpdatedAttributeData)vt.elementAt(3)).getId();
    old_tn5= ((CSSUpdatedAttributeData)vt.elementAt(4)).getId();
    old_tn6= ((CSSUpdatedAttributeData)vt.elementAt(5)).getId();

    if (old_tn1.equals("bit-rate-threshold"))
    {
        old_tn1 = "alarmConfigBitRateThreshold";
        if (old_tn2.equals("bit-rate-threshold-value"))
        old_tn2 = "alarmConfigBitRateThresholdValue";
        if (old_tn3.equals("bit-rate-threshold-holdtime"))
        old_tn3 = "alarmConfigBitRateThresholdHoldtime";
        if (old_tn4.equals("status-trap-enable"))
        old_tn4 = "alarmConfigStatusTrap";
        if (old_tn5.equals("admin-up-alarm"))
        old_tn5 = "alarmConfigAdminUp";
        if (old_tn6.equals("alarm-severity"))
            old_tn6 = "alarmConfigAlarmSeverity";
    ((CSSUpdatedAttributeData)vt.elementAt(0)).setId(old_tn1);
    ((CSSUpdatedAttributeData)vt.elementAt(1)).setId(old_tn2);
    ((CSSUpdatedAttributeData)vt.elementAt(2)).setId(old_tn3);
    ((CSSUpdatedAttributeData)vt.elementAt(3)).setId(old_tn4);
    ((CSSUpdatedAttributeData)vt.elementAt(4)).setId(old_tn5);
    ((CSSUpdatedAttributeData)vt.elementAt(5)).setId(old_tn6);
        // Values are converted only at positions 0, 3 and 4, the three boolean flags; for example,
        // "True" at position 3 becomes "1". Threshold value, holdtime and severity values pass
        // through unchanged.
        String threshold = ((CSSUpdatedAttributeData)vt.elementAt(0)).getValue();
        if (threshold.equalsIgnoreCase("true")) {
        ((CSSUpdatedAttributeData)vt.elementAt(0)).setValue("1"); 
        } else {
        ((CSSUpdatedAttributeData)vt.elementAt(0)).setValue("2");
        }
        
            String trapEnable = ((CSSUpdatedAttributeData)vt.elementAt(3)).getValue();
        if (trapEnable.equalsIgnoreCase("true")) {
        ((CSSUpdatedAttributeData)vt.elementAt(3)).setValue("1");
        } else {
        ((CSSUpdatedAttributeData)vt.elementAt(3)).setValue("2");
        }
            String adminUpAlarm = ((CSSUpdatedAttributeData)vt.elementAt(4)).getValue();
        if (adminUpAlarm.equalsIgnoreCase("true")) {
        ((CSSUpdatedAttributeData)vt.elementAt(4)).setValue("1");
        } else {
        ((CSSUpdatedAttributeData)vt.elementAt(4)).setValue("2");
         }
    }}
    // Returns the same vector, changed in place; a null argument is returned as null.
    return vt;
 }
} // end of BondGroupAlarmConfigRecord class
