package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponAllocIdProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponAllocIdProfileBL;

import java.util.Hashtable;

/**
 * The data used by a MALC 19 AllocId that the GPON ONT can use to send upstream
 * data on a GPON network.
 * 
 *
 */
public class CSGponAllocIdProfileData extends CSEntityData {

    // num attributes defined by this class
    public static final transient int NUM_ATTRIBUTES = 7;

    // names of attributes defined by this class
    public static final transient String ONU_ID_ATTR = "onuId";
    public static final transient String GUARANTEED_BW_ATTR = "guaranteedBw";
    /**
     * The constant name is spelled TRAFFICE, but it maps to the attribute name trafficClass.
     */
    public static final transient String TRAFFICE_CLASS_ATTR = "trafficClass";
    public static final transient String COMPENSATED_ATTR = "compensated";
    
    public static final transient String OLT_LG_ID = "oltLgId";
    public static final transient String OLT_LG_KEY = "oltLgKey";
    public static final transient String GPON_PORT_ID = "gponPortId";
    
    // a Hashtable whose keys are the attribute names and their values
    // are the data types of each attribute
    private static Hashtable attrTypeHash = null;    
    
    static {
        // Seven entries, matching NUM_ATTRIBUTES; OLT_LG_KEY is the only ZLong, so its setter must
        // use updateLongAttr.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(ONU_ID_ATTR, "ZInteger");
        attrTypeHash.put(GUARANTEED_BW_ATTR, "ZInteger");
        attrTypeHash.put(TRAFFICE_CLASS_ATTR, "ZInteger");
        attrTypeHash.put(COMPENSATED_ATTR, "ZInteger");
        attrTypeHash.put(OLT_LG_ID, "ZInteger");
        attrTypeHash.put(OLT_LG_KEY, "ZLong");
        attrTypeHash.put(GPON_PORT_ID, "ZInteger");
    }
    
    /**
     * Constructors
     */
    public CSGponAllocIdProfileData() {
        super(new GponAllocIdProfileHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGponAllocIdProfileData(GponAllocIdProfileHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    /**
     * copy constructor
     */
    public CSGponAllocIdProfileData(CSGponAllocIdProfileData obj) {
        super(obj);
    }
    
    /**
     * Initialize static objects, IOW objects shared between all instances of
     * this type of entity.
     */
    protected void init() {
        
        super.init();
 
    }
    
    /**
     * ---------------------------------------------------------------------------------------
     * Create the objects representing every attribute that this CSEntityData
     * contains. Make sure to call our super to let it create it's attributes.
     * ---------------------------------------------------------------------------------------
     */
    public void createAllAttributes() {
      // Runs init only if the table is null, which the static block prevents in normal loading.
      if (attrTypeHash == null) {
          init();
        }
      
      // create attributes defined by my immediate parent
      super.createAllAttributes();
      
      // create attributes defined by this class
      stdCreateAllAttributes(attrTypeHash);
  
    }
  
  public ZInteger getOnuId() {
      return (ZInteger) attrList.get(ONU_ID_ATTR);
  }
  
  public ZInteger getGuaranteedBw() {
      return (ZInteger) attrList.get(GUARANTEED_BW_ATTR);
  }
  
  public ZInteger getTrafficClass() {
      return (ZInteger) attrList.get(TRAFFICE_CLASS_ATTR);
  }
  
  public ZInteger getCompensated() {
      return (ZInteger) attrList.get(COMPENSATED_ATTR);
  }
  
  public ZInteger getOltLgId() {
	  return (ZInteger) attrList.get(OLT_LG_ID);
  }

  /**
   * The cast to ZLong matches the type registered for this key; changing the registered type would
   * break it.
   */
  public ZLong getOltLgKey() {
	  return (ZLong) attrList.get(OLT_LG_KEY);
  }
	  
  public ZInteger getGponPortId() {
	  return (ZInteger) attrList.get(GPON_PORT_ID);
  }  
  
  public void setOnuId(int onuId) {
	  updateIntegerAttr( ONU_ID_ATTR, onuId );
  }
  
  public void setGuaranteedBw(int guaranteedBw) {
	  updateIntegerAttr( GUARANTEED_BW_ATTR, guaranteedBw );
  }
  
  public void setTrafficClass(int trafficClass) {
	  updateIntegerAttr( TRAFFICE_CLASS_ATTR, trafficClass );
  }
  
  public void setCompensated(int compensated) {
	  updateIntegerAttr( COMPENSATED_ATTR, compensated );
  }

  public void setOltLgId(int lgId) {
	  updateIntegerAttr( OLT_LG_ID, lgId );
  }
  
  public void setOltLgKey(long lgKey) {
	  // Uses the long update so the stored type agrees with the ZLong registration.
	  updateLongAttr( OLT_LG_KEY, lgKey);
  }
  
  public void setGponPortId(int portId) {
	  updateIntegerAttr( GPON_PORT_ID, portId );
  }
  
  /**
   * get your values from the given AttributeValueHash
   */
  public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
      // The parent extracts first; this class then reads its seven attributes without clearing the
      // list again.
      if (attrTypeHash == null) {
          init();
        }
      
      // pull out attributes defined by my immediate parent
      super.extractFromAttrList(valueHash, clearAttrList);
      
      // pull out attributes defined by this class
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
  }   
  
  /**
   * Factory method to create the business logic object.
   */
  protected CSBLOper createBL() {
      return (new CSGponAllocIdProfileBL());
  }
  
  /**
   * This method makes logical copy of this object.
   * @return  The cloned object.
   */
  public Object clone() {
      // Clones through the copy constructor so the result stays a CSGponAllocIdProfileData.
      return (new CSGponAllocIdProfileData(this));
  }
  
}
