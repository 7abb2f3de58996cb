package com.dorvovan.zms.dr.DrOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.SnmpRequestCache;
import com.dorvovan.zms.dr.DrCommon.DRFactory;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

import java.util.Iterator;
import java.util.Vector;

/**
 * Runs one dump/restore request inside a single DataService transaction: creates the service
 * beans, hands each request element to DumpRestoreBL, then commits or rolls back by the rolled-up
 * status.
 */
public class DROper {
    protected CommonResponse response = null;

    protected DataService ds = null;

    protected ConfigService cs = null;

    protected FaultService fs = null;

    protected NetworkService nws = null;

    protected PerformanceService ps = null;

    protected long transId = 0;

    protected boolean internalTrans = false;

    protected Vector reqList = null;

    protected SessionData session = null;

    private Vector dupReqList = null;

    private Vector pendingEvents = new Vector();

    /**
     * Initializes an FaultService.
     * 
     * @throws ZMSException
     *             The error exception.
     */
    protected void initFaultService() throws ZMSException {
        try {
            fs = (FaultService) ZMSUtils.createEJB("FaultService");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_FS_INIT_ERROR");
        }
    }

    /**
     * Initializes an NetworkService.
     * 
     * @throws ZMSException
     *             The error exception.
     */
    protected void initNetworkService() throws ZMSException {
        try {
            nws = (NetworkService) ZMSUtils.createEJB("NetworkService");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_NWS_INIT_ERROR");
        }
    }

    /**
     * Initializes an PerformanceService.
     * 
     * @throws ZMSException
     *             The error exception.
     */
    protected void initPerformanceService() throws ZMSException {
        try {
            ps = (PerformanceService) ZMSUtils.createEJB("PerformanceService");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_PS_INIT_ERROR");
        }
    }

    /**
     * DataService must be initialized first when you need it
     * 
     * @throws ZMSException
     *             The error exception.
     */
    private final void initDataService() throws ZMSException {
        try {
            ds = (DataService) ZMSUtils.createEJB("DataService");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_DS_INIT_ERROR");
        }

    }

    /**
     * ConfigService must be initialized first when you need it
     * 
     * @throws ZMSException
     *             The error exception.
     */
    private final void initConfigService() throws ZMSException {
        try {
            cs = (ConfigService) ZMSUtils.createEJB("ConfigService");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_CS_INIT_ERROR");
        }

    }

    /**
     * Dispatches the perform in BL then get dump restorer data, finally
     * generates event when the restore request is finished.
     * 
     * 
     * @param req
     *            CommonRequest includes a list of BaseData object and session
     *            object
     * @return CommonResponse object
     */

    public final CommonResponse perform(CommonRequest req) {
        Debug.trace("DumpRestoreService", 3, "DROper.perform begin");
        CommonResponse resp = null;
        try {

            initDataService();
            initConfigService();
            initFaultService();
            initNetworkService();
            initPerformanceService();

            session = req.getSession();
            // The local transId shadows the field; startTransaction also stores the id in the
            // field, which commit and rollback read.
            long transId = startTransaction();
            // The response field persists on this instance, so a repeated call reuses and appends
            // to the earlier response.
            if (response == null) {
                response = new CommonResponse();
            }
            // Overall status starts as success (1); rollupStatus below folds in each element's
            // status before the commit decision.
            initSuccessStatus(response.getOverallStatus());
            pendingEvents.removeAllElements();

            handleRequest(req, transId);

            response.rollupStatus();
            // Status 1 is success; any other rolled-up value rolls back every change made under
            // this transaction.
            if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                commitTransaction();
                sendPendingEvents();
            } else {
                rollbackTransaction();
            }
        } catch (ZMSException zmsExp) {
            // Any failure, including a service that could not be created, rolls back and replaces
            // the whole response with a single error status.
            rollbackTransaction();
            resp = createErrResponse(zmsExp.getErrorName());
            response = resp;
        } catch (Exception e) {
            rollbackTransaction();
            resp = createErrResponse(e);
            response = resp;
        }
        Debug.trace("DumpRestoreService", 3, "DROper.perform end");
        return response;
    }

    /**
     * Perform the request in BL and analysis the request type and generate
     * event.
     * 
     * @param req
     *            CommonRequest includes a list of BaseData object and session
     *            object
     * @param transId
     *            transaction ID
     */
    private final void handleRequest(CommonRequest req, long transId) {
        Debug.trace("DumpRestoreService", 3, "DROper.handleRequest begin");
        boolean exitOnFail = req.isExitOnFailure();
        CommonResponse resp = null;
        DumpRestoreBL blOper = null;

        CommonResponseElement respElem = null;
        OperationStatus tempOS = null;

        try {

            blOper = DRFactory.createBL();
            blOper.setSession(req.getSession());
            blOper.setCs(cs);
            blOper.setNws(nws);
            blOper.setDs(ds);
            blOper.setPs(ps);
            blOper.setTransId(transId);

            Integer next = null;

            CommonRequestElement reqElem = null;

            Iterator iter = req.getKeys();

            while (iter.hasNext()) {

                next = (Integer) iter.next();
                reqElem = req.getCommonRequestElement(next);

                // blOper is assigned once before the loop, so this check only stops the first
                // iteration; it marks every element with the same error status.
                if (blOper == null) {
                    resp = createErrResponse("DR_NO_CREATE_BLOPER");
                    OperationStatus os = resp.getOverallStatus();
                    applyStatusToElements(req, os);
                    break;
                }
                // call perform of BL class to create cmd and execute it
                respElem = blOper.perform(reqElem, req.getReqType());

                // apply the status from the command to the response
                // element
                response.addCommonResponseElement(next, respElem);

                // check to see if we should proceed
                tempOS = respElem.getStatus();
                // With exit-on-failure set, the first non-success element ends the loop; earlier
                // elements already had their changes committed to the transaction by
                // commitChanges.
                if (exitOnFail && tempOS.getStatus() != OperationStatus.SUCCESS) {
                    Debug.trace("DumpRestoreService", 1, "Terminating request processing: " + tempOS);
                    break;
                }

                // Commits changes inside the open transaction so the device lookup below sees the
                // restored rows; the transaction itself is ended later in perform.
                ds.commitChanges(transId);
                DumpRestoreData drData = (DumpRestoreData) respElem.getData();

                // restore request with restore type 1 or 3
                if (req.getReqType() == ZMSRequestTypes.DR_RESTORE
                        && (drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_AND_ZMS || drData.getRestoreType() == DumpRestoreData.RESTORE_ZMS_ONLY)) {
                    // deviceData may be null when no device matches the IP; generateEvent then
                    // returns without sending anything.
                    CSDeviceData deviceData = getDeviceFromDB(drData.getIpAddress().getCurrentValue());
                    DeviceHandle oldDeviceHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();
                    // Events are held until the transaction commits.
                    pendingEvents.addElement(new Object[] {respElem.getStatus(), deviceData, oldDeviceHandle});

                }
            }
        } catch (Exception e) {
            Debug.trace("DumpRestoreService", 1, "BaseOper.handleExternalReq() processing error: " + e);
            Debug.katch("DumpRestoreService", e);
            resp = createErrResponse(e);
            // Only the overall status is overwritten; response elements added before the exception
            // stay in the response.
            response.setOverallStatus(resp.getOverallStatus());
        }
        blOper = null;
        resp = null;

        Debug.trace("DumpRestoreService", 3, "DROper.handleExternalReq end");
    }

    /**
     * Sends the device and data-restored events held for a committed transaction.
     */
    private void sendPendingEvents() {
        for (int i = 0; i < pendingEvents.size(); i++) {
            Object[] ev = (Object[]) pendingEvents.elementAt(i);
            OperationStatus os = (OperationStatus) ev[0];
            CSDeviceData deviceData = (CSDeviceData) ev[1];
            DeviceHandle oldDeviceHandle = (DeviceHandle) ev[2];
            DeviceHandle newDeviceHandle = (deviceData == null) ? null : (DeviceHandle) deviceData.getHandle();
            // If old device and new device are different, send a deleted
            // event for the old device and an added event for the new one
            if (newDeviceHandle != null && !newDeviceHandle.equals(oldDeviceHandle)) {
                // Send device deleted event for old device
                deviceData.setHandle(oldDeviceHandle);
                notifyEvent(os, deviceData, ZMSRequestTypes.DELETE);
                // Send Added event for new device
                deviceData.setHandle(newDeviceHandle);
                notifyEvent(os, deviceData, ZMSRequestTypes.ADD);
            }
            // Generate deviceZMSDataRestored event.
            generateEvent(deviceData, "deviceZMSDataRestored", null);
        }
        pendingEvents.removeAllElements();
    }

    /**
     * Place the status return in the out parameter status into each command
     * response.
     * 
     * @param req
     *            CommonRequest includes a list of RestoreDumpData object and
     *            session object
     * @param os
     *            OperationStatus object includes success or error information
     */
    private final void applyStatusToElements(CommonRequest req, OperationStatus os) {
        // Normally already set by perform; the fallback takes the given status as its overall
        // status.
        if (response == null) {
            response = new CommonResponse(os);
        }
        CommonRequestElement elem = null;
        CommonResponseElement resp = null;
        Integer next = null;
        Iterator iter = req.getKeys();
        while (iter.hasNext()) {
            next = (Integer) iter.next();
            elem = req.getCommonRequestElement(next);
            resp = new CommonResponseElement(os, elem.getData());
            response.addResponseElement(next, resp);
        }
    }

    /**
     * This method sets the error status in response, and return error response
     * 
     * @param exception
     *            exception to be handled.
     * @return commonResponse error response information
     */

    private final CommonResponse createErrResponse(Exception exception) {
        Debug.katch("DumpRestoreService", exception);
        CommonResponse response = new CommonResponse();
        OperationStatus status = response.getOverallStatus();
        // Status 2 marks failure; the exception detail goes only to the log, and callers see the
        // fixed name DR_OPER_ERROR.
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("DR_OPER_ERROR");
        return response;
    }

    /**
     * This method sets the error status in response, and return error response
     * 
     * @param msg
     *            msg is error string.
     * @return commonResponse error response information
     */
    private final CommonResponse createErrResponse(String msg) {
        Debug.trace("DumpRestoreService", 3, msg);
        CommonResponse response = new CommonResponse();
        OperationStatus status = response.getOverallStatus();
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName(msg);
        return response;
    }

    /**
     * Send event for new device added.
     * 
     * @param os
     *            The status of the DROper perform()
     * 
     * @param data
     *            The new CS device data.
     * 
     * @param actionType
     *            The device is added or deleted.
     */
    protected void notifyEvent(OperationStatus os, CSDeviceData data, byte actionType) {
        CommonResponseElement rspElem = null;
        try {
            rspElem = new CommonResponseElement(os, data);
            // When the filter gives no topic for this device's subject, the event is silently
            // dropped.
            String subject = EMStartup.csFilter.getSubject(data);
            String topicName = EMStartup.csFilter.getTopicName(subject);

            if (topicName != null) {
                // A publisher is created and closed per event; failures are logged and never reach
                // the caller.
                EventPublisher publisher = EMStartup.csEventManager.createPublisher(topicName, EMStartup.csFilter);
                publisher.sendEvent(session, rspElem, actionType);
                publisher.close();
            }
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
        }
    }

    /**
     * Generate the event. Call FS to create event in FS for Dump and Restore.
     * 
     * @param deviceData
     *            The new CS device data.
     * @param eventName
     *            The event name needs to be generated.
     * @param status
     *            The status of the event.
     */
    protected void generateEvent(CSDeviceData deviceData, String eventName, String status) {
        try {
            // Create the event handle
            InfoEventHandle eventHandle = new InfoEventHandle();
            // The handle is built before this check, but nothing is sent for a null device.
            if (deviceData == null) {
                return;
            }

            eventHandle.setParentHandle(deviceData.getEntityHandle());

            // Create an FSInfoEventData object
            FSInfoEventData eventData = new FSInfoEventData(eventHandle);
            eventData.createAllAttributes();

            eventData.setTimeOfEvent(System.currentTimeMillis());
            eventData.setName(eventName);
            eventData.setStatus(status);
            eventData.setSeverity(5);
            eventData.setDeviceIp(deviceData.getDeviceIP().getCurrentValue());
            eventData.setDeviceName(deviceData.getDeviceName().getCurrentValue());

            // Wrap InfoEventData to CommonRequestElement
            CommonRequest request = new CommonRequest(ZMSRequestTypes.ADD, session);
            CommonRequestElement reqElem = new CommonRequestElement(eventData);
            reqElem.setRequestedServiceType("FS");
            reqElem.setRequestingServiceType("DR");
            request.addCommonRequestElement(reqElem);
            fs.add(request);
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
        }
    }

    /**
     * Retrieve device info from ZMS for the given device.
     * 
     * @param ipAddress
     *            The ipAddress of the new CS device data.
     * @return CSDeviceData
     */
    protected CSDeviceData getDeviceFromDB(String ipAddress) {
        try {
            // Look up device
            CSDeviceData deviceData = null;
            BaseFilter filter = null;
            CommonRequest devReq = null;
            CommonResponse devRsp = null;

            filter = new BaseFilter("Device");
            filter.setQueryElement("deviceIP", ipAddress);
            // Only the first element of a successful, non-empty list is used; if several devices
            // share the IP, the rest are ignored.
            devReq = new CommonRequest(ZMSRequestTypes.LIST, session);
            devReq.addCommonRequestElement(new FilterRequestElement(new CSRootData(), filter));
            devRsp = (CommonResponse) ds.list(devReq);

            if (devRsp != null && devRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && devRsp.size() > 0) {
                deviceData = (CSDeviceData) devRsp.getCommonResponseElement(0).getData();
            }
            return deviceData;

        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
        }
        // Errors and empty results both give null, so callers cannot tell them apart.
        return null;

    }

    /**
     * Removes a snmp rollback list.
     * 
     * @param transId
     *            The transaction Id of a snmp rollback list.
     */
    public final void unbind(long transId) {
        // Ids of 0 or below are never valid transactions (startTransaction rejects them), so
        // nothing is removed.
        if (transId > 0) {
            Debug.trace("DumpRestoreService", 3, "Removing snmp rollback list for: " + transId);
            SnmpRequestCache.remove(new Long(transId));
        }
    }

    /**
     * Initializes the operational status.
     * 
     * @param stat
     *            The status of operation.
     */

    protected void initSuccessStatus(OperationStatus stat) {
        stat.setStatus(OperationStatus.SUCCESS);
        stat.setErrorName("COMMON_SUCCESS");
    }

    /**
     * Gets a new transaction id.
     * 
     * @throws ZMSException
     *             The error exception.
     * @return The new transaction Id.
     */
    public long startTransaction() throws ZMSException {
        Debug.trace("DumpRestoreService", 3, "DROper.startTransaction() begin" + ", transId: " + transId);
        long id = 0;
        if (ds == null) {
            initDataService();
        }
        try {
            transId = ds.beginTransaction();
            id = transId;
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_DS_TRANS_ERROR");
        }
        // DataService must return an id of 1 or more; 0 also marks "no open transaction" for
        // commit and rollback.
        if (transId < 1) {
            throw new ZMSException("DR_DS_TRANS_ERROR");
        }
        Debug.trace("DumpRestoreService", 3, "DROper.startTransaction() end" + ", transId: " + transId);
        return id;
    }

    /**
     * Commits the transaction.
     * 
     * @throws ZMSException
     *             The error exception.
     */
    public final void commitTransaction() throws ZMSException {
        Debug.trace("DumpRestoreService", 3, "DROper.commitTransaction() begin" + ", transId: " + transId);
        if (ds == null) {
            initDataService();
        }
        try {
            // Resetting to 0 after commit makes a later rollback or commit on this instance a
            // no-op.
            if (transId > 0) {
                ds.commitTransaction(transId);
                transId = 0;
            }
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_DS_TRANS_ERROR");
        }
        Debug.trace("DumpRestoreService", 3, "DROper.commitTransaction() end" + ", transId: " + transId);
    }

    /**
     * Rollbacks the transaction.
     */
    public final void rollbackTransaction() {
        Debug.trace("DumpRestoreService", 3, "DROper.rollbackTransaction() begin" + ", transId: " + transId);
        try {
            // Never throws, so it can run in catch blocks; failures are only logged, and transId
            // keeps its value if the rollback call fails.
            if (ds == null) {
                initDataService();
            }
            if (transId > 0) {
                ds.rollbackTransaction(transId);
                transId = 0;
            }
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
        }
        Debug.trace("DumpRestoreService", 3, "DROper.rollbackTransaction() end" + ", transId: " + transId);
    }

    /**
     * Cleanup data as needed when this object is de-activated.
     */
    public void finalize() {
        // Clears references so a reused instance starts from a fresh response.
        response = null;
        ds = null;
        if (reqList != null) {
            reqList.removeAllElements();
            reqList = null;
        }
        if (dupReqList != null) {
            dupReqList.removeAllElements();
            dupReqList = null;
        }
    }

}
