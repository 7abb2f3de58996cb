package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslCTMalcPots64PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslCTMalcPots64PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * No Attributes
 */
public class CSAdslCTMalcPots64PortCardData extends CSCardData {

   /**
    * Fixed serialization id; changing it breaks deserialization of stored instances.
    */
   static final long serialVersionUID = 183637399178849169L;

   /**
    * No attributes at this level; all come from CSCardData.
    */
   public static final transient int NUM_ATTRIBUTES = 0;

   /**
    * Used to detect and validate attributes.
    */
   private static Hashtable attrTypeHash = null;

   static {
      // Empty table, so the per-level create and extract steps below find no keys.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
   }

   /**
    * Default constructor with a empty handle.
    */
   public CSAdslCTMalcPots64PortCardData() {
      super(new AdslCTMalcPots64PortCardHandle(), NUM_ATTRIBUTES);
   }

   /**
    * Creates the data for the given handle.
    */
   public CSAdslCTMalcPots64PortCardData(AdslCTMalcPots64PortCardHandle handle) {
      super(handle, NUM_ATTRIBUTES);
   }

   public CSAdslCTMalcPots64PortCardData(CSAdslCTMalcPots64PortCardData cloneData) {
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

      // Only the superclass levels produce attributes for this card.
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

      // The superclass handles all keys and the clearAttrList flag.
      super.extractFromAttrList(valueHash, clearAttrList);

      // Now Do this level
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }

   @Override
   public Object clone() {
      // Copy through the copy constructor so the result has this exact type.
      return new CSAdslCTMalcPots64PortCardData(this);
   }

   @Override
   protected CSBLOper createBL() {
      return new CSAdslCTMalcPots64PortCardBL();
   }
}
