package com.dorvovan.zms.common.handles;

/**
 * SubRegionOneHandle identifies a SubRegion directly below a RegionHandle.
 */
public class SubRegionOneHandle extends SubRegionHandle {

	public SubRegionOneHandle() {
        this(0, 0, null);
    }
	
	/**
	 * Constructor
	 * 
	 * @param groupId - groupId for the handle
	 * @param id - id for the handle
	 * @param handle - the parent RegionHandle
	 */
	public SubRegionOneHandle(int groupId, int id, RegionHandle handle) {
		super("SubRegionOne", groupId, id, handle);
	    // Repeats the level calculation already done by the super constructor.
	    setLevel(handle);    
	}
	
	// Copy constructor
    public SubRegionOneHandle( SubRegionOneHandle handle ) {
        super( handle );
    }

    /**
	 * Set the parent
	 * @param handle - the parent Handle
	 */
	public void setParentHandle( RegionHandle handle ) {
		super.parent = handle;
        // Recomputes the level for the new parent.
        setLevel(super.parent);
    }
	
	public Object clone() {
		return new SubRegionOneHandle( this );
	}

}
