/*
 * A command-line client that drives a performance service through one fixed sequence of requests
 * and prints each reply. main first logs in through an admin service and keeps the resulting
 * session in the static sessionData. It then opens a temporary event subscription, whose topic
 * name is later passed to poll requests, and looks up the performance service bean into psBean.
 * Next it sends filter and filter group requests in a set order: add, get, delete, re-add, modify
 * and list. Every send goes through sendRequest, which prints the reply with printRsp.
 * getSessionData and getPerformanceService must run before any request, because each CommonRequest
 * captures sessionData and each send uses psBean.
 */
package com.dorvovan.zms.ps.PsBean;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.PSFilterGroupHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsData.PSFilterData;
import com.dorvovan.zms.ps.PsData.PSFilterGroupData;
import com.dorvovan.zms.ps.PsData.PSIntervalData;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;

public class samplePoll {

	/**
	 * Default poll interval, replaced by the first command-line argument when one is given.
	 */
	static int pollInterval = 5;
	/**
	 * Replaced by the second command-line argument when one is given.
	 */
	static int instance = 1;
	
	// ids
	static int physds1Id = 1;
	/**
	 * Interface and card indexes that createPollRequest uses as the last constructor argument of
	 * its handles.
	 */
	static int physds3Id = 1;
	static int physetherId = 1;
	static int physdslId = 1;
	static int ds3CardId = 8;
	static int dslCardId = 8;
	static int etherCardId = 12;
	
	/**
	 * The ether-stats filter built in main; addFilterReq wraps it and is sent twice.
	 */
	static PSFilterData filterData = null;
	static double sessionId = 0;
	/**
	 * Set in main's try block; stays null if creating the event manager or subscriber throws.
	 */
	static EventManager eventMgr = null;
	/**
	 * Topic name of the temporary subscriber, passed to the PollRequest constructors so they carry
	 * the subscription's topic; null if subscription setup failed.
	 */
	static String name = null;
	static EventSubscriber subscriber = null;
	
	/**
	 * Runs the whole sequence once and then closes the event subscriber.
	 */
	public static void main(String[] args) {

		// Integer.parseInt throws NumberFormatException on a non-numeric argument, which ends main
		// before any connection is made.
		if (args.length >= 1) 
			pollInterval = Integer.parseInt(args[0]);
		
		if (args.length >= 2) 
			instance = Integer.parseInt(args[1]);
			
		// Must come first: every request below is built with sessionData. If authentication fails,
		// sessionData still exists but keeps session id 0.
		getSessionData();
		
		// Every event payload is cast to CommonResponse, so any other object type would throw
		// ClassCastException inside onEvent.
		EventListenerItf listener = new EventListenerItf() {
			public void onEvent(final Object rsp) {
				Debug.trace("PerformanceService", 1, "*****Message Received***** ");
				CommonResponse nwsRsp = (CommonResponse) rsp;
				printRsp(nwsRsp);
			}
		};
		
		// The subscriber is created before any poll request is built, so name is already set when
		// createPollRequest reads it.
		try {
			eventMgr = new EventManager(url);
			subscriber = eventMgr.createTemporarySubscriber();
			name = subscriber.getTopicName();
			subscriber.addEventListener(listener);
		} catch (Exception e) {
			// Failure is only logged; later use of subscriber then meets null, as at the close
			// below, where the exception is caught and logged.
			Debug.katch("PerformanceService", e);
		}
		
		// Connect to the PerformanceService
		getPerformanceService();
		
		// Create an PS filter
		PSFilterHandle filterHandle = new PSFilterHandle(99999, "etherStats", "EtherPhysical");
		// The filter is identified by handle id 99999, filter name etherStats and object type
		// EtherPhysical; the get request below reuses this handle to find it.
		filterData = new PSFilterData(filterHandle);
		
		// Add some attributes to it
		filterData.addAttrToFilter("statsAlignmentErrors");
		filterData.addAttrToFilter("statsFCSErrors");
		
		// Group for T1Physical objects, built locally; it starts with three T1 filters and gains a
		// fourth before the modify step.
		PSFilterGroupHandle filterGroupHandle = new PSFilterGroupHandle(9999, "t1Group", "T1Physical"); 
		PSFilterGroupData filterGroupData = new PSFilterGroupData(filterGroupHandle);
		 
		// Add some filter to this filterGroup
		filterGroupData.addFilterToFilterGroup("PST1Current");
		filterGroupData.addFilterToFilterGroup("PST1Total");
		filterGroupData.addFilterToFilterGroup("PST1FarEndCurrent");
		
		//=====================================
		// Test addFilter
		//=====================================
		CommonRequest addFilterReq = new CommonRequest(ZMSRequestTypes.ADD, sessionData);
		addFilterReq.addCommonRequestElement(new CommonRequestElement(filterData));
		sendRequest(addFilterReq, "addFilter");
		
		//=====================================
		// Test getFilter
		//=====================================
		CommonRequest getFilterReq = new CommonRequest(ZMSRequestTypes.PS_GET_FILTER, sessionData);
		// The get request carries a fresh PSFilterData with only the filter handle set, so the
		// service can find the stored filter by handle; the BaseFilter type "Filter" selects
		// filters rather than groups.
		BaseFilter getfilter = new BaseFilter();
		getfilter.setType("Filter");
		BaseData data = new CSRootData();
		FilterRequestElement getfreqElem = new FilterRequestElement(new PSFilterData(filterHandle), getfilter);
		getfreqElem.setRequestingServiceType("PS");
		getfreqElem.setRequestedServiceType("PS");
        getFilterReq.addCommonRequestElement(getfreqElem);
		CommonResponse rsp =sendRequest(getFilterReq, "getFilter");
		
		//=====================================
		// Test deleteFilter
		//=====================================
		PSFilterData fd = null;
		// Uses the service's copy of the filter from the first reply element. If sendRequest
		// returned null, main stops here with a NullPointerException.
		fd = (PSFilterData) rsp.getCommonResponseElement(0).getData();
		// Deletes the server-side filter by sending back the object returned by get; the next step
		// re-sends the original addFilterReq to recreate it.
		CommonRequest deleteFilterReq = new CommonRequest(ZMSRequestTypes.DELETE, sessionData);
		deleteFilterReq.addCommonRequestElement(new CommonRequestElement(fd));
		sendRequest(deleteFilterReq, "deleteFilter");
		
		//=====================================
		// Test addFilter back
		//=====================================
		sendRequest(addFilterReq, "addFilter");

		//=====================================
		// Test modify Filter
		//=====================================
		fd.addAttrToFilter("statsSingleCollisionFrames");
		// fd now holds the extra statsSingleCollisionFrames attribute, so this modify replaces the
		// re-added filter's attribute list with three entries.
		CommonRequest modifyFilterReq = new CommonRequest(ZMSRequestTypes.MODIFY, sessionData);
		modifyFilterReq.addCommonRequestElement(new CommonRequestElement(fd));
		sendRequest(modifyFilterReq, "modifyFilter");
		
		//=====================================
		// Test listFilter
		//=====================================
		CommonRequest listFilterReq = new CommonRequest(ZMSRequestTypes.PS_LIST_FILTER, sessionData);
		// Lists filters, again with type "Filter", narrowed by the query element objectType =
		// EtherPhysical. The CSRootData element only marks the request as a root-level query.
		BaseFilter filter = new BaseFilter();
		filter.setType("Filter");
		BaseData fdata = new CSRootData();
		filter.setQueryElement("objectType", "EtherPhysical");
		FilterRequestElement freqElem = new FilterRequestElement(fdata, filter);
		freqElem.setRequestingServiceType("PS");
		freqElem.setRequestedServiceType("PS");
        listFilterReq.addCommonRequestElement(freqElem);
		sendRequest(listFilterReq, "listFilter");
	
		//=====================================
		// Test deleteFilterGroup
		//=====================================
		CommonRequest deleteFilterGroupReq = new CommonRequest(ZMSRequestTypes.DELETE, sessionData);
		// The group is deleted before it is added, so the add below does not meet an existing
		// group; if no group exists, the delete's error status is just printed.
		deleteFilterGroupReq.addCommonRequestElement(new CommonRequestElement(filterGroupData));
		sendRequest(deleteFilterGroupReq, "deleteFilterGroup");
		
		//=====================================
		// Test addFilterGroup
		//=====================================
		CommonRequest addFilterGroupReq = new CommonRequest(ZMSRequestTypes.ADD, sessionData);
		addFilterGroupReq.addCommonRequestElement(new CommonRequestElement(filterGroupData));
		sendRequest(addFilterGroupReq, "addFilterGroup");

		//=====================================
		// Test modify FilterGroup
		//=====================================
		filterGroupData.addFilterToFilterGroup("PST1FarEndTotal");
		// The local group now lists four filters, and this modify sends that full list.
		CommonRequest modifyFilterGroupReq = new CommonRequest(ZMSRequestTypes.MODIFY, sessionData);
		modifyFilterGroupReq.addCommonRequestElement(new CommonRequestElement(filterGroupData));
		sendRequest(modifyFilterGroupReq, "modifyFilterGroup");
		
		//=====================================
		// Test listFilterGroup
		//=====================================
		CommonRequest listFilterGroupReq = new CommonRequest(ZMSRequestTypes.PS_LIST_FILTER, sessionData);
		// Lists filter groups by setting the BaseFilter type to "FilterGroup" instead of "Filter".
		BaseFilter filterForGroup = new BaseFilter();
		filterForGroup.setType("FilterGroup");
		BaseData ffgdata = new CSRootData();
		filter.setQueryElement("objectType", "EtherPhysical");
		FilterRequestElement ffgreqElem = new FilterRequestElement(ffgdata, filterForGroup);
		ffgreqElem.setRequestingServiceType("PS");
		ffgreqElem.setRequestedServiceType("PS");
		listFilterGroupReq.addCommonRequestElement(ffgreqElem);
		sendRequest(listFilterGroupReq, "listFilterGroup");
		
		// Build the device poll request
		PollRequest pollReqNotEvent = createPollRequest();
		
		// Test Event
		PollRequest pollReq = new PollRequest(ZMSRequestTypes.PS_RENEW_STATS_POLL, sessionData, 0, null);
		// Renew and stop poll requests carry interval 0; only the stop request is given the
		// subscriber topic name.
		PollRequest pollReq1 = new PollRequest(ZMSRequestTypes.PS_STOP_STATS_POLL, sessionData, 0, name);
		
		try {
			// Closes the temporary subscription at the end of the run; exceptions are logged, not
			// rethrown.
			subscriber.close();
		}catch(Exception e) {
			Debug.katch("PerformanceService", e);
		}
	}

	/**
	 * Used as both the EventManager address and the JNDI provider URL, so events and bean lookups
	 * go to the same server.
	 */
	static String url = "t3://localhost:7001";

	/**
	 * When user is null, getInitialContext sets no security principal or credentials.
	 */
	static String user = null;
	static String password = null;

	/**
	 * Stores the created bean in psBean; on any failure psBean stays null, and sendRequest then
	 * throws a NullPointerException that its RemoteException handler does not catch.
	 */
	private static void getPerformanceService() {
		try {
			// Get the initial context
			Context ctx = getInitialContext();
			// Looks up the home interface by the JNDI name "PerformanceService" and creates the
			// bean from it.
			PerformanceServiceHome psHome = (PerformanceServiceHome) ctx
					.lookup("PerformanceService");
			try {
				// Get a reference to the new bean
				psBean = psHome.create();
				if (psBean == null) {
					System.out.println("*** Error establishing conntection with PerformanceService");
				}
			} catch (RemoteException re) {
				System.out.println("Error: " + re.getMessage());
			} catch (CreateException ce) {
				System.out.println("Error: " + ce.getMessage());
			}
		} catch (Exception e) {
			System.out.println(":::::::::::::: Error :::::::::::::::::");
			e.printStackTrace();
		}
	}

	/**
	 * Returns the created admin bean, or null after printing the error on any lookup or create
	 * failure; callers must be ready for null.
	 */
	private static AdminService getAdminService() {
		AdminService ads = null;
		try {
			// Get the initial context
			Context ctx = getInitialContext();
			AdminServiceHome adsHome = (AdminServiceHome) ctx
					.lookup("AdminService");
			try {
				// Get a reference to the new bean
				ads = adsHome.create();
				if (ads != null) {
					return ads;
				} else
					System.out.println("*** Error establishing conntection with AdminService");
			} catch (RemoteException re) {
				System.out.println("Error: " + re.getMessage());
			} catch (CreateException ce) {
				System.out.println("Error: " + ce.getMessage());
			}
		} catch (Exception e) {
			System.out.println(":::::::::::::: Error :::::::::::::::::");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a WebLogic T3 JNDI context for url. Credentials are added only when user is set, and
	 * a null password becomes the empty string so that a credentials entry is still present.
	 */
	private static Context getInitialContext() throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY,
				"weblogic.jndi.T3InitialContextFactory");
		p.put(Context.PROVIDER_URL, url);
		if (user != null) {
			System.out.println("user: " + user);
			p.put(Context.SECURITY_PRINCIPAL, user);
			if (password == null) {
				password = "";
			}
			p.put(Context.SECURITY_CREDENTIALS, password);
		}
		return new InitialContext(p);
	}

	/**
	 * Prints the overall status, then for each reply element its object name, status and every
	 * attribute value, with any per-attribute error status shown after that attribute.
	 */
	private static void printRsp(CommonResponse nwsRsp) {
		CommonResponse rsp = nwsRsp;
		Debug.trace("PerformanceService", 1, "Error: " + rsp.getOverallStatus().getErrorName());
		// A reply with no elements stops after the trace of the overall status.
		if (rsp.size() == 0) {
			return;

		}
		OperationStatus status = null;
		System.out.println("Error: " + rsp.getOverallStatus().getErrorName() + " "
				+ rsp.getOverallStatus().getStatus());
		// The reply's keys are Integer indexes used to fetch each element.
		Iterator keys = rsp.getKeys();

		while (keys.hasNext()) {
			Integer key = (Integer) keys.next();
			CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
			System.out.println(rspElem.getData().getHandle().getObjectName() + " Error: "
					+ rspElem.getStatus().getErrorName() + " "
					+ rspElem.getStatus().getStatus());

      
			// makeAttrList yields ZAnyType values, printed as name = current value string.
			Hashtable attrList = rspElem.getData().makeAttrList();
			HashMap errAttrs = rspElem.getErrAttrList();
			Enumeration attrEnum = attrList.elements();
			while (attrEnum.hasMoreElements()) {
				ZAnyType attr = (ZAnyType) attrEnum.nextElement();
				
				System.out.println(attr.getAttrName() + " = "
						+ attr.getCurrentValueAsString());
				// The per-attribute error map may be null, so the lookup runs only when the map
				// exists.
				if (errAttrs != null) {
					if (errAttrs.containsKey(attr.getAttrName())) {
						status = (OperationStatus) errAttrs
								.get(attr.getAttrName());
						System.out.println("Error: " + status.getErrorName() + " "
							+ status.getStatus());
					}
				}
			}
			// Filter group elements also print their filter list.
			if (rspElem.getData() instanceof PSFilterGroupData) {
				System.out.println("PSFilterList = " + ((PSFilterGroupData) rspElem.getData()).getFilterList());
			}

		}
	}
	
	/**
	 * Logs in only while sessionData is null, so repeated calls reuse the first session. On
	 * success, the returned session id and current group id are copied into sessionData.
	 */
	private static void getSessionData() {
		// Authenticate also acts as a login.
		if (sessionData == null) {
			String user = "sampleuser";
			String passwd = "<PASSWORD>";
			LoginData login = new LoginData(user, passwd);
			Debug.trace("MonitoringService", 1,"login of "
					+ user);
			try {
				AdminService adsBean = getAdminService();
				double sessionId =0;
				// sessionData is created with id 0 before the authenticate call, so it stays
				// non-null even if that call throws or reports failure.
				sessionData = new SessionData(new SessionHandle());
				sessionData.setSessionId(0);
				CommonRequest request = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE,
						sessionData);
				request.addCommonRequestElement(new CommonRequestElement(login));
				// If getAdminService returned null, this throws a NullPointerException, which the
				// catch below logs.
				BaseResponse ro = adsBean.authenticate(request);
				CommonResponseElement respElem = (CommonResponseElement)ro.getResponseElement(0);
				OperationStatus os = respElem.getStatus();
				// On any non-SUCCESS status only the description is traced, and the session id
				// stays 0.
				if (os.getStatus() == OperationStatus.SUCCESS) {
					ADSOperatorData loginOpData = 
						(ADSOperatorData)respElem.getData();
					sessionId = loginOpData.getSessionId().getCurrentValue();
					sessionData.setSessionId(sessionId);
					// overwrite the groupId on Handle
					int groupId = loginOpData.getCurrentGroup().
						getCurrentValue();
					// Replaces the group id on the session handle with the operator's current
					// group from the login reply.
					sessionData.getHandle().setGroupId(groupId);
				} else {
					Debug.trace("MonitoringService", 1,os.getDescription());
				}
				
			} catch (Exception ex) {
				Debug.katch("MonitoringService", ex);
			}
		}
	}
	
	/**
	 * Builds a start-stats poll request with a fixed interval of 5 and the subscriber topic name.
	 * Its handle chain is root, region, device, shelf, cards, then physical interfaces. It adds 15
	 * elements: six T3 filters, one Ether filter, two DSL filters and six T1 filters, each pairing
	 * an interface handle with a filter name.
	 */
	public static PollRequest createPollRequest() {
		PollRequest pollReq = new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL, sessionData, 5, name);
		// Create objects for T3, DS1, Ether, DSL and filter groups
		RootHandle rootHandle = new RootHandle(99999, 1, null);
        RegionHandle regionHandle = new RegionHandle(99999, 1, rootHandle);
                        
		BANDeviceHandle deviceHandle = new BANDeviceHandle(regionHandle, 99999,2);
		ShelfHandle shelfHandle = new ShelfHandle(99999, 1, deviceHandle);
		DS3CardHandle ds3Card = new DS3CardHandle(shelfHandle, 99999, ds3CardId);
		DSLCardHandle dslCard = new DSLCardHandle(shelfHandle,99999, dslCardId);
		EtherCardHandle etherCard = new EtherCardHandle(shelfHandle,99999, etherCardId);
		// Parent handle for every T1 interface built below, so the T1 handles nest under this T3
		// interface.
		T3PhysicalHandle ds3Physical = new T3PhysicalHandle(ds3Card,99999, 1);		
		
		Vector<Object> physicalData = new Vector<Object>();		
		// Each element gets a new handle object except the two DSL elements, which share one.
		PhysicalHandle physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		PSData psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3Current");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		// Interval filter names use PSIntervalData, a PSData subtype, while current and total
		// filters use plain PSData.
		psData = new PSIntervalData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3Interval");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3Total");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));

		physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3FarEndCurrent");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		psData = new PSIntervalData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3FarEndInterval");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T3PhysicalHandle(ds3Card,99999, physds3Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST3FarEndTotal");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new EtherPhysicalHandle(etherCard, 99999, physetherId);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PSEtherStats");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new DSLPhysicalHandle(dslCard, 99999, physdslId);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PSDSLPerfTotal");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		// Reuses the DSL handle created just above, so both DSL filters target the same interface.
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PSDSLPerfCurrent");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		//===================
		// T1 polling requests
		//===================
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		// T1 handles take the T3 physical handle as parent and physds1Id as their index.
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1Current");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		psData = new PSIntervalData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1Interval");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1Total");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1FarEndCurrent");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		psData = new PSIntervalData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1FarEndInterval");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		physIfHandle = new T1PhysicalHandle(ds3Physical, 99999, physds1Id);
		psData = new PSData(null, null);
		psData.setHandle(physIfHandle);
		psData.setFilterName("PST1FarEndTotal");
		pollReq.addCommonRequestElement(new CommonRequestElement(psData));
		
		return pollReq;
	}
	

	/**
	 * Traces the request type, sends through psBean and prints the reply. On RemoteException it
	 * prints the message and returns null without printing a reply. Other exceptions reach the
	 * caller.
	 */
	public static CommonResponse sendRequest(CommonRequest req, String reqType) {
		CommonResponse rsp = null;
		try {
			Debug.trace("PerformanceService", 1, "Sending " + reqType + " request");
			rsp = psBean.sendRequest(req);
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In samplePoll.sendToDevice: RemoteException: "  + e.getMessage());
		} 
		return rsp;
	}

	/**
	 * Set by getPerformanceService; every sendRequest call depends on it.
	 */
	private static PerformanceService psBean = null;
	/**
	 * Set once by getSessionData and shared by all requests built in this class.
	 */
	private static SessionData sessionData = null;
	
}
