package com.dorvovan.zms.fm.fs.FsBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestOper;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.fm.fs.FsOper.FSBaseOper;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean implementing the Fault Service.
 * Status values: 1 = success, 2 = error.
 */

public class FaultServiceBean implements SessionBean {
    /**
     * This flag is a compile-time constant set to false.
     */
    final static boolean   verbose   = false;

    public SessionContext ctx;

    public void ejbActivate() {
        Debug.trace("FaultService",1,"ejbActivate called");
    }

    public void ejbRemove() {
        Debug.trace("FaultService",2,"ejbRemove called");
    }

    public void ejbPassivate() {
        Debug.trace("FaultService",1,"ejbPassivate called");
    }

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }
/**
 * Adds a specific element type to the database.
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse add(BaseRequest req) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            // The authorized request field is passed here instead of req, because verifyRequest
            // may have removed unauthorized elements from it.
            resp = oper.add(request, 0);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        // A null result, for example when the operation threw and setStatusError only filled the
        // response field, is turned into the generic UNKNOWN error below.
        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.add request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);
        
        // The message is traced under the ConfigService category, not FaultService.
        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        // Status 2 marks an error, so the caller always receives a non-null response with details.
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

    /**
     * Adds a specific element type to the database.
     * @param  req  BaseRequest
     * @param  transId  The transaction id to be used to identify requests
     * @return BaseResponse
     */
        public BaseResponse add(BaseRequest req, long transId) throws RemoteException {
          CommonResponse resp = null;

          try {
            //initialize this class members
            response = new CommonResponse();
            //validate the request
            if(verifyRequest(req) == true) {
              //perform the database operation
              try {
                FSBaseOper oper = new FSBaseOper();
                // The field request is used here, not req, so only the elements that passed
                // authorization are sent.
                resp = oper.add(request, transId);
              }
              catch(Exception e) {
                setStatusError(e);
              }
            }
            else
              resp = response;

            if(resp == null) throw new Exception();

            // else return the response
          }
          catch(Exception e) {
            String date = new Date().toString();

            StringBuffer buf = new  StringBuffer("An unknown error occurred ");
                buf.append("while processing an fs.add request at ");
                buf.append(date);
                buf.append(".\nRequest=");
                buf.append(req);

            Debug.trace("ConfigService", 1, buf);

            CommonResponse rsp     = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();

            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("UNKNOWN");
            status.setDetails(buf);

            return rsp;
          }
          return resp;
        }

/**
 * Modifies a specific element type in the database.
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse modify(BaseRequest req) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.modify(request, 0);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.modify request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);
        
        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * Modifies a specific element type in the database.
 * @param  req  BaseRequest
 * @param  transId  The transaction id to be used to identify requests
 * @return BaseResponse
 */
    public BaseResponse modify(BaseRequest req, long transId) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.modify(request, transId);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.modify request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);
        
        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * deletes a specific element type from the database.
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse delete(BaseRequest req) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.delete(request, 0);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.delete request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);
        
        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * deletes a specific element type from the database.
 * @param  transId  The transaction id to be used to identify requests
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse delete(BaseRequest req, long transId) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.delete(request, transId);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.delete request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);

        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }
/**
 * gets a specific element type from the database.
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse get(BaseRequest req) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.get(request, 0);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.get request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);

        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * gets a specific element type from the database.
 * @param  transId  The transaction id to be used to identify requests
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse get(BaseRequest req, long transId) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.get(request, transId);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.get request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);

        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }
/**
 * lists a specific element type from the database.
 * @param  req  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse list(BaseRequest req) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.list(request, 0);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.list request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);

        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * lists a specific element type from the database.
 * @param  req  BaseRequest
 * @param  transId  The transaction id to be used to identify requests
 * @return BaseResponse
 */
    public BaseResponse list(BaseRequest req, long transId) throws RemoteException {
      CommonResponse resp = null;

      try {
        //initialize this class members
        response = new CommonResponse();
        //validate the request
        if(verifyRequest(req) == true) {
          //perform the database operation
          try {
            FSBaseOper oper = new FSBaseOper();
            resp = oper.list(request, transId);
          }
          catch(Exception e) {
            setStatusError(e);
          }
        }
        else
          resp = response;

        if(resp == null) throw new Exception();
        // else return the response
      }
      catch(Exception e) {
        String date = new Date().toString();

        StringBuffer buf = new  StringBuffer("An unknown error occurred ");
            buf.append("while processing an fs.list request at ");
            buf.append(date);
            buf.append(".\nRequest=");
            buf.append(req);

        Debug.trace("ConfigService", 1, buf);

        CommonResponse rsp     = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();

        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("UNKNOWN");
        status.setDetails(buf);

        return rsp;
      }
      return resp;
    }

/**
 * Gets the enumerated varbinds from the system.
 * @param  request  BaseRequest
 * @return BaseResponse
 */
    public BaseResponse getEnumeratedVarBinds(BaseRequest request) throws RemoteException {
      BaseResponse resp = null;

      // Like the other operations, this method resets the response field first, so a failed
      // verification returns only the status of this call.
      response = new CommonResponse();
      if(verifyRequest(request) == true) {
        try {
          FSBaseOper oper = new FSBaseOper();
          resp = oper.getEnumeratedVarBinds(request);
        }
        catch(Exception e) {
          Debug.katch("FaultService",e);
          setStatusError(e);
          resp = response;
        }
      }
      else
        resp = response;

      // If the operation throws, the result carries a COMMON_FAILURE error status.
      return resp;
    }
/**
 * This method verifies the request by authorizing the request and making sure it's not empty
 * @param req the request to verify
 * @return true if the request is authorized and still contains elements
 */

    private boolean verifyRequest(BaseRequest req) {
      // This method mutates the request and response fields, which are shared across calls. Every
      // caller must reset response before calling it.
      CommonResponse adsResp = null;
      boolean valid = false;

      try {
        //convert the request to a CommonRequest
        request = (CommonRequest) req;
        //authorize the request
        if((adsResp = CommonRequestOper.authorize(request)) != null) {
          //process authResponse
          processAuthResponse(adsResp);
          //if there is an error in the response, then return false
          if(response != null && response.getOverallStatus().getStatus() == OperationStatus.FAILURE)
            valid = false;
            //if there are no errors in the response but there are no valid records
            //in the request, then return false
          else if(request.size() <= 0) {
            //if the response is null, then create a new response
            if(response == null) response = new CommonResponse();
            //send error
            OperationStatus status = response.getOverallStatus();
            // If every element was removed as unauthorized, or the request was empty, the call
            // fails with FS_NO_VALID_REQS.
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("FS_NO_VALID_REQS");
          }
          else
            valid = true;
        }
        else {
          valid = false;
          response = new CommonResponse();
          //send error
          OperationStatus status = response.getOverallStatus();
          status.setStatus(OperationStatus.FAILURE);
          status.setErrorName("FS_ADS_RESP_ERROR");
        }
      }
      catch(Exception e) {
        valid = false;
        // A non-CommonRequest argument fails the cast and ends up here as COMMON_FAILURE.
        setStatusError(e);
      }
      return valid;
    }

/**
 * Processes the reponse from the AuthorizationService
 * @param adsResp The repsonse retured from the Authorization servers
 */

    private void processAuthResponse(CommonResponse adsResp) {
      Iterator                iter              = null;
      Integer                 ival              = null;
      CommonResponseElement   adsAuthRespElem = null;
      OperationStatus         status            = null;

      iter = adsResp.getKeys();
      while(iter.hasNext()) {
        // Keys are Integer element indices that are shared between the authorization response and
        // the request.
        ival = (Integer)iter.next();
        adsAuthRespElem = adsResp.getCommonResponseElement(ival);
        status = adsAuthRespElem.getStatus();
        //remove unauthorized elements from the request and report them
        if(status.getStatus() != OperationStatus.SUCCESS) {
          // Unauthorized elements are dropped from the request and echoed in the response, so a
          // partial request can still go ahead with only the authorized elements.
          request.removeRequestElement(ival);
          if(response == null) response = new CommonResponse();
          response.addCommonResponseElement(ival, adsAuthRespElem);
          // The overall status takes the last failing element's status. verifyRequest rejects the
          // request only if that status is 2.
          response.setOverallStatus(status);
        }
      }
    }

/**
 * This is a simple method to set the status error from FS operations to a common error
 * @param exception The exception that occurred
 */
    private void setStatusError(Exception exception) {
      if(response == null) response = new CommonResponse();
      //send error
      OperationStatus status = response.getOverallStatus();
      status.setStatus(OperationStatus.FAILURE);
      status.setErrorName("COMMON_FAILURE");
    }

    /**
     * Per-call state is kept in fields, which relies on the container serializing calls to one
     * session bean instance.
     */
    private CommonResponse response  = null;
    private CommonRequest  request   = null;
}
