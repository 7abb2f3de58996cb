package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * Adapter for IpDnsResolverConfig rows, created under a routing domain but parented to its device.
 */
public class CSIpDnsResolverConfigAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpDnsResolverConfigAdapter.
     * 
     */
    public CSIpDnsResolverConfigAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpDnsResolverConfig"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpDnsResolverConfigAdapter(String objectName) throws Exception {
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
    	// The device above the given parent becomes the parent, not the routing domain itself.
    	EntityHandle pObjHandle = ((EntityHandle)parentObject.getHandle()).getHandle("Device");
    	
    	objHandle.setParentHandle(pObjHandle);
    	// The group id follows the device so the new object shares the device's group.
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
    	// The handle id is copied from the routing domain, so the resolver config id equals its
    	// rdIndex.
    	objToCheate.getHandle().setHandleId(rdIndex);

    }
	
}
