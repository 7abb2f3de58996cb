package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE3UnchannelizedPhysicalBL;

import java.util.Hashtable;

/**
 * <code>CSE3Unchannelized.java</code>
*/
public class CSE3UnchannelizedPhysicalData extends CSDS3UnchannelizedPhysicalData {
   /**
    * <BR> 
	* <code>serialVersionUID</code> <code>long</code> 
	*/ 
static final long serialVersionUID = 6809110315841536730L;

   /** Internal defines **/
   
   private final static transient int NUM_ATTRIBUTES = 3;
   
   /**
    * These three names are keys both in attrTypeHash and in attrList. The getters and setters
    * depend on them matching.
    */
   public final static transient String SCRAMBLE_ENABLED_ATTR = "scrambleEnabled";
   public final static transient String E3_FRAMING_ATTR = "e3Framing";
   public final static transient String ATM_FRAMING_ATTR = "atmFraming";

   
   /**
    * This is filled by the static block at the end of the class. The block runs at class load,
    * whatever its position in the file.
    */
   private static Hashtable attrTypeHash = null;
   
   /***********************************************
    ** Methods
    ***********************************************/
   
   
   /** 
    * Constructor 
    */
   public CSE3UnchannelizedPhysicalData() {  
	   
       // The three attribute slots are added to those the DS3 unchannelized parent reserves.
       super(new E3UnchannelizedPhysicalHandle(), NUM_ATTRIBUTES);
   }


    
   /** 
    * Constructor 
    * @param h The handle for the physical port object for this class.
    */
   public CSE3UnchannelizedPhysicalData(E3UnchannelizedPhysicalHandle h) {  super(h, NUM_ATTRIBUTES); }


   /** 
    * Copy Constructor 
    * @param source The object to copy from.
    */
   public CSE3UnchannelizedPhysicalData(CSE3UnchannelizedPhysicalData source) {  super(source); }


   /** 
    * Initializes this attribute hashtable.  Because the attributes in a CS Data class are static, 
    * this results in them all sharing the same memory.
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#init() 
    */
   protected void init() {  
	   // This only delegates. The static block has already filled attrTypeHash with the three
	   // attributes.
	   super.init(); 
   } 
   
    /**
    * Create the initial attributes that every object will have.
    */
    public void createAllAttributes() {
         
		// The static block sets attrTypeHash at class load, so this guard does not fire in
		// practice.
		if (attrTypeHash == null) 
			init();
		super.createAllAttributes();
		// The three integer attributes are created after all the parent's attributes.
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	* Extract information from the attribute list.
	* @param hash Hastable of all attributes received from CM
	* @param ocm Indicates whether or not this was from an Operating and Config Mgmt message
	*/
	public void extractFromAttrList(Hashtable hash, boolean ocm) {
		if (attrTypeHash == null) 
			init();
		super.extractFromAttrList(hash, ocm);
		// The three integer attributes are read from the CM hash after the parent's. false is
		// passed in place of ocm.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}
	
   /***********************************************
    ** Getters and Setters
    ***********************************************/

    public ZInteger getScrambleEnabled() { return (ZInteger)attrList.get(SCRAMBLE_ENABLED_ATTR); }

    /**
     * The value is stored under SCRAMBLE_ENABLED_ATTR, and getScrambleEnabled reads the same key.
     */
    public void setScrambleEnabled(int val) { updateIntegerAttr(SCRAMBLE_ENABLED_ATTR, val); }
  

    /**
     * The cast assumes the stored value is a ZInteger, as attrTypeHash declares. A missing key
     * gives null.
     */
    public ZInteger getE3Framing() { return (ZInteger)attrList.get(E3_FRAMING_ATTR); }

    /**
     * Any int is accepted, with no range check.
     */
    public void setE3Framing(int val) { updateIntegerAttr(E3_FRAMING_ATTR, val); }
    

    /**
     * The method name uses "ATM" in capitals, while the attribute key is "atmFraming".
     */
    public ZInteger getATMFraming() { return (ZInteger)attrList.get(ATM_FRAMING_ATTR); }

    /**
     * Any int is accepted, with no range check.
     */
    public void setATMFraming(int val) { updateIntegerAttr(ATM_FRAMING_ATTR,val); }


   /**
    * Returns an object equivalent to this instance. 
    */
   public Object clone() { return new CSE3UnchannelizedPhysicalData(this); }


   /**
    * Creats the corresponding BLOper class
    * @see com.dorvovan.zms.cs.CsData.CSObjectData#createBL
    */
   protected CSBLOper createBL() {
      // Returns the E3 unchannelized BL in place of the DS3 one.
      return new CSE3UnchannelizedPhysicalBL();
   }


   // Static initialization (only runs once per class load.  All subsequent
   // instantiations of the class will NOT run thru here.)
   static {
      // The field is null at this point, because its initializer runs before this block. The check
      // therefore always passes.
      if (attrTypeHash == null) {
            // Capacity 3 with load factor 1.0 holds the three entries below without rehashing.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
            // The value names the type under which each attribute is created and extracted. All
            // three are ZInteger, as the getters' casts expect.
            attrTypeHash.put(SCRAMBLE_ENABLED_ATTR, "ZInteger");
            attrTypeHash.put(E3_FRAMING_ATTR, "ZInteger");
            attrTypeHash.put(ATM_FRAMING_ATTR, "ZInteger");


       }
   }   
}
