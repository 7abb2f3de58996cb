package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciBulkActionBL;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciGponCmdBL;

import java.util.Hashtable;

/**
 * Attribute for Gpon Command commonly used attributes.
 *
 */
public abstract class CSOmciGponCmdData extends CSOmciData {
   /**
    * The number of attributes managed. Saved for inheritance.
    */
   public static final transient int NUM_ATTRIBUTES = 5;


   /**
    * Attribute names for the command parameters.
    */
   public static final transient String CMD_FILTER_MASK = "CmdFilterMask";
   /**
    * Slot, OLT and ONU together select the target of the command.
    */
   public static final transient String CMD_SLOT = "CmdSlot";
   public static final transient String CMD_OLT = "CmdOlt";
   public static final transient String CMD_ONU = "CmdOnu";
   public static final transient String CMD_OPERATION = "CmdOperation";
   


   /**
    * Types of operations supported.
    */
   public static final class GponCmdOperation {
      /**
       * Values stored in the CmdOperation attribute; -1 marks no valid operation.
       */
      public static final int INVALID_CMD = -1;
      public static final int ONU_APPLY = 1;
      public static final int ONU_RESYNC = 2;
      public static final int ONU_REBOOT = 3;
   }


   /**
    * A hashtable containing the names and types of all attributes managed.
    * @see #init()
    */
   private static Hashtable attrTypeHash = null;
   static {
      // Capacity equals the five attributes with a load factor of 1, so the table never grows.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
      attrTypeHash.put(CMD_FILTER_MASK, "ZBitSet");
      attrTypeHash.put(CMD_SLOT, "ZInteger");
      attrTypeHash.put(CMD_OLT, "ZInteger");
      attrTypeHash.put(CMD_ONU, "ZInteger");
      attrTypeHash.put(CMD_OPERATION, "ZInteger");
   }


   /**
    * Creates a new empty CSOmciGponCmdData object associated with the provided handle.
    *
    * @param handle  the associated handle object to use for populating
    *                the entity attribute values
    */
   public CSOmciGponCmdData(OmciHandle handle, int numAttributes) {
      // Adds these five attributes to the subclass count before passing it up, where the base adds
      // its own three.
      super(handle, CSOmciGponCmdData.NUM_ATTRIBUTES + numAttributes);
   }

   /**
    * Creates a copy of the provided CSOmciGponCmdData object.
    *
    * @param  data  the CSOmciGponCmdData object to copy
    */
   public CSOmciGponCmdData(CSOmciGponCmdData data) {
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
      // The base classes are filled first; this level adds its attributes without removing theirs.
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
      // Throws if no handle is set, since the handle type picks the BL.
      String handleType = handle.getTypeAsString();
      
      // Any bulk ONT handle type is run by the bulk BL; every other handle gets the single-command
      // BL.
      if (handleType.equals("OmciBulkOntApply") || 
          handleType.equals("OmciBulkOntReboot") || 
          handleType.equals("OmciBulkOntResync"))
         return new CSOmciBulkActionBL();
       
      else
         return new CSOmciGponCmdBL();
   }

   


   /**
    * Retrieve the cmdfiltermask value.
    *
    * @return The cmdfiltermask value.
    */
   public ZBitSet getCmdFilterMask() {
      return (ZBitSet)attrList.get(CSOmciGponCmdData.CMD_FILTER_MASK);
   }

   /**
    * Sets the cmdfiltermask value. This value should be set at creation.
    *
    * @param  value  The value to set.
    */
   public void setCmdFilterMask(String value) {
      // The mask is given as a string and converted by the shared bit-set update.
      updateBitSetAttr(CSOmciGponCmdData.CMD_FILTER_MASK, value);
   }



   /**
    * Gets the cmdSlot attribute.
    *
    * @return  The slot value
    */
   public ZInteger getCmdSlot() {
      return ((ZInteger)attrList.get(CSOmciGponCmdData.CMD_SLOT));
   }
   
   /**
    * Sets the cmd slot to run this command against
    *
    * @param  value  The value to set in integer format.
    */
   public void setCmdSlot(int value) {
      updateIntegerAttr(CSOmciGponCmdData.CMD_SLOT, value);
   }   

   
   
   /**
    * Gets the cmdOlt attribute.
    *
    * @return  The OLT value
    */
   public ZInteger getCmdOlt() {
      return ((ZInteger)attrList.get(CSOmciGponCmdData.CMD_OLT));
   }
   
   /**
    * Sets the cmdolt 
    *
    * @param  value  The value to set in integer format.
    */
   public void setCmdOlt(int value) {
      updateIntegerAttr(CSOmciGponCmdData.CMD_OLT, value);
   }

   
   
   /**
    * Gets the cmd onu attribute.
    *
    * @return  The ONU value
    */
   public ZInteger getCmdOnu() {
      return ((ZInteger)attrList.get(CSOmciGponCmdData.CMD_ONU));
   }
   
   /**
    * Sets the cmd Onu 
    *
    * @param  value  The value to set in integer format.
    */
   public void setCmdOnu(int value) {
      updateIntegerAttr(CSOmciGponCmdData.CMD_ONU, value);
   }
   
   
   
   /**
    * Gets the cmd operation attribute.
    *
    * @return  The operation value
    */
   public ZInteger getCmdOperation() {
      return ((ZInteger)attrList.get(CSOmciGponCmdData.CMD_OPERATION));
   }
   
   /**
    * Sets the cmd operation to run. Please look at GponCmdOperation for the operations supported
    *
    * @param  operation   The operation command type to run
    */
   public void setCmdOperation(int operation) {
      updateIntegerAttr(CSOmciGponCmdData.CMD_OPERATION, operation);
   }
   
}
