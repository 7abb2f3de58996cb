/*
 * Runs one config sync update for a device. processUpdate stores the active update in the
 * instance. processTransaction then polls the device through the node service until the update
 * file transfer reports complete, and reads the file. After that it either hands the work to an
 * action operator (non-SLMS devices, and SLMS full updates) or translates the parsed records level
 * by level and submits them to the config service as bulk add, modify and delete requests. On
 * success a completed-update row is added to the data store, the active-update row is deleted and
 * a status alarm is queued. Static helpers wrap single data-store, config-service, node-service
 * and fault-service requests and CSS resource lookups.
 */
package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPlaceHolderCardData;
import com.dorvovan.zms.cs.CsData.CSRaptor100DeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSS100ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssAction.NonSlmsActionOper;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSCompletedUpdateData;
import com.dorvovan.zms.css.CssData.CSSDeviceData;
import com.dorvovan.zms.css.CssData.CSSDeviceLockData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSDeviceTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

public class CSSBaseOper {
	/**
	 * Initializes instance of processor class
	 */
	public CSSBaseOper() throws CSSException {
		// perf is true only when the ConfigSyncService debug level is exactly 52, the same level
		// the timing traces are written at. At any other level, calculatePerf is skipped for each
		// hierarchy level.
		perf = Debug.getLevel("ConfigSyncService") == 52;
		
		// Offline mode is switched on only by the exact text "true". A missing key makes
		// getResource return null, which leaves offline false.
		String offlineStr = getResource("offline");
		
		if (offlineStr != null && offlineStr.equals("true")) {
			offline = true;
		}

		try {
			// One update-status publisher is created per instance and is used by every
			// sendStatusEvent call. A ZMSException from the event manager is rethrown as a
			// CSSException with the same error name, so construction fails if no publisher can be
			// made.
			publisher = EMStartup.cssEventManager.createPublisher 
			(EventConstants.CSSNotifyTopics.UPDATE_STATUS_EVENT, null);
		} catch (ZMSException e) {
			throw new CSSException (e.getErrorName());
		}
	}

	/**
	 * Release references explicitly to GC friendly
	 */
	public void finalize() {
		updateFile = null;
		update = null;
		
		// Errors from close are ignored so the field is still cleared.
		if (publisher != null) {
			try {
				publisher.close();
			} catch (ZMSException e) {
			}
			
			publisher = null;
		}
	}

	/**
	 * Processes the update identified in the given update data object
	 * 
	 *  @param activeUpdate - contains information about the update to process
	 * @throws CSSException
	 */
	public CSSActiveUpdateData processUpdate(CSSActiveUpdateData activeUpdate) throws CSSException {
		// These totals are reset for each update because calculatePerf adds into them once per
		// hierarchy level.
		totalTransTime = 0;
		totalUpdateTime = 0;
		long end;

		long start = System.currentTimeMillis();

		String logMsg = "";

		// The private steps below (readFile, translateRecords, sendStatusEvent, abortIfNecessary
		// and the others) all read the update from this field, so it must be set before
		// processTransaction runs.
		update = activeUpdate;

		// Update type 3 is the full-update case throughout this class. It selects the ADS task
		// entries here, the full-update poll settings in readFile, card reconciliation, the alarm
		// names, and whether status events are published at all.
		int updateType = activeUpdate.getUpdateType().getCurrentValue();

		
		Debug.trace("ConfigSyncService", 3, "Update = ");
		Debug.trace("ConfigSyncService", 3, update);
		try {
			processTransaction();

			// ADS Task
			if (updateType == 3) {
				logMsg = "Successfully completed config sync for the device "
						+ activeUpdate.getDeviceIP()
								.getCurrentValueAsString();
				ADSTask.getInstance().writeToTask(
						ExecutableTask
								.getTaskTypeString(Executable.CONFIG_SYNC_TASK),
						ExecutableTask.taskFinished, ExecutableTask.taskSuccess, logMsg);
			}
		} catch (Exception e) {
			// Any failure queues a failure alarm on the update, clears its metadata and file data,
			// and deletes its active-update row before the error is rethrown. If one of these
			// cleanup calls throws, its exception replaces the original one.
			Debug.katch("ConfigSyncService", e);

			// ADS Task
			if (updateType == 3) {
				logMsg = "Unable to complete config sync for the device "
						+ activeUpdate.getDeviceIP().getCurrentValueAsString();
				ADSTask.getInstance().writeToTask(
						ExecutableTask
								.getTaskTypeString(Executable.CONFIG_SYNC_TASK),
						ExecutableTask.taskFinished, ExecutableTask.taskFailed, logMsg);
			}
			// This alarm is only queued on the update, because generateAlarm is called with
			// publishNow false.
			generateUpdateStatusAlarm(activeUpdate, false);
			activeUpdate.clearMetadata();
			activeUpdate.clearFileData();
			// A transaction id of 0 makes submitDSDeleteRequest use the data store's
			// non-transactional delete.
			submitDSDeleteRequest(update, 0);

			// Callers only ever see a CSSException: any other exception type is reported as
			// CSS_SYSTEM.
			if (e instanceof CSSException) {
				throw (CSSException) e;
			} else {
				throw new CSSException("CSS_SYSTEM");
			}
		}

		// The success path clears the update's data, writes the completed-update row under the
		// update's transaction id, then deletes the active-update row without a transaction. After
		// that it removes the file if configured to do so and queues the success alarm.
		activeUpdate.clearMetadata();
		activeUpdate.clearFileData();
		persistCompletedUpdateData();
		submitDSDeleteRequest(update, 0);
		// readFile sets updateFile on every path that gets this far, including full updates, which
		// return before parsing.
		deleteUpdateFile();
		generateUpdateStatusAlarm(activeUpdate, true);

		end = System.currentTimeMillis();

		long total = end - start;
		float totalSec = total/1000;
		float totalTrans = totalTransTime/1000;
		float totalUpdate = totalUpdateTime/1000;
		// setCardsProvTime holds the duration measured by the most recent setCardsProvisioned run.
		float setCardsProv = setCardsProvTime/1000;
		
		Debug.trace("ConfigSyncService", 52, 
				"Update complete on " + activeUpdate.getDeviceIP().getCurrentValueAsString()
				+ " - Total time = " + totalSec + " seconds"
				+ "\n             Total translation time = " + totalTrans + " seconds"
				+ "\n             Total update time = " + totalUpdate + " seconds"
				+ "\n             Total setCardsProvisioned time = " + setCardsProv + " seconds");

		// The same object that was passed in is returned, since the update field was set to
		// activeUpdate.
		return update;
	}

	/**
	 * Logs free and total heap in kilobytes at debug level 52, prefixed with the caller's label.
	 * For example, 5,242,880 free bytes are logged as 5120 KB.
	 */
	public void stateHeapDetails(String when) {
		Runtime rt = Runtime.getRuntime();

		long kilobyte = 1024;
		Debug.trace(
			"ConfigSyncService",
			52,
			when
				+ " Free Heap = "
				+ Long.toString((rt.freeMemory() / kilobyte))
				+ " KB,"
				+ " Total Heap = "
				+ Long.toString((rt.totalMemory() / kilobyte))
				+ " KB");
	}

	/**
	 * The full-update ActionOper takes precedence when both operators exist. "Update Complete" is
	 * returned when neither has been created, which is the case for record-by-record SLMS updates.
	 */
	public String getUpdateStatus() {
		String msg = "Update Complete";

		if (actOper != null) {
			msg = actOper.getUpdateInfo().getUpdateStatus();
		} else if (nonSlmsActionOper != null) {
			msg = nonSlmsActionOper.getUpdateStatus();
		}
		return msg;
	}

	/**
	 * Creates a CSService failure exception 
	 * Uses the error name to retrieve the exception text. 
	 * Adds the details of operation status to the actual text of the exception
	 * 
	 * @param error
	 * @param response
	 * @return
	 */
	public static CSSException createServiceFailureException(
		String error,
		CommonResponse response) {
		// The exception is named by the CSS error. Every element of the service response is
		// attached to it so callers can inspect per-object results.
		CSSException e = new CSSException(error);

		// A null response yields an exception that carries only the CSS error name.
		if (response != null) {
			for (int i=0; i < response.size(); i++) {
				e.addResponseElement(response.getCommonResponseElement(i));
			}
			
			String objectType = null;
			// The object type is taken from the handle of the first response element, when the
			// element, its data and its handle all exist.
			CommonResponseElement rspElem = response.getCommonResponseElement(0);
			if (rspElem != null) {
				BaseData data = rspElem.getData();
				if (data != null) {
					BaseHandle handle = data.getHandle();
					if (handle != null) {
						objectType = handle.getTypeAsString();
					}
				}
			}
			
			OperationStatus status = response.getOverallStatus();
			String serviceError = status.getErrorName();
			String serviceErrorDesc = status.getDescription();
			String serviceErrorDetails = status.getDetails();
			
			StringBuffer msg = new StringBuffer(serviceError);
			
			if (objectType != null){
				msg.append(": " + objectType);
			}
			
			if (serviceErrorDesc != null) {
				msg.append(": " + serviceErrorDesc);
			}
			if (serviceErrorDetails != null) {
				msg.append(": " + serviceErrorDetails);
			}
			
			// The service's own error name from the overall status is recorded alongside the CSS
			// error name.
			e.setServiceErrorName(serviceError);
		}

		return e;
	}

	/*
	 * Returns the string associated with the given key in the CSS resource bundle
	 * 
	 * @return the string resource
	 */
	public static String getResource(String name) {
		String resource = null;

		// The CSS bundle is looked up on every call. A missing key makes getString throw, so the
		// exception is caught and null is returned. Callers that call equals on the result, such
		// as the continueOnFailure checks, therefore depend on the key being present.
		try {
			ResourceBundle resBundle =
				ResourceBundle.getBundle("com.dorvovan.zms.properties.CSS");
			Debug.trace("CommonService", 3, "Found CSS Resource Bundle");
			if (resBundle != null) {
				resource = resBundle.getString(name);
			}
			Debug.trace("CommonService", 3, "Found CSS " + name + " resource");
		} catch (Exception e) {
			Debug.trace(
				"CommonService",
				1,
				"Could not locate CSS " + name + " resource ");
			Debug.katch("ConfigSyncService", e);
		}
		return resource;
	}

	/*
	 * Returns the configured pause time to allow other threads to run
	 * 
	 * @return the pause time
	 */
	public static int getPauseTime() {
		// Defaults to 0 when the key is missing, or when its value is not an integer and parseInt
		// throws.
		int pauseToAllowOtherThreadsToRun = 0;

		try {
			String pauseTimeString = getResource("pauseToAllowOtherThreadsToRun");
			if (pauseTimeString != null) {
				pauseToAllowOtherThreadsToRun = Integer.parseInt(pauseTimeString);
			}
			Debug.trace(
				"CommonService",
				3,
				"pauseToAllowOtherThreadsToRun = " + pauseToAllowOtherThreadsToRun);
		} catch (Exception e) {
			Debug.trace(
				"CommonService",
				2,
				"Could not locate pauseToAllowOtherThreadsToRun property in CSS.properties.  Using pause=0");
		}
		return pauseToAllowOtherThreadsToRun;
	}

	/*
	 * Returns the configured number of records to process before pausing
	 * 
	 * @return the number of records
	 */
	public static int getNumRecordsBetweenPauses() {
		// Defaults to 100 records when the key is missing or its value cannot be parsed as an
		// integer.
		int numberOfRecordsBetweenPauses = 100;

		try {
			String recordsBetweenPauseString = getResource("numberOfRecordsBetweenPauses");
			if (recordsBetweenPauseString != null) {
				numberOfRecordsBetweenPauses = Integer.parseInt(recordsBetweenPauseString);
			}
			Debug.trace(
				"CommonService",
				3,
				"numberOfRecordsBetweenPauses = " + numberOfRecordsBetweenPauses);
		} catch (Exception e) {
			Debug.trace(
				"CommonService",
				2,
				"Could not locate numberOfRecordsBetweenPauses property in CSS.properties.  Using 10");
		}
		return numberOfRecordsBetweenPauses;
	}

	/**
	 * This method logs the error response sent by the Node Service to CSS
	 * 
	 * @param nwsRsp
	 */
	public static void printNwsRsp(CommonResponse nwsRsp) {
		// A null or empty response produces one level-1 message. Otherwise each element's object
		// name and status are logged, followed by every attribute value. An attribute whose name
		// appears in the element's error map also gets that attribute's error logged.
		if (nwsRsp != null && nwsRsp.size() != 0) {
			OperationStatus status = null;
			Debug.trace(
				"ConfigSyncService",
				3,
				"CSS---Error: " + nwsRsp.getOverallStatus().getErrorName());
			Iterator keys = nwsRsp.getKeys();
			Debug.trace("ConfigSyncService", 3, "CSS---e.hasNext() = " + keys.hasNext());
			while (keys.hasNext()) {
				// Keys of the response are cast to Integer and used to fetch each element.
				Integer key = (Integer) keys.next();
				CommonResponseElement rspElem = nwsRsp.getCommonResponseElement(key);
				Debug.trace(
					"ConfigSyncService",
					3,
					"CSS---"
						+ rspElem.getData().getHandle().getObjectName()
						+ " Error: "
						+ rspElem.getStatus().getErrorName());
				Hashtable attrList = rspElem.getData().makeAttrList();
				HashMap errAttrs = rspElem.getErrAttrList();
				Enumeration attrEnum = attrList.elements();

				while (attrEnum.hasMoreElements()) {
					ZAnyType attr = (ZAnyType) attrEnum.nextElement();
					Debug.trace(
						"ConfigSyncService",
						3,
						"CSS---"
							+ attr.getAttrName()
							+ " = "
							+ attr.getCurrentValueAsString());
					if (errAttrs != null && errAttrs.containsKey(attr.getAttrName())) {
						status = (OperationStatus) errAttrs.get(attr.getAttrName());
						Debug.trace(
							"ConfigSyncService",
							3,
							"CSS---Error: " + status.getErrorName());
					}
				}
			}
		} else {
			Debug.trace(
				"ConfigSyncService",
				1,
				"CSS---Empty nws response on device config");
		}
	}

	/**
	 * Submits persistent ds add requests. 
	 * 
	 * @param data the data object to add
	 * @param transId the DS transaction ID, or 0 if none
	 * @return
	 * @throws CSSException
	 */
	public static BaseData submitDSAddRequest(BaseData data, long transId)
		throws CSSException {
		BaseData retData = null;
		CommonResponse response = null;
		// Builds a single-element persistent add with CSS named as both requesting and requested
		// service.
		CommonRequest request =
			new CommonRequest(
				ZMSRequestTypes.ADD,
				true,
				CSSStartup.session,
				1);
		CommonRequestElement reqElem = new CommonRequestElement(data);
		reqElem.setRequestingServiceType("CSS");
		reqElem.setRequestedServiceType("CSS");

		request.addCommonRequestElement(reqElem);

		try {
			// A positive transId routes the add into that data-store transaction. Zero or negative
			// values use the plain add.
			if (transId > 0) {
				response = (CommonResponse) CSSStartup.ds.add(request, transId);
			} else {
				response = (CommonResponse) CSSStartup.ds.add(request);
			}
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "Remote exception on DS add");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		// On success the data of the first response element is returned. Any other overall status
		// logs the failed elements and throws CSS_DS_ADD with the response attached.
		if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			CommonResponseElement responseElement = response.getCommonResponseElement(0);
			retData = responseElement.getData();
		} else {
			Debug.trace("ConfigSyncService", 1, "DS add failed");
			logFailedRecords(response, ZMSRequestTypes.ADD);
			throw createServiceFailureException("CSS_DS_ADD", response);
		}

		return retData;
	}

	/**
	 * Submits persistent ds delete request. 
	 *
	 * @param data the data object to delete
	 * @param transId the DS transaction ID, or 0 if none
	 * @throws CSSException
	 */
	public static void submitDSDeleteRequest(BaseData data, long transId)
		throws CSSException {
		CommonRequest request =
			new CommonRequest(
				ZMSRequestTypes.DELETE,
				true,
				CSSStartup.session,
				1);
		// This element is built the same way as in submitDSAddRequest and is sent with the same
		// transId rule.
		CommonRequestElement reqElem = new CommonRequestElement(data);
		reqElem.setRequestingServiceType("CSS");
		reqElem.setRequestedServiceType("CSS");
		request.addCommonRequestElement(reqElem);
		CommonResponse response = null;

		try {
			
			if (transId > 0) {
				response = (CommonResponse) CSSStartup.ds.delete(request, transId);
			} else {
				response = (CommonResponse) CSSStartup.ds.delete(request);
			}

		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "Remote exception deleting data");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Exception deleting data");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_SUBMIT_REQUEST");
		}

		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
			Debug.trace("ConfigSyncService", 1, "DS Delete error");
			logFailedRecords(response, ZMSRequestTypes.DELETE);
			throw createServiceFailureException("CSS_DS_DELETE", response);
		}
	}
	public static void generateUnknownCardAlarm(CSSActiveUpdateData update)
		throws CSSException {
		// Queued on the update at severity 4 with no description.
		generateAlarm(
			update,
			"unknownCardType",
			null,
			null,
			4,
			false);
	}

	public static void generateServiceFailureAlarm(
		CSSActiveUpdateData update,
		CommonResponse response,
		byte reqType,
		String service)
		throws CSSException {
		String request = null;
		// Only MODIFY, DELETE and ADD get a request word. Any other type leaves request null, and
		// it is concatenated into the text as "null".
		switch (reqType) {
			case ZMSRequestTypes.MODIFY :
				request = "Modify";
				break;
			case ZMSRequestTypes.DELETE :
				request = "Delete";
				break;
			case ZMSRequestTypes.ADD :
				request = "Add";
		}
		OperationStatus status = response.getOverallStatus();
		String errName = status.getErrorName();
		String errDesc = status.getDescription();
		String details = status.getDetails();
		
		CommonResponseElement rspElem = response.getCommonResponseElement(0);
		
		BaseData data = null;
		BaseHandle handle = null;
		String objType = null;
		
		if (rspElem != null) {
			data = rspElem.getData();
		}
		
		if (data != null) {
			handle = data.getHandle();
		}
		
		if (handle != null) {
			objType = handle.getTypeAsString();
		}
		
		// For example, service "ConfigService", an ADD request and a handle typed "Card" give
		// "ConfigService Add Card failed. <error>: <description>: <details>". The alarm is named
		// "ConfigServiceRequestFailure".
		String desc =
			service
				+ " "
				+ request
				+ " "
				+ objType
				+ " failed. "
				+ errName
				+ ": "
				+ errDesc
				+ ": "
				+ details;
		generateAlarm(
			update,
			service + "RequestFailure",
			desc,
			null,
			4,
			false);
	}

	public static void generateDuplicateInformationAlarm(
		CSSActiveUpdateData update,
		String recordName)
		throws CSSException {
		// Queued at severity 5 with the record name in the description.
		generateAlarm(
			update,
			"duplicateEntry",
			"Duplicate entry for " + recordName + "found",
			null,
			5,
			false);
	}

	public static BaseData submitCSAddRequest(
		BaseData data,
		CSSActiveUpdateData update)
		throws CSSException {
		BaseData retData = null;
		// Sends one add to the config service. On success it returns the first response element's
		// data, or null if there is none.
		CommonRequest request =
			new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
		request.setRequestingServiceType("CSS");
		CommonRequestElement elem = new CommonRequestElement(data);
		elem.setRequestingServiceType("CSS");
		request.addCommonRequestElement(elem);
		CommonResponse response = null;
		Debug.trace(
			"ConfigSyncService",
			2,
			"Adding "
				+ data.getHandle().getTypeAsString()
				+ " : "
				+ update.getCurrentRecordData());

		try {
			response = (CommonResponse) CSSStartup.cs.add(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();

		if (status.getStatus() != OperationStatus.SUCCESS) {
			String errName = status.getErrorName();

			// These three error names are treated as non-fatal duplicates. The failure is logged,
			// a duplicate alarm is queued and null is returned without throwing.
			if (errName.equals("DB_UNIQUE_CONSTRAINT_VIOLATION")
				|| errName.equals("CS_DUPLICATE_DESTINATION_ERROR")
				|| errName.equals("CS_DUPLICATE_IP_ERROR")) {
				Debug.trace(
					"ConfigSyncService",
					1,
					"Duplicate object found and ignored.");
				logFailedRecords(response, ZMSRequestTypes.ADD);
				
				String objName = data.getObjectName();
				generateDuplicateInformationAlarm(
					update,
					objName);
			} else {
				// Any other failure queues a service-failure alarm. It throws CSS_CS_ADD unless
				// continueOnFailure is "true", in which case null is returned.
				logFailedRecords(response, ZMSRequestTypes.ADD);
				generateServiceFailureAlarm(
					update,
					response,
					ZMSRequestTypes.ADD,
					"ConfigService");

				if (!getResource("continueOnFailure").equals("true")) {
					throw createServiceFailureException("CSS_CS_ADD", response);
				}
			}
		} else {
			CommonResponseElement rspElem = response.getCommonResponseElement(0);
			if (rspElem != null) {
				retData = rspElem.getData();
			}
		}
		return retData;
	}

	public static BaseData submitCSModifyRequest(
		BaseData data,
		CSSActiveUpdateData update)
		throws CSSException {
		BaseData retData = null;
		Debug.trace(
			"ConfigSyncService",
			2,
			"Modifying "
				+ data.getHandle().getTypeAsString()
				+ " : "
				+ update.getCurrentRecordData());

		CommonResponse response = null;
		CommonRequest request =
			new CommonRequest(
				ZMSRequestTypes.MODIFY,
				true,
				CSSStartup.session);
		request.setRequestingServiceType("CSS");
		CommonRequestElement elem = new CommonRequestElement(data);
		request.addCommonRequestElement(elem);

		try {
			response = (CommonResponse) CSSStartup.cs.modify(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();

		// Only a FAILURE overall status is handled as an error here. Any other status returns the
		// first element's data. This path raises no alarm.
		if (status.getStatus() == OperationStatus.FAILURE) {
			Debug.trace(
				"ConfigSyncService",
				1,
				"CS modify of updated ZMS object fialed");
			logFailedRecords(response, ZMSRequestTypes.MODIFY);

			// With continueOnFailure set to "true", a failed modify returns null instead of
			// throwing.
			if (!getResource("continueOnFailure").equals("true")) {
				throw createServiceFailureException("CSS_CS_MODIFY", response);
			}
		} else {
			CommonResponseElement rspElem = response.getCommonResponseElement(0);
			if (rspElem != null) {
				retData = rspElem.getData();
			}
		}
		return retData;
	}

	public static void submitCSDeleteRequest(
		BaseData data,
		CSSActiveUpdateData update)
		throws CSSException {
		Debug.trace(
			"ConfigSyncService",
			2,
			"deleting "
				+ data.getHandle().getTypeAsString()
				+ " : "
				+ update.getCurrentRecordData());
		
		CommonResponse response = null;
		CommonRequest request =
			new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
		request.setRequestingServiceType("CSS");
		CommonRequestElement elem = new CommonRequestElement(data);
		request.addCommonRequestElement(elem);

		try {
			response = (CommonResponse) CSSStartup.cs.delete(request);

		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();

		// A failed delete only logs and, unless continueOnFailure is "true", throws CSS_CS_DELETE.
		// No alarm is raised.
		if (status.getStatus() != OperationStatus.SUCCESS) {
			Debug.trace(
				"ConfigSyncService",
				1,
				"CS delete of updated ZMS object fialed");
			logFailedRecords(response, ZMSRequestTypes.DELETE);

			if (!getResource("continueOnFailure").equals("true")) {
				throw createServiceFailureException("CSS_CS_DELETE", response);
			}
		}
	}
	/**
	 * Process the update identified by the current update data object
	 * @throws CSSException
	 */
	private void processTransaction() throws CSSException {
		// An abort is checked before the file is waited for and again after it is read, so an
		// aborted update stops at these boundaries.
		abortIfNecessary();
		
		String filename = update.getFilename().getCurrentValueAsString();

		if (offline) {
			if (fullUpdateFilename == null) {
				String deviceIp = update.getDeviceIP().getCurrentValueAsString();
				filename = deviceIp + "_offline.txt";
			} else {
				filename = fullUpdateFilename;
			}

			if (filename == null) {
				throw new CSSException("CSS_UPDATE_FILE_NOT_FOUND");
			}
		}

		Debug.trace(
			"ConfigSyncService",
			3,
			"CSS---Processing update for file " + filename);

		// readFile polls the device until the transfer completes and then sets updateFile. For
		// updates other than full updates it also attaches the parsed file data that the loop
		// below reads.
		readFile(filename);
		abortIfNecessary();
		
		String deviceType = update.getDeviceData().getEntityHandle().getTypeAsString();
		// Non-SLMS devices go to NonSlmsActionOper for both full and partial updates. SLMS full
		// updates go to ActionOper. Only SLMS partial updates run the per-level loop.
		if (TypeUtils.isNonSLMSDevice(deviceType)) {
			executeNonSlmsUpdate();
		} else { // Normal SLMS Flow Part1: translate and send addRequest, modifyRequest and deleteRequest
			
			if (update.isFullUpdate()){
				executeNewFullUpdate();
			}else{
				// Levels are handled in the order of CSSStartup.hierarchy. Each level's records
				// are translated and their bulk requests submitted before the next level is read.
				for (int i=0; i < CSSStartup.hierarchy.size(); i++) {
		
					// Abort requests are therefore honoured between levels, not in the middle of a
					// level.
					abortIfNecessary();
					
					String recordName = (String) CSSStartup.hierarchy.elementAt(i);
	
					// Get updated records for the current level in the hierarchy
					Vector records = update.getUpdateFileData().getUpdatedRecords(recordName);
	
					// Translate and update records retrieved from the update file for the current
					// level in the ZMS object hierarchy
					if (records != null && records.size() > 0) {

						long start = System.currentTimeMillis();
						long endTranslate;

						// Clears the update's per-level cache and list timings, which
						// calculatePerf reports.
						update.resetTimes();

						String msg = "Processing " + records.size() + " " + recordName
								+ " records from update file";

						sendStatusEvent(CSSUpdateStatusData.PROGRESS, msg);
						Debug.trace("ConfigSyncService", 3, msg);

						// Static_Route records have their route-type key remapped before
						// translation sees them.
						if (recordName.equals("Static_Route")) {
							fixRouteTypeValues(records);
						}

						translateRecords(records);

						endTranslate = System.currentTimeMillis();

						updateRecords(records);

						if (perf) {
							calculatePerf(start, endTranslate);
						}

					} else {
						Debug.trace(
							"ConfigSyncService",
							3,
							"CSS---No " + recordName + " records were found in the update file");
					}
				}
				
				// Normal SLMS Flow Part2: reconcile and provision cards on a full update
				if (update.getUpdateType().getCurrentValue()==3){
					// Card reconciliation and provisioning run only for update type 3, and only
					// after every hierarchy level has been submitted.
					reconcileCards();
					setCardsProvisioned();
				}
			}
		}
	}

	/**
	 * Process update records through the translation component
	 * 
	 * @param records - Update records to process
	 * @throws CSSException
	 */
	private void translateRecords(Vector records) throws CSSException {

		// An empty vector is an error here, although processTransaction only calls this method
		// with at least one record.
		if (records.size() < 1) {
			throw new CSSException("CSS_NO_RECORDS");
		}

		Debug.trace(
			"ConfigSyncService",
			3,
			"CSS---Translating " + records.size() + " records");

		// Clear out any requests from previous update level
		initializeRequests();

		CSSUpdatedRecordData recordData;
		CSSTROper transOper;
		// ZMS data is cached at most once per level, on the first record whose translator supports
		// caching.
		boolean cached = false;

		for (int i = 0; i < records.size(); i++) {
			recordData = (CSSUpdatedRecordData) records.elementAt(i);
			if (recordData == null) {
				throw new CSSException("CSS_NULL_RECORD_DATA");
			} else {
				// The current record must be set on the update before CSSTROper.getInstance,
				// because the translator is chosen from the update. A record for which no
				// translator is returned is skipped.
				update.setCurrentRecordData(recordData);
			}

			transOper = CSSTROper.getInstance(update);

			if (transOper != null) {
				if (transOper.isCacheSupported() && !cached) {
					cached = true;
					update.cacheZMSData(recordData.getName());
				}

				// Translates each update record, then queues applicable
				// records into the bulk requests
				transOper.process(records);
				
				// Only records marked ZMS-applicable after translation are queued into the bulk
				// requests.
				if (recordData.getZMSApplicable()) {
					addToRequest(recordData);
				}
			}
		}
	}

	/**
	 * Routes with type values of 2 and 3 are recieved from the device config file.  We must remap
	 * the type to 1 (next-hop) or 2 (interface)
	 *
	 */
	private void fixRouteTypeValues(Vector records) {

		for (int j = 0; j < records.size(); j++) {
			CSSUpdatedRecordData record = (CSSUpdatedRecordData) records.get(j);

			Vector attrs = record.getUpdatedAttributes();

			for (int k = 0; k < attrs.size(); k++) {
				CSSUpdatedAttributeData attr = (CSSUpdatedAttributeData) attrs.get(k);
				Vector instanceIds = attr.getInstanceId();
				// Only attributes with exactly six instance-id entries are treated, and the sixth
				// entry is the route type. After trimming, "2" becomes "1" and "3" becomes "2";
				// any other value is left as it is. For example, [..., " 3"] becomes [..., "2"].
				// The vectors are changed in place.
				if (instanceIds.size() == 6) {
					String routeTypeStr = (String) instanceIds.get(5);

					// The else-if tests the original value, so a type of 3 that is rewritten to 2
					// is not then rewritten again to 1.
					if (routeTypeStr.trim().equals("2")) {
						instanceIds.set(5, "1"); // next hop
					} else if (routeTypeStr.trim().equals("3")) {
						instanceIds.set(5, "2"); // interface route
					}
				}
			}
		}
	}

	private void initializeRequests() {
		// The add and modify requests each get a record vector kept in step with their elements,
		// so processResponseData can copy returned data back. Deletes return nothing that is used,
		// so no vector is kept for them.
		addedRecordsRequest = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
		addedRecordsRequest.setRequestingServiceType("CSS");
		addedRecords = new Vector();

		modifiedRecordsRequest =
			new CommonRequest(ZMSRequestTypes.MODIFY, true, CSSStartup.session);
		modifiedRecordsRequest.setRequestingServiceType("CSS");
		modifiedRecords = new Vector();

		deletedRecordsRequest =
			new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
		deletedRecordsRequest.setRequestingServiceType("CSS");
	}

	private void addToRequest(CSSUpdatedRecordData recordData) throws CSSException {
		BaseData data = recordData.getData();
		CommonRequestElement elem = new CommonRequestElement(data);
		// Each add or modify element is appended together with its record, so element i and record
		// i refer to the same object. Any other action value is not queued.
		switch (recordData.getAction()) {
			case ZMSRequestTypes.ADD :
				addedRecordsRequest.addCommonRequestElement(elem);
				addedRecords.addElement(recordData);
				break;
			case ZMSRequestTypes.MODIFY :
				modifiedRecordsRequest.addCommonRequestElement(elem);
				modifiedRecords.addElement(recordData);
				break;
			case ZMSRequestTypes.DELETE :
				deletedRecordsRequest.addCommonRequestElement(elem);
				break;
		}
	}

	private void submitBulkDeleteRequest(
		CommonRequest request,
		CSSActiveUpdateData update)
		throws CSSException {
		CommonResponse response = null;

		try {
			response = (CommonResponse) CSSStartup.cs.delete(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();
		// Any non-success status logs the failed elements first.
		if (status.getStatus() != OperationStatus.SUCCESS) {
			Debug.trace("ConfigSyncService", 1, "CSS---CS delete of ZMS object fialed");
			logFailedRecords(response, ZMSRequestTypes.DELETE);
			
			// DS_DELETE_GET_ERROR means the object was not found in the database. It is only
			// traced, using the first response element's handle, and never throws.
			if (status.getErrorName().equals("DS_DELETE_GET_ERROR")){
				String objName = response.getCommonResponseElement(0).getHandle().getObjectName();
				Debug.trace("ConfigSyncService", 
							1, 
							"the object does not exist in DB:" + objName);
			}else{
				logFailedRecords(response, ZMSRequestTypes.DELETE);
				// Any other delete failure queues a service-failure alarm. It throws unless
				// continueOnFailure is "true".
				generateServiceFailureAlarm(
					update,
					response,
					ZMSRequestTypes.DELETE,
					"ConfigService");
			
				if (!getResource("continueOnFailure").equals("true")) {
					throw createServiceFailureException("CSS_CS_DELETE", response);
				}
			}
		}
	}

	private void submitBulkModifyRequest(
		CommonRequest request,
		CSSActiveUpdateData update)
		throws CSSException {
		CommonResponse response = null;

		try {
			response = (CommonResponse) CSSStartup.cs.modify(request);
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();
		if (status.getStatus() != OperationStatus.SUCCESS) {
			Debug.trace(
				"ConfigSyncService",
				1,
				"CS modify of updated ZMS object fialed");
			// Each failed element sends its own status event, which is published only for full
			// updates. No alarm is raised on this path.
			locateFailedRecords(response, ZMSRequestTypes.MODIFY);

			if (!getResource("continueOnFailure").equals("true")) {
				throw createServiceFailureException("CSS_CS_MODIFY", response);
			}
		}
		// Returned data is copied into modifiedRecords whenever no exception was thrown, including
		// after a tolerated failure.
		processResponseData(response, modifiedRecords);

	}

	private void submitBulkAddRequest(CommonRequest request, CSSActiveUpdateData update)
		throws CSSException {
		BaseData data = null;
		CommonResponse response = null;

		try {
			response = (CommonResponse) CSSStartup.cs.add(request);

		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "CSS---Submit CS request failed");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();

		if (status.getStatus() != OperationStatus.SUCCESS) {
			String errName = status.getErrorName();

			// A duplicate error does not throw. The duplicate alarm names the object of the first
			// request element in the bulk request.
			if (errName.equals("DB_UNIQUE_CONSTRAINT_VIOLATION")
				|| errName.equals("CS_DUPLICATE_DESTINATION_ERROR")
				|| errName.equals("CS_DUPLICATE_IP_ERROR")) {
				Debug.trace(
					"ConfigSyncService",
					1,
					"Duplicate object found and ignored.");
				String objName = null;
				CommonRequestElement elem = request.getCommonRequestElement(0);
				data = elem.getData();
				if (data != null) {
					objName = data.getObjectName();
				}
				generateDuplicateInformationAlarm(
					update,
					objName);
			} else {
				// Other failures queue an alarm and a status event for each failed element, then
				// throw CSS_CS_ADD unless continueOnFailure is "true".
				generateServiceFailureAlarm(
					update,
					response,
					ZMSRequestTypes.ADD,
					"ConfigService");
				locateFailedRecords(response, ZMSRequestTypes.ADD);
				if (!getResource("continueOnFailure").equals("true")) {
					throw createServiceFailureException("CSS_CS_ADD", response);
				}
			}
		}

		// The config service's returned data, for example after an add, is written back into the
		// added records.
		processResponseData(response, addedRecords);
	}

	private void locateFailedRecords(CommonResponse response, byte reqType) throws CSSException {
		CommonResponseElement elem = null;
		OperationStatus status = null;
		
		for (int i=0; i < response.size(); i++) {			
			elem = response.getCommonResponseElement(i);
			status = elem.getStatus();
			
			// Only elements with a non-success status produce a status event and a trace.
			if (status.getStatus() != OperationStatus.SUCCESS) {
				sendStatusEvent(elem, reqType);
				Debug.trace("ConfigSyncService", 1, "CS " + ZMSRequestTypes.getRequestName(reqType) +
						" request failed. Data = \n" + elem.getData());
			}
		}
	}
	
	private static void logFailedRecords(CommonResponse response, byte reqType) {
		CommonResponseElement elem = null;
		OperationStatus status = null;
		
		for (int i=0; i < response.size(); i++) {			
			elem = response.getCommonResponseElement(i);
			status = elem.getStatus();
			
			// A static, trace-only form of locateFailedRecords, usable from the static helpers
			// where no update instance is available.
			if (status.getStatus() != OperationStatus.SUCCESS) {
				Debug.trace("ConfigSyncService", 1, "CS " + ZMSRequestTypes.getRequestName(reqType) +
						" request failed: " + status + " Data = \n" + elem.getData());
			}
		}
	}
	
	private void processResponseData(CommonResponse response, Vector records)
		throws CSSException {

		// Both the response and the record vector are required. A null for either throws
		// CSS_INVALID_REQUEST.
		if (records == null || response == null) {
			throw new CSSException("CSS_INVALID_REQUEST");
		}

		Debug.trace(
			"ConfigSyncService",
			3,
			"Process response data. " + response.size() + " responses for " + records.size() + " records");
			
		CommonResponseElement elem = null;
		CSSUpdatedRecordData record = null;
		
		// Matching is by position: response element i goes to record i. For example, two queued
		// adds take their data from elements 0 and 1. The response therefore needs at least as
		// many elements as there are records.
		for (int i=0; i<records.size(); i++) {
			record = (CSSUpdatedRecordData) records.elementAt(i);
			elem = response.getCommonResponseElement(i);
			record.setData(elem.getData());
		}
	}

	private void updateRecords(Vector records) throws CSSException {

		// Add records
		if (addedRecordsRequest.size() > 0) {
			submitBulkAddRequest(addedRecordsRequest, update);
		}

		// Modify records
		if (modifiedRecordsRequest.size() > 0) {
			submitBulkModifyRequest(modifiedRecordsRequest, update);
		}

		// Delete records
		if (deletedRecordsRequest.size() > 0) {
			submitBulkDeleteRequest(deletedRecordsRequest, update);
		}
	}

	/**
	 * Parses update file and add update data objects to active update
	 * 
	 * @throws CSSException
	 */
	private void readFile(String filename) throws CSSException {
		// If the update has no device data yet, it is built by CSSDeviceTR so the poll and the
		// alarms have a device to address.
		if (update.getDeviceData() == null) {
			CSDeviceData device = CSSDeviceTR.createDeviceData(update);
			update.setDeviceData(device);
		}

		Debug.trace(
			"ConfigSyncService",
			3,
			"Retrieved device to poll for update status = ");
		Debug.trace("ConfigSyncService", 3, update.getDeviceData());

		// Full updates (type 3) read their retry count and retry period from the full-update keys;
		// all other updates read the partial keys.
		int updateType = update.getUpdateType().getCurrentValue();
		String locateUpdateRetry =
			(updateType == 3)
				? "locateFullUpdateRetry"
				: "locateUpdateRetry";

		String numPolls =
			(updateType == 3)
				? "numFullUpdateStatusPolls"
				: "numUpdateStatusPolls";

		// These keys must be present and numeric. Otherwise the parse error propagates and
		// processUpdate reports it as CSS_SYSTEM.
		int retries = Integer.parseInt(getResource(numPolls));
		long retryPeriod = Long.parseLong(getResource(locateUpdateRetry));
		long initialPollWait = Long.parseLong(getResource("initialPollWait"));
		// In offline mode the transfer is treated as already complete and polling is skipped.
		boolean complete = offline ? true : false;
		FileReader fileReader = null;
		BufferedReader reader = null;
		long retry;
		int count = 0;

		sendStatusEvent(CSSUpdateStatusData.PROGRESS, "Polling device for status of file transfer");

		// At most retries polls are made. The first waits initialPollWait and the rest wait
		// retryPeriod. For example, with retries 3, initialPollWait 5000 and retryPeriod 2000, the
		// code sleeps 5000, 2000 and 2000 ms with a poll after each, then times out.
		while (!offline && !complete && count++ < retries) {
			try {
				retry = (count == 1) ? initialPollWait : retryPeriod;
				Thread.sleep(retry);
				abortIfNecessary();
			} catch (InterruptedException ie) {
				Debug.trace(
					"ConfigSyncService",
					1,
					"Interrupted exception waiting to poll status of update file transfer");
			}
			complete = isTransferComplete();
		}

		if (!complete) {
			throw new CSSException("CSS_FILE_TRANSFER_TIMEOUT");
		}

		String location = getResource("updateFileLocation");
		// The location is prefixed directly to the file name, so updateFileLocation needs its own
		// trailing separator; for example "/data/css/" with "dev.txt" gives "/data/css/dev.txt".
		String file = location + filename;
		
		sendStatusEvent(CSSUpdateStatusData.PROGRESS, "Reading update file");
		
		try {
			Debug.trace("ConfigSyncService", 2, "CSS update file = " + file);
			updateFile = new File(file);			
			// Full updates stop once updateFile is set. The file is not opened or parsed here, so
			// no file data is attached to the update.
			if (update.isFullUpdate()) {
				return;
			}
			fileReader = new FileReader(updateFile);
			reader = new BufferedReader(fileReader);
		} catch (FileNotFoundException e) {
			Debug.trace("ConfigSyncService", 1, "Update File " + file + " Not Found");
			throw new CSSException("CSS_UPDATE_FILE_NOT_FOUND");
		}

		CSSUpdateFileOper fileOper = new CSSUpdateFileOper(reader);
		CSSUpdateFileData fileData = null;

		// The reader is closed after a successful parse and when the parse throws a CSSException.
		// Any other exception is reported as CSS_CLOSE_UPDATE_FILE.
		try {
			fileData = fileOper.parseUpdateFile();
			reader.close();
		} catch (CSSException cssEx) {
			try {
				reader.close();
			} catch (Exception closeEx) {
			}

			throw cssEx;
		} catch (Exception e) {
			throw new CSSException("CSS_CLOSE_UPDATE_FILE");
		}

		update.setUpdateFileData(fileData);
	}

	private boolean isTransferComplete() throws CSSException {
		boolean complete = false;

		// The poll is a node-service GET to the device, using the device's preferred community
		// name as both community names.
		CSSDeviceData cssDevice = createCSSDeviceData();
		CommonRequestElement element = new CommonRequestElement(cssDevice);

		CSDeviceData csDevice = update.getDeviceData();
		ZString commName = csDevice.getPrefCommName();

		NWSDeviceInfo devInfo =
			new NWSDeviceInfo(csDevice.getDeviceIP(), commName, commName);

		NWSRequest req = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, null, devInfo);
		req.addCommonRequestElement(element);

		CommonResponse response = null;

		try {
			response = CSSStartup.nws.sendRequest(req);
		} catch (RemoteException e) {
			Debug.trace(
				"ConfigSyncService",
				1,
				"Remote exception configuring device configSyncAction and configSyncFileName in CSSNotificationProcessor");
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		OperationStatus status = response.getOverallStatus();
		if (status.getStatus() == OperationStatus.SUCCESS) {
			CommonResponseElement elem = response.getCommonResponseElement(0);
			if (elem == null) {
				throw new CSSException("CSS_POLL_UPDATE_STATUS");
			}

			cssDevice = (CSSDeviceData) elem.getData();
			if (cssDevice == null) {
				throw new CSSException("CSS_NULL_DEVICE_DATA");
			}

			Hashtable attrList = cssDevice.makeAttrList();
			if (attrList == null) {
				throw new CSSException("CSS_EMPTY_BASE_DATA");
			}

			ZInteger syncStatus = (ZInteger) attrList.get("configSyncStatus");
			if (syncStatus == null) {
				throw new CSSException("CSS_NULL_ATTR_DATA");
			}

			// Status 1 completes the transfer. Status 3 throws CSS_SYNC_ERROR. Status 2 or 4, or
			// any other value, returns false so readFile polls again.
			switch (syncStatus.getCurrentValue()) {
				case 1 :
					Debug.trace("ConfigSyncService", 3, "Update file transfered");
					complete = true;
					break;
				case 3 :
					Debug.trace("ConfigSyncService", 1, "Update file transfer failure");
					throw new CSSException("CSS_SYNC_ERROR");
				case 2 :
				case 4 :
					Debug.trace(
						"ConfigSyncService",
						3,
						"Update file pending/initializing");
					break;
				// no default case
			}

		} else {
			// A node-service timeout counts as "not yet" and returns false. Any other failure logs
			// the response and throws CSS_POLL_UPDATE_STATUS.
			if (status.getErrorName().equals("NWS_TIME_OUT_ERROR")) {
				return false;
			}
			Debug.trace("ConfigSyncService", 1, "CSS---Failed to configure device for CSS update request");
			printNwsRsp(response);
			throw createServiceFailureException("CSS_POLL_UPDATE_STATUS", response);
		}

		return complete;
	}

	/**
	 * Builds the request object for the transfer-status poll. configSyncStatus must be in the
	 * attribute table, or CSS_POLL_UPDATE_STATUS is thrown.
	 */
	private CSSDeviceData createCSSDeviceData() throws CSSException {
		CSDeviceData device = update.getDeviceData();
		CSSDeviceData cssDevice = new CSSDeviceData((EntityHandle)device.getHandle());		

		Hashtable attrList = cssDevice.makeAttrListForNws();
		if (attrList == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---attrlist in CSSDeviceData is null");
			throw new CSSException("CSS_POLL_UPDATE_STATUS");
		}

		ZInteger status = (ZInteger) attrList.get("configSyncStatus");
		if (status == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---null status attr in CSSDeviceData");
			throw new CSSException("CSS_POLL_UPDATE_STATUS");
		} 

		// These keys are removed from the table returned by makeAttrListForNws before the element
		// is sent, while configSyncStatus is kept.
		attrList.remove("configSyncAction");
		attrList.remove("configSyncFileName");
		attrList.remove("configSyncUserName");
		attrList.remove("configSyncUserPassword");
		attrList.remove("zmsIPAddress");
				
		Debug.trace("ConfigSyncService", 3, "CSS---CSSDeviceData for poll request = ");
		Debug.trace("ConfigSyncService", 3, cssDevice);
		
		return cssDevice;
	}

	private void persistCompletedUpdateData()
		throws CSSException {		
		String deviceIP = update.getDeviceIP().getCurrentValueAsString();
		int updateType = update.getUpdateType().getCurrentValue();;

		CSSCompletedUpdateData completedUpdate = new CSSCompletedUpdateData();

		completedUpdate.setDeviceIP(deviceIP);
		// The record gets a fixed text in place of a real timestamp, along with the device IP and
		// update type.
		completedUpdate.setTimestamp("timestamp unavailable");
		completedUpdate.setUpdateType(updateType);

		// Written within the update's own data-store transaction.
		submitDSAddRequest(completedUpdate, update.getTransactionId());
	}

	private void deleteUpdateFile() {
		Debug.trace(
			"ConfigSyncService",
			3,
			"CSS---Checking delete of update file " + updateFile.getAbsoluteFile());
		// The file is removed only when deleteProcessedUpdateFiles is exactly "true". A failed
		// delete is only logged.
		String deleteFile = getResource("deleteProcessedUpdateFiles");
		if (deleteFile != null && deleteFile.equals("true")) {
			boolean success = updateFile.delete();
			Debug.trace(
				"ConfigSyncService",
				3,
				"CSS---Deleted processed update file " + success);
		} else {
			Debug.trace(
				"ConfigSyncService",
				3,
				"CSS---Processed update file not deleted.");
		}
	}

	private void generateUpdateStatusAlarm(CSSActiveUpdateData update, boolean success)
		throws CSSException {
		String name, desc;

		// Success with type 3 gives "updateCompleted" and any other success gives
		// "partialUpdateCompleted". Failure with type 3 gives "updateFailed", otherwise
		// "partialUpdateFailed". All are queued at severity 4 with no description.
		if (success) {
			if (update.getUpdateType().getCurrentValue()
				== 3) {
				name = "updateCompleted";
				desc = null;
			} else {
				name = "partialUpdateCompleted";
				desc = null;
			}
		} else if (
			update.getUpdateType().getCurrentValue() == 3) {
			name = "updateFailed";
			desc = null;
		} else {
			name = "partialUpdateFailed";
			desc = null;
		}

		generateAlarm(update, name, desc, null, 4, false);
	}
	
	private void reconcileCards() throws CSSException {
		
		CSDeviceData device = update.getDeviceData();;
		
		// These device types are excluded from card reconciliation and return without listing
		// cards.
		if (device instanceof CSS100ADeviceData || device instanceof CSZEdgeDeviceData ||
				device instanceof CSRaptor100DeviceData || device instanceof CSMalcRaptorXPDeviceData ||
				device instanceof CSZRGDeviceData) {
			return;
		}
		
		CommonResponse response = listCards();
		     
		    CommonResponseElement elem;
		    BaseData data;
		    ZTimeStamp timestamp;
		    ZTimeStamp deviceLockTimestamp = getDeviceLockTimestamp();
		     
		    for (int i=0; i<response.size(); i++) {
		      elem = response.getCommonResponseElement(i);
		       
		      if (elem != null) {
		        data = elem.getData();
		        timestamp = data.getTimestamp();
		         
		        // A card whose timestamp is not later than the device lock's timestamp is deleted
		        // from the config service, so only cards with a later timestamp remain. For
		        // example, with a lock at 1000, a card stamped 900 is removed and one stamped 1200
		        // is kept.
		        if (timestamp.getCurrentValue() <= 
		        	deviceLockTimestamp.getCurrentValue()) {
		        	
		        	// The shelf and slot lookups run only when level-3 tracing is on.
		        	if (Debug.debugEnabled("ConfigSyncService", 3)) {
		        		String shelf = data.getAttrValue("Shelf_Id");
		        		String slot = data.getAttrValue("Card_Id_1");
		            	Debug.trace("ConfigSyncService", 3, 
		            			"Reconcile card at shelf " + shelf + " slot " + slot);
		        	}
		        	
		        	// Placeholder cards are never deleted by reconciliation.
		        	if (!(data instanceof CSPlaceHolderCardData)) {
		        		submitCSDeleteRequest(data, update);
		        	}
		        }
		      }
		    }
	}
	
	/**
	 * Get the timestamp of the device associated with the current update
	 *
	 */
	private ZTimeStamp getDeviceLockTimestamp() throws CSSException {
		ZTimeStamp timestamp = null;
		
		// Returns null when the scheduler has no lock for this device and transaction.
		CSSDeviceLockData deviceLock = 	CSSScheduler.
			getDeviceLock(update.getDeviceData(), update.getTransactionId());
		
		if (deviceLock != null) {
			timestamp = deviceLock.getTimestamp();
		}
		return timestamp;
	}
	
	/**
	 * Request a list of all cards for the device being updated
	 * @return response data
	 * @throws CSSException
	 */
	private CommonResponse listCards() throws CSSException {
		// Lists Card objects filtered to the updated device, within the update's transaction.
		BaseFilter filter = new BaseFilter("Card");
		CSSTROper.addDeviceQueryElements(filter, update);
		
		CommonResponse response = CSSTRUtils.CSList(new CSRootData(), 
			filter, update.getTransactionId());
		
		// A null response or a non-success status is logged and thrown as CSS_DS_QUERY.
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			return response;
		} else {
			logFailedRecords(response, ZMSRequestTypes.LIST);
			throw createServiceFailureException("CSS_DS_QUERY", response);
		}
	}
	
	/**
     * Iterates though card data, sets the card provision state to provisioned for each card,
     * and submits it for modification.  
     * 
     * @throws CSSException
     */
    private void setCardsProvisioned() throws CSSException {
        
		sendStatusEvent(CSSUpdateStatusData.PROGRESS, "Validating card configuration");
		
		// Works from the Card_Profile records of the parsed update file. If there are none,
		// nothing is provisioned and setCardsProvTime keeps its earlier value.
		Vector records = update.getUpdateFileData().getUpdatedRecords("Card_Profile");
		if(records == null ||records.size() < 1){
			Debug.trace("ConfigSyncService", 3, "No Card_Profile records found in update - skip setCardsProvisioned");
			return;
		}
		long start = System.currentTimeMillis();
		CSSUpdatedRecordData recordData;
		CSCardData cardData;

		for (int i=0; i<records.size(); i++) {
			
			recordData = (CSSUpdatedRecordData)records.elementAt(i);
			if (recordData == null) {
				throw new CSSException("CSS_NULL_RECORD_DATA");
			}
			
			// Only ZMS-applicable records that are not deletes are provisioned. Each card's data
			// is cast to CSCardData, given its card group's type, set to provision state 2 with
			// inserted flag 1, and modified individually.
			if(recordData.getZMSApplicable() && recordData.getAction() != ZMSRequestTypes.DELETE){
				cardData = (CSCardData)recordData.getData();
				if(cardData != null) {
					setCardGroupType(recordData);
					cardData.setCardProvisionState((short) 2);
					cardData.setCardInserted(1);		
					submitCSModifyRequest(cardData, update);
				}
			}
		}
		long end = System.currentTimeMillis();
		// Stores the elapsed milliseconds for the summary traced by processUpdate.
		setCardsProvTime = end - start;
		
	}
	
	/**
	 * Uses the card group ID attribute to get the card group record from DS and set the card type
	 * 
	 * @param recordData Card_Profile data
	 * @throws CSSException
	 */
	private void setCardGroupType(CSSUpdatedRecordData recordData) throws CSSException {
		
		String cardGroupId = recordData.getAttributeValue("dorvovanSysCardRedundancyGroupId");
					
		// An absent group id, or "0", means the card is in no redundancy group, and nothing is
		// changed.
		if (cardGroupId != null && !cardGroupId.equals("0")) {
			BaseFilter filter = new BaseFilter("CardGroup");
	        CSSTROper.addDeviceQueryElements(filter, update);
	        // The CardGroup is looked up on the device by cgId. For example, group id "2" gives a
	        // query with cgId 2. If a group is found, its cardType is set to the card's handle
	        // type and the group is modified.
	        filter.setQueryElement("cgId", cardGroupId);
	        BaseData cardGroup = CSSTRUtils.submitListRequest (new CSRootData(), filter, update.getTransactionId());
	        
	        if (cardGroup != null) {
	        	BaseData cardData = recordData.getData();
	        	BaseHandle handle = (cardData != null) ? cardData.getHandle() : null;
	        	String type = (handle != null) ? handle.getTypeAsString() : null;
	        	cardGroup.setAttrValue("cardType", type);
				submitCSModifyRequest(cardGroup, update);
	        }
		}
	}
	
	static void generateAlarm(
		CSSActiveUpdateData update,
		String name,
		String desc,
		String status,
		int severity,
		boolean publishNow)
		throws CSSException {
		CSDeviceData device = update.getDeviceData();
		FSInfoEventData eventData = null;

		// The event is built only when the update has device data. Otherwise eventData stays null
		// and that null is passed on unchanged.
		if (device != null) {
			Debug.trace(
				"ConfigSyncService",
				3,
				"Creating device alarm " + name);
			InfoEventHandle eventHandle = new InfoEventHandle();
			// The event is attached to the device's entity handle and carries the device IP and
			// name, the event name and severity, plus the status and description when they are
			// given.
			eventHandle.setParentHandle(device.getEntityHandle());

			eventData = new FSInfoEventData();
			eventData.setHandle(eventHandle);
			eventData.createAllAttributes();
			eventData.setTimeOfEvent(System.currentTimeMillis());
			eventData.setDeviceIp(device.getDeviceIP().getCurrentValueAsString());
			eventData.setDeviceName(device.getName().getCurrentValueAsString());
			eventData.setName(name);

			if (status != null) {
				eventData.setStatus(status);
			}

			eventData.setSeverity(severity);

			if (desc != null) {
				eventData.setDescription(desc);
			}
		}

		// publishNow true sends the event to the fault service at once. False only appends it to
		// the update's alarm list. Every caller in this class passes false.
		if (publishNow) {
			addAlarm(eventData);
		} else {
			update.addAlarm(eventData);
		}
	}
	
	public String getFullUpdateFilename() {
		return fullUpdateFilename;
	}
	
	public void setFullUpdateFilename(String filename) {
		fullUpdateFilename = filename;	
	}  
	
	public static void addAlarms(Vector alarms) throws CSSException {
	      // A null vector is a no-op.
	      if (alarms == null) {
	          return;
	      }
	      
	    FSInfoEventData alarm;
	      // Each alarm is sent as its own single-element add to the fault service. The first
	      // failure throws CSS_GENERATE_ALARM with the service's error name, leaving earlier
	      // alarms already added.
	      for (int i=0; i<alarms.size(); i++) {
	          alarm = (FSInfoEventData)alarms.elementAt(i);
	          
	          CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, false, 
	            CSSStartup.session, 1);
	          
	          CommonRequestElement elem = new CommonRequestElement(alarm);
			  elem.setRequestedServiceType("FS");
	          req.addCommonRequestElement(elem);
	          
	          BaseResponse response = null;
	          
	          Debug.trace("ConfigSyncService", 2, "Adding event:" + alarm.getNameAsString());

	          try {
	            response = CSSStartup.fs.add(req);
	          } catch (RemoteException e) {
	            Debug.trace("ConfigSyncService", 1, "Remote exception generating event");
	            Debug.katch("ConfigSyncService", e);
	            throw new CSSException("CSS_REMOTE_EXCEPTION");
	          }
	          if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
	            Debug.trace("ConfigSyncService", 1, 
	              "Failed to generate event:" + alarm);
	            CSSException e = new CSSException("CSS_GENERATE_ALARM");
	            e.setServiceErrorName(response.getOverallStatus().getErrorName());
	            throw e;
	          }
	      }
	}
	
	public static void addAlarm(FSInfoEventData eventData) throws CSSException {
		// Sends one event to the fault service. A non-success status throws CSS_GENERATE_ALARM
		// carrying the service's error name.
		CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, false, 
			CSSStartup.session, 1);

		CommonRequestElement elem = new CommonRequestElement(eventData);
		
		elem.setRequestedServiceType("FS");
		req.addCommonRequestElement(elem);

		BaseResponse response = null;

		Debug.trace(
			"ConfigSyncService",
			3,
			"Adding event for " + eventData.getDeviceIpAsString() + " : " + eventData.getNameAsString());

		try {
			response = CSSStartup.fs.add(req);
		} catch (RemoteException e) {
			Debug.trace("ConfigSyncService", 1, "Remote exception generating event");
			Debug.katch("ConfigSyncService", e);
			throw new CSSException("CSS_REMOTE_EXCEPTION");
		}

		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
			Debug.trace(
				"ConfigSyncService",
				1,
				"Failed to generate event for " + eventData.getDeviceIpAsString() + " : " + eventData.getNameAsString());
			CSSException e =
				new CSSException("CSS_GENERATE_ALARM");
			e.setServiceErrorName(response.getOverallStatus().getErrorName());
			throw e;
		}
	}
	
	/**
	 * Sends an update status event to event service.
	 *
	 * @param status - UpdateStatus enumeration
	 * @param errorName - if the update has failed, holds the error identifier
	 * @param desc - user-friendly text describing the progress or failure
	 */
	public void sendStatusEvent(byte status,
								String errorName,
								String desc)
								throws CSSException {
		// The event is built from the device data, the error name and the description.
		CSSUpdateStatusData event = new CSSUpdateStatusData(
			update.getDeviceData(), errorName, desc);
							
		sendStatusEvent(event);
	}
	
	public void sendStatusEvent(byte status, String description) 
		throws CSSException {
		CSSUpdateStatusData event = new CSSUpdateStatusData(
			update.getDeviceData(), status, description);
		
		sendStatusEvent(event);
	}
	
	public void sendStatusEvent(CommonResponseElement elem, 
								byte reqType)
								throws CSSException {
		// Builds the event from a failed response element and the request type that produced it.
		CSSUpdateStatusData event = new CSSUpdateStatusData(elem,
			update.getDeviceData(), reqType);		

		sendStatusEvent(event);
	}
	
	private void sendStatusEvent(CSSUpdateStatusData event)
		throws CSSException {
		// Status events are sent only for update type 3. Any failure to send, including a missing
		// update, is traced and swallowed so that status reporting cannot fail the update.
		try {
			// Status events are only published for full updates
			if (update.getUpdateType().getCurrentValue() == 3) {
				publisher.sendEvent(CSSStartup.session, event);
			}
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not generate update status event");
		}
		
	}
	
	public void abortIfNecessary() throws CSSException {
		// Aborting is cooperative: status 4 on the update throws CSS_ABORTED at the next check. A
		// null update or status does nothing.
		if (update != null && update.getStatus() != null) {
			int status = update.getStatus().getCurrentValue();
			
			if (status == 4) {
				throw new CSSException("CSS_ABORTED");
			}
		}
	}
	/**
	 * With start 1000, endTranslate 1400 and endUpdate 2000, translation takes 400 ms, update
	 * takes 600 ms and the level total is 1000 ms. The first two are added to the totals that
	 * processUpdate logs.
	 */
	private void calculatePerf(long start, long endTranslate) {
		long endUpdate = System.currentTimeMillis();
		
		long transTime = endTranslate - start;
		totalTransTime += transTime;
		
		long updateTime = endUpdate - endTranslate;
		totalUpdateTime += updateTime;
		
		long totalTime = endUpdate - start;
		
		Debug.trace(
			"ConfigSyncService",
			52,
			"\n            Total time = " + totalTime
			+ " ms"
			+ "\n            Translation times: " 
			+ "   \n                 List request for cache = " + update.getListForCacheTime() + " ms" 
			+ "\n                 Search cache = " + update.getSearchCacheTime() + " ms" 
			+ "\n                 Misc list requests = " + update.getListTime() + " ms" 
			+ "\n                 Total translation time = " + transTime + " ms" 
			+ "\n            Update time = " + updateTime + " ms");
	}
			
	 /**
	  * Perfrom a device configuration request to determine the address of the ZMS
	  * to which the device is configured.
	  * Returns true if the ip address matches this host or the device's ZMS address, otherwise false
	  * 
	  * @param device - device to poll
	  * @return true if update is to be processed on this node
	  */
	 public static boolean myZmsIpAddress(CSDeviceData device)
		 throws CSSException {
		 // The GET asks the device for its zmsIPAddress. The config sync keys, including the
		 // status, are removed, which is the reverse of the transfer-status poll.
		 CSSDeviceData cssDevice = new CSSDeviceData((EntityHandle)device.getHandle());
		 
		 Hashtable attrList = cssDevice.makeAttrListForNws();
		 
		 if (attrList == null) {
			 Debug.trace("ConfigSyncService", 1, "CSS---attrlist in CSSDeviceData is null");
			 throw new CSSException("CSS_UPDATE_REQUEST");
		 }
	
		 attrList.remove("configSyncAction");
		 attrList.remove("configSyncFileName");
		 attrList.remove("configSyncUserName");
		 attrList.remove("configSyncUserPassword");
		 attrList.remove("configSyncStatus");
	
		 CommonRequestElement element = new CommonRequestElement(cssDevice);
		 ZString commName = device.getPrefCommName();
		 NWSDeviceInfo devInfo = new NWSDeviceInfo(device.getDeviceIP(), commName,commName);
		 NWSRequest req = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, null, devInfo);
		 req.addCommonRequestElement(element);
	
		 CommonResponse response = null;
	
		 try {
			 response = CSSStartup.nws.sendRequest(req);
		 } catch (RemoteException e) {
			 Debug.trace("ConfigSyncService", 1, "Remote exception trying to get zmsIP address from device");
			 throw new CSSException("CSS_REMOTE_EXCEPTION");
		 }
	
		 OperationStatus status = response.getOverallStatus();
		 if (status.getStatus() == OperationStatus.SUCCESS) {
			 CommonResponseElement elem = response.getCommonResponseElement(0);
			 if (elem == null) {
				 throw new CSSException("CSS_EMPTY_SERVICE_RESPONSE");
			 }
	
			 cssDevice = (CSSDeviceData)elem.getData();
			 if (cssDevice == null) {
				 throw new CSSException("CSS_NULL_DEVICE_DATA");
			 }
	
			 attrList = cssDevice.makeAttrList();
			 if (attrList == null) {
				 throw new CSSException("CSS_EMPTY_BASE_DATA");
			 }
	
			 ZIPAddress zmsIpAddr = (ZIPAddress)attrList.get("zmsIPAddress");
			 if (zmsIpAddr == null) {
				 throw new CSSException("CSS_NULL_ATTR_DATA");
			 }
					 try {               
				 String zmsIp, myIp;  
				
				 zmsIp = zmsIpAddr.getCurrentValue();
				 InetAddress myInet = InetAddress.getLocalHost();
	 	
				 myIp = myInet.getHostAddress();
	
				 Debug.trace("ConfigSyncService", 
											3, 
											"My IPaddr: " 
												+ myIp 
												+ "zmsIp addr: " 
												+ zmsIp);
				 // Returns true when the device's address matches this host's address from
				 // InetAddress.getLocalHost. Otherwise it returns whether the address matches the
				 // zmsIPAddress stored in the device record.
				 if (myIp.equals(zmsIp)) {
					 return true;
				 } else {
					 return zmsIp.equals(device.getZmsIPAddress().getCurrentValueAsString());
				 }
				
			 } catch(Exception ex) {
				// Any error while resolving or comparing the addresses becomes CSS_SYSTEM.
				Debug.trace("ConfigSyncService", 1, ex + 
					" occurred while finding local address");                         
				throw new CSSException("CSS_SYSTEM");
			 }
		 } else {
			 // Unlike the transfer poll, a node-service timeout here is not tolerated and throws
			 // CSS_ERROR_ON_ZMSIP_GET.
			 Debug.trace("ConfigSyncService", 1, "CSS---Failed to configure device for CSS update request");
			 throw createServiceFailureException("CSS_ERROR_ON_ZMSIP_GET", response);
		 }
	 }
		 
	
	 public void executeNonSlmsUpdate() throws CSSException {
	 	// A new operator is created for each call and kept in the field so that getUpdateStatus
	 	// can report its progress.
	 	nonSlmsActionOper = new NonSlmsActionOper(this);
		nonSlmsActionOper.execute();
	 }
	 
	public void executeNewFullUpdate() throws CSSException {
		// The operator is given this instance, and it is kept in actOper, which getUpdateStatus
		// checks first.
		actOper = new ActionOper(this);
		actOper.execute();
	}
	
	public File getUpdateFile() {
		return updateFile;
	}
	
	public CSSActiveUpdateData getUpdate() {
		return update;
	}
	
	/**
	 * Consulted only in offline mode, where it replaces the device-derived file name.
	 */
	private String fullUpdateFilename = null;
	public boolean offline = false;
	private boolean perf = false;
	
	private File updateFile;
	private CSSActiveUpdateData update;
	/**
	 * The three bulk requests are replaced by initializeRequests for every hierarchy level.
	 */
	private CommonRequest addedRecordsRequest = null;
	private CommonRequest modifiedRecordsRequest = null;
	private CommonRequest deletedRecordsRequest = null;
	/**
	 * Kept in step with the add and modify request elements, by position, for processResponseData.
	 */
	private Vector addedRecords = null;
	private Vector modifiedRecords = null;
	/**
	 * Millisecond totals summed across levels by calculatePerf and reset by processUpdate.
	 */
	private long totalTransTime = 0;
	private long totalUpdateTime = 0;
	private long setCardsProvTime = 0;
	private EventPublisher publisher = null;
	
	ActionOper actOper = null;
	NonSlmsActionOper nonSlmsActionOper = null;
}
