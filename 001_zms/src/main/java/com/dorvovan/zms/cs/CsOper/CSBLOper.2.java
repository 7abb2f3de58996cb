package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public abstract class CSBLOper {
	
	protected boolean getList = false;			// true, if the operation is a get/list operation	
	
	protected DataService ds = null;				// DS for processing the request
		
	protected CommonRequest		request = null;		// the incoming request object
	protected CommonResponse	response = null;	// the response object to return
		
	protected boolean offline = false;				// indicate if this operation is done offline
	
	protected SessionData session = null;			// the session data of the caller
	protected long transId = 0;						// the transaction id passed on to DS
	
	protected boolean ignoreException = false;		// indicate whether to ignore exception
 	
	// ==================================================================	

	
	/*
	 * Checks that each element is moved under a parent of the same type as
	 * its current parent. A device moved under a region ends the check.
	 */
	protected void defaultValidateForMove() throws ZMSException {
		EntityData data = null;
		EntityData targetParentData = null;
		EntityHandle handle = null;
		EntityHandle targetParentHandle = null;

		CommonRequestElement reqElem = null;
		for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
			Integer ival = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(ival);
			data = (EntityData) reqElem.getData();
			handle = data.getEntityHandle();
			// The target parent is taken from child 0 of the request element, so each move element
			// must carry one.
			targetParentData = (EntityData) reqElem.getChild(0);
			targetParentHandle = targetParentData.getEntityHandle();
			
			// This returns from the whole method, not just this element, so any elements after a
			// device-to-region move are not checked at all.
			if ((data instanceof CSDeviceData)
					&& (targetParentData instanceof CSRegionData)) {
				return;
			}

			// The target must have the same type as the entity's current parent; for example, an
			// entity whose parent is a region cannot move under a device. The error carries the
			// entity type and the target type as tags.
			if(!handle.getParentHandle().getTypeAsString().equals(
					targetParentHandle.getTypeAsString())) {
				OperationStatus os = new OperationStatus(2, "CS_INVALID_MOVE_TARGET_ERROR");
				os.addDescriptionTag(handle.getTypeAsString());
				os.addDescriptionTag(targetParentHandle.getTypeAsString());
				throw new ZMSException(os);
			}
		}
	}

	protected void defaultMoveOper() throws ZMSException {
		sendToDs((byte) 1);
	}

	protected void defaultPostMoveOper() throws ZMSException {
	}
	
	// ==========================================================================
	//				MODIFY operation methods
	// ==========================================================================

	// this is the default modify.  It should be called by each operation.

	public final CommonResponse modify(CommonRequest req) {
		
		Debug.trace("ConfigService", 2, "CSBLOper.modify() called for\n" + req);
		
		try { // catch all exceptions that may occur during execution

			init(req);	// the common code first... all operations		
						
			defaultValidateForModify();
			
			defaultModifyOper();		// most operations use this.
			defaultPostModifyOper();
			
			markSuccess();
		} catch(ZMSException e) {
			
			Debug.trace("ConfigService", 1, "Modify Process Stopped");
			
			// When ignoreException is set, a ZMSException still stops the operation but the
			// response is not marked with a major error; a status set earlier stays as it is.
			if(!ignoreException){
				formulateMajorError(e);
			}
		} catch(Exception e) {
			
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_MODIFY_ERROR", e.toString());
		}
		
		// Runs on both success and failure, so every element's status agrees with the overall
		// status before the response is returned.
		updateStatusInAllResponseElements();
		Debug.trace("ConfigService", 2, "CSBLOper.modify() returning \n" + response);
		
		return response;
	}
	
	protected void defaultValidateForModify() throws ZMSException {

		validateModifyRequest();
		
		basicValidate();
		
		modifyValidate();
	}
	
	protected void defaultModifyOper() throws ZMSException {
		
		preModifyOper();
		// DS is written before NWS. If the DS step throws, NWS is never contacted. Offline
		// operations stop after DS.
		sendToDs((byte) 91);
		if (!offline) {
			nwsPreprocessModifyOper();
			sendToNws();
		}

	}
	protected void defaultPostModifyOper() throws ZMSException {
		postProcessModifyOper();
		processModifyRelatives();
	}	
	// ==========================================================================
	//				DELETE operation methods
	// ==========================================================================

	public final CommonResponse delete(CommonRequest req) {

		Debug.trace("ConfigService", 2, "CSBLOper.delete() called for\n" + req);
		
		try {

			init(req);
						
			defaultValidateForDelete();
			
			defaultDeleteOper();
			defaultPostDeleteOper();
			
			markSuccess();
		} catch(ZMSException e) {
			
			Debug.trace("ConfigService", 1, "Delete Process Stopped");
			
			if(!ignoreException){
				formulateMajorError(e);
			}
		} catch(Exception e) {
			
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_DELETE_ERROR", e.toString());
		}
		
		updateStatusInAllResponseElements();
		Debug.trace("ConfigService", 2, "CSBLOper.delete() returning\n" + response);
		
		return response;
	}

	protected void defaultValidateForDelete() throws ZMSException {

		validateDeleteRequest();

		basicDeleteValidate();

		deleteValidate();
	}
	

	protected void defaultDeleteOper() throws ZMSException {
				
		preDeleteOper();
		// The same order as modify: preDeleteOper may reload element data from DS before the
		// delete is sent, and NWS is only reached when online.
		sendToDs((byte) 92);
		if (!offline) {
			nwsPreprocessDeleteOper();
			sendToNws();
		}

	}

	protected void defaultPostDeleteOper()throws ZMSException {
		postProcessDeleteOper();
		processDeleteRelatives();
	}

	//
	// check the status in the main response object; mark it successful
	// unless an error, failure, warning or partial status is already set.
	// 
	protected void markSuccess() {
		
		OperationStatus status = response.getOverallStatus();
		int state = status.getStatus();
		
		// Any of 2, 3, 4 or 5 already set (error, failure, warning or partial) is left as it is;
		// only another status is turned into COMMON_SUCCESS. This runs last in modify and delete,
		// after every step has had a chance to set the status.
		if (2 != state
			&& 3 != state
			&& 5 != state
			&& 4 != state) {
			
			status.setStatus(1);
			status.setErrorName("COMMON_SUCCESS");
		}
	}
	
	// ==========================================================================
	//
	//		This following are the operation template methods which could / should
	//		be overridden sevice by service (ie. Device, Region, etc.).  Most
	//		of these are default implementation of overridable methods.
	//
	// ==========================================================================
	
	// 
    // Validate the add request
	// 
	
 	protected void validateAddRequest() throws ZMSException {
    }

    // 
    // Validate the manage request
    // 
    
 	protected void validateManageRequest() throws ZMSException { 
    	
    }
    
	// 
	// Validate the unmanage request
	// 

 	protected void validateUnManageRequest() throws ZMSException { 
    	
    }    
 	
	// 
	// Validate the modify request
	// 
 	
 	protected void validateModifyRequest() throws ZMSException {
 		
    }

	// 
	// Validate the delete request
	// 

 	protected void validateDeleteRequest() throws ZMSException {
    
    }
 	

	// ==========================================================================
	//				Basic Validation
	// ==========================================================================

	// 
	// Validates each request element's handle and attributes against its metadata
	// 
 	
 	protected void basicValidate() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() begin");
		
		// Start looping through request elements
		// any wrong request element will terminate the loop immediately
		BaseData data = null;
		BaseHandle handle = null;
		Hashtable reqAttrs = null;
		Hashtable metaHash = null;
		CommonRequestElement reqElem = null;
		Integer ival;
		
		for(Iterator iter = request.getKeys(); iter.hasNext(); ) {

			ival = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(ival);
			
			// extract the data
			data = reqElem.getData();
			handle = reqElem.getHandle();
			
			// reqAttrs is not reset inside the loop, so for an element without data it still holds
			// the previous element's attributes.
			if (data != null) {
				reqAttrs = data.makeDataAttrList();
			}
			
			if (handle == null) {
				OperationStatus status = new OperationStatus(2, "COMMON_INVALID_HANDLE");
				response.setStatus(status, ival);
				
				Debug.trace("ConfigService", 1, 
					"Invalid handle: " + handle);

				throw new ZMSException(status);
			}
			
			String objType = handle.getObjectName();
			
			// The metadata table name is built from the object name, e.g. object "Device" gives
			// "CSDeviceMD".
			String metaHashName = "CS" + objType 
				+ "MD";
			metaHash = getMetadata(metaHashName);
			
			// Both the data attributes and the metadata are needed. Missing attributes report
			// CS_MISSING_ATTR and missing metadata reports CS_MISSING_METADATA tagged with the
			// type. In both cases the first bad element stops the loop.
			if((reqAttrs != null) && (metaHash != null)) {
				//
				// Validate the request element data's attributes
				//
				CommonResponseElement resp = CSBLOperUtil.mdValidateRange(reqElem, 
						metaHash, session, offline, request.getReqType());					
				// The validation result replaces this element's response entry even when it fails,
				// so the caller sees why.
				response.addCommonResponseElement(ival, resp);
				OperationStatus os = resp.getStatus();
				if(!CSBLOperUtil.isOk(resp)){
					throw new ZMSException(os);
				}
			} else {
				Debug.trace("ConfigService", 1, "No data or no metadata for: " + objType);
				OperationStatus status = null;
				if(reqAttrs == null){
					status = new OperationStatus(2, "CS_MISSING_ATTR");
				} else{
					status = new OperationStatus(2, "CS_MISSING_METADATA");
					status.addDescriptionTag(objType);
				}
				response.setStatus(status, ival);
				throw new ZMSException(status);
			}
		}  // end for loop
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() end: ");
	}	// end basicValidate()	

	
	//
	// Checks the handles of a delete request and loads missing data from DS
	// 
	protected void basicDeleteValidate() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicDeleteValidate() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable attrs = null;
		Integer next = null;
		
		for(Iterator iter = request.getKeys(); iter.hasNext(); ) {
			
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
						
			EntityHandle handle = (EntityHandle) reqElem.getHandle();
			if (handle == null) {
				OperationStatus status = new OperationStatus(2, "COMMON_INVALID_HANDLE");
				response.setStatus(status, next);
				
				Debug.trace("ConfigService", 1, 
					"Invalid handle: " + handle);

				throw new ZMSException(status);
			}
						
			data = (CSEntityData) reqElem.getData();
			attrs = data.makeDataAttrList();
			// A delete request with no attributes is filled with the entity as stored in DS, so
			// later steps work on complete data.
			if(attrs.size() == 0){
				// no attributes in the request: use the entity as stored in DS
				data = getCSEntityFromDs(handle);				
				reqElem.setData(data);								
			}
		}
		Debug.trace("ConfigService", 3, "CSBLOper.basicDeleteValidate() end");
	}

	// ==========================================================================
	//				Maneuver methods
	// ==========================================================================
	// a series of method, in order, that may perform tasks for any of the
	// operations
	
	//
	// checkMandatories
	//	Checks to see that certain resources exist, for instance, an ds instance
	// 
	protected void checkMandatories() throws ZMSException {}
	
	protected void addValidate() throws ZMSException {}
	
	protected void manageValidate() throws ZMSException {}
	
	protected void unmanageValidate() throws ZMSException {}
	
	protected void modifyValidate() throws ZMSException {}
	
	protected void deleteValidate() throws ZMSException {}
	
	//
	// getting a next index if the user does not specify one
	//
	protected void getNextIndex() throws ZMSException {}
	
	protected void getParentInfo() throws ZMSException {}
	
	protected void preAddOper() throws ZMSException {}
	
	//
	// pre-manage 
	//	pre-processing before talking to inventory
	//
	protected void preManageOper() throws ZMSException {}
	
	//
	// pre-unmanage 
	//	pre-processing before talking to inventory
	//	
	protected void preUnManageOper() throws ZMSException {}
	
	protected void preModifyOper() throws ZMSException {}
	
	protected void postCommit() throws ZMSException {}	
	
	//
	// pre-delete
	//	pre-processing before deleting
	//	
	protected void preDeleteOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.preDeleteOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable attrs = null;
		Integer next = null;
		
		try {
			for(Iterator iter = request.getKeys(); iter.hasNext(); ) {
			
				next = (Integer)iter.next();
				reqElem = request.getCommonRequestElement(next);
							
				data = (CSEntityData) reqElem.getData();
				attrs = data.makeDataAttrList();
				// Same reload as basicDeleteValidate, keyed by the handle inside the data.
				// Elements already reloaded there have attributes and are skipped.
				if(attrs.size() == 0){		 
					data = getCSEntityFromDs((EntityHandle)data.getHandle());				
					reqElem.setData(data);								
				}
			}
		} catch(ZMSException zmsExp){
			// expHandler records the status against the failing element before rethrowing. Other
			// exceptions are wrapped as CS_DS_DELETE_FAILURE.
			expHandler(next, zmsExp);
			
			throw zmsExp;
		} catch(Exception e){
			OperationStatus os = expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
			
			throw new ZMSException(os);
		}		
		
		Debug.trace("ConfigService", 3, "CSBLOper.preDeleteOper() end");
	}

	// ==========================================================================
	//				DS methods
	// ==========================================================================	

	//
	// Sends the request to DS and merges the DS response into the response.
	// On failure, throws the first element status that is more specific
	// than the generic ones, else the overall status.
	//
	protected void sendToDs(byte reqType) throws ZMSException {
		
		// Merges the DS reply first, so element statuses and DS-set values are in the response
		// before the overall status is checked; an earlier error or warning on an element survives
		// the merge.
		processDsResponse(sendToDs(request, reqType));
		OperationStatus status = response.getOverallStatus();
		
		if (!CSBLOperUtil.isOk(response)) {
			String errName = status.getErrorName();
			// A generic overall status (failure, partial or warning) says little, so the elements
			// are scanned for the first status whose error name is not one of the generic ones or
			// success, and that one is thrown instead. Only when none is found is the overall
			// status thrown.
			if (response.size() >= 1
					&& ("COMMON_FAILURE".equals(errName) || "COMMON_PARTIAL".equals(errName)
						|| "COMMON_WARNING".equals(errName))) {
				for (Iterator iter = response.getKeys(); iter.hasNext(); ) {
					Integer key = (Integer) iter.next();
					CommonResponseElement elem = response.getCommonResponseElement(key);
					OperationStatus os = elem.getStatus();
					errName = os.getErrorName();
					if (!("COMMON_FAILURE".equals(errName) || "COMMON_SUCCESS".equals(errName)
							|| "COMMON_PARTIAL".equals(errName) || "COMMON_WARNING".equals(errName))) {
						throw new ZMSException(os);
					}
				}
			}
			throw new ZMSException(status);
		}
	}
	
	//
	// Sends a single data object to DS and returns its response element
	//
	public CommonResponseElement sendToDs(CSEntityData data, byte reqType) throws ZMSException {
		
		// The copy carries the request's context but is given its own type and only this one
		// element, so the response element at key 0 is the result for data.
		CommonRequest req = request.createCopy();
		req.setReqType(reqType);
		req.addCommonRequestElement(new CommonRequestElement(data));
		
		CommonResponse rsp = sendToDs(req, reqType);
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(rsp));
		}
		
		return rsp.getCommonResponseElement(0);
	}
	
	public CommonResponse sendToDs(CommonRequest req) {
		return sendToDs(req, req.getReqType());
	}
	
	//
	// Dispatches the request to the DS call matching the request type
	//
	public CommonResponse sendToDs(CommonRequest req, byte reqType) {
		
		Debug.trace("ConfigService", 3, "CSBLOper.sendToDs() begin");
		
		CommonResponse rsp = null;
		
		try {
			// Request type codes: 1 perform, 27 restore, 28 backup, 90 add, 91 modify, 92 delete,
			// 93 get, 94 list. Any other code returns a response with status 2 and COMMON_FAILURE
			// instead of throwing.
			switch (reqType) {
				case 1:
					rsp = (CommonResponse) ds.perform(req, transId);
					break;
				case 27:
					rsp = (CommonResponse) ds.restore(req);
					break;
				case 28:
					rsp = (CommonResponse) ds.backup(req);
					break;
				case 90:
					rsp = (CommonResponse) ds.add(req, transId);
					break;
				case 91:
					rsp = (CommonResponse) ds.modify(req, transId);
					break;
				case 92:
					rsp = (CommonResponse) ds.delete(req, transId);
					break;
				case 93:
					rsp = (CommonResponse) ds.get(req, transId);
					break;
				case 94:
					rsp = (CommonResponse) ds.list(req, transId);
					break;
				default: {
					Debug.trace("ConfigService", 1, "Wrong request type: " + reqType);
					OperationStatus os = new OperationStatus(2, "COMMON_FAILURE");
					rsp = new CommonResponse(os, 1);
					break;
				}
			}
		} catch (Exception exception) {
			Debug.katch("ConfigService", exception);
			// DS exceptions never leave this method; they are turned into an error response.
			rsp = formulateDSError(exception);
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.sendToDs() end");
		return rsp;
	}
	
	//
	// Copies the DS response elements into the response and updates the
	// request data with the values DS changed
	//
	public void processDsResponse(CommonResponse rsp) {
		
		Debug.trace("ConfigService", 3, "CSBLOper.processDsResponse() begin");
		
		if (rsp != null) {
			Iterator iter = rsp.getKeys();
			Integer key = null;
			CommonResponseElement rspElement = null;
			CommonRequestElement reqElement = null;
			BaseData data = null;
			BaseData origData = null;
			
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				rspElement = (CommonResponseElement) rsp.getResponseElement(key);
				CommonResponseElement origRspElement = response.getCommonResponseElement(key);
				response.addCommonResponseElement(key, rspElement);
				
				// keep an earlier failure or warning unless DS reports an error
				if (origRspElement != null && rspElement.getStatus().getStatus() != 2
						&& (origRspElement.getStatus().getStatus() == 3
							|| origRspElement.getStatus().getStatus() == 5)) {
					rspElement.setStatus(origRspElement.getStatus());
				}
				
				// Get and list replies are only copied into the response; request data is updated
				// from DS only for other operations, and only with the timestamp, name and
				// instance key.
				if (!getList) {
					data = rspElement.getData();
					if (data != null) {
						Hashtable ht = getDSAttrUpdateTable(data);
						reqElement = request.getCommonRequestElement(key);
						if (reqElement != null && ht != null) {
							origData = reqElement.getData();
							origData.updateAttrListCurrentVals(ht);
						} else {
							Debug.trace("ConfigService", 3, "Can't update original Data with DS changes");
						}
					}
				}
			}
			
			OperationStatus os = rsp.getOverallStatus();
			OperationStatus overallStatus = response.getOverallStatus();
			// The DS overall status replaces ours only when DS reports 2 and ours is not already
			// 2, so the first overall error is the one kept.
			if (os.getStatus() == 2 && overallStatus.getStatus() != 2) {
				Debug.trace("ConfigService", 2, "Overall Error from DS response: " + os);
				response.setOverallStatus(os);
			}
		} else {
			// A null DS reply marks the overall status as 2 with CS_DS_ERROR, but no exception is
			// thrown here; the caller has to check the status.
			OperationStatus os = response.getOverallStatus();
			os.setStatus(2);
			os.setErrorName("CS_DS_ERROR");
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.processDsResponse() end");
	}
	
	//
	// Collects the attributes DS may set: timestamp, name and instance key
	//
	protected Hashtable getDSAttrUpdateTable(BaseData data) {
		
		// The table holds at most three entries, so its capacity is 3 and its load factor is 1.0.
		Hashtable table = new Hashtable(3, 1.0f);
		Hashtable ht = data.makeDataAttrList();
		
		ZAnyType timestamp = (ZAnyType) ht.get("Timestamp");
		ZAnyType name = (ZAnyType) ht.get("name");
		ZAnyType key = (ZAnyType) ht.get("instanceKey");
		
		if (timestamp != null) {
			table.put("Timestamp", timestamp);
		}
		if (name != null) {
			table.put("name", name);
		}
		if (key != null) {
			table.put("instanceKey", key);
		}
		
		ht = null;
		return table;
	}

	// ==========================================================================
	//				NWS preprocessing methods
	// ==========================================================================	

	protected void nwsPreprocessAddOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// Every add element gets row status 4 before its full attribute list is handed to
				// NWS.
				data.setRowStatus(4);
				changedHT = data.makeDataAttrList();
				createNwsAttrList(changedHT, data, true);
			}
		} catch (ZMSException zms) {
			// A ZMSException keeps its own status. Any other exception is reported as a major
			// error and rethrown with the overall status.
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() end");
	}
	
	protected void nwsPreprocessModifyOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// Only the modified attributes go to NWS for a modify. The row status is dropped
				// from that list so a modify never sends it.
				changedHT = data.makeModifiedAttrList();
				changedHT.remove("rowStatus");
				createNwsAttrList(changedHT, data, true);
			}
		} catch (ZMSException zms) {
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end");
	}
	
	//
	// Sets the row status for deletion on entities whose metadata has one
	//
	protected void nwsPreprocessDeleteOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				Hashtable mdHT = getMetaDataTable(data);
				DSMetaData md = (DSMetaData) mdHT.get("rowStatus");
				// Only entities whose metadata defines rowStatus are deleted through NWS, by
				// setting row status 6 and making it the only NWS attribute. Others go to NWS
				// unchanged.
				if (md != null) {
					data.setRowStatus(6);
					Vector nwsList = new Vector(1);
					nwsList.addElement("rowStatus");
					data.setNwsAttrList(nwsList);
				}
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_METADATA_ERROR", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() end");
	}
}
