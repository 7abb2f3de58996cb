/*
 * Runs a monitoring session end to end as a standalone client. It looks up the admin and
 * monitoring beans through a WebLogic JNDI context and authenticates to get a session id and group
 * id. It subscribes to a temporary event topic for asynchronous responses, then sends
 * start-monitoring, renew-lease and stop-monitoring requests with a one-minute pause between each.
 * The session data filled in by authentication and the subscriber's topic name go into every later
 * request, and the lease id from the start response is reused for renewal and stop; printRsp
 * formats both direct replies and topic messages.
 */
package com.dorvovan.zms.ms.MsBean;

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
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Class to test the Monitoring Service. This test starts with logging in to
 * ADS, then issuing a poll request, renewing the lease and finally stopping
 * monitoring.
 * 
 */
public class sampleMS {

	/**
	 * JNDI provider URL shared by getInitialContext and the EventManager, so the beans and the
	 * event topic come from the same server.
	 */
	static String url = "t3://localhost:7001";

	/**
	 * Optional JNDI principal; while it is null, getInitialContext adds no security properties.
	 * The local user declared in main is a separate variable and never sets this field.
	 */
	static String user = null;

	static String password = null;

	public static void main(String[] args) {
		MonitoringService msBean;
		// Defaults are replaced by the first two arguments, e.g. "10 2" gives pollInterval 10 and
		// instance 2; a non-numeric argument makes Integer.parseInt throw before any lookup
		// happens.
		int pollInterval = 5;
		int instance = 1;
		int physds1Id = 1;
		int physds3Id = 1;
        int physetherId = 1;
        int physdslId = 1;
        int ds3CardId = 5;
        int dslCardId = 8;
        int etherCardId = 3;
		double sessionId = 0;

		AdminService adsBean;
		BaseResponse ro;
		CommonResponseElement respElem;
		OperationStatus os;
		LoginData login;
		ADSOperatorData loginOpData;

		if (args.length >= 1) {
			pollInterval = Integer.parseInt(args[0]);
		}
		if (args.length >= 2) {
			instance = Integer.parseInt(args[1]);
		}

		// When the admin bean cannot be obtained, the whole session below is skipped and main
		// simply returns.
		adsBean = getAdminService();
		SessionData sessionData = null;
		if (adsBean != null) {
			String user = "sampleuser"; // default
			String passwd = "PASSWORD_PLACEHOLDER"; // default
			login = new LoginData(user, passwd);
			Debug.trace("MonitoringService", 1,
					"login of " + user);
			try {
				sessionData = new SessionData(new SessionHandle());
				sessionData.setSessionId(0); // creates a new session
					// request build
				CommonRequest request = new CommonRequest(
						ZMSRequestTypes.ADS_AUTHENTICATE, sessionData);
				request.addCommonRequestElement(new CommonRequestElement(login));
				ro = adsBean.authenticate(request);
				// Only the first response element is checked. On success the session id and
				// current group are copied into sessionData, so every later request carries them;
				// on failure sessionData keeps id 0 and the run still continues.
				respElem = (CommonResponseElement) ro.getResponseElement(0);
				os = respElem.getStatus();
				if (os.getStatus() == OperationStatus.SUCCESS) {
					loginOpData = (ADSOperatorData) respElem.getData();
					sessionId = loginOpData.getSessionId().getCurrentValue();
					sessionData.setSessionId(sessionId);
					int groupId = loginOpData.getCurrentGroup()
							.getCurrentValue();
					sessionData.getHandle().setGroupId(groupId);
				} else
					Debug.trace("MonitoringService", 1, os
							.getDescription());
			} catch (Exception ex) {
				Debug.katch("MonitoringService", ex);
			}

			// get topic for Asynchronous response
			EventListenerItf listener = new EventListenerItf() {
				public void onEvent(Object rsp) {
					Debug.trace("MonitoringService", 1,
							"*****Message Received***** ");
					CommonResponse nwsRsp = (CommonResponse) rsp;
					printRsp(nwsRsp);
				}

			};

			EventManager eventMgr = null;
			String name = null;
			EventSubscriber subscriber = null;
			try {
				eventMgr = new EventManager(url);

				// The temporary topic's name is passed in the start and stop requests as the
				// destination for asynchronous updates; if creation fails, name and subscriber
				// both stay null.
				subscriber = eventMgr.createTemporarySubscriber();
				name = subscriber.getTopicName();
				subscriber.addEventListener(listener);
			} catch (Exception e) {
				Debug.katch("MonitoringService", e);
			}

			// create poll request
			PollRequest pollReq;
			// The start request carries the poll interval and the topic name; the device to
			// monitor is added as its only element below.
			pollReq = new PollRequest(ZMSRequestTypes.MS_START_MONITORING, sessionData,
					pollInterval, name);

			// Device to poll
			RootHandle rootHandle = new RootHandle(99999, 1, null);
			// The device handle is nested under a region handle, which is nested under a root
			// handle, all built from fixed ids.
			RegionHandle regionHandle = new RegionHandle(99999, 1, rootHandle);
			BANDeviceHandle deviceHandle = new BANDeviceHandle(regionHandle,
					99999, 1);
			CSBANDeviceData deviceData = new CSBANDeviceData(deviceHandle);
		    
            pollReq.addCommonRequestElement(new CommonRequestElement(deviceData));
			msBean = getMonitoringService();
			PollResponse pollRsp = null;
			try {
				Debug.trace("MonitoringService", 1,
						"Start Monitoring");
                // The reply is cast to PollResponse because its lease id is needed for the renewal
                // and stop requests.
                pollRsp = (PollResponse) msBean.sendRequest(pollReq);
				printRsp(pollRsp);
			} catch (java.rmi.RemoteException e) {
				System.out.println("In samplePoll.sendToDevice: "
						+ "RemoteException: " + e.getMessage());
			}

			try {
				// Waits one minute (60000 ms) so asynchronous updates can arrive on the topic
				// before the lease is renewed.
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				System.out.println("java.lang.InterruptedException");
			}

			// renew lease
			try {
				Debug
						.trace("MonitoringService", 1,
								"Renew lease "+ pollRsp.getLeaseId());
                PollRequest renewReq;
				// The renewal has no elements and an interval of 0; it is identified only by the
				// lease id set on the next line.
				renewReq = new PollRequest(ZMSRequestTypes.MS_RENEW_LEASE, sessionData, 0, 
                        null);
                renewReq.setLeaseId(pollRsp.getLeaseId());
                PollResponse renewLeaseRsp = (PollResponse) msBean.sendRequest(renewReq);
				printRsp(renewLeaseRsp);
			} catch (java.rmi.RemoteException e) {
				System.out.println("In samplePoll.sendToDevice: "
						+ "RemoteException: " + e.getMessage());
			}

			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				System.out.println("java.lang.InterruptedException");
			}
			try {
				Debug
						.trace("MonitoringService", 1,
								"Stop Monitoring on topic "+ name);
                PollRequest stopReq;
				// The stop request repeats the device data as element 0, because the bean's stop
				// branch reads the device handle from the first element's data, and it also names
				// the topic and lease.
				stopReq = new PollRequest(ZMSRequestTypes.MS_STOP_MONITORING, sessionData, 0, name);
				stopReq.addCommonRequestElement(new CommonRequestElement(deviceData));
                stopReq.setLeaseId(pollRsp.getLeaseId());
				PollResponse stopPollRsp = (PollResponse) msBean.sendRequest(stopReq);
				printRsp(stopPollRsp);
            } catch (java.rmi.RemoteException e) {
				System.out.println("In samplePoll.sendToDevice: "
						+ "RemoteException: " + e.getMessage());
			}
			try {
				// Closing the subscriber ends delivery to the listener once monitoring has been
				// stopped.
				subscriber.close();
			} catch (Exception e) {
				Debug.katch("MonitoringService",e);
			}

		}
	}

	// Get a new instance of monitoring service bean
	private static MonitoringService getMonitoringService() {
		Context ctx;
		MonitoringServiceHome msHome;
		MonitoringService msBean = null;
		try {

			// Any lookup or creation failure is printed rather than thrown, so callers get null
			// and must check for it.
			ctx = getInitialContext();

			// get access to home interface
			msHome = (MonitoringServiceHome) ctx
					.lookup("MonitoringService");

			try {
				msBean = msHome.create();
				if (msBean == null) {
					System.out
							.println("*** Error establishing conntection with MonitoringService");
					return null;
				}
			} catch (java.rmi.RemoteException re) {
				System.out.println("Error: " + re.getMessage());
			} catch (javax.ejb.CreateException ce) {
				System.out.println("Error: " + ce.getMessage());
			}
		} catch (Exception e) {
			System.out.println(":::::::::::::: Error :::::::::::::::::");
			e.printStackTrace();
		}
		return msBean;
	}
	
	// Get a new instance of admin service bean
    private static AdminService getAdminService() {
        // Same pattern as getMonitoringService, but for the admin bean: failures are printed and
        // null is returned.
        Context ctx;
        AdminServiceHome adsHome;
        AdminService adsBean=null;
        try {
            ctx = getInitialContext();

            adsHome = (AdminServiceHome)ctx.lookup("AdminService");
            try {
                adsBean = adsHome.create();
                if(adsBean == null) {
                    System.out.println("*** Error establishing conntection with AdminService");
                    return(null);
                }

            } catch (java.rmi.RemoteException re) {
                System.out.println("Error: " + re.getMessage() );
            } catch (javax.ejb.CreateException ce) {
                System.out.println("Error: " + ce.getMessage() );
            }
        } catch (Exception e) {
            System.out.println(":::::::::::::: Error :::::::::::::::::");
            e.printStackTrace();
        }
        return(adsBean);
    }

    // Get a new initial context
    private static Context getInitialContext() throws Exception {
        // Builds a T3 context against url; the credentials are added only when a principal is
        // configured.
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, 
                        "weblogic.jndi.T3InitialContextFactory");
        p.put(Context.PROVIDER_URL, url);

        if(user != null) {
            System.out.println("user: " + user);
            p.put(Context.SECURITY_PRINCIPAL, user);
            // A null password becomes the empty string, so the credentials property is always
            // present whenever a principal is set.
            if(password == null) {
                password = "";
            }
            p.put(Context.SECURITY_CREDENTIALS, password);
        }
        return new InitialContext(p);
    }
    
    private static void printRsp(CommonResponse nwsRsp) {
        OperationStatus status = null;
        // The overall error name is traced for every response, including one with no elements.
        Debug.trace("MonitoringService", 1,
                            "Error: "+nwsRsp.getOverallStatus().getErrorName());
    
        // A response without elements, such as one carrying only an overall status, prints nothing
        // further.
        if(nwsRsp.size() == 0) {
            return;
        }
        System.out.println("Error: "+
        			nwsRsp.getOverallStatus().getErrorName() + " " +
                    nwsRsp.getOverallStatus().getStatus());
        
    	        	
        // Print each response element and its attributes
        Iterator keys = nwsRsp.getKeys();
        // Keys are Integer element indexes; each element's object name and status are printed,
        // followed by its attributes.
        while(keys.hasNext()) {
            Integer key = (Integer) keys.next();  
            CommonResponseElement rspElem = 
            		nwsRsp.getCommonResponseElement(key);            
            
            System.out.println(rspElem.getData().getHandle().
               getObjectName()+" Error: "+rspElem.getStatus().getErrorName()+ " "+ 
               rspElem.getStatus().getStatus());
            // The data's attributes are printed by value, and each one is matched by attribute
            // name against the element's error map, which may be null.
            Hashtable attrList = rspElem.getData().makeAttrList();	
            HashMap errAttrs = rspElem.getErrAttrList();
            Enumeration attrEnum = attrList.elements();
            while(attrEnum.hasMoreElements()){
                ZAnyType attr = (ZAnyType)attrEnum.nextElement();
                System.out.println(attr.getAttrName() + " = " +
                                attr.getCurrentValueAsString());
                // An attribute-level error is printed only when the error map holds an entry under
                // that attribute's name, right after the attribute's value.
                if((errAttrs != null) && 
                    (errAttrs.containsKey(attr.getAttrName()))) {
                    status = (OperationStatus)
                           errAttrs.get(attr.getAttrName());
                    System.out.println("Error: "+
                           status.getErrorName()+ " "+ status.getStatus());
                }
            }
        }           
    }
    
}
