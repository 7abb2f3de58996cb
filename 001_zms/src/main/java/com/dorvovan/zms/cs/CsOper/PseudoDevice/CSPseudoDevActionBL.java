/*
 * Implements the shared handling of actions run against a pseudo device (CPE). An add either
 * schedules every request element with the TaskScheduler or queues it at once on the TaskExecuter,
 * a delete cancels scheduled tasks, a list returns the scheduled tasks of one action type, a get
 * fills in the CPE description, and a modify fails unless a subclass overrides it. Task ids come
 * from getEntityIdentifier, a readable label of the entity the CPE sits under. Failures from the
 * scheduler or executer become the status of the matching response element instead of being
 * thrown, so the remaining elements are still handled. The NWS part builds attribute lists from
 * the modified attributes and collects the elements that have one into a single configure request.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevBulkActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.ms.MsOper.MSOper;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Uses the request, response and session fields and the datastore and NWS helpers that it inherits
 * from CSBLOper.
 */
public abstract class CSPseudoDevActionBL extends CSBLOper {

    /**
    * The default behaviour for an Add operation. Actions that require special
    * handling should override this method to provide that special handling.
    * 
    * If the scheduled time is more than one minute after the current time,
    * the action is scheduled.
    * 
    * @throws ZMSException
    */
    protected void defaultAddOper() throws ZMSException {
        CSPseudoDevActionData actionData = (CSPseudoDevActionData) request.getCommonRequestElement(0).getData();
        Date curTime = new Date();
        // Only element 0's time is checked, yet every element is scheduled or run. Times within one
        // minute of now are sent straight to the task executer.
        if (actionData.getScheduledTime().getCurrentValue() > curTime.getTime() + 60 * 1000) {
            scheduleAction();
            // Returning here keeps a scheduled request from also being queued on the task
            // executer.
            return;
        }
        sendToTaskExecuter();
    }

    /**
    * The default behaviour for a Delete or factory reset operation. Actions
    * that require special handling should override this method to provide that
    * special handling.
    * 
    * @throws ZMSException
    */
    protected void defaultDeleteOper() throws ZMSException {
        // No device command is sent here; deleting only removes pending TaskScheduler entries.
        cancelScheduledAction();
    }

    /**
    * The default behaviour for a Modify operation. Pseudo Device actions that
    * require special handling should override this method to provide that
    * special handling.
    * 
    * @throws ZMSException
    */
    protected void defaultModifyOper() throws ZMSException {
        CSPseudoDevActionData data = (CSPseudoDevActionData) request.getCommonRequestElement(0).getData();
        // Modify is refused unless a subclass overrides it. The system-operations subclass does so
        // and sends the change to the device.
        throw new ZMSException(data.getActionName() + " is not implemented for a CPE with unknown type.");
    }

    /**
    * a list action will indicate which actions have been scheduled.
    * 
    *  get the scheduledTasks from Task Scheduler and send this back as the
    *  response.
    * 
    * @throws ZMSException
    */
    protected void listOper() throws ZMSException {
        CSPseudoDevActionData data = (CSPseudoDevActionData) request.getCommonRequestElement(0).getData();
        // The action type of element 0 alone selects the listed tasks, and the scheduler's
        // response is handed on as if it came from the datastore.
        CommonResponse rsp = TaskScheduler.getInstance().listScheduledTasks(data.getActionType());
        processDsResponse(rsp);
    }

    /**
    * The default behaviour for a get operation for this action.
    * 
    * @throws ZMSException
    */
    protected void getOper() throws ZMSException {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSPseudoDevActionData data = (CSPseudoDevActionData) reqElem.getData();
            // The parent handle is replaced with the stored CPE's handle before the description is
            // built. The description is written onto the request data, and no response status is
            // set.
            updateCpeInfoInHandle(data);
            data.setCpeDescription(getCpeDescription(data));
        }
    }

    // <-- network validation section -->
    /**
    * Sets up the modify request to be sent via the NWS by building the nws
    * attribute list from the modified attributes.
    * 
    * @throws ZMSException
    */
    protected void nwsPreprocessModifyOper() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() begin");
        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Hashtable changedHT = null;
        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                // Only attributes marked as modified reach the device. rowStatus and schTime are
                // dropped because they drive scheduling and row handling, not device
                // configuration.
                changedHT = data.makeModifiedAttrList();
                changedHT.remove("rowStatus");
                changedHT.remove("schTime");
                createNwsAttrList(changedHT, data, true);
            }
        } catch (ZMSException zms) {
            throw zms;
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            // Any other exception is logged, recorded as a major error in the response, and then
            // rethrown with that response's overall status.
            formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end");
    }

    /**
    * Creates the request which will be sent to the NWS.
    * 
    * @param req
    * @return the created NWSRequestObject.
    */
    protected NWSRequest createNwsRequest(CommonRequest req) {
        NWSRequest nwsReq = null;
        CommonRequestElement reqElem = null;
        Iterator iter = req.getKeys();
        while (iter.hasNext()) {
            Integer ival = (Integer) iter.next();
            reqElem = req.getCommonRequestElement(ival);
            CSPseudoDevActionData data = (CSPseudoDevActionData) reqElem.getData();
            // The parent of an action handle is the pseudo-device handle. It is used to look up
            // the device the request is sent to.
            PseudoDeviceHandle pDevH = (PseudoDeviceHandle) data.getEntityHandle().getParentHandle();
            // The new element wraps the same data object, so the NWS request holds its own element
            // objects but shares the data with the caller's request.
            reqElem = new CommonRequestElement(data);
            Vector list = data.getNwsAttrList();
            // Elements with a null or empty NWS attribute list are skipped. If every element is
            // skipped, null is returned.
            if (list != null && 0 < list.size()) {
                // The NWS request is built lazily from the device of the first qualifying element,
                // and later elements are added to that same request.
                if (nwsReq == null) {
                    try {
                        CSPseudoDeviceData cpe = (CSPseudoDeviceData) getEntityFromDs(pDevH);
                        nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, session, cpe.getNWSDeviceInfo());
                    } catch (ZMSException zmsE) {
                        Debug.trace("ConfigService", 1, "Eror occurred while trying to retrieve cpeData for " + pDevH);
                        // A failed CPE lookup returns null and discards any elements already
                        // gathered.
                        return null;
                    }
                }
                // The original request key is reused so that NWS responses can be matched back to
                // request elements.
                nwsReq.addCommonRequestElement(ival, reqElem);
            }
        }
        return nwsReq;
    }

    /**
    * Send the NWSRequest to the NWS
    * 
    * @param nwsReq
    *            - the request being sent to the NWS
    * @return the NWS response.
    */
    public CommonResponse sendToNwS(NWSRequest nwsReq) {
        // Convenience overload that delegates to the two-argument version with false.
        return sendToNwS(nwsReq, false);
    }

    /**
    * Schedule the pseudoDevice action with the TaskScheduler.
    * 
    * @throws ZMSException
    */
    private void scheduleAction() throws ZMSException {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSPseudoDevActionData actionData = (CSPseudoDevActionData) reqElem.getData();
            PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle) actionData.getHandle();
            PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevActionH.getParentHandle();
            // Schedule type 1 runs once at the full scheduled date, 2 runs daily at the hour and
            // minute, and 3 runs weekly on the day, hour and minute.
            int scheduleType = actionData.getScheduleType();
            // The id labels the grandparent entity of the action handle. Two actions of the same
            // type on the same entity therefore get the same id, which the scheduler reports as
            // DUPLICATE_TASK.
            actionData.setTaskId(getEntityIdentifier(pDevActionH));
            try {
                switch(scheduleType) {
                    case 1:
                        TaskScheduler.getInstance().scheduleOneTimeExecution(actionData.getActionType(), actionData.getTaskId(), actionData, actionData.getScheduledTime().getCurrentDate());
                        break;
                    case 2:
                        TaskScheduler.getInstance().scheduleDailyExecution(actionData.getActionType(), actionData.getTaskId(), actionData, actionData.getScheduledTime().getCurrentHour(), actionData.getScheduledTime().getCurrentMin());
                        break;
                    case 3:
                        TaskScheduler.getInstance().scheduleWeeklyExecution(actionData.getActionType(), actionData.getTaskId(), actionData, actionData.getScheduledTime().getCurrentDay(), actionData.getScheduledTime().getCurrentHour(), actionData.getScheduledTime().getCurrentMin());
                        break;
                    default:
                        // An unknown schedule type is only traced, and the element's response
                        // status is left as it was.
                        Debug.trace("ConfigService", 1, "Attempt to add schedule with invalide schedule type." + actionData);
                }
            } catch (AsyncException ae) {
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                OperationStatus os;
                String error = ae.getErrorName();
                if (error.equals("DATE_IN_PAST")) {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_DATE_PAST");
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(pDevH.getCpeIdString());
                    rspElem.setStatus(os);
                } else if (error.equals("DUPLICATE_TASK")) {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_DUPLICATE_SCHEDULE");
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(pDevH.getCpeIdString());
                    os.addDescriptionTag(actionData.getActionName());
                    rspElem.setStatus(os);
                } else {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_INTERNAL_ERROR");
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(pDevH.getCpeIdString());
                    os.addDescriptionTag(ae.getErrorDetails());
                    rspElem.setStatus(os);
                }
            }
        }
    }

    /**
    * Cancels the scheduled pseudoDevice action with the the TaskScheduler.
    * 
    * @throws ZMSException
    */
    private void cancelScheduledAction() throws ZMSException {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSPseudoDevActionData actionData = (CSPseudoDevActionData) reqElem.getData();
            PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle) actionData.getHandle();
            PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevActionH.getParentHandle();
            try {
                // The task id is read from the request data, not recomputed as it is on add, so
                // the delete request must carry the id used when the task was scheduled. A false
                // result (nothing scheduled) is only traced and leaves the response status
                // untouched.
                boolean cancelled = TaskScheduler.getInstance().cancelTask(actionData.getActionType(), actionData.getTaskId());
                if (cancelled) {
                    Debug.trace("ConfigService", 2, actionData.getActionName() + " has been cancelled for " + pDevH.getCpeIdString());
                } else {
                    Debug.trace("ConfigService", 1, "Delete was called on a " + actionData.getActionName() + ", but a " + actionData.getActionName() + " task was not scheduled for " + pDevH.getCpeIdString());
                }
            } catch (AsyncException ae) {
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                OperationStatus os;
                os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_INTERNAL_ERROR");
                os.addDescriptionTag(actionData.getActionName());
                os.addDescriptionTag(pDevH.getCpeIdString());
                os.addDescriptionTag(ae.getErrorDetails());
                rspElem.setStatus(os);
            }
        }
    }

    /**
    * Send the pseudo dev action data to the TaskExecuter so it can be run.
    * 
    * @throws ZMSException
    */
    private void sendToTaskExecuter() throws ZMSException {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSPseudoDevActionData actionData = (CSPseudoDevActionData) reqElem.getData();
            PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle) actionData.getHandle();
            PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevActionH.getParentHandle();
            // The id is derived the same way as in scheduleAction, so an immediate run and a
            // scheduled run of one action type on one entity share an id.
            actionData.setTaskId(getEntityIdentifier(pDevActionH));
            try {
                TaskExecuter.getInstance().queueTask(actionData.getActionType(), actionData.getTaskId(), actionData);
            } catch (AsyncException ae) {
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                OperationStatus os;
                String error = ae.getErrorName();
                // DUPLICATE_TASK from the executer means a task with this type and id is already
                // present. It is reported with the already-running message key rather than as an
                // internal error.
                if (error.equals("DUPLICATE_TASK")) {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_ALREADY_RUNNING");
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(pDevH.getCpeIdString());
                    rspElem.setStatus(os);
                } else {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_PSEUDO_DEV_INTERNAL_ERROR");
                    os.addDescriptionTag(actionData.getActionName());
                    os.addDescriptionTag(pDevH.getCpeIdString());
                    os.addDescriptionTag(ae.getErrorDetails());
                    rspElem.setStatus(os);
                }
            }
        }
    }

    private String getDeviceNameAndIp(int deviceId) {
        String devName = MSOper.getDeviceName(deviceId);
        String devIp = MSOper.getDeviceIp(deviceId);
        StringBuffer buf = new StringBuffer();
        if (devName != null) {
            buf.append(devName);
        }
        if (devIp != null) {
            buf.append("(").append(devIp).append(") ");
        }
        return buf.toString();
    }

    public String getEntityIdentifier(EntityHandle handle) {
        EntityHandle entityH = handle;
        // An action handle sits two levels below the network entity (action, then pseudo device,
        // then entity). Pseudo-device and bulk-action handles sit one level below it, and any
        // other handle is labelled as given.
        if (handle instanceof PseudoDevActionHandle) {
            entityH = handle.getParentHandle().getParentHandle();
        } else if (handle instanceof PseudoDeviceHandle) {
            entityH = handle.getParentHandle();
        } else if (handle instanceof PseudoDevBulkActionHandle) {
            entityH = handle.getParentHandle();
        }
        // Matching is done on the super type first (Physical, Card, Shelf, Device) and then on the
        // exact type name for the region levels and Root.
        if (entityH.getSuperType().equals("Physical")) {
            StringBuffer buff = new StringBuffer(32);
            buff.append("PORT ");
            buff.append(getEntityName(entityH));
            return buff.toString();
        } else if (entityH.getSuperType().equals("Card")) {
            EntityHandle devH = entityH.getHandle("Device");
            StringBuffer buff = new StringBuffer(32);
            buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" SLOT ");
            buff.append(entityH.getHandleId());
            return buff.toString();
        } else if (entityH.getSuperType().equals("Shelf")) {
            EntityHandle devH = entityH.getHandle("Device");
            StringBuffer buff = new StringBuffer(32);
            buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" SHELF ");
            buff.append(entityH.getHandleId());
            return buff.toString();
        } else if (entityH.getSuperType().equals("Device")) {
            return getDeviceNameAndIp(entityH.getHandleId());
        } else if (entityH.getTypeAsString().equals("SubRegionThree")) {
            EntityHandle subReg2H = entityH.getParentHandle();
            EntityHandle subReg1H = subReg2H.getParentHandle();
            EntityHandle regionH = subReg1H.getParentHandle();
            StringBuffer buff = new StringBuffer(50);
            buff.append("REGION ");
            buff.append(getEntityName(regionH));
            buff.append('-').append(getEntityName(subReg1H));
            buff.append('-').append(getEntityName(subReg2H));
            buff.append('-').append(getEntityName(entityH));
            return buff.toString();
        } else if (entityH.getTypeAsString().equals("SubRegionTwo")) {
            EntityHandle subReg1H = entityH.getParentHandle();
            EntityHandle regionH = subReg1H.getParentHandle();
            StringBuffer buff = new StringBuffer(50);
            buff.append("REGION ");
            buff.append(getEntityName(regionH));
            buff.append('-').append(getEntityName(subReg1H));
            buff.append('-').append(getEntityName(entityH));
            return buff.toString();
        } else if (entityH.getTypeAsString().equals("SubRegionOne")) {
            EntityHandle regionH = entityH.getParentHandle();
            StringBuffer buff = new StringBuffer(40);
            buff.append("REGION ");
            buff.append(getEntityName(regionH));
            buff.append('-').append(getEntityName(entityH));
            return buff.toString();
        } else if (entityH.getTypeAsString().equals("Region")) {
            StringBuffer buff = new StringBuffer(20);
            buff.append("REGION ");
            buff.append(getEntityName(entityH));
            return buff.toString();
        } else if (entityH.getTypeAsString().equals("Root")) {
            return "Entire Network";
        }
        // Reached for any type not matched above. The handle's own string form is appended.
        return "Invalid Entity " + entityH;
    }

    /**
     * Reads the entity's name from the datastore. On any failure it logs the error and returns
     * "type_id" built from the handle, or "null" when the handle itself is null.
     */
    private String getEntityName(EntityHandle handle) {
        try {
            CSEntityData data = getCSEntityFromDs(handle);
            return data.getName().getCurrentValueAsString();
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            if (handle == null) {
                return "null";
            }
            return handle.getTypeAsString() + "_" + handle.getHandleId();
        }
    }

    /**
     * The description is delegated to the pseudo-device business logic that CSFactory builds for
     * data created from the action's parent handle.
     */
    protected String getCpeDescription(CSPseudoDevActionData data) {
        PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle) data.getHandle();
        PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevActionH.getParentHandle();
        CSPseudoDeviceData pDevData = pDevH.createData();
        CSPseudoDeviceBL pDevBL = (CSPseudoDeviceBL) CSFactory.createBL(pDevData);
        return pDevBL.getCpeDescription(pDevData);
    }

    /**
     * After this call, the action handle's parent is the handle held by the stored CPE data. Later
     * lookups through the parent, such as the device used in createNwsRequest, then see the stored
     * handle. Datastore errors propagate as ZMSException.
     */
    protected void updateCpeInfoInHandle(CSPseudoDevActionData actionData) throws ZMSException {
        PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle) actionData.getHandle();
        PseudoDeviceHandle pDevH = (PseudoDeviceHandle) pDevActionH.getParentHandle();
        CSPseudoDeviceData cpeData = getCpeDataFromDb(pDevH);
        pDevActionH.setParentHandle(cpeData.getEntityHandle());
    }

    /**
     * A protected hook, so subclasses can change how CPE data is loaded without changing
     * updateCpeInfoInHandle.
     */
    protected CSPseudoDeviceData getCpeDataFromDb(PseudoDeviceHandle cpeH) throws ZMSException {
        return (CSPseudoDeviceData) getEntityFromDs(cpeH);
    }
}
