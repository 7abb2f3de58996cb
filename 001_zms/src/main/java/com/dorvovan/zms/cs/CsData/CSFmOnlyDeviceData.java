package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.FmOnlyDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBshpDeviceBL;
import com.dorvovan.zms.cs.CsOper.CSFmOnlyDeviceBL;
import com.dorvovan.zms.cs.CsOper.CSVpsDeviceBL;

import java.util.Hashtable;

/**
 * This class represents a generic device that's mpag will use to monitor
 * (like a VPS, for instance...).
 * 
 * 
 */
public class CSFmOnlyDeviceData extends CSDeviceData {

    /**
	 * serialVersionUID
	 */
	static final long serialVersionUID = 9059779472384777989L;

	// num attributes defined by this class
    private static final transient int NUM_ATTRIBUTES = 0;
    
    // a Hashtable whose keys are the attribute names and their values
    // are the data types of each attribute
    private static Hashtable attrTypeHash = null;    
    
    static {
    	// Holds no entries; this class adds no attributes beyond CSDeviceData.
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    }
    
    /**
     * Constructors
     */
    public CSFmOnlyDeviceData() {
        super(new FmOnlyDeviceHandle(), NUM_ATTRIBUTES);
    }
    
    public CSFmOnlyDeviceData(FmOnlyDeviceHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSFmOnlyDeviceData(CSFmOnlyDeviceData obj) {
        super(obj);
    }
  
	/**
	  * Initialize static objects, IOW objects shared between
	  * all instances of this type of entity.
	  */
	protected void init() {
		super.init();
	}
	// -----------------------------------------------------------
	// -------------inheritance overwites-------------------------
	// -----------------------------------------------------------    
    /**
     * Create the attributes defined by the parent and by this class.
     */
    public void createAllAttributes() {
      // The table is filled in the static block, so this init path only runs if it is null.
      if (attrTypeHash == null) {
          init();
        }
      
      // create attributes defined by my immediate parent
      super.createAllAttributes();
      
      // create attributes defined by this class
      stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * get your values from the given AttributeValueHash
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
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
    	// Business logic type follows the device kind; the VPS check comes first, BSHP next, and
    	// anything else falls back to the generic FM-only logic.
    	if (TypeUtils.isVPSDevice(this)) {
    		return (new CSVpsDeviceBL());
    	} else if (TypeUtils.isBSHPDevice(this)) {
    		return (new CSBshpDeviceBL());
    	} else {
    		return (new CSFmOnlyDeviceBL());
    	}
    }
    
    /**
     * This method makes logical copy of this object.
     * @return  The cloned instance.
     */
    public Object clone() {
        return (new CSFmOnlyDeviceData(this));
    }  
}
