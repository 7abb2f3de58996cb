package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base flow for pseudo-device system operations; subclasses set attribute values, polling and a
 * second action through the protected hooks below.
 */
public class CSPDevSysOperationsBL extends CSPseudoDevActionBL {

    /**
	 * The default behaviour for a Modify operation for System Operations.
	 * 
	 * @throws ZMSException
	 */
    protected void defaultModifyOper() throws ZMSException {
        CommonRequestElement reqElem = null;
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            CSPDevSysOperationsData data = (CSPDevSysOperationsData) reqElem.getData();
            updateCpeInfoInHandle(data);
            setAttrValues(data);
            setNwsAttrList(data);
            sendCommandToDevice(data);
            // Success is reported unless polling is enabled, in which case the device's final poll
            // status replaces it.
            OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
            if (needToPollUntilComplete()) {
                int pollStatus = pollDeviceSwStatus(data);
                os = getOperationStatusFromPollStatus(pollStatus);
            }
            // The second action is sent only after the first command, and after polling completes
            // if polling is on, so it runs after the first operation has finished.
            if (hasAction2()) {
                setAction2AttrValues(data);
                setAction2NwsAttrList(data);
                sendCommandToDevice(data);
            }
            // Any ZMSException thrown above leaves this and all later elements without a status
            // set here.
            response.getCommonResponseElement(next).setStatus(os);
        }
    }

    /**
	 * Validate the request data. No default behavior is implemented.
	 * 
	 * @throws ZMSException
	 *             when the request is invalid based on basic checks.
	 */
    protected void basicValidate() throws ZMSException {
    }

    /**
	 * A method which does nothing. This should be overridden in sub-classes as necessary.
	 * 
	 * @param data
	 */
    protected void setAttrValues(CSPDevSysOperationsData data) {
    }

    /**
	 * Build the NwsAttrList for the system operation action.
	 * 
	 * @param data -
	 *            the system operation data for the action.
	 * @throws ZMSException
	 */
    protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException {
        Hashtable changedHT = data.makeModifiedAttrList();
        // These fields drive scheduling and the second action; they are stripped so they are not
        // sent to the device as part of the first command.
        changedHT.remove("rowStatus");
        changedHT.remove("schTime");
        changedHT.remove("action2");
        createNwsAttrList(changedHT, data, true);
    }

    /**
	 * Send a command to a device.
	 * 
	 * @param data
	 */
    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException {
        CommonResponse nwsResponse = null;
        try {
            NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(data);
            nwsResponse = sendToNwS(nwsReq, false);
        } catch (Exception e) {
            throw new ZMSException(e.getMessage());
        }
        // A response that is not OK aborts the whole modify loop.
        if (!CSBLOperUtil.isOk(nwsResponse)) {
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }

    /**
	 * Indicates whether or not we should poll the device until the operation is complete.
	 * 
	 * @return - whether or not we should poll the device until the operation is complete.
	 */
    protected boolean needToPollUntilComplete() {
        return false;
    }

    /**
	 * Indicates whether or not the operation has more than 1 action associated with
	 * it. (e.g., when the request needs to trigger 2 different actions on the
	 * device)
	 * 
	 * @return - whether or not the operation has more than 1 action associated with
	 *         it.
	 */
    protected boolean hasAction2() {
        return false;
    }

    /**
	 * Sets any action2 necessary attribute values.
	 * 
	 * @param data
	 */
    protected void setAction2AttrValues(CSPDevSysOperationsData data) {
    }

    /**
	 * Sets the nwsAttrList for action2.
	 * 
	 * @param data
	 * @throws ZMSException
	 */
    protected void setAction2NwsAttrList(CSPDevSysOperationsData data) throws ZMSException {
        Vector nwsAttrList = new Vector(1);
        nwsAttrList.add("action2");
        // Replaces the attribute list so that the second send carries only action2.
        data.setNwsAttrList(nwsAttrList);
    }

    /**
	 * Determine the OperationStatus based on the pollStatus (which is device
	 * dependent) returned by the device.
	 *
	 * @param pollStatus - the value returned from the software status poll.
	 */
    protected OperationStatus getOperationStatusFromPollStatus(int pollStatus) {
        // Poll statuses map to result codes: 5, 8 and 12 mean success (1); 2 and 9 are still in
        // progress and so mean a timeout; any other value is a failure (2).
        switch(pollStatus) {
            case 2:
            case 9:
                return new OperationStatus(OperationStatus.FAILURE, "ZMS timed out waiting for the device to complete the operation.");
            case 3:
            case 10:
                return new OperationStatus(OperationStatus.FAILURE, "The operation was instructed to abort.");
            case 4:
                return new OperationStatus(OperationStatus.FAILURE, "The device was unable to download the file.");
            case 5:
            case 8:
            case 12:
                return new OperationStatus(OperationStatus.SUCCESS, "The operation completed successfully.");
            case 6:
                return new OperationStatus(OperationStatus.FAILURE, "The file was not found on the device.");
            case 7:
                return new OperationStatus(OperationStatus.FAILURE, "The file is currently in use.");
            case 11:
                return new OperationStatus(OperationStatus.FAILURE, "The device was unable to complete the operation.");
            default:
                return new OperationStatus(OperationStatus.FAILURE, "The device indicated that an unknown error occurred while attempting the operation.");
        }
    }

    /**
	 * Poll the device until the operation is complete, the maximum number of iterations
	 * is reached, or an unrecoverable error occurs.
	 *
	 * @param sysOperData
	 * @return
	 */
    protected int pollDeviceSwStatus(CSPDevSysOperationsData sysOperData) throws ZMSException {
        boolean keepPolling = true;
        // Starts as "in progress" so that a loop that only catches exceptions still reports a
        // timeout.
        int swStatus = 2;
        int numOfAtt = 0;
        int maxRetryAttempts = getMaxNumOfPolls();
        long retryTime = getPollInterval();
        while (keepPolling) {
            try {
                // The first check is also delayed by one interval, which gives the device time to
                // start the operation.
                Thread.sleep(retryTime);
            } catch (Exception ex) {
            }
            try {
                swStatus = getStatusFromDevice(sysOperData);
                // Only statuses 2 and 9 count as still in progress; every other value, including
                // the fallback 1, ends polling.
                if (swStatus != 2 && swStatus != 9) {
                    keepPolling = false;
                } else if (numOfAtt >= maxRetryAttempts) {
                    keepPolling = false;
                }
            } catch (Exception e) {
                Debug.katch("ConfigService", e);
            }
            numOfAtt++;
        }
        return swStatus;
    }

    /**
	 * Retrieve the current status from the pseudo device for the operation
	 * requested.
	 *
	 * @param sysOperData
	 * @return
	 */
    protected int getStatusFromDevice(CSPDevSysOperationsData sysOperData) {
        // Returned when the get fails or yields no data, so polling stops right away.
        int status = 1;
        try {
            CommonNWSOper nwsOper = new CommonNWSOper();
            // Works on a clone so that the status and attribute list set here do not change the
            // caller's data.
            CSPDevSysOperationsData statusData = (CSPDevSysOperationsData) sysOperData.clone();
            statusData.setStatus(1);
            Vector nwsList = new Vector(1);
            nwsList.add("status");
            statusData.setNwsAttrList(nwsList);
            NWSRequest nwsReq = nwsOper.makeNWSGetReq(statusData);
            CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);
            if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && nwsRsp.getResponseElement(0) != null) {
                statusData = (CSPDevSysOperationsData) nwsRsp.getCommonResponseElement(0).getData();
                if (statusData != null) {
                    status = statusData.getStatus().getCurrentValue();
                }
            }
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
        }
        return status;
    }

    /**
	 * Gets the max number of times to poll a device to see if an operation has
	 * completed.
	 * @return
	 */
    protected int getMaxNumOfPolls() {
        try {
            String pollTimesStr = ZMSProperties.getProperty("CS", "csPollNumOfTimes");
            return Integer.parseInt(pollTimesStr);
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 1, "Using fallback mechanism for csPollNumOfTimes variable...ignoring exception.");
            // Also covers a missing property, because parsing null throws a NumberFormatException.
            return 200;
        }
    }

    /**
	 * Gets the ms time interval to wait between polls.
	 * @return
	 */
    protected long getPollInterval() {
        try {
            String pollIntStr = ZMSProperties.getProperty("CS", "csPollInterval");
            return Long.parseLong(pollIntStr);
        } catch (NumberFormatException pollExp) {
            Debug.katch("ConfigService", pollExp);
            return 5000;
        }
    }
}
