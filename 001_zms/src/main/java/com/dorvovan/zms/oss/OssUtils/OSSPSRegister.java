/*
 * Starts statistics polling at the performance service and routes the resulting events to a
 * caller's listener. The constructor runs init, which resolves the event manager URL
 * (JNDILocation, else localhost 7001), builds the EventManager and creates a PerformanceService
 * bean from the PSHome entry in the supplied map. If init fails, the error is only logged and
 * those fields are left null. register opens a temporary subscriber whose topic name serves as the
 * registration name, adds one PSData per entity, and sends a PS_START_STATS_POLL request.
 */
package com.dorvovan.zms.oss.OssUtils;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssServer.OSSGatewayResMgr;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.CreateException;

public class OSSPSRegister {

	public OSSPSRegister(HashMap serviceHomes) {
		this.serviceHomes = serviceHomes;

		try {
			init(serviceHomes);
		}
		catch (OSSErrorException e) {
			Debug.katch("OSS", e);
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
		}
	}

	private void init(HashMap serviceHomes) throws OSSErrorException {
		// Passed as the attribute map of each OSSErrorException thrown below; nothing is ever put
		// into it.
		HashMap missingAttr = new HashMap(10, 1);

		try {
			url = OSSGatewayResMgr.resHandle.getValue("JNDILocation");

			if (url == null) {
				Debug.trace("OSS", 3, "OSSPSRegister: Event Manager URL not provided. Use EventManagerLocation System property to change default (localhost) if desired.");
				url = "t3://localhost:7001";
			}

			eventManager = new EventManager(url);
			// Obtain reference to Home of Performance Service
			PerformanceServiceHome pshome = (PerformanceServiceHome) serviceHomes
					.get("PSHome");
			// A missing PSHome entry gives a null home, so this call throws NullPointerException,
			// which is caught below and reported as a contact failure.
			ps = pshome.create();
		}
		catch (CreateException e) {
			Debug.katch("OSS", e);
			throw new OSSErrorException(
					"Error occured in init(...) method", "Request Failure",
					"Unable to contact ZMS services", missingAttr);
		}
		catch (RemoteException e) {
			Debug.katch("OSS", e);
			throw new OSSErrorException(
					"Error occured in init(...) method", "Request Failure",
					("Unable to contact ZMS remote services"), missingAttr);
		}
		catch (NullPointerException e) {
			Debug.katch("OSS", e);
			throw new OSSErrorException(
					"Error occured in init(...) method", "Request Failure",
					("Unable to contact ZMS services"), missingAttr);
		}
	}

	/**
	 * Returns null if the request cannot be sent; exceptions are logged here, not thrown to the
	 * caller.
	 */
	public PollResponse register(SessionData sd, Hashtable pollInfo,
			int pollingInterval, EventListenerItf eventListener) {
		// Declare all variables
		String regName = null;
		String filterName = null;
		EntityHandle handle = null;
		PollResponse pollResponse = null;

		// Use EventManager to create temporary subscriber for this topic. This
		// topic will be the registrationName to use at PerformanceService

		try {
			// If this fails, for example because init left eventManager null, the error is logged
			// and regName stays null. The request is still built and sent with that null name.
			subscriber = eventManager.createTemporarySubscriber();
			regName = subscriber.getTopicName();
			subscriber.addEventListener(eventListener);
		}
		catch (Exception e) {
			Debug.katch("OSS", e);
		}

		// Construct PollRequest msg to PerformanceService
		PollRequest pollRequest = new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL,
				sd, pollingInterval, regName);

		// pollInfo maps each EntityHandle key to its filter name; two handles, for example, give
		// two request elements, each carrying its own filter.
		for (Enumeration e = pollInfo.keys(); e.hasMoreElements();) {
			handle = (EntityHandle) e.nextElement();
			PSData psData = new PSData(handle, null);
			filterName = (String) pollInfo.get(handle);
			psData.setFilterName(filterName);
			pollRequest.addCommonRequestElement(new CommonRequestElement(
					psData));
		}

		// Send PollRequest to PerformanceService
		try {
			// If init failed, ps is null; the NullPointerException is caught below and null is
			// returned.
			pollResponse = (PollResponse) ps.sendRequest(pollRequest);
		}
		catch (Exception e) {
			Debug.katch("OSS", e);
		}

		return pollResponse;
	}

	// Data members
	private String url = null;
	private EventManager eventManager;
	private PerformanceService ps;
	private HashMap serviceHomes;
	private HashMap errorResponseElements;
	/**
	 * Replaced on each register call, so only the latest subscriber is kept.
	 */
	private EventSubscriber subscriber = null;
}
