package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSGroupOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the description of the class ADSGroupData.
 * This is Data object for group related operations. This contains methods
 * to handle group related data. This is a subclass of ADSEntityData.
 * This class is dependent on ADSGroupOper class and implements
 * getOper method.
 *
 * @see     ADSEntityData
 * @see		ADSGroupOper
 */

public class ADSGroupData extends ADSEntityData {

	static final long serialVersionUID = -6050986970730434978L;
    /**
     * Number of group type related attributes.
     */
    private static final transient int NUM_ATTRIBUTES = 1;


    /**
     * DEFAULT_GROUP is the number of the default group,
     * GROUP_NAME_ATTR the name of the group name attribute.
     */
    public static final transient int DEFAULT_GROUP = 99999;
    public static final transient String GROUP_NAME_ATTR = "GroupName";
    
    /**
     * This holds the attribute name with the attribute type mapping.
     */
    private static Hashtable attrTypeHash = null; 
    
    /**
     * Static block to initialize attribute type mapping.
     */
    static {
    	Debug.trace("AdminService", 3, "In ADSGroupData-init()");
        // The table is sized to the attribute count with load factor 1.0, so it holds every entry
        // without rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // The type name given here decides which attribute object stdCreateAllAttributes builds
        // and which cast getGroupName can make.
        attrTypeHash.put(GROUP_NAME_ATTR, "ZString");
    }
    /**
     * Constructor for ADSGroupData which accepts a GroupHandle object.
     *
     * @param  gh GroupHandle
     * 
     */
    public ADSGroupData(GroupHandle gh) {
    	
        // The handle identifies the group, and NUM_ATTRIBUTES must match the number of entries put
        // into attrTypeHash.
        super(gh, NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor for ADSGroupData which does not accept any
     * parameters.
     *
     */
    public ADSGroupData() {
    	
    	// A fresh GroupHandle is used so that the handle is never null, since isDefaultGroup reads
    	// the group number from it.
    	super(new GroupHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Copy Constructor for ADSGroupData.
     *
     * @param  data ADSGroupData
     * 
     */
    public ADSGroupData(ADSGroupData data) {
    	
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
            // The static block always sets attrTypeHash, so this branch only runs if the field is
            // cleared later.
            init();
        }
        // The superclass attributes are created first, then the group-specific ones from
        // attrTypeHash.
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
		// The superclass handles clearAttrList; the group-specific extract below always passes
		// false, so it does not clear what the superclass just filled.
		super.extractFromAttrList(valueHash, clearAttrList);

		// Call standard extract routine
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
    
    /**
     * getGroupHandle returns the Handle object. 
     *
     * @return GroupHandle.
     */
    public GroupHandle getGroupHandle() {
    	
        return ((GroupHandle) getHandle());
    }

    /** 
     * getGroupName returns group name by accessing the attribute list.
     * 
     * @return ZString Attribute object.
     * 
     */
    public ZString getGroupName() {
    	
        // This returns null until createAllAttributes or extractFromAttrList has put the attribute
        // into attrList.
        return ((ZString) attrList.get(GROUP_NAME_ATTR));
    }

    /** 
     * setGroupName method can be used to set group
     * name.
     * 
     * @param group_name String
     */
    
    public void setGroupName(String group_name) {
    	
        updateStringAttr(GROUP_NAME_ATTR, group_name);
    }
    
    /**
     * isDefaultGroup checks whether this is "default" group or not.
     * @return boolean result. Returns true if this is "Default" group
     * else false.
     */
    public boolean isDefaultGroup() {
    	
    	// This compares the group number held in the handle, not the group name attribute.
    	int grp_number = getGroupHandle().getGroupNumber().getCurrentValue();

        // For example, a group number of 99999 returns true and any other number returns false.
        if( grp_number == ADSGroupData.DEFAULT_GROUP )
			return true;
		else
			return false;
	}

    /**
     * Returns a copy of this data object.
     */
	public Object clone() {
    	
		// clone goes through the copy constructor, so the copy is an ADSGroupData built by the
		// superclass copy logic.
		return new ADSGroupData(this);
	}
		
    /**
     * Overrides superclasses getOper method. Returns the
     * oper used for persistence of this data.
     * @return AdsOper object.
     * 
     */
	protected AdsOper getOper() {
    	
        return new ADSGroupOper();
    }
}
