package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;

import java.util.Iterator;

/**
 * Used mainly for delete operations. Others are sent to the device service
 * to handle.
 */
public class CSCardGroupEntryBL extends CSBLOper{

     /**
      * For add operation we have to send the data to device service
      */ 
     protected void defaultAddOper() throws ZMSException {
     	// The device service add always runs; the NWS work runs after it and only when the request
     	// is online.
     	sendToDs(ZMSRequestTypes.ADD);
     	//do the nws work
     	if(!offline)
     	{
     		nwsPreprocessAddOper();
     		sendAddToNws();
     	}
     }
     
     protected void defaultDeleteOper() throws ZMSException {
    	 //send the delete to the device service
     	sendToDs(ZMSRequestTypes.DELETE);	
     }
     
    /** 
     * processDeleteRelative()
     * CardGroupEntry handles an associastion with Card. When a CardGroupEntry is
     * deleted, then the associated CardGroup should be deleted to remove
     * "phantom" CardGroups. This is accomplished using processDeleteRelative
     */
    protected void processDeleteRelatives() throws ZMSException {
    	Debug.trace("ConfigService", 3, 
    		"CSCardGroupEntryBLOper.processDeleteRelatives() begin");
    	CSCardGroupEntryData data = null;
    	Integer next = null; 
    	CommonRequestElement reqElem = null;
    	try {
    		Iterator iter = request.getKeys();
    		while(iter.hasNext()) {
    			next = (Integer)(iter.next());
    			reqElem = request.getCommonRequestElement(next);
    			data = (CSCardGroupEntryData)(reqElem.getData());
    			// Each deleted entry may delete its parent CardGroup once that group has no
    			// entries left.
    			deleteCardGroup(data);
    		}
    	}
    	catch(Exception e) {
    		OperationStatus os = 
    			expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
    		throw new ZMSException(os);
    	}
    	Debug.trace("ConfigService", 3,
    		"CSCardGroupEntryBLOper.processDeleteRelatives() end");
    }

    /**
     * Delete special handling for invoking delete on the parent CardGroup
     */
    protected void deleteCardGroup(CSCardGroupEntryData cgEntry) throws ZMSException {
   	 CardGroupHandle parentHandle = null;
   	 CommonResponse rsp = null;
   	 CSCardGroupData parentData = null;

   	 //create parentData from the parentHandle 
   	 try{
   		 parentHandle = (CardGroupHandle)cgEntry.getEntityHandle().getParentHandle();
   		 parentData = (CSCardGroupData)(ZMSDataFactory.createDataByHandle(parentHandle));
       }
   	 catch (Exception exp) {
			Debug.trace("CommonService", 1, 
	        		new StringBuffer().append("Internal error: ZMSDataFactory.createDataByHandle failed")
	                .append(exp.toString()).toString());
   	 }

   	 BaseFilter filter = new BaseFilter("CardGroupEntry");//filter attrib for listChildren

   	 //must not send the delete of the children if this is the result of the delete of a parent
   	 if( (parentData != null) && !isRequestByParent) {
   		rsp = listChildren(parentData, filter);
   		if(CSBLOperUtil.isOk(rsp)) {
       	    Debug.trace("CommonService", 3, new StringBuffer().append("inside deleteCardGroup() rsp size is ->>>").append(rsp.size()).toString());	
       		// The group is deleted only when listing its CardGroupEntry children returns none,
       		// meaning the entry just removed was the last one.
       		if(rsp.size() == 0) {
       		   CommonRequest req = null;
         		
         		/**
         		 * Create a new request...start nesting one call deep.
         		 */
         		req = request.createCopy();
         		req.addCommonRequestElement(new CommonRequestElement(parentData));
         		CSCardGroupBL cgBL = new CSCardGroupBL();
         		// The nested BL takes its state from this one through initBL before the delete
         		// runs.
         		initBL(cgBL);
         		rsp = null;
         		rsp = cgBL.delete(req);
         		if((rsp == null) || (!CSBLOperUtil.isOk(rsp)))  {
         			throw new ZMSException(rsp.getOverallStatus());
         		}
       		}
       	}
   	 }
    }
    
    
}//end of class
