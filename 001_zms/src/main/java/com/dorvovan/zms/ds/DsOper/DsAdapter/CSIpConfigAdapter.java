package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * Adapter for IpConfig rows, which are created under a routing domain but parented to its device.
 */
public class CSIpConfigAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpConfigAdapter.
     * 
     */
    public CSIpConfigAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpConfig"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpConfigAdapter(String objectName) throws Exception {
		super(objectName);
	}

	
	
    /**
     * Set object handle for auto generation.
     * 
     * @param objToCheate A BaseData object to be set handle.
     * @param parentObject A parent object of the objToCheate.
     */
    protected void setAutoGenObjHandle(BaseData objToCheate, BaseData parentObject) {
    	EntityHandle objHandle = (EntityHandle)objToCheate.getHandle();
    	// The new object's parent is the device above the given parent, not the parent itself.
    	EntityHandle pObjHandle = ((EntityHandle)parentObject.getHandle()).getHandle("Device");
    	
    	objHandle.setParentHandle(pObjHandle);
    	// The group id is copied from the device so the new object lands in the device's group.
    	objHandle.setGroupId(pObjHandle.getGroup());
    }

    
	
    /**
     * Set static attributes of object for auto generation.
     *
     * @param objToCheate A BaseData object to be set attributes.
	 * @param parentObject A parent object of the object to be created.
     * @param genIndex A suffix for attributes with string type.
     */
    protected void setAutoGenObjAttrs(BaseData objToCheate, BaseData parentObject, int genIndex) {
    	// The new object reuses the parent's handle id, so its id equals the routing domain's
    	// rdIndex.
    	int rdIndex = parentObject.getHandle().getHandleId();
    	objToCheate.getHandle().setHandleId(rdIndex);

    }
	
}
