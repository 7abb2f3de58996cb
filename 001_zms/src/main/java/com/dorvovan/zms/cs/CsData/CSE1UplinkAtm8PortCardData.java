package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1UplinkAtm8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1UplinkAtm8PortCardBL;

import java.util.Hashtable;

/**
* Holds data for the E1 uplink ATM 8 port cards.
*/

public class CSE1UplinkAtm8PortCardData extends CSCardData {
   /**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = -7557832844435665709L;
   
   /***********************************************
    ** Attributes
    ***********************************************/

   /**
    * Defines the number of attributes specific to this particular class. When creating a
    * new attribute, you should increment 'NUM_ATTRIBUTES' by how ever many additonal attributes you are adding.
    */
   public final static transient int NUM_ATTRIBUTES = 0;
   
   /**
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
    */
   private static Hashtable attrTypeHash = null;

   // This class adds no attributes of its own, so the table starts out empty.
   static {
      // Capacity 0 with load factor 1.0 gives an empty table, because this class defines no
      // attributes of its own.
      attrTypeHash = new Hashtable(0, (float)1.0);
   }


   /***********************************************
    ** Methods
    ***********************************************/

   /**
    * Constructor
    */
   public CSE1UplinkAtm8PortCardData() {
      // A new handle is made for each default-constructed object. NUM_ATTRIBUTES of 0 adds no
      // slots beyond the parent's.
      super(new E1UplinkAtm8PortCardHandle(), NUM_ATTRIBUTES);
   }



   /**
    * Constructor
    * @param h
    */
   public CSE1UplinkAtm8PortCardData(E1UplinkAtm8PortCardHandle h) {
      super(h, NUM_ATTRIBUTES);
   }


   /**
    * Copy Constructor
    * @param source
    */
   public CSE1UplinkAtm8PortCardData(CSE1UplinkAtm8PortCardData source) {
      super(source);
   }


   /**
    * Initializes this attribute hashtable.  Because the attributes in a CS Data class are static, 
    * this results in them all sharing the same memory.
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#init()
    */
   protected void init() {
      // This only delegates, since the static block already built attrTypeHash.
      super.init();
   }



   /**
    * Create the initial attributes that every object will have.
    */
   public void createAllAttributes() {
      // The guard never fires after class loading, because the static block assigns attrTypeHash.
      if (attrTypeHash == null) init();
      // The parent's attributes must exist before this class's (empty) set is layered on.
      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }


   /**
    * Extract information from the attribute list.
    * @param hash Hastable of all attributes received from CM
    * @param ocm Indicates whether or not this was from an Operating and Config Mgmt message
    */
   public void extractFromAttrList(Hashtable hash, boolean ocm) {
      if (attrTypeHash == null) init();
      // The parent extraction runs first. For this class's part, false is passed in place of ocm.
      super.extractFromAttrList(hash, ocm);
      stdExtractFromAttrList(hash, attrTypeHash, false);
   }



   /**
    * Returns an object equivalent to this instance.
    */
   public Object clone() { return new CSE1UplinkAtm8PortCardData(this); }


   /**
    * Creats the corresponding BLOper class
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
    */
   protected CSBLOper createBL() {
      // Returns the uplink ATM 8-port BL that matches this data class.
      return new CSE1UplinkAtm8PortCardBL();
   }


}
