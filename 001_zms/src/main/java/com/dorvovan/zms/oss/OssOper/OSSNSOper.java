/*
 * Registers an OSS client for notifications, or for traps and alarms, and passes later
 * notification events back to the client's callback as OSSResponse objects. A public entry point
 * sets faultNotif and then calls getNSResponse. That method runs init, which creates the
 * ConfigService and DataService beans from the supplied homes and builds a CommonRequest carrying
 * session data. It then parses the first request element into a filter, handle group and subject,
 * and resolves the entity handle through a CS list call unless the type is Root. Handle and
 * subject go to OSSNSSubscriber with this object as listener, and onEvent turns each
 * NotificationResponse into OSS response elements. The fields request, sd, rootData, handle and
 * subject carry state between these steps, so init must run before createNotifyElements.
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
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssServer.OSSGatewayImpl;
import com.dorvovan.zms.oss.OssUtils.OSSNSSubscriber;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.ejb.CreateException;

/**
 * Implements EventListenerItf so the subscriber created in nssubscribe or fssubscribe can call
 * onEvent on this same instance. Its fields are overwritten on each getNSResponse call.
 */
public class OSSNSOper implements EventListenerItf
{
	/**
	 * Public constructor initializes OSS NS Operation.
	 */
	public OSSNSOper(OSSAsyncCallbackIfc cbi, HashMap requestAttrs, HashMap serviceHomes)
	{
		// The constructor only stores its arguments. Bean creation and attribute checks wait for
		// init, which runs on every getNSResponse call, so bad homes or attributes come back as a
		// failure response rather than a constructor exception.
		this.cbi = cbi;
		this.requestAttrs = requestAttrs;
		this.serviceHomes = serviceHomes;
		// Starts empty. When it holds entries, makeOSSResponse(BaseResponse) marks the whole
		// notification as failed and places each entry at its Integer key.
		errorResponseElements = new HashMap(10,1);
			
	}

	/**
	 * Initialize OSS CS Data used for generating Configuration Service attributes
	 */
	private void init(HashMap requestAttrs, HashMap serviceHomes) throws OSSErrorException
	{
		// Still empty when the bean-creation failures below throw. Only the attribute check
		// further down fills it.
		HashMap missingAttr = new HashMap(10,1);
		try
		{
			// If "CSHome" or "DSHome" is missing from the map, get returns null and create()
			// throws NullPointerException. That is caught below and reported like a
			// CreateException.
			ConfigServiceHome cshome = (ConfigServiceHome)serviceHomes.get("CSHome");
			cs = cshome.create();
			DataServiceHome dshome = (DataServiceHome)serviceHomes.get("DSHome");
			ds = dshome.create();
		}
		catch (CreateException e)
		{
			Debug.katch("OSS", e);
			throw new OSSErrorException("Error occured in init(...) method",
						"Request Failure", 
						"Unable to contact ZMS services",
						missingAttr);
		}
		catch (RemoteException e)
		{
			Debug.katch("OSS", e);
			throw new OSSErrorException("Error occured in init(...) method",
						"Request Failure", 
						"Unable to contact ZMS remote services",
						missingAttr);
		}
		catch (NullPointerException e)
		{
			Debug.katch("OSS", e);
			throw new OSSErrorException("Error occured in init(...) method",
						"Request Failure", 
						"Unable to contact ZMS services",
						missingAttr);
		}
	
		// SessionID, operName and Version are required. RequestMode is optional, and anything
		// other than "offline" makes the request online.
		String sid =  (String)requestAttrs.get("SessionID");
		String operName = (String)requestAttrs.get("operName");
		String mode = (String)requestAttrs.get("RequestMode");
		String version = (String)requestAttrs.get("Version");
	
		// All missing keys are collected before the single throw, so one failure response names
		// every absent attribute. For example, a missing SessionID and Version give two map
		// entries.
		if((sid == null) || (operName == null) || (version == null))
		{
			if(sid == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Null SessionID in Request");
				missingAttr.put("SessionID","Missing");
			}
			if(operName == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Null operName in Request");
				missingAttr.put("operName","Missing");
			}
			if(version == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Invalid Version in Request");
				missingAttr.put("Version","Missing");
			}
		
			throw new OSSErrorException("Error occured while processing Request attributes ", 
							"Failure", 
							"MISSING_REQUIRED_ATTRS",
							missingAttr);					
		}
		// Creating common Request 
		request = new CommonRequest();
    		// Getting session ID
    		double sessionID = Double.parseDouble(sid);
    		// Creating session data
    		sd = createSessionData(sessionID, operName);
    		// Setting session info
		request.setSession(sd);
		// Setting request type Online/offline
		if((mode != null) && (mode.equals("offline")))
			request.setOffline(true);
		else
			request.setOffline(false);
	}
	/**
	 * notify method to register for notification. Based on the conditions setup by the user.
	 */
	public OSSResponse notify(OSSRequestElement[] requestElements)
	{
		// faultNotif is read back in getNSResponse to pick the general subscription path,
		// nssubscribe.
		faultNotif = false;	
		return getNSResponse(requestElements);
	}
	/**
	 * getTraps method to get traps
	 */
	public OSSResponse getTraps(OSSRequestElement[] requestElements)
	{
		// getTraps and getAlarms set the same flag and follow the same path, so both register
		// through fsSubscribe.
		faultNotif = true;
		return getNSResponse(requestElements);
	}
	/**
	 * getAlarms method to get alarms. 
	 */
	public OSSResponse getAlarms(OSSRequestElement[] requestElements)
	{
		faultNotif = true;
		return getNSResponse(requestElements);
	}
	/**
	 * getNSResponse method to process request for Register for notify/getTraps and GetAlarms.
	 */
	public OSSResponse getNSResponse(OSSRequestElement[] requestElements)									     
	{
		// Stays false when init throws, so no subscription is attempted without a built request
		// and session.
		boolean retState = false;
		EventSubscriber subscriber = null;
		OSSResponse ossResponse = null;
		
		try
		{
			// Runs on every call, recreating both beans and replacing the request and session
			// fields.
			init(requestAttrs, serviceHomes);
			retState = true;
		}
		catch (OSSErrorException e)
		{
			Debug.katch("OSS", e);
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap resp =  new HashMap(1,1);	
			// The init failure element is stored at key 0, so makeOSSResponse builds a one-element
			// array.
			resp.put(new Integer(0), e.getOSSResponseElement()); 
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", resp); 
		}

		if (retState)
		{
			try
			{
				// if faultNotif is true then call fsSubscribe to register traps/alarms
				if(faultNotif == true)
					subscriber = fssubscribe(requestElements);
				else
					subscriber = nssubscribe(requestElements);
				// A successful subscription is reported with the subscriber's topic name as the
				// registrationID.
				ossResponse = makeOSSResponse(subscriber);
			}
			catch(OSSErrorException osse)
			{
				Debug.katch("OSS", osse);
				// Subscription errors also become a single failure element at index 0.
				ossResponse = makeOSSResponse(0,"Failure", "COMPLETE_FAILURE", osse.getOSSResponseElement());			
			}
		}
		
		return ossResponse;
	}

	/** 
	 * nssubscribe - for notify method to register for notification.
	 *                throws OSSErrorException
	 **/	
	private EventSubscriber nssubscribe(OSSRequestElement[] reqElements) throws OSSErrorException
	{
		// Only element 0 is read. Any further request elements are ignored.
		NameValue[] data = reqElements[0].data;
		EventSubscriber subscriber = null;
		
		// Sets the handle and subject fields (and possibly rootData) that the next call reads.
		createNotifyElements(data);
		OSSNSSubscriber ons = new OSSNSSubscriber();
		
		// Passing this makes events for this subscription arrive in onEvent.
		subscriber = ons.nsSubscribe(sd, handle, subject, this);
	
		Debug.trace("OSS", 3, "subscribed for "+subscriber.getTopicName());
		return subscriber;
	}
	/** 
	 * fssubscribe - for getTraps/getAlarms method to register for notification.
	 *                throws OSSErrorException
	 **/	
	private EventSubscriber fssubscribe(OSSRequestElement[] reqElements) throws OSSErrorException
	{
		NameValue[] data = reqElements[0].data;
		EventSubscriber subscriber = null;
		
		createNotifyElements(data);
		OSSNSSubscriber ons = new OSSNSSubscriber();
		
		// Same steps as nssubscribe; only the OSSNSSubscriber method differs.
		subscriber = ons.fsSubscribe(sd, handle, subject, this);
	
		Debug.trace("OSS", 3, "subscribed for "+subscriber.getTopicName());
		return subscriber;
	}
	
	/**
	 * makeOSSResponse - makes a success OSSResponse carrying the registration ID.
	 **/
	private OSSResponse makeOSSResponse(EventSubscriber subscriber)
	{
		// Always one element, whose single data pair is the registrationID.
		OSSResponse response = new OSSResponse();
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[1];
		ossResponseElement[0] = new OSSResponseElement();
		
		NameValue[] data = new NameValue[1];
		data[0] = new NameValue("registrationID", subscriber.getTopicName());
		
		response.overallStatus = "Success";
		response.overallDescription = "COMPLETE_SUCCESS";
		ossResponseElement[0].status = "Success";
		ossResponseElement[0].description = "COMPLETE_SUCCESS";
		ossResponseElement[0].data = data;
		response.responseElements = ossResponseElement;		
		return response;							
	}
	

	/** 
	 * createNotifyElements - to generate elements needed for OPR preparation.
	 *  throws OSSErrorException
	 **/	
	private void createNotifyElements(NameValue[] data) throws OSSErrorException
	{
		BaseResponse bresponse = null;
		CommonRequestElement commonRequestElement, creqElement = null;
		CommonResponseElement commonResponseElement = null;
		HashMap missingAttr = new HashMap(5,1);
				
		// Reuses the request built in init and turns it into a LIST request before the filter
		// element is added.
		request.setReqType(ZMSRequestTypes.LIST);

		commonRequestElement = makeGetRequestElement(data);
		// The cast holds because makeGetRequestElement returns a FilterRequestElement. The type is
		// never null here, since that method throws unless a known Handle_Type set it.
		String filterType = ((FilterRequestElement)commonRequestElement).getFilter().getType();
		// non-root types are looked up through the CS service
		if(! filterType.equals("Root"))
		{	
			// make CSRequest
			request.addCommonRequestElement(commonRequestElement);
			// csList returns null when the CS call throws; that case is reported as an
			// OSSErrorException.
			bresponse = csList(request);
			if(bresponse == null)
				throw new OSSErrorException("Error occured while processing request element ...",
							"Request Failure", 
							"Unable to contact ZMS remote services",
							missingAttr);
			// the first response element carries the entity handle
			commonResponseElement = (CommonResponseElement)bresponse.getResponseElement(0);
			// A null first element means the list found no matching entity. That case is reported
			// as a missing "Handle_" attribute.
			if(commonResponseElement != null)
				handle = (EntityHandle)(commonResponseElement.getData()).getHandle();
			else
			{
				Debug.trace("OSS", 1, "OSSCSOper: handle missing in Database");
				missingAttr.put("Handle_","Missing");

				throw new OSSErrorException("Error occured while processing request element ...",
							"Failure", 
							"MISSING_REQUIRED_ATTRS",
							missingAttr);
			}
		}
		else
		{
			// root type uses the handle of the group's root data
			handle = (EntityHandle)(rootData.getHandle());			
		}
	}

	



	/**
	 * makeGetRequestElement the Notification request element.
	 */
	private CommonRequestElement makeGetRequestElement(NameValue[] data) throws OSSErrorException
	{
		// Collects instanceKey from Handle_Id and the object type from Handle_Type. Together they
		// identify the entity for the CS list.
		BaseFilter filter = new BaseFilter();
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(5,1);
		String handleType = null;
		String handleId = null;
				
		for(int i = 0; i < data.length; i ++)
		{
			// Matching uses startsWith, so a name such as "Handle_Id2" also counts. If a name
			// repeats, the last pair wins.
			if(data[i].name.startsWith("Handle_Id"))
			{
				handleId = data[i].value;
				filter.setQueryElement("instanceKey", handleId);
			}
			else if(data[i].name.startsWith("Handle_Type"))
			{
					// set filter for type retrived from oss request
				handleType = ZMSObjectTypes.convertTypeToName(data[i].value); 
				// The converted type name must be a key of OSSGatewayImpl.zmsObjectList. An
				// unknown type throws at once with a null attribute map, before any
				// missing-attribute check.
				if(OSSGatewayImpl.zmsObjectList.containsKey(handleType))
					filter.setType(handleType);	
				else
					throw new OSSErrorException("Error occured while processing element for NOTIFY request...",
							"Failure", 
							"INVALID_HANDLE_TYPE",
							null);

			}
			else if(data[i].name.startsWith("Handle_Group"))
			{
				// Handle_Group is optional. Without it, rootData keeps its previous value, which
				// is the default new CSRootData() on a fresh instance.
				rootData = getRootData(data[i].value);
			}
			else if(data[i].name.startsWith("Subject"))
				subject = data[i].value;
		}	

		// Handle_Id, Handle_Type and Subject are required. As in init, every missing one is named
		// in the same exception.
		if((handleId == null) || (handleType == null) || (subject == null))
		{
			if(handleId == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Handle Name missing in Request");
				missingAttr.put("Handle_Id","Missing");
			}
			if(handleType == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Handle Type missing in Request");
				missingAttr.put("Handle_Type","Missing");
			}			
			if(subject == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Subject missing in Request");
				missingAttr.put("Subject","Missing");
			}			

			throw new OSSErrorException("Error occured while processing request element ...",
							"Failure", 
							"MISSING_REQUIRED_ATTRS",
							missingAttr);
					
		}
		else
		{
			// The filter is applied under rootData, the group's root taken from Handle_Group when
			// present.
			filterRequestElement = new FilterRequestElement(rootData, filter);
			return filterRequestElement;		
		}
	}
	

	/**
	 * Calls the CS list service.
	 */
	private BaseResponse csList(CommonRequest request)
	{
		// Returns null on any exception from cs.list, and createNotifyElements turns that into an
		// OSSErrorException.
		BaseResponse bresponse = null;
		try{
			bresponse = cs.list(request);
		}catch(Exception e){
			Debug.katch("OSS", e);
		}
		// The request is traced whether or not the list call succeeded.
		Debug.trace("OSS", 3, request);
		return bresponse;
	}
	/**
	 * Creates Session Data.
	 */
	private SessionData createSessionData(double sessionID, String operName)
	{
		return new SessionData(sessionID, operName);
	}
	
	/**
	 * Forwards notification events to the callback as OSS responses.
	 */
	
	public void onEvent(Object response)
    {
        // Events of any other type are dropped without reaching the callback.
        if (response instanceof NotificationResponse) 
	{
            // The instanceof check above makes the downcast inside makeOSSResponse(BaseResponse)
            // hold.
            OSSResponse ossresp = makeOSSResponse((BaseResponse)response);
            // The callback is invoked within this onEvent call, once per notification.
            cbi.onMessage(ossresp);
	} 
    }	
	/**
	 * Makes an OSSResponse from response elements keyed by index.
	 */
	private OSSResponse makeOSSResponse(String overallStatus, String overallDescription, HashMap ossResponseElements)
	{
		OSSResponse response  = new OSSResponse();
		
		response.overallStatus = overallStatus;
		response.overallDescription = overallDescription;
		
		// The array length is the map size, and each Integer key is used as an index, so keys must
		// be exactly 0 to size-1. For example, the map {0: element} gives a one-slot array.
		response.responseElements = new OSSResponseElement[ossResponseElements.size()];
		
		Iterator e = ossResponseElements.keySet().iterator();
	
		while(e.hasNext())
		{
			Integer errorKey = (Integer)e.next();
			response.responseElements[errorKey.intValue()] = (OSSResponseElement)ossResponseElements.get(errorKey);
		}
	
		return response;
	}
	private OSSResponse makeInternalErrorOSSResponse()
	{
		OSSResponseElement ossRespElem = makeOSSResponseElement("Failure", "INTERNAL_ERROR");
		return makeOSSResponse(0, "Failure", "INTERNAL_ERROR", ossRespElem);
	}
	private OSSResponseElement makeOSSResponseElement(String overallStatus, String overallDescription)
	{
		OSSResponseElement respElement = new OSSResponseElement();
		respElement.status = overallStatus;
		respElement.description = overallDescription;
		NameValue[] responseData = new NameValue[1];
		responseData[0] = new NameValue();
		responseData[0].name = "Null";
		responseData[0].value = "Null";
		
		respElement.data = responseData;
		return respElement;
	}
	
	/**
	 * Builds one OSS element per notification element at the same index. Errors from
	 * errorResponseElements share the array.
	 */
	private OSSResponse makeOSSResponse(BaseResponse bresponse)
	{
		NotificationResponse nresponse = (NotificationResponse)bresponse;
	
		OSSResponse response = new OSSResponse();
		CommonResponseElement cre = null;
	
		int elementsCount = 0;
		// Stays "Failure" unless the notification's overall status is SUCCESS.
		response.overallStatus = "Failure";
	
		OperationStatus os = nresponse.getOverallStatus();
		String actionDescription = "NOTIFICATION";
		// ADD, DELETE and MODIFY map to their own descriptions. Any other action type keeps
		// "NOTIFICATION".
		byte actionType = nresponse.getActionType();;
		if(actionType == ZMSRequestTypes.ADD)
			actionDescription = "ADD_NOTIFICATION";
		else if(actionType == ZMSRequestTypes.DELETE)
			actionDescription = "DELETE_NOTIFICATION";
		else if(actionType == ZMSRequestTypes.MODIFY)
			actionDescription = "MODIFY_NOTIFICATION";
		
		response.overallDescription = actionDescription;
		
		if(os.getStatus() == OperationStatus.SUCCESS)
			response.overallStatus = "Success";
	
		// Any queued error element overrides both overall fields, even when the notification
		// itself succeeded.
		if(errorResponseElements.size() > 0)
		{
			response.overallStatus = "Failure"; 
			response.overallDescription = "ERROR_IN_REQUEST_ELEMENTS";
		}
		
		// Notification keys and error keys must together fit within 0 to elementsCount-1. For
		// example, 2 notification elements and no errors give length 2 with keys 0 and 1.
		elementsCount = nresponse.size() + errorResponseElements.size();
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];
		Iterator e = errorResponseElements.keySet().iterator();
		while(e.hasNext())
		{
			Integer errorKey = (Integer)e.next();
			ossResponseElement[errorKey.intValue()] = (OSSResponseElement)errorResponseElements.get(errorKey);
		}
		
		int elementIndex = 0;
		Iterator keys = nresponse.getKeys();
		while (keys.hasNext())
		{
			Integer elementKey = (Integer)keys.next();
			elementIndex = elementKey.intValue();
			cre = (CommonResponseElement)nresponse.getResponseElement(elementKey);
			
			// A null element still fills its slot, with COMPLETE_FAILURE and a single "Null" pair.
			if (cre != null)
			{
				ossResponseElement[elementIndex] = new OSSResponseElement();
	
				// Both branches take the description from the element's error name; only the
				// status string differs.
				if(cre.getStatus().getStatus() == OperationStatus.SUCCESS)
				{
					ossResponseElement[elementIndex].status = "Success";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				}
				else
				{			
					ossResponseElement[elementIndex].status = "Failure";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				}																
				BaseData bdata = cre.getData(); 
				
				if(bdata != null)
				{
					int currentElement = 0;
					int totalElements = 0;				
					ZAnyType attr = null;
					
					Hashtable dataAttrs = bdata.makeDataAttrList();
					BaseHandle handle = bdata.getHandle();
					// Handle_Type, Handle_Id and Handle_Group come first; instanceKey is sent as Handle_Id
					totalElements = 3 + dataAttrs.size() - (dataAttrs.containsKey("instanceKey") ? 1 : 0); 
					NameValue[] responseData = new NameValue[totalElements];
					
					String value;											
					responseData[currentElement] = new NameValue();
					responseData[currentElement].name = "Handle_Type";
					responseData[currentElement++].value = handle.getType().getCurrentValueAsString();
						
					responseData[currentElement] = new NameValue();
					responseData[currentElement].name = "Handle_Id";
					
					attr = (ZAnyType)dataAttrs.get("instanceKey");
					if(attr != null)
					{
						// Removing instanceKey before the enumeration below keeps it from being
						// written a second time past the sized array.
						dataAttrs.remove("instanceKey");
						value = attr.getCurrentValueAsString();
					}
					else
						value = "Null";
					
					responseData[currentElement++].value = value;
					
					responseData[currentElement] = new NameValue();
					responseData[currentElement].name = "Handle_Group";
				
					responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();
										
					// The remaining attributes follow Hashtable enumeration order, so their
					// positions after the third slot are not fixed.
					Enumeration e1 = dataAttrs.keys();
					while(e1.hasMoreElements())
					{
						responseData[currentElement] = new NameValue();

						String name = (String)e1.nextElement();
						attr = (ZAnyType)dataAttrs.get(name);
						value = attr.getCurrentValueAsString();								
						responseData[currentElement].name = name;
						responseData[currentElement].value = value;
						currentElement ++;
					}
					ossResponseElement[elementIndex].data = responseData;
				}
				else
				{
					// Elements without data get the same single "Null"/"Null" pair used for
					// failures.
					NameValue[] responseData = new NameValue[1];
					responseData[0] = new NameValue();
					responseData[0].name = "Null";
					responseData[0].value = "Null";
				
					ossResponseElement[elementIndex].data = responseData;					
				}
			}
			else
			{
				ossResponseElement[elementIndex] = new OSSResponseElement();
				ossResponseElement[elementIndex].status = "Failure";
				ossResponseElement[elementIndex].description = "COMPLETE_FAILURE";
				
				NameValue[] responseData = new NameValue[1];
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
	 * Wraps one element in a one-entry map, so only index 0 fits the array that makeOSSResponse
	 * builds.
	 */
	private OSSResponse makeOSSResponse(int index, String overallStatus, String overallDescription, OSSResponseElement ossResponseElement)
	{
		HashMap respElements = new HashMap(1,1);
		
		respElements.put(new Integer(index), ossResponseElement);
	
		return makeOSSResponse(overallStatus, overallDescription, respElements);	
	}
	
	/**
	 * Makes the root data for the given handle group.
	 */
	 private CSRootData getRootData(String handleGroup)
	 {
		// get root handle to request for getlist of entitites 
		RootHandle rootHandle = new RootHandle();
		// set root element
		rootHandle.setRootId(0);
		// A null group becomes group id -1. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException, which is not an OSSErrorException, so getNSResponse does not
		// catch it.
		if (handleGroup != null)
			rootHandle.setGroupId(Integer.parseInt(handleGroup));
		else
			rootHandle.setGroupId(-1);

		// Root id 0 plus the group id make up the root that the filter element and the Root case
		// use.
		return new 	CSRootData(rootHandle);
	 }
//---- Global Variable Declaration
	private CSRootData rootData = new CSRootData();
	/**
	 * Built in init from SessionID and operName, then passed to the subscriber as the session.
	 */
	private SessionData sd;
	private ConfigService cs;
	private DataService ds;
	private CommonRequest request;
	/**
	 * Receives every converted notification from onEvent.
	 */
	private OSSAsyncCallbackIfc 	cbi;
	private HashMap errorResponseElements;
	/**
	 * Set by the public entry point just before getNSResponse reads it. true selects fsSubscribe.
	 */
	private boolean faultNotif;
	private HashMap requestAttrs, serviceHomes;
	/**
	 * Taken from the "Subject" pair and passed to the subscriber.
	 */
	private String subject = null;
	/**
	 * Either resolved through the CS list or taken from rootData when the type is Root.
	 */
	private EntityHandle handle = null;	
}
