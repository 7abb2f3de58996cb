/*
 * Session bean behind DataService that hands each request to a new DSBaseOper and returns its
 * response. Every overload with a transId calls DSBaseOper's plain method when the id is 0 and the
 * transactional one otherwise. Transaction start, commit and rollback go straight to static
 * DSDatabaseOper methods. Add, modify, delete and their bulk forms log a failure and rethrow it as
 * RemoteException. Get, list, perform, backup, restore and getCount only log it and return an
 * empty response or -1. The response and oper fields are shared instance state that each call
 * overwrites, and cleanup clears oper afterwards.
 */
package com.dorvovan.zms.ds.DsBean;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.ds.DsData.DSData;
import com.dorvovan.zms.ds.DsOper.DSBaseOper;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

public class DataServiceBean implements SessionBean {

	public void ejbActivate() {
		Debug.trace("DataService", 1, "ejbActivate called");
	}

	public void ejbRemove() {
		Debug.trace("DataService", 2, "ejbRemove called");
	}

	public void ejbPassivate() {
		Debug.trace("DataService", 1, "ejbpassivate called");
	}

	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbCreate() {
		Debug.trace("DataService", 2, "ejbCreate called");
	}

	/**
	 * This is a compile-time false constant, so startTimer and endTimer do nothing. Set to true,
	 * each timed method logs the milliseconds elapsed since its own startTimer call.
	 */
	private static final boolean PERFTEST = false;

	/**
	 * The last response built by any method. Each method replaces it with a new empty
	 * CommonResponse first, so a failed read returns that empty object and not an earlier result.
	 */
	private CommonResponse response = null;
	/**
	 * Holds the DSBaseOper for the call in progress. It is null between calls, and both the normal
	 * path and the catch path clear it through cleanup.
	 */
	private DSBaseOper oper = null;
	/**
	 * Start time in milliseconds, set by startTimer and read by endTimer. It is only written when
	 * PERFTEST is true.
	 */
	private long pre = 0;

	/**
	 * Mutating operations follow one pattern: a new DSBaseOper per call, the result kept in
	 * response, and any exception logged, cleaned up and wrapped in a RemoteException with the
	 * cause kept.
	 */
	public BaseResponse add(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();
		try {

			oper = new DSBaseOper();
			response = oper.add(request);
			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			// cleanup runs before the throw because the oper = null in the try block is skipped
			// when oper.add fails.
			cleanup();
			throw new RemoteException("DataService add failed", ex);
		}

		cleanup();
		endTimer("Time in DS add: ");

		return response;

	}

	public BaseResponse add(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {

			oper = new DSBaseOper();

			// 0 means "no transaction". For example, add(req, 0) behaves exactly like add(req),
			// while add(req, 42) joins transaction 42.
			if (transId == 0) {
				response = oper.add(request);
			} else {
				response = oper.add(request, transId);
			}

			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService add failed", ex);
		}

		cleanup();
		endTimer("Time in DS addT: ");

		return response;
	}

	public BaseResponse modify(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.modify(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService modify failed", ex);
		}

		cleanup();
		endTimer("Time in DS modify: ");

		return response;
	}

	public BaseResponse modify(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.modify(request);
			} else {
				response = oper.modify(request, transId);
			}

			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService modify failed", ex);
		}

		cleanup();
		endTimer("Time in DS modifyT: ");

		return response;
	}

	public BaseResponse bulkModify(BaseRequest request) throws RemoteException {
		startTimer();
		response = new CommonResponse();
		try {
			oper = new DSBaseOper();
			response = oper.bulkModify(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService bulk modify failed", ex);
		}

		cleanup();
		endTimer("Time in DS bulk modify: ");

		return response;
	}

	public BaseResponse bulkModify(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.bulkModify(request);
			} else {
				response = oper.bulkModify(request, transId);
			}

			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService bulk modify failed", ex);
		}

		cleanup();
		endTimer("Time in DS bulk modifyT: ");

		return response;
	}

	public BaseResponse delete(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {

			oper = new DSBaseOper();
			response = oper.delete(request);
			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService delete failed", ex);
		}

		cleanup();
		endTimer("Time in DS delete: ");

		return response;
	}

	public BaseResponse delete(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {

			oper = new DSBaseOper();

			if (transId == 0) {
				response = oper.delete(request);
			} else {
				response = oper.delete(request, transId);
			}

			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService delete failed", ex);
		}

		cleanup();
		endTimer("Time in DS deleteT: ");

		return response;
	}

	public BaseResponse bulkDelete(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {

			oper = new DSBaseOper();
			response = oper.bulkDelete(request);
			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService bulk delete failed", ex);
		}

		cleanup();
		endTimer("Time in DS bulk delete: ");

		return response;
	}

	public BaseResponse bulkDelete(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {

			oper = new DSBaseOper();

			if (transId == 0) {
				response = oper.bulkDelete(request);
			} else {
				response = oper.bulkDelete(request, transId);
			}

			oper = null;

		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
			cleanup();
			throw new RemoteException("DataService bulk delete failed", ex);
		}

		cleanup();
		endTimer("Time in DS bulk deleteT: ");

		return response;
	}

	/**
	 * Unlike the mutating methods, reads swallow failures. If oper.get throws, the exception is
	 * only logged and the caller gets the empty CommonResponse created above, not a
	 * RemoteException.
	 */
	public BaseResponse get(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.get(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS get: ");

		return response;
	}

	public BaseResponse get(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.get(request);
			} else {
				response = oper.get(request, transId);
			}

			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS getT: ");

		return response;
	}

	public BaseResponse list(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.list(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS list: ");

		return response;
	}

	public BaseResponse list(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.list(request);
			} else {
				response = oper.list(request, transId);
			}

			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS listT: ");

		return response;
	}

	/**
	 * perform follows the read pattern: a failure is logged and the empty response is returned.
	 */
	public BaseResponse perform(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.perform(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS perform: ");

		return response;
	}

	public BaseResponse perform(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.perform(request);
			} else {
				response = oper.perform(request, transId);
			}

			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS performT: ");

		return response;
	}

	/**
	 * Builds a single-element GET request from the handle and filter and calls DSBaseOper
	 * directly. This path has no timer, no shared fields and no try block, so exceptions from the
	 * cast or the operation reach the caller.
	 */
	public CommonResponseElement get(BaseHandle csbh, BaseFilter filter) throws RemoteException {
		CommonRequest req = new CommonRequest();
		// The cast requires csbh to be an EntityHandle, and any other BaseHandle fails with
		// ClassCastException. The DSData is created with null as its second argument.
		DSData data = new DSData((EntityHandle) csbh, null);

		FilterRequestElement reqElem = new FilterRequestElement(data, filter);
		// filter request type
		req.setReqType(ZMSRequestTypes.GET);
		req.addCommonRequestElement(reqElem);

		DSBaseOper dso = new DSBaseOper();
		CommonResponse rsp = dso.get(req);

		// An empty response yields null, so callers must check for null before using the element.
		if (rsp.size() > 0) {
			return rsp.getCommonResponseElement(0);
		}

		return null;
	}

	public CommonResponseElement get(BaseHandle csbh, String requestingServiceType, String requestedServiceType)
			throws RemoteException {
		// Both service-type arguments are ignored, and the filter is built from the handle's type
		// string alone.
		return get(csbh, new BaseFilter(csbh.getTypeAsString()));
	}

	public CommonResponseElement add(BaseData csbd, String requestingServiceType, String requestedServiceType)
			throws RemoteException {
		throw new RemoteException("This add method is not supported.  Please use add(Request).");
	}

	public CommonResponseElement delete(BaseHandle csbh) throws RemoteException {
		throw new RemoteException("This delete method is not supported.  Use delete(Request).");
	}

	/**
	 * Delegates with transId 0, which DSBaseOper.getCount receives unchanged, because this method
	 * does not branch on 0 as the other overloads do.
	 */
	public int getCount(BaseRequest request) throws RemoteException {
		return getCount(request, 0);
	}

	public int getCount(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		// Stays -1 when DSBaseOper throws, so -1 signals a failed count to the caller.
		int count = -1;

		try {
			oper = new DSBaseOper();
			count = oper.getCount(request, transId);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS getCountT: ");

		return count;
	}

	/**
	 * Converts a CommonResponseElement into a full CommonResponse.
	 * 
	 * @param csre
	 *            the response element to wrap
	 * @return a CommonResponse holding the element and its status
	 */
	public CommonResponse makeCSResponse(CommonResponseElement csre) {
		// The overall status is copied from the element, so a wrapper around one failed element
		// reports failure. A null csre throws NullPointerException.
		CommonResponse csResponse = new CommonResponse();
		csResponse.setOverallStatus(csre.getStatus());
		csResponse.addResponseElement(csre);
		return csResponse;
	}

	/**
	 * Creates a new JNDI InitialContext from fixed factory, provider and security properties on
	 * every call. Nothing is cached.
	 */
	public Context getInitialContext() throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
		p.put(Context.PROVIDER_URL, "t3://localhost:7001");
		p.put(Context.SECURITY_PRINCIPAL, "guest");
		p.put(Context.SECURITY_CREDENTIALS, "<credentials>");
		return new InitialContext(p);
	}

	public long beginTransaction() throws RemoteException {
		startTimer();

		long transId = 0;

		// DSDatabaseOper issues the id, which callers then pass to the transId overloads and to
		// the commit or rollback methods below.
		transId = DSDatabaseOper.beginTransaction();

		Debug.trace("DataService", 3, "DataServiceBean returning transaction id " + transId);

		endTimer("Time in DS beginT: ");

		return transId;
	}

	/**
	 * The commit and rollback methods delegate straight to DSDatabaseOper with no timer and no
	 * exception wrapping, so the status object is returned as DSDatabaseOper gives it.
	 */
	public OperationStatus commitChanges(long transId) throws RemoteException {
		return DSDatabaseOper.commitChanges(transId);
	}

	public OperationStatus commitTransaction(long transId) throws RemoteException {
		return DSDatabaseOper.commitTransaction(transId);
	}

	public OperationStatus rollbackChanges(long transId) throws RemoteException {
		return DSDatabaseOper.rollbackChanges(transId);
	}

	public OperationStatus rollbackTransaction(long transId) throws RemoteException {
		return DSDatabaseOper.rollbackTransaction(transId);
	}

	/**
	 * restore and backup follow the read pattern: failures are logged and the empty response is
	 * returned.
	 */
	public BaseResponse restore(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.restore(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS manage: ");

		return response;
	}

	public BaseResponse restore(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.restore(request);
			} else {
				response = oper.restore(request, transId);
			}
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS restore: ");

		return response;
	}

	public BaseResponse backup(BaseRequest request) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			response = oper.backup(request);
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS backup: ");

		return response;
	}

	public BaseResponse backup(BaseRequest request, long transId) throws RemoteException {
		startTimer();

		response = new CommonResponse();

		try {
			oper = new DSBaseOper();
			if (transId == 0) {
				response = oper.backup(request);
			} else {
				response = oper.backup(request, transId);
			}
			oper = null;
		} catch (Exception ex) {
			Debug.trace("DataService", 1, ex);
		}

		cleanup();
		endTimer("Time in DS backup: ");

		return response;
	}

	/**
	 * startTimer and endTimer share the single pre field, so timings are only meaningful while one
	 * timed call runs on this instance at a time.
	 */
	private final void startTimer() {
		if (PERFTEST) {
			pre = System.currentTimeMillis();
		}
	}

	private final void endTimer(String msg) {
		if (PERFTEST) {
			long now = System.currentTimeMillis();
			Debug.trace("DataService", 1, msg + (now - pre));
		}
	}

	/**
	 * Releases the reference to the current DSBaseOper. It is public, and it leaves response
	 * untouched.
	 */
	public void cleanup() {
		oper = null;
	}

}
