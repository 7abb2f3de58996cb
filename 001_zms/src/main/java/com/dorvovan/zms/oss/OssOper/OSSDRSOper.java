/*
 * Translates OSS dump and restore requests into one dump-restore service request and converts the
 * service reply back into OSS response elements. The constructor's init builds the session, the
 * shared CommonRequest and the config, data and dump-restore service beans. dump or restore then
 * turns each input element into a request element. Any element that fails validation or lookup is
 * not sent; it is recorded in errorResponseElements under its input index. Device lookups go
 * through a config service LIST, and restore also asks the dump-restore service for the device's
 * dump list before sending. makeOSSResponse merges the recorded errors with the service reply, so
 * each input index gets one response element.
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
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.dr.DrBean.DumpRestoreService;
import com.dorvovan.zms.dr.DrBean.DumpRestoreServiceHome;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;

/**
 * Turns OSS dump and restore requests into one dump-restore service request and maps the reply
 * back into OSS form. An instance builds up state across calls (request, root data, error map), so
 * use a fresh instance for each request.
 */
public class OSSDRSOper {
	public OSSDRSOper(HashMap requestAttrs, HashMap serviceHomes){
		this.requestAttrs = requestAttrs;
		this.serviceHomes = serviceHomes;

		try{
			// A failure in init is only traced and the instance is still built. Later calls then
			// fail on a missing service and answer INTERNAL_ERROR.
			init();
		}catch(OSSErrorException e){
			Debug.trace("OSS", 1, "OSS DumpRestore request setup failed..."+e.getMessage());
		}
	}

	/**
	 * dump() method is to process dump request
	 * @param requestElements
	 * @return
	 */
	public OSSResponse dump(OSSRequestElement[] requestElements){
		OSSResponse response=null;
		BaseResponse bresponse = null;
		 try{
		     // Elements that fail validation are left out of the request and kept in
		     // errorResponseElements; only the rest are added.
		     makeZMSDumpRequest(requestElements);
		     // perform gets only the valid elements; the request is still sent even when every
		     // element failed and it holds none.
		     bresponse = drs.perform(request);
		     OSSTrace.traceZMSResponse((CommonResponse)bresponse,"ZMS DUMP RESPONSE");
		     
		     response = makeOSSResponse(bresponse);
		  }catch(Exception e){
			  Debug.trace("OSS", 1, "OSS dump request failed..."+e.getMessage());
			  Debug.katch("OSS", e);
			  // Any exception not handled per element, such as a failed perform or a non-numeric
			  // Handle_Group, replaces the whole reply with a single INTERNAL_ERROR element at
			  // index 0, whatever the input count.
			  response = makeInternalErrorOSSResponse();
		  }
		return response;
	}
	
	
	/**
	 * restore() method is to process restore request: each element names a file of the device's
	 * dump list (the file name that dump answered), restored as the client's restore dialog sends it
	 * @param requestElements
	 * @return
	 */
	public OSSResponse restore(OSSRequestElement[] requestElements){
		OSSResponse response=null;
		 try{
		     request.setReqType(ZMSRequestTypes.DR_RESTORE);
		     for(int i=0;i<requestElements.length;i++){
		         try{
		             // Only OSSErrorException is recorded per element. Any other exception from
		             // the device lookup or the dump-list call leaves the loop, and the whole call
		             // answers INTERNAL_ERROR.
		             request.addCommonRequestElement(makeZMSRestoreRequestElement(requestElements[i].data));
		         }catch(OSSErrorException e){
		             errorResponseElements.put(new Integer(i),e.getOSSResponseElement());
		         }
		     }
		     BaseResponse bresponse = drs.perform(request);
		     OSSTrace.traceZMSResponse((CommonResponse)bresponse,"ZMS RESTORE RESPONSE");
		     response = makeOSSResponse(bresponse);
		  }catch(Exception e){
			  Debug.trace("OSS", 1, "OSS restore request failed..."+e.getMessage());
			  Debug.katch("OSS", e);
			  response = makeInternalErrorOSSResponse();
		  }
		return response;
	}

	/**
	 * makeZMSRestoreRequestElement() method is to create the dump request element and put in it the
	 * entry of the device's dump list (request 22) that has its file name
	 * @param data
	 * @return
	 * @throws Exception
	 */
	protected CommonRequestElement makeZMSRestoreRequestElement(NameValue[] data) throws Exception{
		// Reuses the dump element builder for validation, device lookup and filename. Its
		// RESTORE_DEVICE_ONLY restore type is copied onto the listed entry below.
		CommonRequestElement element = makeZMSDumpRequestElement(data);
		DumpRestoreData drData = (DumpRestoreData)element.getData();
		CommonRequest list = new CommonRequest();
		list.setSession(sd);
		list.setReqType(ZMSRequestTypes.DR_LIST);
		// Lists the dump-restore entries under the device, taken as the parent handle of the new
		// entity handle, with a DumpRestore filter.
		list.addCommonRequestElement(new FilterRequestElement(((DeviceHandle)drData.getEntityHandle().getParentHandle()).createData(), new BaseFilter("DumpRestore")));
		// Only the child list of the first reply element is searched.
		Vector files = ((CommonResponse)drs.perform(list)).getCommonResponseElement(0).getChildList();
		for(int i=0;i<files.size();i++){
			DumpRestoreData listed = (DumpRestoreData)files.get(i);
			// The first listed entry whose filename equals the requested one is sent in place of
			// the freshly built data. Example: requested name x, listed names [y, x]: the second
			// entry is sent, with the restore type set.
			if(listed.getFilename().getCurrentValue().equals(drData.getFilename().getCurrentValue())){
				listed.setRestoreType(drData.getRestoreType());
				element.setData(listed);
				return element;
			}
		}
		// No match becomes a per-element OBJECT_DOES_NOT_EXISTS error, which restore records under
		// the element's index.
		throw new OSSErrorException("Error occured while processing inidividual request element for RESTORE...","Failure","OBJECT_DOES_NOT_EXISTS",null);
	}

	/**
	 * makeInternalErrorOSSResponse() method is to create error response in OSS format. 
	 * @return OSS format error response
	 */
	protected OSSResponse makeInternalErrorOSSResponse(){
	      // The input element count is ignored; the reply always holds exactly one element.
	      OSSResponseElement ossRespElem = makeOSSResponseElement("Failure","INTERNAL_ERROR");
         return makeOSSResponse(0,"Failure", "INTERNAL_ERROR",ossRespElem);
	}
	
	/**
	 * makeOSSResponse() method is to create OSS response for a single element with status and description 
	 * @param index
	 * @param overallStatus
	 * @param overallDescription
	 * @param ossResponseElement
	 * @return
	 */
	protected OSSResponse makeOSSResponse(int index,String overallStatus,String overallDescription,OSSResponseElement ossResponseElement){
		HashMap respElements = new HashMap(10,1.0f);
		// index must be 0. The map-based overload sizes its array by the number of entries, here
		// one, so any other index throws ArrayIndexOutOfBoundsException.
		respElements.put(new Integer(index),ossResponseElement);
		return makeOSSResponse(overallStatus,overallDescription,respElements);		
	}
	
	/**
	 * makeZMSDumpRequest() method is to create ZMS internal request based on dump parameters
	 * @param reqElements
	 */
	protected void makeZMSDumpRequest(OSSRequestElement[] reqElements){
		// Failed elements are keyed by input position i, while successful ones are appended in
		// order. So the k-th sent element is the k-th input without an error; toInputIndex relies
		// on this.
		request.setReqType(ZMSRequestTypes.DR_DUMP);
		NameValue [] data = null;
		for(int i=0;i<reqElements.length;i++){
            data = reqElements[i].data;
            try{
            	request.addCommonRequestElement(makeZMSDumpRequestElement(data));
            }catch(OSSErrorException e){
            	errorResponseElements.put(new Integer(i),e.getOSSResponseElement());
            }
         }
	}
	
	/**
	 * makeZMSDumpRequestElement() method is to create ZMS internal request element based on dump parameters
	 * @param data
	 * @return
	 * @throws OSSErrorException
	 */
	protected CommonRequestElement makeZMSDumpRequestElement(NameValue[] data) throws OSSErrorException{
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10,1.0f);
		String handleType = null;
		String handleId = null;
		String fileName = null;
		DumpRestoreData drData = null;

		// Names are matched by prefix, except filename, which must match exactly. A repeated name
		// overwrites the earlier value.
		for(int i=0;i<data.length;i++){
		  if(data[i].name.startsWith("Handle_Id")){
		  	handleId = data[i].value;
		  }
		  else if(data[i].name.startsWith("Handle_Type")){
		  	// The converted type is only checked for presence; the lookup below always asks for
		  	// Device.
		  	handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
		  }
		  else if(data[i].name.startsWith("Handle_Group")){
		  	// Sets the instance-wide rootData, used as the parent in the config-service lookup. It
		  	// stays set for later elements that give no group. A non-numeric group throws
		  	// NumberFormatException, which fails the whole request.
		  	rootData=getRootData(data[i].value);
		  }
		  else if(data[i].name.equals("filename")){
		  	fileName = data[i].value;		  	
		  }
		}
		if(handleId==null||handleType==null||fileName==null ){
			if(handleId==null){
				Debug.trace("OSS", 1, "OSSDRSOper: Null Handle Id in Get Request");
				missingAttr.put("Handle_Id", "Missing");
			}			
			if(handleType == null){
				Debug.trace("OSS", 1, "OSSDRSOper: Null Filter Type in Get Request");
				missingAttr.put("Handle_Type","Missing");
			}
			throw new OSSErrorException("Error occured while processing inidividual request element for GET...","Failure","MISSING_REQUIRED_ATTRS",missingAttr);
		}
		
		// getDataFromDB throws OBJECT_DOES_NOT_EXISTS unless exactly one device matches the id.
		CSDeviceData deviceData = (CSDeviceData)getDataFromDB("Device", handleId);
		DeviceHandle deviceHandle = (DeviceHandle)deviceData.getHandle();
		DumpRestoreHandle drHandle = new DumpRestoreHandle(deviceHandle, 0, 0);
		drData = new DumpRestoreData(drHandle);
		drData.setFilename(fileName);
		drData.setRestoreType(DumpRestoreData.RESTORE_DEVICE_ONLY);
		
		// No filter is attached; the element carries the dump-restore data itself, marked below
		// for the DRS service.
		filterRequestElement = new FilterRequestElement(drData,null);
		
		filterRequestElement.setRequestedServiceType("DRS");
		return filterRequestElement;
		
	}
	
   /**
    * init() method is to set initial set up for request, session data, service handles
    * @throws OSSErrorException
    */
   protected void init() throws OSSErrorException{ 
		HashMap missingAttr = new HashMap();
		// SessionID, operName and Version are required. RequestMode and Overwrite are optional.
		String sid = (String)requestAttrs.get("SessionID");		
		String operName = (String)requestAttrs.get("operName");
		String mode = (String)requestAttrs.get("RequestMode");
		String version = (String)requestAttrs.get("Version");
		String overWrite = (String)requestAttrs.get("Overwrite");
		if(sid != null && operName != null && version != null){
			// used to make request
			request= new CommonRequest();
			// A non-numeric SessionID throws NumberFormatException. Neither this method nor the
			// constructor catches it, so construction fails.
			double sessionID = Double.parseDouble(sid);
			sd= new SessionData(sessionID,operName);
			request.setSession(sd);
			// Offline only for the exact lowercase value offline; any other or absent mode is
			// online.
			if(mode != null && mode.equals("offline"))
				request.setOffline(true);
			else 
				request.setOffline(false);
			// Overwrite is set to 1 only for true in any letter case; otherwise it is left as the
			// request had it.
			if(overWrite!=null){
				if(overWrite.equalsIgnoreCase("true"))
					request.setOverwrite((short)1);
			}	
			
			try{
				// A home missing from serviceHomes gives a NullPointerException, reported like a
				// create failure as ZMS_CONTACT_FAILED. Beans created before the failure stay set.
				ConfigServiceHome cshome = (ConfigServiceHome)serviceHomes.get("CSHome");
				cs = cshome.create();
				DataServiceHome dshome = (DataServiceHome)serviceHomes.get("DSHome");
				ds = dshome.create();
				DumpRestoreServiceHome drshome = (DumpRestoreServiceHome)serviceHomes.get("DRSHome");
				drs = drshome.create();
			}catch(CreateException e){
				Debug.katch("OSS", e);
				throw new OSSErrorException("Error occured in init(...) method", "Failure", "ZMS_CONTACT_FAILED", null);
			}
			catch(RemoteException e){
				Debug.katch("OSS", e);
				throw new OSSErrorException("Error occured in init(...) method", "Failure", "ZMS_CONTACT_FAILED", null);
			}
			catch(NullPointerException e){
				Debug.katch("OSS", e);
				throw new OSSErrorException("Error occured in init(...) method", "Failure", "ZMS_CONTACT_FAILED", null);
			}
		}else{
			// Every missing attribute is listed, so one error can name all three.
			if(sid == null){
				Debug.trace("OSS", 1, "OSSBaseOper: Null SessionID in Request");
				missingAttr.put("SessionID", "Missing");
			}
			
			if(operName == null){
				Debug.trace("OSS", 1, "OSSBaseOper: Null operName in Request");
				missingAttr.put("operName", "Missing");
			}
			
			if(version == null) {
				Debug.trace("OSS", 1,"OSSBaseOper: Invalid Version in Request");
				missingAttr.put("Version","Missing");
			}
			throw new OSSErrorException("Error occured while processing Request attributes ", "Failure", "MISSING_REQUIRED_ATTRS",missingAttr);
		}
	}
   /**
    * getDataFromDB() method is to get data from DB using config service
    * @param handle_Type
    * @param handle_Id
    * @return
    * @throws OSSErrorException
    */
	protected BaseData getDataFromDB(String handle_Type, String handle_Id)throws OSSErrorException{
		BaseData baseData = null;
		BaseResponse bresponse = null;
		// Root is answered from the current rootData without a service call.
		if (handle_Type.equals("Root")) {
			baseData = rootData;
		} else {
			CommonRequest dbRequest = new CommonRequest();
			BaseFilter filter = new BaseFilter();
			FilterRequestElement filterRequestElement = null;
			// Looks up one object of the given type by instanceKey under rootData through a config
			// service LIST.
			filter.setQueryElement("instanceKey", handle_Id);
			filter.setType(handle_Type);
			filterRequestElement = new FilterRequestElement(rootData,
					filter);
			filterRequestElement
					.setRequestingServiceType("CS");
			dbRequest.setSession(sd);
			dbRequest.setReqType(ZMSRequestTypes.LIST);
			dbRequest
					.addCommonRequestElement(filterRequestElement);
			bresponse = (CommonResponse)csList(dbRequest);
			
			// Anything but a successful reply with exactly one element is OBJECT_DOES_NOT_EXISTS.
			// If csList returned null, the status call throws NullPointerException instead, which
			// the per-element catches do not take.
			if (bresponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS || bresponse.size() != 1) {
				Debug.trace("OSS", 1,"OSS failed to get valid data from DB ...");
				throw new OSSErrorException("Error occurred to get data from  DB ",
						"Failure", "OBJECT_DOES_NOT_EXISTS", null);
			}
			CommonResponseElement cre = (CommonResponseElement)bresponse.getResponseElement(0);
			baseData = cre.getData();

		}
		return baseData;
	}
	
	/**
	 * csList() method is to do perform LIST operation through config service.
	 * @param request
	 * @return
	 */
	protected BaseResponse csList(CommonRequest request){
		BaseResponse bresponse = null;
		try{
		     // Failures are only logged and give null to the caller.
		     bresponse = cs.list(request);
		     OSSTrace.traceZMSResponse((CommonResponse)bresponse,"ZMS LIST RESPONSE>>>");
		}catch(Exception e){
			Debug.katch("OSS", e);
		}
		return bresponse;
	}
	   
	/**
	 * makeOSSResponse() method is to convert ZMS BaseResponse to OSS response format. 
	 * @param bresponse
	 * @return (OSS response)
	 */ 
	protected OSSResponse makeOSSResponse(BaseResponse bresponse){
		OSSResponse response = new OSSResponse();
		OperationStatus os = bresponse.getOverallStatus();
		if (os.getStatus() == OperationStatus.SUCCESS){
			response.overallStatus = "Success";
		}else{
			response.overallStatus = "Failure";
		}
		// The service's error name is passed on as the description, whether or not the status is
		// success.
		response.overallDescription = os.getErrorName();
		
		// Any per-element error overrides the service status, even when every sent element
		// succeeded.
		if(errorResponseElements.size()>0){
			response.overallStatus = "Failure";
			response.overallDescription = "COMPLETE_FAILURE";
		}
		CommonResponseElement cre = null;
		int elementsCount = 0;
		// Error slots and service reply slots together must cover indexes 0..n-1. The service keys
		// count only the elements sent, so each is mapped past the error indexes to its input slot.
		elementsCount = bresponse.size() + errorResponseElements.size();
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];
		Iterator e = errorResponseElements.keySet().iterator();
		while (e.hasNext()){
			Integer errorKey = (Integer)e.next();
			// Errors go straight to their own input index.
			ossResponseElement[errorKey.intValue()] = (OSSResponseElement)errorResponseElements.get(errorKey);
		}
		
		int elementIndex = 0;
		Iterator keys = bresponse.getKeys();
		while (keys.hasNext()){
			Integer elementKey = (Integer)keys.next();
			// Example: three inputs with input 1 in error. Service keys 0 and 1 map to slots 0 and
			// 2, and the array has 2+1=3 slots.
			elementIndex = toInputIndex(elementKey.intValue());
			cre = (CommonResponseElement)bresponse.getResponseElement(elementKey.intValue());
			// A key with no reply element becomes a COMPLETE_FAILURE element below.
			if (cre != null){
				ossResponseElement[elementIndex] = new OSSResponseElement();
				if (cre.getStatus().getStatus() == OperationStatus.SUCCESS){
					ossResponseElement[elementIndex].status = "Success";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
					BaseData bdata = cre.getData();
					if (bdata != null){
						int currentElement = 0;
						int totalElements = 0;
						ZAnyType attr = null;
						Hashtable dataAttrs = bdata.makeDataAttrList();
						BaseHandle handle = bdata.getHandle();
						// Three handle entries; instanceKey is reported as Handle_Id, not as an attribute
						totalElements = 3 + dataAttrs.size() - (dataAttrs.containsKey("instanceKey") ? 1 : 0);
						NameValue[] responseData = new NameValue[totalElements];
						responseData[currentElement] = new NameValue();
						responseData[currentElement].name = "Handle_Type";
						String value = handle.getType().getCurrentValueAsString();
						// ATM physical types are reported under their plain physical names
						if(value.equals("T1ATM_Physical")) {
							responseData[currentElement++].value = "T1_Physical";
						}
						else if(value.equals("E1ATM_Physical")) {
							responseData[currentElement++].value = "E1_Physical";
						}
						else {
							responseData[currentElement++].value = value;
						}
						
						responseData[currentElement] = new NameValue();
						responseData[currentElement].name = "Handle_Id";
						attr = (ZAnyType)dataAttrs.get("instanceKey");
						if (attr != null){
							// Removed so the attribute loop below does not add it again; otherwise
							// it would write past the array sized above.
							dataAttrs.remove("instanceKey");
							value = attr.getCurrentValueAsString();
						}
						else
							value = "Null";
						responseData[currentElement++].value = value;
						
						
						responseData[currentElement] = new NameValue();
						  responseData[currentElement].name = "Handle_Group";
						  responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();
						// The remaining attributes follow in Hashtable order, which is not fixed.
						Enumeration dataKeys = dataAttrs.keys();
						while (dataKeys.hasMoreElements()){
							responseData[currentElement] = new NameValue();
							String name = (String)dataKeys.nextElement();
							attr = (ZAnyType)dataAttrs.get(name);
							value = attr.getCurrentValueAsString();
							responseData[currentElement].name = name;
							responseData[currentElement].value = value;
							currentElement++;
						}
						ossResponseElement[elementIndex].data = responseData;
					}else{
						  NameValue [] responseData = new NameValue[1];
				          responseData[0] = new NameValue();
				          responseData[0].name = "Null";
				          responseData[0].value = "Null";
						  ossResponseElement[elementIndex].data = responseData;
					}
						
				}else{
					HashMap errAttrList = cre.getErrAttrList();					
					// Attribute-level errors report INVALID_ATTRIBUTE_VALUE with each failing
					// attribute's current value; otherwise the service's error name is used.
					if(errAttrList !=null && errAttrList.size()>0 ){
						BaseData bdata = cre.getData();
						ossResponseElement[elementIndex] = makeOSSResponseElement("Failure","INVALID_ATTRIBUTE_VALUE",errAttrList,bdata);
					}else{
						ossResponseElement[elementIndex] = makeOSSResponseElement("Failure",cre.getStatus().getErrorName());
					}
				}
			}
			else{
				ossResponseElement[elementIndex] = makeOSSResponseElement("Failure","COMPLETE_FAILURE");
			}
		}
		response.responseElements = ossResponseElement;
		return response;
	}

	/**
	 * toInputIndex() method is to map a service reply key to its input slot, skipping error slots.
	 * @param responseKey
	 * @return
	 */
	private int toInputIndex(int responseKey){
		// Walks input slots from 0, counting down responseKey+1 slots that hold no error; the slot
		// where the count runs out is returned. Example: errors at 0 and 1, key 0: both slots are
		// skipped, and the answer is 2.
		int index = -1;
		int remaining = responseKey;
		do{
			index++;
			if(!errorResponseElements.containsKey(new Integer(index)))
				remaining--;
		}while(remaining >= 0);
		return index;
	}
	   
	/**
	 * createFilter() method is to create a Filter.
	 * @param filterType
	 * @param retrieve
	 * @param conditions
	 * @return
	 */
	protected BaseFilter createFilter(String filterType, List retrieve, List conditions){
		BaseFilter filter = new BaseFilter(filterType);
		if (retrieve != null && retrieve.size() > 0){
			// When attributes are requested, instanceKey is added first, before them.
			filter.addAttrElement("instanceKey");
			ListIterator li = retrieve.listIterator();
			while (li.hasNext()){
				String attr = (String)li.next();
				filter.addAttrElement(attr);
			}
		}
		if (conditions != null && conditions.size() > 0){
			String attrKey = null;
			String attrVal = null;
			StringTokenizer st = null;
			ListIterator li = conditions.listIterator();
			while (li.hasNext()){
				// Each condition must read key=value; without = the second nextToken throws
				// NoSuchElementException. A comma after the first character sends the whole value
				// with a tab argument; a comma at position 0 does not count.
				st = new StringTokenizer((String)li.next(),"=");
				attrKey = st.nextToken().trim();
				attrVal = st.nextToken().trim();
				if (attrVal.indexOf(",")>0){// comma-separated value list
					filter.setQueryElement(attrKey,attrVal,"\t");
				}else{
					// Handle_Group is not a query term: it resets rootData, and only in this
					// non-list branch.
					if(attrKey.equals("Handle_Group")){
						rootData=getRootData(attrVal);
					}else{
						// GroupId is renamed Group_Id before querying.
						if (attrKey.equals("GroupId"))
							attrKey = "Group_Id";
						filter.setQueryElement(attrKey, attrVal);
					}		
		        }		     			
	 		}
		}else{
			return filter;
		}
		return filter;
	}
					     
	/**
	 * makeOSSResponseElement() method is to create OSS response with status and description 
	 * @param overallStatus
	 * @param overallDescription
	 * @return OSSResponseElement
	 */
	protected OSSResponseElement makeOSSResponseElement(String overallStatus, String overallDescription)
	{
		OSSResponseElement respElement = new OSSResponseElement();
		respElement.status = overallStatus;
		respElement.description = overallDescription;
		
		// Data is a single Null/Null pair rather than an empty array.
		NameValue [] responseData = new NameValue[1];
		responseData[0] = new NameValue();
		responseData[0].name =  "Null" ;
		responseData[0].value = "Null" ;
		respElement.data = responseData;
		return respElement;
	}
	
	/**
	 * makeOSSResponseElement() method is to create OSS response element which has status, description and error attributes.
	 * @param overallStatus
	 * @param overallDescription
	 * @param errAttrList
	 * @param bdata
	 * @return OSSResponseElement
	 */
	protected OSSResponseElement makeOSSResponseElement(String overallStatus, String overallDescription,
	                                                 HashMap errAttrList, BaseData bdata){
		OSSResponseElement respElement = new OSSResponseElement();
		respElement.status = overallStatus;
		respElement.description = overallDescription;
		 
		// bdata must be non-null whenever errAttrList has entries, since its attributes supply the
		// values.
		int errSize = errAttrList != null ? errAttrList.size() : 0;
		NameValue [] responseData;
		if(errAttrList !=null && errSize > 0 ){
			responseData = new NameValue[errSize];
			int errIndex = 0;
			ZAnyType attr = null;
			String attrName = null;
			String value = null;
			Hashtable dataAttrs = bdata.makeDataAttrList();
			if(dataAttrs == null)
				dataAttrs = new Hashtable(1);
			// One pair per error attribute, in HashMap order. The value is that attribute's
			// current value in bdata, or Null when it is absent.
			for(Iterator iter = errAttrList.keySet().iterator();iter.hasNext();){
				attrName = (String)iter.next();
				responseData[errIndex] = new NameValue();
				responseData[errIndex].name =  attrName;
				attr = (ZAnyType)dataAttrs.get(attrName);
				value = attr != null ? attr.getCurrentValueAsString() : null;
				
				if(attr!=null && value!=null)
					responseData[errIndex].value = value;
				else
					responseData[errIndex].value = "Null";
				errIndex++;
			}
		}else{
			responseData = new NameValue[1];
			responseData[0]= new NameValue();
			responseData[0].name = "Null";
			responseData[0].value = "Null";
		}
		respElement.data = responseData;		
		return respElement;
	}
	
	/** 
	 * makeOSSResponse() method is to create and set values to OSS response
	 * @param overallStatus
	 * @param overallDescription
	 * @param ossResponseElements
	 * @return
	 */
	protected OSSResponse makeOSSResponse(String overallStatus, String overallDescription, HashMap ossResponseElements){
		OSSResponse response = new OSSResponse();
		response.overallStatus = overallStatus;
		response.overallDescription = overallDescription;
		// Keys must be exactly 0..n-1 for n entries; a key at or above n throws
		// ArrayIndexOutOfBoundsException.
		response.responseElements = new OSSResponseElement[ossResponseElements.size()];
		Iterator e = ossResponseElements.keySet().iterator();
		while (e.hasNext()){
			Integer errorKey = (Integer)e.next();
			response.responseElements[errorKey.intValue()] = (OSSResponseElement)ossResponseElements.get(errorKey);
		}
		return response;
	}
	
	/**
	 * getRootData() method is to get Root data.
	 * @param handleGroup
	 * @return
	 */
	protected CSRootData getRootData(String handleGroup){
	    RootHandle rootHandle = new RootHandle();
	    // The root id is fixed at 0. A non-numeric group throws NumberFormatException.
	    rootHandle.setRootId(0);
	    if(handleGroup!=null)
	    	rootHandle.setGroupId(Integer.parseInt(handleGroup));
	    else//no group given: use -1
	    	rootHandle.setGroupId(-1);
	    return new  CSRootData(rootHandle);
	}
	
	/**
	 * Default root until a Handle_Group is seen; shared by every element of the request.
	 */
	private CSRootData rootData = new CSRootData();
	public static final String CLASSNAME = "OSSDRSOper";
	protected DumpRestoreService drs;
	/**
	 * Accumulates the elements of one dump or restore. init replaces this initial object when the
	 * required attributes are present.
	 */
	protected CommonRequest request = new CommonRequest();
	protected ConfigService cs;
	protected DataService ds;
	private HashMap requestAttrs;
	private HashMap serviceHomes;
	/**
	 * Maps an input index to its error element; merged with the service reply in makeOSSResponse.
	 */
	protected HashMap errorResponseElements = new HashMap(10,1.0f);
  /**
   * Session made by init and set on the main, list and lookup requests; stays null if required
   * attributes are missing.
   */
  private SessionData sd ;
}
