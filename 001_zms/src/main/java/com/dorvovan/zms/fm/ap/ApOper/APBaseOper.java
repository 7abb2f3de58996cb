package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.fm.fs.FsOper.FSBaseOper;

/**
 * This class implements the APBaseOpr for the Alarm operations.
 * It hands each request on to the AP oper class that matches
 * the request's super type.
 *
 */
public class APBaseOper extends FSBaseOper {

    /**
     * Delegates the request to the matching AP oper class.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse add(BaseRequest request, long transId) {
        // This class is both the dispatcher and the base of the AP oper classes. The subclasses
        // override these five methods, so a call never comes back here.
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.add() ...");
            // The request type, not the method that was called, picks the target method, so a
            // mismatch goes to the method that matches the type.
            response = delegateRequest(request, transId, request.getReqType());
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Delegates the request to the matching AP oper class.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse modify(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.modify() ...");
            response = delegateRequest(request, transId, request.getReqType());
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Delegates the request to the matching AP oper class.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse delete(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.delete() ...");
            response = delegateRequest(request, transId, request.getReqType());
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Delegates the request to the matching AP oper class.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse get(BaseRequest request, long transId) throws Exception {
        // This method is the only one here that declares Exception, but it still catches
        // everything, so nothing is actually thrown.
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.get() ...");
            response = delegateRequest(request, transId, request.getReqType());
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Delegates the request to the matching AP oper class.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  This should contain the data for the request
     */
    public CommonResponse list(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.list() ...");
            response = delegateRequest(request, transId, request.getReqType());
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }


    /*  Pick the AP oper class for the request's super type and then call
            its method for the request type */
    private CommonResponse delegateRequest( BaseRequest request, long transId,
                                           byte reqType ) {
        CommonResponse response = null;
        String type = null;
        try {
            Debug.trace("FaultService", 2,
                        "APBaseOper.delegateRequest() - begin");

            // Only the first element is checked, so all elements of one request must have the same
            // super type.
            CommonRequestElement crqe = ((CommonRequest)request).getCommonRequestElement(0);
            String superType = null;
            String operClass = null;

            // get (93) and list (94) requests carry a filter, the
            // super type follows the first '_' of the filter type
            if( reqType != ZMSRequestTypes.GET &&
                reqType != ZMSRequestTypes.LIST ) {
                // Add, modify and delete requests carry a handle, and the super type is read from
                // it.
                superType = crqe.getHandle().getSuperType();
            } else {
                type = ((FilterRequestElement)crqe).getFilter().getType();
                // If the filter type has no '_', indexOf gives -1 and the whole type is used; for
                // example, "A_Alarm" gives "Alarm".
                superType = type.substring( type.indexOf('_') + 1 );
            }

            // For example, the super type AlarmState leads to APAlarmStateOper, so new super types
            // only need a class named to match.
            operClass = "com.dorvovan.zms.fm.ap.ApOper.AP" +
                        superType + "Oper";

            // Instantiate the oper activity class.
            APBaseOper oper = (APBaseOper) Class.forName(operClass).newInstance();

            // The level is checked first so the request is only turned into a string when it will
            // be logged.
            if (Debug.getLevel( "FaultService" ) >= 3) {
                Debug.trace("FaultService", 3,
                            oper.getClass().getName() + " received " +
                            ZMSRequestTypes.getRequestName( reqType ) + " for\n" + crqe);
            }

            // Call the oper's method for the request type.
            switch( reqType ) {
                // The codes are 90 add, 91 modify, 92 delete, 93 get and 94 list; any other code
                // leaves the response null.
                case ZMSRequestTypes.ADD:
                response = oper.add(request, transId);
                break;

                case ZMSRequestTypes.MODIFY:
                response = oper.modify(request, transId);
                break;

                case ZMSRequestTypes.DELETE:
                response = oper.delete(request, transId);
                break;

                case ZMSRequestTypes.GET:
                response = oper.get(request, transId);
                break;

                case ZMSRequestTypes.LIST:
                response = oper.list(request, transId);
                break;
            }

            Debug.trace("FaultService", 2,
                        "APBaseOper.delegateRequest() - end");
        } catch( Exception e ) {
            Debug.katch( "FaultService", e );
        }
        return response;
    }
}
