/*
 * Static helpers that wrap single-record GET, LIST, ADD, MODIFY and DELETE calls for the config
 * service's event processors. Each helper builds a CommonRequest with one element and sends it
 * through the static service references held by CSEventProcessor: get goes through ds, and the
 * other calls go through cs. A RemoteException becomes a ZMSException with REMOTE_EXCEPTION. The
 * helpers keep no state; the caller supplies the session, which in this package is
 * CSEventReceiver.session. submitGetRequest and submitListRequest unwrap a single data object,
 * while the others return the raw response and leave status checking to the caller.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.rmi.RemoteException;

public class CSEventProcessorUtils {

    /**
     * Fetches one entity by handle and returns the data of the first response element. Every
     * failure reaches the caller as ZMSException CS_DS_GET_FAILURE, because the outer catch also
     * catches the ZMSExceptions thrown inside the try. That includes a RemoteException and a
     * non-success status.
     */
    public static CSEntityData submitGetRequest(EntityHandle entityHandle, SessionData session)
        throws ZMSException {

        Debug.trace("ConfigService", 3,
            "CSEventProcessor.submitGetRequest() begin ");

        CSEntityData data = null;
        CommonRequest dsReq = null;
        CommonResponse dsRsp = null;
        try {

            BaseFilter filter = new BaseFilter("Data");

            // createRequest returns a general request type, so the result is cast to CommonRequest
            // before it is sent.
            dsReq = (CommonRequest) ZMSRequestFactory
                .createRequest(ZMSRequestTypes.GET,
                    entityHandle, filter, session);
            try {
                dsRsp = (CommonResponse) CSEventProcessor.ds.get(dsReq);
            } catch (RemoteException e) {
                Debug.trace("ConfigService", 1,
                    "Remote exception");
                Debug.katch("ConfigService", e);
                throw new ZMSException("REMOTE_EXCEPTION");

            }
            // A non-success status is first raised as a ZMSException that carries it, but the
            // outer catch replaces it with CS_DS_GET_FAILURE, so the detailed status shows only in
            // the Debug.katch trace.
            if (dsRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                ZMSException zmsExp = new ZMSException(dsRsp.getOverallStatus());
                throw zmsExp;
            } else {
                // Only element 0 is read; any further elements in the response are ignored.
                data = (CSEntityData) dsRsp.getCommonResponseElement(0).getData();
            }
        } catch (Exception exp) {

            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DS_GET_FAILURE");
        }
        Debug.trace("ConfigService", 3,
            "CSEventProcessor.submitGetRequest() end");
        return data;
    }

    /**
     * Lists the children of topLevelData that match filter and returns the data only when exactly
     * one match is found. Zero matches, several matches and a non-success status all return null
     * rather than throw, so callers test for null, as getGr303Ig does. For example, a device query
     * by IP that finds 2 records returns null and writes a level 1 trace that reports the count 2.
     */
    public static BaseData submitListRequest(BaseData topLevelData, BaseFilter filter,
            SessionData session)
        throws ZMSException {

        CommonResponse response = null;
        BaseData data = null;
        Debug.trace("ConfigService", 3,
            "CS---In CSEventProcessor.submitListRequest:begin()");
        CommonRequest request =
            new CommonRequest(
                ZMSRequestTypes.LIST, true, session, 1);

        FilterRequestElement reqElem =
            new FilterRequestElement(topLevelData, filter);

        // The LIST helpers tag their element with requesting service type CS, while the add,
        // modify and delete helpers use CSS.
        reqElem.setRequestingServiceType("CS");
        request.addCommonRequestElement(reqElem);
        try {
            response =
                (CommonResponse) CSEventProcessor.cs.list(request);
        } catch (RemoteException e) {
            Debug.trace("ConfigService", 1, "Remote exception");
            Debug.katch("ConfigService", e);
            throw new ZMSException("REMOTE_EXCEPTION");
        }

        if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
        {

            switch (response.size()) {
                case 0 :
                    Debug.trace("ConfigService", 1,
                        "No datas found in list request");
                    break;

                case 1 :
                    CommonResponseElement responseElement =
                        response.getCommonResponseElement(0);
                    data = responseElement.getData();
                    Debug.trace("ConfigService", 3,
                        "Found data = ");
                    Debug.trace("ConfigService", 3, data);
                    break;

                default :
                    Debug.trace("ConfigService", 1,
                        "CS---Datas found = " + response.size()
                            + " - could not identify correct data in list request");
                    break;
            }

        } else {
            Debug.trace("ConfigService", 1,
                "DS query failed");
        }

        Debug.trace("ConfigService", 3,
            "CS---In CSEventProcessor.submitListRequest:end()");
        return data;
    }

    /**
     * Sends a MODIFY for recordData and returns the response unchecked. A non-success status comes
     * back inside the response rather than as an exception, so callers such as updateDatabase must
     * test getOverallStatus themselves.
     */
    public static CommonResponse submitModifyRequest(
            BaseData recordData,
            SessionData session)
        throws ZMSException {
        CommonRequest request = new CommonRequest(
            ZMSRequestTypes.MODIFY,
            true,
            session, 1);

        CommonRequestElement reqElem = new CommonRequestElement(recordData);

        reqElem.setRequestingServiceType("CSS");
        request.addCommonRequestElement(reqElem);

        Debug.trace("ConfigService", 3,
            "Perform modification of the record ");

        CommonResponse response = null;
        try {
            response = (CommonResponse) CSEventProcessor.cs.modify(request);

        } catch (RemoteException e) {
            // Remote failures in the add, modify and delete helpers are traced under
            // ConfigSyncService, not ConfigService.
            Debug.trace("ConfigSyncService", 1,
                "Remote exception");
            Debug.katch("ConfigSyncService", e);
            throw new ZMSException("REMOTE_EXCEPTION");
        }

        return response;

    }

    /**
     * Same shape as submitModifyRequest, but sends ADD; the response is returned without a status
     * check.
     */
    public static CommonResponse submitAddRequest(BaseData recordData,
            SessionData session)

        throws ZMSException {
        CommonRequest request = new CommonRequest(
            ZMSRequestTypes.ADD,
            true, session, 1);

        CommonRequestElement reqElem = new CommonRequestElement(recordData);

        reqElem.setRequestingServiceType("CSS");
        request.addCommonRequestElement(reqElem);

        Debug.trace("ConfigService", 3, "Add record to DB. ");

        CommonResponse response = null;
        try {

            response = (CommonResponse) CSEventProcessor.cs.add(request);
        } catch (RemoteException e) {
            Debug.trace("ConfigSyncService", 1,
                "Remote exception");
            Debug.katch("ConfigSyncService", e);
            throw new ZMSException("REMOTE_EXCEPTION");
        }

        return response;
    }

    /**
     * Sends the same LIST request as submitListRequest but returns the whole response. Callers can
     * then walk every matching child, and they must check the overall status themselves.
     */
    public static CommonResponse listAllChildren(BaseData topLevelData, BaseFilter filter,
            SessionData session)

        throws ZMSException {
        CommonResponse response = null;
        Debug.trace("ConfigService", 3,
            "CS---In CSEventProcessor.listAllChildren:begin()");
        CommonRequest request =
            new CommonRequest(
                ZMSRequestTypes.LIST, true, session, 1);

        FilterRequestElement reqElem =
            new FilterRequestElement(topLevelData, filter);

        reqElem.setRequestingServiceType("CS");
        request.addCommonRequestElement(reqElem);
        try {
            response = (CommonResponse) CSEventProcessor.cs.list(request);
        } catch (RemoteException e) {
            Debug.trace("ConfigService", 1, "Remote exception");
            Debug.katch("ConfigService", e);
            throw new ZMSException("REMOTE_EXCEPTION");
        }

        Debug.trace("ConfigService", 3,
            "CS---In CSEventProcessor.listAllChildren:end()");
        return response;

    }

    /**
     * Sends a DELETE for recordData. As with add and modify, only a RemoteException becomes an
     * exception, and status checking is left to the caller.
     */
    public static CommonResponse submitDeleteRequest(BaseData recordData,
            SessionData session)
 throws ZMSException {
        CommonRequest request = new CommonRequest(
            ZMSRequestTypes.DELETE,
            true,
            session, 1);

        CommonRequestElement reqElem = new CommonRequestElement(recordData);

        reqElem.setRequestingServiceType("CSS");
        request.addCommonRequestElement(reqElem);

        Debug.trace("ConfigService", 3, "Delete record to DB. ");

        CommonResponse response = null;
        try {

            response = (CommonResponse) CSEventProcessor.cs.delete(request);
        } catch (RemoteException e) {
            Debug.trace("ConfigSyncService", 1,
                "Remote exception");
            Debug.katch("ConfigSyncService", e);
            throw new ZMSException("REMOTE_EXCEPTION");
        }

        return response;
    }
}
