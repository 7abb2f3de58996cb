/*
 * Runs one pseudo-device action across every CPE under the bulk entity's parent. For each bulk
 * request element it lists the parent's Pseudo_Device children and builds per-device action data
 * of the matching type, with the bulk attributes copied in. It then runs each action through its
 * own BL on a one-element copy of the request. Each outcome is written to the task log when the
 * request comes from a task executer, and sent as a modify notification otherwise. Errors are
 * counted into a PARTIAL_FAILURE status, and an abort on any device ends the whole call.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CSPDevBulkActionBL extends CSPseudoDevActionBL {

	@Override
	protected void defaultModifyOper() throws ZMSException {		

		// - For each pseudodevice, initialize BL and call modify
		// - Process the abort
		// - Create a response and write to the task log with a status of success, or failure

		Iterator iter = request.getKeys();
		// Declared outside the element loop, so failures from every request element in this call
		// add to one count.
		int numErrors = 0;

		while(iter.hasNext()) {
			Integer next = (Integer)iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			CSPseudoDevActionData bulkData = (CSPseudoDevActionData)reqElem.getData();
			// The bulk entity's own identifier becomes its task id; each per-device action gets
			// its own id below.
			bulkData.setTaskId(getEntityIdentifier(bulkData.getEntityHandle()));
			
			List cpeActionList = getCpeActionList(bulkData);
			// A failed child listing also produces an empty list, so that case ends here with this
			// exception too.
			if (cpeActionList == null || cpeActionList.size() == 0) {
				throw new ZMSException("There are no applicable CPEs to apply action to.");
			}

			Iterator it = cpeActionList.iterator();
			while(it.hasNext()) {
				// Call the modify method on each of the actual pseudodevice actions in the actionList
				CSPseudoDevActionData actionData = (CSPseudoDevActionData)it.next();
				String entityIdentifier = getEntityIdentifier(actionData.getEntityHandle());
				actionData.setTaskId(entityIdentifier);
				
				// The factory picks a BL matching the action's data type, and initBL prepares it
				// from this operation. It then runs on a copy of the incoming request to which
				// only this action's element is added.
				CSBLOper actionBL = CSFactory.createBL(actionData);
				initBL(actionBL);
				
				CommonRequest actionReq = request.createCopy();
				actionReq.addCommonRequestElement(new CommonRequestElement(actionData));
				CommonResponse actionRsp = actionBL.modify(actionReq);
				// The specific error is copied into the action's element before the overall status
				// is downgraded to PARTIAL_FAILURE, so the element keeps the detail.
				if (!CSBLOperUtil.isOk(actionRsp)) {
					numErrors++;
					actionRsp.getCommonResponseElement(0).setStatus(actionRsp.getOverallStatus());
					actionRsp.getOverallStatus().setStatus(OperationStatus.PARTIAL_FAILURE);
				}
				// If this request is coming from a task executer, write the status to the task
				// otherwise, send a notification
				if (request.isRequestFromTaskExecuter()) {
					writeStatusToTaskLog(actionRsp);
				}
				else {
					CSBaseOper.notifyEvent(session, actionRsp, ZMSRequestTypes.MODIFY);
				}

				// An abort ends the whole call at once: later CPEs are not run, and any remaining
				// request elements get no status from this method.
				if (actionData.isActionAborted()) {
					// Mark task as aborted in ADSTask,
					ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(actionData.getActionType()),
							ExecutableTask.taskFinished, ExecutableTask.taskAborted, "Aborted - " + actionData.getTaskDescription() );

					OperationStatus os = new OperationStatus(OperationStatus.PARTIAL_FAILURE, 
							ExecutableTask.getTaskTypeString(actionData.getActionType()) + " was aborted for " + entityIdentifier);
					response.getCommonResponseElement(next).setStatus(os);
					return;
				}

			}

			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			// For example, if 3 CPEs fail for an action named X, the description reads "X was
			// called for all CPEs, but 3 X did not complete successfully."
			if (numErrors > 0) {
				os = new OperationStatus(OperationStatus.PARTIAL_FAILURE, bulkData.getActionName() + " was called for all CPEs, but " 
						+ numErrors + " " + bulkData.getActionName() + " did not complete successfully.");
			}
			response.getCommonResponseElement(next).setStatus(os);
		}

	}


	/**
	 * Builds one action data object per CPE found under the bulk entity's parent. A failure to
	 * build the parent's data is traced and rethrown with the parent handle in the message.
	 */
	private List getCpeActionList(CSPseudoDevActionData bulkData) 
	throws ZMSException
	{

		List cpeList = new LinkedList();
		BaseFilter pDevFilter = new BaseFilter("Pseudo_Device");
		CSEntityData parent = null;
		EntityHandle parentH = bulkData.getEntityHandle().getParentHandle();
		try {
			parent = (CSEntityData)ZMSDataFactory.createDataByHandle(parentH);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("Unable to create data for top level node. " + parentH);
		}

		CommonResponse cpeRsp = listChildren(parent, pDevFilter);
		// A listing whose response is not OK yields an empty list rather than an exception.
		if (CSBLOperUtil.isOk(cpeRsp)) {
			Iterator iter = cpeRsp.getKeys();
			while(iter.hasNext()) {
				Integer next = (Integer)iter.next();
				CommonResponseElement rspElem = cpeRsp.getCommonResponseElement(next);
				CSPseudoDeviceData pDev = (CSPseudoDeviceData)rspElem.getData();			 
				CSPseudoDevActionData actionData = createPseudoDevActionData(bulkData, (PseudoDeviceHandle)pDev.getHandle());
				// Devices for which no action data could be built are skipped.
				if (actionData != null) {
					cpeList.add( actionData );
				}
			}
		}

		return cpeList;
	}

	/**
	 * Maps the bulk handle's type string to the factory method for the matching per-device action
	 * handle. An unmatched string leaves the handle null, so null is returned and that device is
	 * skipped.
	 */
	private CSPseudoDevActionData createPseudoDevActionData(CSPseudoDevActionData bulkData, PseudoDeviceHandle pDevH) {

		PseudoDevActionHandle pDevActionH = null;
		String bulkActionType = bulkData.getHandle().getTypeAsString();
		if (bulkActionType.equals("PDevBulkActSw")) {
			pDevActionH = pDevH.createActivateSwHandle();			
		}
		else if (bulkActionType.equals("PDevBulkBackupDb")) {
			pDevActionH = pDevH.createBackupDbHandle();
		}
		else if (bulkActionType.equals("PDevBulkExecCfgScript")) {
			pDevActionH = pDevH.createExecCfgScriptHandle();
		}
		else if (bulkActionType.equals("PDevBulkFileDnld")) {
			pDevActionH = pDevH.createFileDnldHandle();
		}
		else if (bulkActionType.equals("PDevBulkRestoreDb")) {
			pDevActionH = pDevH.createRestoreDbHandle();
		}
		else if (bulkActionType.equals("PDevBulkSwDnld")) {
			pDevActionH = pDevH.createSwDnldHandle();
		}
		else if (bulkActionType.equals("PDevBulkFileDnld")) {
			pDevActionH = pDevH.createUpgradeHandle();
		}
		CSPseudoDevActionData actionData = null;
		if (pDevActionH != null) {
			actionData = (CSPseudoDevActionData)pDevActionH.createData();

			// Copy attributes from bulkData into actionData
			if (actionData != null) {
				actionData.createAllAttributes();
				copyDataAttributes(bulkData, actionData);
			}
		}

		return actionData;
	}


	/**
	 * Copies each attribute through its string value, so src and dest only need matching attribute
	 * names. A null src, null dest or null attribute table copies nothing.
	 */
	private void copyDataAttributes(BaseData src, BaseData dest) {
		if (src != null && dest != null) {
			// Copy attributes from src into dest
			dest.createAllAttributes();
			Hashtable ht = src.makeDataAttrList();
			if (ht != null) {
				Enumeration e = ht.keys();
				while(e.hasMoreElements()) {
					String key = (String)e.nextElement();
					ZSimpleType ztype = (ZSimpleType)ht.get(key);
					dest.setAttrValue(key, ztype.getCurrentValueAsString());
				}
			}

		}
	}

	/**
	 * No validation is done on the bulk action itself.
	 */
	@Override
	protected void basicValidate() throws ZMSException {

	}

	/**
	 * Reads the data and handle of element 0 only, and takes the CPE id from the action handle's
	 * parent.
	 */
	private void writeStatusToTaskLog(CommonResponse cmdRsp) {
		try {
			CSPseudoDevActionData actionData = (CSPseudoDevActionData)cmdRsp.getCommonResponseElement(0).getData();
			PseudoDevActionHandle pDevActionH = (PseudoDevActionHandle)cmdRsp.getCommonResponseElement(0).getHandle();
			PseudoDeviceHandle pDevH = (PseudoDeviceHandle)pDevActionH.getParentHandle();
			String msg;
			// Failed actions arrive here with overall status PARTIAL_FAILURE, so they take the
			// failure branch.
			if (cmdRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {

				msg = actionData.getActionName() + " has finished successfully on " + pDevH.getCpeIdString();
				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(actionData.getActionType()),
						ExecutableTask.taskInfo, ExecutableTask.taskSuccess, msg);           	
			}
			else {
				msg = "An error occurred while executing " + actionData.getActionName() + " on "
				+ pDevH.getCpeIdString() + ". Details = "
				+ cmdRsp.getOverallStatus().getErrorName() + ":"
				+ cmdRsp.getOverallStatus().getDescription() + ":"
				+ cmdRsp.getOverallStatus().getDetails();

				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(actionData.getActionType()),
						ExecutableTask.taskInfo, ExecutableTask.taskFailed, msg);           	
			}
		}
		catch (Exception e) {
			//--------------------------------------------------
			// log error  but do nothing else.
			//-------------------------------------------------- 
			Debug.trace("ConfigService", 2, 
					"Error writing status to TaskLog.  rsp=" + cmdRsp);
		}
	}
}
