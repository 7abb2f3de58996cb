package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * SubRegionHandle is the abstract base of the numbered SubRegion handles.
 * @see com.dorvovan.zms.common.handles.SubRegionOneHandle
 */
public abstract class SubRegionHandle extends RegionHandle {

	/**
	 * Field level - is the level of this SubRegion instance
	 */
	protected int level;
		
	/**
	 * Constructor
	 * 
	 * @param type - handle type
	 * @param groupId - groupId for the handle
	 * @param id - id for the handle
	 * @param handle - the parent Handle
	 */
	protected SubRegionHandle(String type, int groupId, int id, RegionHandle handle) {
		super(type, groupId, id, handle);
		// The level is taken from the parent chain, so a handle under a plain region gets level 1.
		setLevel(handle);
	}
	
	/**
	 * Constructor
	 * 
	 * @param type - handle type
	 * @param groupId - groupId for the handle
	 * @param id - id for the handle
	 * @param handle - the parent Handle
	 */
	protected SubRegionHandle(String type, int groupId, int id, SubRegionHandle handle) {
		super(type, groupId, id, handle);
		// A parent that is itself a SubRegion gives one level deeper, e.g. a SubRegion with level
		// 1 as parent yields 2.
		setLevel(handle);
	}
	
	// Copy constructor
    protected SubRegionHandle( SubRegionHandle handle ) {
        super( handle );
        // The level is recomputed from the copied parent instead of copied, so it always matches
        // that parent.
        setLevel(super.parent);
    }


	/**
	 * Set the parent
	 * @param handle - the parent Handle
	 */
	public void setParentHandle( RegionHandle handle ) {
		super.parent = handle;
        setLevel(super.parent);
    }
	
	
	/**
     * Extract information specific to SubRegionHandle from the passed hashtable.
     * Information is either the attributes groupId and/or id.
     * @param  ht table that has information to build SubRegionHandle
     * 
     * <pre>
     * To have similar names in the hashtable for every SubRegion depth
     * a instance level (level) instance variable is available.
     * Attr List Hashtable for SR1
     * SubRegion_Group_1
     * SubRegion_Id_1
     * Attr List Hashtable for SR2
     * SubRegion_Group_2
     * SubRegion_Id_2
     * </pre>
     */
	public void extractSelfFromAttrList(Hashtable ht) {
        // Keys carry the level suffix, e.g. level 2 reads "SubRegion_Group_2" and
        // "SubRegion_Id_2". The level must be set before this call, or the wrong depth's keys are
        // read.
        StringBuffer buf = new StringBuffer();
        buf.append("SubRegion").append("_Group");
	    buf.append("_").append(this.level);
	    ZInteger i = (ZInteger) ht.get(buf.toString());
        if(i != null)
            groupId = i.getCurrentValue();
        
        //Region Id Parsing
        buf = new StringBuffer();
        buf.append("SubRegion").append("_Id");
        buf.append("_").append(this.level);
        i = (ZInteger) ht.get(buf.toString());
        // A missing key keeps the current region id.
        if(i != null) 
        	regionId = i.getCurrentValue();
    }
    
	public ZString getType()
    {
        // The type attribute name is also level-suffixed, e.g. "SubRegion_Type_1", while its value
        // is the plain type.
        StringBuffer buf = new StringBuffer();
        buf.append("SubRegion").append("_Type");
	    buf.append("_").append(this.level);
        ZString z = new ZString(buf.toString());
        z.setCurrentValue( type );
        return( z );
    }
    
	public ZInteger getGroupId()
    {
	    StringBuffer buf = new StringBuffer();
        buf.append("SubRegion").append("_Group");
	    buf.append("_").append(this.level);
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue( groupId );
        return( z );
    }
    
	public ZInteger getRegionId() {
        StringBuffer buf = new StringBuffer();
        buf = new StringBuffer();
        buf.append("SubRegion").append("_Id");
        buf.append("_").append(this.level);
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue( regionId );
        return( z );
	}
	
    /**
     * The SubRegion level of this handle, starting at 1.
     * @return - int value.
     */
	public int getLevel() {
		return this.level;
	}
    
	/**
     * Sets the instance variable to reflect the level of this instance.
     * @param  parentHandle 
     */
    protected void setLevel(EntityHandle parentHandle) {
        this.level = getLevel(parentHandle);
    }
        
    /**
     * The level a SubRegion gets below the given parent:
     * 1 plus the number of consecutive SubRegion handles up the parent chain.
     * @param  eh - entity handle
     * @return - int value.
     */
    public static int getLevel(EntityHandle eh) {
    	// Counts one for this handle, then one more for each SubRegion ancestor, stopping at the
    	// first handle that is not a SubRegion. Example: parent SubRegion, grandparent SubRegion,
    	// then a Region gives 3. A null handle gives 1.
    	int curLevel = 1;
    	EntityHandle parent = eh;
    	if (parent != null) {
    		do {
    			// Matching is by substring, so any type name containing "SubRegion" counts,
    			// including the alarm handles named "SubRegion_AlarmState" and the like.
    			if (parent.getTypeAsString().indexOf("SubRegion") > -1)
    		    	++curLevel;
    			else
    				return curLevel;
    		    parent = parent.getParentHandle();
    		} while (parent != null);
    	}
    	return curLevel;
	}

	/**
     * Returns the attribute name that this Handle uses for its id,
     * e.g. "SubRegion_Id_1".
     * 
     * @return String
     */
    public String getIdAttrName() {
        // Builds the same key that getRegionId and extractSelfFromAttrList use, so callers can
        // look the id up directly.
        StringBuffer buf = new StringBuffer(12);
        buf.append("SubRegion").append("_Id");
	    buf.append("_").append(this.level);
        return buf.toString();
    }

    /**
     * Group key with the level suffix, e.g. "SubRegion_Group_1", matching getGroupId.
     */
    public String getGroupAttrName() {
        StringBuffer buf = new StringBuffer(15);
        buf.append("SubRegion").append("_Group");
	    buf.append("_").append(this.level);
        return buf.toString();
    }

	/**
	 * String
	 * @return String representation of this Handle
	 */
	public String toString() {
	    // Parents print first, so the output runs from the root down to this handle.
	    StringBuffer buf = new StringBuffer();
	    if (this.parent != null ) {
            buf.append(this.parent.toString()).append(", ");
        }
        // An id of 0 means no id is set, and such a handle adds nothing beyond its parent's text.
        if (this.getHandleId() != 0) {
            buf.append(this.getType()).append("=")
                .append(this.getHandleId());
        }
        return buf.toString();
	}
	
	static final long serialVersionUID = -473011248495537218L;

}
