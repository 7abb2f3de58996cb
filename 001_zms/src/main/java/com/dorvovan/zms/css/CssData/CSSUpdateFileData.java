/*
 * Parsed content of one device update file: header values (date, time, device IP, system object
 * id, numeric version) plus updated records grouped by record name. addUpdatedRecord files each
 * record under its name in updatedRecords. getRecords lets the first filter's object type pick the
 * candidate records through CSSTRUTILS-free lookup in getRecordsByObjectType, then keeps each
 * record that any filter matches.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class CSSUpdateFileData implements Serializable {

    static final long serialVersionUID = 8662443858412399237L;
   private String date = null;
   private String time = null;
   private String deviceIP = null;
   private String sysObjId = null;
   /**
    * Stays null until setVersion runs; getVersion and lessThanVersion unbox it and throw
    * NullPointerException before then.
    */
   private Float version = null;
   /**
    * Maps a record name to a Vector of CSSUpdatedRecordData in the order the records were added.
    */
   private Hashtable updatedRecords = new Hashtable();

   public void finalize()
   {
      // Empties and drops the record table when the object is finalized.
      if (updatedRecords != null)
      {
         updatedRecords.clear();
         updatedRecords = null;
      }
   }

   public String getSysObjId() {
	   return sysObjId;
   }

   public void setSysObjId(String aValue) {
	   sysObjId = aValue;
   }

   public String getDeviceIP() {
	   return deviceIP;
   }

   public void setDeviceIP(String aValue) {
	   deviceIP = aValue;
   }

   public String getDate() {
      return date;
   }

   public void setDate(String aValue) {
      date = aValue;
   }

   public String getTime() {
      return time;
   }

   public void setTime(String aValue) {
      time = aValue;
   }

   public String getVersion() {
      return Float.toString(version.floatValue());
   }

   public void setVersion(String aValue) {
      // Float.valueOf throws NumberFormatException on a non-numeric string and
      // NullPointerException on null.
      version = Float.valueOf(aValue);
   }

   public boolean isVersion(String aValue) {
      boolean isEqual = false;
      if (aValue != null) {
         // The comparison is on parsed floats, so "2" and "2.0" both equal a stored 2.0f; a null
         // argument returns false without parsing.
         if (Float.valueOf(aValue).equals(version))
            isEqual = true;
      }

      return isEqual;
   }

   public boolean lessThanVersion(String aValue) {
      // Numeric, not textual, comparison: a version of 1.5 is less than "1.10" is false, because
      // 1.10 parses to 1.1.
      return (version < Float.valueOf(aValue));
   }

   public Hashtable getUpdatedRecords() {
      return updatedRecords;
   }

   public Vector getUpdatedRecords(String recordName) {
      // Returns null when no record of that name was added.
      return (Vector) updatedRecords.get(recordName);
   }

   public void addUpdatedRecord(CSSUpdatedRecordData aRecord) {
      boolean newEntry = false;
      String recordName = aRecord.getName();
      Vector records = (Vector) updatedRecords.get(recordName);
      if (records == null) {
         newEntry = true;
         records = new Vector();
      }

      // The Vector is stored once when first created and then mutated in place, so later records
      // with the same name land in the same list.
      records.addElement(aRecord);
      if (newEntry)
         updatedRecords.put(recordName, records);
   }

   public Vector getRecords(Vector filters) throws CSSException {
      Vector foundRecords = new Vector();
      Vector recordsByType = null;
      CSSUpdatedRecordData currentRecord = null;
      BaseData data = null;
      BaseFilter filter = null;

      // A null or empty filter list is treated as nothing found and raised as CSS_DATA_NOT_FOUND
      // rather than returning an empty result.
      if (filters == null || filters.size() < 1)
         throw new CSSException("CSS_DATA_NOT_FOUND");
      
      // Only the first filter's type chooses which records are searched; the other filters are
      // matched against those same candidates.
      filter = (BaseFilter) filters.elementAt(0);
      Debug.trace ("ConfigSyncService", 3, "Try to locate " + filter.getType() + " parent in update file");
      recordsByType = getRecordsByObjectType(filter.getType());
      if (recordsByType != null) {
         for (int i = 0; i < recordsByType.size(); i++) {
            currentRecord = (CSSUpdatedRecordData) recordsByType.elementAt(i);
            data = currentRecord.getData();
            for (int x = 0; x < filters.size(); x++) {
               filter = (BaseFilter) filters.elementAt(x);
               if (CSSTRUtils.match(filter, data)) {
                  foundRecords.addElement(currentRecord);
                  // The break stops after the first matching filter, so a record is added at most
                  // once even if several filters match.
                  break;
               }
            }
         }
      }
      return foundRecords;
   }

   public Vector getRecordsByObjectType(String ZMSObjectType) throws CSSException {
      Vector records = new Vector();

      // CSSTRUtils maps the ZMS object type to the record names that can hold it; records are
      // collected in that name order, and an empty Vector comes back when nothing maps.
      Vector recordNames = CSSTRUtils.mapObjectToRecords(ZMSObjectType);
      if (recordNames != null && recordNames.size() > 0) {
         Vector tempRecords = null;
         for (int i = 0; i < recordNames.size(); i++) {
            tempRecords = (Vector) updatedRecords.get(recordNames.elementAt(i));
            if ((tempRecords != null) && (tempRecords.size() > 0)) {
               records.addAll(tempRecords);
            }
         }
      }
      return records;
   }
}
