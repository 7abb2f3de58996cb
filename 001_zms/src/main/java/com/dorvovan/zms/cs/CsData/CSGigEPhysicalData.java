package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GigEPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGigEPhysicalBL;

import java.util.Hashtable;

/**
 * This class represents a GigabitEthernet physical layer interface (port).
 *
 *
 */
public class CSGigEPhysicalData extends CSPhysicalData {

    // Number of attributes in this class
    private static final transient int NUM_ATTRIBUTES = 1;


    public static final transient String PAUSEADMINMODE_ATTR = "pauseAdminMode";
    
    // a Hashtable whose keys are the attribute names and their values
    // are the data types of each attribute
    private static Hashtable attrTypeHash = null;    
    
    static {
    	// One entry, pauseAdminMode stored as a ZInteger; NUM_ATTRIBUTES must match the number of
    	// puts.
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    	attrTypeHash.put( PAUSEADMINMODE_ATTR, "ZInteger" );
	}
    
    /**
     * Constructors
     */
    public CSGigEPhysicalData() {
        super(new GigEPhysicalHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGigEPhysicalData(GigEPhysicalHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGigEPhysicalData(CSGigEPhysicalData obj) {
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
      // The parent creates its attributes before the pause mode is added to the same list.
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

    public ZInteger getPauseAdminMode() {
    	// Returns null until the attributes have been created or extracted.
    	return (ZInteger) attrList.get(PAUSEADMINMODE_ATTR);
    }
    
    /**
     * @param mode the pause admin mode
     */
    public void setPauseAdminMode(int mode) {
    	// The mode value is stored as given; no range is checked here.
    	updateIntegerAttr(PAUSEADMINMODE_ATTR, mode);
    }
    
    /**
     * Factory method to create the business logic object.
     */
    protected CSBLOper createBL() {
    	return (new CSGigEPhysicalBL());
    }
    
    /**
     * This method makes logical copy of this object.
     * @return  The cloned object.
     */
    public Object clone() {
        // Copy constructor keeps the GigE type on the clone.
        return (new CSGigEPhysicalData(this));
    }
}
