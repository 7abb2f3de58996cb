package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZDump;
import com.dorvovan.zms.common.messages.CommonResponse;

/**
 * This class implements the APAlarmPropagationOpr for the Alarm operations.
 * Currently, it handles the request by passing them to the
 * DataService class but if any customer specific functions must
 * be done, they should be added here
 *
 */
public class APAlarmPropagationOper extends APBaseOper {

    /**
     * Constructor.
     */
    public APAlarmPropagationOper() {
        // ds must be ready before any add, modify, delete, get or list call, since each one uses
        // it without a null check.
        initDataService();
    }

    /**
     * Returns a string represenation of this object.
     * @return String The object represented for output
     */
    public String toString() {
        return( ZDump.toString( this ) );
    }

    /**
     * Delegates the request to the DataService class.
     *
     * @param request Data for the DataService
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse add(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            // Zero selects the call without a transaction; every other value, negative ones
            // included, is passed on as a transaction ID.
            if (transId == 0) {
                response = ds.add(request);
            } else {
                response = ds.add(request, transId);
            }
        } catch(Exception e) {
            // The exception is only logged, so a failed call and a call that found nothing both
            // reach the caller as null.
            Debug.katch("FaultService", e);
        }
        // A failed cast or DataService error leaves this null.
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
    public CommonResponse list(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.list(request);
            } else {
                response = ds.list(request,transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return(response);
    }
}
