/*
 * A command-line sample that logs an operator in through the admin service, then asks the
 * performance service to list IP CIDR route attributes and prints the reply. Both services are
 * looked up over JNDI through getInitialContext, which uses the static url and the optional user
 * and password. The list request carries the same SessionData that the login step fills with the
 * session id and group id. A temporary event subscriber is registered so that asynchronous
 * responses go through printRsp, the same printer used for the direct reply.
 */
package com.dorvovan.zms.ps.PsBean;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.ps.PsData.PSData;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;

public class sampleList {
   	public static void main(String[] args) {
	// sessionId stays 0.0 unless authentication succeeds.
	double sessionId = 0.0;
	int physetherId = 1;
	int etherCardId = 3;

	// A null service skips everything below, because the whole sample sits inside the null check.
	AdminService adsBean = getAdminService();

	SessionData sessionData = null;
	
	if (adsBean != null) {
		// login
			String user 	= "operator"; 
			String passwd 	= "<password>";

			LoginData login = new LoginData(user, passwd);

			Debug.trace("PerformanceService",1,"login of " + user);
		try {
			// A fresh session with id 0.0 is used for the authenticate call itself.
			sessionData 		= new SessionData(new SessionHandle());

			sessionData.setSessionId(0.0);

		    // 57 = login action
		    CommonRequest request = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE, sessionData);

		    request.addCommonRequestElement(new CommonRequestElement(login));

		    BaseResponse ro = adsBean.authenticate(request);

	   	  	// Only the first response element is read; it holds the status and, on success, the
	   	  	// operator data.
	   	  	CommonResponseElement respElem  = (CommonResponseElement)ro.getResponseElement(0);
		    OperationStatus os        = respElem.getStatus();

		    if (os.getStatus() == OperationStatus.SUCCESS) {
				// get the changed sessionId
				ADSOperatorData loginOpData = (ADSOperatorData)respElem.getData();

				// The server-assigned session id and current group are written into sessionData,
				// which the list request reuses; on failure sessionData keeps id 0.0 and is still
				// sent.
				sessionId = loginOpData.getSessionId().getCurrentValue();
				sessionData.setSessionId(sessionId);
				int groupId = loginOpData.getCurrentGroup().getCurrentValue();
				sessionData.getHandle().setGroupId(groupId);
			} else {
				Debug.trace("PerformanceService",1,os.getDescription());
			}
		} catch (Exception ex) {
			// Exceptions are only logged, so execution goes on to the list step.
			Debug.katch("PerformanceService",ex);
		}

		// 94 = list action
		CommonRequest request 	= new CommonRequest(ZMSRequestTypes.LIST, sessionData);
		RootHandle rootHandle 	= new RootHandle();
		// The handles are chained root, region, device, routing domain, and the routing domain
		// handle is the one set on psData as the target of the list.
		RegionHandle regionHandle 	= new RegionHandle(99999,1, rootHandle); 
		BANDeviceHandle deviceHandle = new BANDeviceHandle(regionHandle, 99999,2);
		IpRoutingDomainHandle rdHandle = new IpRoutingDomainHandle(99999, 1,deviceHandle); 
		PSData psData 	= new PSData(null, null);
		psData.setHandle(rdHandle);

		// The filter names the class to list and the attributes to return, added one by one.
		BaseFilter filter 	= new BaseFilter("IpCidrRoute");
		filter.addAttrElement("ifIndex"); 
		filter.addAttrElement("routeType"); 
		filter.addAttrElement("cidrInfo"); 
		filter.addAttrElement("nextHopAS"); 
		filter.addAttrElement("metric1"); 
		filter.addAttrElement("metric1"); 
		filter.addAttrElement("metric2");
		filter.addAttrElement("metric3");
		filter.addAttrElement("metric4");
		filter.addAttrElement("metric5");

		// The data and filter travel together as one request element.
		request.addCommonRequestElement(new FilterRequestElement(psData, filter));

		PerformanceService psBean = getPerformanceService();

		// setup asynch response handling
		EventListenerItf listener 	= new EventListenerItf() { 
		// Each event is cast to CommonResponse, so any other payload type would throw
		// ClassCastException here.
		public void onEvent(Object rsp) { 
			Debug.trace("PerformanceService",1,"*****Message Received***** ");
			CommonResponse commonResponse = (CommonResponse)rsp;
			printRsp(commonResponse);
		}};
	
		EventManager eventMgr = null;
		String name = null;
		EventSubscriber subscriber = null;
		try {
			// The event manager uses the same url as the JNDI lookup; if setup fails, the error is
			// logged and the direct request below is still sent.
			eventMgr = new EventManager(url);
			subscriber = eventMgr.createTemporarySubscriber();
			name = subscriber.getTopicName();
			subscriber.addEventListener(listener);
		} catch (Exception e) {
			Debug.katch("PerformanceService",e);
		}

		//send the sample request 
		CommonResponse rsp = null;
		
		try {
			Debug.trace("PerformanceService",1,"start list ");
			// The direct reply is printed at once, and a RemoteException is reported on standard
			// output.
			rsp = psBean.sendRequest(request);
			printRsp(rsp); 
		} catch (RemoteException e) {
            System.out.println("In samplePoll.sendToDevice: RemoteException: " + e.getMessage());
		}
		} // adsBean not null
    }
	 
	/**
	 * Looks up the home under "PerformanceService" and calls create(); RemoteException and
	 * CreateException print their message, any other exception prints a stack trace, and on every
	 * failure null is returned.
	 */
	private static PerformanceService getPerformanceService() {
        PerformanceService psBean = null;
        PerformanceServiceHome psHome = null;

        try {
            Context ctx = getInitialContext();
            psHome = (PerformanceServiceHome)ctx.lookup("PerformanceService");
            try {
                psBean = psHome.create();
                if(psBean == null) {
                    System.out.println("*** Error establishing conntection with PerformanceService");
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
        return psBean;
    }
	
	/**
	 * Follows the same lookup-and-create pattern under the name "AdminService", returning null on
	 * failure.
	 */
	private static AdminService getAdminService() {
	   AdminService adsBean = null;
	   AdminServiceHome adsHome = null;

	   try {
		   Context ctx = getInitialContext();
	 	   adsHome = (AdminServiceHome)ctx.lookup("AdminService");
		   try {
		      adsBean = adsHome.create();
			  if(adsBean == null) {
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
       * The t3 scheme matches the context factory set in getInitialContext; a null user means no
       * security principal or credentials are sent.
       */
      static String url      = "t3://localhost:7001";
	  static String user     = null;
      static String password = null;

     private static Context getInitialContext() throws Exception {
        // A new property set and a new InitialContext are built on every call.
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        p.put(Context.PROVIDER_URL, url);
	
		if (user != null) {
               System.out.println("user: " + user);
               p.put(Context.SECURITY_PRINCIPAL, user);
	    	// When a user is set but no password, an empty password is sent.
	    	if (password == null)
                    password = "";
               p.put(Context.SECURITY_CREDENTIALS, password);
        }
        return new InitialContext(p);
      }

	private static void printRsp (CommonResponse nwsRsp) {
		// An empty response prints nothing, not even the overall status.
		if (nwsRsp.size() == 0)
		return;
		OperationStatus status = null;

		Debug.trace("PerformanceService",1,"Error: " + nwsRsp.getOverallStatus().getErrorName());
		// For each element key, the object name and status are logged, then the handle attributes,
		// then every data attribute with its current value.
		Iterator keys = nwsRsp.getKeys();
		while(keys.hasNext()) {
			Integer key = (Integer)keys.next();
		   CommonResponseElement rspElem = nwsRsp.getCommonResponseElement(key);
			Debug.trace("PerformanceService",1,rspElem.getData().getHandle().getObjectName() +" Error: " +  rspElem.getStatus().getErrorName());

			Hashtable attrList = rspElem.getData().makeAttrList();
			HashMap errAttrs = rspElem.getErrAttrList();
			Debug.trace("PerformanceService",1," handle attrs = " +  rspElem.getData().getHandle().makeAttrList());
			Enumeration attrEnum = attrList.elements();
			while (attrEnum.hasMoreElements()) {
				ZAnyType attr = (ZAnyType)attrEnum.nextElement();
				Debug.trace("PerformanceService",1,  attr.getAttrName() + " = " +
				attr.getCurrentValueAsString());
				// Attributes without an entry in the error map are skipped, as are all attributes
				// when the map is null; otherwise that attribute's status error name is logged.
				if (errAttrs == null || errAttrs.containsKey(attr.getAttrName())
					== false)
					continue;
				status = (OperationStatus)errAttrs.get(attr.getAttrName());
				Debug.trace("PerformanceService",1,"Error: " + status.getErrorName());
			}
		}
	}
	}
