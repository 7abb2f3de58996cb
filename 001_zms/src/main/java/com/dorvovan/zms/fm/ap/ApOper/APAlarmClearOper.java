package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.messages.CommonResponse;

/**
 * This class implements the APAlarmClearOpr for the Alarm operations.
 * Currently, it handles the request by passing them to the
 * DataService class but if any customer specific functions must
 * be done, they should be added here
 *
 */
public class APAlarmClearOper extends APBaseOper {

    /**
     * ds is used by every method below, so it is set here before any request can reach this
     * object.
     */
    public APAlarmClearOper() {
        initDataService();
    }

    /**
     * Delegates the DataService request.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse add(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            // A transId of 0 means no transaction, so the one-argument DataService call is used;
            // any other value ties the work to that transaction.
            if (transId == 0) {
                response = ds.add(request);
            } else {
                response = ds.add(request, transId);
            }
        } catch(Exception e) {
            // Failures are logged and swallowed, so callers get null instead of an exception and
            // must check for it.
            Debug.katch("FaultService", e);
        }
        // Null when the DataService call threw; otherwise whatever the DataService returned, cast
        // to CommonResponse.
        return (response);
    }

    /**
     * Delegates the request to the DataService class.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse modify(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.modify(request);
            } else {
                response = ds.modify(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return(response);
    }

    /**
     * Delegates the request to the DataService class.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse delete(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.delete(request);
            } else {
                response = ds.delete(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return (response);
    }

    /**
     * Delegates the request to the DataService class.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse get(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.get(request);
            } else {
                response = ds.get(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return (response);
    }

    /**
     * Delegates the request to the DataService class.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse list(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            if (transId == 0) {
                // A list request with no matches comes back as the DataService returned it, with
                // no zero-filled entries added.
                response = ds.list(request);
            } else {
                response = ds.list(request,transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return (response);
    }
}
