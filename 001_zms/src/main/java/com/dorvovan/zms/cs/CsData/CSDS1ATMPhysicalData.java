package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS1ATMPhysicalHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS1ATMPhysicalBL;

import java.util.Hashtable;

/**
 * CSDS1ATMPhysicalData
 *
 * abstract base class for all DS1ATMPhysical Data Classes
 */
public abstract class CSDS1ATMPhysicalData extends CSDS1PhysicalData {

    /**
     * explicit serializable version
     */
    static final long serialVersionUID = -7292396117308988244L;
    
    /**
     * This class adds one attribute of its own, isUni. Subclasses report their own count through
     * the constructor.
     */
    private static final transient int NUM_ATTRIBUTES = 1;
    
    public static final transient String IS_UNI_ATTR = "isUni";
    private static Hashtable attrTypeHash = null;
    
    static {	
        // The table is filled once when the class loads and only read after that.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		attrTypeHash.put(IS_UNI_ATTR, "ZBoolean");
	}
    
    /**
     * constructor    
     */
    public CSDS1ATMPhysicalData(DS1ATMPhysicalHandle handle, int subclassAttrCount) {
        // The superclass gets this level's count plus the subclass count, so each level adds room
        // for its own attributes. For example, a subclass with 3 attributes passes 1 + 3 = 4 up.
        super(handle, NUM_ATTRIBUTES  + subclassAttrCount);
    }
	
    /**
     * copy constructor
     */
    public CSDS1ATMPhysicalData(CSDS1ATMPhysicalData data) {
        super(data);
    }
	
    /**
     * method to init this class
     */
	protected void init() {
        super.init();
    }

	/**
     * create the list of attributes.
     *
     * Create the list of attributes supported by this object.
     * Each element of the list will contain a key and an object depending
     * on the type of attribute.
     */
    public void createAllAttributes() {
        // make sure that the static attrTypeHash has been initialized
        if (attrTypeHash == null) {
            init();
        }
        // Inherited attributes are created before isUni, so the chain fills from the top of the
        // hierarchy down.
        super.createAllAttributes();
        // handle this class attributes
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * extract caller's attribute values and save for later retrieval.
     *
     * @param valueHash mapping of attribute names to their values
     * @param clearAttrList passed on to the superclass
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        // make sure that the static attrTypeHash has been initialized
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // False is always passed here. Any clearing of the list happens only in the superclass
        // call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public ZBoolean getIsUni() {
         // Returns null when isUni was never created or extracted.
         return (ZBoolean)attrList.get(IS_UNI_ATTR);
     }

    public void setIsUni(boolean isUni) {
         updateBooleanAttr(IS_UNI_ATTR,isUni);
     }

    /**
     * create the business logic operator that can process requests
     * for this object type.
     * @return CSDS1ATMPhysicalBL representation
     */
    protected CSBLOper createBL() {
        return new CSDS1ATMPhysicalBL();
    }
}
