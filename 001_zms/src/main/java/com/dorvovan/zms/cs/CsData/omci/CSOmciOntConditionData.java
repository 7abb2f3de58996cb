package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntConditionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciOntConditionBL;

import java.util.Hashtable;

/**
 * Attribute for retrieving ONT conditions.
 * 
 */
public class CSOmciOntConditionData extends CSOmciData {
   /**
    * The number of attributes managed. Saved for inheritance.
    */
   public static final transient int NUM_ATTRIBUTES = 3;


   /**
    * Parameter Holder for logicalPortId
    */
   public static final transient String LOGICAL_PORT_ID = "logicalPortId";
   /**
    * Attribute name for the condition's class description, stored as a string.
    */
   public static final transient String CLASS_DESCR = "classDesc";
   /**
    * Attribute name for the alarm description, stored as a string.
    */
   public static final transient String ALARM_DESCR = "alarmDesc";

   
   /**
    * A hashtable containing the names and types of all attributes managed.
    * @see #init()
    */
   private static Hashtable attrTypeHash = null;
   static {
      // Capacity equals the three attributes with a load factor of 1, so the table never grows.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
      attrTypeHash.put(LOGICAL_PORT_ID, "ZInteger");
      attrTypeHash.put(CLASS_DESCR, "ZString");
      attrTypeHash.put(ALARM_DESCR, "ZString");
   }


   /**
    * Creates a new empty CSOmciOntConditionData object with a new OmciOntConditionHandle.
    */
   public CSOmciOntConditionData() {
      // This class extends CSOmciData directly, so it has no slot, OLT, ONU or filter-mask
      // attributes.
      super(new OmciOntConditionHandle(), CSOmciOntConditionData.NUM_ATTRIBUTES);
   }

   /**
    * Creates a new empty CSOmciOntConditionData object associated with the provided handle.
    *
    * @param handle  the associated handle object to use for populating
    *                the entity attribute values
    */
   public CSOmciOntConditionData(OmciOntConditionHandle handle) {
      super(handle, CSOmciOntConditionData.NUM_ATTRIBUTES);
   }

   /**
    * Creates a copy of the provided CSOmciOntConditionData object.
    *
    * @param  data  the CSOmciOntConditionData object to copy
    */
   public CSOmciOntConditionData(CSOmciOntConditionData data) {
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
      if (attrTypeHash == null) {
         init();
      }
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
      super.extractFromAttrList(valueHash, replacePrev);

      /*
       * Loop through the attribute names and types we manage and
       * extract values from the provided value hashtable.
       */
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }
   
   
   
   /**
    * Create the BL operation for performing the actual action.
    *
    */
   protected CSBLOper createBL()
   {
      // Always the condition BL; this class has no bulk form.
      return new CSOmciOntConditionBL();
   }
   


   /**
    * This method creates a copy of the CSOmciOntConditionData object.
    *
    * @return  a reference to a clone of this CSOmciOntConditionData
    */
   public Object clone() {
      // Built through the copy constructor, so each parent's copy logic runs.
      return new CSOmciOntConditionData(this);
   }


   /**
    * Gets the logical Port Id the condition refers to. If it is not set, it is
    * taken from the handle's OmciEntityId.
    *
    * @return  The logical Port Id.
    */
   public ZInteger getLogicalPortId() {
      
      ZInteger zPortId = (ZInteger)attrList.get(CSOmciOntConditionData.LOGICAL_PORT_ID);
      
      // A port id of 0 is treated the same as unset and is filled from the handle.
      if ((zPortId == null || zPortId.getCurrentValue() == 0) && (handle != null))
      { 
         // Throws ClassCastException if the handle is not an EntityHandle.
         EntityHandle entityH = ((EntityHandle)handle).getHandle("OmciEntityId");
         // With no OmciEntityId handle the attribute stays as it was, so the result may still be
         // null or 0.
         if (entityH != null)
            setLogicalPortId(entityH.getHandleId());
         // Read again because setLogicalPortId may have just created or updated the attribute.
         zPortId = (ZInteger)attrList.get(CSOmciOntConditionData.LOGICAL_PORT_ID);
      }
      return zPortId;
   }
   

   /**
    * Sets the logical Port Id the condition refers to
    *
    * @param  logicalPortId  The value to set.
    */
   public void setLogicalPortId(int logicalPortId) {
      updateIntegerAttr(CSOmciOntConditionData.LOGICAL_PORT_ID, logicalPortId);
   }
   
   
   
   /**
    * Gets the class description
    *
    * @return  The class description.
    */
   public ZString getClassDescription() {
      return (ZString)attrList.get(CSOmciOntConditionData.CLASS_DESCR);
   }
   

   /**
    * Sets the class description
    *
    * @param  classDescription  The description.
    */
   public void setClassDescription(String classDescription) {
      updateStringAttr(CSOmciOntConditionData.CLASS_DESCR, classDescription);
   }
   
   
   
   /**
    * Get the Alarm description associated with this condition.
    *
    * @return The description of the alarm.
    */
   public ZString getAlarmDescription() {
      return (ZString)attrList.get(CSOmciOntConditionData.ALARM_DESCR);
   }
   
   
   /**
    * Set the Alarm description associated with this condition.
    *
    * @param alarmDescription The description of the alarm.
    */
   public void setAlarmDescription(String alarmDescription) {
      updateStringAttr(CSOmciOntConditionData.ALARM_DESCR, alarmDescription);
   }
   
   
   
   public String getActionName() {
      return "Retrieve ONT Conditions";
   }
   
   public int getActionType() {
      // Action type code 0 for this action; each subclass returns its own value.
      return 0;
   }
   
}
