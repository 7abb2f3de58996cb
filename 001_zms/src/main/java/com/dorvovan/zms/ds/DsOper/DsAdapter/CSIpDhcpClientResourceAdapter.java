package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * Adapter for IpDhcpClientResource rows; the default parent handle handling of the base class is
 * kept.
 */
public class CSIpDhcpClientResourceAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpDhcpClientResourceAdapter.
     * 
     */
    public CSIpDhcpClientResourceAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpDhcpClientResource"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpDhcpClientResourceAdapter(String objectName) throws Exception {
		super(objectName);
	}
	

	
    /**
     * Set static attributes of object for auto generation.
     *
     * @param objToCheate A BaseData object to be set attributes.
	 * @param parentObject A parent object of the object to be created.
     * @param genIndex A suffix for attributes with string type.
     */
    protected void setAutoGenObjAttrs(BaseData objToCheate, BaseData parentObject, int genIndex) {
    	
    	int ipLogicalIndex = parentObject.getHandle().getHandleId();
    	// The new object takes the parent's handle id, so there is one resource per parent object.
    	objToCheate.getHandle().setHandleId(ipLogicalIndex);
    	
    }
    

}
