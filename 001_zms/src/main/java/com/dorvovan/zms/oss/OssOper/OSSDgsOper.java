/*
 * Runs the OSS-facing diagnostics operations (start, stop and get-results), turning name/value
 * request elements into service requests and turning the service replies back into OSS responses.
 * Each public operation first runs init, which creates the config and data service beans from the
 * service-home map, takes the local naming context and checks the session attributes. startDiag
 * looks up the targeted entities through the config service and builds one diagnostics config per
 * returned entity from that element's test type and parameters. It then starts them on a new
 * stateful client bound in the context under a random ServerID. stopDiag and getDiagResults read
 * that ServerID back from the request to reach the same client, and stopDiag unbinds it once
 * stopped.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.dgs.DgsData.DGSCardConfigData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSContext;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.naming.Context;

/**
 * Much of the per-request state lives in fields that one step writes and a later step reads:
 * diagParams and testType are filled while building the GET request and read while building the
 * start request, and handleId and serverID are set during lookups and read when the response is
 * built.
 */
public class OSSDgsOper {
	
	/**
	 * Session built in initElements and reused by makeDgsStartRequest, so the start request runs
	 * under the caller's session.
	 */
	private SessionData 	sd;
	/**
	 * Created in init from the "CSHome" entry; if creation fails it stays null, and csGet then
	 * catches the resulting exception and returns null.
	 */
	private ConfigService   cs;
	private DataService     ds;	
    /**
     * Replaced in init and initElements, filled with GET elements by makeZMSGetRequest, then
     * replaced again by makeDgsStartRequest.
     */
    private CommonRequest   request;

	/**
		Creates the operation handler for an incoming OSS diagnostics request.
	*/ 
	public  OSSDgsOper (HashMap requestAttrs, HashMap serviceHomes) {
		// Only stores the maps; the service beans, context and session are built later by init,
		// which each public operation calls first.
		this.requestAttrs  = requestAttrs;
		this.serviceHomes  = serviceHomes;
		this.requestFailure = false;
		// Keys are Integer element positions; makeOSSResponse(BaseResponse) places these entries
		// by key and marks the whole response failed when any exist.
		errorResponseElements = new HashMap(10, 1.0f);
	}
	
	/**
	 * Bean or context creation failures are only logged, leaving cs, ds or ctx null; the
	 * OSSErrorException that callers catch can come from initElements alone.
	 */
	private void init (HashMap requestAttrs, HashMap serviceHomes) 
		throws OSSErrorException {
	    // A fresh request is made here, and initElements replaces it again when the session
	    // attributes are present.
	    request = new CommonRequest();

		try {
            // The map value is cast to the home type; a missing or mistyped entry throws inside
            // the try and is only logged.
            ConfigServiceHome cshome = (ConfigServiceHome) serviceHomes.get("CSHome");
            cs = cshome.create();
            
            DataServiceHome dshome = (DataServiceHome) serviceHomes.get("DSHome");
            ds = dshome.create();
            // Needed later to bind and look up stateful clients by ServerID.
            ctx = OSSContext.getLocalContext();
	    }
	    catch (Exception e) {
	        Debug.katch("OSS", e);
	    }
	    // Runs outside the try so its OSSErrorException reaches the operation methods.
	    initElements (requestAttrs);
	}
	
	/**
	 * SessionID, operName and Version are required; RequestMode is optional. Missing ones are
	 * collected by name so one exception reports all of them, e.g. no SessionID and no Version
	 * gives a map with both keys marked Missing.
	 */
	private void initElements (HashMap requestAttrs) throws OSSErrorException{
		HashMap missingAttr = new HashMap(5, 1.0f);		

		String sid          = (String) requestAttrs.get("SessionID");
		String operName     = (String) requestAttrs.get("operName");
		String mode         = (String) requestAttrs.get("RequestMode");   
		String version      = (String) requestAttrs.get("Version");

		if (sid != null && operName != null && version != null) {
			// Created empty here; addCommonAttributesToFilter iterates it, so that method needs
			// this branch to have run.
			commonAttributes = new HashMap(10, 0.75f);
			request = new CommonRequest();
			double sessionID;
			// A non-numeric SessionID makes parseDouble throw NumberFormatException, which passes
			// through the callers' OSSErrorException handlers.
			sessionID = Double.parseDouble(sid);
			sd = createSessionData (sessionID, operName);
			request.setSession(sd);
	
		    // Only the exact lower-case value "offline" selects offline mode; any other value, or
		    // none, gives online.
		    if (mode != null && mode.equals ("offline")) 
		    	request.setOffline(true);
		    else	
		    	request.setOffline(false);	
		}
		else {
			if(sid == null) {
				Debug.trace ("OSS", 1, 
					"OSSDgsOper: Null SessionID in Request");
				missingAttr.put ("SessionID", "Missing");
			}
			if(operName == null){
				Debug.trace ("OSS", 1, 
					"OSSDgsOper: Null operName in Request");
				missingAttr.put("operName", "Missing");
			}
			if(version == null) {
				Debug.trace ("OSS", 1, 
					"OSSDgsOper: Invalid Version in Request");
				missingAttr.put("Version", "Missing");
			}

			// The missing-attribute map travels inside the exception and becomes the response
			// element the caller places at index 0.
			throw new OSSErrorException ("Error occured while processing "+
				 "Request attributes ", "Failure", 
				"MISSING_REQUIRED_ATTRS", missingAttr);			
		}   	    
	}
		
	    /**
	     * Runs init, then a GET through the config service to resolve each request element to an
	     * entity, then a DGS_START request built from those entities, then the start on a new
	     * stateful client. An OSSErrorException or a null service reply yields a
	     * Failure/REQUEST_INIT_FAILED response with one element at index 0 instead of an
	     * exception.
	     */
	    public OSSResponse startDiag(OSSRequestElement[] requestElements) {
	        boolean retState = false;
			OSSResponse    ossResponse = null;
			OSSResponseElement ossResponseElement = null;  	        	    
	        BaseResponse bresponse = null;

			// For putting the action in Diag Attrs
	        diagAction = new ZInteger("action");
	        diagAction.setCurrentValue(1); //start Action

			// Both arrays are indexed by request element position; they must exist before
			// makeGetRequestElement fills them and before makeDgsStartRequest reads them by the
			// same index.
			diagParams = new Hashtable[requestElements.length];
			testType   = new ZByte[requestElements.length];
	
			try {
				init(requestAttrs, serviceHomes);
				retState = true;
			}
			catch (OSSErrorException e) {
				Debug.katch("OSS", e);
    			Debug.trace ("OSS", 1, 
			       "OSSRequest setup failed..."+e.getMessage());
			       
				HashMap respElements = new HashMap(1, 1.0f);
				respElements.put(new Integer(0), e.getOSSResponseElement());
				ossResponse =
							makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);

			}
			if (retState) {
				try {
				    // This local shadows the field, but makeZMSGetRequest fills and returns the
				    // field itself, so both refer to one object here.
				    CommonRequest request =  makeZMSGetRequest(requestElements);	
	    	        // A null here also covers any exception from the config service, which csGet
	    	        // logs and swallows.
	    	        bresponse = csGet (request);
	    	        if(bresponse == null) {
	    				Debug.trace ("OSS", 1, 
						    "Exception getting data from DB");
						HashMap respElements = new HashMap(1, 1.0f);
						ossResponseElement = makeOSSResponseElement("Failure", 
								"Failure", "Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse =
							makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);
                    }
					else {
	    	            // Rebuilds the request for DGS_START; entity i of the GET reply is paired
	    	            // with testType[i] and diagParams[i].
	    	            request =  makeDgsStartRequest(bresponse);	
	    	            bresponse = dgsStartDiag (request);
	    	            if (bresponse != null) {
                            // The response carries the new ServerID in each element's data, and
                            // the caller must send it back to stop the run or read its results.
                            ossResponse = makeOSSResponse(bresponse);
 	     	            }
	    	            else {
	    	                HashMap respElements = new HashMap(1, 1.0f);
							ossResponseElement = makeOSSResponseElement("Failure", 
									"Failure", "Invalid Data");
							respElements.put(new Integer(0), ossResponseElement);
							ossResponse =
								makeOSSResponse("Failure", 
									"REQUEST_INIT_FAILED", respElements);
                    }
	    	        }
				}
				catch (OSSErrorException osse) {
					Debug.katch("OSS", osse);
					HashMap respElements = new HashMap(1, 1.0f);
					// The exception carries its own response element describing the failing
					// attribute or element.
					respElements.put(new Integer(0), osse.getOSSResponseElement());
				
					ossResponse =
								makeOSSResponse("Failure", 
									"REQUEST_INIT_FAILED", respElements);
				} 	            
		    } 
		    return ossResponse;
	    }

	    /**
	     * Needs the ServerID that startDiag returned; with none in the request the reply is a
	     * single INTERNAL_ERROR element and no client is touched.
	     */
	    public OSSResponse stopDiag(OSSRequestElement[] requestElements) {
	        boolean retState = false;
			OSSResponse    ossResponse = null;
			OSSResponseElement ossResponseElement = null;  	        	    
	        BaseResponse bresponse = null;

			try {
				init(requestAttrs, serviceHomes);
				retState = true;
			}
			catch (OSSErrorException e) {
				Debug.katch("OSS", e);
    			Debug.trace ("OSS", 1, 
			       "OSSRequest setup failed..."+e.getMessage());
			       
				HashMap respElements = new HashMap(1, 1.0f);
				respElements.put(new Integer(0), e.getOSSResponseElement());
				ossResponse =
							makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);

			}
			if (retState) {
			    readServerId(requestElements);
			    // Any ServerID other than "0" is tried, even an unknown one; a failed lookup makes
			    // dgsStopDiag return null, which leads to the Invalid Data failure below.
			    if(serverID.equals("0")) {
                    ossResponse = makeInternalErrorOSSResponse();
			    }
			    else {
	    	            bresponse = dgsStopDiag ();
						if (bresponse != null) {
							ossResponse = makeOSSResponse(bresponse);
					    }
					    else {
						    HashMap respElements = new HashMap(1, 1.0f);
							ossResponseElement = makeOSSResponseElement("Failure", 
									"Failure", "Invalid Data");
							respElements.put(new Integer(0), ossResponseElement);
							ossResponse =
								makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);
	                    }
			    }	 
		    } 
		    return ossResponse;
	    }

	    /**
	     * Same steps as stopDiag, but the client stays bound afterwards, so results can be read
	     * again with the same ServerID until stopDiag unbinds it.
	     */
	    public OSSResponse getDiagResults(OSSRequestElement[] requestElements) {
	        boolean retState = false;
			OSSResponse    ossResponse = null;
			OSSResponseElement ossResponseElement = null;  	        	    
	        BaseResponse bresponse = null;

			try {
				init(requestAttrs, serviceHomes);
				retState = true;
			}
			catch (OSSErrorException e) {
				Debug.katch("OSS", e);
    			Debug.trace ("OSS", 1, 
			       "OSSRequest setup failed..."+e.getMessage());
			       
				HashMap respElements = new HashMap(1, 1.0f);
				respElements.put(new Integer(0), e.getOSSResponseElement());
				ossResponse =
							makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);

			}
			if (retState) {
			    readServerId(requestElements);
			    if(serverID.equals("0")) {
                    ossResponse = makeInternalErrorOSSResponse();
			    }
			    else {	
	    	            // Returns null if the client lookup or the results call fails.
	    	            bresponse = dgsGetResults ();
						if (bresponse != null) {
							ossResponse = makeOSSResponse(bresponse);
					    }
					    else {
						    HashMap respElements = new HashMap(1, 1.0f);
							ossResponseElement = makeOSSResponseElement("Failure", 
									"Failure", "Invalid Data");
							respElements.put(new Integer(0), ossResponseElement);
							ossResponse =
								makeOSSResponse("Failure", 
								"REQUEST_INIT_FAILED", respElements);
	                    }
	            }	 
		    } 
		    return ossResponse;
	    }

        /**
         * Appends one filter element per request element to the request made in initElements, so
         * init must have run first; element i of the GET request corresponds to request element i.
         */
        private CommonRequest makeZMSGetRequest(OSSRequestElement[] reqElements) 
        throws OSSErrorException {
        
		    OSSResponse    ossResponse = null;	            
            request.setReqType(ZMSRequestTypes.GET);
			NameValue[] data = null;
		    for(int i=0; i<reqElements.length; i++) {
		    	data = reqElements[i].data;
		    	// The first bad element throws and abandons the whole request.
		    	request.addCommonRequestElement (makeGetRequestElement (i, data));
		    } 
		  
		    return request; 
	    }
	
	    /**
	     * Reads one element's name/value pairs into a filter for the entity, plus per-element
	     * diagnostic settings stored at diagParams[index] and testType[index]. The Handle_ keys
	     * match by prefix; Repetition, Duration and TestType match exactly. Unrecognised names are
	     * ignored, and for a repeated name the later value overwrites the earlier one.
	     */
	    private CommonRequestElement makeGetRequestElement (int index,  
	    NameValue[] data) throws OSSErrorException {
		    BaseFilter filter  = new BaseFilter();
		    FilterRequestElement   filterRequestElement = null;
		    HashMap missingAttr = new HashMap(5, 1.0f);
		    String handleType = null;
		    handleId = null;
		    
		    diagParams[index] = new Hashtable();
		    // Every element's table starts with the same diagAction object, so all elements carry
		    // the same action value.
		    diagParams[index].put("action", diagAction);
		    
		    // Starts at 0, which the check below treats as no TestType given.
		    testType[index] = new ZByte ("testType");     

		    // Duration and repetition default to 0 but enter diagParams only when the request
		    // names them, so absent settings are simply missing from the table.
		    ZInteger duration = new ZInteger("duration");
		    duration.setCurrentValue(0);
		    ZInteger repetition = new ZInteger("repetition");
		    repetition.setCurrentValue(0);
            for(int i=0; i<data.length; i++) {            
		    	if(data[i].name.startsWith("Handle_Id")) {
		    		// handleId is an instance field; it is cleared for each element, so the null
		    		// check below needs this element's own Handle_Id.
		    		handleId = data[i].value;
	       	        filter.setQueryElement ("instanceKey", handleId);
		    	}
		    	else if(data[i].name.startsWith("Handle_Type")) {
		    		handleType = data[i].value;
		    		// The type is converted to its name and checked against
		    		// OSSStartupOper.zmsObjectList; an unknown type fails at once with
		    		// INVALID_HANDLE_TYPE and a null attribute map.
		    		handleType = ZMSObjectTypes.convertTypeToName (handleType);
		    		if (!OSSStartupOper.zmsObjectList.containsKey(handleType)) {
		    			throw new OSSErrorException ("Error occured while processing" +
		    				 " inidividual request element for DIAGS...", 
		    				 "Failure", "INVALID_HANDLE_TYPE", null);
		    		}
		    	}
		    	else if(data[i].name.startsWith("Handle_Group")) {	    		
	    			// rootData is a field, so an element without Handle_Group reuses the group set
	    			// by an earlier element, or the default root data if none was set.
	    			rootData = getRootData (data[i].value);
                }
                else if(data[i].name.equals("Repetition")) {	    		
	    			// A non-integer value throws NumberFormatException out of this method.
	    			repetition.setCurrentValue(Integer.parseInt (data[i].value));
	    			diagParams[index].put("repetition", repetition);	    			
                }
                else if(data[i].name.equals("Duration")) {	    		
	    			duration.setCurrentValue(Integer.parseInt (data[i].value));
	    			diagParams[index].put("duration", duration);	    			
                }
                else if(data[i].name.equals("TestType")) {	    		
                	// The string goes to ZByte.setCurrentValue; a value that leaves it at 0 counts
                	// as missing below.
                	testType[index].setCurrentValue (data[i].value);           
		    	}
		    }
		    
	        // A missing Handle_Id, Handle_Type or TestType is reported together with any others in
	        // one MISSING_REQUIRED_ATTRS exception.
	        if(  handleId == null  ||
	             handleType == null  ||
	             diagParams[index].size() == 0  || 
	             testType[index].getCurrentValue() == 0) {
	     		if(handleId == null) {
					Debug.trace ("OSS", 1, 
						"OSSDgsOper: Handle Name missing in Request");
					missingAttr.put("Handle_Id", "Missing");
				}
	     		if(handleType == null){
					Debug.trace ("OSS", 1, 
						"OSSDgsOper: Handle Type missing in Request");
					missingAttr.put("Handle_Type", "Missing");
				}
	     		if(diagParams[index].size() == 0) {
					Debug.trace ("OSS", 1, 
						"OSSDgsOper: Attributes to get missing in Request");
					missingAttr.put("Filter_Retrieve", "Missing");
				}
	     		// A missing TestType is reported under the Filter_Retrieve key, the same key the
	     		// parameter check uses.
	     		if(testType[index].getCurrentValue() == 0) {
					Debug.trace ("OSS", 1, 
						"OSSDgsOper: Attributes to get missing in Request");
					missingAttr.put("Filter_Retrieve", "Missing");
				}
					
		    	throw new OSSErrorException ("Error occured while processing" +
		    	  " request element ...", "Failure", 
				  "MISSING_REQUIRED_ATTRS", missingAttr); 	        		    
		    } 
		    else {
		    	OSSCSOper ossCSOper = new OSSCSOper (requestAttrs, serviceHomes);
		    	// The converted type is refined through OSSCSOper using the handle id before it
		    	// becomes the filter type.
		    	handleType = ossCSOper.getRealHandleType (handleType, handleId);

	    	    filter.setType(handleType);	        		    
	            filterRequestElement = new FilterRequestElement (rootData, filter);
            }
            return filterRequestElement;
	    }


	    /**
	     * Copies each commonAttributes entry into the filter as a query element; keys and values
	     * must be Strings or the casts throw.
	     */
	    private void addCommonAttributesToFilter (BaseFilter filter) {	
		    //Iterator through the collection of common attrs and add them to filter 
		    Iterator i = commonAttributes.entrySet().iterator();
		
	        while (i.hasNext()) {
	            Map.Entry me = (Map.Entry) i.next();
	    		String key   = (String) me.getKey();
	    		String value = (String)me.getValue();
 	                        	    		
	    		filter.setQueryElement (key, value);
	        }
	    }

	    /**
	     * Returns null on any exception from the config service list call, including a null cs
	     * left by a failed init.
	     */
	    private BaseResponse csGet (CommonRequest request) {
		    BaseResponse bresponse = null;
		
		    try {
		        bresponse = cs.list(request);
		    } 
		    catch (Exception e) {
		    	Debug.katch("OSS", e);
		    }
		    return bresponse;
	    }

	    /**
	     * Reads the GET reply by index i and pairs it with testType[i] and diagParams[i], so
	     * element i of the reply must belong to request element i.
	     */
	    private CommonRequest makeDgsStartRequest(BaseResponse bresponse)
	    throws OSSErrorException{
            HashMap missingAttr = new HashMap(3, 1.0f);
     		if(bresponse == null) {
				Debug.trace ("OSS", 1, 
					"OSSDgsOper: Invalid object in request");
				missingAttr.put("Handle_Id", "Missing");
		    	throw new OSSErrorException ("Error occured while processing" +
		    	  " request element for GET...", "Failure", 
				  "MISSING_REQUIRED_ATTRS", missingAttr); 	        		    				
			}
			request = new CommonRequest();
			request.setSession(sd);
			request.setOffline(true); 
	        request.setReqType(ZMSRequestTypes.DGS_START);
			
			CommonResponseElement cre = null;
			CommonRequestElement psre = null;
			NameValue[] elementsToPoll = null;
			EntityHandle diagHandle = null;
			DGSCardConfigData dgsConfigData = null;
			for(int i=0; i<bresponse.size(); i++) {
			    cre = (CommonResponseElement) bresponse.getResponseElement(i);
			    diagHandle = (EntityHandle) cre.getData().getHandle();
			    // An entity without a handle aborts the whole start request, not just this
			    // element.
			    if(diagHandle == null) {
   					missingAttr.put("Invalid Diag Data", "Missing");
			    	throw new OSSErrorException ("Invalid Diag Data ",
   					"Invalid Data", "MISSING_REQUIRED_ATTRS", missingAttr);
				}
			    dgsConfigData = new DGSCardConfigData(diagHandle, testType[i],
			    diagParams[i]);
			    request.addCommonRequestElement (new CommonRequestElement (dgsConfigData));
			}
			return request;
	    }

	    /**
	     * Creates and binds a new stateful client for every start, using the handleId left by the
	     * last element while building the GET request; with several elements, only that last
	     * Handle_Id is stored in the client.
	     */
	    private BaseResponse dgsStartDiag (CommonRequest request) {
	    	BaseResponse bresponse = null;
	    	dgsc = getStatefulClient();
	    	try {
                // Only logs the bean; a failure here does not stop the start attempt below.
                Debug.trace ("OSS", 3, "Dgs Bean..."+
                 dgsc.getDgsBean());
	    	} catch (Exception e) {
                Debug.katch("OSS Dgs Oper: Exception in Dgs Bean",e);	    	
	    	}
	    	try {
    	        bresponse = dgsc.getDgsBean().startDiag(request);
	    	}
	    	catch (Exception e) {
	    		Debug.katch("OSS", e);
	    	}
	    	return bresponse;	    		    	
	    }
	    
	    /**
	     * Looks up the client bound by startDiag under serverID, stops its diagnostics and unbinds
	     * the name so the ServerID no longer resolves.
	     */
	    private BaseResponse dgsStopDiag () {
	    	BaseResponse bresponse = null;
	    	dgsc = getStatefulClient(serverID);
	    	if (dgsc != null) {
	    	    try {
                    Debug.trace ("OSS", 3, "Dgs Bean..."+
                     dgsc.getDgsBean());
	    	    } 
	    	    catch (Exception e) {
                    Debug.katch("OSS Dgs Oper: Exception in Dgs Bean",e);	    	
	    	    }
	    	    try {
    	            bresponse = dgsc.getDgsBean().stopDiag();
    	            // Unbinding Of the Stateful Client
    	            String lookupName = "DgsStatefulClient:"+serverID;
	                // Unbinding follows stopDiag inside the same try, so a failed stop leaves the
	                // client bound and a later stop can retry it.
	                ctx.unbind(lookupName);
	            }
	    	    catch (Exception e) {
	    		    Debug.katch("OSS", e);
	    	    }
	        }
	    	return bresponse;	    		    	
	    }
	    
	    private BaseResponse dgsGetResults () {
	    	BaseResponse bresponse = null;
	    	dgsc = getStatefulClient(serverID);
	    	// A null client from a failed lookup skips the call, and getDiagResults then answers
	    	// with the Invalid Data failure.
	    	if (dgsc != null) {	    	
	    	    try {
                    Debug.trace ("OSS", 3, "Dgs Bean..."+
                     dgsc.getDgsBean());
	    	    } catch (Exception e) {
                    Debug.katch("OSS Dgs Oper: Exception in Dgs Bean",e);	    	
	    	    }
	    	    try {
    	            bresponse = dgsc.getDgsBean().getResults();
	    	    }
	    	    catch (Exception e) {
	    		  Debug.katch("OSS", e);
	    	    }
	    	}
	    	return bresponse;	    		    	
	    }
	    
		/**
		 * Wraps the parsed session id and operator name into the session object attached to each
		 * request.
		 */
		private SessionData createSessionData(double sessionID, String operName) {
		SessionData sd = new SessionData(sessionID, operName);	    return sd;
	}

	/**
	 * Builds a typed value through ZTypeFactory from an attribute name and its metadata table;
	 * returns null when the factory throws.
	 */
	private ZAnyType makeZAny(String attrName, Hashtable MD) {
		ZAnyType zany = null;
		try {		 
	        zany = ZTypeFactory.getZType (attrName, MD);
	    } 
	    catch (Exception e) {
	    	Debug.katch("OSS", e);
	    }	    
	    return zany;
	}
	    
	    /**
	     * Root id is always 0; the group comes from Handle_Group, or is -1 when the value is null.
	     * For example, "3" gives group 3, and a non-numeric value throws NumberFormatException.
	     */
	    private CSRootData getRootData (String handleGroup) {
    		RootHandle 		rootHandle = new 	RootHandle();
			rootHandle.setRootId(0);
		    
		    if (handleGroup != null) {		    
				rootHandle.setGroupId(Integer.parseInt (handleGroup));
			} else {
				rootHandle.setGroupId(-1);
			}			
    		return new 	CSRootData (rootHandle);
    	}	
	
		/**
		 * Sizes the array to the map's entry count and stores each entry at its Integer key, so
		 * the keys must be 0..n-1. For example, {0: element} gives a one-slot array holding that
		 * element, while a lone key 1 would be out of bounds.
		 */
		private OSSResponse makeOSSResponse (String overallStatus, 
			String overallDescription, HashMap ossResponseElements) {
			OSSResponse response = new OSSResponse();
	
			response.overallStatus = overallStatus; 
			response.overallDescription = overallDescription;
			response.responseElements = 
				new OSSResponseElement[ossResponseElements.size()];
		    Iterator e = ossResponseElements.keySet().iterator();
			while(e.hasNext()) {
				Integer errorKey = (Integer) e.next();
			    response.responseElements[errorKey.intValue()] = 
				    (OSSResponseElement) ossResponseElements.get(errorKey);
			}
			return response;	
		}
		
		/* It makes a failure OSS response holding a single
 			   INTERNAL_ERROR response element
 		*/
 		   private OSSResponse makeInternalErrorOSSResponse () {
		 
		   OSSResponseElement ossRespElem = 
	    	 makeOSSResponseElement ("Failure", "INTERNAL_ERROR");
	         OSSResponse        response = 
	         makeOSSResponse (0, "Failure", "INTERNAL_ERROR", ossRespElem);
	         
		   return response;
	   }
	    
 	/**
     * It makes an OSS response element with the status and description
 		* passed in the arguments and a "Null"/"Null" NameValue
 		*/
 	   private OSSResponseElement makeOSSResponseElement(
 	    		String overallStatus, String overallDescription) {
 	    	OSSResponseElement respElement = new OSSResponseElement();

 		   respElement.status = overallStatus;
 	    	respElement.description = overallDescription;
 		   // A one-entry placeholder keeps data non-null in the element.
 		   NameValue responseData[] = new NameValue[1];
 		   responseData[0] = new NameValue();
 		   responseData[0].name = "Null";
 		   responseData[0].value = "Null";
 	    	
 		   respElement.data = responseData;

 		   return respElement;
 	   }
		/**
     * It makes an OSS response element with the status and description
 		* passed in the arguments and the name/value of "name" and "Invalid 
 		* Request Element"
 		*/
 	   private OSSResponseElement makeOSSResponseElement(
 	    		String overallStatus, String overallDescription,
 	    		String attrName) {
 	    	OSSResponseElement respElement = new OSSResponseElement();

 		   respElement.status = overallStatus;
 	    	respElement.description = overallDescription;
 		   NameValue responseData[] = new NameValue[1];
 		   responseData[0] = new NameValue();
 		   // Callers here pass "Invalid Data" as the name, so the pair reads Invalid Data /
 		   // Invalid Request Element.
 		   responseData[0].name = attrName;
 		   responseData[0].value = "Invalid Request Element";
 	    	
 		   respElement.data = responseData;

 		   return respElement;
 	   }


		/**
		 * Converts the diagnostics service reply element by element. The overall status is Success
		 * only when the reply's status is SUCCESS and no error elements were recorded; when error
		 * elements exist the description becomes ERROR_IN_REQUEST_ELEMENTS.
		 */
		private OSSResponse makeOSSResponse (BaseResponse bresponse)
		{
		    
		    OSSResponse response = new OSSResponse();
			response.overallStatus = "Failure";	    
			OperationStatus os = bresponse.getOverallStatus();
			response.overallDescription = os.getDescription();
		    if (os.getStatus() == OperationStatus.SUCCESS)
			    response.overallStatus = "Success";	    
			if(errorResponseElements.size() >0) {
				response.overallStatus = "Failure";	    
			    response.overallDescription = "ERROR_IN_REQUEST_ELEMENTS";
			}		
		    CommonResponseElement cre = null;
		    int elementsCount = 0;
			// Slots cover both the reply's elements and the error elements, each placed at its own
			// key; a key outside 0..count-1 throws, and a key used by both sources ends up holding
			// the reply element, which is written later.
			elementsCount = bresponse.size() + errorResponseElements.size();
			OSSResponseElement[] ossResponseElement = 
				 new OSSResponseElement[elementsCount];	
				Iterator e = errorResponseElements.keySet().iterator();
				while(e.hasNext()) {
					 Integer errorKey = (Integer) e.next();
					 ossResponseElement[errorKey.intValue()] = 
						          (OSSResponseElement) errorResponseElements.get(errorKey);								 	
            }
            int elementIndex = 0;
		    for(Iterator keys = bresponse.getKeys();
		    	  keys.hasNext();) {
		    	  Integer elementKey = (Integer) keys.next();
                  elementIndex = elementKey.intValue();
		          cre = (CommonResponseElement)bresponse.getResponseElement(elementKey.intValue());
		          // A null element becomes a COMPLETE_FAILURE entry instead of being skipped.
		          if (cre != null) {
		              ossResponseElement[elementIndex] = new OSSResponseElement();
		              if(cre.getStatus().getStatus()==OperationStatus.SUCCESS){
		                  ossResponseElement[elementIndex].status = "Success";
		                  // The description is the status's error name even on success.
		                  ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
		              }
		              else {
		                  ossResponseElement[elementIndex].status = "Failure";
		                  ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
 		              }				                            	              
				      BaseData bdata = cre.getData();

					  if (bdata != null) {		      			    					
					      // iterate thr the attrlist
					      // we have to add 4 because there are 4 elements which are not attribute of the table
					      Hashtable dataAttrs = bdata.makeDataAttrList();					      
					      int totalElements = 4 + dataAttrs.size();
					      NameValue[] responseData = new NameValue[totalElements]; 					      
					      // Example: a reply element with attributes result and testType gives 6
					      // entries: Handle_Type, Handle_Id, Handle_Group and ServerID, then the
					      // two attributes in Hashtable order, which is not fixed.
					      int currentElement = 0;
					      ZAnyType attr = null;
					      String value;
					      
		                  BaseHandle handle= bdata.getHandle(); 
		                  responseData[currentElement] = new NameValue();
				          responseData[currentElement].name = "Handle_Type";
				          responseData[currentElement++].value = handle.getType().getCurrentValueAsString();				      				      
				          responseData[currentElement] = new NameValue();
				          responseData[currentElement].name = "Handle_Id";
				          // Handle_Id comes from the field, not from the element's handle: after a
				          // start it is the last Handle_Id of the GET request, and after a stop or
				          // results call it is the value the stateful client returned, so each
				          // element of one reply shows the same id.
				          responseData[currentElement++].value = handleId;				          			    
				          responseData[currentElement] = new NameValue();
				          responseData[currentElement].name = "Handle_Group";
				          responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();	

		                  responseData[currentElement] = new NameValue();
				          responseData[currentElement].name = "ServerID";
				          // The caller sends this back to stopDiag or getDiagResults to reach the
				          // same stateful client.
				          responseData[currentElement++].value = serverID;				          			    
				          
 					      for (Enumeration e1 = dataAttrs.keys(); e1.hasMoreElements() ;) {
						      responseData[currentElement] = new NameValue();
						      String name = (String) e1.nextElement();
						      attr = (ZAnyType) dataAttrs.get(name);						      
      	                      value = attr.getCurrentValueAsString();
      	                      // map the numeric diagnostic result code to its text
      	                      if(name.equalsIgnoreCase("result")) {
      	                          // A non-numeric result throws NumberFormatException; a number
      	                          // outside 1..5 passes through unchanged, e.g. "4" becomes "fail"
      	                          // while "7" stays "7".
      	                          int retVal = Integer.parseInt(value);
                                  if(retVal == 1) {
                                      value = "pass";
                                  }
                                  else if(retVal == 2) {
                                      value = "not supported";
                                  }
                                  else if(retVal == 3) {
                                      value = "unable to run";
                                  }
                                  else if(retVal == 4) {
                                      value = "fail";
                                  }
                                  else if(retVal == 5) {
                                      value = "in progress";
                                  }
      	                      }
						      responseData[currentElement].name = name;
						      responseData[currentElement].value = value;
						      currentElement++;
	 					      }
						      ossResponseElement[elementIndex].data = responseData;
					}
					else {
					      // Elements without data still get a one-entry Null/Null list.
					      NameValue responseData[] = new NameValue[1];
 					      responseData[0] = new NameValue();
			              responseData[0].name = "Null";
		    	          responseData[0].value = "Null";
					      ossResponseElement[elementIndex].data = responseData;			
				     }
				}
				else {
					   ossResponseElement[elementIndex] = new OSSResponseElement();
				       ossResponseElement[elementIndex].status = "Failure";
				       ossResponseElement[elementIndex].description = "COMPLETE_FAILURE";
					   NameValue responseData[] = new NameValue[1];
 				       responseData[0] = new NameValue();
			           responseData[0].name = "Null";
		    	       responseData[0].value = "Null";
					   ossResponseElement[elementIndex].data = responseData;
				}								 
			}
			response.responseElements = ossResponseElement;
		    return response;
		}

	    /**
	     * Wraps one element in a one-entry map; index must be 0 because the resulting array has
	     * exactly one slot.
	     */
	    private OSSResponse makeOSSResponse(int index,
	     String overallStatus, String overallDescription,
	        OSSResponseElement ossResponseElement) {
			HashMap respElements = new HashMap(1, 1.0f);	    
			respElements.put(new Integer(index), ossResponseElement);
	        return  makeOSSResponse (overallStatus, overallDescription, 
	                   respElements);
		}

/**
 * Finds the client that startDiag bound under "DgsStatefulClient:" plus the ServerID, and copies
 * its handle id into handleId for the response. Any failure, including an unbound name or a null
 * context, is logged and yields null.
 */
private OSSDgsStatefulClient getStatefulClient (String serverKey) {
    String lookupName = "DgsStatefulClient:"+serverKey; 
    OSSDgsStatefulClient dgsc = null;
    try {
        dgsc  = (OSSDgsStatefulClient) ctx.lookup(lookupName);
        handleId = dgsc.getHandleId();
        Debug.trace ("OSS", 3, "Dgs Stateful Client was..."+dgsc);
    }
    catch (Exception e) {
        Debug.katch("OSS Dgs Oper: Exception in getting stateful client",e);	                    	    	        
    }
    return dgsc;
}
/**
 * Creates a client for the current handleId, draws a fresh serverID and binds the client under
 * that name. A failed bind is only logged and the unbound client is still returned, so the start
 * runs but later lookups by that ServerID fail.
 */
private OSSDgsStatefulClient getStatefulClient() {
    OSSDgsStatefulClient dgsc = new OSSDgsStatefulClient(handleId, serviceHomes);
    serverID = newServerId();
    String serverKey = "DgsStatefulClient:"+serverID; 
    Debug.trace ("OSS", 3, "Server Key:"+serverKey);
    try {
        ctx.bind(serverKey, dgsc);
        }
    catch (Exception e) {
        Debug.katch("OSS Dgs Oper: Exception binding stateful client",e);	                    	    	        
    }
    return dgsc;
}	

/**
 * Draws a uniformly random non-negative 128-bit integer, from 0 to 2^128-1, as a decimal string of
 * up to 39 digits; "0" is redrawn because readServerId uses it to mean no ServerID was supplied.
 */
private static String newServerId() {
    String id;
    do {
        id = new BigInteger(128, serverIdRandom).toString();
    } while (id.equals("0"));
    return id;
}

/**
 * Scans every element's pairs for ServerID; if several carry one, the last in order wins.
 */
private void readServerId(OSSRequestElement[] reqElements) {
    NameValue[] data = null;
    // "0" means no ServerID was supplied
    serverID = "0";
    for(int i=0; i<reqElements.length; i++) {
        data = reqElements[i].data;
        for(int j=0; j<data.length; j++) {
            if(data[j].name.equals ("ServerID")) {
                serverID = data[j].value;
            }
        } 
    }
}	   


	    /**
	     * Default used when no element gives Handle_Group; otherwise replaced by getRootData and
	     * kept for later elements.
	     */
	    private CSRootData rootData	= new CSRootData();
	    private HashMap commonAttributes;
	    /**
	     * One parameter table per request element, shared with makeDgsStartRequest by index.
	     */
	    private Hashtable[] diagParams;
	    private ZByte testType[];
	    /**
	     * A single action value shared by every table in diagParams.
	     */
	    private ZInteger diagAction;
	    private HashMap errorResponseElements;
	    
	    private boolean requestFailure; 
        private HashMap requestAttrs;		
        private HashMap serviceHomes;
        private EntityHandle handle	= null;
        /**
         * The client most recently created or looked up.
         */
        private OSSDgsStatefulClient dgsc = null;
        private String serverID = null; // Identifies the bound stateful client across requests
        /**
         * Shared by all instances for ServerID generation; SecureRandom keeps the IDs
         * unpredictable, which matters because the ServerID alone selects the client to stop or
         * query.
         */
        private static final SecureRandom serverIdRandom = new SecureRandom();
        /**
         * Local naming context from OSSContext, set in init; it holds the stateful clients between
         * requests.
         */
        private Context ctx = null;
        /**
         * Written for each element in makeGetRequestElement and by getStatefulClient(String); read
         * when a client is created and when Handle_Id is filled in responses.
         */
        private String handleId = null;
}
