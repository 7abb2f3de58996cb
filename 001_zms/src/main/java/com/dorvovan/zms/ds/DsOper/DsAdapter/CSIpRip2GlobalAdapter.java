/*
 * Adapter for the IpRip2Global object, whose auto-generation copies the parent's handle id into
 * the new object's handle.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSIpRip2GlobalAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpRip2GlobalAdapter.
     * 
     */
    public CSIpRip2GlobalAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpRip2Global"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpRip2GlobalAdapter(String objectName) throws Exception {
		super(objectName);
	}
	

    protected void setAutoGenObjAttrs(BaseData objToCheate, BaseData parentObject, int genIndex) {
    	// Reuses the parent's handle id rather than taking a new one, so the generated object and
    	// its parent share one id.
    	int rdIndex = parentObject.getHandle().getHandleId();
    	objToCheate.getHandle().setHandleId(rdIndex);
    	
    	
    }

	
	
}
