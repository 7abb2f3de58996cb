package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.async.SchedulableTask;
import com.dorvovan.zms.common.handles.omci.OmciHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * Base CS data object for scheduled OMCI actions.
 *
 */
public abstract class CSOmciData extends CSEntityData {
   /**
     * The number of attributes managed. Saved for inheritance.
     */
   public static final transient int NUM_ATTRIBUTES = 3;
      
      
   /**
     * The OMCI Interface IfIndex attribute name.
     */
   public static final transient String ONU_IFINDEX = "onuIfIndex";

   /**
     * The Scheduled Time attribute name.
     */
   public static final transient String SCHEDULED_TIME = "schTime";
   
   
   /**
     * The Schedule Type attribute name. This is how the start time is interpreted.
     */
   public static final transient String SCHEDULE_TYPE = "schType";
   

   /**
    * A hashtable containing the names and types of all attributes managed.
    * @see #init()
    */
   private static Hashtable attrTypeHash = null;
   static {
      // The capacity equals the attribute count and the load factor is 1, so the three entries fit
      // without the table growing.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
      attrTypeHash.put(CSOmciData.ONU_IFINDEX, "ZInteger");
      attrTypeHash.put(CSOmciData.SCHEDULED_TIME, "ZTimeStamp");
      attrTypeHash.put(CSOmciData.SCHEDULE_TYPE, "ZInteger");
   }


   /**
    * The CM Task id that is executing or has executed this action
    */
   private String taskId;
   
   /**
    * Creates a new empty CSOmciData object associated with the provided handle.
    *
    * @param handle  the associated handle object to use for populating
    *                the entity attribute values
    */
   public CSOmciData(OmciHandle handle, int numAttributes) {
      // Adds this level's three attributes to the subclass count so the parent sizes its attribute
      // list for the whole chain.
      super(handle, CSOmciData.NUM_ATTRIBUTES + numAttributes);
   }

   /**
    * Creates a copy of the provided CSOmciData object.
    *
    * @param  data  the CSOmciData object to copy
    */
   public CSOmciData(CSOmciData data) {
      // Only the parent is told about the copy; taskId and the abort flag start fresh on the new
      // object.
      super(data);
   }


   /**
    * Initializes the entity; called when the attribute type table is not set.
    *
    * @see #createAllAttributes()
    */
   protected void init() {
      super.init();
   }


   /**
    * Build the entity's attribute list by mapping attribute values
    * from the assiciated handle object into the entity's attribute list.
    * This operation does nothing unless the entity has an associated handle object.  The
    * attributes used to populate the entity must be contained in the attrTypeHash
    * to allow initializing of values.
    *
    * @see #attrTypeHash
    */
   public void createAllAttributes() {
      // The table is filled in the static block, so this check only matters if the field is ever
      // cleared.
      if (attrTypeHash == null) {
         init();
      }
      // The parent's attributes are built first, then this level's onuIfIndex, schTime and schType
      // are added on top.
      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }


   /**
    * Build a local attribute list using the provided attribute list.
    * The data operations objects use this method to build a CM and all its
    * attributes using the provided attrList in <i>valueHash</i>.  The attributes
    * used for this entity must be in the provided <i>valueHash</i>.
    *
    * @param  valueHash     the attribute list to use for extracting values
    * @param  replacePrev   a flag indicating whether to remove previous
    *                       attribute data in the entity before processing.
    *                       A value of "true" indicates to remove previous
    *                       data.  A value of "false" will cause new data to
    *                       be added without removing any data.
    * @see #attrTypeHash
    */
   public void extractFromAttrList(java.util.Hashtable valueHash, boolean replacePrev) {
      if (attrTypeHash == null) {
         init();
      }
      // The parent applies replacePrev; this level passes false so it never wipes what the parent
      // just extracted.
      super.extractFromAttrList(valueHash, replacePrev);

      /*
       * Loop through the attribute names and types we manage and
       * extract values from the provided value hashtable.
       */
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }


   /**
    * Retrieve the onuIfIndex associated with the managed ONU.
    *
    * @return The onuIfIndex value.
    */
   public ZInteger getOnuIfIndex() {
      return (ZInteger)attrList.get(CSOmciData.ONU_IFINDEX);
   }

   /**
    * Sets the onuIfIndex value. This value should be set at creation.
    *
    * @param  value  The value to set in integer format.
    */
   public void setOnuIfIndex(int value) {
      updateIntegerAttr(CSOmciData.ONU_IFINDEX, value);
   }


   /**
    * Get the Scheduled Time for this command. This time, along with the schedule type,
    * generate the "start" time for the command execution.
    *
    * @return  The time when this command should start execution.
    */
   public ZTimeStamp getScheduledTime() {
      return (ZTimeStamp)attrList.get(CSOmciData.SCHEDULED_TIME);
   }

   /**
    * Set the Scheduled Time for this command.
    *
    * @param  time  The time to set when this command will start to execute.
    */
   public void setScheduledTime(long time) {
      updateTimeStampAttr(CSOmciData.SCHEDULED_TIME, time);
   }


   /**
    * Set the Schedule Type for this command. This type modifies how the Scheduled Time
    * is interpreted.
    *
    * @param  type  The type of schedule desired.
    */
   public void setScheduleType(int type) {
      updateIntegerAttr(CSOmciData.SCHEDULE_TYPE, type);
   }


   /**
    * Builds text such as "ONT Reboot for 42" from the subclass action name and the task id; a null
    * task id shows as "null".
    */
   public String getTaskDescription() {
      StringBuffer sb = new StringBuffer();
      sb.append(getActionName());
      sb.append(" for ");
      sb.append(getTaskId());
      
      return sb.toString();
   }
   
   
   /**
    * Retrieves the schtype column value and returns the value to the caller.
    *
    * @return The value of the schtype column.
    */
   public int getScheduleType() {
      // A missing schType attribute reads as 0, which getNextExecutionTime treats as an unknown
      // type and answers with null.
      ZInteger zType = (ZInteger)attrList.get(SCHEDULE_TYPE);
      if (zType != null) {
         return (zType.getCurrentValue());
      }
      else {
         return 0;
      }
   }
   

   /**
    * Returns a date object that is constructed from the scheduled time.
    *
    * @return The actual time for the scheduled event.
    */
   public Date getOneTimeDate() {
      // Returns null when no scheduled time is set, so callers of the one-time path must handle a
      // null date.
      ZTimeStamp zTime = (ZTimeStamp)attrList.get(SCHEDULED_TIME);
      if (zTime != null) {
         return (new Date(zTime.getCurrentValue()));
      }
      else {
         return null;
      }
   }

   /**
    * Returns the day of the week from the scheduled time. This is used for weekly based 
    * scheduled event.
    *
    * @return The day of the week.
    */
   public int getDay() {
      // A missing scheduled time gives -1, which is then passed on unchecked to the weekly
      // schedule helper.
      ZTimeStamp zTime = (ZTimeStamp)attrList.get(SCHEDULED_TIME);
      if (zTime != null) {
         return (zTime.getCurrentDay());
      }
      else {
         return -1;
      }
   }


   /**
    * Returns the hour based on the scheduled time. This is used for daily scheduled
    * event.
    *
    * @return The hour based on the scheduled time.
    */
   public int getHour() {
      // A missing scheduled time gives -1 here as well, passed unchecked to the daily and weekly
      // helpers.
      ZTimeStamp zTime = (ZTimeStamp)attrList.get(SCHEDULED_TIME);
      if (zTime != null) {
         return (zTime.getCurrentHour());
      }
      else {
         return -1;
      }
   }

   /**
    * Returns the minute from the scheduled time. This is used by daily and weekly scheduled
    * events.
    *
    * @return The minutes from the scheduled time.
    */
   public int getMinute() {
      // A missing scheduled time gives -1 here as well, passed unchecked to the daily and weekly
      // helpers.
      ZTimeStamp zTime = (ZTimeStamp)attrList.get(SCHEDULED_TIME);
      if (zTime != null) {
         return (zTime.getCurrentMin());
      }
      else {
         return -1;
      }
   }

   public String getScheduledTimeString() {
      // A new formatter is made on every call because SimpleDateFormat is not thread safe; output
      // looks like "14:05 on Tue, Mar 4".
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm 'on' EEE, MMM d");

      // The next execution time is null for an unknown schedule type, and formatting a null date
      // throws.
      return (sdf.format(getNextExecutionTime()));
   }

   // Schedule types: 1 = one time, 2 = daily, 3 = weekly
   public Date getNextExecutionTime() {
      // Only a one-time schedule uses the stored date as is; daily and weekly keep just the hour,
      // minute and day and work out the next matching moment from now.
      if (getScheduleType() == 1) {
         return (getOneTimeDate());
      }
      else if (getScheduleType() == 2) {
         return (SchedulableTask.getDailySchedulesNextTime(getHour(), getMinute()));
      }
      else if (getScheduleType() == 3) {
         return (SchedulableTask.getWeeklySchedulesNextTime(getDay(), getHour(), getMinute()));
      }
      else {
         return (null);
      }
   }


   /**
    * Returns the taskId of the task executing or was executing this action
    *
    * @return The taskId.
    */
   public String getTaskId() {
      return (taskId);
   }
   
   /**
    * Sets the taskId of the task executing or was executing this action
    */
   public void setTaskId(String taskId) {
      this.taskId = taskId;
   }

   
   /**
    * Abort this objects associated action. The manner in which the abort is done is specific to the 
    * type of action executed.
    *
    */
   public void abortAction() {
      // Only sets the flag; the running action must poll isActionAborted to actually stop.
      abortActionFlag = true;   
   }
   
   
   /**
    *  Flag indicating an objects action has been aborted. This is to be looked at continually.
    *   
    * @return Flag indicating an objects action has been aborted. This is to be looked at continually.
    *
    */
   public boolean isActionAborted() {
      return abortActionFlag;   
   }
   
   
   /**
    * Abstract methods.
    *
    */
   abstract public String getActionName();
   abstract public int getActionType();
   
   
   /**
    * Starts false for every new object, including copies.
    */
   private boolean abortActionFlag = false;
}
