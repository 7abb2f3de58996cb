/*
 * Session bean that serves configuration requests (add, delete, get, list, modify, perform) and
 * wraps data-service transactions. A request method authorizes the request through
 * CommonRequestOper.authorize unless its service type is "CSS" (perform always authorizes). It
 * strips the elements authorization rejected, runs the rest through a CSBaseOper and merges the
 * rejections back into the result. The fields request, response and ds carry state between the
 * private helpers within one call, and cleanup resets them on each request method's main path.
 * Transaction methods look up DataService on every call and, after a commit or rollback, run event
 * processing for that transaction.
 */
package com.dorvovan.zms.cs.CsBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestOper;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ConfigServiceBean implements SessionBean {

  public void ejbActivate() {
    Debug.trace("ConfigService", 1, 
    			"ejbActivate was called.");
  }


  public void ejbRemove() {
    Debug.trace("ConfigService", 2, 
    			"ejbRemove was called.");
  }


  public void ejbPassivate() {
    Debug.trace("ConfigService", 1, 
    			"ejbPassivate was called.");
  }


  /**
   * The context is discarded; no field keeps it.
   */
  public void setSessionContext(SessionContext ctx) {}


  public void ejbCreate() {
    Debug.trace("ConfigService", 2, 
    			"ConfigServiceBean.ejbCreate was called.");
  }


  /**
   * Starts a data-service transaction and returns its id. When ds is null after the lookup, or
   * beginTransaction throws, the error is only traced and 0 is returned, so callers get 0 rather
   * than an exception.
   */
  public long beginTransaction() throws RemoteException {
    long id = 0L;
    initDataService();
    if (ds != null) { 
      try {
        id = ds.beginTransaction();
      }
      catch (Exception e) {
        Debug.trace("ConfigService", 1, 
        			"ConfigService.beginTransaction() error: " + e);
      }
    }
  	 
    return id;
  }


  /**
   * Commits through the data service and only then runs commit event processing. A failure of
   * ds.commitTransaction is rethrown as RemoteException, unlike in beginTransaction. If ds is null
   * after the lookup, nothing is committed and the method returns silently.
   */
  public void commitTransaction(long id) throws RemoteException {
    initDataService();
    if (ds != null) { 
      try {
        ds.commitTransaction(id);
        postCommitTransaction(id);
      }
      catch (Exception e) {
        Debug.trace("ConfigService", 1, 
        			"ConfigService.commitTransaction() error: " + e);
        throw new RemoteException("ConfigService.commitTransaction() error", e);
      }
    }
  }

  
	/**
	 * Exceptions from event processing are not rethrown: setStatusError only records
	 * COMMON_FAILURE in the response field, so the commit the caller asked for still counts as
	 * done.
	 */
	private void postCommitTransaction(long transId) throws RemoteException {
		CSBaseOper oper = null;
		try {
			oper = new CSBaseOper();
			// event processing type 1: commit
			oper.processEvents(transId, false, (short) 1); 
		} catch (Exception exception) {
			setStatusError(exception);

		} finally {
			oper = null;
		}
	}

  
	/**
	 * Mirror of postCommitTransaction with event type 2; errors are likewise recorded in the
	 * response field and not rethrown.
	 */
	private void postRollbackTransaction(long transId) throws RemoteException {
		CSBaseOper oper = null;
		try {
			oper = new CSBaseOper();
			// event processing type 2: rollback
			oper.processEvents(transId, false, (short) 2); 
		} catch (Exception exception) {
			setStatusError(exception);

		} finally {
			oper = null;
		}
	}

  
  /**
   * Events are processed only after the data-service rollback returned without error; a rollback
   * failure reaches the caller as RemoteException.
   */
  public void rollbackTransaction(long id) throws RemoteException {
    initDataService();
    if (ds != null) {
      try {
        ds.rollbackTransaction(id);
        postRollbackTransaction(id);
      }
      catch (Exception e) {
        Debug.trace("ConfigService", 1, 
        			"ConfigService.rollbackTransaction() error: " + e);
        throw new RemoteException("ConfigService.rollbackTransaction() error", e);
      }
    }
  }
  
  

	/**
	 * Requests with service type "CSS" skip verifyRequest and are cast straight to CommonRequest;
	 * all others must pass authorization, which also prunes rejected elements. Only add and
	 * perform build their operation through CSFactory; the other verbs use a plain CSBaseOper.
	 */
	public BaseResponse add(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				// A req that is not a CommonRequest throws ClassCastException here, which the
				// outer handler answers with the UNKNOWN failure response.
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = createBaseOper(request);
					resp = oper.add(request);
					// Merges the elements that authorization rejected into the operation's result,
					// so the caller sees both outcomes in one response.
					addResponseElements(resp);
					
				} catch (Exception exception) {
					// If the factory returned null, oper.add throws NullPointerException and lands
					// here. resp stays null, so cleanup clears the COMMON_FAILURE set here and the
					// caller gets the UNKNOWN response from the outer catch.
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				// On this path verifyRequest has always left a response holding the failure
				// status. resp keeps that reference, so cleanup nulling the field does not lose
				// it.
				resp = response;
			}
	
			// Must run after resp has taken its value from response, because it nulls request,
			// response and ds so this call's state does not reach the next call.
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			// Catch-all, including a null req (NullPointerException on the service-type read) or a
			// failed cast. It returns a fresh FAILURE response named UNKNOWN, with details giving
			// the time and the request. cleanup is skipped when the exception comes before it.
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.add request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Same flow as add(BaseRequest), except that transId is passed on to the operation.
	 */
	public BaseResponse add(BaseRequest req, long transId) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = createBaseOper(request);
					resp = oper.add(request, transId);
					addResponseElements(resp);
					
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.add request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Authorization, merging of rejected elements, cleanup and the UNKNOWN fallback follow the
	 * same sequence as add.
	 */
	public BaseResponse delete(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
				
						/*
						* Note: only CSBaseOper is used here as the operation
						* is always delete and we do not need the specialized
						* cases of the Factory
						*/
	
					resp = oper.delete(request);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
					
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.delete request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Transactional variant of delete; transId is used only by oper.delete.
	 */
	public BaseResponse delete(BaseRequest req, long transId) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
				
						/*
						* Note: only CSBaseOper is used here as the operation
						* is always delete and we do not need the specialized
						* cases of the Factory
						*/
	
					resp = oper.delete(request, transId);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.delete request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Reads items through a plain CSBaseOper after the same "CSS" bypass or authorization step as
	 * add; rejected elements are merged into the returned result.
	 */
	public BaseResponse get(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.get(request);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.get request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Same as get(BaseRequest), with transId handed to oper.get.
	 */
	public BaseResponse get(BaseRequest req, long transId) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.get(request, transId);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.get request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Lists items through a plain CSBaseOper; on a failed authorization the response built by
	 * verifyRequest is returned instead.
	 */
	public BaseResponse list(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.list(request);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.list request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Same as list(BaseRequest), with transId handed to oper.list.
	 */
	public BaseResponse list(BaseRequest req, long transId) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.list(request, transId);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.list request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Modifies items through a plain CSBaseOper, with the same authorization, merge and fallback
	 * steps as get.
	 */
	public BaseResponse modify(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.modify(request);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.modify request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * Same as modify(BaseRequest), with transId handed to oper.modify.
	 */
	public BaseResponse modify(BaseRequest req, long transId) throws RemoteException {
		try {
			CommonResponse resp = null;
			boolean css = false;
			String service = req.getRequestingServiceType();
			if ((service != null) && (service.equals("CSS"))) {
				css = true;
				request = (CommonRequest)req;
			}
	
			if ((css) || (verifyRequest(req))) {
				CSBaseOper oper = null;
				try {
					oper = new CSBaseOper();
					resp = oper.modify(request, transId);
					addResponseElements(resp);
	
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.modify request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

	/**
	 * perform has no "CSS" bypass: every request goes through verifyRequest. The early cast
	 * matters only for errors: with a non-null service type a wrong request type fails here with
	 * UNKNOWN, while with a null service type verifyRequest catches it and returns COMMON_FAILURE.
	 */
	public BaseResponse perform(BaseRequest req) throws RemoteException {
		try {
			CommonResponse resp = null;
			String service = req.getRequestingServiceType();
			if (service != null) {
				request = (CommonRequest)req;
			}
	
			if (verifyRequest(req)) {
				CSBaseOper oper = null;
				try {
					// Like add, perform builds its operation through CSFactory, which receives the
					// request.
					oper = createBaseOper(request);
					resp = oper.perform(request);
					addResponseElements(resp);
					
				} catch (Exception exception) {
					setStatusError(exception);
	
				} finally {
					oper = null;
				}
			} else {
				resp = response;
			}
	
			cleanup();
	
			if (resp == null) {
				throw new Exception();
			}
			return resp;
		}
		catch (Exception e) {
			String date = new Date().toString();
			StringBuffer buf = new StringBuffer("An unknown error occurred while processing an cs.perform request at ");
			buf.append(date).append(".\nRequest=").append(req);
			Debug.trace("ConfigService", 1, buf);
			CommonResponse rsp = new CommonResponse();
			OperationStatus status = rsp.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("UNKNOWN");
			status.setDetails(buf);
			return rsp;
		}
	}
  

  /**
   * Returns true only when authorization answered and at least one request element survived
   * processAuthResponse. It sets the request field to the cast req, and fills the response field
   * with rejections or a failure status.
   */
  private final boolean verifyRequest(BaseRequest req) {
    Debug.trace("ConfigService", 3,
    			"ConfigService::verifyRequest() start");
    boolean valid = false;
    try {
      request = (CommonRequest)req;
      CommonResponse adsResp = CommonRequestOper.authorize(request);
      if (adsResp != null) {
        processAuthResponse(adsResp);
        if (request.size() > 0) {
          valid = true;
        }
        else {
          if (response == null) {
            response = new CommonResponse();
          }
          OperationStatus status = response.getOverallStatus();
          // Example: a request whose two elements are both rejected ends with size 0.
          // processAuthResponse has already set PARTIAL_FAILURE/COMMON_PARTIAL, which is not
          // INITIAL, so that status is kept and CS_NO_VALID_REQS is not applied.
          if (status.getStatus() == OperationStatus.INITIAL) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("CS_NO_VALID_REQS");
          }
        }
      }
      else {
        valid = false;
        // No authorization answer at all: any earlier response is replaced by a fresh failure
        // named CS_ADS_RESP_ERROR.
        response = new CommonResponse();
        OperationStatus status = response.getOverallStatus();
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("CS_ADS_RESP_ERROR");     
      }
    }
    catch (Exception e) {
      // Any exception, including a ClassCastException from the cast, yields false with
      // COMMON_FAILURE set through setStatusError.
      valid = false;
      setStatusError(e);
    }
	
	Debug.trace("ConfigService", 3,
				"ConfigService::verifyRequest() end");
    return valid;
  }
  

  /**
   * Moves authorization rejections from the request to the response. Elements are matched by the
   * Integer keys that the authorization response and the request share.
   */
  private final void processAuthResponse(CommonResponse adsResp) {
    Debug.trace("ConfigService", 3,
    			"ConfigService::processAuthResponse() start");
    OperationStatus status = adsResp.getOverallStatus();
    // Overall status not FAILURE: only elements whose own status is not SUCCESS are removed. The
    // response is created on the first rejection as PARTIAL_FAILURE/COMMON_PARTIAL; a response
    // that already exists keeps its own overall status.
    if (status.getStatus() != OperationStatus.FAILURE) {
      CommonResponseElement adsAuthRespElem = null;
      Iterator iter = adsResp.getKeys();
      while (iter.hasNext()) {
        Integer ival = (Integer)iter.next();
        adsAuthRespElem =
             adsResp.getCommonResponseElement(ival);
        status = adsAuthRespElem.getStatus();
        if (status.getStatus() != OperationStatus.SUCCESS) {
          request.removeRequestElement(ival);
          if (response == null) {
            response = new CommonResponse();
            OperationStatus os = response.getOverallStatus();
            os.setStatus(OperationStatus.PARTIAL_FAILURE);
            os.setErrorName("COMMON_PARTIAL");
          }
          response.addCommonResponseElement(ival, adsAuthRespElem);
        }
      }
    }
    else {
      // Overall FAILURE: response is replaced by one carrying the authorization's status. Every
      // element listed in the authorization response is removed from the request, even one marked
      // SUCCESS; request elements it does not list remain.
      response = new CommonResponse(status);
      CommonResponseElement adsAuthRespElem = null;
      Iterator iter = adsResp.getKeys();
      while (iter.hasNext()) {
        Integer ival = (Integer)iter.next();
        adsAuthRespElem =
             adsResp.getCommonResponseElement(ival);
        request.removeRequestElement(ival);
        response.addCommonResponseElement(ival, adsAuthRespElem);
      }
    }
	
	Debug.trace("ConfigService", 3,
				"ConfigService::processAuthResponse() end");
  }


  /**
   * Copies each element of the response field into resp under the same key, then rollupStatus
   * recomputes resp's overall status. When response is null or holds no elements, for example only
   * a status from setStatusError, resp is left unchanged.
   */
  private final void addResponseElements(CommonResponse resp) {
    if ((response != null) && (response.size() > 0)) {
      Iterator iter = response.getKeys();
      while (iter.hasNext()) {
        Integer ival = (Integer)iter.next();
        CommonResponseElement elem =
                  response.getCommonResponseElement(ival);
        resp.addCommonResponseElement(ival, elem);
      }
      resp.rollupStatus();
    }
  }


  /**
   * Traces the exception and forces the response field's overall status to FAILURE/COMMON_FAILURE,
   * creating the response if needed. An earlier label such as COMMON_PARTIAL is overwritten, but
   * collected elements stay.
   */
  private final void setStatusError(Exception exception) {
    Debug.trace("ConfigService", 1, exception);

    if (response == null) {
      response = new CommonResponse();
     }

    OperationStatus status = response.getOverallStatus();
    status.setStatus(OperationStatus.FAILURE);
    status.setErrorName("COMMON_FAILURE");
  }


  /**
   * Looks up the bean by name through ZMSUtils.createEJB and stores it in ds; on failure the
   * exception goes to Debug.katch and false is returned. The transaction methods ignore this flag
   * and test ds instead.
   */
  private final boolean initDataService() {
    Debug.trace("ConfigService", 3, "In initDataService()");
    boolean found = false;
    try {
      ds = (DataService)ZMSUtils.createEJB("DataService");
      found = true;
    }
    catch (Exception e) {
      Debug.katch("ConfigService", e);
      found = false;
    }
    return found;
  }


  /**
   * Public, so callers can reset the bean too; the request methods call it once their result is
   * held in a local variable.
   */
  public final void cleanup() {
    request = null;
    response = null;
    ds = null;
  }
  
  
	/**
	 * A null result from CSFactory is only traced and returned. The caller's next call on it
	 * throws NullPointerException, which its inner catch turns into an error status.
	 */
	private CSBaseOper createBaseOper(CommonRequest request) throws Exception	{
      CSBaseOper baseOper = CSFactory.createBaseOper(request);
  
      if(baseOper==null)
	  {
        Debug.trace("ConfigService", 1, "ConfigServiceBeab: " + 
					"Critical error while instantiating CSBaseOper...");
	   }

      return baseOper;
	}

  
	/**
	 * Collects authorization rejections and error statuses for the current call. It stays null
	 * until something needs it and is merged into the operation result by addResponseElements.
	 */
	private CommonResponse response = null;
  /**
   * Request being processed. After verifyRequest it holds only the elements authorization
   * accepted; on the "CSS" path it holds the whole request.
   */
  private CommonRequest request = null;
  /**
   * Handle from the latest initDataService lookup, used only by the transaction methods.
   */
  private DataService ds = null;
}
