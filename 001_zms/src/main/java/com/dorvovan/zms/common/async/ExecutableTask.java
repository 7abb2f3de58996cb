/*
 * Runs one asynchronous management job, chosen by an integer task type, and records its progress
 * in the audit task log. executeTask switches on the type to a private executor. Each executor
 * casts the shared data object to its matching data class, wraps it in a CommonRequest marked as
 * coming from the task executer, renames the current thread after the job, and passes the request
 * to the owning operation class or scheduler. abortTask, sendProgressNotification and
 * sendCancelledNotification act only for config sync and, for abort, the OMCI bulk types; the
 * other listed types do nothing. The log methods build their messages from getTaskTypeString and
 * getTaskDescription, which read the same data object, so data must match the task type before any
 * of them is called.
 */
package com.dorvovan.zms.common.async;

import com.adventnet.snmp.beans.SnmpTarget;
import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAutoDiscoveryData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSConfigSyncData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSDumpRestoreData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssOper.CSSScheduler;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.dr.DrOper.DROper;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.fm.tp.TpOper.TPFactory;
import com.dorvovan.zms.ms.MsOper.MSOper;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.properties.ZMSProperties;

/**
 * Holds a task type code, a task id and a data object. The type picks both the executor and the
 * class data is cast to, so a mismatch between them shows up as a ClassCastException at run time.
 */
public class ExecutableTask implements Executable{

    static final long serialVersionUID = 3350538694624908168L;

    /**
     * Compared against the Executable type constants in every switch below; getTaskTypeString
     * labels 0 as "Invalid Task Type".
     */
    protected int taskType = 0;
    /**
     * Read by equals, by getAsyncInfo and, for OMCI tasks, used as the whole thread name. equals
     * dereferences it, so it must be non-null on any task whose equals is invoked.
     */
    protected String taskId = null;
    /**
     * Request payload whose concrete class depends on taskType, for example CSDumpRestoreData for
     * backups or CSSoftwareDownloadData for downloads.
     */
    protected BaseData data = null;

    protected static int threadId = 1;

    //Message to display on logs
    public static String taskStarted = "Started";
    public static String taskFinished = "Finished";
    public static String taskQueued = "Queued";
    public static String taskScheduled = "Scheduled";
    public static String taskInfo = "Info";
    /**
     * Success, Failed and Aborted are passed as the outcome argument of ADSTask.writeToTask, while
     * Started, Finished, Queued and Scheduled fill the stage argument before it.
     */
    public static String taskSuccess = "Success";
    public static String taskFailed = "Failed";
    public static String taskAborted = "Aborted";


    /**
     * Stores the three values as given without checking them; nothing is checked until executeTask
     * or a log method casts data.
     */
    public ExecutableTask(int taskType, String taskId, BaseData data){
        this.taskType = taskType;
        this.taskId = taskId;
        this.data = data;
    }

    // Implementation of Executable
    public int getTaskType(){
        return taskType;
    }

    public String getTaskId(){
        return taskId;
    }

    public BaseData getData(){
        return data;
    }



    /**
    * Abort the task depending on the task type
    */
    public void abortTask() {
        // Listed types that cannot be aborted break silently. An unlisted type is only traced, not
        // rejected.
        switch (taskType) {
        // Only config sync and ONT bulk tasks can be aborted
        case CONFIG_SYNC_TASK:
            abortConfigSyncTask();
            break;

        // OMCI bulk types hand cancellation to the CSOmciData itself through abortAction, so data
        // must be a CSOmciData for these codes.
        case OMCI_ONT_APPLY:
        case OMCI_ONT_UPGRADE:
        case OMCI_ONT_RESYNC:
        case OMCI_ONT_REBOOT:
            ((CSOmciData)data).abortAction();
            break;

        case ALARM_REFRESH_TASK:
        case PDEV_BACKUP_DB:
        case PDEV_RESTORE_DB:
        case PDEV_SW_DNLD:
        case PDEV_FILE_DNLD:
        case BACKUP_TASK:
        case DOWNLOAD_TASK:
        case DNLD_FILE_TASK:
        case PDEV_ACT_SW:
        case PDEV_UPGRADE:
        case AUTO_DISCOVER_TASK:
            // nothing can be aborted
            break;

        default:
            Debug.trace("AsyncService",1,"abortTask called on a task with an unsupported task type." +
                    "  task="+this);
            break;
        }
    }

    /**
     * numTasksToWaitOn appears only in the config sync message; every other type ignores it.
     */
    public void sendProgressNotification(int numTasksToWaitOn){
        switch (taskType) {
        // Only CSS tasks can send progress notifications
        case CONFIG_SYNC_TASK:
            sendConfigSyncProgressNotification(numTasksToWaitOn);
            break;
        case OMCI_ONT_APPLY:
        case OMCI_ONT_UPGRADE:
        case OMCI_ONT_RESYNC:
        case OMCI_ONT_REBOOT:
        case ALARM_REFRESH_TASK:
        case PDEV_BACKUP_DB:
        case PDEV_RESTORE_DB:
        case PDEV_SW_DNLD:
        case PDEV_FILE_DNLD:
        case BACKUP_TASK:
        case DOWNLOAD_TASK:
        case DNLD_FILE_TASK:
        case PDEV_ACT_SW:
        case PDEV_UPGRADE:
        case AUTO_DISCOVER_TASK:
            // no notifications can be sent
            break;
        default:
            Debug.trace("AsyncService",1,
                    "sendProgressNotification called on a task with an unsupported task type." +
                    "  task="+this);
            break;
        }
    }

    /**
     * Works like sendProgressNotification: only config sync sends an event, the listed types stay
     * silent, and an unlisted type is only traced.
     */
    public void sendCancelledNotification() {
        switch (taskType) {
        // Only CSS tasks can send Cancelled notifications
        case CONFIG_SYNC_TASK:
            sendConfigSyncCancelledNotification();
            break;
        case ALARM_REFRESH_TASK:
        case PDEV_BACKUP_DB:
        case PDEV_RESTORE_DB:
        case PDEV_SW_DNLD:
        case PDEV_FILE_DNLD:
        case BACKUP_TASK:
        case DOWNLOAD_TASK:
        case DNLD_FILE_TASK:
        case PDEV_ACT_SW:
        case PDEV_UPGRADE:
        case OMCI_ONT_APPLY:
        case OMCI_ONT_UPGRADE:
        case OMCI_ONT_RESYNC:
        case OMCI_ONT_REBOOT:
        case AUTO_DISCOVER_TASK:
            // no notifications can be sent
            break;
        default:
            Debug.trace("AsyncService",1,"abortTask called on a task with an unsupported task type." +
            "  task="+this);
            break;
        }
    }

    /**
     * Executes this task according to its task type
     * @return the response of the operation, or null if none
     */
    public CommonResponse executeTask() throws Exception {
        // Stays null for an unlisted type. It also stays null for alarm refresh, whose executor
        // always returns null, and for config sync unless the CPU check stops it.
        CommonResponse rsp = null;

        switch (taskType) {

        case ALARM_REFRESH_TASK:
            rsp = executeAlarmRefreshTask();
            break;

        case BACKUP_TASK:
            rsp = executeBackupTask();
            break;

        // File and image downloads share one executor, which tells them apart by the SwAdmin
        // value, not by taskType.
        case DOWNLOAD_TASK:
        case DNLD_FILE_TASK:
            rsp = executeDownloadTask();
            break;

        case CONFIG_SYNC_TASK:
            rsp = executeConfigSyncTask();
            break;

        // PseudoDevice related tasks below
        case PDEV_BACKUP_DB:
        // All six pseudo-device action types send the same MODIFY request; taskType changes only
        // the thread name.
        case PDEV_RESTORE_DB:
        case PDEV_SW_DNLD:
        case PDEV_FILE_DNLD:
        case PDEV_ACT_SW:
        case PDEV_UPGRADE:
            rsp = executePDevTask();
            break;

        //OMCi bulk tab related tasks
        case OMCI_ONT_APPLY:
        case OMCI_ONT_UPGRADE:
        case OMCI_ONT_RESYNC:
        case OMCI_ONT_REBOOT:

            rsp = executeOmciTask();
            break;


        case AUTO_DISCOVER_TASK:
            rsp = executeAutoDiscoverTask();
        	break;

        default:
            Debug.trace("AsyncService",1,
                "executeTask called on a task with an unsupported task type." +
                "  task=" + this);
            break;
        }

        return rsp;

	}

	/**
	 * Builds a new DumpRestoreData from the CS dump data, copying only the handle and the current
	 * filename, and sends it to DROper as a DR_DUMP request.
	 */
	private CommonResponse executeBackupTask() throws Exception {
		CommonResponse rsp = null;
		CommonRequest req = new CommonRequest();

        CSDumpRestoreData csDRData = (CSDumpRestoreData)data;
        DumpRestoreData drData = new DumpRestoreData();
        drData.createAllAttributes();
        drData.setHandle(csDRData.getHandle());
        // getCurrentValue copies the filename's current value, not the attribute object, into the
        // DR data.
        drData.setFilename(csDRData.getFilename().getCurrentValue());

        req.addCommonRequestElement(new CommonRequestElement(drData));
        // Every executor that builds a request uses the async session held by the TaskExecuter
        // singleton.
        req.setSession(TaskExecuter.getInstance().getAsyncSession());
        req.setReqType(ZMSRequestTypes.DR_DUMP);
        req.setRequestingServiceType("DR");
        // Every executor here that builds a CommonRequest sets this flag.
        req.setRequestFromTaskExecuter(true);

        //put information about this request in thread name
        EntityHandle drH = (EntityHandle) drData.getHandle();
        // The device handle found from the dump handle may be null, in which case the thread is
        // named just "Backup"; otherwise device id 12 gives "Backup_devId_12".
        EntityHandle devH = drH.getHandle("Device");
        StringBuffer buf = new StringBuffer();
        buf.append("Backup");
        if (devH != null) {
            buf.append("_devId_" + devH.getHandleId());
        }
        Thread.currentThread().setName(buf.toString());

        //do the operation
        DROper drOper = new DROper();
        // A new DROper performs the dump, and its response is returned unchanged.
        rsp = drOper.perform(req);

		return rsp;
	}


	/**
	 * Sends the software download data back to CS as a MODIFY request after restoring its previous
	 * schedule time. The thread is named after the kind of download and the device.
	 */
	protected CommonResponse executeDownloadTask() throws Exception {
		CommonResponse rsp = null;
		CommonRequest req = new CommonRequest();

        CSSoftwareDownloadData swData = (CSSoftwareDownloadData)data;

        //Reset the schedule time to its previous value
        swData.setSwSchTime(swData.getSwSchTime().getOldValue());

        req.addCommonRequestElement(new CommonRequestElement(swData));
        req.setSession(TaskExecuter.getInstance().getAsyncSession());
        req.setReqType(ZMSRequestTypes.MODIFY);
        req.setRequestingServiceType("CS");
        req.setRequestFromTaskExecuter(true);

        //need the device handle for the thread name
        EntityHandle swDownLoadH = (EntityHandle) swData.getHandle();
        EntityHandle devH = swDownLoadH.getHandle("Device");

        //put information about this request in thread name
        StringBuffer buf = new StringBuffer();
        // A SwAdmin current value of 1 names the thread "SwDnld" and any other value "FileDnld".
        // With device id 7 the names become "SwDnld_devId_7" or "FileDnld_devId_7".
        if (swData.getSwAdmin().getCurrentValue() == 1)
        {
            buf.append( "SwDnld" );
        }
        else
        {
            buf.append( "FileDnld" );
        }
        if (devH != null) {
            buf.append("_devId_" + devH.getHandleId());
        }
        Thread.currentThread().setName(buf.toString());

        // A new CSBaseOper performs the modify, and its response is returned unchanged.
        rsp = new CSBaseOper().modify(req);

		return rsp;
	}

	 /**
	  * Submits data to CS as an ADD request. Unlike the other executors, it passes data on without
	  * casting it.
	  */
	 protected CommonResponse executeAutoDiscoverTask() throws Exception {
	 	CommonResponse rsp = null;
		CommonRequest req = new CommonRequest();
        req.addCommonRequestElement(new CommonRequestElement(data));
        req.setSession(TaskExecuter.getInstance().getAsyncSession());
        req.setReqType(ZMSRequestTypes.ADD);
        req.setRequestingServiceType("CS");
        req.setRequestFromTaskExecuter(true);

        //put information about this request in thread name
        EntityHandle handle = (EntityHandle) data.getHandle();
        StringBuffer buf = new StringBuffer();

        buf.append("autoDisc_");
        // The task id is appended only when data has a handle, so a task without a handle runs on
        // a thread named just "autoDisc_"; with id "t9" the name is "autoDisc_t9".
        if (handle != null) buf.append(getTaskId());

        Thread.currentThread().setName(buf.toString());
        rsp = new CSBaseOper().add(req);

	 	return rsp;
	 }

    /**
     * Execute Config Synchronization
     */
    private CommonResponse executeConfigSyncTask() throws Exception {
        // Stays null on the normal path, because the sync is handed to CSSScheduler and no
        // response is built. It is set only when the CPU check below stops the sync.
        CommonResponse rsp = null;

        // extract device data
        BaseData devData = null;
        // CSConfigSyncData is resolved to its parent device's data first. Any other data is used
        // as device data directly, as the later CSDeviceData casts require.
        if (data instanceof CSConfigSyncData) {
            devData = extractDeviceData((CSConfigSyncData) data);
            // The CPU check runs only for SLMS or MXK device types; other devices go straight to
            // scheduling.
            boolean isSLMSDevice = TypeUtils.isSlmsOrMxkDevice(devData.getTypeAsString());
            if (isSLMSDevice) {
                // If cpuThreshold > 0 then check current CPU usage before we start config sync
                //
                String forceConfigSyncs = ZMSProperties.getProperty("CSS",
                        "continueSchedCfgSyncEvenIfThresholdIsExceeded");
                // A missing or non-numeric CpuThresholdPercentage makes parseInt throw, which
                // leaves the threshold at 0.
                int cpuThreshold = 0;
                try {
                    cpuThreshold = Integer.parseInt(ZMSProperties.getProperty("CSS",
                           "CpuThresholdPercentage"));
                } catch (Exception ex) {
                    // If value isn't specified, defaults to 0 which means do no check on CPU utilization.
                    cpuThreshold = 0;
                }
                // Only thresholds from 1 to 99 turn the check on; 0, and 100 or more, turn it off,
                // so a setting of 100 lets every sync run.
                if ((cpuThreshold > 0) && (cpuThreshold < 100)) {
                    // get the current cpu usage from device
                    //
                    CSDeviceData deviceData = (CSDeviceData) devData;
                    String activeServiceSlotOID = "activeServiceSlot.12.0"; // cca or primary act slot
                    // SLMS devices read usage from slot 1; only true non-pizza MALC types ask the
                    // device which slot is active.
                    String activeSlot = "1"; // default for SLMS
                    String devType = deviceData.getTypeAsString();
                    if (TypeUtils.isTrueNonPizzaMalc(devType)) {
                        activeSlot = getOIDFromDevice(deviceData, activeServiceSlotOID);
                    }
                    try {
                        // A failed SNMP get returns null, and parseInt then throws
                        // NumberFormatException, which is caught below. An unreadable usage value
                        // therefore lets the sync go ahead.
                        String cpuUsage = getOIDFromDevice(deviceData, "cardProcessorUsage.1." + activeSlot);
                        int cpuProcessorUsage = Integer.parseInt(cpuUsage);
                        // Usage must be strictly above the threshold. With a threshold of 80,
                        // usage of 80 goes ahead, while 81 leads to the property check.
                        if (cpuProcessorUsage > cpuThreshold) {
                            // A missing continueSchedCfgSyncEvenIfThresholdIsExceeded property
                            // makes forceConfigSyncs null, and the sync then proceeds with a
                            // warning.
                            if ("false".equals(forceConfigSyncs)) {
                                // DO NOT EXECUTE CONFIG SYNC, UPDATE TASK LIST WITH ERROR
                                //
                                rsp = new CommonResponse();
                                // The error is set on the response's overall status. Because
                                // logFinishedMsg ignores config sync tasks, it is also written
                                // directly to ADSTask with stage Scheduled and outcome Aborted.
                                OperationStatus opStatus = rsp.getOverallStatus();
                                opStatus.setErrorName("CS_CONFIG_SYNC_STOPEED_AS_CPU_USAGE_EXCEEDED_THRESHOLD");
                                String logMsg = "Config sync was stopped as continueSchedCfgSyncEvenIfThresholdIsExceeded" +
                                        " is set to false and current CPU usage:"+cpuProcessorUsage+"% exceeds current CPU threshold:"+
                                        cpuThreshold+"%";
                                Debug.trace("ConfigService",1,logMsg);
                                ADSTask.getInstance().writeToTask(
                                        getTaskTypeString(taskType), taskScheduled, taskAborted,
                                                logMsg);

                                // Returning here skips both the thread rename and scheduleUpdate.
                                return rsp;
                            } else {
                                // PROCEED WITH EXECUTION BUT LOG A WARNING
                                //
                                Debug.trace("ConfigService",1,"WARNING:Config sync was started despite current"+
                                        " CPU usage:"+cpuProcessorUsage+"% exceeding current CPU threshold:"+cpuThreshold+"%");
                            }
                        } // else executes the config sync
                    } catch (NumberFormatException ex) {
                        // no action, defaults to executing the config sync flow.
                    }
                }
            }
        } else {
            devData = data;
        }

        // The thread is named "CSS-", then the device IP string, then the scheduler's label for
        // update type 3; the same type is passed to scheduleUpdate.
        StringBuffer buf = new StringBuffer();
        buf.append("CSS-");
        buf.append(((CSDeviceData) devData).getIpString() + "-");
        buf.append(CSSScheduler.getUpdateTypeString(3));
        Thread.currentThread().setName(buf.toString());
        CSSScheduler.scheduleUpdate((CSDeviceData) devData, 3);

        return rsp;
    }



    /**
     *  Sends a get message to the device to receive Oid and Value management info
     * @param deviceData
     * @param OIDName
     * @return the OID fetched value, or null if the request failed
     */
    private String getOIDFromDevice(CSDeviceData deviceData, String OIDName) {
        NWSSnmpProtocol protocol;
        ZIPAddress devIP = deviceData.getDeviceIP();
        ZString pass = deviceData.getPrefCommName();
        try {
            // The preferred community name is passed as both credential arguments of
            // NWSDeviceInfo.
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIP, pass, pass);
            protocol = new NWSSnmpProtocol(deviceInfo);
            protocol.addToDeviceRep(OIDName, null);
            // Any exception while building the device info or sending the GET makes the method
            // return null. The reply is read only after a send that succeeded.
            protocol.sendToDevice(NWSProtocol.GET);
        } catch (Exception ex) {
            return null;
        }
        return protocol.extractFromDeviceRep(OIDName);
    }



	/**
	 * Fetches alarms for a pseudo device, a GM6400 card or an ordinary device through the event
	 * processor chosen for data. Every exception is caught and traced, and the result is always
	 * null.
	 */
	private CommonResponse executeAlarmRefreshTask() {
		CommonResponse rsp = null;
		try {
            String deviceIp = null;
            String deviceName = null;
            String communityName = null;

            //put information about this request in thread name
            StringBuffer buf = new StringBuffer();
            buf.append("AlarmRefresh-");

			// The order of the tests matters: the pseudo-device test on the handle runs first,
			// then the card type test, and anything else is treated as CSDeviceData.
			if (TypeUtils.isPseudoDeviceEntity((EntityHandle) data.getHandle()))
			{
                CSPseudoDeviceData cpe = (CSPseudoDeviceData) data;

                PseudoDeviceHandle cpeH = (PseudoDeviceHandle) data.getHandle();

                buf.append(cpeH.getCpeIdString());
                // On the CPE path the device name comes from the parent device, while the IP and
                // community come from the CPE data. deviceName stays null on the card path.
                int deviceId = cpeH.getHandle("Device").getHandleId();
                deviceName = MSOper.getDeviceName(deviceId);
				deviceIp = cpe.getCpeIp();
				communityName = cpe.getCpeComm();
			}
			else
            if (TypeUtils.isGM6400Card(data.getHandle().getTypeAsString()))
            {
                CSCardData cardData = (CSCardData) data;

                buf.append(cardData.getHandle().getIdAttrName());

                // Get the device for alarms snmp query
                CardHandle cardHandle = (CardHandle) cardData.getHandle();
                DeviceHandle gmDeviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
                deviceIp = MSOper.getDeviceIp(gmDeviceHandle.getHandleId());
                // Card alarms are queried through the parent device, using its IP and the
                // community from its SnmpTarget.
                SnmpTarget snmpTarget = MSOper.getSnmpTarget(gmDeviceHandle.getHandleId());
                communityName = snmpTarget.getCommunity();
            }
            else
            {
                CSDeviceData deviceData = (CSDeviceData) data;

                buf.append(deviceData.getIpString());
				deviceIp = deviceData.getDeviceIP().getCurrentValue();
                deviceName = deviceData.getDeviceName().getCurrentValue();
                communityName = deviceData.getPrefCommName().getCurrentValue();
			}

            // The thread name is "AlarmRefresh-" followed by the CPE id, the card's id attribute
            // name or the device IP string.
            Thread.currentThread().setName(buf.toString());

			// The fetch result is not kept, so rsp is still null when the method returns.
			TPFactory.getNewEventProcessor(data).fetchAlarmsFromDevice(deviceIp, deviceName, communityName, data);

		} catch (Exception e) {
            Debug.katch("AsyncService", e);
		}
		return rsp;
	}

	/**
	 * Executes this task as a CPE action
	 * @return the response of the operation
	 */
	private CommonResponse executePDevTask() throws Exception {
		CommonResponse rsp = null;
		CommonRequest req = new CommonRequest();

        // Sends the action data unchanged as a CS MODIFY request, the same request shape the OMCI
        // executor builds.
        req.addCommonRequestElement(new CommonRequestElement(data));
        req.setSession(TaskExecuter.getInstance().getAsyncSession());
        req.setReqType(ZMSRequestTypes.MODIFY);
        req.setRequestingServiceType("CS");
        req.setRequestFromTaskExecuter(true);

        //put information about this request in thread name
        PseudoDevActionHandle actionH = (PseudoDevActionHandle) data.getHandle();
        // Label used for any type not matched below; each case changes only this label.
        String actionName = "Action";

		switch (taskType) {
		case PDEV_FILE_DNLD:
            actionName = "FileDnld";
			break;

		case PDEV_SW_DNLD:
            actionName = "SwDnld";
			break;

		case PDEV_BACKUP_DB:
            actionName = "BkpDb";
			break;

		case PDEV_RESTORE_DB:
            actionName = "RstDb";
			break;

		case PDEV_ACT_SW:
            actionName = "ActSw";
			break;

		case PDEV_UPGRADE:
			actionName = "Upgrade";
            break;
		}

		// The device handle may be null. For example, PDEV_UPGRADE under device 3 gives
		// "CpeUpgrade_devId_3", and with no device just "CpeUpgrade".
		EntityHandle malcH = actionH.getHandle("Device");
        StringBuffer buf = new StringBuffer();
        buf.append("Cpe" + actionName);
        if (malcH != null) {
            buf.append("_devId_" + malcH.getHandleId());
        }
        Thread.currentThread().setName(buf.toString());

        rsp = new CSBaseOper().modify(req);
		return rsp;
	}


	/**
	 * Executes this task as an OMCI bulk task
	 * @return the response of the operation
	 */
	private CommonResponse executeOmciTask() throws Exception {
		CommonResponse rsp = null;
		CommonRequest req = new CommonRequest();

        req.addCommonRequestElement(new CommonRequestElement(data));
        req.setSession(TaskExecuter.getInstance().getAsyncSession());
        req.setReqType(ZMSRequestTypes.MODIFY);
        req.setRequestingServiceType("CS");
        req.setRequestFromTaskExecuter(true);

        // Unlike the other executors, this names the thread with taskId alone, with no type prefix
        // or device id.
        Thread.currentThread().setName(taskId);
        rsp = new CSBaseOper().modify(req);
		return rsp;
	}


    //action to abort config sync
    private CommonResponse abortConfigSyncTask() {
        // Always returned as null. The abort works by changing the status of the device's running
        // update.
        CommonResponse rsp = null;
        try {
            BaseData devData = (data instanceof CSConfigSyncData) ? extractDeviceData((CSConfigSyncData) data) : data;
            // The device's instance key, as a string, is what getCurrentUpdate uses to find that
            // device's running update.
            String deviceKey = ((CSDeviceData)devData).getInstanceKey().getCurrentValueAsString();
            CSSActiveUpdateData cssData = CSSScheduler.getCurrentUpdate(deviceKey);
            // When getCurrentUpdate returns null, nothing is changed.
            if( cssData != null) cssData.setStatus(4);

        } catch(Exception e) {
            // Any failure, including a null device from extraction, is traced rather than thrown,
            // so config sync abort does not throw out of abortTask.
            Debug.katch("AsyncService",e);
        }
        return rsp;
    }


    /**
     * Extracts DeviceData for ConfigSyncData
     * @param csData - ConfigSyncData
     * @return DeviceData
     */
    protected CSDeviceData extractDeviceData(CSConfigSyncData csData) throws ZMSException {

        // for cs, the parent handle is the device handle
        DeviceHandle devHandle = (DeviceHandle) csData.getEntityHandle().getParentHandle();
        CSDeviceData devData = null;
        try {
            // A failed data store lookup is traced and gives null, not an exception. Exceptions
            // from reading the handles above are not caught here.
            devData = (CSDeviceData) FSUtil.getFromDS(devHandle, "CS");
        } catch (Exception e) {
            Debug.trace("AsyncService",1,
                    e+" occurred trying to retrieve deviceData for "+csData);
        }

        return devData;
    }


    /**
     * Sends a PROGRESS status event for the device; for example, 3 gives "...Waiting for 3
     * synchronizations to finish." Any exception is traced and dropped.
     */
    private void sendConfigSyncProgressNotification(int numTasksToWaitOn) {
        try {
            BaseData devData = null;
            if (data instanceof CSConfigSyncData) {
                devData = extractDeviceData((CSConfigSyncData) data);
            } else {
                devData = data;
            }


            String msg = "Maximum number of synchronizations are already running." +
                    "  Waiting for " + numTasksToWaitOn + " synchronizations to finish.";

            CSSScheduler.sendStatusEvent((CSDeviceData)devData,CSSUpdateStatusData.PROGRESS, msg);

        } catch(Exception e) {
            Debug.katch("AsyncService", e);
        }
    }


    /**
     * Reports cancellation through the same PROGRESS event type the progress path uses. If
     * resolving the device throws ZMSException, nothing is sent.
     */
    private void sendConfigSyncCancelledNotification() {

        // Like the progress path, ConfigSync data is resolved to its device data first.
        CSDeviceData device = null;
        try {
            device = (data instanceof CSConfigSyncData) ? extractDeviceData((CSConfigSyncData) data) : (CSDeviceData) data;
        } catch (ZMSException e) {
            Debug.katch("AsyncService", e);
            return;
        }
        String msg = "This synchronization will not execute.  It has been cancelled.";
        CSSScheduler.sendStatusEvent(device, CSSUpdateStatusData.PROGRESS, msg);
    }

    //get a string version of the task type.
    public static String getTaskTypeString(int taskType) {
        // Maps fixed numeric type codes to display labels for traces and ADSTask entries. Any code
        // not mapped, for example 42, is returned as its decimal string "42".
        if (taskType == 20) {
            return "Device Backup";
        } else if (taskType == 15) {
            return "Download Image";
        } else if (taskType == 14) {
            return "Download File";
        } else if (taskType == 30) {
            return "ConfigSync";
        } else if (taskType == 28) {
            return "Auto Discovery";
        } else if (taskType == 1) {
            return "Alarm Refresh";
        } else if (taskType == 0) {
            return "Invalid Task Type";
        } else if (taskType == 5) {
            return "CPE Activate Software";
        } else if (taskType == 9) {
            return "CPE Backup Database";
        } else if (taskType == 7) {
            return "CPE File Download";
        } else if (taskType == 10) {
            return "CPE Restore Database";
        } else if (taskType == 8) {
            return "CPE Software Download";
        } else if (taskType == 11) {
            return "CPE Upgrade";
        } else if (taskType == 6) {
            return "CPE Execute Config Script";
        } else if (taskType == 16) {
            return "ONT Bulk Reboot";
        } else if (taskType == 17) {
            return "ONT Bulk Resync";
        } else if (taskType == 18) {
            return "ONT Bulk Upgrade";
        } else if (taskType == 19) {
            return "ONT Bulk Apply";
        } else if (taskType == 500) {
            return "ONT Actions";
        } else if (taskType == 501) {
            return "CPE Actions";
        } else {
            return String.valueOf(taskType);
        }
    }

    /**
     * Retrieves information about an asynchronous request.
     *
     * returns A String containing the task type and, if set, the task id.
     */
    public String getAsyncInfo() {
        // For example, type code 30 with id "abc" gives "taskType=ConfigSync, taskId=abc"; with a
        // null id the suffix is left out.
        StringBuffer buf = new StringBuffer(30);
        buf.append("taskType=" + getTaskTypeString(taskType));
        if (taskId != null) {
            buf.append(", taskId=" + taskId);
        }
        return buf.toString();
    }

    public String toString() {
        // toString, and so any string concatenation of this task such as the trace messages above,
        // uses this format.
        return getAsyncInfo();
    }

    public boolean equals(Object obj) {
        // Any Executable, not only an ExecutableTask, can compare equal when its type code and
        // task id match.
        if (!(obj instanceof Executable)) {
            return false;
        }
        Executable task = (Executable)obj;

        // this.taskId is dereferenced, so this task needs a non-null id. A null id on the other
        // task simply compares unequal.
        if (this.taskType == task.getTaskType() &&
            this.taskId.equals(task.getTaskId())) {
            return true;
        }
        return false;
    }


    public void logScheduledMsg() {
        // Joins the type label, the per-type description and getAsyncInfo, and logs the result
        // with stage Scheduled and outcome Success. Unlike the other log methods, it does not skip
        // alarm refresh.
        String msg = getTaskTypeString(taskType) + " has been scheduled" + getTaskDescription();

        msg = msg + " Scheduling Info: " + getAsyncInfo();

        ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskScheduled, taskSuccess,
                msg);
    }


    /**
     * Alarm refresh tasks are never logged here, and the started, finished and exception methods
     * skip them too.
     */
    public void logQueuedMsg(int index) {

        //We don't want to log anything for alarm refresh
        if (taskType == ALARM_REFRESH_TASK) {
            return;
        }

        // Only a positive index is logged: index 2 gives "2 task ahead of ...", while index 0
        // writes nothing.
        if (index > 0) {
            String msg = index + " task ahead of " + getTaskTypeString(taskType) + getTaskDescription() +
            ". This task is been Queued";

            ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskQueued, taskSuccess,
                    msg);
        }
    }

    /**
     * Logged with stage Started and outcome Success. Unlike the finished and exception paths,
     * config sync starts are logged.
     */
    public void logStartedMsg() {
        //We don't want to log anything for alarm refresh
        if (taskType == ALARM_REFRESH_TASK) {
            return;
        }

        String msg = getTaskTypeString(taskType) + " has been started" + getTaskDescription();
        ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskStarted, taskSuccess,
                msg);

    }

    public void logFinishedMsg(CommonResponse rsp) {

        //We don't want to log anything for alarm refresh
        if (taskType == ALARM_REFRESH_TASK) {
            return;
        }

        //If it is config sync, return
        if (taskType == CONFIG_SYNC_TASK) {
            return;
        }

        // A null response is logged with stage Finished and outcome Failed, with no status details
        // to report.
        if (rsp == null) {
            //No response; refer the user to the debug log
            String msg = "An unrecognized error occurred while executing the" +
            getTaskTypeString(taskType) + getTaskDescription() + ".  See /weblogic/date_debug.log for details.";

            ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskFinished, taskFailed,
                    msg);
            return;
        }


        // Only OperationStatus.SUCCESS counts as success. Any other status logs the error name,
        // description and details joined by colons.
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            //The common response was successful
            String msg = getTaskTypeString(taskType) + " has finished successfully" + getTaskDescription();

            ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskFinished, taskSuccess,
                    msg);
        } else {
            //We got an unsuccessful status.Print the information from common response.
            String msg = "An error occurred while executing the" +
            getTaskTypeString(taskType) + getTaskDescription() + ". Details = " + rsp.getOverallStatus().getErrorName()
            + ":" + rsp.getOverallStatus().getDescription() + ":" + rsp.getOverallStatus().getDetails();

            ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskFinished, taskFailed,
                    msg);
        }

    }

    /**
     * Skips the same two types as logFinishedMsg, so this method never sends exceptions from alarm
     * refresh or config sync tasks to ADSTask.
     */
    public void logExceptionMsg(Exception ex) {

        //We don't want to log anything for alarm refresh
        if (taskType == ALARM_REFRESH_TASK) {
            return;
        }

        //If it is config sync, return
        if (taskType == CONFIG_SYNC_TASK) {
            return;
        }

        // The exception is shown with toString, which gives its class name and message.
        String msg = "An error occurred: " + getTaskTypeString(taskType) + getTaskDescription() +
        ".  Details = " + ex.toString();

        ADSTask.getInstance().writeToTask(getTaskTypeString(taskType), taskFinished, taskFailed, msg);
    }

    /**
     * Builds the text that follows the type label in log messages. Every case sets msg, so the
     * result is never null, but each case casts data to the class its type requires.
     */
    public String getTaskDescription() {
        String msg = null;
        StringBuffer buf = new StringBuffer();

        switch (taskType) {

        case ALARM_REFRESH_TASK:
            buf.append(" for ");
            // Uses the same three-way test as executeAlarmRefreshTask, so the description names
            // the same CPE id, card id attribute or device IP as the thread name.
            if( TypeUtils.isPseudoDeviceEntity((EntityHandle) data.getHandle()) )
                buf.append(((PseudoDeviceHandle)data.getHandle()).getCpeIdString());
            else if (TypeUtils.isGM6400Card(data.getHandle().getTypeAsString()))
                buf.append(((CSCardData)data).getHandle().getIdAttrName());
            else
                buf.append(((CSDeviceData)data).getIpString());
            msg = buf.toString();
         break;

		case PDEV_FILE_DNLD:
		case PDEV_SW_DNLD:
		case PDEV_RESTORE_DB:
		case PDEV_UPGRADE:
			buf.append(" for ");
			// These cases cast data to both CSPseudoDevActionData and CSPDevSysOperationsData, so
			// the data object must be both. PDEV_ACT_SW and PDEV_BACKUP_DB leave out the filename.
			buf.append(((CSPseudoDevActionData)data).getTaskId());
			buf.append(".  Filename=");
			buf.append(((CSPDevSysOperationsData)data).getRemoteFilePath().getCurrentValue());
			msg = buf.toString();
			break;

		case PDEV_ACT_SW:
		case PDEV_BACKUP_DB:
			buf.append(" for ");
			buf.append(((CSPseudoDevActionData)data).getTaskId());
			msg = buf.toString(); 
			break;

        case BACKUP_TASK:
            buf = getNameAndIp();
            // The separator is added only when a name or IP was found: " for N(A).  Backup
            // filename = f" when both are known, otherwise just "Backup filename = f".
            if( buf.length() > 0 ) buf.append( ".  " );
            buf.append("Backup filename = ");
            buf.append(((CSDumpRestoreData)data).getFilename().getCurrentValue());
            msg = buf.toString();
            break;

        case DNLD_FILE_TASK:
            buf = getNameAndIp();
            if( buf.length() > 0 ) buf.append( ".  " );
            buf.append( "Download File = " );
            buf.append( ((CSSoftwareDownloadData)data).getSwRemoteFilePath().getCurrentValue());
            msg = buf.toString();
            break;

        case DOWNLOAD_TASK:
            buf = getNameAndIp();
            if( buf.length() > 0 ) buf.append( ".  " );
            buf.append( "Download images = " );
            buf.append( ((CSSoftwareDownloadData)data).getSwRemoteFilePath().getCurrentValue());
            msg = buf.toString();
            break;

        case CONFIG_SYNC_TASK:
            buf.append(" for ");
            buf.append(getNameAndIp());
            msg = buf.toString();
            break;

        case AUTO_DISCOVER_TASK:
            // Auto discovery describes its address range: start S and end E give " for the range S
            // - E".
            msg = " for the range " +
               ((CSAutoDiscoveryData)data).getStartRange().getCurrentValue() + " - " +
               ((CSAutoDiscoveryData)data).getEndRange().getCurrentValue();
            break;

        case OMCI_ONT_APPLY:
        case OMCI_ONT_UPGRADE:
        case OMCI_ONT_RESYNC:
        case OMCI_ONT_REBOOT:

            buf.append(" for ");
            buf.append(((CSOmciData)data).getTaskId());
            msg = buf.toString();
            break;

        default:
            // Unlisted types get just the device name and IP, which may be empty.
            buf = getNameAndIp();
            msg = buf.toString();
            break;
        }

        return msg;
    }


    /**
     * Looks up the name and IP of the handle's parent device through MSOper, so the handle must
     * have a "Device" handle. " for " is added only when both are known: name N and IP A give "
     * for N(A)", only A gives "(A)", and neither gives an empty buffer.
     */
    public StringBuffer getNameAndIp()
    {
        StringBuffer devDescr = new StringBuffer();

        int devId = ((EntityHandle)data.getHandle()).getHandle("Device").getHandleId();
        String devName = MSOper.getDeviceName(devId);
        String devIP = MSOper.getDeviceIp(devId);

        if ( (devName != null) && (devIP != null) ) devDescr.append(" for ");

        if (devName != null) {
            devDescr.append(devName);
        }

        if (devIP != null) {
            devDescr.append( "(").append(devIP).append(")");
        }
        return devDescr;
    }

}
