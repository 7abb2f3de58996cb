package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GroupRoleHandle;

import java.util.Hashtable;

/**
 * This is the description of the class ADSGroupRoleData.
 * This is Data object for group role related data. This is a
 * subclass of ADSEntityData. It has no oper of its own.
 * @see     ADSEntityData
 */

public class ADSGroupRoleData extends ADSEntityData {

	static final long serialVersionUID = 1292505318894931669L;
    /**
     * Number of group role related attributes.
     */
    private static final transient int NUM_ATTRIBUTES = 0;

    /**
     * This holds the attribute name with the attribute type mapping.
     */
    private static Hashtable attrTypeHash = null;
    
    /**
     * Static block to initialize attribute type mapping.
     */
    static {
        Debug.trace("AdminService", 3, "In ADSGroupRoleData-init()");
        // NUM_ATTRIBUTES is 0, so this table stays empty and only the superclass attributes are
        // created or extracted.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    }
    
    
    /**
     * Constructor for ADSGroupRoleData which accepts a GroupRoleHandle object.
     *
     * @param  grh GroupRoleHandle
     * 
     */
    public ADSGroupRoleData(GroupRoleHandle grh) {
    	
        // Passing 0 attributes means this object carries only the handle and the superclass
        // attributes.
        super(grh, NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor for ADSGroupRoleData which does not accept any
     * parameters.
     *
     */
    public ADSGroupRoleData() {
    	
    	// A new GroupRoleHandle is created so that getGroupRoleHandle never returns null on a
    	// default-built object.
    	super(new GroupRoleHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Copy Constructor for ADSGroupRoleData.
     *
     * @param  data ADSGroupRoleData
     * 
     */
    public ADSGroupRoleData(ADSGroupRoleData data) {
		super(data);
	}
    
    /**
     * Initialize standard data structures, as well as the
     * data-structures specific to this extended class
     *
     */
    protected void init() {
	
		super.init();
	}
    
    /**
     * Called to tell AbstractData to fill in attribute objects for all
     * the specific attributes of this class.
     *
     */
	public void createAllAttributes() {
    
        // Make sure data structures are ready to go...
        if (attrTypeHash == null) {
            init();
        }
        // The superclass attributes are created first; the empty attrTypeHash then adds nothing.
        super.createAllAttributes();

        // To just call standard routine.
        stdCreateAllAttributes(attrTypeHash);
    }

	/**
	 * This method extracts from attribute hash table which holds attribute Name
	 * and Value
	 * 
	 * @param valueHash <code>Hashtable</code> object which holds attribute
	 *            name-value pairs for the object.
	 * @param clearAttrList Flag to indicate whether there is need to clear
	 *            attributes before extracting data from attribute list
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		// Call the parent's initializations...
		if (attrTypeHash == null) {
			init();
		}
		// The extract that follows always passes false, so it never clears what the superclass
		// call just filled.
		super.extractFromAttrList(valueHash, clearAttrList);

		// Call standard extract routine
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
    
    /**
     * getGroupRoleHandle returns the Handle object. 
     *
     * @return GroupRoleHandle.
     */
    public GroupRoleHandle getGroupRoleHandle() {
    	
        return ((GroupRoleHandle)getHandle());
    }

    /**
     * Returns a copy of this data object.
     */
	public Object clone() {
    	
		return new ADSGroupRoleData(this);
	}
		
    /**
     * Overrides superclasses getOper method. This data
     * object has no oper.
     * @return null.
     * 
     */
	protected AdsOper getOper() {
    	
        // Any caller that persists through getOper must be ready for null, because this class has
        // no oper.
        return null;
    }
}
