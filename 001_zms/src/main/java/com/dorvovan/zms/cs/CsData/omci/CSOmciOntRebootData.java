package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntRebootHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciBulkActionBL;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciOntRebootBL;

import java.util.Hashtable;

/**
 * Attribute for ONT Reboot action.
 */
public class CSOmciOntRebootData extends CSOmciGponCmdData {
	
   /**
    * The number of attributes managed. Saved for inheritance.
    */
   public static final transient int NUM_ATTRIBUTES = 1;
   
   
   /**
    * Attribute name for the reboot flag.
    */
   public static final transient String REBOOT = "reboot";
   
   
   /**
    * Values stored in the reboot attribute; NONE is 0 and REBOOT is 1.
    */
   public static final class Reboot { 
      public static final transient int NONE  = 0;
      public static final transient int REBOOT = 1;
   }
   


   /**
    * A hashtable containing the names and types of all attributes managed.
    * @see #init()
    */
   private static Hashtable attrTypeHash = null;
   static {
      // Capacity 1 with load factor 1 holds the single reboot entry without growing.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
      attrTypeHash.put(REBOOT, "ZInteger");
   }


   /**
    * Creates a new empty CSOmciOntRebootData object with a new OmciOntRebootHandle.
    */
   public CSOmciOntRebootData() {
      // A new non-bulk handle, so createBL picks the single ONT reboot BL.
      super(new OmciOntRebootHandle(), CSOmciOntRebootData.NUM_ATTRIBUTES);
   }

   /**
    * Creates a copy of the provided CSOmciOntRebootData object.
    *
    * @param  data  the CSOmciOntRebootData object to copy
    */
   public CSOmciOntRebootData(CSOmciOntRebootData data) {
      super(data);
   }


   /**
    * Creates a new empty CSOmciOntRebootData object associated with the provided handle.
    *
    * @param handle  the associated handle object to use for populating
    *                the entity attribute values
    */
   public CSOmciOntRebootData(OmciOntRebootHandle handle) {
      super(handle, CSOmciOntRebootData.NUM_ATTRIBUTES);
   }

   public CSOmciOntRebootData(OmciBulkActionHandle handle) {
      // A bulk handle of type "OmciBulkOntReboot" makes createBL choose the bulk BL.
      super(handle, CSOmciOntRebootData.NUM_ATTRIBUTES);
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
    * @return creates a new CSBLOper type for handling the CS OMCI action
    */
   protected CSBLOper createBL()
   {
      // Only the bulk reboot handle type goes to the bulk BL; any other type runs the single ONT
      // reboot BL.
      if (handle.getTypeAsString().equals("OmciBulkOntReboot"))
         return new CSOmciBulkActionBL();
 
      else
         return new CSOmciOntRebootBL();
   }


   /**
    * This method creates a copy of the CSOmciOntRebootData object.
    *
    * @return  a reference to a clone of this CSOmciOntRebootData
    */
   public Object clone() {
      // Built through the copy constructor, so each parent's copy logic runs.
      return new CSOmciOntRebootData(this);
   }


   
   /**
    * Gets the onu reboot attribute.
    *
    * @return  The reboot value
    */
   public ZInteger getReboot() {
      return ((ZInteger)attrList.get(REBOOT));
   }
   
   /**
    * Sets the ont reboot
    */
   public void setReboot(int reboot) {
      updateIntegerAttr(REBOOT, reboot);
   }


   public String getActionName() {
      return "ONT Reboot";
   }
   
   public int getActionType() {
      // Action type code for this action; each subclass returns its own value.
      return 16;
   }
   
   
   
   
   
}
