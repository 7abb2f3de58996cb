package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3Atm4PortCardBL;

import java.util.Hashtable;

/**
 * <code>CSE3Atm4Port.java</code>
 * 
 * <P>
 * 
 * This class represents the information needed by the Client Service Layer for the E3 ATM 4 port Cards.
 * 
 */
public abstract class CSE3Atm4PortCardData extends CSDS3UnchannelizedCardData {
   /**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = -4945236985703401283L;

   /**
    * Defines the number of attributes specific to this particular class. When creating a
    * new attribute, you should increment 'NUM_ATTRIBUTES' by how ever many additonal attributes you are adding.
    */
   public final static transient int NUM_ATTRIBUTES = 0;

   /**
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#attrTypeHash
    */
   private static Hashtable attrTypeHash = null;

   /** Constructor */
   public CSE3Atm4PortCardData(E3Atm4PortCardHandle h, int attrNum) {
      // Subclasses pass their own attribute count. This class's 0 is added before the total
      // reaches the DS3 unchannelized card. For example, 0 + 0 = 0.
      super(h, attrNum + NUM_ATTRIBUTES);
   }
    

   /** 
    * Copy Constructor 
    * @param source 
    */
   public CSE3Atm4PortCardData(CSE3Atm4PortCardData source) {  super(source); }


   /**
    * This only delegates. attrTypeHash is never assigned here.
    */
   protected void init() {  super.init(); }


   /**
    * Create the initial attributes that every object will have.
    */
   public void createAllAttributes() {
      // attrTypeHash has no static block, so it stays null even after init.
      if (attrTypeHash == null) init();
      // The parent's attributes are created before this level's (null) table is used.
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
      // The table passed here is the null attrTypeHash. false is passed in place of ocm.
      stdExtractFromAttrList(hash, attrTypeHash, false);
   }


   /**
    * Creats the corresponding BLOper class
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
    */
   protected CSBLOper createBL() {
      // Concrete subclasses override this with their own BL.
      return new CSE3Atm4PortCardBL();
   }

}
