/*
 * Runs one diagnostic test per session bean. startDiag stores the test's config in configData,
 * builds the business-logic object bl from it, authorizes and validates the request, and sends a
 * config request through nwsOper. Once the status is success it sets bl to ACTIVE. getResults,
 * getOperInfo, pollResults, renewLease and getConfigInfo answer DGS_NO_TEST_STARTED until
 * startDiag has set configData (and, for all but getConfigInfo, bl). pollResults takes a lease,
 * renewLease renews it and stopPolling removes it. stopDiag ends the test and clears the shared
 * test fields, after which startDiag can start a new test.
 */
package com.dorvovan.zms.dgs.DgsBean;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.opers.CommonADSOper;
import com.dorvovan.zms.common.opers.CommonLeaseMgrOper;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.opers.CommonValidator;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSOperData;
import com.dorvovan.zms.dgs.DgsData.DGSResultData;
import com.dorvovan.zms.dgs.DgsData.DGSUpdateData;
import com.dorvovan.zms.dgs.DgsOper.DGSBL;
import com.dorvovan.zms.dgs.DgsOper.DGSLeaseExpired;
import com.dorvovan.zms.dgs.DgsOper.DGSOper;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean: the container calls the ejb* lifecycle methods, and the business methods
 * read and write the per-test fields below between calls.
 */
public class DiagServiceBean implements SessionBean {
    
    private static final long serialVersionUID = 53L;
    
    /**
     * Set by the container through setSessionContext.
     */
    public SessionContext ctx;
    
    /**
     * Null until startDiag builds it, and null again after stopDiag; most methods use it together
     * with configData as the test-started check.
     */
    public DGSBL bl = null;
    /**
     * Built lazily by getOperInfo and then reused until stopDiag clears it.
     */
    public DGSOperData operData = null;
    /**
     * Rebuilt on every getResults and pollResults call, so it holds only the most recent result
     * request.
     */
    public DGSResultData resultData = null;
    /**
     * Taken from the single element of the startDiag request; getConfigInfo echoes it back.
     */
    public DGSConfigData configData = null;
    
    /**
     * These helpers are created at construction, set to null by ejbPassivate and created again in
     * ejbActivate, so they are only usable while the bean is active.
     */
    public CommonNWSOper nwsOper = new CommonNWSOper();
    public CommonADSOper adsOper = new CommonADSOper();
    public DGSOper dgsOper = new DGSOper();
    /**
     * The lease manager is built with a DGSLeaseExpired instance and the "DGS" tag.
     */
    public CommonLeaseMgrOper leaseMgrOper = new CommonLeaseMgrOper(
        new DGSLeaseExpired(), "DGS");
    
    public void setSessionContext ( final SessionContext ctx ) {
        Debug.trace( "DiagService", 2, "setSessionContext called" );
        this.ctx = ctx;
    }
    
    public void ejbActivate () {
        Debug.trace( "DiagService", 1, "ejbActivate called" );
        // Recreates each helper that ejbPassivate nulled; without this, the first business call
        // after activation would throw NullPointerException.
        leaseMgrOper = new CommonLeaseMgrOper( new DGSLeaseExpired(), "DGS" );
        dgsOper = new DGSOper();
        nwsOper = new CommonNWSOper();
        adsOper = new CommonADSOper();
    }
    
    public void ejbRemove () {
        Debug.trace( "DiagService", 2, "ejbRemove called" );
        // Stop the dgs test when the bean is removed.
        try {
            // stopDiag catches failures from stopTest itself and clears bl and the test data, so a
            // removed bean leaves no test behind.
            stopDiag();
        } catch ( Exception e ) {
            Debug.trace( "DiagService", 1,
                "Unable to stop diag test" );
            Debug.katch( "DiagService", e );
        }
    }
    
    public void ejbPassivate () {
        Debug.trace( "DiagService", 1, "ejbPassivate called" );
        // Release the helper objects; they are recreated in ejbActivate.
        leaseMgrOper = null;
        dgsOper = null;
        nwsOper = null;
        adsOper = null;
    }
    
    public void ejbCreate () {
        Debug.trace( "DiagService", 2, "ejbCreate called" );
    }
    
    /**
     * Get results or current status
     */
    public CommonResponse getResults () {
        Debug.trace( "DiagService", 2,
            "DiagServiceBean.getResults()" );
        // The status object belongs to rsp and is changed in place, so each setStatus or
        // setErrorName below changes the returned response.
        CommonResponse rsp = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();
        
        // Both configData and bl must exist; after stopDiag or before startDiag this goes to the
        // DGS_NO_TEST_STARTED branch.
        if ( configData != null && bl != null ) {
            try {
                // Result data is derived fresh from the stored config on each call, and setIndex
                // is applied before it is wrapped in the get request.
                resultData = bl.createResultData( configData );
                bl.setIndex( resultData );
                NWSRequest resultReq = nwsOper.makeNWSGetReq( resultData );
                // The response is initialized from the request before sending, so that sendToNWS
                // fills an already prepared response.
                DGSOper.initResponse( resultReq, rsp );
                nwsOper.sendToNWS( resultReq, rsp );
            } catch ( ZMSException ex ) {
                Debug.katch( "DiagService", ex );
                // A ZMSException carries its own status, which is copied into the overall status.
                status.setStatus( ex );
            } catch ( Exception e ) {
                Debug.katch( "DiagService", e );
                status.setErrorName( "COMMON_FAILURE" );
            }
        } else {
            status.setErrorName( "DGS_NO_TEST_STARTED" );
            status.setStatus( OperationStatus.FAILURE );
        }
        return rsp;
    }
    
    /**
     * Renew the lease
     */
    public CommonResponse renewLease ( PollRequest req ) {
        try {
            Debug.trace( "DiagService", 2,
                "DiagServiceBean.renewLease()" );
            PollResponse rsp = new PollResponse();
            OperationStatus status = rsp.getOverallStatus();
            
            if ( configData != null && bl != null ) {
                try {
                    DGSOper.initResponse( req, rsp );
                    // The lease is renewed only when initResponse left the status at SUCCESS;
                    // otherwise the response is returned with that status and the lease is not
                    // touched.
                    if ( status.getStatus() == OperationStatus.SUCCESS ) leaseMgrOper
                        .renewLease( req );
                } catch ( ZMSException ex ) {
                    Debug.katch( "DiagService", ex );
                    status.setStatus( ex );
                } catch ( Exception e ) {
                    Debug.katch( "DiagService", e );
                    status.setErrorName( "COMMON_FAILURE" );
                }
            } else {
                status.setErrorName( "DGS_NO_TEST_STARTED" );
                status.setStatus( OperationStatus.FAILURE );
            }
            
            if ( rsp == null ) throw new Exception();
            return rsp;
            
        } catch ( Exception e ) {
            // Fallback for anything not caught inside: a new response with status FAILURE, error
            // name UNKNOWN and details holding the time and the request text, traced at level 1
            // under the "ConfigService" tag.
            String date = new Date().toString();
            StringBuffer buf = new StringBuffer(
                "An unknown error occurred while " + "processing an "
                    + "dgs" + ".renewLease" + " request at " + date + ".\n" + "Request="
                    + req );
            Debug.trace( "ConfigService", 1, buf );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
            return rsp;
        }
        
    }
    
    /**
     * Stop sending results. (Not a stop test)
     */
    public CommonResponse stopPolling ( PollRequest req ) {
        try {
            Debug.trace( "DiagService", 2,
                "DiagServiceBean.stopPolling()" );
            PollResponse rsp = new PollResponse();
            OperationStatus status = rsp.getOverallStatus();
            
            try {
                // Unlike the other result methods, this does not check configData or bl, so
                // polling can be stopped even after stopDiag cleared the test.
                NWSRequest nwsReq = nwsOper.makeNWSStopPollReq( req );
                nwsOper.sendToNWS( nwsReq, rsp );
                // The lease is removed only when NWS reported success, so a failed stop leaves the
                // lease registered.
                if ( status.getStatus() == OperationStatus.SUCCESS ) leaseMgrOper
                    .removeLease( req );
            } catch ( ZMSException ex ) {
                Debug.katch( "DiagService", ex );
                status.setStatus( ex );
            } catch ( Exception e ) {
                Debug.katch( "DiagService", e );
                status.setErrorName( "COMMON_FAILURE" );
            }
            
            if ( rsp == null ) throw new Exception();
            return rsp;
        } catch ( Exception e ) {
            String date = new Date().toString();
            StringBuffer buf = new StringBuffer(
                "An unknown error occurred while " + "processing an "
                    + "dgs" + ".stopPolling" + " request at " + date + ".\n" + "Request="
                    + req );
            Debug.trace( "ConfigService", 1, buf );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
            return rsp;
        }
        
    }
    
    /**
     * Start sending results.
     */
    public CommonResponse pollResults ( PollRequest req ) {
        try {
            Debug.trace( "DiagService", 2,
                "DiagServiceBean.pollResults()" );
            PollResponse rsp = new PollResponse();
            OperationStatus status = rsp.getOverallStatus();
            
            if ( configData != null && bl != null ) {
                try {
                    // Each call creates new result data from the stored config and indexes it, as
                    // getResults does.
                    resultData = bl
                        .createResultData( configData );
                    bl.setIndex( resultData );
                    // The result data is appended to the caller's request as an extra element
                    // before the start-poll request is built from it; each call adds one more
                    // element to that same request object.
                    req
                        .addCommonRequestElement( new CommonRequestElement(
                            resultData ) );
                    // initResponse runs after the element is added, so the response is prepared
                    // from the full request, including the result element.
                    DGSOper.initResponse( req, rsp );
                    NWSRequest resultReq = nwsOper.makeNWSStartPollReq( req, rsp );
                    nwsOper.sendToNWS( resultReq, rsp );
                    // A lease is granted only after NWS accepted the start, so a failed start
                    // never leaves a lease behind.
                    if ( status.getStatus() == OperationStatus.SUCCESS ) leaseMgrOper
                        .getLease( req, rsp );
                } catch ( ZMSException ex ) {
                    Debug.katch( "DiagService", ex );
                    status.setStatus( ex );
                } catch ( Exception e ) {
                    Debug.katch( "DiagService", e );
                    status.setErrorName( "COMMON_FAILURE" );
                }
            } else {
                status.setErrorName( "DGS_NO_TEST_STARTED" );
                status.setStatus( OperationStatus.FAILURE );
            }
            
            if ( rsp == null ) throw new Exception();
            return rsp;
            
        } catch ( Exception e ) {
            String date = new Date().toString();
            StringBuffer buf = new StringBuffer(
                "An unknown error occurred while " + "processing an "
                    + "dgs" + ".pollResults" + " request at " + date + ".\n" + "Request="
                    + req );
            Debug.trace( "ConfigService", 1, buf );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
            return rsp;
        }
    }
    
    public CommonResponse getConfigInfo () {
        Debug.trace( "DiagService", 2,
            "DiagServiceBean.getConfigInfo()" );
        CommonResponse rsp = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();
        // Success is set first and overwritten below when no config is stored.
        status.setStatus( OperationStatus.SUCCESS );
        status.setErrorName( "COMMON_SUCCESS" );
        
        if ( configData != null ) {
            // The stored config goes back as one response element with its own success status,
            // next to the overall status.
            CommonResponseElement rspElem = new CommonResponseElement(
                configData );
            rsp.addCommonResponseElement( rspElem );
            OperationStatus operStatus = rspElem.getStatus();
            operStatus.setStatus( OperationStatus.SUCCESS );
            operStatus.setErrorName( "COMMON_SUCCESS" );
        } else {
            status.setErrorName( "DGS_NO_TEST_STARTED" );
            status.setStatus( OperationStatus.FAILURE );
        }
        return rsp;
    }
    
    public CommonResponse updateDiag ( CommonRequest req ) {
        try {
            Debug.trace( "DiagService", 2,
                "DiagServiceBean.updateDiag()" );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            
            // Common functions are used inside the if statement
            if ( bl != null && (bl.getState() == DGSBL.ACTIVE || bl
                .getState() == DGSBL.PAUSE) ) {
                // Exactly one element is accepted; a request with two elements, for example, fails
                // with the error name DGS_ONE_ELMENT.
                if ( req.size() == 1 ) {
                    try {
                        DGSOper.initResponse( req, rsp );
                        BaseResponse adsRsp = adsOper.authorize( req, rsp );
                        // The validator gets the authorization response and may set a failure on
                        // the overall status, which the next check reads.
                        CommonValidator.validate( adsRsp, req, rsp, bl, bl );
                        
                        if ( status.getStatus() == OperationStatus.SUCCESS ) {
                            // Element 0 must carry DGSUpdateData; any other type throws
                            // ClassCastException, which the generic catch turns into
                            // COMMON_FAILURE.
                            DGSUpdateData updateData = (DGSUpdateData) req
                                .getCommonRequestElement( 0 ).getData();
                            // The update data is indexed before the config request is built from
                            // the request.
                            bl.setIndex( updateData );
                            NWSRequest nwsReq = nwsOper
                                .makeNWSConfigReq( req, rsp );
                            nwsOper.sendToNWS( nwsReq, rsp );
                            // The new state from the update data is applied only after NWS
                            // succeeded, so a failed update leaves bl's state as it was.
                            if ( status.getStatus() == OperationStatus.SUCCESS ) bl
                                .setState( updateData );
                        }
                    } catch ( ZMSException ex ) {
                        Debug.katch( "DiagService", ex );
                        status.setStatus( ex );
                    } catch ( Exception e ) {
                        Debug.katch( "DiagService", e );
                        status.setErrorName( "COMMON_FAILURE" );
                    }
                    
                } else {
                    status.setErrorName( "DGS_ONE_ELMENT" );
                    status.setStatus( OperationStatus.FAILURE );
                }
            } else {
                status.setErrorName( "DGS_NO_TEST_STARTED" );
                status.setStatus( OperationStatus.FAILURE );
            }
            
            if ( rsp == null ) throw new Exception();
            return rsp;
        } catch ( Exception e ) {
            String date = new Date().toString();
            StringBuffer buf = new StringBuffer(
                "An unknown error occurred while processing an dgs." + " request at " + date + ".\n" + "Request="
                    + req );
            Debug.trace( "ConfigService", 1, buf );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
            return rsp;
        }
    }
    
    public CommonResponse stopDiag () {
        Debug.trace( "DiagService", 2,
            "DiagServiceBean.stopDiag()" );
        CommonResponse rsp = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();
        
        if ( bl != null ) {
            try {
                // On success the response from stopTest replaces rsp; if stopTest throws, the
                // error is written into the status of the original empty response.
                rsp = bl.stopTest();
            } catch ( ZMSException ex ) {
                Debug.katch( "DiagService", ex );
                status.setStatus( ex );
            } catch ( Exception e ) {
                Debug.katch( "DiagService", e );
                status.setErrorName( "COMMON_FAILURE" );
            }
        }
        
        // The test fields are cleared whether or not stopTest succeeded, so later calls report
        // DGS_NO_TEST_STARTED and startDiag accepts a new test.
        bl = null;
        operData = null;
        resultData = null;
        configData = null;
        return rsp;
    }
    
    /*
     * Get the operational info
     */
    public CommonResponse getOperInfo () {
        Debug.trace( "DiagService", 2,
            "DiagServiceBean.getOperInfo()" );
        CommonResponse rsp = new CommonResponse();
        OperationStatus status = rsp.getOverallStatus();
        
        if ( configData != null && bl != null ) {
            try {
                // Built only on the first call after a start; later calls send the same operData
                // object again.
                if ( operData == null )
                    operData = bl.createOperData( configData );
                // The operational request is sent without initResponse, unlike getResults.
                NWSRequest operReq = nwsOper.makeNWSGetReq( operData );
                nwsOper.sendToNWS( operReq, rsp );
            } catch ( ZMSException ex ) {
                Debug.katch( "DiagService", ex );
                status.setStatus( ex );
            } catch ( Exception e ) {
                Debug.katch( "DiagService", e );
                status.setErrorName( "COMMON_FAILURE" );
            }
        } else {
            status.setErrorName( "DGS_NO_TEST_STARTED" );
            status.setStatus( OperationStatus.FAILURE );
        }
        return rsp;
    }
    
    /**
     * Tell dgs there is a new request, and some method is being used for
     * sending results.
     */
    public CommonResponse startDiag ( CommonRequest req ) {
        try {
            Debug.trace( "DiagService", 2,
                "In DiagServiceBean.startDiag()" );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            
            // Common functions are used inside the if statement
            if ( bl == null || bl.getState() == DGSBL.STOP ) {
                if ( req.size() == 1 ) {
                    try {
                        // The config comes from element 0 and is stored before authorization,
                        // because getBL needs it to build bl.
                        configData = (DGSConfigData) req
                            .getCommonRequestElement( 0 ).getData();
                        DGSOper.initResponse( req, rsp );
                        BaseResponse adsRsp = adsOper.authorize( req, rsp );
                        // The order matters: bl is built from the config, initForStart runs before
                        // validation, and init runs only after validate has returned.
                        bl = DGSOper.getBL( configData );
                        bl.initForStart();
                        CommonValidator.validate( adsRsp, req, rsp, bl, bl );
                        bl.init();
                        // Errors from stopping a previous test are ignored.
                        try {
                            // Any exception from this stopTest call is discarded, so it can never
                            // change the status of the start request.
                            bl.stopTest();
                        } catch ( Exception e ) {}
                        
                        // The config request goes to NWS only if authorization and validation left
                        // the status at SUCCESS.
                        if ( status.getStatus() == OperationStatus.SUCCESS ) {
                            NWSRequest nwsReq = nwsOper.makeNWSConfigReq(
                                req, rsp );
                            nwsOper.sendToNWS( nwsReq, rsp );
                        }
                    } catch ( ZMSException ex ) {
                        Debug.katch( "DiagService", ex );
                        status.setStatus( ex );
                    } catch ( Exception e ) {
                        Debug.katch( "DiagService", e );
                        status.setErrorName( "COMMON_FAILURE" );
                    }
                    
                } else {
                    status.setErrorName( "DGS_ONE_ELEMENT" );
                    status.setStatus( OperationStatus.FAILURE );
                }
            } else {
                status.setErrorName( "DGS_TEST_STARTED" );
                status.setStatus( OperationStatus.FAILURE );
            }
            
            // Error codes are set on every path that reaches this line, including the one-element
            // and already-started failures.
            DGSOper.setErrorCodes( rsp );
            // The state is set to ACTIVE only on success, and on that path bl has just been built
            // above.
            if ( status.getStatus() == OperationStatus.SUCCESS ) bl
                .setState( DGSBL.ACTIVE );
            
            if ( rsp == null ) throw new Exception();
            return rsp;
        } catch ( Exception e ) {
            String date = new Date().toString();
            // Same fallback as the other methods, with the operation named dgs.startDiag in the
            // details.
            StringBuffer buf = new StringBuffer(
                "An unknown error occurred while " + "processing an "
                    + "dgs.startDiag" + " request at " + date + ".\n"
                    + "Request=" + req );
            Debug.trace( "ConfigService", 1, buf );
            CommonResponse rsp = new CommonResponse();
            OperationStatus status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
            return rsp;
        }
    }
}
