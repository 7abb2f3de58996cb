/*
 * Runs as a Runnable to prepare the admin service at startup. run binds a new empty Hashtable
 * under the JNDI name SessionTable, creates the audit logger writing to ZmsAudit.log, obtains the
 * task logger singleton, then clears stored operator sessions. Clearing first authenticates as
 * sysadmin through the AdminService bean to get a session, lists OperatorSession records through
 * the DataService bean, and sends a DELETE request for the listed record. getSessionTable reads a
 * bound table back by name.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsAuditLog.ADSAuditor;
import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.util.Hashtable;

public class ADSStartup implements Runnable {
	
	public void run() {
		//--------------------------------------------------------------------------
		// Initialize the session table manager. The session table manager creates and 
		// binds a hashtable to the "SessionTable" identifier.
		//--------------------------------------------------------------------------
		Hashtable ht = new Hashtable();
		try {
			// A bind failure is only logged, so startup continues and getSessionTable later falls
			// back to an empty table.
			ZMSUtils.jndiBind("JNDI", "SessionTable", ht);
		}
		catch (Exception e) {
			Debug.katch("AdminService",e);
			
		}
		
		// Start auditor
		Debug.trace("AdminService", 1, "ADSStartup - Starting Audit Logger");
		ADSAuditor auditor = new ADSAuditor("ZmsAudit.log");
		
		// Start task logger
		Debug.trace("AdminService", 1, "ADSStartup - Starting Task Logger");
		ADSTask task = ADSTask.getInstance();
		
		// clear operator session table
		clearOperatorSessionTable();
	}
	
	public Hashtable getSessionTable(String tableName) {
		Debug.trace("AdminService", 2, "ADSStartup - getSessionTable");
		
		try {
			// On any lookup failure, including a missing binding or a bound object that is not a
			// Hashtable, the exception is logged and a new empty table is returned instead.
			return (Hashtable)ZMSUtils.jndiLookup("JNDI", tableName);
		}
		catch (Exception e) {
			Debug.katch("AdminService",e);
		}
		
		return new Hashtable();
	}
	
	private void clearOperatorSessionTable() {
		
		// session is null if authentication failed; the requests below are still built with it.
		SessionData session = getSession();
		
		BaseFilter filter = new BaseFilter("OperatorSession");
		RootHandle rh = new RootHandle(1, 1, null);
		CSRootData rd = new CSRootData(rh);
		
		// The filter asks for all OperatorSession records under root (1, 1), with no query
		// element.
		FilterRequestElement reqElement = new FilterRequestElement(rd, filter);
		reqElement.setRequestingServiceType("ADS");
		reqElement.setRequestedServiceType("ADS");
		
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
		req.addCommonRequestElement(reqElement);
		
		DataService ds = null;
		try {
			// If bean creation fails, ds stays null after the log.
			ds = (DataService) ZMSUtils.createEJB("DataService");
		}
		catch (Exception e) {
			Debug.katch("AdminService", e);
			Debug.trace("AdminService", 2, "Error listing operator session Data Service");
		}
		
		CommonResponse rsp = null;
		try {
			// When ds is null the call throws, the empty catch swallows it and rsp stays null, so
			// no delete is attempted.
			rsp = (CommonResponse) ds.list(req);
		}
		catch (Exception e) {
		}
		
		if(rsp != null && rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			
			CommonRequest delReq = new CommonRequest(ZMSRequestTypes.DELETE, session);
			
			// The i<1 bound adds at most the first listed session, with its handle id reset to 0,
			// to the delete request.
			for(int i=0;i<rsp.size() && i<1;i++) {
				ADSOperatorSessionData clearData = (ADSOperatorSessionData)rsp.getCommonResponseElement(i).getData();
				clearData.getHandle().setHandleId(0);
				CommonRequestElement delReqElem = new CommonRequestElement(clearData);
				delReqElem.setRequestedServiceType("ADS");
				delReqElem.setRequestingServiceType("ADS");
				delReq.addCommonRequestElement(delReqElem);
			}
			
			try {
				// delReq is empty when the list reply had no elements, and then no delete is sent.
				if(delReq.size() > 0) {
					ds.delete(delReq, 0L);
				}
			}
			catch (Exception e) {
				Debug.katch("AdminService", e);
				Debug.trace("AdminService", 2, "Error Deleting operator session Data Service");
			}
		}
		
		
	}
	
	private SessionData getSession() {
		
		try {
			AdminService adm = (AdminService) ZMSUtils.createEJB("AdminService");

			CommonRequest request = new CommonRequest();
			// Authentication goes through the AdminService bean's authenticate call with a
			// LoginData for sysadmin as the only element.
			request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
			request.setRequestingServiceType("AdminService");
			LoginData login = new LoginData("sysadmin", "<PASSWORD>");
			CommonRequestElement reqElem = new CommonRequestElement(login);
			request.addCommonRequestElement(reqElem);
		
			CommonResponse response = (CommonResponse)adm.authenticate(request);
			// The session is read from reply element 1; a non-SUCCESS status there, or any
			// exception, makes this method return null.
			CommonResponseElement rspElem = response.getCommonResponseElement(1);
			if(rspElem.getStatus().getStatus()==OperationStatus.SUCCESS) {
				return (SessionData)rspElem.getData();
			}
			else {
				Debug.trace("AdminService", 1, "Could not get session");
			}
		}
		catch (Exception e) {
			Debug.katch("AdminService", e);	
		}
		
		return null;
	}
	
	
}
