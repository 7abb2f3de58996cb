package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1Tdm63PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1Tdm63PortCardBL;

import java.util.Hashtable;

/**
 * <code>CSE1Tdm63PortCardData</code>
*/
public class CSE1Tdm63PortCardData extends CSTdmCardData {
   /**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 1395581803657308180L;
   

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
      // Load factor 1.0 means the table grows only once it holds as many entries as its capacity.
      // With capacity 0 it stays empty until an attribute is put in.
      attrTypeHash = new Hashtable(0, (float)1.0);
   }


   /***********************************************
    ** Methods
    ***********************************************/

   

   /** 
    * Constructor 
    */
   public CSE1Tdm63PortCardData() {
      // NUM_ATTRIBUTES is 0, so the parent sizes the attribute list for its own attributes only.
      super(new E1Tdm63PortCardHandle(), NUM_ATTRIBUTES);
   }



   /** 
    * Constructor 
    * @param h 
    */
   public CSE1Tdm63PortCardData(E1Tdm63PortCardHandle h) {
     
      super(h, NUM_ATTRIBUTES);
    
   }


   /** 
    * Copy Constructor 
    * @param source 
    */
   public CSE1Tdm63PortCardData(CSE1Tdm63PortCardData source) {
      super(source);
     
   }


   /** 
    * Initializes this attribute hashtable.  Because the attributes in a CS Data class are static, 
    * this results in them all sharing the same memory.
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#init() 
    */
   protected void init() {
      // This only delegates. The static attrTypeHash is already set by the static block, so this
      // class has nothing to fill in.
      super.init();
	
   }



   /**
    * Create the initial attributes that every object will have.
    */
   public void createAllAttributes() {
      // attrTypeHash is set in the static block, so this guard is not taken once the class is
      // loaded.
      if (attrTypeHash == null) init();
      // The parent creates its attributes first, then this class adds its own. Here that is none,
      // because the table is empty.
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
      // The parent extracts its attributes before this class does. The false flag is passed
      // instead of ocm, so this class's part ignores the message kind.
      super.extractFromAttrList(hash, ocm);
      stdExtractFromAttrList(hash, attrTypeHash, false);
   }



   /**
    * Returns an object equivalent to this instance. 
    */
   public Object clone() { return new CSE1Tdm63PortCardData(this); }


   /**
    * Creats the corresponding BLOper class
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
    */
   protected CSBLOper createBL() {
      // Each data class pairs with its own BL class, and this one returns the Tdm63 BL.
      return new CSE1Tdm63PortCardBL();
   }


}
