package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.Cloner;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base class for config-service business-logic operations. Holds the
 * network-service, monitoring-service and metadata helpers, plus the
 * data-store lookups, that the concrete operations build on.
 */
public abstract class CSBLOper {

	protected NetworkService nws = null;
	
	protected MonitoringService ms = null;

	/** Store the CommonRequest */
	protected CommonRequest request = null;

	/** Store the CommonResponse */
	protected CommonResponse response = null;

	/** Session data */
	protected SessionData session = null;

	/** Transaction ID */
	protected long transId = 0;

	/** Internal transaction */
	protected boolean internalTrans = false;
	
	/** Used to store Debug level info */
	protected int debugLevel = 1;





	/**
	 * Creates an NWS attribute list from data this enitity contains.
	 * @param changedHT the hashtable containing the attr data
	 * @param data CSEntityData 
	 * @param checkrw boolean
	 * @return Vector Returns a vector containing all attrs that are
	 * marked as snmpService = true or multiservice = true and, when checkrw is set,
	 * have access type 2 or 3
	 * @throws ZMSException
	 */
	protected Vector createNwsAttrList( Hashtable changedHT, CSEntityData data, boolean checkrw) throws ZMSException {
		Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() begin");
		Vector nwsAttrList = null;
		DSMetaData instanceData = null;
		String instanceAttrs = null;
		//Get the MetaData Hashtable first
	 	Hashtable mdHT = getMetaDataTable(data);
		if (mdHT != null ) {
			Debug.trace("ConfigService",3,"metaData HT created and is not null");
	
			//Get the instance attr vector
			instanceData = (DSMetaData)mdHT.get("Instance_Attr");
			if ( instanceData != null )  {
	
				instanceAttrs = instanceData.getDefaultValue();
				//Remove all value in Instance Attributes
				if (instanceAttrs != null) {
					StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
					while ( st.hasMoreTokens()) {
						// Instance attributes are dropped before the loop, so they never appear in
						// the NWS list even when their metadata marks them as SNMP or
						// multi-service attributes.
						changedHT.remove(st.nextToken());
					}
				}

				// Keys are removed from changedHT inside this loop. Hashtable key enumerations do
				// not fail fast, so the loop runs to the end, but it may or may not still return a
				// key that was removed.
				Enumeration e = changedHT.keys();
				//Create an NWS Attr List
				String attrName;
				while ( e.hasMoreElements() ) {
					attrName = (String)e.nextElement();
					DSMetaData md = (DSMetaData)mdHT.get(attrName);
					Debug.trace("ConfigService",3,"Checking attr: "+attrName+" "+md);
					if (md != null) {
						// check the access type when requested
						boolean valid = true;
						if (checkrw) {
							// When checkrw is set, only access types 2 and 3 pass. Any other type
							// leaves the attribute in changedHT but keeps it out of the NWS list.
							if ((md.getAccessType() != 2) && (md.getAccessType() != 3)) {
								valid = false;
							} 
							else valid=true;
						} 
						
						if ((md.isSnmpService() || md.isMultiService()) && valid) {
							Debug.trace("ConfigService",3," attribute="+attrName+" is NWS significant");
							if (nwsAttrList == null) {
								nwsAttrList = new Vector(mdHT.size());
							}
							nwsAttrList.addElement(attrName);
							if (Debug.getLevel("ConfigService") >= 3){
								StringBuffer buf = new StringBuffer();
								buf.append("Added ");
								buf.append(attrName);
								buf.append(" (");
								ZAnyType zany = (ZAnyType)changedHT.get(attrName);
								if ( zany != null ) {
									buf.append(zany.getCurrentValueAsString());
								} else {
									buf.append("null");
								}
								buf.append(") to nwsAttrList");
								Debug.trace("ConfigService",3,buf.toString());
							}
						}
						else {
							Debug.trace("ConfigService",3," attribute="+attrName+" is NOT NWS significant");
						}
					} else {
					// attributes without metadata are not part of the data, drop them
						Debug.trace("ConfigService",3," ** Attribute "+attrName+ " not found in MD");
						// Attributes with no metadata entry are removed from the caller's table,
						// so changedHT comes back narrowed as well as the list being built.
						changedHT.remove(attrName);
					}
				}

				// A null list is stored when no attribute qualifies. Callers such as
				// createNwsRequest treat null and empty the same way and skip the element.
				data.setNwsAttrList(nwsAttrList);
			} else {
				Debug.trace("ConfigService",1,"instanceData = null");
				formulateMajorError("CS_METADATA_ERROR", "Could not retrieve Instance_Attr from Hashtable for: "+data.getHandle().getObjectName());
				Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
				// formulateMajorError has already set the overall status, so the exception carries
				// the same status as the response.
				throw new ZMSException(response.getOverallStatus());
			}
		} else {
			// mark major error
			Debug.trace("ConfigService",1,"metaData HT is null");
			formulateMajorError("CS_METADATA_ERROR", "Could not retrieve metadata for data: "+data.getHandle().getObjectName());
			Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
		return nwsAttrList;

	}







	/**
	 * Sends the current request to the Network Service.
	 * @throws ZMSException
	 */
	protected void sendAddToNws() throws ZMSException {
		sendToNws();
	} // sendAddToNws()





	/**
	 * Wrapper method for sending the current request to
	 * NwS.  This method will build the NWS request and send it to the NwS.  It will
	 * then process the NwS response.
	 *
	 * @throws ZMSException when a processing error occurs from NwS or caused
	 * by NwS.
	 * @see CSBLOper#sendToNws(CSEntityData)
	 */
	protected void sendToNws() throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() begin");
		// An empty request sends nothing and raises no error, and the response is left untouched.
		if (request.size() > 0) {
			NWSRequest req = createNwsRequest();
			if (req != null && 0 < req.size()) {

				CommonResponse nwsRsp = sendToNwS(req);
				processNwsResponse(nwsRsp);

			} else {
				Debug.trace("ConfigService",3,"NwS req is null, or has no elements");
			}
		}
		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() end");

	} // sendToNws()







	/**
	 * @see CSBLOper#createNwsRequest(CommonRequest)
	 */
	protected NWSRequest createNwsRequest() {
		return createNwsRequest(request);

	} // createNwsRequest()



	/**
	 * Creates a NWSRequest from a CommonRequest.  Only elements whose data
	 * has a non-empty NWS attribute list are added.  Sets the device address,
	 * community strings and session in the NwSRequest.
	 *
	 * @param req the CommonRequest.
	 * @return the NWSRequest, or null if no element needs NwS.
	 */
	protected NWSRequest createNwsRequest(final CommonRequest req) {

		NWSRequest nwsReq = null;
		ZIPAddress addr = null;
		ZString pwd = null;
		CommonRequestElement reqElem = null;

		for (Iterator iter = req.getKeys(); iter.hasNext();) {

			Integer ival = (Integer)iter.next();
			reqElem = req.getCommonRequestElement(ival);
			CSEntityData data = (CSEntityData)reqElem.getData();
			// The element is rebuilt from the data alone, so the response status and error
			// attributes of the original element are not carried into the NwS request.
			reqElem = new CommonRequestElement(data);
			Vector list = data.getNwsAttrList();
			if (list != null && 0 < list.size()) {
				// The NwS request is created only when the first element needs NwS, so null is
				// returned if no element qualifies. The device address and community string are
				// looked up at most once for the whole request.
				if (nwsReq == null) {
					if (addr == null) {
						addr = getIPAddress();
					}
					if (pwd == null) {
						pwd = getPrefCommString();
					}
					// The same community string is passed as both the read and the write
					// credential.
					nwsReq = new NWSRequest((byte)80, session, new NWSDeviceInfo(addr, pwd, pwd));
				}
				nwsReq.addCommonRequestElement(ival, reqElem);
			}
		}

		return nwsReq;
	} // createNwsRequest()









	/**
	 * Wraps NwS sendRequest method and handles  Exceptions thrown by NwS.
	 *
	 * @param nwsReq the NwSRequest to send to NwS
	 * @return the CommonResponse back from NwS or
	 * new common response (if NwS throws)
	 *  with status of COMMON_FAILURE
	 */
	public CommonResponse sendToNwS(final NWSRequest nwsReq) {
		return sendToNwS(nwsReq, true);

	} // sendToNwS()






	/**
	 * Wraps NwS sendRequest method and handles Exceptions thrown by NwS.
	 *
	 * @param nwsReq the NwSRequest to send to NwS
	 * @param addToRollback determines whether request should be added to rollback list
	 * @return the CommonResponse back from NwS or
	 * new common response (if NwS throws)
	 *  with status of COMMON_FAILURE
	 */
	public CommonResponse sendToNwS(final NWSRequest nwsReq, boolean addToRollback) {
		Debug.trace("ConfigService",3,"CSBLOper.sendToNwS() begin");
		CommonResponse nwsRsp = null;
		try {

			nwsRsp = nws.sendRequest(nwsReq);
			// Only requests that succeeded are recorded for rollback. A failed request, or one
			// that threw, is never added.
			if (CSBLOperUtil.isOk(nwsRsp) && addToRollback) {
				addToRollbackList(nwsReq);
			}
		} catch (Exception e) {
			Debug.trace("ConfigService",1,"Error from Network Service:");
			Debug.katch("ConfigService",e);
			// Any exception from NwS becomes a response with an error status, so this method never
			// throws. Callers must check the status to see the failure.
			OperationStatus status = new OperationStatus(2, "COMMON_FAILURE");
			nwsRsp = new CommonResponse();
			nwsRsp.setOverallStatus(status);
		}
		Debug.trace("ConfigService",3,"CSBLOper.sendToNwS() end");
		return nwsRsp;

	} // sendToNwS()






	/**
	 * Sends a single CSEntityData to NwS when it has NWS attributes.
	 *
	 * @param data the CSEntityData to send
	 * @return the data returned by NwS, or the given data if it has no NWS attributes
	 * @throws ZMSException NwS error
	 */
	public CSEntityData sendToNws(final CSEntityData data) throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() begin");

		CSEntityData retValue = null;
		NWSRequest nwsReq = null;

		Vector nwsAttrList = data.getNwsAttrList();
		if (nwsAttrList != null && nwsAttrList.size() > 0) {
			ZIPAddress ipAddr = getIPAddress();
			ZString pwd = getPrefCommString();
			// Unlike createNwsRequest, this path refuses to send when either the address or the
			// community string is null.
			if (ipAddr != null && pwd != null ) {
				nwsReq = new NWSRequest((byte)80, session, new NWSDeviceInfo(ipAddr, pwd, pwd));
			} else {
				Debug.trace("ConfigService",1,"can not get ipAddr or community string");
				throw new ZMSException("CS_INVALID_DATA");
			}

			nwsReq.addCommonRequestElement(new CommonRequestElement(data));
			CommonResponse rsp = sendToNwS(nwsReq, true);

			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}

			// Only the first response element is read, which matches the single element added
			// above.
			retValue = (CSEntityData) rsp.getCommonResponseElement(0).getData();
		} else {
			retValue = data;
		}

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() end");
		return retValue;

	} // sendToNws()






	/**
	 * Wrapper method for processing a NwS response.  It merges the
	 * CommonResponseElements into the overall response.  If the NwS overall
	 * status is not successful, the overall response takes that status and
	 * this method throws a ZMSException with it.
	 *
	 * @param rsp the CommonResponse received from NwS.
	 * @throws ZMSException when rsp is null or NwS statusis not successful.
	 */
	protected void processNwsResponse(final CommonResponse rsp) throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.processNwsResponse() begin");
		if (rsp == null) {
			OperationStatus status = new OperationStatus(2, "CS_NWS_NULL_RESPONSE");

			response.setOverallStatus(status);
			throw new ZMSException(status);
		}
		CommonResponseElement nwsElem = null;
		for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
			Integer key = (Integer)iter.next();
			nwsElem = rsp.getCommonResponseElement(key);
			CSBLOperUtil.updateOverallResponseElement(key, nwsElem, response);
		}

		// The status is rolled up only after the elements are merged, so element errors are copied
		// into the response even when the overall status then fails.
		rsp.rollupStatus();
		OperationStatus opStat = rsp.getOverallStatus();
		if (!CSBLOperUtil.isOk(opStat)) {
			Debug.trace("ConfigService",1," NWS reports non successful status: "+opStat);

			response.setOverallStatus(opStat);
			throw new ZMSException(opStat);
		}
		Debug.trace("ConfigService",3,"CSBLOper.processNwsResponse() end");

	} // processNwsResponse()






	/**
	 * Create a request for sending to the MS.
	 * 
	 * @param handle EntityHandle used to specify the MO
	 * @param type String naming the attribute to fetch
	 * @return Status as a String
	 */
	public String getFromMs(EntityHandle handle, String type) {

		Debug.trace("ConfigService",3,"CSBLOper.sendToMs() begin");
		String status = null;
		try {
			initMonitoringService();

			CommonRequest req = new CommonRequest();
			ZString attr = new ZString(type);
			Hashtable ht = new Hashtable(1);
			ht.put(type, attr);
			MSData data = new MSData(handle, ht);
			req.addCommonRequestElement(new CommonRequestElement(data));
			req.setReqType((byte)93);
			CommonResponse rsp = ms.get(req);


			if (rsp != null) {
				// Only status 1 is read as success here. On any other status or an exception,
				// status stays null and the defaults below apply.
				if (rsp.getOverallStatus().getStatus() == 1) {
					data = (MSData)(rsp.getCommonResponseElement(0).getData());

					status = data.getAttrValue(type);
				}
			}
		} catch (Exception exception) {
			Debug.katch("ConfigService",exception);
		} finally {
			// fall back to default states when MS gave no value
			if (status == null) {
				// Types other than these two return null when MS gives no value.
				if (type.equals("CardOper")) {
					status = "Empty";
				} else if (type.equals("CardService")) {
					status = "Inactive";
				}
			}
		}

		Debug.trace("ConfigService",3,"CSBLOper.sendToMs() end");
		return status;

	}




	/**
	 * Adds a copy of an NwS request to the transaction's rollback list.
	 * @param req NwSRequest
	 */
	protected void addToRollbackList(NWSRequest req) {

		Debug.trace("ConfigService",3,"Adding request to rollback list");
		LinkedList list = getRollbackList();
		if (list != null) {
			// A deep copy is stored so that later changes to the request do not alter the rollback
			// entry.
			NWSRequest dupReq = (NWSRequest)Cloner.deepClone(req);
			list.addLast(dupReq);
			Debug.trace("ConfigService",3,"rollback list size: "+list.size());
		}
	}




	/**
	 * Method called after add request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessAddOper() throws ZMSException {

	}

	protected void postProcessManageOper() throws ZMSException {

	}

	protected void postProcessUnManageOper() throws ZMSException {

	}

	/**
	 * Method called after modify request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessModifyOper() throws ZMSException {

	}



	/**
	 * Method called after delete/delete_purge request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessDeleteOper() throws ZMSException {

	}





	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * add operation.
	 *
	 * @throws ZMSException
	 */
	protected void processAddRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * manage operation.
	 *
	 * @throws ZMSException
	 */
	protected void processManageRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * unmanage operation.
	 *
	 * @throws ZMSException
	 */
	protected void processUnManageRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * modify operation.
	 *
	 * @throws ZMSException
	 */
	protected void processModifyRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * del/del purge operation.
	 *
	 * @throws ZMSException
	 */
	protected void processDeleteRelatives() throws ZMSException {

	}



	/**
	 * Calls NwS "add" call and then calls "get" on the added objects.  CS then
	 * copies the Get Response values into the Add Responses objects.
	 *
	 * @param reqList NWSRequest[] List of 2 NWSRequests.  First request has
	 * the add values that should be made.  2nd request contains one element for
	 * each entity (handle) that was created during the first request, with
	 * enough info to do a "get" by the NwS
	 * @throws ZMSException  Upon major processing ERROR
	 */
	public void defaultAddMultiNS(NWSRequest[] reqList) throws ZMSException {

		Debug.trace("CommonService", 3, "CSBLOper.defaultAddMultiNSDS() begin");

		//Perform check first
		if (reqList == null) {
			Debug.trace("CommonService", 1, "NS request list is null - cannot procede");
			OperationStatus status = response.getOverallStatus();
			status.setStatus(2);
			status.setErrorName("COMMON_FAILURE");
			throw new ZMSException(status);
		}

		//Process the first request
		CommonResponse resp1 = sendToNwS(reqList[0]);

		//process response from first "add" request
		processNwsResponse(resp1);

		//Process second request
		CommonResponse resp2 = sendToNwS(reqList[1]);

		// Keys are taken from the second response, so every key in it must also exist in the first
		// response, or tmpResp1 is null and getData() throws.
		Iterator iter = resp2.getKeys();

		// used as a pair; keys of both responses match since only added
		// entities appear in responses 1&2
		CommonResponseElement tmpResp1 = null;
		CommonResponseElement tmpResp2 = null;

		//Now loop through 2nd response
		Integer ival;
		while (iter.hasNext()) {
			ival = (Integer)iter.next();
			tmpResp1 = resp1.getCommonResponseElement(ival);
			CSEntityData data = (CSEntityData)tmpResp1.getData();
			tmpResp2 = resp2.getCommonResponseElement(ival);
			CSEntityData data2 = (CSEntityData)tmpResp2.getData();
			Hashtable ht = data2.makeDataAttrList();

			// Values reported back by the get overwrite the add response's data in place, so the
			// second call to processNwsResponse merges the fetched values into the overall
			// response.
			data.extractFromAttrList(ht, false);

		}

		//process the first response again now that it holds the fetched values
		processNwsResponse(resp1);

		Debug.trace("CommonService", 3, "CSBLOper.defaultAddMultiNSDS() end");

	}

	/**
	 * Updates all response elements having SUCCESS statuses with the 
	 * COMMON_FAILURE status and messsage, when the overall status is an error.
	 *
	 */
	protected void updateStatusInAllResponseElements() {
		Iterator iter = response.getKeys();
		// Elements are changed only when the overall status is 2. Element errors that are already
		// set keep their own names.
		if (response.getOverallStatus().getStatus() == 2) {

			while (iter.hasNext()) {

				Integer key = (Integer)iter.next();
				CommonResponseElement rspElement = response.getCommonResponseElement(key);
				OperationStatus os = rspElement.getStatus();
				if (os.getStatus() == 1) {
					os.setStatus(2);
				}
				// The name is checked separately from the status, so an element already at status
				// 2 but still named COMMON_SUCCESS is renamed too.
				if (os.getErrorName().equals("COMMON_SUCCESS")) {
					os.setErrorName("COMMON_FAILURE");
				}

			}
		}

	}

	/**
	 * Sets a new error overall status with the given error name on the CommonResponse.
	 * @param errName String
	 */
	protected void formulateMajorError(String errName) {
		// This overload replaces the overall status object, while the overload with a message
		// changes the existing one in place.
		OperationStatus os = new OperationStatus(2, errName);
		response.setOverallStatus(os);
	}

	/**
	 * Marks the CommonResponse overall status as an error with the given name
	 * and traces the optional message.
	 *
	 * @param errName String
	 * @param msg Details of the error message besides the name
	 */
	protected void formulateMajorError(String errName, String msg) {
		OperationStatus os = response.getOverallStatus();
		os.setStatus(2);
		os.setErrorName(errName);
		Debug.trace("ConfigService", 1,"CSBLOper.formulateMajorError(): "+os);
		if ( msg != null ) {
			Debug.trace("ConfigService", 1,msg);
		}
	}


	/**
	 * Set the major response error for the CommonResponse, based on a ZMSException.
	 *
	 * @param e the exception carrying the status or error name
	 */
	protected void formulateMajorError(ZMSException e) {
		OperationStatus os = e.getStatus();
		// A status carried by the exception wins; otherwise only the exception's error name is
		// used.
		if (os != null) {
			response.setOverallStatus(os);
		} else {
			os = response.getOverallStatus();
			os.setStatus(2);
			os.setErrorName(e.getErrorName());
		}
		Debug.trace("ConfigService", 1,"CSBLOper.formulateMajorError(): "+os);
	}




	/**
	 * Sets the error response for the next index.
	 *
	 * @param attrName the attribute with the error.
	 * @param key Integer, the CommonRequestElement/CommonResponseElement index.
	 */
	protected void formulateNextIndexRequestError(String attrName, Integer key) {
		OperationStatus os = new OperationStatus(2, "CS_NEXT_INDEX_ERROR");

		// create a new response element if one does not exist
		CommonResponseElement resp = response.getCommonResponseElement(key);
		if (null == resp) {

			// When no response element exists yet, the request element must exist for this key, or
			// elem is null and getData() throws.
			CommonRequestElement elem = request.getCommonRequestElement(key);
			resp = new CommonResponseElement(elem.getData());
		}
		resp.setStatus(os);
		resp.addErrAttr(attrName, os);
		response.addCommonResponseElement(key, resp);

		//set the error for the overall op status
		os = response.getOverallStatus();
		os.setStatus(2);
		os.setErrorName("COMMON_FAILURE");

	}

	/**
	 * Sets the overall response error for a db error with a reason.
	 * Does not add any responses...just an error
	 *
	 * @param exp Exception the exception that was thrown
	 * @return The CommonResponse that wraps the overall failure.
	 */
	protected CommonResponse formulateDSError(Exception exp) {
		Debug.katch("ConfigService", exp);
		OperationStatus status = new OperationStatus(2, "CS_DS_ERROR");
		// A new response is returned and the operation's own response field is not changed.
		CommonResponse resp = new CommonResponse(status, 1);
		return resp;
	}

	/**
	 * Sets the overall response error for a null NwSRequest.
	 *
	 * @return CommonResponse the formulated failure
	 */
	protected CommonResponse formulateNwSEmptyRequestError() {
		OperationStatus os = new OperationStatus(2, "CS_NWS_REQUEST_EMPTY");
		CommonResponse resp = new CommonResponse(os, 1);
		return resp;

	}

	/**
	 * Sets the overall response error for a null CommonRequest.
	 *
	 * @return OperationStatus the formulated failure
	 */
	protected OperationStatus formulateDSEmptyRequestError() {
		OperationStatus os = new OperationStatus(2, "CS_DS_REQUEST_EMPTY");
		return os;
	}

	/**
	 * Method used to check if any mandatory fields exist.  Currently performs
	 * no checks.
	 *
	 * @param metaHash Hashtable the metadata to check against
	 * @param reqAttrs Hashtable the request attributes
	 * @param respElem CommonResponseElement the response element for errors
	 * @return boolean true if errors were found; currently always false.
	 */
	protected boolean checkMandatories(Hashtable metaHash, Hashtable reqAttrs, CommonResponseElement respElem) {

		boolean errs = false;

		// The enumeration only walks the keys and checks nothing, so metaHash must not be null,
		// and the result is always false.
		for (Enumeration metaEnum = metaHash.keys(); metaEnum.hasMoreElements();) {
			metaEnum.nextElement();
		}

		return errs;
	}


	/**
	 * Gets a Hashtable for a CSEntityData specific MO.
	 * @param csData CSEntityData
	 * @return Hashtable the MD hashtable for the given CSEntityData object
	 */
	public Hashtable getMetaDataTable(CSEntityData csData) {

		EntityHandle handle = (EntityHandle)csData.getHandle();
		String objectName = handle.getObjectName();
		// Metadata is keyed as "CS" plus the object name plus "MD"; for example, an object named
		// Card maps to "CSCardMD". A missing entry returns null.
		String htName = "CS" + objectName + "MD";
		Hashtable mdHT = (Hashtable)MetaDataCache.get(htName);

		return mdHT;
	}

	/**
	 * Gets the specified MetaData for the given CSEntityData and
	 * the given attribute String.
	 * @param csData CSEntityData
	 * @return DSMetaData the md or null if not found.
	 */
	protected DSMetaData getMetaData(CSEntityData csData, String attribute) {

		Hashtable mdHT =  getMetaDataTable(csData);
		// This throws NullPointerException when the metadata table for the object name is not
		// cached.
		DSMetaData md = (DSMetaData)mdHT.get(attribute);
		return md;
	}

    protected Hashtable getMetadata( String name ) {
	    Hashtable metaHash = (Hashtable)MetaDataCache.get(name);
		return metaHash;
    }
	


	/**
	 * @see #internalTrans
	 * @see #transId
	 * @return LinkedList the rollback list for the transaction
	 */
	public LinkedList getRollbackList() {

		LinkedList list = null;
		// Rollback lists exist only for internal transactions; otherwise null is returned and
		// addToRollbackList records nothing.
		if (internalTrans) {
			Long id = new Long(transId);
			list = (LinkedList)(SnmpRequestCache.get(id));
			// The list is created on first use and cached under the transaction id, so later calls
			// in the same transaction add to the same list.
			if (null == list) {
				list = new LinkedList();
				SnmpRequestCache.add(id, list);
			}
		}
		return list;
	}







	/**
	 * This method gets device-reported entity data fields.
	 *
	 * @param zipAddr  the IP address of the device.
	 * @param reqElement  CommonRequestElement to send in the request
	 */
	public CSEntityData getCSEntityDataFromNws(ZIPAddress zipAddr, CommonRequestElement reqElement) {
		//load up the network service data struct
		ZString pwd = getPrefCommString();
		CommonResponse nwsRsp=null;
		CSEntityData rspData = null;
		// Unlike sendToNws(CSEntityData), this request is built even when the community string is
		// null.
		NWSRequest nwsReq = new NWSRequest((byte)81, session, new NWSDeviceInfo(zipAddr, pwd, pwd));
		nwsReq.addCommonRequestElement(reqElement);
		try {
			nwsRsp = nws.sendRequest(nwsReq);
		} catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			// Exceptions are reduced to a null response, so a null return covers device errors,
			// exceptions and an empty reply alike.
			nwsRsp = null;
		}

		if (CSBLOperUtil.isOk(nwsRsp)) {
			if (3 <= debugLevel) {
				Debug.trace("ConfigService",3,"CSBLOper.getCSEntityDataFromNws device reply: "+nwsRsp.toString());
			}
			CommonResponseElement respElem = nwsRsp.getCommonResponseElement(0);
			if (respElem != null) {
				rspData = (CSEntityData)respElem.getData();
			}
		} else if (nwsRsp != null) {
			// received error from device
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
			Debug.trace("ConfigService", 1, "CSBLOper.getCSEntityDataFromNws() received device error: "+os);
		} // else - null rsp - has already been output
		return rspData;
	}

	/**
	 * Retrieves an instance of the CSEntity using the DS.  The request is a
	 * "get".
	 *
	 * @param handle EntityHandle the handle for the object to get
	 * @return CSEntityData the object if found
	 * @throws ZMSException
	 */
	public CSEntityData getCSEntityFromDs(EntityHandle handle) throws ZMSException {
		Debug.trace("ConfigService",3,"CSBLOperBL.getCSEntityFromDs() begin");
		CSEntityData data = null;
		try {
			BaseFilter filter = new BaseFilter("Data");
			CommonRequest dbReq = (CommonRequest)ZMSRequestFactory.createRequest((byte)93, handle, filter, session);

			CommonResponse dbRsp = sendToDs(dbReq, (byte)93);

			if (!CSBLOperUtil.isOk(dbRsp)) {
				Debug.trace("ConfigService",1,"Error retrieving data from DB: "+dbRsp.getOverallStatus());
				throw new ZMSException(dbRsp.getOverallStatus());
			}
			data = (CSEntityData)dbRsp.getCommonResponseElement(new Integer(0)).getData();
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		Debug.trace("ConfigService",3,"CSBLOperBL.getCSEntityFromDs() end");

		return data;
	}

	/**
	 * Retrieves an instance of the entity using the DS.  The request is a
	 * "get".
	 *
	 * @param handle EntityHandle the handle for the object to get
	 * @return EntityData the object if found
	 * @throws ZMSException
	 */
	public EntityData getEntityFromDs(EntityHandle handle) throws ZMSException {
		Debug.trace("ConfigService",3,"CSBLOperBL.getEntityFromDs() begin");
		EntityData data = null;
		try {
			BaseFilter filter = new BaseFilter("Data");
			CommonRequest dbReq = (CommonRequest)ZMSRequestFactory.createRequest((byte)93, handle, filter, session);

			CommonResponse dbRsp = sendToDs(dbReq, (byte)93);
			if (!CSBLOperUtil.isOk(dbRsp)) {
				Debug.trace("ConfigService",1,"Error retrieving data from DB: "+dbRsp.getOverallStatus());
				ZMSException zmsExp = new ZMSException(dbRsp.getOverallStatus());
				throw zmsExp;
			}
			data = (EntityData)dbRsp.getCommonResponseElement(new Integer(0)).getData();
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		Debug.trace("ConfigService",3,"CSBLOperBL.getEntityFromDs() end");

		return data;
	}

}
