package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslCTMalc32PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslCTMalc32PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * No Attributes
 */
public class CSAdslCTMalc32PortCardData extends CSCardData {

   /**
    * Fixed serialization id; changing it breaks reading instances serialized by other builds.
    */
   static final long serialVersionUID = -6081034798780563194L;

   /**
    * This card type adds no attributes of its own; everything comes from CSCardData.
    */
   public static final transient int NUM_ATTRIBUTES = 0;

   /**
    * Used to detect and validate attributes.
    */
   private static Hashtable attrTypeHash = null;

   static {
      // Empty table, so the stdCreateAllAttributes and stdExtractFromAttrList calls at this level
      // do nothing.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
   }

   /**
    * Default constructor with a empty handle.
    */
   public CSAdslCTMalc32PortCardData() {
      super(new AdslCTMalc32PortCardHandle(), NUM_ATTRIBUTES);
   }

   /**
    * Creates the data for the given handle.
    */
   public CSAdslCTMalc32PortCardData(AdslCTMalc32PortCardHandle handle) {
      super(handle, NUM_ATTRIBUTES);
   }

   public CSAdslCTMalc32PortCardData(CSAdslCTMalc32PortCardData cloneData) {
      super(cloneData);
   }

   /**
    * Performs general card type initialization.
    */
   protected void init() {
      super.init(); // init super class stuff
   }

   /**
    * This method will be used during retrieve operations when the object is
    * first initialized.
    * It is used to set up the data "post retrieval" so the object can detect
    * changes that need to be sent to the OSS.
    */
   @Override
   public void createAllAttributes() {
      if (attrTypeHash == null) {
         // Not reached while the static block has filled the table.
         init();
      }

      // Only the superclass levels create real attributes for this type.
      super.createAllAttributes(); // Will run all up the line

      // Now create for this level
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * This method will be used when some client API is used to set a set of
    * "new" attributes
    * using a Hashtable. It is used so the object ONLY sends what changed up to
    * the OSS.
    * The default will be to sent ALL attributes if this hasn't been used.
    */
   @Override
   public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
      if (attrTypeHash == null) {
         init();
      }

      // All value extraction happens in the superclass because this level defines no keys.
      super.extractFromAttrList(valueHash, clearAttrList);

      // Now Do this level
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }

   @Override
   public Object clone() {
      // Copy through the copy constructor so the result has this exact type.
      return new CSAdslCTMalc32PortCardData(this);
   }

   @Override
   protected CSBLOper createBL() {
      return new CSAdslCTMalc32PortCardBL();
   }
}
