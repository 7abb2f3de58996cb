package com.dorvovan.zms.ads.AdsBean;

import com.dorvovan.zms.ads.AdsAuditLog.ADSAuditor;
import com.dorvovan.zms.ads.AdsAuditLog.AlarmFilenameFilter;
import com.dorvovan.zms.ads.AdsAuditLog.AuditFilenameFilter;
import com.dorvovan.zms.ads.AdsAuditLog.DebugLogFilenameFilter;
import com.dorvovan.zms.ads.AdsAuditLog.LogFilenameFilter;
import com.dorvovan.zms.ads.AdsAuditLog.TaskFilenameFilter;
import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.ads.AdsOper.ADSBaseOper;
import com.dorvovan.zms.ads.AdsOper.ADSOperatorSessionOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.ads.AdsOper.AuthenticationOper;
import com.dorvovan.zms.ads.AdsOper.SessionUserInfoTable;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Provide administrative services such as listing the known services,
 * reading and writing application properties, setting service levels,
 * listing and viewing logs and logging out users.
 */
public class AdminServiceBean implements SessionBean {

    public AdminServiceBean () {
    }
     
    public void setSessionContext(SessionContext sc) throws RemoteException {}
    public void unsetSessionContext() throws RemoteException {}
    public void ejbActivate() throws RemoteException {
    	Debug.trace("AdminService", 1, "ejbActivate called");
    }
    public void ejbPassivate() throws RemoteException {
    	Debug.trace("AdminService", 1, "ejbPassivate called");
    }
    public void ejbRemove() throws RemoteException {
    	Debug.trace("AdminService", 2, "ejbRemove called");
    }
    
    public void ejbCreate() {
    	Debug.trace("AdminService", 2, "ejbRemove called");
    }

    /**
     * authenticate the given request
     */
    public BaseResponse authenticate(BaseRequest req) {
		AuthenticationOper authOper = new AuthenticationOper(debugLevel);
		return authOper.authenticate((CommonRequest)req);
    }
	
    /**
     * perform creating, reading, modifying or deleting an object within the server environment
     */
    public BaseResponse makeRequest(BaseRequest req) {

    	// authorize the request; determine if it needs to be rejected
		retrieveReqParams(req);
		// It is recreated on every call because cleanup() nulls it at the end of the previous
		// request.
		authorizeFailures = new HashMap(10,1);
		// Only the types listed here skip authorization. Every other type, including ADD, MODIFY,
		// DELETE, GET, LIST and ADS_SWITCH_GROUP, is authorized first. Any element rejected there
		// is removed from the request before dispatch, so handlers see only the elements that
		// passed.
		if (!(reqType == ZMSRequestTypes.ADS_LIST_SERVICES || reqType == ZMSRequestTypes.ADS_GET_PROPERTY || 
			  reqType == ZMSRequestTypes.ADS_SET_PROPERTY || reqType == ZMSRequestTypes.ADS_GET_AUDIT_LOG || 
			  reqType == ZMSRequestTypes.ADS_GET_TASK_LOG || reqType == ZMSRequestTypes.ADS_GET_POLICY || 
			  reqType == ZMSRequestTypes.ADS_ADD_PW_HISTORY || reqType == ZMSRequestTypes.ADS_LIST_ALARM_LOGS || 
			  reqType == ZMSRequestTypes.ADS_LIST_AUDIT_LOGS || reqType == ZMSRequestTypes.ADS_LIST_TASK_LOGS || 
			  reqType == ZMSRequestTypes.ADS_LIST_TRAP_LOGS || reqType == ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS ||
			  reqType == ZMSRequestTypes.ADS_LIST_ALARM_FORWARD_LOGS || reqType == ZMSRequestTypes.ADS_LIST_DEBUG_LOGS )) {
			// This replaces the fresh response made in retrieveReqParams. For an unknown type the
			// default branch leaves it in place, so the caller receives the authorization response
			// itself.
			response = (CommonResponse) authorize(request);
			processAuthResponse(response);
		}
		
		ADSBaseOper adsBaseOper = new ADSBaseOper(debugLevel);
		switch (reqType) {
			
			// administrative processing - begin
			case ZMSRequestTypes.ADS_SWITCH_GROUP: {
				// set the debug level of a service
				response = new CommonResponse();
				// Only element key 0 is read. LoginData is reused: the login name carries the
				// service name and the password carries the level.
				CommonRequestElement reqElem = request.getCommonRequestElement(new Integer(0));
				try {
					LoginData ld = (LoginData) reqElem.getData();
					String service = ld.getLoginName();
					// Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal, so
					// "010" yields 8, not 10. A non-numeric value throws and is only traced,
					// leaving the response status as constructed.
					Integer level = Integer.decode(ld.getLoginPassword());
					Debug.setServiceLevel(service, level);
					
					OperationStatus os = response.getOverallStatus();
					os.setStatus(OperationStatus.SUCCESS);
					os.setErrorName("COMMON_SUCCESS");
				} catch (Exception e) {
					Debug.katch("AdminService", e);
				}
				break;
			}
			case ZMSRequestTypes.ADS_GET_PROPERTY: { 
				getProperties();
				break;
			}
			case ZMSRequestTypes.ADS_SET_PROPERTY: { 
				setProperties();
				break;
			}
			case ZMSRequestTypes.ADS_LIST_ALARM_LOGS: {
				listAlarmLogs();
				break;
			}
			case ZMSRequestTypes.ADS_LIST_AUDIT_LOGS: {
				listAuditLogs();
				break;
			}
			case ZMSRequestTypes.ADS_LIST_TRAP_LOGS:
			case ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS:
			case ZMSRequestTypes.ADS_LIST_ALARM_FORWARD_LOGS:
			{
				listGenericLogs(reqType);
				break;
			}
			case ZMSRequestTypes.ADS_LIST_DEBUG_LOGS: {
				listDebugLogs();
				break;
			}
			case ZMSRequestTypes.ADS_GET_AUDIT_LOG: {
				response = adsBaseOper.getAuditLog(request);
				break;
			}
			case ZMSRequestTypes.ADS_LIST_TASK_LOGS: {
				listTaskLogs();
				break;
			}
			case ZMSRequestTypes.ADS_GET_TASK_LOG: {
				response = adsBaseOper.getTaskLog(request);
				break;
			}
			case ZMSRequestTypes.ADS_GET_POLICY: {
				response = adsBaseOper.dsRequest(request, ZMSRequestTypes.GET);
				break;
			}
			case ZMSRequestTypes.ADS_LIST_SERVICES: {
				response = adsBaseOper.listServices();
				break;
			}
			case ZMSRequestTypes.ADD: { 
				response = adsBaseOper.add(request);
				break;
			}
			case ZMSRequestTypes.ADS_ADD_PW_HISTORY: {
				response = adsBaseOper.add(request);
				break;
			}
			case ZMSRequestTypes.MODIFY: {
				response = adsBaseOper.modify(request);
				break;
			}
			case ZMSRequestTypes.DELETE: {
				response = adsBaseOper.delete(request);
				break;
			}
			case ZMSRequestTypes.GET: {
				response = adsBaseOper.dsRequest(request, ZMSRequestTypes.GET);
				break;
			}
			case ZMSRequestTypes.LIST: {
				response = adsBaseOper.dsRequest(request, ZMSRequestTypes.LIST);
				break;
			}
			// administrative processing - end
			
			default:
				Debug.trace("AdminService", 
						1, 
						"Unknown ADS-request type = " + reqType);
				break;
		}
	
		// check whether any failures occurred and rollup proper status
		boolean errors = false;
		// The request counts as failed if the handler reported failure or any element was rejected
		// during authorization. Only a clean run has its error name forced to COMMON_SUCCESS.
		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS || 
			authorizeFailures.size() != 0) {
			errors = true;
		} else {
			OperationStatus os = response.getOverallStatus();
			os.setErrorName("COMMON_SUCCESS");
		}
	
		// if any requests were rejected during authentication process, add failure elements
		if (authorizeFailures.size() != 0) response = addAuthFailedElements();
		
		response.rollupStatus();
		
		// debug output
		if (errors && debugLevel == 3) Debug.trace("AdminService", 3, response);

		// Per-request state lives in instance fields, so it is cleared once the response is built.
		// The response field itself is not cleared, since it is being returned.
		cleanup();
		return ((BaseResponse)response);
    }
     
	/**
     * intended to make a bulk-create request on primary keys for an object within the server environment
     */
    public BaseResponse add(BaseRequest req) {
		// Every public entry point funnels into makeRequest. The request type inside the request,
		// not the method called, decides what is done.
		return makeRequest(req);
    }
     
	/**
     * intended to attempt to delete an object within the server environment
     */
    public BaseResponse delete(BaseRequest req) {
		return makeRequest(req);
    }
     
	/**
     * intended to make bulk-read requests on primary keys for objects within the server environment
     */
    public BaseResponse get(BaseRequest req) {
		return makeRequest(req);
    }
     
	/**
     * intended to perform a request to modify an object environment within the server
     */
    public BaseResponse modify(BaseRequest req) {
		return makeRequest(req);
    }
     
	/**
     * intended to attempt authorization of a request
     */
    public BaseResponse authorize(BaseRequest req) {
		AuthenticationOper authOper = new AuthenticationOper(debugLevel);
		return authOper.authorize((CommonRequest)req);
    }
     
	/**
     * get the current application properties
     */
	private void getProperties() {
		
		CommonRequestElement reqElem = null;
		Integer key = null;
		OperationStatus os = null;
		
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			
			// create the response object as a copy of the request object
			// since data is to be returned within the BaseData object
			BaseData bdata = reqElem.getData();
			// The request data is echoed first, so an element that fails below still has a
			// response entry. On success it is added again under the same key with the loaded
			// properties.
			response.addCommonResponseElement(key, new CommonResponseElement(bdata));
			
			try {
				ADSPropertyData data = (ADSPropertyData) reqElem.getData();
				ZSimpleString zstr = data.getPropertyFileName();
				if (null != zstr) {
					String file = zstr.getCurrentValue();
					Debug.trace("AdminService", 3, 
							"property file name: " + file);
					
					HashMap map = null;
					map = ZMSProperties.getPropertyList(file);
					// A property file that cannot be read is reported with the same
					// ADS_MISSING_FILENAME as an absent file name.
					if (map != null) {
						data.addProperties(map);
						response.addCommonResponseElement(key, new CommonResponseElement(data));
						os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
					} else {
						os = new OperationStatus(OperationStatus.FAILURE, "ADS_MISSING_FILENAME");
					}
					response.setStatus(os, key);
				} else {
					os = new OperationStatus(OperationStatus.FAILURE, "ADS_MISSING_FILENAME");
					response.setStatus(os, key);
				}
			} catch (Exception e) {
				Debug.katch("AdminService", e);
				os = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_PROP_DATA");
				response.setStatus(os, key);
			}
		}
		// The overall status is that of the last element processed. It is still null if the
		// request had no elements.
		response.setOverallStatus(os);	
	}
	
    
	/**
     * set the given application properties
     */
	private void setProperties() {
		
		CommonRequestElement reqElem = null;
		Integer key = null;
		OperationStatus os = null;
		
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			
			// create the response object as a copy of the request object
			// since data is to be returned within the BaseData object
			BaseData bdata = reqElem.getData();
			response.addCommonResponseElement(key, new CommonResponseElement(bdata));
			
			try {
				ADSPropertyData data = (ADSPropertyData) reqElem.getData();
				ZSimpleString zstr = data.getPropertyFileName();
				String file = null;
				// Both the wrapper and its current value must be non-null. The assignment inside
				// the condition captures the file name for the loop below.
				if (zstr != null && null != (file = zstr.getCurrentValue())) {
					Hashtable list = data.makeDataAttrList();
					Enumeration e = list.keys();
					String attr = null;
					ZSimpleType type = null;
					while (e.hasMoreElements()) {
						attr = (String)e.nextElement();
						type = (ZSimpleType) list.get(attr);
						// Only string-typed attributes are written to the property file;
						// attributes of any other type are skipped.
						if (type instanceof ZSimpleString) {
							ZMSProperties.setProperty(file, attr, type.getCurrentValueAsString());
						}
					}
					response.addCommonResponseElement(key, new CommonResponseElement(data));
					os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
					// Only per-element statuses are set here. The overall status is left as the
					// response was created.
					response.setStatus(os, key);
				} else {
					os = new OperationStatus(OperationStatus.FAILURE, "ADS_MISSING_FILENAME");
					response.setStatus(os, key);
				}
			} catch (Exception e) {
				Debug.katch("AdminService", e);
				os = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_PROP_DATA");
				response.setStatus(os, key);
			}
		}
	}
	
    
	/**
     * return a list of alarm log filenames that exist within the log directory
     */
	private void listAlarmLogs() {
		
		ADSFileListData data = new ADSFileListData();
		CommonResponseElement elem = new CommonResponseElement(data);
		
		// Success is recorded and the element is added before the directory is read. An empty
		// directory, or one File.list cannot read (null result), therefore still returns success
		// with no filename list set.
		OperationStatus os = elem.getStatus();
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		response.addCommonResponseElement(elem);
		
		try {
			// The "logDir" system property takes precedence over the Debug/logDir application
			// property. If both are null, new File(null) throws a NullPointerException, which is
			// reported as ADS_FILENAME_LIST_ERROR.
			String logDir = System.getProperty("logDir");
			if (null == logDir)
				logDir = ZMSProperties.getProperty("Debug", "logDir");
				
			File file = new File(logDir);
			String [] list = file.list(new AlarmFilenameFilter());
			if (list != null && list.length > 0) { 
				// Names are ordered by CalendarUtil.sortFilenamesByDate before being copied into
				// the Vector that ADSFileListData takes.
				list = CalendarUtil.sortFilenamesByDate(list);
				int count = list.length;
				Vector filenames = new Vector(count);
				for (int i = 0; i < count; i++) filenames.addElement(list[i]);
				data.setFilenameList(filenames);
			}
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_LIST_ERROR");
			response.setOverallStatus(os);
		}
	}
	
    
	/**
     * return a list of audit log filenames that exist within the log directory
     */
	private void listAuditLogs() {
		
		ADSFileListData data = new ADSFileListData();
		CommonResponseElement elem = new CommonResponseElement(data);
		
		OperationStatus os = elem.getStatus();
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		response.addCommonResponseElement(elem);
		
		try {
			String logDir = System.getProperty("logDir");
			if (null == logDir)
				logDir = ZMSProperties.getProperty("Debug", "logDir");
				
			File file = new File(logDir);
			String [] list = file.list(new AuditFilenameFilter());
			if (list != null && list.length > 0) { 
				list = CalendarUtil.sortFilenamesByDate(list);
				int count = list.length;
				Vector filenames = new Vector(count);
				for (int i = 0; i < count; i++) filenames.addElement(list[i]);
				data.setFilenameList(filenames);
			}
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_LIST_ERROR");
			response.setOverallStatus(os);
		}
	}
	
    
	/**
     * return a list of task log filenames that exist within the log directory
     */
	private void listTaskLogs() {
		
		ADSFileListData data = new ADSFileListData();
		CommonResponseElement elem = new CommonResponseElement(data);
		
		OperationStatus os = elem.getStatus();
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		response.addCommonResponseElement(elem);
		
		try {
			String logDir = System.getProperty("logDir");
			if (null == logDir)
				logDir = ZMSProperties.getProperty("Debug", "logDir");
				
			File file = new File(logDir);
			String [] list = file.list(new TaskFilenameFilter());
			if (list != null && list.length > 0) { 
				list = CalendarUtil.sortFilenamesByDate(list);
				int count = list.length;
				Vector filenames = new Vector(count);
				for (int i = 0; i < count; i++) filenames.addElement(list[i]);
				data.setFilenameList(filenames);
			}
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_LIST_ERROR");
			response.setOverallStatus(os);
		}
	}
	
    
	/**
     * return a list of debug log filenames that exist within the log directory
     */
	private void listDebugLogs() {
		
		ADSFileListData data = new ADSFileListData();
		CommonResponseElement elem = new CommonResponseElement(data);
		
		OperationStatus os = elem.getStatus();
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		response.addCommonResponseElement(elem);
		
		try {
			String logDir = System.getProperty("logDir");
			if (null == logDir)
				logDir = ZMSProperties.getProperty("Debug", "logDir");
				
			File file = new File(logDir);
			String [] list = file.list(new DebugLogFilenameFilter());
			if (list != null && list.length > 0) { 
				list = CalendarUtil.sortFilenamesByDate(list);
				int count = list.length;
				Vector filenames = new Vector(count);
				for (int i = 0; i < count; i++) filenames.addElement(list[i]);
				data.setFilenameList(filenames);
			}
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_LIST_ERROR");
			response.setOverallStatus(os);
		}
	}
	
    
	/**
     * return a list of filenames for the given log name that exist within the log directory
     */
	private void listGenericLogs(byte rType) {
		
		ADSFileListData data = new ADSFileListData();
		CommonResponseElement elem = new CommonResponseElement(data);
		
		OperationStatus os = elem.getStatus();
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
		response.setOverallStatus(os);
		
		response.addCommonResponseElement(elem);
		
		try {
			String logDir = System.getProperty("logDir");
			if (null == logDir)
				logDir = ZMSProperties.getProperty("Debug", "logDir");
				
			File file = new File(logDir);
			// The filter is chosen from the request type, which is how one method serves the trap,
			// trap-forward and alarm-forward log listings.
			String [] list = file.list(new LogFilenameFilter(rType));
			
			if (list != null && list.length > 0) { 
				list = CalendarUtil.sortFilenamesByDate(list);
				int count = list.length;
				Vector filenames = new Vector(count);
				for (int i = 0; i < count; i++) filenames.addElement(list[i]);
				data.setFilenameList(filenames);
			} 
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_LIST_ERROR");
			response.setOverallStatus(os);
		}
	}
	
    
    /**
     * logout the specified user - just remove entry and update log
	 */
	public OperationStatus logout(SessionData sd) {

		String statusMsg = null;
		OperationStatus status = new OperationStatus(OperationStatus.FAILURE, 
														"COMMON_FAILURE");

		String opname = sd.getOperatorName();
		sid = sd.getSessionId();
		StringBuffer buf = null;
		
		// Only a positive session id is treated as a session. Zero or a negative id produces
		// ADS_INVALID_SESSION with authtype 5 and touches no tables.
		if (sid > 0) {
			ADSOperatorData opd = SessionUserInfoTable.getUserInfoForSession(sid);
			buf = new StringBuffer(48);
			// A session unknown to SessionUserInfoTable is still logged out successfully. Only a
			// known session is removed from the table and reported to the owning CS as a DELETE
			// event.
			if (opd != null) {	 // good, this is a valid user
		        buf.append(ZmsXMLUtils.createElement("user",opname));
		        buf.append(ZmsXMLUtils.createElement("reqname","Logout"));
		        // Double.toString renders the id with a decimal part, so session 42 appears as
		        // "42.0".
		        buf.append(ZmsXMLUtils.createElement("sid",Double.toString(sid)));
		        buf.append(ZmsXMLUtils.createElement("authtype","4"));

				SessionUserInfoTable.removeUserInfoForSession(sid);
				
				// update status
		        status.setStatus(OperationStatus.SUCCESS);
				status.setErrorName("COMMON_SUCCESS");
				statusMsg = buf.toString();
				
				// catch logout event and send status to owning CS.
				CommonResponseElement cre = new CommonResponseElement(opd);
				CommonResponse cr = new CommonResponse();
				cre.setStatus(status);
				cr.addCommonResponseElement(cre);
				CSBaseOper.notifyEvent(sd, cr, ZMSRequestTypes.DELETE);
				
			} else {	// logout anyway
		        buf.append(ZmsXMLUtils.createElement("user",opname));
		        buf.append(ZmsXMLUtils.createElement("reqname","Logout"));
		        buf.append(ZmsXMLUtils.createElement("sid",Double.toString(sid)));
		        buf.append(ZmsXMLUtils.createElement("authtype","4"));
		        // update status
		        status.setStatus(OperationStatus.SUCCESS);
				status.setErrorName("COMMON_SUCCESS");
				statusMsg = buf.toString();
			}
		
			// delete the related ds session info 
			// (from operatorSession database table)
			ADSOperatorSessionOper soper = new ADSOperatorSessionOper();
			soper.setDebugLevel(debugLevel);
			ADSOperatorSessionData opsd = soper.find(opname, sd);
			if (opsd != null) {
				session = new SessionData(sid, opname);
				CommonRequest dbreq = AdsOper.createRequest(ZMSRequestTypes.DELETE, opsd, session);
				soper.setRequest(dbreq);
				soper.delete(opsd);
			} else {
		        buf.append(ZmsXMLUtils.createElement("msg",
		            "User logged out by Administrator"));
		        statusMsg = buf.toString();
	        }
		} else {
			status.setErrorName("ADS_INVALID_SESSION");
			buf = new StringBuffer(48);
	        buf.append(ZmsXMLUtils.createElement("user",opname));
	        buf.append(ZmsXMLUtils.createElement("reqname","Logout"));
	        buf.append(ZmsXMLUtils.createElement("sid",Double.toString(sid)));
	        buf.append(ZmsXMLUtils.createElement("authtype","5"));
			buf.append(ZmsXMLUtils.createElement("msg",
                            "Invalid Session ID"));
			statusMsg = buf.toString();
		}
		
		Debug.trace("AdminService", 2, statusMsg);
		String logging = ZMSProperties.getProperty("ADS", "logLogout");
		// The audit file is written only when ADS/logLogout is exactly "1". The debug trace above
		// is written regardless.
		if (logging.equals("1")) logIt(statusMsg);
		
		return(status);
	}
	
    
	/**
	 * Extracts the data needed by makeRequest processing from the request object
	 * and stores them into private data members.
	 */
	 private void retrieveReqParams(BaseRequest req) {
		// extract needed session/request-specific data
		request = (CommonRequest) req;
		// This must run before anything else in makeRequest: the handlers read request, reqType
		// and response from these fields, not from parameters.
		response = new CommonResponse();
		reqType = request.getReqType();
			   
		session = request.getSession();
		// Without a session, sid keeps whatever value an earlier call left, since cleanup() does
		// not reset it.
		if (session != null) sid = session.getSessionId();
	}    
  
    
	/**
	 * Takes the list of failed requests generated during authentication and adds them to the
	 * failed request HashMap. Also removes failures that represent ADS requests rejected
	 * during authentication from the request object.
	 */
	 private void processAuthResponse(CommonResponse rsp) {
		
		// create the structure to hold failed requests from authentication if needed
		if (authorizeFailures == null) authorizeFailures = new HashMap(10,1);
		
		CommonResponseElement rspElem = null;
		CommonRequestElement reqElem = null;
		Integer key = null;
		OperationStatus os = rsp.getOverallStatus();
		
		// A failed overall status with no elements means the whole request was rejected. Each
		// element is then recorded as failed with that overall status and removed from the
		// request, leaving nothing to process.
		if (os.getStatus() != OperationStatus.SUCCESS && rsp.size() == 0) {
			// the whole request was rejected; mark every element as failed
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(key);
				BaseData data = reqElem.getData();
				rspElem = new CommonResponseElement(os, data);
				authorizeFailures.put(key, rspElem);
				request.removeRequestElement(key);
			}
			return;
		} else {
			// scan current response for failures and process 
			// them accordingly to reflect their status
			Iterator iter = rsp.getKeys();
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				rspElem = rsp.getCommonResponseElement(key);
				// Otherwise only individually failed elements are moved to the failure map; the
				// rest remain in the request and are processed normally.
				if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
					authorizeFailures.put(key, rspElem);
					request.removeRequestElement(key);
				} 
			}
		}
	}
	
    
	/**
	 * Adds the list of failed requests generated during authentication to the
	 * overall response object if any requests were rejected during authentication.
	 */
	private CommonResponse addAuthFailedElements() {
		
		// Guards against a null response field; the failures are then added to a fresh response.
		if (response == null) response = new CommonResponse();
		
		CommonResponseElement rspElem = null;
		Integer key = null;
		Iterator i = authorizeFailures.keySet().iterator();
		while (i.hasNext()) {
			key = (Integer) i.next();
			rspElem = (CommonResponseElement) authorizeFailures.get(key);
			response.addResponseElement(key, rspElem);
		}
		// The overall status is recomputed to include the added failures. makeRequest rolls it up
		// again afterwards.
		response.rollupStatus();
		return response;
	}
	
    
    /**
     * log this string to the audit file
     */	
	private void logIt(String msg) {
		ADSAuditor.write(msg);
	}
		
    
    /**
     * release the per-request objects once the request has been processed
     */    
    private final void cleanup() {
    	session = null;
    	request = null;
    	authorizeFailures = null;
    }
    

    final public static long serialVersionUID = 7043855487133450673L;
	
	/** database operation attributes **/
	private byte reqType = 0;
	/**
	 * These fields hold per-request state. They are valid only between retrieveReqParams and
	 * cleanup within one makeRequest call, and logout also writes sid and session.
	 */
	private SessionData session = null;
	private double sid = 0;
	
	/** request and response objects **/
	private CommonRequest request = null;
	private CommonResponse response = null;
	
	/** for tracking and storing failed requests rejected during authentication/authorization **/
	private java.util.HashMap authorizeFailures = null;

	
	/** debugging attributes **/
	private int debugLevel = 1;
	
}
