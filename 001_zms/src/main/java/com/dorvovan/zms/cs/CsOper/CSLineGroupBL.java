/*
 * Handles line group requests on top of CSBLOper. syncLineGroups runs init and then, unless the
 * request is offline, lists the ATM_Logical children of the groups' device that match any
 * requested group and passes them as a SYNC request to a CSATMLogicalBL. Adds are allowed only
 * from a parent request or in CSS mode, and deletes only from a parent request. An online add
 * first asks the device for a line group index for each element, then sends the add to the DS.
 * Before a delete, each group's LineGroupEntry children are removed. Failures set the shared
 * response status or are thrown as ZMSException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;

import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Manages the creation, deletion, and update of line groups.
 * Much of the implementation is handled in the superclass, CSBLOper.
 *
 */
public class CSLineGroupBL extends CSBLOper {

    /**
     * Sync up the ATM Logicals of the given line groups.
     */
    public CommonResponse syncLineGroups(CommonRequest req) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSLineGroupBL.syncLineGroups()...begin");

        try {
        	// init(req) runs first because the later steps read the shared request and response
        	// fields rather than req.
        	init(req);

        	// sync up ATM Logicals unless the request is offline
        	if (!req.getOffline()) {
        		// An offline request skips the device lookup and sync entirely, yet it is still
        		// marked as a success.
        		syncUpATMLogicals();
        	}

        	markSuccess();
        }
        catch (ZMSException e) {
			Debug.trace("ConfigService", 1, e);
            // Neither catch rethrows, so callers always get the response back. A ZMSException's
            // own status becomes the overall status, and any other exception is reported as
            // CS_SYNC_LINE_GROUPS_FAILED.
            response.setOverallStatus(new OperationStatus(e));
        }
        catch (Exception e) {
			Debug.katch("ConfigService", e);
            formulateMajorError("CS_SYNC_LINE_GROUPS_FAILED", e.toString());
        }
        Debug.trace("ConfigService", 3, "CSLineGroupBL.syncLineGroups()...end");
        return response;

    }

	/**
     * Sync up ATM Logicals
     */
    protected void syncUpATMLogicals() throws ZMSException {

    	Debug.trace("ConfigService", 3, "CSLineGroupBL.syncUpATMLogicals()...begin");

    	try {
    		// A null or empty request does nothing and raises no error.
    		if (request != null && request.size() > 0) {

    			CommonResponse atmLogicalRsp = fetchAtmLogicals();

    			if (atmLogicalRsp != null && atmLogicalRsp.size() > 0) {
    				// The copy is retyped as SYNC and forced online, and then each listed ATM
    				// Logical's data is added to it as one element.
    				CommonRequest syncReq = request.createCopy();
    				syncReq.setReqType(ZMSRequestTypes.SYNC);
    				syncReq.setOffline(false);

    				CommonRequestElement elem = null;
    				CommonResponseElement rspElem = null;
    				for (Iterator iter = atmLogicalRsp.getKeys(); iter.hasNext();) {
    					Integer key = (Integer) iter.next();
    					rspElem = atmLogicalRsp.getCommonResponseElement(key);
    					elem = new CommonRequestElement(rspElem.getData());
    					syncReq.addCommonRequestElement(elem);
    				}

    				// The business object is chosen from the first element's data and cast to
    				// CSATMLogicalBL. This relies on every element being an ATM Logical, which the
    				// ATM_Logical filter ensures. initBL passes this operation's context to it.
    				CSATMLogicalBL currBl = (CSATMLogicalBL) CSEntityDataUtil.createBL((CSEntityData)
    						syncReq.getCommonRequestElement(0).getData());
    				initBL(currBl);

    				CommonResponse syncRsp = currBl.syncATMLogicals(syncReq);
    				// A failed sync is rethrown as a ZMSException carrying the sync response's
    				// overall status.
    				if (syncRsp == null || !CSBLOperUtil.isOk(syncRsp)) {
    					throw new ZMSException(syncRsp.getOverallStatus());
                    }
    			}
    			else {
    				Debug.trace("ConfigService", 3, "No ATM Logicals found for given LineGroups...");
    			}
    		}
    	}
    	catch (ZMSException zmsExp) {
    		// A ZMSException passes through unchanged. Any other exception is logged and replaced
    		// by the code CS_SYNC_ATM_LOGICALS_FAILED.
    		throw zmsExp;
    	}
        catch (Exception e) {
			Debug.trace("ConfigService", 1, "Unexpected error during syncing up ATM Logicals...");
			Debug.katch("ConfigService", e);
            throw new ZMSException("CS_SYNC_ATM_LOGICALS_FAILED");
        }
        Debug.trace("ConfigService", 3, "CSLineGroupBL.syncUpATMLogicals()...end");

    }

    
    /**
     * Fetch the ATM Logicals under the given LineGroups.
     * @return the response listing the ATM Logicals of the device.  
     */
    protected CommonResponse fetchAtmLogicals() throws ZMSException, Exception {
    	
    	Debug.trace("ConfigService", 3, "CSLineGroupBL.fetchAtmLogicals()...Begin");

    	// Need the device. Get it from first linegroup. All linegroups belong to same device...
    	CommonRequestElement lgReqElem = null;
    	CSLineGroupData lgData = null;
    	Integer key = null;
    	// Only element 0 supplies the device, so all groups in the request must share one device.
    	// The request must also be non-empty, which syncUpATMLogicals checks before calling.
    	EntityHandle lineGroupHandle = ((CSLineGroupData) request.getCommonRequestElement(0).getData()).getEntityHandle();
    	EntityHandle deviceHandle = lineGroupHandle.getHandle("Device");
    	CSEntityData deviceData = getCSEntityFromDs(deviceHandle);    	

    	// populate filter query 
    	BaseFilter filter = new BaseFilter("ATM_Logical");
    	// Every requested group adds its instance key to the same lineGroupKey query element, with
    	// a tab as the third argument. This lets one listChildren call cover all the groups: two
    	// groups give one filter holding both keys.
    	for (Iterator iter = request.getKeys(); iter.hasNext();) {
    		key = (Integer) iter.next();
    		lgReqElem = request.getCommonRequestElement(key);
    		lgData = (CSLineGroupData) lgReqElem.getData();
    		// filter key...
    		filter.setQueryElement("lineGroupKey", lgData.getInstanceKey().getCurrentValueAsString(), "\t");
    	}

    	CSInterfaceData atmLogical = null;
    	
    	// list the matching children of the device
    	CommonResponse atmLogicalRsp = super.listChildren(deviceData, filter);

        Debug.trace("ConfigService", 3, "CSLineGroupBL.fetchAtmLogicals()...End");

        return atmLogicalRsp;

    }
    
    /**
     * Line groups can only be created indirectly, so ONLY
     * add requests coming from parent entities (or in CSS mode) should succeed.
     */
    protected void validateAddRequest() throws ZMSException {
		// The overall status is set before throwing, so the caller's response carries
		// CS_ADD_DISALLOWED.
		if (!cssMode && !isRequestByParent) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
    }

    /**
     * Line groups can only be deleted indirectly, so ONLY
     * delete requests coming from parent entities should succeed.
     */
    protected void validateDeleteRequest() throws ZMSException {
		// Unlike adds, deletes get no CSS-mode exception.
		if (!isRequestByParent) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		request.setRequestingServiceType("CS");
    }
    
    /**
     * Gets the next line group index from the device (unless offline)
     * and sends the add to the DS.
     */
    protected void defaultAddOper() throws ZMSException {

    	// Only getNextIndex depends on offline. preAddOper and sendToDs run in both cases, despite
    	// the indentation.
    	if (!offline)
    		getNextIndex();

    		preAddOper();
    		sendToDs(ZMSRequestTypes.ADD);
    }
    
    /** 
     * Delete all entries under the linegroup.  
     *  
     */
    protected void preDeleteOper() throws ZMSException {
    	
    	Debug.trace("ConfigService", 3, "CSLineGroupBL.preDeleteOper() begin");
    	
    	CommonRequestElement reqElem;
    	CSEntityData data;
    	OperationStatus os;
    	Integer next = null;
    	try {
    		for(Iterator iter = request.getKeys(); iter.hasNext();) {
    			next = (Integer) iter.next();
    			reqElem = request.getCommonRequestElement(next);
    			data = (CSEntityData) reqElem.getData();

    			// The group's LineGroupEntry children are removed before the group itself is
    			// deleted.
    			deleteChildren(data, "LineGroupEntry");
           	}
    	} catch (ZMSException ze) {
    		// next holds the key of the element that failed, and it is passed so the error is tied
    		// to that element. Any other exception becomes CS_DS_DELETE_FAILURE.
    		this.expHandler(next, ze);
    		throw ze;

    	} catch (Exception e) {	
    		os = this.expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
    		throw new ZMSException(os);
    	}

    	Debug.trace("ConfigService", 3, "CSLineGroupBL.preDeleteOper() end");
    }

    /**
     * Get next group Index
     */
    protected void getNextIndex() throws ZMSException {
        
    	// When no address is found, the exception carries whatever overall status the response
    	// already holds.
    	ZIPAddress addr = getIPAddress();
    	
    	if (addr == null) 
    		throw new ZMSException(response.getOverallStatus());

    	for (Iterator iter = request.getKeys(); iter.hasNext();) {
    		Integer next = (Integer) iter.next();
    		CommonRequestElement reqElem = request.getCommonRequestElement(next);
    		CSLineGroupData data = (CSLineGroupData) reqElem.getData();
    		
    	    // Each element gets its own query to the device, with nextLineGroupId seeded to -1 and
    	    // named as the only attribute to fetch. Three elements therefore mean three separate
    	    // round trips, and each element gets the index the device returns at that moment.
    	    CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
    	    Vector nwsAttrList = new Vector();
	
    	    pseudoData.setNextLineGroupId(-1);			
    		nwsAttrList.add("nextLineGroupId");		    		
    		pseudoData.setNwsAttrList(nwsAttrList);	
        
    		CommonRequestElement reqElement =
    			new CommonRequestElement(pseudoData);
	
    		pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
    		
    		if (pseudoData == null) {
				// failed to get Index...
				Debug.trace ("ConfigService", 1, "failed to get nextLineGroupIndex from device");
				// A failure records an error for this element's key and stops the loop. Elements
				// handled earlier keep the indices already set on them.
				formulateNextIndexRequestError ("nextLineGroupId", next);
				throw new ZMSException(response.getOverallStatus());

			} else {	    				
	    		// The index is written into the element's data, so the later sendToDs add carries
	    		// it to the DS.
	    		int index = pseudoData.getNextLineGroupId().getCurrentValue();
				data.setLineGroupIndex(index);
	    		if (Debug.debugEnabled("ConfigService", 3)) {
	    			Debug.trace ("ConfigService", 3, "got next line group index: " + index);
	    		}
			}
	}
 }
    
}
