/*
 * Handles one dump/restore request for an EJB session bean. perform() first calls verifyRequest(),
 * which asks CommonRequestOper.authorize for an authorization response. processAuthResponse() then
 * removes the elements that failed authorization from the request and puts them into the response
 * field. Whatever is left is run through a DROper, and the failed elements are merged into that
 * result. The request and response fields carry state between these private methods during one
 * perform() call, and cleanup() clears them before perform() returns. An exception or a null
 * result becomes a new FAILURE response with error name UNKNOWN.
 */
package com.dorvovan.zms.dr.DrBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestOper;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.dr.DrCommon.DRFactory;
import com.dorvovan.zms.dr.DrOper.DROper;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class DumpRestoreServiceBean implements SessionBean {
	
	private static final long serialVersionUID = 58L;
	
	/**
	 * Collects authorization failures or an overall failure status during verification; stays null
	 * until one of them is needed.
	 */
	private CommonResponse response = null;
	/**
	 * Holds the incoming request; processAuthResponse removes unauthorized elements from it in
	 * place, so the operation sees only the elements that are left.
	 */
	private CommonRequest request = null;
	
	public void ejbActivate() {
		Debug.trace("DumpRestoreService", 1, 
				"ejbActivate called");
	}

	public void ejbRemove() {
		Debug.trace("DumpRestoreService", 3, 
			"ejbRemove called");
	}

	public void ejbPassivate() {
		Debug.trace("DumpRestoreService", 1, 
				"ejbPassivate called");
	}

	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbCreate() {
		Debug.trace("DumpRestoreService", 3, 
			"ejbCreate called");
	}

	public BaseResponse perform(BaseRequest req) throws RemoteException {
        try{
            CommonResponse resp = null;
            Debug.trace("DumpRestoreService", 3, 
				"DumpRestoreService::perform() start");
            
            String service = req.getRequestingServiceType();
            if(service != null){    
            // verifyRequest repeats this cast and sets request whether or not a service type is
            // present.
            request = (CommonRequest)req;
            }
            // Returns true only when at least one request element survives authorization.
            if (verifyRequest(req)) {
				DROper oper = null;
				try {
					oper = createBaseOper();
					resp = oper.perform(request);
					// Copies the elements that failed authorization into the operation's result,
					// so the caller gets a status for every element it sent.
					addResponseElements(resp);
					oper = null;
				} catch (Exception exception) {
					// resp is still null at this point, so the status set here is cleared by
					// cleanup(), and the caller gets the UNKNOWN failure built in the outer catch.
					setStatusError(exception);
					oper = null;
				} finally {
					oper = null;
				}
			} else {
                // The request was rejected, so the caller gets the response verifyRequest built.
                // This local reference keeps it alive after cleanup() nulls the field.
                resp = response;
            }
			// Clears the per-call fields so the next call on this instance starts with no leftover
			// request or response.
			cleanup();
			
			Debug.trace("DumpRestoreService", 3, 
				"DumpRestoreService::perform() end");
			
			if(resp == null){
				throw new Exception();
			}else{
				return resp;
            }
        }catch(Exception e){
            // Builds the reply used for every failure that reaches here: overall status FAILURE,
            // error name UNKNOWN, and details holding the current time and the request.
            String date = new Date().toString();
            StringBuffer buf = new StringBuffer("An unknown error occurred while processing an dgs. request at ");
            buf.append(date).append(".\nRequest=").append(req);   
            Debug.trace("ConfigService", 1, buf);
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("UNKNOWN");
            status.setDetails(buf);
            return rsp;    
		}	
    }	

	/**
	 * Any exception is turned into a COMMON_FAILURE status through setStatusError and returns
	 * false.
	 */
	private final boolean verifyRequest(BaseRequest req) {
		Debug.trace("DumpRestoreService", 3, 
			"DumpRestoreService::verifyRequest() start");
		
		boolean valid = false;
		try {
			request = (CommonRequest) req;
			
			// First call the ads service for authorization
			CommonResponse adsResp = CommonRequestOper.authorize(request);
			
			if ( adsResp != null ) {
				// process the adsResp here and remove any objects from
				// the request that fail authorization.
				processAuthResponse(adsResp);
				
				if (request.size() > 0) {
					valid = true;
				} else {
					// A status that is already set, such as PARTIAL_FAILURE from
					// processAuthResponse, is kept; only a status still at INITIAL becomes
					// CS_NO_VALID_REQS.
					if (response == null) {
						response = new CommonResponse();
					}
					OperationStatus status = response.getOverallStatus();
					if (status.getStatus() == OperationStatus.INITIAL) {
						status.setStatus(OperationStatus.FAILURE);
						status.setErrorName("CS_NO_VALID_REQS");
					}
				}
			} else {
				valid = false;
				// A null authorization reply rejects the whole request with CS_ADS_RESP_ERROR and
				// replaces any earlier response.
				response = new CommonResponse();
				OperationStatus status = response.getOverallStatus();
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("CS_ADS_RESP_ERROR");
			}
		} catch (Exception e) {
			valid = false;
			setStatusError(e);
		}
		
		Debug.trace("DumpRestoreService", 3, 
			"DumpRestoreService::verifyRequest() end");
		
		return valid;
	}
	
	/**
	 * Example: the reply has keys 1, 2 and 3 and only 2 failed, while the overall status is not
	 * FAILURE. Element 2 is removed from the request and added to a PARTIAL_FAILURE response, and
	 * 1 and 3 go on to the operation. When the overall status is FAILURE, every key is removed.
	 */
	private final void processAuthResponse(CommonResponse adsResp) {
		Debug.trace("DumpRestoreService", 3, 
			"DumpRestoreService::processAuthResponse() start");
		
		CommonResponseElement adsAuthRespElem = null;
    	Integer ival = null;
		Iterator iter = null;
		OperationStatus status = adsResp.getOverallStatus();
		
		if (status.getStatus() != OperationStatus.FAILURE) {			
			// set up the response and remove failed elems from the request
			iter = adsResp.getKeys();
			while (iter.hasNext()) {		
				ival = (Integer)iter.next();
				adsAuthRespElem = adsResp.getCommonResponseElement(ival);
				status = adsAuthRespElem.getStatus();
				// Any status other than SUCCESS counts as failed here, not only FAILURE.
				if (status.getStatus() != OperationStatus.SUCCESS) {
					// remove element from the request
					request.removeRequestElement(ival);
					
					// add the failed response elem to the response
					if (response == null) {
						// The partial-failure status is set only when the response is first
						// created, so a response that already exists keeps its status.
						response = new CommonResponse();
						OperationStatus os = response.getOverallStatus();
						os.setStatus(OperationStatus.PARTIAL_FAILURE);
						os.setErrorName("COMMON_PARTIAL");
					}
					response.addCommonResponseElement(ival, adsAuthRespElem);
				} 
			}
        } else {
			// The new response takes the authorization reply's overall FAILURE status.
			response = new CommonResponse(status);
			adsAuthRespElem = null;
			
			// set up the response and remove failed elems from the request
			iter = adsResp.getKeys();
			while (iter.hasNext()) {
				ival = (Integer)iter.next();
				adsAuthRespElem = adsResp.getCommonResponseElement(ival);
				// remove element from the request
				request.removeRequestElement(ival);
				// add the failed response elem to the response
				response.addCommonResponseElement(ival, adsAuthRespElem);
			}
		}

		Debug.trace("DumpRestoreService", 3, 
			"DumpRestoreService::processAuthResponse() end");
	}

	/**
	 * Does nothing when authorization removed no elements. Otherwise it copies each failed element
	 * into resp under its original key and then recomputes resp's overall status.
	 */
	private final void addResponseElements(CommonResponse resp) {
		if (response != null && response.size() > 0) {			
	        Integer ival = null;	
	        CommonResponseElement elem = null;
		    	
			// cycle thru this.response and add each elem to resp
			Iterator iter = response.getKeys();		 
		
			while (iter.hasNext()) {
				ival = (Integer)iter.next();
				elem = response.getCommonResponseElement(ival);
				// add the failed response elem to the response
				resp.addCommonResponseElement(ival, elem);
			}
			
			// rollup the response status
			resp.rollupStatus();
		}	
	}

	/**
	 * Marks the shared response as COMMON_FAILURE and creates it if needed; it is called from both
	 * verifyRequest and perform.
	 */
	private final void setStatusError(Exception exception) {
		Debug.trace("DumpRestoreService", 3, exception);
		
		if (response == null) {
			response = new CommonResponse();
		}
		OperationStatus status = response.getOverallStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("COMMON_FAILURE");
	}

	public final void cleanup() {
		request = null;
		response = null;
	}

	private DROper createBaseOper() throws Exception {
		DROper baseOper = DRFactory.createBaseOper();
		if (baseOper == null) {
			Debug.trace("DumpRestoreService", 1, 
				"DumpRestoreServiceBean: Critical error while instantiating DROper...");
		}
		return baseOper;
	}

}
