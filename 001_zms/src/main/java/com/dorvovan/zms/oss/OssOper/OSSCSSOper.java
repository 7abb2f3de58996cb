/*
 * Runs a full configuration sync for an OSS request. Each OSS request element names a handle, the
 * configuration service lists those objects, and the sync service gets all of them in one
 * full-update request. fullUpdate drives the flow, and init must run first: it creates both
 * service beans and the session that every later request carries. Each failure along the way
 * becomes an OSSResponse rather than a thrown exception. The configuration result is turned back
 * into name/value pairs by makeOSSResponse(BaseResponse).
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
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.ejb.CreateException;

/**
 * Instances keep state set during fullUpdate (session, service beans, rootData), and later steps
 * and later calls on the same object see that state.
 */
public class OSSCSSOper {
	
	/**
	 * Built by init from SessionID and operName, and attached to both the GET request and the sync
	 * request.
	 */
	private SessionData sd;
    /**
     * Created from the CSHome entry of serviceHomes during init; null until init succeeds.
     */
    private ConfigService cs;
    /**
     * Created from the CSSHome entry of serviceHomes during init; null until init succeeds.
     */
    private ConfigSyncService css; 
    /**
     * Per-element error responses keyed by Integer index; makeOSSResponse(BaseResponse) places
     * them at those indices and reports ERROR_IN_REQUEST_ELEMENTS whenever any exist.
     */
    private HashMap errorResponseElements;
    /**
     * Read by init for the SessionID, operName, RequestMode and Version strings.
     */
    private HashMap requestAttrs;
    /**
     * Expected to map CSHome and CSSHome to the two bean homes; a missing entry ends in
     * ZMS_CONTACT_FAILED.
     */
    private HashMap serviceHomes;
    
    public OSSCSSOper ( HashMap requestAttrs, HashMap serviceHomes) {
        this.requestAttrs = requestAttrs;
        this.serviceHomes = serviceHomes;
        errorResponseElements = new HashMap (10, 1);
    }
    
    /**
     * Returns a response on every path: an init failure gives REQUEST_INIT_FAILED with the
     * exception's element, an empty list gives DATA_NOT_AVAILABLE, a null sync result gives
     * COMPLETE_FAILURE, otherwise the sync result is converted.
     */
    public OSSResponse fullUpdate (OSSRequestElement[] requestElements) {
        boolean retState = false;
        OSSResponse ossResponse= null;
        OSSResponseElement ossResponseElement = null;
        try {
            // Must come first, because cs, css and sd used by every later step are only set here.
            init (requestAttrs, serviceHomes);
            retState = true;
        }        
        catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
            HashMap respElements = new HashMap (1,1);            
            respElements.put (new Integer (0), e.getOSSResponseElement());
            ossResponse = makeOSSResponse ("Failure", "REQUEST_INIT_FAILED", respElements);            
        }
        if (retState) {
        	try {  	        
        		CommonRequest request = makeZMSGetRequest(requestElements);
        		BaseResponse bresponse = csGet(request);
        		// csGet returns null when the list call throws; that null makes size() throw
        		// NullPointerException, which the handler below turns into an INTERNAL_ERROR
        		// response.
        		if (bresponse.size() == 0) {
        			Debug.trace("OSS", 1, "Exception getting data from DB");
        			HashMap respElements = new HashMap (1,1);            
        			ossResponseElement = makeOSSResponseElement ("Failure", "DATA_NOT_AVAILABLE");
        			respElements.put (new Integer (0), ossResponseElement);
        			ossResponse = makeOSSResponse ("Failure", "REQUEST_INIT_FAILED", respElements);            
        		}else {
        			// The sync request holds every object the GET returned, in response-element
        			// order.
        			CSSRequest cssRequest = makeCSSUpdateRequest (bresponse);
        			bresponse = cssUpdate (cssRequest);
        			if (bresponse != null) {
        				ossResponse = makeOSSResponse (bresponse);
        			}
        			else {
        				HashMap respElements = new HashMap (1,1);    
        				ossResponseElement = makeOSSResponseElement ("Failure", "COMPLETE_FAILURE");
        				respElements.put (new Integer (0), ossResponseElement);
        				ossResponse = makeOSSResponse ("Failure", "REQUEST_INIT_FAILED", respElements);            
        			}
        		}
        	}
        	catch (NullPointerException e) {
        		e.printStackTrace();
        		Debug.trace("OSS", 1, "OSS fullUpdate request failed..." + e.getMessage());
        		Debug.katch("OSS", e);
        		ossResponse = makeInternalErrorOSSResponse();
        	}
        	catch (OSSErrorException osse) {
        		Debug.katch("OSS", osse);
        		ossResponse = makeOSSResponse (
        				0, "Failure",
        				"REQUEST_INIT_FAILED", osse.getOSSResponseElement());
        	}
        }
        return ossResponse;
    }     
    
    /**
     * Creates both beans, then checks the request attributes; it returns normally only when
     * SessionID, operName and Version are all present and the session parses.
     */
    private void init (HashMap requestAttrs, HashMap serviceHomes) throws OSSErrorException {
        HashMap missingAttr = new HashMap (10, 1);
        
        // A home missing from the map throws NullPointerException on create() and is handled like
        // a contact failure; missingAttr is still empty in all three of these cases.
        try {
          	ConfigServiceHome cshome = (ConfigServiceHome)serviceHomes.get("CSHome");
	        cs = cshome.create();
            
            ConfigSyncServiceHome csshome = (ConfigSyncServiceHome)serviceHomes.get("CSSHome");            
            css =csshome.create();
        }
        catch (CreateException e) {
            Debug.katch ("OSS", e);
            throw new OSSErrorException ("Error occured in init(...) method", 
                  "Failure", "ZMS_CONTACT_FAILED", missingAttr);
        }
        catch (RemoteException e) {            
            Debug.katch ("OSS", e);
            throw new OSSErrorException ("Error occured in init(...) method", 
                  "Failure", "ZMS_CONTACT_FAILED", missingAttr);
        }
        catch (NullPointerException e) {
	        Debug.katch ("OSS", e);
	        throw new OSSErrorException ("Error occured in init(...) method", 
	                "Failure", "ZMS_CONTACT_FAILED", missingAttr);
	    }
        String sid = (String) requestAttrs.get("SessionID");
        String operName = (String) requestAttrs.get ("operName");
        String mode = (String) requestAttrs.get ("RequestMode");
        String version = (String) requestAttrs.get ("Version");
        
		// Only these three attributes are required; with all present, the session is built and the
		// method returns early.
		if (sid != null && operName != null 
		        && version != null) {
		    double sessionID;
		    try {
		        // The session ID arrives as a string and must parse as a double, so "42" becomes
		        // 42.0, while "abc" yields SessionID=Invalid.
		        sessionID = Double.parseDouble(sid);
		    }
		    catch (NumberFormatException e) {
		        Debug.katch ("OSS", e);
		        missingAttr.put ("SessionID", "Invalid");
		        throw new OSSErrorException ("Error occured while processing Request attributes ", 
		                "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
		    }
		    sd =new SessionData (sessionID, operName);
			return;
		}
		// Every absent attribute is recorded, so one thrown error lists all of them; for example,
		// no SessionID and no Version gives two entries.
		if (sid == null) {
		    Debug.trace("OSS", 1, "OSSCSOper: Null SessionID in Request");
		    missingAttr.put ("SessionID", "Missing");
		}
		if (operName == null ) {
		    Debug.trace("OSS", 1, "OSSCSOper: Null operName in Request");
		    missingAttr.put ("operName", "Missing");		    
		}		
		if (version == null) {
		    Debug.trace("OSS", 1, "OSSCSOper: Invalid Version in Request");
		    missingAttr.put ("Version", "Missing");		    
		}
		throw new OSSErrorException ("Error occured while processing Request attributes ", 
		                "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
	}
    
    /**
     * Builds one offline GET with one filter element per OSS request element, in input order; an
     * empty array yields a request with no elements, and the first invalid element aborts the
     * whole request.
     */
    private CommonRequest makeZMSGetRequest (OSSRequestElement requestElements[]) throws OSSErrorException {
    	OSSResponse ossResponse = null;
    	
	    CommonRequest request = new CommonRequest();	
		request.setSession(sd);
		
		request.setOffline(true);
		request.setReqType(ZMSRequestTypes.GET);

		NameValue[] data = null;
		for (int i=0; i < requestElements.length; i++) {
		    data = requestElements[i].data;
		    request.addCommonRequestElement(makeGetRequestElement(i, data));
		}
		return request; 
	}
    
    /**
     * Turns one element's name/value pairs into a filter on instance key and type, bound to the
     * current rootData.
     */
    private CommonRequestElement makeGetRequestElement (int index, NameValue[] data) throws OSSErrorException{
	    BaseFilter filter = new BaseFilter();	 
	    FilterRequestElement filterRequestElement=null;
	    HashMap missingAttr = new HashMap(5, 1);
	    String handleType = null;
	    String handleId=null;
	    	    
	    for (int i =0 ; i<data.length;i++) {
		    // Names are matched by prefix, so Handle_Id_1 also counts, and a later matching pair
		    // overwrites an earlier one.
		    if ((data[i].name.startsWith("Handle_Id"))) {
		        handleId = data[i].value;	            
	            filter.setQueryElement("instanceKey", handleId);
		    }
		    else if ((data[i].name.startsWith("Handle_Type"))) {	            
		        // The wire value is converted to a type name that must be a key of the startup
		        // object list; otherwise INVALID_HANDLE_TYPE is thrown with no attribute map.
		        handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
		        if (!OSSStartupOper.zmsObjectList.containsKey(handleType))
		            throw new OSSErrorException ("Error occured while processing inidividual request element for FULLUPDATE...",
		                    "Failure", "INVALID_HANDLE_TYPE", null);
		        
		        filter.setType(handleType);
		    }
		    else if ((data[i].name.startsWith("Handle_Group"))) {		        
		        // rootData is an instance field, so the group set here stays for later elements;
		        // an element without Handle_Group uses whatever was set last, or the default
		        // CSRootData.
		        try {
		            rootData = getRootData (data[i].value);
		        }
		        catch (NumberFormatException e) {
		            Debug.katch ("OSS", e);
		            missingAttr.put ("Handle_Group", "Invalid");
		            throw new OSSErrorException ("Error occured while processing request element ...", 
		                    "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
		        }
		    }
	    }
	    // Handle_Group is optional; id and type are both required, and both are reported when both
	    // are absent.
	    if (handleId ==null || handleType ==null) {
		    if (handleId ==null) {		       
		        Debug.trace("OSS", 1, "OSSDgsOper: Handle Name missing in Request");
		        missingAttr.put ("Handle_Id", "Missing");		    
		    }		
		    if (handleType ==null) {		        
		    	Debug.trace("OSS", 1, "OSSDgsOper: Handle Type missing in Request");
		    	missingAttr.put ("Handle_Type", "Missing");		    
		    }
		    throw new OSSErrorException ("Error occured while processing request element ...", 
					        "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
	    }
	    filterRequestElement = new FilterRequestElement(rootData, filter);	    
	    return filterRequestElement;
	}
    
    /**
     * Any exception from the list call is logged and swallowed, and null is returned.
     */
    private BaseResponse csGet(CommonRequest request){
    	BaseResponse bresponse = null;
    	try{
    		bresponse = cs.list (request);
    	}
    	catch (Exception e) {
    		Debug.katch ("OSS", e);
    	}
    	return bresponse;
    }
    
    /**
     * Root id is always 0; the group comes from the string, or -1 when the string is null. A
     * non-numeric group throws NumberFormatException, which the caller maps to
     * Handle_Group=Invalid.
     */
    private CSRootData getRootData (String handleGroup) {
	    
        RootHandle rootHandle = new RootHandle();
        rootHandle.setRootId(0);             
        if (handleGroup != null) {
            rootHandle.setGroupId(Integer.parseInt(handleGroup));
        }
        else {
            rootHandle.setGroupId(-1);
        }        
        return new CSRootData(rootHandle);
    }
    /**
     * Default root data, used until a Handle_Group entry replaces it.
     */
    private CSRootData rootData = new CSRootData();
    
    /**
     * Wraps each listed object's data in a CSS_FULL_UPDATE request under the same session.
     */
    private CSSRequest makeCSSUpdateRequest (BaseResponse bresponse) throws OSSErrorException {
    	HashMap missingAttr = new HashMap(3, 1);
    	// A null here reports Handle_Id as missing; fullUpdate already checked size, so it never
    	// passes null.
    	if (bresponse == null) {
    		Debug.trace("OSS", 1, "OSSCSSOper: Invalid object in request");
    		missingAttr.put("Handle_Id", "Missing");
    		throw new OSSErrorException ("Error occured while processing request element for GET...",
       			       "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
    	}
    	CSSRequest cssRequest = new CSSRequest (ZMSRequestTypes.CSS_FULL_UPDATE, true, sd, 0);
    	CommonResponseElement cre = null;
    	CommonRequestElement cssReq = null;
    	BaseData deviceToUpdate = null;
    	for (int i = 0 ;i<bresponse.size();i++) {
    		cre = (CommonResponseElement) bresponse.getResponseElement(i);
    		deviceToUpdate = cre.getData();
    		// One element without data aborts the whole sync request with MISSING_REQUIRED_ATTRS.
    		if (deviceToUpdate == null) {
    			missingAttr.put("Null", "Invalid Data");
    			throw new OSSErrorException ("Invalid Data to update ", "Invalid Data", "MISSING_REQUIRED_ATTRS", missingAttr);
    		}
    		cssReq = new CommonRequestElement (deviceToUpdate); 
    		cssRequest.addCommonRequestElement(cssReq);
    	}
    		
    	return cssRequest;
    }
    
    /**
     * Returns null when processUpdate throws or returns something other than a CommonResponse,
     * since the failed cast is caught too.
     */
    private BaseResponse cssUpdate (CSSRequest cssReqt){
    	BaseResponse bresponse = null;
    	try {
    		bresponse = (CommonResponse) css.processUpdate(cssReqt);
    		
    	}
    	catch (Exception e) {
    		Debug.katch ("OSS", e);
    	}
    	return bresponse;
    }  
    
    /**
     * Each Integer key is used as an array index, so the keys must cover 0..size-1; callers pass
     * the single key 0, which gives a one-element array.
     */
    private OSSResponse makeOSSResponse (String overallStatus, String overallDescription,
    									HashMap ossResponseElements) {
    	OSSResponse response = new OSSResponse ();
    	response.overallStatus = overallStatus;
		response.overallDescription = overallDescription;		
		response.responseElements = new OSSResponseElement[ossResponseElements.size()];
		Integer errorKey;
		for (Iterator e = ossResponseElements.keySet().iterator(); e.hasNext();) {
			errorKey = (Integer) e.next();
			response.responseElements[errorKey.intValue()] =
				(OSSResponseElement) ossResponseElements.get(errorKey);		 
		}		
		return response;    	   	
    }
    
    /**
     * A single INTERNAL_ERROR element at index 0, under an INTERNAL_ERROR failure.
     */
    private OSSResponse makeInternalErrorOSSResponse () {
    	
		OSSResponseElement ossRespElem = 
			makeOSSResponseElement ("Failure", "INTERNAL_ERROR");
		OSSResponse response = makeOSSResponse(
				0,
				"Failure", "INTERNAL_ERROR",
				ossRespElem);		
		return response;    	   	
    }
    
    /**
     * Elements built here carry one Null/Null pair in place of object data.
     */
    private OSSResponseElement makeOSSResponseElement (String overallStatus, String overallDescription) {    	
		OSSResponseElement respElement = new OSSResponseElement(); 
        		
		respElement.status = overallStatus;
		respElement.description = overallDescription;
		            
        NameValue[] responseData = new NameValue [1];
        responseData[0] = new NameValue ();
        responseData[0].name = "Null";
        responseData[0].value = "Null";
		respElement.data = responseData;
		return respElement;
    }   
    
    /**
     * Converts the sync result: the overall status comes from the result's OperationStatus, and
     * each response element becomes Handle_Type, Handle_Id and Handle_Group pairs followed by the
     * object's other attributes.
     */
    private OSSResponse makeOSSResponse (BaseResponse bresponse) {
    	OSSResponse response = new OSSResponse ();	
    	response.overallStatus = "Failure";
    	OperationStatus os = bresponse.getOverallStatus();
    	response.overallDescription = os.getDescription();
    	
    	// Success only when the result succeeded and no element errors were recorded; the
    	// description is replaced in the error case.
    	if (os.getStatus() == OperationStatus.SUCCESS) {
    		response.overallStatus = "Success";
    	}
    	if (errorResponseElements.size() > 0) {
    		response.overallStatus = "Failure";
    		response.overallDescription = "ERROR_IN_REQUEST_ELEMENTS";    		
    	}
		CommonResponseElement cre = null;
		int elementsCount =0;
		// The array length is the result size plus the error count, so result keys and error keys
		// together must fill 0..length-1 without overlap.
		elementsCount = bresponse.size() +errorResponseElements.size();		
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];		
		Integer errorKey;
		for (Iterator e = errorResponseElements.keySet().iterator(); e.hasNext();) {
			errorKey = (Integer) e.next();
			ossResponseElement[errorKey.intValue()] =
				(OSSResponseElement) errorResponseElements.get(errorKey);		 
		}		
		int elementIndex=0;
		Integer elementKey;
		
		for (Iterator keys = bresponse.getKeys(); keys.hasNext(); ) {
			elementKey = (Integer) keys.next();
			elementIndex = elementKey.intValue();
			cre = (CommonResponseElement) bresponse.getResponseElement(elementKey.intValue());	
			if (cre !=null) {		
				ossResponseElement[elementIndex]= new OSSResponseElement();
				// Both branches use the status's error name as the description; only the status
				// text differs.
				if (cre.getStatus().getStatus()==OperationStatus.SUCCESS ) {
					ossResponseElement[elementIndex].status = "Success";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				}
				else {
					ossResponseElement[elementIndex].status = "Failure";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				}
				BaseData bdata = cre.getData();
				if (bdata != null) {
					Hashtable dataAttrs = bdata.makeDataAttrList();
					// Three handle entries come first. instanceKey is removed below and becomes
					// Handle_Id, so 5 attributes including it give 3+4=7 slots, and 5 without it
					// give 3+5=8.
					int totalElements =(dataAttrs.containsKey("instanceKey") ? 2 : 3)+ dataAttrs.size();
					NameValue[] responseData = new NameValue [totalElements];
					int currentElement = 0;
					ZAnyType attr;
					BaseHandle handle = bdata.getHandle();
					responseData[currentElement] = new NameValue ();
					responseData[currentElement].name = "Handle_Type";
					responseData[currentElement++].value = handle.getType().getCurrentValueAsString();
					
					responseData[currentElement] = new NameValue ();
					responseData[currentElement].name = "Handle_Id";
					attr = (ZAnyType) dataAttrs.get("instanceKey");
					String value;
					if (attr !=null) {
						// Removing instanceKey keeps it from being written twice, once as
						// Handle_Id and again in the loop below.
						dataAttrs.remove("instanceKey");
						value =attr.getCurrentValueAsString();
					}
					else
						value ="Null";
					responseData[currentElement++].value = value;

					responseData[currentElement] = new NameValue ();
					responseData[currentElement].name = "Handle_Group";
					responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();
					
					// Hashtable enumeration order is not defined, so the attributes after the
					// three handle entries come in no fixed order.
					for (Enumeration e = dataAttrs.keys(); e.hasMoreElements(); ) {
						responseData [currentElement] = new NameValue ();
						String name = (String) e.nextElement();
						attr = (ZAnyType) dataAttrs.get(name);
						value =attr.getCurrentValueAsString();
						//check for empty string
						if (value.length() < 1)value ="Null";
						responseData [currentElement].name = name;
						responseData [currentElement].value = value; 					
						currentElement++;
					}					
					ossResponseElement[elementIndex].data = responseData;
				}
				else {//data is null
		            NameValue[] responseData = new NameValue [1];
		            responseData[0] = new NameValue ();
		            responseData[0].name = "Null";
		            responseData[0].value = "Null";
					ossResponseElement[elementIndex].data = responseData;
				}				
			}
			else {//cre is null
				ossResponseElement[elementIndex]= new OSSResponseElement();
				ossResponseElement[elementIndex].status = "Failure";
				ossResponseElement[elementIndex].description = "COMPLETE_FAILURE";
	            NameValue[] responseData = new NameValue [1];
	            responseData[0] = new NameValue ();
	            responseData[0].name = "Null";
	            responseData[0].value = "Null";
				ossResponseElement[elementIndex].data = responseData;
			}
		}		
		response.responseElements = ossResponseElement;
    	return response;
    }
    /**
     * Wraps one element at the given index into the map-based builder, e.g. index 0 gives a
     * one-element array.
     */
    private OSSResponse makeOSSResponse (
			int index, String overallStatus, String overallDescription, OSSResponseElement ossResponseElement) {

		HashMap respElements = new HashMap(1,1);		
		respElements.put (new Integer (index), ossResponseElement);
		return makeOSSResponse (overallStatus, overallDescription, respElements);
	}
}
