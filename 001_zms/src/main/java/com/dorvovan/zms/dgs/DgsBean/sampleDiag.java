/*
 * Drives a diagnostic service from start to finish as a standalone client. It looks up an admin
 * bean and a diagnostics bean through WebLogic JNDI over t3, then authenticates to get a session
 * id and group id. It then sends a fixed sequence of diagnostic requests against one card handle.
 * Static fields carry state between steps: sessionData is filled by the login and attached to each
 * request object built here, infoServCard is the target of start and update, and the topic name
 * and lease id captured while polling are reused by renewLease and stopPolling. Each step prints
 * its response through printRsp and only prints a RemoteException, so the sequence goes on after a
 * remote error.
 */
package com.dorvovan.zms.dgs.DgsBean;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.dgs.DgsData.DGSCardConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSResultData;
import com.dorvovan.zms.dgs.DgsData.DGSUpdateData;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;


public class sampleDiag {

	/**
	 * Starts null; main creates it with session id 0 and overwrites the id only when
	 * authentication succeeds.
	 */
	private static SessionData sessionData = null;
	private static EtherCardHandle etherCard;
	private static InfoServCardHandle infoServCard;
	/**
	 * Assigned once in main from getDiagService, and every step method calls it directly.
	 */
	private static DiagService dgsBean;
	/**
	 * Topic name of the temporary subscriber created in pollResults; renewLease and stopPolling
	 * send it back, so they depend on pollResults having run first.
	 */
	private static String name = null;
	/**
	 * Lease id from the poll response; renewLease and stopPolling put it on their requests.
	 */
	private static LeaseId leaseId = null;

	public static void main(String[] args) {
		double sessionId = 0;
		int phyIfIndex = 1;
		int etherCardIndex = 3;
		int infoServCardIndex = 3;

		// Without an admin bean no login is possible, so the run ends here.
		AdminService adsBean = getAdminService();
		if (adsBean == null) {
			return;
		}

		String user = "demo";
		String passwd = "PASSWORD_PLACEHOLDER";
		LoginData login = new LoginData(user,passwd);
		System.out.println ("login of "+user);

		try{
			// No session exists yet, so the authenticate request carries id 0.
			sessionData = new SessionData(new SessionHandle());
			sessionData.setSessionId(0);

			CommonRequest request = new CommonRequest(
									ZMSRequestTypes.ADS_AUTHENTICATE, sessionData);
			request.addCommonRequestElement(new CommonRequestElement(login));
			BaseResponse ro = adsBean.authenticate (request);
			// Only the first response element is read, because the request carries exactly one
			// login element.
			CommonResponseElement respElem = (CommonResponseElement)ro.getResponseElement(0);
			OperationStatus os = respElem.getStatus();
			if (os.getStatus() == OperationStatus.SUCCESS){
				ADSOperatorData loginOpData = (ADSOperatorData)respElem.getData();
				// The server-issued session id and current group are copied into sessionData so
				// later requests identify this login.
				sessionId = loginOpData.getSessionId().getCurrentValue();
				sessionData.setSessionId(sessionId);
				int groupId = loginOpData.getCurrentGroup().getCurrentValue();
				sessionData.getHandle().setGroupId (groupId);
			}else{
				System.out.println (os.getDescription());
			}
		}catch (Exception ex) {
			// Any exception during login is passed to Debug.katch and the run continues.
			Debug.katch ("DiagService", ex);
		}

		RootHandle rootHandle = new RootHandle();
		// The handle chain is built from the root downward, each constructor taking its parent,
		// and it ends in the card handle used by start and update.
		RegionHandle regionHandle = new RegionHandle(99999,4,rootHandle);
		BANDeviceHandle deviceHandle = new BANDeviceHandle(regionHandle,99999,1);
		ShelfHandle shelfHandle = new ShelfHandle(99999,1,deviceHandle);
		infoServCard = new InfoServCardHandle(shelfHandle,99999,infoServCardIndex);

		dgsBean = getDiagService();

		// The steps run in a fixed order: start, two updates with action codes 3 and 4, three
		// read-only queries, then the poll subscription.
		startDiag();
		updateDiag(3);
		updateDiag(4);
		getOperInfo();
		getResults();
		getConfigData();
		pollResults();

		try {
			// Leaves six seconds for polled events to reach the listener before the lease is
			// renewed and polling is stopped.
			Thread.sleep (6000);
		} catch (InterruptedException e) {
			System.out.println ("java.lang.InterruptedException");
		}
		renewLease();
		stopPolling();
		stopDiag();
    }

	/**
	 * Provider URL for getInitialContext; pollResults passes the same address to EventManager as a
	 * literal.
	 */
	static String url = "t3://localhost:7001";
    /**
     * With user null, getInitialContext adds no security principal or credentials.
     */
    static String user = null;
    static String password = null;

	/**
	 * Sends one DGS_START element describing the card: test type 1 plus an attribute table keyed
	 * by the same names given to each ZInteger.
	 */
	private static void startDiag() {

		CommonRequest request = new CommonRequest(
									ZMSRequestTypes.DGS_START, sessionData);
		ZByte testType = new ZByte("testType");
		testType.setCurrentValue((byte) 1);

		// Diagnostic configuration attributes
		Hashtable ht = new Hashtable();
		ZInteger diagAction = new ZInteger("action");
		diagAction.setCurrentValue(1);
		ZInteger duration = new ZInteger("duration");
		duration.setCurrentValue(600);

		ZInteger repetition = new ZInteger("repetition");
		repetition.setCurrentValue(6);
		// Each key repeats the attribute's own name, the name printRsp later prints through
		// getAttrName.
		ht.put("action", diagAction);
		ht.put("duration", duration);
		ht.put("repetition", repetition);

		DGSCardConfigData dgsConfigData = new DGSCardConfigData(infoServCard, testType, ht);
		request.addCommonRequestElement(new
						CommonRequestElement(dgsConfigData));

		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Start diag");
			rsp = dgsBean.startDiag(request);
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.startDiag: RemoteException: "
											+e.getMessage());
		}

	}

	/**
	 * Sends a DGS_UPDATE whose only attribute is the given action code, for example 3 or 4 from
	 * main.
	 */
	private static void updateDiag(int action) {
		CommonRequest request = new CommonRequest(
									ZMSRequestTypes.DGS_UPDATE, sessionData);

		ZByte testType = new ZByte("testType");
		testType.setCurrentValue((byte) 1);

		// Built with null as its second argument; the action is added afterwards through the table
		// that makeAttrList returns.
		DGSUpdateData dgsUpdateData = new DGSUpdateData(infoServCard, null);

		Hashtable ht = dgsUpdateData.makeAttrList();

		ZInteger diagAction = new ZInteger("action");
		diagAction.setCurrentValue(action);

		ht.put("action", diagAction);

		request.addCommonRequestElement(new
						CommonRequestElement(dgsUpdateData));
		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Update diag");
			rsp = dgsBean.updateDiag(request);
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.updateDiag: RemoteException: "
											+e.getMessage());
		}

	}

	/**
	 * Takes no request object and prints whatever results the bean returns.
	 */
	private static void getResults() {
		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Get Results");
			rsp = dgsBean.getResults();
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.getResults: RemoteException: "
											+e.getMessage());
		}
	}

	/**
	 * Subscribes a listener to a temporary topic, then asks the bean to poll results to that
	 * topic. The returned lease id is kept for renewal and stopping.
	 */
	private static void pollResults() {
		CommonResponse rsp = null;

		EventListenerItf listener = new EventListenerItf () {

					// Each event is cast to CommonResponse and printed like a direct reply.
					public void onEvent (Object rsp) {
						System.out.println ("*****Message Received***** ");
						CommonResponse nwsRsp = (CommonResponse) rsp;
						printRsp(nwsRsp);
					}

			};

		  EventManager eventMgr = null;
	      EventSubscriber subscriber = null;
	      try {
	          eventMgr =
	                    new EventManager
	                                      ("t3://localhost:7001");

	          subscriber = eventMgr.createTemporarySubscriber();
	          // The topic name is captured before the listener is added, and it goes into every
	          // later poll request.
	          name = subscriber.getTopicName();
	          subscriber.addEventListener (listener);
	      } catch (Exception e) {
	            Debug.katch("DiagService", e);
	      }

	      PollRequest pollReq = new PollRequest
	              (ZMSRequestTypes.DGS_POLL_RESULTS, sessionData, 5, name);
	      try {
			Debug.trace ("DiagService", 1, "Poll Results");
			// The reply is cast to PollResponse to reach getLeaseId, which plain CommonResponse is
			// not shown to have.
			PollResponse pollRsp = (PollResponse) dgsBean.pollResults(pollReq);
			leaseId = pollRsp.getLeaseId();
			printRsp(pollRsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.pollResults: RemoteException: "
												+e.getMessage());
		}
	}

	private static void getOperInfo() {
		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Get OperInfo");
			rsp = dgsBean.getOperInfo();
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.getOperInfo: RemoteException: "
												+e.getMessage());
		}
	}

	/**
	 * Rebuilds a poll request with the same topic name and value 5, adding the lease id saved by
	 * pollResults.
	 */
	private static void renewLease() {
		CommonResponse rsp = null;
		PollRequest pollReq = new PollRequest
              (ZMSRequestTypes.DGS_RENEW_LEASE, sessionData, 5, name);
		pollReq.setLeaseId (leaseId);
		try {
			Debug.trace ("DiagService", 1, "Renew Lease");
			rsp = dgsBean.renewLease(pollReq);
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.getOperInfo: RemoteException: "
												+e.getMessage());
		}
	}

	/**
	 * Like renewLease but with DGS_STOP_POLL; it uses the same saved lease id and topic name.
	 */
	private static void stopPolling() {
		CommonResponse rsp = null;
		PollRequest pollReq = new PollRequest
             (ZMSRequestTypes.DGS_STOP_POLL, sessionData, 5, name);
		pollReq.setLeaseId (leaseId);
		try {
			Debug.trace ("DiagService", 1, "Stop Polling");
			rsp = dgsBean.stopPolling(pollReq);
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.getOperInfo: RemoteException: "
												+e.getMessage());
		}
	}


	private static void getConfigData() {
		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Get Config Info");
			rsp = dgsBean.getConfigInfo();

			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.getConfigInfo: RemoteException: "
												+e.getMessage());
		}
	}

	private static void stopDiag() {
		CommonResponse rsp = null;
		try {
			Debug.trace ("DiagService", 1, "Stop Diag");
			rsp = dgsBean.stopDiag();
			printRsp(rsp);
		} catch (RemoteException e) {
			System.out.println("In sampleDiag.stopDiag: RemoteException: "
											+e.getMessage());
		}
	}

	/**
	 * Looks up the home under the JNDI name "DiagService" and creates a bean. It returns null when
	 * creation yields null, and also when any lookup, remote or create exception is caught and
	 * printed.
	 */
	private static DiagService getDiagService() {
		DiagService dgsBean = null;
		try {

			Context ctx = getInitialContext();
			DiagServiceHome dgsHome = (DiagServiceHome)ctx.lookup("DiagService");
		// The inner handlers report create-time failures by message only. The outer handler covers
		// context and lookup failures and prints a stack trace.
		try {
			dgsBean = dgsHome.create();
			if (dgsBean == null) {
				System.out.println("*** Error establishing conntection with DiagService");
				return null;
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

		return dgsBean;
	}

	/**
	 * Same lookup and create pattern as getDiagService under the name "AdminService"; main stops
	 * when this returns null.
	 */
	private static AdminService getAdminService() {
		AdminService adsBean = null;
		try {

			Context ctx = getInitialContext();
			AdminServiceHome adsHome = (AdminServiceHome)ctx.lookup("AdminService");
		try {
			adsBean = adsHome.create();
			if (adsBean == null) {
				System.out.println("*** Error establishing conntection with AdminService");
				return null;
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

		return adsBean;
	}
	/**
	 * Builds a context with the T3 factory and url. Credentials are added only when user is set,
	 * and a null password is replaced by an empty string first.
	 */
	private static Context getInitialContext() throws Exception{

		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY,
				  "weblogic.jndi.T3InitialContextFactory");
		p.put(Context.PROVIDER_URL, url);

		if(user != null){
			System.out.println("user: " + user);
			p.put(Context.SECURITY_PRINCIPAL, user);

			//set default password if user not null and password = null;
			if(password == null){
				password = "";
			}

			p.put(Context.SECURITY_CREDENTIALS, password);
		}

		return new InitialContext(p);

  }

	/**
	 * Prints the overall status. Then, for each element keyed by Integer, it prints the
	 * test-complete flag for DGSResultData, the handle name and status, and every attribute with
	 * its value plus any error recorded under that attribute's name.
	 */
	private static void printRsp(CommonResponse nwsRsp){
		System.out.println ("***********************");
		Debug.trace ("DiagService", 1, "Error: "+nwsRsp.getOverallStatus().getErrorName()+" "+nwsRsp.getOverallStatus().getStatus());

		// An empty response prints only the banners and the overall status.
		if (nwsRsp.size() != 0){
			// Declared outside the loops, so after the loop it holds the last attribute error
			// seen.
			OperationStatus status = null;
			Iterator keyIter = nwsRsp.getKeys();
			while(keyIter.hasNext()){
				Integer key = (Integer)keyIter.next();
				CommonResponseElement rspElem = nwsRsp.getCommonResponseElement(key);

				if(rspElem.getData()instanceof DGSResultData){
					System.out.println("Finished: "+((DGSResultData)rspElem.getData()).isTestComplete());
				}
				Debug.trace ("DiagService", 1, rspElem.getData().getHandle().getObjectName()
				+ " Error: " + rspElem.getStatus().getErrorName() + " " + rspElem.getStatus().getStatus());

				Hashtable attrList = rspElem.getData().makeAttrList();
				HashMap errAttrs = rspElem.getErrAttrList();

				Enumeration attrEnum = attrList.elements();
				while(attrEnum.hasMoreElements()){
					ZAnyType attr = (ZAnyType)attrEnum.nextElement();
					Debug.trace ("DiagService", 1, attr.getAttrName()+" = "+attr.getCurrentValueAsString());

					// errAttrs may be null, and when it is, attributes are printed without error
					// lookup.
					if(errAttrs != null && errAttrs.containsKey(attr.getAttrName())){
						//there is an error for this attribute
						status = (OperationStatus)errAttrs.get(attr.getAttrName());
						Debug.trace ("DiagService", 1, "Error: " + status.getErrorName());
					}
				}
			}
		}
		System.out.println("*****************************************");
	}
}
