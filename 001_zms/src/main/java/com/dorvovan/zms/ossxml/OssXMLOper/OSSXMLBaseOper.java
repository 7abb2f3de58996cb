/*
 * Turns one OSSXML request, made of a header attribute map and an array of name/value elements,
 * into a ZMS CommonRequest, and turns outcomes back into OSSXML responses. A caller runs init
 * first to check the header and build the session and a fresh request. It then runs one of the
 * add, list, modify or delete passes, which builds one request element per input element. Each
 * element that fails is stored in errorResponseElements under its input position, and the
 * makeOSSXMLResponse overloads turn such maps into response arrays ordered by position. Subclasses
 * supply the add-specific element build, list elements, record lookup and conversion of the ZMS
 * reply, while the rootData field is shared scratch state that group-related inputs replace.
 */
package com.dorvovan.zms.ossxml.OssXMLOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Concrete operations must implement four abstract hooks: makeDataToAddCommonRequestElement,
 * makeZMSListRequestElement, makeOSSXMLResponse(BaseResponse) and getDataFromDB; everything else
 * here is shared plumbing built on them.
 */
public abstract class OSSXMLBaseOper {
	
	/**
	 * Used as the prefix of trace messages in the add, get, modify and delete paths.
	 */
	public static final String CLASSNAME = "OSSXMLBaseOper";

    // This is the request coming from OSSXML system
    protected HashMap requestAttrs;

    // This is the list of Service Homes which might be needed by the operation object to send requests to ADS
    protected HashMap serviceHomes;

    //This is the sessionData for this operation
    protected SessionData sd;
    
	/**
	 * Stamped on every element that makeGetRequestElement, makeZMSModifyRequestElement and
	 * makeZMSDeleteRequestElement build, so it must hold its final value before those run.
	 */
	protected String requestedServType = "CS"; //default value
	protected String requestingServType = "CS"; //default value
    
    /**
     * This initial instance is replaced inside init, so any element added before init is
     * discarded; init must run before any make*Request pass.
     */
    protected CommonRequest request = new CommonRequest();
	/**
	 * Shared across calls: add resets it per element, while Handle_Group in get, modify, delete
	 * and createFilter replaces it, and makeGetRequestElement sends whatever it holds at that
	 * moment.
	 */
	protected CSRootData rootData = new CSRootData();
	/**
	 * Keys are Integer positions in the input element array and values are the error response
	 * elements; nothing here clears it, so a second pass on the same instance adds to the first
	 * pass's entries.
	 */
	protected HashMap errorResponseElements = new HashMap(10,(float)1.0);
    
    /**
     * Only stores the two maps; nothing is checked until init reads requestAttrs.
     */
    public OSSXMLBaseOper(HashMap requestAttrs, HashMap serviceHomes) {
        this.requestAttrs = requestAttrs;
        this.serviceHomes = serviceHomes;
    }

    /**
     * Requires SessionID, operName and Version; RequestMode and Overwrite are optional switches on
     * the new request.
     */
    protected void init() throws OSSXMLErrorException { 
        HashMap errorMap = new HashMap();
        String sessionID = (String)(requestAttrs.get("SessionID"));
		String operName = (String)(requestAttrs.get("operName"));
		String mode = (String)(requestAttrs.get("RequestMode"));
		String version = (String)(requestAttrs.get("Version"));
		String overWrite = (String)(requestAttrs.get("Overwrite"));
		
		// All three keys are checked before throwing so one error lists every gap, e.g. missing
		// SessionID and Version gives {SessionID=Missing, Version=Missing}; Version is only
		// checked for presence.
		if((sessionID == null) || (operName == null) || (version == null)) {	
			if (sessionID == null) {
				Debug.trace("OSSXML", 1,"OSSXMLBaseOper: Null SessionID in Request");
				errorMap.put("SessionID", "Missing");
			}
			if (operName == null) {
				Debug.trace("OSSXML", 1,"OSSXMLBaseOper: Null operName in Request");
				errorMap.put("operName", "Missing");
			}
			if (version == null) {
				Debug.trace("OSSXML", 1,"OSSXMLBaseOper: Invalid Version in Request");
				errorMap.put("Version", "Missing");
			} 
			throw new OSSXMLErrorException ("Error occured while processing Request attributes ", "Failure", "MISSING_REQUIRED_ATTRS",errorMap);
		}
		else {
			request = new CommonRequest();
			// A non-numeric SessionID makes Double.parseDouble throw NumberFormatException, which
			// is unchecked and leaves init without becoming an OSSXMLErrorException.
			double sessionId = Double.parseDouble(sessionID);
			sd = new SessionData(sessionId, operName);
			request.setSession(sd);
	
			// Case-sensitive: only "offline" sets offline mode, so "Offline" or a missing value
			// gives an online request.
			if ((mode != null ) && (mode.equals("offline"))){
				request.setOffline(true);
			}
			else {
				request.setOffline(false);
			}
			
			// Any case of "true" sets overwrite to 1; any other value skips the setter and leaves
			// CommonRequest's own default.
			if ((overWrite != null ) && (overWrite.equalsIgnoreCase("true"))){
				request.setOverwrite((short)1);
			}				
		}
    }

    /**
     * Each element is built independently: a success is appended to request, a failure is recorded
     * by input position, so one bad element never stops the rest.
     */
    protected void makeZMSAddRequest(OSSXMLRequestElement[] ossxmlRequestElements) {
        request.setReqType(ZMSRequestTypes.ADD); // add request
		NameValue[] data;
        for (int i=0; i<ossxmlRequestElements.length; i++) {
			data = ossxmlRequestElements[i].getData();

			try {
				request.addCommonRequestElement(makeZMSAddRequestElement(data));
			} catch (OSSXMLErrorException oe){
				// Positions refer to the input array, not to request: with three inputs where the
				// second fails, request holds two elements and the map holds key 1.
				errorResponseElements.put(new Integer(i), oe.getOSSXMLResponseElement());
			}
        }
    }	
	
	/**
	 * Sorts an add element's pairs into parent, handle and group fields plus free attributes,
	 * checks the required three, then hands everything to the subclass hook.
	 */
	protected CommonRequestElement 
	                    makeZMSAddRequestElement(
												 NameValue[] data) 
	                    throws OSSXMLErrorException {
		Hashtable parsedAttrs;
		int i = 0;
		String parentId = null;
		String parentType = null;
		String handleType = null;
		String handleGroup = null;
		CommonRequestElement cre = null;
		HashMap errorMap;
		boolean isParentTypeRoot = false;
		
		parsedAttrs = new Hashtable(10, (float)1.0);
		// A fresh default root, so an element without Parent_Group never inherits a group from an
		// earlier element.
		rootData = new CSRootData();
		
		errorMap = new HashMap(10,(float)1.0);
		
		Debug.trace("OSSXML",3,CLASSNAME + " makeZMSAddRequestElement(): entering...");
		// Names match by prefix, so "Parent_Id" and "Parent_Id_2" both fill parentId, and when a
		// name repeats the last pair wins.
		for (i=0; i<data.length; i++) {
			if (data[i].getName().startsWith("Parent_Id"))
				parentId = data[i].getValue();
			else if (data[i].getName().startsWith("Parent_Type")){
				parentType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
				// The parent type is checked as soon as it is seen, before the required-field
				// check, and fails with INVALID_PARENT_TYPE and no error map.
				if (!OSSXMLStartupOper.zmsObjectList.containsKey(parentType)){
					Debug.trace("OSSXML", 1, "invalid parent type received ...");
					throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...", "Failure", "INVALID_PARENT_TYPE", null) ;
				}
				// Compared after name conversion, so the flag depends on the converted name being
				// exactly "Root".
				if(parentType.equals("Root"))
					isParentTypeRoot = true;
			}
			else if (data[i].getName().startsWith("Handle_Type")) {
				handleType = ZMSObjectTypes.convertTypeToName(data[i].getValue());	
				// Throws INVALID_HANDLE_TYPE unless the converted name ends in "Card" or is a
				// known object name.
				checkForValidValue(handleType);//For verification whether type received is a valid type
			}else if (data[i].getName().startsWith("Handle_Group")){
				handleGroup = data[i].getValue();
			}
			else if (data[i].getName().startsWith("Parent_Group")){
				// Parent_Group sets the root for this element only, so the value does not carry
				// over to later elements of the same request that give no group.
				rootData = getRootData(data[i].getValue());
			}
			else {
				// Every unrecognised pair becomes a free attribute for the subclass; Hashtable
				// rejects null, so a pair with a null value throws NullPointerException here.
				parsedAttrs.put(data[i].getName(),data[i].getValue());
			}	
		}
		
		// handleGroup is optional, but parent id, parent type and handle type must all be present.
		if ((parentId == null) || (parentType == null) || (handleType == null)) {

			Debug.trace("OSSXML",3,CLASSNAME + ":Invalid paramters in Add request.");

			if (parentId == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Parent Id in Add Request");
				errorMap.put("Parent_Id", "Missing");
			}
			if (parentType == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Parent Type in Add Request");
				errorMap.put("Parent_Type", "Missing");
			}
			if (handleType == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Object Type in Add Request");
				errorMap.put("Handle_Type", "Missing");
			} 
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...", "Failure", "MISSING_REQUIRED_ATTRS",errorMap);
		}
		
		// Any additional processing done for ADD is supposed to be done from the subclasses in this
		// method. This might for example include crafting special request if request is for adding a slot

		Debug.trace("OSSXML",3,CLASSNAME + " makeZMSAddRequestElement(): to call " +
					"makeDataToAddCommonRequestElement()");
		
		// rootData is the field, reset above, so it holds only this element's Parent_Group.
		cre = makeDataToAddCommonRequestElement(isParentTypeRoot, rootData, parentType, parentId, handleType, handleGroup, parsedAttrs);
		return(cre);
	}

	/**
	 * This method should contain any additional processing to be done during the Add operation
	 * and return the ZMS CommonRequestElement
	 **/
	 
	protected abstract CommonRequestElement makeDataToAddCommonRequestElement( boolean isParentTypeRoot, 
		                                                                       BaseData rootData,
																			   String parentType, 
																			    String parentId, 
																				 String handleType, 
																				 String handleGroup, 
																				 Hashtable parsedAttrs)
	                                                               throws OSSXMLErrorException;

    /**
     * Same per-element pattern as the add pass, with the element build left wholly to the
     * subclass.
     */
    protected void makeZMSListRequest(OSSXMLRequestElement[] ossxmlRequestElements) {
        request.setReqType(ZMSRequestTypes.LIST); // list request
		NameValue[] data;
        for (int i=0; i<ossxmlRequestElements.length; i++) {
			data = ossxmlRequestElements[i].getData();
			
			try {
				request.addCommonRequestElement(makeZMSListRequestElement(data));
			} catch (OSSXMLErrorException oe){
				errorResponseElements.put(new Integer(i), oe.getOSSXMLResponseElement());
			}

        }
    }
 
	/**
	 * Called once per input element by makeZMSListRequest; throwing OSSXMLErrorException records
	 * that element's error response under its position instead of aborting the pass.
	 */
	protected abstract CommonRequestElement makeZMSListRequestElement(NameValue[] data) throws OSSXMLErrorException;
	
    /**
     * Assumes every key is an Integer because TreeSet sorts them; an empty map yields a
     * zero-length element array.
     */
    protected OSSXMLResponse makeOSSXMLResponse(String overAllStatus, String overAllDescription, HashMap responseElements) {
        OSSXMLResponse ossxmlResponse = new OSSXMLResponse();

        ossxmlResponse.setOverAllStatus(overAllStatus);
        ossxmlResponse.setOverAllDescription(overAllDescription);

        OSSXMLResponseElement[] ossxmlResponseElements = new OSSXMLResponseElement[responseElements.size()];
        // Iterating the HashMap directly would give no fixed order, so the keys are sorted first.
        Set keys = new TreeSet(responseElements.keySet());
        int position = 0;
        for (Iterator keysIterator=keys.iterator(); keysIterator.hasNext(); ) {
            Integer index = (Integer)(keysIterator.next());
            // Elements are placed in ascending key order, so keys 0..size-1 land at their own
            // positions and any other keys keep their relative order.
            ossxmlResponseElements[position++] = (OSSXMLResponseElement)(responseElements.get(index));
        }
        ossxmlResponse.setResponseElement(ossxmlResponseElements);

        return ossxmlResponse;
    }
    
    protected OSSXMLResponse makeOSSXMLResponse(String overAllStatus, String overAllDescription) {
        // Wraps a single element at position 0 whose status and description repeat the overall
        // ones.
        return makeOSSXMLResponse(0, overAllStatus, overAllDescription, makeOSSXMLResponseElement(overAllStatus , overAllDescription));
    }

    /**
     * With only one entry the element always lands at array position 0, whatever index is given.
     */
    protected OSSXMLResponse makeOSSXMLResponse(int index, String overAllStatus, String overAllDescription, OSSXMLResponseElement ossxre) {
        HashMap map =  new HashMap(10,(float)1.0);
        map.put(new Integer(index), ossxre);
        return makeOSSXMLResponse(overAllStatus, overAllDescription, map);
    }
    
    protected OSSXMLResponseElement makeOSSXMLResponseElement(String status, String description) {
        OSSXMLResponseElement ossxmlResponseElement = new OSSXMLResponseElement();
        ossxmlResponseElement.setStatus(status);
        ossxmlResponseElement.setDescription(description);
		NameValue[] nmv = new NameValue[1];
		// A placeholder pair keeps the data array from ever being empty.
		nmv[0] = new NameValue("Null","Null");
        ossxmlResponseElement.setData(nmv);
        return ossxmlResponseElement;
    }

    /**
     * Reports each attribute named in statusMap with its current value in data, or a single
     * placeholder pair when there are none.
     */
    protected OSSXMLResponseElement makeOSSXMLResponseElement(String status, String description, HashMap statusMap, BaseData data) {
        OSSXMLResponseElement ossxmlResponseElement = new OSSXMLResponseElement();
        int i,items;
        Hashtable attrs;
        String attrName;
        NameValue data1[];
        OperationStatus os;
        ZSimpleType simpleType;
		String currentValue;
        
        ossxmlResponseElement.setStatus(status);
        ossxmlResponseElement.setDescription(description);

        // A null or empty statusMap falls through to the single ("Null","Null") pair, and then
        // data is never read.
        items = (statusMap != null) ? statusMap.size() : 0;
        if(statusMap != null && items > 0) {
            i = 0;
            data1 = new NameValue[items];

            simpleType = null;
            // When statusMap has entries, data must be non-null; a null attribute table is swapped
            // for an empty one so every value falls back to "Null".
            attrs = data.makeDataAttrList();

            if(attrs == null) {
                attrs = new Hashtable(1);
            }

            Set keys = statusMap.keySet();
            // Output order follows HashMap iteration of statusMap, so it is not stable; only names
            // in statusMap appear, whatever else data holds.
            for(Iterator keysIterator = keys.iterator(); keysIterator.hasNext();){
				attrName = (String)keysIterator.next();
				os = (OperationStatus)statusMap.get(attrName);
				data1[i] = new NameValue();
				data1[i].setName(attrName);

				//get the value of the attribute returned.
				simpleType = (ZAnyType) attrs.get(attrName);
				// A name missing from data's attributes, or one with no current value, is reported
				// as the string "Null".
				currentValue = (simpleType != null) ? simpleType.getCurrentValueAsString() : null;
				if(currentValue!=null){
					data1[i].setValue(currentValue);
				} else {
					data1[i].setValue("Null");
				}
				i++;
			}
		} else {
			data1 = new NameValue [1];
			data1[0] = new NameValue("Null", "Null");
		}

        ossxmlResponseElement.setData(data1);
        return ossxmlResponseElement;
    }

	protected OSSXMLResponse makeInternalErrorOSSXMLResponse() {
		// The same Failure/INTERNAL_ERROR pair is used both overall and for the single element at
		// position 0.
		return makeOSSXMLResponse(0,"Failure", "INTERNAL_ERROR" , makeOSSXMLResponseElement("Failure", "INTERNAL_ERROR")); 
	}
	
    protected abstract OSSXMLResponse makeOSSXMLResponse(BaseResponse zmsResponse);

    /**
     * Builds a filter from return-attribute names and "name=value" condition strings, and may
     * replace the rootData field as a side effect.
     */
    protected BaseFilter createFilter(String type, List returnAttrs, List queryCond) {
        BaseFilter filter = new BaseFilter(type);
        String returnedAttrs, queryConditions;
        StringTokenizer st;
        String name, value;
        
        
        // instanceKey is added first, and only when at least one return attribute is asked for; a
        // null or empty list adds no attribute elements.
        if(returnAttrs != null && returnAttrs.size() > 0 ) {
			// instanceKey is required for all the tables
            filter.addAttrElement("instanceKey");
			ListIterator li = returnAttrs.listIterator();
			while(li.hasNext()) {
				returnedAttrs = (String)li.next();
				filter.addAttrElement(returnedAttrs);
			}
		}
		
		if(queryCond != null && queryCond.size() > 0) {
			name = value = null;
			ListIterator listIterator = queryCond.listIterator();
			while (listIterator.hasNext()){
				queryConditions = (String)listIterator.next();
				// Splits on "=" and keeps the first two tokens trimmed: " status = up " gives
				// status/up, "a=b=c" gives a/b, and a string with no "=" makes nextToken throw
				// NoSuchElementException.
				st = new StringTokenizer (queryConditions, "=");
				name = (st.nextToken()).trim();
				value = (st.nextToken()).trim();
				// A comma anywhere after the first character, e.g. "status=up,down", takes the
				// three-argument form with a tab as the third argument; a comma at position 0 does
				// not.
				if (value.indexOf(",") > 0){
					filter.setQueryElement(name,value,"\t");
				}else {
					// A single-valued Handle_Group becomes the root group rather than a query
					// element, e.g. "Handle_Group=3" sets group 3 and adds nothing to the filter.
					if (name.equals("Handle_Group")){
						rootData = this.getRootData(value);
						continue;
					}
					// "GroupId=5" is queried as Group_Id=5; every other name is passed as given.
					if (name.equals("GroupId"))
						name = "Group_Id";  
					filter.setQueryElement(name,value);
				 }
            }
        }
        return filter;
    }
    
    /**
     * Builds a new root with root id 0 and the given group; a null groupId gives group -1, and the
     * caller decides whether to store the result.
     */
    protected CSRootData getRootData(String groupId) {
    	RootHandle rootHandle;
    	int groupNumber;
    	CSRootData csRootData;
		rootHandle = new RootHandle();
		rootHandle.setRootId(0);
		if(groupId != null) {
			// A non-numeric group id throws NumberFormatException, which is unchecked and not
			// turned into an OSSXMLErrorException.
			groupNumber = Integer.parseInt(groupId);
			rootHandle.setGroupId(groupNumber);
		} else {
			rootHandle.setGroupId(-1);
		}
		csRootData = new CSRootData(rootHandle);
		return csRootData;
    }

	/**
	 * Builds a filtered read for one object: Handle_Id becomes an instanceKey condition, and the
	 * optional Filter_Condition and Filter_Retrieve pairs narrow the query and its returned
	 * attributes.
	 */
	protected CommonRequestElement makeGetRequestElement(int index, NameValue[] nvs) throws OSSXMLErrorException {
		BaseFilter filter = new BaseFilter();
		String value;
		CommonRequestElement cre = null;
		HashMap errorMap = new HashMap(10,(float)1.0);
		String handleType = null;
		String handleId = null;
		StringTokenizer stringTokenizer  = null;
		boolean returnAttrsFlag=false;
		for (int i=0; i<nvs.length; i++){
			// Handle_Id, Handle_Type and Handle_Group match by prefix, while the Filter_ names
			// must match exactly; pairs matching none of these are ignored.
			if (nvs[i].getName().startsWith("Handle_Id")){
				handleId =nvs[i].getValue();
				filter.setQueryElement("instanceKey", handleId);
			}
			else if (nvs[i].getName().startsWith("Handle_Type")) {
				handleType = ZMSObjectTypes.convertTypeToName(nvs[i].getValue());
				checkForValidValue(handleType);
			}else if (nvs[i].getName().startsWith("Handle_Group")){
				rootData = this.getRootData(nvs[i].getValue());
			}else if (nvs[i].getName().equals("Filter_Condition")){
				value = nvs[i].getValue();
				stringTokenizer = new StringTokenizer(value,"=");
				// The value is split on "=" into a name and a value, e.g. "state=up" adds
				// state=up; a value without "=" throws NoSuchElementException.
				filter.setQueryElement(stringTokenizer.nextToken(),stringTokenizer.nextToken());
			}else if (nvs[i].getName().equals("Filter_Retrieve")){
				filter.addAttrElement(nvs[i].getValue());
				// instanceKey is added once, right after the first retrieved attribute: retrieving
				// x then y gives x, instanceKey, y.
				if (!returnAttrsFlag){
					filter.addAttrElement("instanceKey");
					returnAttrsFlag = true;
				}
			}
		}

		if ((handleId == null) || (handleType == null)){
			if (handleId == null){
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Handle Id in Get Request");
				errorMap.put("Handle_Id", "Missing");
			}
			if (handleType == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Filter Type in Get Request");
				errorMap.put("Handle_Type", "Missing");
			} 
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for GET...", "Failure", "MISSING_REQUIRED_ATTRS",errorMap);
		}else {
			// Resolved only after both required fields are present, because resolution may load
			// the record by its id.
			handleType  = getRealHandleType(handleType,handleId);
			filter.setType(handleType);   
			// Uses the rootData field as it stands, which is the group from this element's
			// Handle_Group or else whatever an earlier call left there.
			cre = new FilterRequestElement(rootData ,filter);
			cre.setRequestedServiceType(requestedServType);
		}
		
		return cre;
	}
	
	/**
	 * For T1Physical or E1Physical, loads the DS1_Physical record with this id and returns the
	 * type stored in its handle; any other type is returned unchanged.
	 */
	protected String getRealHandleType(String handleType,String slotHandleId) throws OSSXMLErrorException 
	{
        if (handleType.equals("T1Physical") || (handleType.equals("E1Physical"))){
			BaseData ds1PhysicalData = getDataFromDB("DS1_Physical",slotHandleId);
			handleType = ds1PhysicalData.getHandle().getType().getCurrentValueAsString();
		}
		
		return handleType;
	}
	
	protected void checkForValidValue(String handleType) throws OSSXMLErrorException
	{
		// A name ending in "Card" passes without a lookup, e.g. "LineCard"; any other name must be
		// a key of OSSXMLStartupOper.zmsObjectList.
		if (!(handleType.endsWith("Card")) && !(OSSXMLStartupOper.zmsObjectList.containsKey(handleType)))
		{
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for LIST...", "Failure","INVALID_HANDLE_TYPE",null) ;
		}
	} 
	
	/**
	  This method gets the required data to fill the CommonRequestElement for communication with ADS.
	  Subclasses have to provide their implementation of this method.
	  
	  @param pType 		:	type name of the object.
	  @param id 		:	handle id of the object.
	  @return BaseData    		: 	the instance of the object that is being modified/deleted/Retrieved.
	  @exception OSSXMLErrorException
	**/
	 
	protected abstract BaseData getDataFromDB(String pType, String id) throws OSSXMLErrorException; 

    /**
     * Same per-element pattern as the add pass; each modify element loads its record, so one
     * failed lookup only affects its own position.
     */
    protected void makeZMSModifyRequest(OSSXMLRequestElement[] ossxmlRequestElements) {
        request.setReqType(ZMSRequestTypes.MODIFY); // modify request
		NameValue[] data;
        for (int i=0; i<ossxmlRequestElements.length; i++) {
			data = ossxmlRequestElements[i].getData();

			try {
				request.addCommonRequestElement(makeZMSModifyRequestElement(data));
			} catch (OSSXMLErrorException oe){
				errorResponseElements.put(new Integer(i), oe.getOSSXMLResponseElement());
			}
        }
    }
	
	/**
	 * Loads the current record, applies the requested changes to it, and sends the whole changed
	 * record as one modify element.
	 */
	protected CommonRequestElement makeZMSModifyRequestElement(NameValue[] data) throws OSSXMLErrorException {
		Hashtable parsedAttrs;
		int i = 0;
		HashMap tablesMap = new HashMap(4,(float)0.75);
		BaseFilter filter = new BaseFilter();
		CommonRequestElement cre = null;
		String value;
		parsedAttrs = new Hashtable(10, (float)1.0);
		HashMap errorMap=null;
		BaseData baseData = null;
		String handleType = null;
		String handleId = null;
		errorMap = new HashMap(10,(float)1.0);
		for (i=0; i<data.length; i++) {
			if (data[i].getName().startsWith("Handle_Id")) {
				handleId = data[i].getValue();
				filter.setQueryElement("instanceKey",handleId);
			}else if (data[i].getName().startsWith("Handle_Type")) {
				handleType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
				checkForValidValue(handleType);
			}
			else if(data[i].getName().startsWith("Handle_Group")) {
				// The query name is the text after "Handle_Group": exactly "Handle_Group" gives an
				// empty name and "Handle_GroupX" gives "X", with the value also parsed as the root
				// group.
				filter.setQueryElement(data[i].getName().substring("Handle_Group".length(),data[i].getName().length()),data[i].getValue());
				rootData = this.getRootData(data[i].getValue());
			}else
				parsedAttrs.put(data[i].getName(),data[i].getValue());
		}

		if ((handleId == null) || (handleType == null)) {

			Debug.trace("OSSXML",1,CLASSNAME + ":Invalid Filter Type in modify request.");

			if (handleId == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Handle Id in Modify Request");
				errorMap.put("Handle_Id", "Missing");
			}
			if (handleType == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Filter Type in Modify Request");
				errorMap.put("Handle_Type", "Missing");
			} 
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for MODIFY...", "Failure", "MISSING_REQUIRED_ATTRS",errorMap);
		}else {
			// The handle type is resolved before the load so that T1Physical and E1Physical are
			// looked up under their stored type.
			handleType  = getRealHandleType(handleType,handleId);
			baseData = getDataFromDB(handleType,handleId);

			// A null return from getDataFromDB is taken to mean the object is absent and fails
			// with OBJECT_DOES_NOT_EXISTS.
			if(baseData == null) {
				Debug.trace("OSSXML",1,CLASSNAME + ": the specified object may not exist");
				throw new OSSXMLErrorException ("Error occured while processing inidividual request element for MODIFY...", "Failure","OBJECT_DOES_NOT_EXISTS",null) ;
			}

			// Checks are substring tests on the stored type, e.g. a type containing both "Bonded"
			// and "Physical" makes the element bonded physical.
			boolean isBonded = (baseData.getHandle().getType().getCurrentValue().indexOf("Bonded") > -1) ? true : false;
			boolean isPhysical = (baseData.getHandle().getType().getCurrentValue().indexOf("Physical") > -1) ? true : false;
			boolean isBondedPhysical = isPhysical && isBonded;

			// Element is a physical element - Check to see if we
			// need to add provisionLineRedundancy action to this request.
			if (isPhysical) {

				// If redundancyParam1 is set, then we need to request line redundancy provisioning
				// on this element
				String redundancyAction = (String) parsedAttrs.get("redundancyParam1");
				// Any non-empty redundancyParam1 sets the line-redundancy action; this requires
				// the loaded record to be a CSPhysicalData, or the cast fails.
				if (redundancyAction != null && redundancyAction.length() > 0){
					((CSPhysicalData)baseData).setActionProvisionLineRedundancy(true);
				}
			}

			// Bonded physical elements require different handling. Thus we need to do the following:
			//	- Check to see if we are trying to unassign from Bond Group.
            //  - Check to see if we are trying to reassign to a different Bond Group.
			if (isBondedPhysical) {
				BondedPhysicalData data1 = (BondedPhysicalData)baseData;
				value = (String)parsedAttrs.get("bondGroupIdx");
				
				// No bondGroupIdx clears link assignment; a different index sets it, e.g. stored 2
				// with requested "3" gives true, while a requested "2" leaves the flag unchanged.
				if (value == null){
					data1.setActionIsAssignLinks(false);
				} else if (data1.getBondGroupIdx() != Integer.parseInt(value)){
					data1.setActionIsAssignLinks(true);
				}
			}
				
			Enumeration enumeration;
			Hashtable attrs = baseData.makeDataAttrList();
			String key = null;
			try {
				// Each requested name is matched against the record's own attribute table; names
				// not found are traced and skipped, so they never reach ZMS.
				for (enumeration = parsedAttrs.keys(); enumeration.hasMoreElements();) {
					key = (String) enumeration.nextElement();
					ZSimpleType zst = (ZAnyType) attrs.get(key);
					if (zst != null) {
						zst.setCurrentValue((String) parsedAttrs.get(key));
					}
					else {
						Debug.trace("OSSXML", 1,CLASSNAME + ": Invalid attr received in request - " + key );
					}
				}
			} catch (Exception e) {
				value = null;
				// key holds the attribute being set when the exception hit, so the error map names
				// that single attribute and its requested value.
				if (key != null && (value = (String) parsedAttrs.get(key)) != null) {
					errorMap.put(key,value);
				}
				throw new OSSXMLErrorException (
												"Error occured while processing inidividual request element attribute name-value pairs during MODIFY...",
												"Failure",
												"INVALID_ATTRIBUTE_VALUE",
												errorMap);
			}

			// The element wraps the loaded record itself, now holding the new values and any
			// action flags set above.
			cre = new CommonRequestElement(baseData);
			cre.setRequestedServiceType(requestedServType);
		}
		return cre;
	}
	
	/**
	 * Same per-element pattern as the add pass, each element carrying one record to delete.
	 */
	protected void makeZMSDeleteRequest(OSSXMLRequestElement[] ossxmlRequestElements) {
        request.setReqType(ZMSRequestTypes.DELETE); // delete request
		NameValue[] data;
        for (int i=0; i<ossxmlRequestElements.length; i++) {
			data = ossxmlRequestElements[i].getData();

			try {
				request.addCommonRequestElement(makeZMSDeleteRequestElement(data));
			} catch (OSSXMLErrorException oe){
				errorResponseElements.put(new Integer(i), oe.getOSSXMLResponseElement());
			}

        }
    }	
	
	/**
	 * Needs Handle_Id and Handle_Type; the object is identified by loading its record, and pairs
	 * with other names are ignored.
	 */
	protected CommonRequestElement makeZMSDeleteRequestElement(NameValue[] data) throws OSSXMLErrorException {
		int i = 0;
		HashMap tablesMap = new HashMap(4,(float)0.75);
		BaseFilter filter = new BaseFilter();
		CommonRequestElement cre = null;
		HashMap errorMap;
		BaseData baseData;
		String handleType = null;
		String handleId = null;
		errorMap = new HashMap(10,(float)1.0);
		for (i=0; i<data.length; i++) {
			if (data[i].getName().startsWith("Handle_Id")) {
				handleId = data[i].getValue();
				filter.setQueryElement("instanceKey",handleId);
			} else if (data[i].getName().startsWith("Handle_Type")) {
				handleType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
				checkForValidValue(handleType);
				filter.setType(handleType);
			}else if (data[i].getName().startsWith("Handle_Group")) {
				rootData = this.getRootData(data[i].getValue());
			}
		}

		if ((handleId == null) || (handleType == null) ) {

			if (handleId == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Handle Id in Delete Request");
				errorMap.put("Handle_Id", "Missing");
			}
			if (handleType == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": Null Handle type in Delete Request");
				errorMap.put("Handle_Type", "Missing");
			} 
			Debug.trace("OSSXML",2,CLASSNAME + ":Invalid Filter Type is null in delete request.");
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for DELETE...", "Failure", "MISSING_REQUIRED_ATTRS",errorMap);	        
		} else {
			// Unlike get and modify, the converted type is passed to getDataFromDB without
			// getRealHandleType.
			baseData = getDataFromDB(handleType,handleId);
			if(baseData == null) {
				Debug.trace("OSSXML", 1,CLASSNAME + ": the specified object may not exist");
				throw new OSSXMLErrorException ("Error occured while processing inidividual request element for DELETE...", "Failure","OBJECT_DOES_NOT_EXISTS",null) ;
			}
			// The element is built from the loaded record with a null filter, not from the
			// rootData field.
			cre = new FilterRequestElement(baseData, null);
			cre.setRequestedServiceType(requestedServType);
		}	
		return cre;
	}
	
	/**
	 * Case-sensitive prefix test: "OmciPort" gives true, while "omciPort" gives false.
	 */
	public boolean isDeviceOnlyOmciObject(String type)	{
		if(type.startsWith("Omci")) 
			return true;
		else
			return false;
	}
}
