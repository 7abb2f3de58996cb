package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * Adapter for IpSlaStaticPath rows, created under a parent but attached to that parent's device.
 */
public class CSIpSlaStaticPathAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpSlaStaticPathAdapter.
     * 
     */
    public CSIpSlaStaticPathAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpSlaStaticPath"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpSlaStaticPathAdapter(String objectName) throws Exception {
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
    	// The device above the given parent becomes the parent handle, not the given parent
    	// itself.
    	EntityHandle pObjHandle = ((EntityHandle)parentObject.getHandle()).getHandle("Device");
    	
    	objHandle.setParentHandle(pObjHandle);
    	// The group id comes from the device so the new object shares the device's group.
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
    	int rdIndex = parentObject.getHandle().getHandleId();
    	// The new object reuses the parent's handle id, so there is one such row per parent.
    	objToCheate.getHandle().setHandleId(rdIndex);
    	

    }

}
