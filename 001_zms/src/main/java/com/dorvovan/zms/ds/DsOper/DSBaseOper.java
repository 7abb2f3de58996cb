/*
 * Turns DataService requests into calls on DSDbActionOper, with one public method per operation,
 * each in a plain form and a form that takes a transaction id. Before calling the action object,
 * each method reads the operator name from the request's session (defaulting to "User") and the
 * request's offline flag, and builds a fresh DSDbActionOper with them; the class has no fields, so
 * calls share no state. The plain forms initialise the action object by service type for each
 * element and call cleanup after each element, while most transactional forms initialise it once
 * with init(transId) and report DS_CONNECTION_NOT_AVAILABLE when that returns false. Per-element
 * operations walk the request's keys, store each result under its key in a CommonResponse, and
 * lower the overall status to FAILURE/COMMON_FAILURE when any element fails. The bulk and list
 * operations instead hand the whole request, or its element 0, to the action object and return the
 * response it builds.
 */
package com.dorvovan.zms.ds.DsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;

import java.util.Iterator;

/*
 * Base object for performing DataService requests
 */
public class DSBaseOper {
	

	
    /*
     * Performs an add request
     */
    public final CommonResponse add(BaseRequest request) {
                // Builds one response element per request element, in key order, with a single
                // DSDbActionOper that is re-initialised for each element's service type and
                // cleaned up after it. The overall status starts as SUCCESS/COMMON_SUCCESS and is
                // only changed after the loop, once every processed element has been seen.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement rspElem;
                DSDbActionOper dba;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                // A request without a session is still processed, and its actions are recorded
                // under the operator name "User". A session whose getOperatorName returns null
                // passes that null on unchanged, because only the session itself is checked.
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                // online is 1 by default and 0 when the request is flagged offline; the action
                // object receives it as a short, not a boolean, so any new caller must keep to
                // these two values.
                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                // Transaction id 0L is the value getCount treats as "no transaction"; here the
                // setup for each element comes from the init call by service type inside the loop.
                // The overwrite flag is passed through untouched.
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                // getKeys returns a raw Iterator, so each key is cast to Integer, and a key of any
                // other type raises ClassCastException. The request must also be a CommonRequest
                // for the cast below. With no keys the loop is skipped, and the caller gets a
                // response with no elements and a SUCCESS status.
                Iterator iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);
                   // init is called with each element's own service type before performAdd, and
                   // cleanup after it. This way, elements of different service types in one
                   // request each get their own initialisation, and the action object is never
                   // reused across elements without a cleanup in between.
                   dba.init(csre.getRequestedServiceType());
                   rspElem = (CommonResponseElement) dba.performAdd(csre.getRequestedServiceType(), csre.getData());
                   dba.cleanup();
				   // The failure flag is set before the lock check, so a loop that stops on a
				   // locked device still ends with an overall FAILURE.
				   if (rspElem.getStatus().getStatus() == OperationStatus.FAILURE)
                       overallFailure = true;
                   // The element is stored under the same key it had in the request, so the caller
                   // can match results to inputs. The failing element is added before the break,
                   // so the element that stopped the loop is part of the response.
                   commonResponse.addResponseElement(ival, rspElem);
                     //If the device is not locked for request session, then return error status
                   if ((rspElem.getStatus().getStatus() == OperationStatus.FAILURE) &&
                       rspElem.getStatus().getErrorName().equals("DS_DEVICE_LOCKED_ERROR"))
                      break;
                } 	//end while 

                // Example: for keys 1, 2 and 3, where element 2 fails with DS_DEVICE_LOCKED_ERROR,
                // the response holds elements 1 and 2 only, element 3 never runs, and the overall
                // status ends as FAILURE/COMMON_FAILURE. If element 2 had failed with any other
                // error name, element 3 would still have run.
                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                return commonResponse;
             } // end add

    /**
     * Performs an add request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse add(BaseRequest request, long transId) {
                 // Unlike the plain add, the action object is initialised once for the whole
                 // transaction and is not cleaned up here. Every element runs on that one
                 // initialisation, whatever its service type.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 CommonResponseElement rspElem;
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 boolean validConn = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 // The transaction id goes both to the constructor and to init, and init's boolean
                 // result decides whether any element is processed at all.
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 validConn = dba.init(transId);

                 // When init returns false, no element runs and the response has no elements.
                 // overallFailure then stays false, so the DS_CONNECTION_NOT_AVAILABLE name set in
                 // the else branch is not overwritten by COMMON_FAILURE.
                 if (validConn) {
                    iter = request.getKeys();
                    while(iter.hasNext()) {
                               ival = (Integer)iter.next();
                       csre = ((CommonRequest)request).getCommonRequestElement(ival);
                       // There is no per-element init or cleanup on this path; the element's
                       // service type reaches the action object only through the performAdd
                       // argument.
                       rspElem = (CommonResponseElement) dba.performAdd(csre.getRequestedServiceType(), csre.getData());
					// The stop rule is the same as in the plain add: a DS_DEVICE_LOCKED_ERROR
					// failure is flagged, added to the response under its key, and then ends the
					// loop.
					if (rspElem.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                       commonResponse.addResponseElement(ival, rspElem);
                         //If the device is not locked for request session, then return error status
                       if ((rspElem.getStatus().getStatus() == OperationStatus.FAILURE) &&
                           rspElem.getStatus().getErrorName().equals("DS_DEVICE_LOCKED_ERROR"))
                          break;
                    } //end while
                } //end if
                 else {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
            }

            // Connection failure and element failure cannot both happen in one call, since
            // elements only run after a valid init. So at most one of the two error names is ever
            // written to the overall status.
            if (overallFailure) {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("COMMON_FAILURE");
            }
            commonResponse.setOverallStatus(status);
            return commonResponse;
         } // end add

    /*
     * Performs a modify request
     */
    public final CommonResponse modify(BaseRequest request) {
                // Same flow as the plain add, but calling performModify. Each element gets its own
                // init/cleanup pair keyed on its service type, and a DS_DEVICE_LOCKED_ERROR
                // failure stops the loop after that element is recorded.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement rspElem;
                DSDbActionOper dba;
                Iterator iter;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);

                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);
                   // cleanup runs before the status checks, so it has already run for the element
                   // whose lock failure ends the loop, and no init is left without its cleanup.
                   dba.init(csre.getRequestedServiceType());
                   rspElem = (CommonResponseElement) dba.performModify(csre.getRequestedServiceType(), csre.getData());
                   dba.cleanup();
                   // Here the element is stored before the failure flag is set, the reverse of
                   // add. The outcome is the same, because both steps happen before the break.
                   commonResponse.addResponseElement(ival, rspElem);
				   if (rspElem.getStatus().getStatus() == OperationStatus.FAILURE)
                       overallFailure = true;
                          //If the device is not locked for request session, then return error status
                        if ((rspElem.getStatus().getStatus() == OperationStatus.FAILURE) &&
                            rspElem.getStatus().getErrorName().equals("DS_DEVICE_LOCKED_ERROR"))
                           break;

                } //end while


                // Example: two elements that both succeed leave overallFailure false, and the
                // response keeps SUCCESS/COMMON_SUCCESS. One failure anywhere turns it into
                // FAILURE/COMMON_FAILURE, while the per-element statuses still show which element
                // failed.
                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }

                commonResponse.setOverallStatus(status);


                return commonResponse;
             } // end modify

    /**
     * Performs a modify request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse modify(BaseRequest request, long transId) {
                 // Transactional counterpart of modify: one init(transId) for all elements, no
                 // cleanup, and the same lock stop and failure aggregation as the transactional
                 // add.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 CommonResponseElement rspElem;
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 boolean validConn = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 // If init returns false, the loop is skipped entirely, and the response carries
                 // only the connection error status with no elements.
                 validConn = dba.init(transId);

                 if (validConn) {
                    iter = request.getKeys();
                    while(iter.hasNext()) {
                       ival = (Integer)iter.next();
                       csre = ((CommonRequest)request).getCommonRequestElement(ival);
                       // performModify gets the element's service type and data directly, because
                       // the action object was set up once by transaction rather than per service
                       // type.
                       rspElem = (CommonResponseElement) dba.performModify(csre.getRequestedServiceType(), csre.getData());
					if (rspElem.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                       commonResponse.addResponseElement(ival, rspElem);
                         //If the device is not locked for request session, then return error status
                       if ((rspElem.getStatus().getStatus() == OperationStatus.FAILURE) &&
                           rspElem.getStatus().getErrorName().equals("DS_DEVICE_LOCKED_ERROR"))
                          break;
                    } //end while
                } //end if
                 else {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
            }

            if (overallFailure) {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("COMMON_FAILURE");
            }


            commonResponse.setOverallStatus(status);
            return commonResponse;
         } // end modify

    /*
     * Performs a bulk modify request
     */
    public final CommonResponse bulkModify(BaseRequest request) {
                // Hands the whole request to the action object in one call instead of looping over
                // elements. The response and its overall status come entirely from
                // performBulkModify, so no aggregation or overall-status handling happens here.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = null; // response object
                DSDbActionOper dba;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                // Only the element under key 0 is read, and only its service type is used to
                // initialise the action object, so every element in the bulk request is handled
                // after that one initialisation. csre is dereferenced without a null check, so the
                // request needs an element under key 0.
                csre = ((CommonRequest)request).getCommonRequestElement(0);
                dba.init(csre.getRequestedServiceType());
                // The result of performBulkModify is cast to CommonResponse and passed straight
                // back to the caller unchanged.
                commonResponse = (CommonResponse)dba.performBulkModify(request);
                // cleanup is reached only when performBulkModify returns normally; if it throws,
                // the exception leaves the method before this line.
                dba.cleanup();
        return commonResponse;
    } // end bulkModify

    /**
     * Performs a bulk modify request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse bulkModify(BaseRequest request, long transId) {
                 // Transactional bulk modify: the transaction is checked first, and element 0 is
                 // read only after init(transId) returns true.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = null; // response object
                 DSDbActionOper dba;
                 boolean validConn = false;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 validConn = dba.init(transId);

                 if (validConn) {
                    csre = ((CommonRequest)request).getCommonRequestElement(0);
                    // init is called twice on this path: first with the transaction id, whose
                    // result gates the work, then with element 0's service type, whose result is
                    // not checked. There is no cleanup call in either case.
                    dba.init(csre.getRequestedServiceType());
                    commonResponse = (CommonResponse)dba.performBulkModify(request);
                } //end if
                 else {
                    // When the connection is not valid, a new response with no elements is built.
                    // Its status is edited through the object that getOverallStatus returns, to
                    // FAILURE/DS_CONNECTION_NOT_AVAILABLE, without a setOverallStatus call.
                    commonResponse = new CommonResponse();
                    OperationStatus status = commonResponse.getOverallStatus();
                    status.setStatus(OperationStatus.FAILURE);
                       status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
                }

            return commonResponse;
         } // end bulkModify

    /*
     * Performs a delete request
     */
    public final CommonResponse delete(BaseRequest request) {
                // Per-element delete that passes each element's handle rather than its data.
                // Unlike add and modify it has no early stop, so every element is attempted even
                // after a failure, including a locked-device failure.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement csResponseElement;
                DSDbActionOper dba;
                Iterator iter;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);

                   dba.init(csre.getRequestedServiceType());
                   // Each element gets its own init and cleanup around performDelete, keyed on its
                   // requested service type, as in the plain add.
                   csResponseElement = (CommonResponseElement)dba.performDelete(csre.getRequestedServiceType(), csre.getHandle());
                   dba.cleanup();
                   
                   commonResponse.addResponseElement(ival, csResponseElement);

				   // Example: three elements where only the first fails still runs all three,
				   // stores three response elements, and ends with overall FAILURE/COMMON_FAILURE.
				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                     overallFailure = true;
                } // end while


                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                return commonResponse;
             } // end delete

    /**
     * Performs a delete request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse delete(BaseRequest request, long transId) {
                 // Transactional delete: one init(transId) gates the whole loop, elements run
                 // without per-element init or cleanup, and there is no early stop on a failed
                 // element.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 CommonResponseElement csResponseElement;
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 boolean validConn = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 validConn = dba.init(transId);

                 // When init returns false, the response has no elements and ends with
                 // FAILURE/DS_CONNECTION_NOT_AVAILABLE, because overallFailure can only be set
                 // inside this branch.
                 if (validConn) {
                    iter = request.getKeys();
                    while(iter.hasNext()) {
                               ival = (Integer)iter.next();
                       csre = ((CommonRequest)request).getCommonRequestElement(ival);
                          // The element's handle and service type are passed directly; the
                          // transaction's single initialisation serves every element.
                          csResponseElement = (CommonResponseElement)dba.performDelete(csre.getRequestedServiceType(), csre.getHandle());
                       commonResponse.addResponseElement(ival, csResponseElement);

				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                    } // end while
                } //end if
                 else {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
            }

            if (overallFailure) {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("COMMON_FAILURE");
            }


            commonResponse.setOverallStatus(status);
            return commonResponse;
         } // end delete

    /*
     * Performs a bulk delete request
     */
    public final CommonResponse bulkDelete(BaseRequest request) {
                // Bulk delete follows the same shape as the plain bulkModify: element 0's service
                // type initialises the action object, the whole request goes to performBulkDelete,
                // and its response is returned as built.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = null; // response object
                DSDbActionOper dba;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                // The request needs an element under key 0, because its service type is read
                // without a null check.
                csre = ((CommonRequest)request).getCommonRequestElement(0);
                dba.init(csre.getRequestedServiceType());
                commonResponse = (CommonResponse)dba.performBulkDelete(request);
                // cleanup is skipped if performBulkDelete throws, since there is no try block
                // around the call.
                dba.cleanup();
        return commonResponse;
    } // end bulkDelete

    /**
     * Performs a bulk delete request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse bulkDelete(BaseRequest request, long transId) {
                 // Transactional bulk delete: as with the transactional bulkModify, init(transId)
                 // gates the work, and a second init with element 0's service type follows on
                 // success.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = null; // response object
                 DSDbActionOper dba;
                 boolean validConn = false;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 validConn = dba.init(transId);

                 if (validConn) {
                    csre = ((CommonRequest)request).getCommonRequestElement(0);
                    // The result of this second init call is not checked; only the transaction
                    // init above decides between the two branches.
                    dba.init(csre.getRequestedServiceType());
                    commonResponse = (CommonResponse)dba.performBulkDelete(request);
                } //end if
                 else {
                    // When the connection is not valid, a new response with no elements is
                    // returned, with FAILURE/DS_CONNECTION_NOT_AVAILABLE written through the
                    // object that getOverallStatus returns.
                    commonResponse = new CommonResponse();
                    OperationStatus status = commonResponse.getOverallStatus();
                    status.setStatus(OperationStatus.FAILURE);
                       status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
                }

            return commonResponse;
         } // end bulkDelete

    /*
     * Performs a get request
     */
    public final CommonResponse get(BaseRequest request) {
    			// Trace level 3 marks entry and exit of the request, while the error traces in
    			// this class use level 1.
    			Debug.trace("DataService", 3, "DSBaseOper - GET");
                // Elements are cast to FilterRequestElement below, so a get request whose elements
                // are of another type fails with ClassCastException before any action runs.
                FilterRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                Iterator iter;
                Integer ival;
                CommonResponseElement csResponseElement;
                DSDbActionOper dba;
                boolean overallFailure = false;
                BaseFilter filter;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(ival);
                     //If the filter is specified, pass it to the action.
                   if (csre.getFilter() != null)
                      filter = csre.getFilter();
                     //If no filter is specified, create one.
                   else
                      filter = new BaseFilter();

                   // At this point filter is either the element's own filter or a new BaseFilter,
                   // so performGet always receives a non-null filter.
                   dba.init(csre.getRequestedServiceType());
                   // Each element is fetched by its handle with its own filter, wrapped in its own
                   // init/cleanup pair. Failures are collected, but there is no early stop, so
                   // every element is attempted.
                   csResponseElement = (CommonResponseElement)dba.performGet(csre.getRequestedServiceType(), csre.getHandle(), filter);
                   dba.cleanup();
                   commonResponse.addResponseElement(ival, csResponseElement);
                   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                     overallFailure = true;
                } // end while


                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                Debug.trace("DataService", 3, "DSBaseOper - GET return");
                return commonResponse;
             } // end get

    /**
     * Performs a get request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse get(BaseRequest request, long transId) {
    			// Transactional get: the same filter defaulting as the plain get, with one
    			// init(transId) gating the loop and no per-element init or cleanup.
    			Debug.trace("DataService", 3, "DSBaseOper - GET");
                 FilterRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                 Iterator iter;
                 Integer ival;
                 CommonResponseElement csResponseElement;
                 DSDbActionOper dba;
                 boolean overallFailure = false;
                 boolean validConn = false;
                 BaseFilter filter;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 // init's result decides between running all elements and returning
                 // FAILURE/DS_CONNECTION_NOT_AVAILABLE with an empty response.
                 validConn = dba.init(transId);

                 if (validConn) {
                    iter = request.getKeys();
                    while(iter.hasNext()) {
                               ival = (Integer)iter.next();
                       csre = (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(ival);
                       // A missing filter is replaced by a default-constructed BaseFilter here
                       // too, so performGet is never given null.
                       if (csre.getFilter() != null)
                          filter = csre.getFilter();
                       else
                          filter = new BaseFilter();
                          csResponseElement = (CommonResponseElement)dba.performGet(csre.getRequestedServiceType(), csre.getHandle(), filter);
                       commonResponse.addResponseElement(ival, csResponseElement);
                       if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                    } //end while
                } //end if
                 else {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
            }


            if (overallFailure) {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("COMMON_FAILURE");
            }
            commonResponse.setOverallStatus(status);
            Debug.trace("DataService", 3, "DSBaseOper - GET return");
            return commonResponse;
         } // end get

    /*
     * Performs a list request
     */
    public final CommonResponse list(BaseRequest request) {
             	// dba is declared before the try so that the catch block can reach it; it stays
             	// null only if the constructor itself throws.
             	DSDbActionOper dba = null;
    			Debug.trace("DataService", 3, "DSBaseOper - LIST");
                // Only element 0 is read, and any other elements in the request are ignored.
                // csre.getFilter() is dereferenced by the type check below, so that element must
                // carry a filter.
                FilterRequestElement csre = (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(0);
                CommonResponse commonResponse = new CommonResponse(); // response object
                String userName = "User";
                SessionData session;

                // The filter type gates the whole operation. Without it, nothing is constructed,
                // and the response carries FAILURE with error name DS_REQUEST_FAILURE.
                if (csre.getFilter().getType() != null){
                      // get operator name from session data
                    session = request.getSession();
                    if (session != null)
                       userName = session.getOperatorName();
                    else
                       userName = "User";

                    short online = 1;
                    if (request.getOffline()){
                    	online = 0;
                    }

                    try {
	                    dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
	                    dba.init(csre.getRequestedServiceType());
	                    // On success, the response built at entry is discarded and replaced by the
	                    // one performList returns, including the overall status set by the action
	                    // object.
	                    commonResponse = (CommonResponse)dba.performList(csre.getRequestedServiceType(), csre.getHandle(), csre.getFilter());
	                    dba.cleanup();
                    } catch (Exception e) {
                    	// When the failure happened after construction, cleanup runs here as well,
                    	// so the init made by service type is paired with a cleanup on the failure
                    	// path too.
                    	if (dba != null) {
                    		dba.cleanup();
                    	}
                        // The failure is logged at level 1 with the filter and handle, and the
                        // exception is passed to Debug.katch. It is not rethrown, so the caller
                        // only sees the failure status.
                        Debug.trace("DataService", 1, e + " occurred performing list on " + csre.getFilter() + "\n" + csre.getHandle());
                        Debug.katch("DataService", e);
                        // The constructor's error name COMMON_FAILURE is replaced at once, so
                        // callers see DS_REQUEST_FAILURE. If performList threw, this status lands
                        // on the empty response created at entry.
                        OperationStatus status = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
                        status.setErrorName("DS_REQUEST_FAILURE");
                        commonResponse.setOverallStatus(status);
                    }
                } //end if
                else {
                       // Type not specified in list!
                    Debug.trace("DataService", 1, "Filter type not specified in LIST request");
                    // A missing filter type produces the same FAILURE/DS_REQUEST_FAILURE status as
                    // an exception during the list, so callers cannot tell the two cases apart by
                    // status alone.
                    OperationStatus status = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
                    status.setErrorName("DS_REQUEST_FAILURE");
                    commonResponse.setOverallStatus(status);
                 } //end else
                 Debug.trace("DataService", 3, "DSBaseOper - LIST return");
                 return commonResponse;
             } // end list

    /**
     * Performs a list request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse list(BaseRequest request, long transId) {
    			// Transactional list: it uses the same filter-type gate and element-0 rule as the
    			// plain list, but initialises with the transaction id, does not check init's
    			// result, has no try/catch and makes no cleanup call. Exceptions from the action
    			// object therefore reach the caller.
    			Debug.trace("DataService", 3, "DSBaseOper - LIST");
                 FilterRequestElement csre = (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(0);
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 String userName = "User";
                 SessionData session;
                 if (csre.getFilter().getType() != null){
                    // get operator name from session data
                    session = request.getSession();
                    if (session != null)
                       userName = session.getOperatorName();
                    else
                       userName = "User";

                    short online = 1;
                    if (request.getOffline()){
                    	online = 0;
                    }

                    // The action object is built here only when the filter type is present, so a
                    // request without a type never touches the transaction.
                    DSDbActionOper dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                    dba.init(transId);
                    // The result of performList replaces the response created at entry, as in the
                    // plain list.
                    commonResponse = (CommonResponse)dba.performList(csre.getRequestedServiceType(), csre.getHandle(), csre.getFilter());
                } //end if
                 else {
                       // Type not specified in list!
                    Debug.trace("DataService", 1, "Filter type not specified in LIST request");
                    OperationStatus status = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
                    status.setErrorName("DS_REQUEST_FAILURE");
                    commonResponse.setOverallStatus(status);
                 } //end else
            Debug.trace("DataService", 3, "DSBaseOper - LIST return");
            return commonResponse;
         } // end list

    /**
     * Performs a getCount request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation, or 0 for none
     * @return the count from the action, or -1 if no filter type was given.
     **/
    public final int getCount(BaseRequest request, long transId) {
    			// Returns a bare int instead of a response. The -1 default is kept when the filter
    			// type is missing; otherwise the value comes straight from performGetCount.
    			Debug.trace("DataService", 3, "DSBaseOper - GETCOUNT");
                 int count = -1;
                 // Only element 0 is read, and it must be a FilterRequestElement that carries a
                 // filter, because getFilter().getType() is called without a null check.
                 FilterRequestElement csre = (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(0);
                 DSDbActionOper dba;
                 String userName = "User";
                 SessionData session;

                 if (csre.getFilter().getType() != null) {
                        // get operator name from session data
                    session = request.getSession();
                    if (session != null)
                       userName = session.getOperatorName();
                    else
                       userName = "User";

                    short online = 1;
                    if (request.getOffline()){
                    	online = 0;
                    }

                    dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                    // transId 0 selects the non-transactional style used elsewhere in this class:
                    // init by service type now, and cleanup after the count. Any other id uses
                    // init(transId) and skips cleanup, like the other transactional methods.
                    // init's result is not checked in either case.
                    if (transId == 0) dba.init(csre.getRequestedServiceType());
                    else dba.init(transId);
                    // The count is taken with the element's service type, handle and filter, the
                    // same three inputs the plain list passes to performList.
                    count = dba.performGetCount(csre.getRequestedServiceType(), csre.getHandle(), csre.getFilter());
                    if (transId == 0) dba.cleanup();
                } //end if
                 else {
                       // Type not specified in request!
                    Debug.trace("DataService", 1, "Filter type not specified in GETCOUNT request");
                } //end else
            Debug.trace("DataService", 3, "DSBaseOper - GETCOUNT return");
            return count;
         } // end getCount


    /*
     * Performs a restore request
     */
    public final CommonResponse restore(BaseRequest request) {
                // Per-element restore following the pattern of the plain delete, but passing each
                // element's data to performRestore. There is no early stop on a failed element.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement csResponseElement;
                DSDbActionOper dba;
                Iterator iter;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
                SessionData session;
                
                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);

                   dba.init(csre.getRequestedServiceType());
                   // Each element is wrapped in its own init/cleanup pair keyed on its requested
                   // service type.
                   csResponseElement = (CommonResponseElement)dba.performRestore(csre.getRequestedServiceType(), csre.getData());
                   dba.cleanup();
                   
                   commonResponse.addResponseElement(ival, csResponseElement);

				   // Example: for keys 1 and 2, where only element 2 fails, both elements are
				   // stored and the overall status becomes FAILURE/COMMON_FAILURE.
				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                     overallFailure = true;
                } // end while


                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                return commonResponse;
             } // end restore

    /**
     * Performs a restore request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse restore(BaseRequest request, long transId) {
                 // Transactional restore: it initialises once with the transaction id and
                 // processes every element without checking init's result, so unlike the
                 // transactional add there is no DS_CONNECTION_NOT_AVAILABLE path.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 CommonResponseElement csResponseElement;
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;

                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 dba.init(transId);

                 iter = request.getKeys();
                 while(iter.hasNext()) {
                    ival = (Integer)iter.next();
                    csre = ((CommonRequest)request).getCommonRequestElement(ival);

                    // The element's service type and data go straight to performRestore, with no
                    // per-element init or cleanup.
                    csResponseElement = (CommonResponseElement)dba.performRestore(csre.getRequestedServiceType(), csre.getData());

                    commonResponse.addResponseElement(ival, csResponseElement);

				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                 } // end while


                 // Only element failures can change the overall status here, since the connection
                 // check has no effect on the flow.
                 if (overallFailure) {
                    status.setStatus(OperationStatus.FAILURE);
                    status.setErrorName("COMMON_FAILURE");
                 }
                 commonResponse.setOverallStatus(status);
                 return commonResponse;
              } // end restore

    /*
     * Performs a backup request
     */
    public final CommonResponse backup(BaseRequest request) {
                // Per-element backup, structured like the plain restore but calling performBackup
                // with each element's data; every element is attempted and failures are
                // aggregated.
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement csResponseElement;
                DSDbActionOper dba;
                Iterator iter;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
                SessionData session;

                  // get operator name from session data
                session = request.getSession();
                if (session != null)
                   userName = session.getOperatorName();
                else
                   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }

                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);

                   // init by service type precedes each performBackup, and cleanup follows it, so
                   // each element is handled with its own initialisation.
                   dba.init(csre.getRequestedServiceType());
                   csResponseElement = (CommonResponseElement)dba.performBackup(csre.getRequestedServiceType(), csre.getData());
                   dba.cleanup();

                   commonResponse.addResponseElement(ival, csResponseElement);

				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                     overallFailure = true;
                } // end while


                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                return commonResponse;
             } // end backup

    /**
     * Performs a backup request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse backup(BaseRequest request, long transId) {
                 // Transactional backup: one init(transId) with an unchecked result, then every
                 // element runs on that setup with no cleanup. An empty key set returns SUCCESS
                 // with no elements.
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 CommonResponseElement csResponseElement;
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;
                 // get operator name from session data
                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }

                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 dba.init(transId);

                 iter = request.getKeys();
                 while(iter.hasNext()) {
                    ival = (Integer)iter.next();
                    csre = ((CommonRequest)request).getCommonRequestElement(ival);

                    // The element's service type and data go straight to performBackup on the
                    // transaction's single initialisation.
                    csResponseElement = (CommonResponseElement)dba.performBackup(csre.getRequestedServiceType(), csre.getData());

                    commonResponse.addResponseElement(ival, csResponseElement);

				   if (csResponseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                 } // end while


                 if (overallFailure) {
                    status.setStatus(OperationStatus.FAILURE);
                    status.setErrorName("COMMON_FAILURE");
                 }
                 commonResponse.setOverallStatus(status);
                 return commonResponse;
              } // end backup

    /*
     * Perform function used for custom actions such as a move.
     */
    public final CommonResponse perform(BaseRequest request) {
    	// The request type is read once, up front, and applies to every element, so one request
    	// cannot mix action types.
    	final byte reqType = request.getReqType();
    	
                CommonRequestElement csre = null;
                CommonResponse commonResponse = new CommonResponse(); // response object
                OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                CommonResponseElement responseElement;
                DSDbActionOper dba;
                Iterator iter;
                boolean overallFailure = false;
                Integer ival;
                String userName = "User";
				SessionData session;

                  // get operator name from session data
				session = request.getSession();
				if (session != null)
				   userName = session.getOperatorName();
				else
				   userName = "User";

                short online = 1;
                if (request.getOffline()){
                	online = 0;
                }
                
                dba = new DSDbActionOper(0L, userName, request.getOverwrite(), online);
                iter = request.getKeys();
                while(iter.hasNext()) {
                   ival = (Integer)iter.next();
                   csre = ((CommonRequest)request).getCommonRequestElement(ival);

                   // init runs for every element, even when the request type is not MOVE and no
                   // action is performed; cleanup follows in every case.
                   dba.init(csre.getRequestedServiceType());
                   // responseElement is reset on each pass, so an unsupported request type leaves
                   // null instead of the previous element's result.
                   responseElement = null;
                   
                     // request type 1 is a move
                   if (reqType == ZMSRequestTypes.MOVE) {
	                   // A ZMSException from performMove does not abort the loop. It becomes a
	                   // FAILURE element for that key, and the remaining elements still run. The
	                   // element's first child is passed as the third argument to performMove.
	                   try {
	                               // move from one parent to another
	                       responseElement = (CommonResponseElement)dba.performMove(csre.getRequestedServiceType(), csre.getData(), csre.getChild(0));
	                   } catch (ZMSException e) {
	                       // The replacement element carries error name CS_MISSING_DEST_DATA_ERROR
	                       // together with the element's own data, so the caller can see which
	                       // input failed.
	                       OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_DEST_DATA_ERROR");
	                       responseElement = new CommonResponseElement(os, csre.getData());
	                   }
                   }
                   
                   dba.cleanup();
                   // For any request type other than MOVE, null is stored under the key. Example:
                   // a two-element request of another type yields two null entries and an overall
                   // FAILURE/COMMON_FAILURE.
                   commonResponse.addResponseElement(ival, responseElement);

				   // The null test must come first; without it the status call would throw
				   // NullPointerException for unsupported request types.
				   if (responseElement == null || responseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                     overallFailure = true;
                } // end while


                if (overallFailure) {
                   status.setStatus(OperationStatus.FAILURE);
                   status.setErrorName("COMMON_FAILURE");
                }
                commonResponse.setOverallStatus(status);
                return commonResponse;
             } // end perform

    /**
     * Performs a perform request using specified transaction id
     *
     * @param request the incoming request object
     * @param transId the transaction id for this operation
     * @return the commonResponse from the action.
     **/
    public final CommonResponse perform(BaseRequest request, long transId) {
    	// Transactional perform: the request type is fixed for the call, and the elements run on
    	// one init(transId) with no per-element init or cleanup.
    	final byte reqType = request.getReqType();
    	
                 CommonRequestElement csre = null;
                 CommonResponse commonResponse = new CommonResponse(); // response object
                 OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
                 DSDbActionOper dba;
                 Iterator iter;
                 boolean overallFailure = false;
                 boolean validConn = false;
                 Integer ival;
                 String userName = "User";
                 SessionData session;

                 session = request.getSession();
                 if (session != null)
                    userName = session.getOperatorName();
                 else
                    userName = "User";

                 //initialize offline parameter
                 short online = 1;
                 if (request.getOffline()){
                 	online = 0;
                 }
                 
                 dba = new DSDbActionOper(transId, userName, request.getOverwrite(), online);
                 // init's result gates the loop; on false, the response has no elements and
                 // carries FAILURE/DS_CONNECTION_NOT_AVAILABLE.
                 validConn = dba.init(transId);

                 if (validConn) {
                    iter = request.getKeys();
                    while(iter.hasNext()) {
                               ival = (Integer)iter.next();
                       csre = ((CommonRequest)request).getCommonRequestElement(ival);
                       // Declared inside the loop, so each element starts from null, and an
                       // unsupported request type cannot inherit a previous element's result.
                       CommonResponseElement responseElement = null;
                       
                	     // request type 1 is a move
                	   if (reqType == ZMSRequestTypes.MOVE) {
	                       // As in the plain perform, a ZMSException from the move becomes a
	                       // FAILURE element with CS_MISSING_DEST_DATA_ERROR wrapping the
	                       // element's data, and the loop continues with the next key.
	                       try {
	                       		// move from one parent to another
	                       		responseElement = (CommonResponseElement)dba.performMove(csre.getRequestedServiceType(), csre.getData(), csre.getChild(0));
	                       } catch (ZMSException e) {
	                       		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_DEST_DATA_ERROR");
	                       		responseElement = new CommonResponseElement(os, csre.getData());
	                       }
                	   }
                	   
                       // Here the failure flag is set before the element is stored. The null check
                       // still comes first, so unsupported types count as failures without an
                       // exception, and their null entries are still added under their keys.
                       if (responseElement == null || responseElement.getStatus().getStatus() == OperationStatus.FAILURE)
                        overallFailure = true;
                       commonResponse.addResponseElement(ival, responseElement);
                    } //end while
                } //end if
                 else {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("DS_CONNECTION_NOT_AVAILABLE");
            }

            if (overallFailure) {
               status.setStatus(OperationStatus.FAILURE);
               status.setErrorName("COMMON_FAILURE");
            }
            commonResponse.setOverallStatus(status);
            return commonResponse;
         } // end perform
} // end DSBaseOper
