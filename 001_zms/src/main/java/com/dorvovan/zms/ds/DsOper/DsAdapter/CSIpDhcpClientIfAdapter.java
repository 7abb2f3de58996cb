package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientIfData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

/**
 * Adapter for IpDhcpClientIf rows, auto generated under an IP logical interface.
 */
public class CSIpDhcpClientIfAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpDhcpClientIfAdapter.
     * 
     */
    public CSIpDhcpClientIfAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpDhcpClientIf"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpDhcpClientIfAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
   
	 /**
     * Set object handle for auto generation.
     * 
     * @param objToCreate A BaseData object to be set handle.
     * @param parentObject A parent object of the objToCreate.
     */
    protected void setAutoGenObjHandle(BaseData objToCreate, BaseData parentObject) {
    	EntityHandle objHandle = (EntityHandle)objToCreate.getHandle();
    	// The parent handle is the IP logical interface's own parent, so the new object sits
    	// beside the interface rather than beneath it.
    	EntityHandle pObjHandle = ((EntityHandle)parentObject.getHandle()).getParentHandle();
    	
    	objHandle.setParentHandle(pObjHandle);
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
    	int ipLogicalIndex = parentObject.getHandle().getHandleId();
    	// The new object takes the IP logical interface's handle id, giving one DHCP client entry
    	// per interface.
    	objToCheate.getHandle().setHandleId(ipLogicalIndex);
    	
    	// The parent must be a CSIpLogicalData and the new object a CSIpDhcpClientIfData; any
    	// other types throw ClassCastException here.
    	CSIpLogicalData parentIpLogicalData = (CSIpLogicalData) parentObject;
    	CSIpDhcpClientIfData ipDhcpClientIfData = (CSIpDhcpClientIfData) objToCheate;
    	
    	// Line group id, line group key and ifIndex are copied from the interface so the DHCP
    	// client entry refers to the same line and interface.
    	ipDhcpClientIfData.setLineGroupId(parentIpLogicalData.getLineGroupId().getCurrentValue());
    	ipDhcpClientIfData.setLineGroupKey(parentIpLogicalData.getLineGroupKey().getCurrentValue());
    	
    	ipDhcpClientIfData.setIfIndex(parentIpLogicalData.getIfIndex().getCurrentValue());
	

    }
	


}
