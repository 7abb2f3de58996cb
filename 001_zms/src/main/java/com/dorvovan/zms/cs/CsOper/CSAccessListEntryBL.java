/*
 * Business logic for access-list entries, built on CSBLOper and its shared request, response and
 * mode flags. An add first gives each entry its parent access list's index and a composed name. It
 * then stores the entry in the data store and, unless the request is offline, sends it to the
 * network service. Modify is refused outside cssMode. Delete validation blocks removing the last
 * entries of an access list whose index a CommunityName on the device still uses, and
 * processDeleteRelatives deletes the parent access list once no entries remain.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Iterator;

public class CSAccessListEntryBL extends CSBLOper {
	
	
	/**
	 * Outside cssMode every modify fails: formulateMajorError records the error in the response,
	 * and the thrown exception carries that same overall status.
	 */
	protected void validateModifyRequest() throws ZMSException{

		if(!cssMode){
			formulateMajorError("CS_MODIFY_DISALLOWED","Modify AccessListEntry is not allowed,\nPlease do Delete and Add instead");
			throw new ZMSException(response.getOverallStatus());
		}
	}
	
	/**
	 * getParentInfo must run before sendToDs because it fills in the index and name that the data
	 * store receives; the network steps run only when the request is not offline.
	 */
	protected void defaultAddOper() throws ZMSException {

		getParentInfo();
		sendToDs(ZMSRequestTypes.ADD);

		if (!offline) {
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}
	
	/**
	 * For each request element, the parent access list comes from the entry handle. Unless the
	 * request came from the parent, the list is read from the data store and its index is copied
	 * into the entry. The name joins the parent handle id, the index and the request key with
	 * bars: parent id AL1, index 3 and key 5 give AL1|3|5, and a missing index gives AL1|0|5.
	 */
	protected void getParentInfo () throws ZMSException {
	    Debug.trace("ConfigService", 3,
	        "CSAccessListEntryBL.getParentInfo() begin");
	    
	    CSAccessListEntryData entryData = null;
	    CSAccessListData        accListData = null;
	    AccessListHandle   currentHandle  = null;
	    AccessListHandle        accListHandle = null;
	    AccessListEntryHandle entryHandle = null;
	    CommonRequestElement reqElem = null;
	    
	    Iterator iter = request.getKeys();
	    Integer key = null;
	    StringBuffer name = null;
	    try {
			while (iter.hasNext()) {
			    key = (Integer) iter.next();
			    reqElem = request.getCommonRequestElement(key);
			    entryData = (CSAccessListEntryData) reqElem.getData();
			    entryHandle = (AccessListEntryHandle) entryData.getHandle();		    
			    accListHandle = (AccessListHandle) entryHandle.getParentHandle();
			    if (!isRequestByParent)
			    {
			        // The cached list is reused only when the next element holds the very same
			        // handle object, since this is a reference comparison; equal but separate
			        // handles cause another data-store read.
			        if (currentHandle == null || currentHandle != accListHandle)
			        {
			            currentHandle = accListHandle;
			            accListData = (CSAccessListData)getCSEntityFromDs(accListHandle);
			        }
			        entryData.setAccessListIndex(accListData.getAccessListIndex().getCurrentValue());
			    }
			    name = new StringBuffer(32);
			    name.append(entryHandle.getParentHandle().getHandleId());
			    if (entryData.getAccessListIndex() != null)
			    {
			        name.append("|");
			        name.append(entryData.getAccessListIndex().getCurrentValue());
			        name.append("|");
			    }
			    else
			    {
			        name.append("|0|");
			    }

			    name.append(key.toString());
			    entryData.setName(name.toString());
			}
	    
	    }catch (ZMSException zmsExp){
			throw zmsExp;	
		}catch (Exception exp) {
		    // Any other failure, such as a wrong data type or a null handle, becomes
		    // CS_INVALID_DATA for the element key being processed.
		    OperationStatus os = expHandler(exp, key,"CS_INVALID_DATA", 
		        "unexcepted error occurs during fetch parent");
		    throw new ZMSException(os);
		}
	    Debug.trace("ConfigService", 3,
 		"CSIgLinkBL.getParentInfo() end");
	}
	
	/**
	 * Calls deleteAccessList for every element. Because the catch takes any Exception, a
	 * ZMSException from a parent delete is also rewrapped as CS_DS_DELETE_FAILURE for that
	 * element's key.
	 */
	protected void processDeleteRelatives() throws ZMSException {
	    Debug.trace("ConfigService", 3,
		        "CSAccessListEntryBLOper.processDeleteRelatives() begin");
	    
	    CSAccessListEntryData data = null;
	    Integer next = null;
	    CommonRequestElement reqElem = null;

        try
        {
            Iterator iter = request.getKeys();
            while (iter.hasNext())
            {
                next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSAccessListEntryData)reqElem.getData();
                deleteAccessList(data);
            }
        }
        catch (Exception e)
        {
			OperationStatus os = expHandler(e, next,"CS_DS_DELETE_FAILURE", e.toString());
			throw new ZMSException(os);
        }
	    Debug.trace("ConfigService", 3,
		"CSAccessListEntryBLOper.processDeleteRelatives() end");
	}

	
	

	/**
	 * If the parent cannot be read, the failure is only traced and parentData stays null, so
	 * nothing else happens. When the request did not come from the parent, the remaining
	 * AccessListEntry children are listed. An empty result deletes the list through a new
	 * CSAccessListBL, using an offline copy of this request that carries the parent data.
	 */
	protected void deleteAccessList(CSAccessListEntryData acEntry) throws ZMSException 
    {
    	
    	AccessListHandle  parentHandle = null;	
    	CommonResponse rsp = null;
    	CSAccessListData parentData = null;
		try
		{
			parentHandle = (AccessListHandle)acEntry.getEntityHandle().getParentHandle();
			parentData = (CSAccessListData)getCSEntityFromDs(parentHandle);
		}
		catch ( Exception exp) 
		{
			//should not happen 
			 Debug.trace("CommonService", 1, "Internal error: ZMSDataFactory.createDataByHandle failed" + exp.toString());
		}  	    
    	
    	BaseFilter filter = new BaseFilter("AccessListEntry" );
    	if (parentData != null && !isRequestByParent)
    	{
	    	rsp = listChildren(parentData,filter); 
		   	//If accessListEntry list's size is 0, then delete the parent
		   	if(CSBLOperUtil.isOk(rsp))
		   	{
		   		Debug.trace("CommonService", 3, "inside deleteAccessList() rsp size is ->>>" + rsp.size());
		   		// Only an empty child list triggers the parent delete; a single remaining entry
		   		// keeps the access list.
		   		if(rsp.size() == 0)
				{
					CommonRequest req = null;
					req = request.createCopy();
					req.setOffline(true);
					req.addCommonRequestElement(new CommonRequestElement(parentData)); // delete parent
					
					CSAccessListBL acBL = new CSAccessListBL();
  	      			initBL (acBL);
					rsp = null;
					rsp = acBL.delete(req);
					if(rsp == null || !CSBLOperUtil.isOk(rsp))
					{
					    Debug.trace("CommonService", 1, "Internal error: deleting AccessList failed");
						throw new ZMSException(rsp.getOverallStatus());
					}
				}
		   	}	
    	}    
    }
	
	/**
	 * Perform any necessary logical integrity checks before applying
	 * a delete request to the entity. May be overridden by sub-classes
	 *
	 * @throws ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException {
  	    Debug.trace("ConfigService", 3,
  	        "CSAccessListEntryBL.validateDeleteRequest() begin");
		
	    CommonRequestElement reqElem = null;
	    CSAccessListEntryData data = null;
	    CSAccessListData  parentData = null;
	    CSDeviceData devData = null;
	    Integer next = null;
    	AccessListHandle  parentHandle = null;	
    	DeviceHandle devHandle = null;
    	// index of the parent AccessList, matched against the CommunityName entries
    	ZInteger accessIndex = null;
    	CommonResponse  rsp = null;   	    
    	BaseFilter filter = null;
    	int reqCount = 0;

		// Each element is checked on its own, but against a count of all request elements that
		// share its parent access list.
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
		   			
		    next = (Integer) iter.next();
		    reqElem = request.getCommonRequestElement(next);

		    try { 		    	
		    	data = (CSAccessListEntryData)reqElem.getData();
		    	parentHandle = (AccessListHandle)data.getEntityHandle().getParentHandle();
		    	devHandle = (DeviceHandle)parentHandle.getParentHandle();
		    	devData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
		    	parentData = (CSAccessListData)getCSEntityFromDs(parentHandle);
		    	accessIndex = parentData.getAccessListIndex();
		    	// reqCount is reset for each element and counts the request elements, this one
		    	// included, whose parent handle equals this one's; two entries of list A in one
		    	// request give 2 for each of them.
		    	reqCount = 0;
		    	Iterator keys = request.getKeys();
		    	while (keys.hasNext()) {
		    		CSAccessListEntryData other = (CSAccessListEntryData)request.getCommonRequestElement((Integer) keys.next()).getData();
		    		if (parentHandle.equals(other.getEntityHandle().getParentHandle()))
		    			reqCount++;
		    	}
		    }
		    catch (Exception exp) {
		    	// Any failure while reading the element, its handles or its parent from the data
		    	// store rejects the request as CS_INVALID_DATA.
		    	Debug.katch("ConfigService", exp);
		    	OperationStatus tempOS = expHandler(exp, next, 
		    			"CS_INVALID_DATA", "Request contains invalid CSDeviceData");
		    	throw new ZMSException(tempOS);
		    }
		    filter = new BaseFilter("AccessListEntry" );
			if(parentData != null)
			{ 
				rsp = listChildren(parentData,filter); 

				//if this request removes every accessListEntry, we should check whether this AccessList belongs
				//Provisioned community. If so, it is an error
				if(	CSBLOperUtil.isOk(rsp) && rsp.size() <= reqCount)
				{
					// The request removes every entry when the child count is at most reqCount. A
					// list with 2 entries, both in the request, gives 2 <= 2, so the device's
					// CommunityName entries are searched for this list's index, with a null index
					// searched as "0".
					filter = new BaseFilter("CommunityName" );
					filter.setQueryElement("communityAccessListIndex", (accessIndex != null)? accessIndex.getCurrentValueAsString() : "0");
					if(devData != null)
					{
						rsp = listChildren(devData, filter);
				    	// Any matching community name blocks the whole request, and the error is
				    	// recorded in the response before the throw.
				    	if(CSBLOperUtil.isOk(rsp) && rsp.size() > 0)
				    	{
				    		formulateMajorError("CS_DELETE_ACCESSLIST_DISALLOWED", "Delete the last AccessListEntry is not allowed when it is part of a provisioned community name.");
				    		throw new ZMSException(response.getOverallStatus());						    		
				    	}
					}
					//never happen, but if it happen, let it go
					else
					{
					    Debug.trace("ConfigService", 3, "Unknown device type");
					}    						    	
					rsp = null;
				}
			}
		}// end while
	    Debug.trace("ConfigService", 3,
	        "CSAccessListEntryBL.validateDeleteRequest() end");
	}
	
}
