package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.OperatorGroupRoleHandle;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the description of the class ADSOperatorGroupRoleData.
 * This is Data object for operator group role related data. This is a
 * subclass of ADSEntityData. It has no oper of its own.
 *
 * @see     ADSEntityData
 */

public class ADSOperatorGroupRoleData extends ADSEntityData {

	static final long serialVersionUID = 982245676595170903L;

    /**
     * Number of operator group role related attributes.
     */
    private static final transient int NUM_ATTRIBUTES = 1;
    
    /**
     * This holds the attribute name with the attribute type mapping.
     */
    private static Hashtable attrTypeHash = null;

    //Attribute name constant. Self-Explanatory.
	private static final transient String GROUP_NAME_ATTR = "GroupName";
    /**
     * Static block to initialize attribute type mapping.
     */
    static {
        Debug.trace("AdminService", 3, "In ADSOperatorGroupRoleData-init()");
        // One entry with load factor 1.0 fits this table without rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // The ZString type here must agree with the cast in getGroupName.
        attrTypeHash.put(GROUP_NAME_ATTR, "ZString");
    }

    /**
     * Constructor for ADSOperatorGroupRoleData which accepts a OperatorGroupRoleHandle object.
     *
     * @param  rh OperatorGroupRoleHandle
     * 
     */
    public ADSOperatorGroupRoleData(OperatorGroupRoleHandle rh) {
    	
        // The handle identifies the operator group role, and one attribute, the group name, is
        // declared.
        super(rh, NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor for ADSOperatorGroupRoleData which does not accept any
     * parameters.
     *
     */
    public ADSOperatorGroupRoleData() {
    	
    	// A fresh OperatorGroupRoleHandle keeps getOperGroupRoleHandle from returning null.
    	super(new OperatorGroupRoleHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Copy Constructor for ADSOperatorGroupRoleData.
     *
     * @param  data ADSOperatorGroupRoleData
     * 
     */
    public ADSOperatorGroupRoleData(ADSOperatorGroupRoleData data) {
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
        // The superclass attributes are created before the group name attribute.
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
		// The following extract always passes false for clearing, so it keeps what the superclass
		// call filled.
		super.extractFromAttrList(valueHash, clearAttrList);

		// Call standard extract routine
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
    
    /**
     * getOperGroupRoleHandle returns the Handle object. 
     *
     * @return OperatorGroupRoleHandle.
     */
    public OperatorGroupRoleHandle getOperGroupRoleHandle() {
    	
        return ((OperatorGroupRoleHandle) getHandle());
    }

    /** 
     * getGroupName returns Group name by accessing the attribute list.
     * 
     * @return ZString Attribute obtained.
     * 
     */
    public ZString getGroupName() {
    	
        // This returns null until the attribute has been created or extracted.
        return ((ZString) attrList.get(GROUP_NAME_ATTR));
    }

    /** 
     * setGroupName method can be used to set Group
     * name.
     * 
     * @param group_name String
     */
    public void setGroupName(String group_name) {
    	
        updateStringAttr(GROUP_NAME_ATTR, group_name);
    }

    /**
     * Returns a copy of this data object.
     */
	public Object clone() {
    	
    	return new ADSOperatorGroupRoleData(this);
	}
	
    /**
     * Overrides superclasses getOper method. This data
     * object has no oper.
     * @return null.
     * 
     */
	protected AdsOper getOper() {
    	
        // As in ADSGroupRoleData, this class has no oper, so callers of getOper must handle null.
        return null;
    }
}
