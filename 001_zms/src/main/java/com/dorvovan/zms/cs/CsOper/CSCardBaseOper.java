package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.HashMap;
import java.util.Iterator;

/**
 * CSCardOper - used as base by Card types which have attributes like CardSwEnable
 * New Card types that are added and need to incorporate the special logic can utilize this class
 * and override the preAddConfiguration and postAddConfiguration methods.
 */
public class CSCardBaseOper extends CSBaseOper {

	/**
	 * Maps each request key to the card software enable value the client sent, filled in preAdd
	 * and read back in setCardSWEnable; the two steps only pair up when the same instance handles
	 * both.
	 */
	protected HashMap cardSWEnableList = null;
	
    protected SessionData session;
    
    
	public CSCardBaseOper() {
		super();
		cardSWEnableList = new HashMap();
	}
	
	/**
	 * Only requests with more than one element that are not offline are processed, so a
	 * single-card add keeps the client's value untouched. Failures are logged and swallowed, so
	 * the add still goes ahead.
	 */
	protected void preAddConfiguration(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3, "CSCardBaseOper.preAddConfiguration()...begin");
		try {
		    if ( (request != null) && 
		            ((request.size()) > 1) && 
		             !(request.getOffline()) ) {
			    // This must run before the add is sent, because it rewrites each card's enable
			    // value to 2 in the outgoing data.
			    saveAndSetOrigCardSWEnable(request);
			    //save the session object
			    session = request.getSession();
		    }
		}
		catch(Exception e) {
		    Debug.trace("ConfigService", 1, 
				new StringBuffer()
				    .append("Error while trying to save card sw enable state during preAddConfiguration state...")
				    .append(e.toString()).toString());
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.preAddConfiguration()...end");
	}
	
	
	/**
	 * Runs after the add and only when the add response is ok. The refresh has to succeed first,
	 * because setCardSWEnable rebuilds the modify request from the refreshed response elements.
	 */
	public void postAddConfiguration(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3, "CSCardBaseOper.postAddConfiguration()...begin");
		try {
		    if ( (request != null) && 
		         (request.size() > 1) && 
		         !request.getOffline() && 
		         CSBLOperUtil.isOk(response)) {
			    boolean retVal = refreshResponseWithLatestDBData(request, response, transId);
			    if (retVal) {
				    setCardSWEnable(request, transId);
			    }
		    }
		}
		catch(Exception e) {
		    Debug.trace("ConfigService", 1, 
				new StringBuffer()
				    .append("Error while trying to save card sw enable state during postAddConfiguration state...")
				    .append(e.toString()).toString());
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.postAddConfiguration()...end");		
	}


	/** 
	 * This method saves the original card software enable values (as sent by the client)
	 * and then sets it to disabled
	 * 
	 * @param request
	 */
	private void saveAndSetOrigCardSWEnable(CommonRequest request) 
        throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSCardBaseOper.saveAndSetOrigCardSWEnable()...begin");
		// Every element is cast to CSCardData, so a request holding any other data type ends up in
		// the catch below.
		if( (request != null) && (request.size() > 1) ) {
			Integer ival = null;
			try {
				CommonRequestElement reqElem = null;
				
				Iterator iter = request.getKeys();
				while(iter.hasNext()) {
					// ival is kept outside the try so that the catch can find the response element
					// of the card that failed.
					ival = (Integer)(iter.next());
					reqElem = request.getCommonRequestElement(ival);
					CSCardData data = (CSCardData)reqElem.getData();
					ZInteger cardSWEnable = data.getCardSwEnable();
					
					//put in the cardSWEnable list
					cardSWEnableList.put(ival, new Integer(cardSWEnable.getCurrentValue()));
					
					//set the enable attribute to disabled
                    data.setCardSwEnable(2);
				}
			}
			/*
			 * Put in a failure message if the SW enable attribute is missing.
			 */
			catch(Exception e) {
				Debug.trace("ConfigService", 1, "Card software enable flag is missing.");
				Debug.katch("ConfigService", e);
				// A missing or unreadable enable attribute fails the whole add, and only the
				// element being processed is marked with sysCardSwEnable as the error attribute.
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATTR");
				if(ival != null) {
					CommonResponseElement elem = response.getCommonResponseElement(ival);
					if(elem != null) {
						elem.setStatus(os);
						elem.addErrAttr("sysCardSwEnable", os);
					}
				}
				throw new ZMSException(os);
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.saveAndSetOrigCardSWEnable() end");
	}

	
	/**
	 * Used to modify the card, post save into the database and the device to set the card software enable
	 * to the original value that the client set it to.
	 * 
	 * @param request
	 * @param transId
	 */
	private void setCardSWEnable(CommonRequest request, 
	                             long transId)
	{
	    Debug.trace("ConfigService", 3, "CSCardBaseOper.setCardSWEnable()...begin");
		// Requires more than one saved entry, which matches the size() > 1 guard in preAdd; with
		// exactly one entry nothing is restored.
		if( (cardSWEnableList != null) && (cardSWEnableList.size() > 1) ) {
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			CommonResponse modRsp = null;
			CommonResponseElement rspElem = null;
			CSCardData data = null;
			Integer rspIval = null;
			
			/**
			 * Loop through all the incoming requests and replace the card sw enable flags that 
			 * was saved earlier in preAdd stage. 
			 * 
			 * This is possible as they the ival and elements should match up due to the prior database
			 * add call. 
			 */
			Iterator rspIter = response.getKeys();
			// The copy keeps the request's context, and the elements are then added under the same
			// keys as the response.
			CommonRequest modReq = request.createCopy();
			Integer swEnable = null;
			try {
				while(rspIter.hasNext()) {
					rspIval = (Integer)rspIter.next();
					rspElem = response.getCommonResponseElement(rspIval);
					data = (CSCardData)(rspElem.getData());
					data.getCardSwEnable();
					// The lookup works only because the add response uses the same Integer keys as
					// the original request.
					swEnable = (Integer)(cardSWEnableList.get(rspIval));
					
					if(swEnable != null) {
					    data.setCardSwEnable(swEnable.intValue());
					    modReq.addCommonRequestElement( rspIval, new CommonRequestElement(data) );
					}
					else {
						Debug.trace("ConfigService", 1, "Error: Unable to set card sw enable attr. Mismatch in the request element and response element keys.");
					}
				}
				//we have everything need to issue the modify call now
				CSBaseOper baseOper = new CSBaseOper();
				// Request type 91 is the modify request type that CSCardExternalRelayBL also uses.
				modReq.setReqType(ZMSRequestTypes.MODIFY);
				modRsp = baseOper.modify(modReq);
				if(!CSBLOperUtil.isOk(modRsp)) {
					OperationStatus modOs = modRsp.getOverallStatus();
					Debug.trace("ConfigService", 1, 
							new StringBuffer().append("Failed to set cardSWEnable after card add: ")
							.append(modOs).toString());
					os.setStatus(OperationStatus.PARTIAL_SUCCESS);
					os.setErrorName("CS_CARD_SW_ENABLE_SET_FAILED");
				}
			
			}
			catch(Exception e) {
				Debug.trace("ConfigService", 1, "Failed to set cardSWEnable in the device and/or db");
				Debug.katch("ConfigService", e);
				os.setStatus(OperationStatus.PARTIAL_SUCCESS);
				os.setErrorName("CS_CARD_SW_ENABLE_SET_FAILED");
			}

			
			//if unsuccessful set the response to the correct error code
			// and overall status
			if(os.getStatus() == OperationStatus.PARTIAL_SUCCESS) {
				copyResponse(response, modRsp);
				response.setOverallStatus(os);
			}
			else {
				Debug.trace("ConfigService", 3,
						"Successfully configured the card software enable in the device and the database.");
				
				// On success the caller's response is replaced by the modify response, so the
				// client sees the restored values.
				copyResponse(response, modRsp);				
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.setCardSWEnable()...end");
	}
	
	
	/** 
	 * Clears toRsp and copies the elements of fromRsp into it.
	 * 
	 * @param toRsp
	 * @param fromRsp
	 */
	private void copyResponse(CommonResponse toRsp, CommonResponse fromRsp)
	{
	    Debug.trace("ConfigService", 3, "CSCardBaseOper.copyResponse()...begin");
		// If either side is null this does nothing, so the destination is not cleared.
		if( (toRsp != null) && (fromRsp != null) ) {
			//first clear up the destination
			toRsp.clear();
			
			//copy over
			Iterator fromIter = fromRsp.getKeys();
			Integer fromKey = null;
			CommonResponseElement fromRspElement = null;
			while(fromIter.hasNext()) {
				fromKey = (Integer)fromIter.next();
				fromRspElement = (CommonResponseElement)(fromRsp.getResponseElement(fromKey));
				toRsp.addCommonResponseElement(fromKey, fromRspElement);
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.copyResponse()...end");
	}
	
	
	/**
	 * To rebuild the main command response to include the latest values from the database.
	 * 
	 * @param request
	 * @param response
	 * @param transId
	 * @return false if the refresh failed, true otherwise
	 */
	private boolean refreshResponseWithLatestDBData(CommonRequest request, 
							            CommonResponse response, long transId) 
	{
	    Debug.trace("ConfigService", 3, "CSCardBaseOper.refreshResponseWithLatestDBData() begin");
		CommonResponse getRsp = null;
		CommonResponseElement rspElem = null;
		CSCardData data = null;
		CSCardData cardData = null;
		Integer rspIval = null;
		
		/**
		 * Build a get request for every card in the response, keyed by the same ival.
		 */
		Iterator rspIter = response.getKeys();
		CommonRequest getReq = request.createCopy();
		boolean retVal = true;
		
		
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		//create a BaseFilter
		BaseFilter filter = new BaseFilter("Data");
		
		try {
			while(rspIter.hasNext()) {
				rspIval = (Integer)rspIter.next();
				rspElem = response.getCommonResponseElement(rspIval);
				data = (CSCardData)(rspElem.getData());
			
				cardData = (CSCardData)(ZMSDataFactory.createDataByHandle(data.getEntityHandle()));
				getReq.addCommonRequestElement( rspIval, 
				                                new FilterRequestElement(cardData, filter) );
					
			}
			//we have everything need to issue the get call now
			CSBaseOper baseOper = new CSBaseOper();
			// Request type 93 is used for the get.
			getReq.setReqType(ZMSRequestTypes.GET);
			getRsp = baseOper.get(getReq, transId);
			if(!CSBLOperUtil.isOk(getRsp)) {
				Debug.trace("ConfigService", 1, 
						new StringBuffer().append("Unable to refresh response data from DB - set cardSWEnable failed.")
						.append(getRsp.getOverallStatus()).toString());
				os.setStatus(OperationStatus.PARTIAL_SUCCESS);
				os.setErrorName("CS_CARD_SW_ENABLE_SET_FAILED");
			}
		
		}
		catch(Exception e) {
			Debug.trace("ConfigService", 1, "Unable to refresh response data from DB - set cardSWEnable failed.");
			os.setStatus(OperationStatus.PARTIAL_SUCCESS);
			os.setErrorName("CS_CARD_SW_ENABLE_SET_FAILED");
		}

		
		//if unsuccessful set the response to the correct error code
		// and overall status
		if(os.getStatus() == OperationStatus.PARTIAL_SUCCESS) {
			response.setOverallStatus(os);
			retVal = false;
		}
		else {
			Debug.trace("ConfigService", 3,
					"Successfully refreshed the main data with the latest from DB");
			copyResponse(response, getRsp);		
			retVal = true;	
		}
		Debug.trace("ConfigService", 3, "CSCardBaseOper.refreshResponseWithLatestDBData() end");
		return retVal;
	}

}
