package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.common.handles.omci.OmciModifyProfilesHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciModifyProfilesBL;

import java.util.Hashtable;

/**
 * Attribute for Modify Profiles action.
 *
 */
public class CSOmciModifyProfilesData extends CSOmciGponCmdData {
   /**
    * The number of attributes managed. Saved for inheritance.
    */
   public static final transient int NUM_ATTRIBUTES = 1;


   /**
    * Attribute name for the modify profiles flag.
    */
   public static final transient String MODIFY_PROFILES = "modifyProfiles";


   /**
    * A hashtable containing the names and types of all attributes managed.
    * @see #init()
    */
   private static Hashtable attrTypeHash = null;
   static {
      // Capacity 1 with load factor 1 holds the single modifyProfiles entry without growing.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
      attrTypeHash.put(MODIFY_PROFILES, "ZInteger");
   }


   /**
    * Creates a new empty CSOmciModifyProfilesData object with a new OmciModifyProfilesHandle.
    *
    */
   public CSOmciModifyProfilesData() {
      // A new handle is made here, so the no-argument constructor always gives a non-bulk object.
      super(new OmciModifyProfilesHandle(), CSOmciModifyProfilesData.NUM_ATTRIBUTES);
   }

   /**
    * Creates a new empty CSOmciModifyProfilesData object associated with the provided 
    * OmciModifyProfilesHandle.
    *
    * @param handle  the associated handle object to use for populating
    *                the entity attribute values
    */
   public CSOmciModifyProfilesData(OmciModifyProfilesHandle handle) {
      super(handle, CSOmciModifyProfilesData.NUM_ATTRIBUTES);
   }

   /**
    * Creates a copy of the provided CSOmciModifyProfilesData object.
    *
    * @param  data  the CSOmciModifyProfilesData object to copy
    */
   public CSOmciModifyProfilesData(CSOmciModifyProfilesData data) {
      super(data);
   }

   public CSOmciModifyProfilesData(OmciBulkActionHandle handle) {
      // Lets the same data serve a bulk action; the handle type then decides the BL elsewhere.
      super(handle, CSOmciModifyProfilesData.NUM_ATTRIBUTES);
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
    * This method creates a copy of the CSOmciModifyProfilesData object.
    *
    * @return  a reference to a clone of this CSOmciModifyProfilesData
    */
   public Object clone() {
      // Uses the copy constructor rather than Object.clone, so the copy goes through each parent's
      // copy logic.
      return new CSOmciModifyProfilesData(this);
   }



   /**
    * Create the BL operation for performing the actual action.
    *
    * @return creates a new CSBLOper type for handling the CS OMCI action
    */
   protected CSBLOper createBL()
   {
      // Always the modify-profiles BL, even with a bulk handle, since no bulk handle type is
      // checked here.
      return new CSOmciModifyProfilesBL();
   }


   
   /**
    * Gets the modifyProfiles attribute.
    *
    * @return  The 1 or 0 value.
    */
   public ZInteger getApply() {
      // getApply and getModifyProfilesOnly read the same modifyProfiles attribute, so either
      // setter overwrites the other.
      return ((ZInteger)attrList.get(MODIFY_PROFILES));
   }
   
   /**
    * Sets the modifyProfiles attribute
    */
   public void setApply(int apply) {
      updateIntegerAttr(MODIFY_PROFILES, apply);
   }
   
   
   /**
    * Gets the modifyProfiles attribute.
    *
    * @return  The 1 or 0 value.
    */
   public ZInteger getModifyProfilesOnly() {
      return ((ZInteger)attrList.get(MODIFY_PROFILES));
   }
   
   /**
    * Sets the modifyProfiles only
    */
   public void setModifyProfilesOnly(int modifyProfiles) {
      updateIntegerAttr(MODIFY_PROFILES, modifyProfiles);
   }
   
   
   public String getActionName() {
      return "ONT Modify Profiles";
   }
   
   public int getActionType() {
      // Action type code for this action; each subclass returns its own value.
      return 31;
   }
   
   
   
}
