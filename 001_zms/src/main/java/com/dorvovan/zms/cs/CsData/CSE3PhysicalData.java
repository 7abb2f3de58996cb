package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3PhysicalBL;

import java.util.Hashtable;

/**
 * CSE3Physical.java This class represents the information needed by the Client Service Layer for E3 Physical Ports.
 */
public class CSE3PhysicalData extends CSDS3PhysicalData {
   /**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 1396480700240630144L;

   /**
    * This is private, unlike the public NUM_ATTRIBUTES in the card classes. The parent gets no
    * extra slots.
    */
   private final static transient int NUM_ATTRIBUTES = 0;

   /**
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
    */
   private static Hashtable attrTypeHash = null;

   // This class adds no attributes of its own, so the table starts out empty.
   static {
      // An empty table, because this class adds no attributes to the DS3 physical data it extends.
      attrTypeHash = new Hashtable(0, (float)1.0);
   }

   /** Constructor */
   public CSE3PhysicalData() {
      // NUM_ATTRIBUTES of 0 leaves the attribute list sized for the DS3 physical attributes only.
      super(new E3PhysicalHandle(), NUM_ATTRIBUTES);
   }


   /**
    * Copy Constructor
    * @param source
    */
   public CSE3PhysicalData(CSE3PhysicalData source) {
      // The copy holds no extra fields beyond what the DS3 parent copies.
      super(source);
   }


   /**
    * Constructor
    * @param h
    */
   public CSE3PhysicalData(E3PhysicalHandle h) {
      // The handle is passed on with no extra attribute slots.
      super(h, NUM_ATTRIBUTES);
   }


   /**
    * Initializes this attribute hashtable.  Because the attributes in a CS Data class are static,
    * this results in them all sharing the same memory.
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#init()
    */
   protected void init() {
      // This only delegates, since the static block sets attrTypeHash.
      super.init();
   }


   /**
    * Create the initial attributes that every object will have.
    */
   public void createAllAttributes() {
      // attrTypeHash is set at class load, so init is not called from here in practice.
      if (attrTypeHash == null) init();
      // DS3 attributes are created first, then this class's empty set.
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
      super.extractFromAttrList(hash, ocm);
      // false is passed in place of ocm for this class's table.
      stdExtractFromAttrList(hash, attrTypeHash, false);
   }


   /**
    * Returns an object equivalent to this instance.
    */
   public Object clone() {
      // Cloning returns a copy built through the copy constructor.
      return new CSE3PhysicalData(this);
   }

   /**
    * Creats the corresponding BLOper class
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
    */
   protected CSBLOper createBL() {
      // Returns the E3 physical BL in place of the DS3 BL.
      return new CSE3PhysicalBL();
   }
}
