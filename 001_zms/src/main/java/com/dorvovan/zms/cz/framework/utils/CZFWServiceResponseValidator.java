package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.utils.ResourceUtility;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSModifyOverwriteItf;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSTimeStampErrorDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.actions.CZSActionInTransitionErrorDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSEthernetPortConfigDialog;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFWServiceResponseValidator {

	public static int RESPONSE_IN_ERROR = 1;
	public static int RESPONSE_ELEMENT_IN_ERROR = 2;

	private static String errorMessage;

	private static CZFWStatus status;

	public CZFWServiceResponseValidator() {
	}

	public CZFWStatus validate(Component parent, CZSServiceResponse response) {
		isValid(parent, response, false, true);
		return status;
	}

	/**
	 * This method is the same as to call isValid(parent, response,
	 * true);
	 * 
	 * @param parent
	 * @param response
	 * @return
	 */
	public static boolean isValid(Component parent, CZSServiceResponse response) {
		return isValid(parent, response, true);
	}

	/**
	 * This method is used to validate a service response and optionally pops
	 * up an error dialog based on the argument popupErrorDialog
	 * 
	 */
	public static boolean isValid(Component parent,
			CZSServiceResponse response, boolean popupErrorDialog) {
		return isValid(parent, response, popupErrorDialog, false);
	}

	public static boolean isValid(Component parent,
			CZSServiceResponse response, boolean popupErrorDialog,
			CZSModifyOverwriteItf overwriteItf) {
		return isValid(parent, response, popupErrorDialog, false, overwriteItf);
	}

	/**
	 * This method is used to validate a service response and optionally pops
	 * up an error dialog based on the argument popupErrorDialog
	 * 
	 */
	public static boolean isValid(Component parent,
			CZSServiceResponse response, boolean popupErrorDialog,
			boolean ignoreNullResponseList) {
		return isValid(parent, response, popupErrorDialog, ignoreNullResponseList, null);
	}
	
	
	public static boolean isValid(Component parent,
			CZSServiceResponse response, boolean popupErrorDialog,
			boolean ignoreNullResponseList, CZSModifyOverwriteItf overwriteItf) {
		status = checkResponse(parent, response, popupErrorDialog, ignoreNullResponseList, null, null, overwriteItf);
		return status.isValid();
	}

	
	public static Vector getSucceededData(Component parent,
			CZSServiceResponse response, Hashtable baseObjectsTable) {
		
		Vector succeededData = new Vector();
		CZFWServiceResponseValidator.checkResponse(parent, response, true, false, baseObjectsTable, succeededData, null);
		
		return succeededData;
	}

	private static CZFWStatus checkResponse(Component parent,
			CZSServiceResponse response, boolean popupErrorDialog,
			boolean ignoreNullResponseList, Hashtable baseObjectsTable, Vector succeededData,
			CZSModifyOverwriteItf overwriteItf) {
		
		CZFWStatus status = null;

		BaseResponse resp = response.getResponse();
		CZSServiceRequest invokingRequest = response.getInvokingRequest();

		byte reqType = invokingRequest.getRequestType();

		String errPrefixStr = CZRResBundle.getString(
				"com.dorvovan.zms.cz.resources.", "properties.framework",
				CZFWServiceResponseValidator.getRequestTypeKey(reqType))
				+ " : ";

		
		boolean hasTimeStampError = false;
		boolean hasActionInTransitionError = false;
		boolean hasWarnings = false;
		boolean overallStatus = true;
		boolean isPartialSuccess = false;
		
		// os is null when resp is null, so a null response reaches the nullResponseList branch.
		OperationStatus os = resp != null ? resp.getOverallStatus() : null;
		// The shared static status is replaced on every call, so validate() and isValid() read
		// whatever the most recent checkResponse call produced, whichever thread or caller made
		// it.
		status = new CZFWStatus();
		
		// A parent dialog that implements the overwrite interface is used as the fallback, so
		// timestamp, in-transition and warning handling still work when no interface is passed.
		if (overwriteItf == null && parent instanceof CZSModifyOverwriteItf) 
			overwriteItf = (CZSModifyOverwriteItf) parent;
		
		// Status 1 is treated as success throughout this class; any other overall status marks the
		// whole response as failed before the elements are checked.
		if (resp != null && os.getStatus() != OperationStatus.SUCCESS) {
			overallStatus = false;
			hasTimeStampError = isTimeStampError(os);
			hasActionInTransitionError = isActionInTransitionError(os);
			hasWarnings = hasProvisioningWarning(os);
			String overallStatusStr = errPrefixStr;
			if (resp.size() > 0) {
				overallStatusStr = CZRResBundle
						.getString(
								"com.dorvovan.zms.cz.resources.",
								"properties.framework-errors",
								"OverallStatus");
			}
			// request type 100 is the get oper info request
			if (!isPartialSuccess && invokingRequest.getRequestType() != ZMSRequestTypes.PS_GET_OPER_INFO)
				status.addOverallStatusError(os, overallStatusStr);
		}

		// A network timeout shows its own message and returns at once; element errors are not
		// collected and the error popup is skipped.
		if (os != null && os.getErrorName().equals("NWS_TIME_OUT_ERROR")) {
			String nwsError = CZRResBundle.getString(
					"com.dorvovan.zms.cz.resources.",
					"properties.framework-errors", "NWSTimeoutError");
			CZFWOptionDialog.showSimpleError(parent, nwsError);
			return status;
		}

		// Timestamp, in-transition and warning states are handled by their own dialogs below, so
		// element errors are only gathered when none of them is set.
		if (!hasTimeStampError && !hasActionInTransitionError && !hasWarnings) {
	
			if (resp != null && resp.size() > 0) {
	
				for (int i = 0; i < resp.size(); i++) {
	
					BaseResponseElement element = resp.getResponseElement(i);
					// The prefix is rebuilt for each element, so each error line names the object
					// at index i instead of reusing the overall request prefix.
					errPrefixStr = "";
	
					if (invokingRequest != null) {
						errPrefixStr = CZFWServiceResponseValidator
								.getErrorPrefix(
										invokingRequest.getDataFromCommonRequest(i),
										reqType,
										baseObjectsTable);
					}
					if (element == null) {
						status.addNewline();
						status.addError("nullResponseElement", errPrefixStr, -1);
					} else if (element.getStatus().getStatus() != OperationStatus.SUCCESS) {
						// check for time stamp error on the element
						hasTimeStampError = isTimeStampError(element.getStatus());
						// A timestamp error on any element stops the scan; elements after it are
						// not reported, and the timestamp dialog below is shown instead.
						if (hasTimeStampError)
							break;

						String attributeString = CZRResBundle
								.getString(
										"com.dorvovan.zms.cz.resources.",
										"properties.framework-errors",
										"Attribute");
			
						String errorTitleString = CZRResBundle.getString(
								"com.dorvovan.zms.cz.resources.",
								"properties.framework-errors", "Error");
			
						StringBuffer errorString = new StringBuffer(80);
						
						// For request type 100 the overall status may be an error even though this
						// element arrived; if every attribute error is one of the four tolerated
						// names, the element counts as a success.
						if (invokingRequest.getRequestType() == ZMSRequestTypes.PS_GET_OPER_INFO) {				
			
							int finalStatus = os.getStatus();
			
							if (finalStatus != 1) {					
			
								// it is possible even though the overallStatus is error
			                    // but the individual element
			                    // was successfully received
			                    // lets check if the element has error attributes
			                    // if not, then we know its success, 
								// mark the element as success
			                    Map map = element.getErrAttrList();
			                    Iterator iter = map.entrySet().iterator();
			                    while (iter.hasNext()) {
			
									Map.Entry e = (Map.Entry) iter.next();
									OperationStatus errStatus = (OperationStatus) e.getValue();
									
									if (errStatus.getErrorName().equals("NWS_END_OF_MIB_VIEW") || 
											errStatus.getErrorName().equals("NWS_OBJ_EXIST_ERROR") ||
											errStatus.getErrorName().equals("NWS_NO_INSTANCE_ATTR") ||
											errStatus.getErrorName().equals("NWS_INCONSISTENT_NAME_ERROR")) {
										//do nothing
									} else {
			
										errorString.append(attributeString);
										errorString.append("  ");
										errorString.append((String) e.getKey());
										errorString.append(", ");
			
										errorString.append(errorTitleString);
										errorString.append("  ");
										errorString.append(errStatus.getDescription());
										errorString.append("\n");
			
									}
			
								}
			
								if (errorString.toString().equals("")) {
									
									if (succeededData != null) {
										succeededData.add(response.getData(i));
									}
			
									// The element counts as succeeded and the scan moves on to
									// the next element.
									continue;
								}
			
							}
			
						}
						
						status.addNewline();
						status.addError(element.getStatus(), errPrefixStr, -1);
						// multiple attribute error
						if (element.getErrAttrList() != null && element.getErrAttrList().size() > 0) {
							status.addNewline();
							status.addError(CZFWServiceResponseValidator.getAttributeErrors(element.getErrAttrList()));
						}

						// A partial success, status 5, is still recorded as an error but its data
						// is also added to the succeeded list, and it forces the error popup below
						// even if the status later reads valid.
						if (isPartialSuccess(element.getStatus())) {
							isPartialSuccess = true;
							if (succeededData != null) {
								succeededData.add(response.getData(i));
							}
						}
						
					} else if (element.getObject() == null) {
						status.addNewline();
						status.addError("nullDataElement", errPrefixStr, -1);
					} else if (element.getErrAttrList() != null && element.getErrAttrList().size() > 0) {
						// Attribute errors on an element whose own status succeeded are added
						// without a leading newline and without the per-object prefix.
						status.addError(CZFWServiceResponseValidator.getAttributeErrors(element.getErrAttrList()));
					} else {
						if (succeededData != null) {
							succeededData.add(response.getData(i));
						}
					}
				}
	
			} else if (!ignoreNullResponseList) {
				status.addError("nullResponseList", errPrefixStr, -1);
			}
		} 
		
		// The dialogs below are only shown when an overwrite interface is available and the parent
		// is a JDialog or JFrame; otherwise the condition is silently dropped.
		if (hasTimeStampError && overwriteItf != null) {
			if (parent instanceof JDialog) {
				new CZSTimeStampErrorDialog((JDialog) parent, overwriteItf);
			} else if (parent instanceof JFrame) {
				new CZSTimeStampErrorDialog((JFrame) parent, overwriteItf);
			}
			
		} else if (hasActionInTransitionError && overwriteItf != null) {
			if (parent instanceof JDialog) {
				new CZSActionInTransitionErrorDialog((JDialog) parent, overwriteItf);
			} else if (parent instanceof JFrame) {
				new CZSActionInTransitionErrorDialog((JFrame) parent, overwriteItf);
			}
			
		} else if (hasWarnings && overwriteItf != null) {
			String warning = ResourceUtility.getString(
					"com.dorvovan.zms.properties.CSErrors", os.getErrorName());
			// A yes answer resends the modify request with overwrite set, so the caller does not
			// need to retry itself.
			boolean ret = CZFWOptionDialog.showYesNo(parent, warning);
			if (ret)
				overwriteItf.makeModifyRequest(true);
		} else if ((isPartialSuccess || !status.isValid()) && popupErrorDialog) {
			// for this special case, the missing bond group alarm config is ignored
			if (parent instanceof CZSEthernetPortConfigDialog 
					&& status.getErrorMessage().indexOf("BondGroupAlarmConfig: No Data Available")>0) {
				
				//ignore error and supply a default config
				OperationStatus op_new = new OperationStatus(OperationStatus.SUCCESS, null);
				resp.setOverallStatus(op_new);
				// This relies on the bond group alarm config being the third element of the
				// Ethernet port config response; any other order overwrites the wrong element.
				BaseResponseElement rs_err = resp.getResponseElement(2);
				CSBondGroupAlarmConfigData  cfg_data = new CSBondGroupAlarmConfigData();
				cfg_data.createAllAttributes();
				cfg_data.setBitRateThresh(1);
	     		cfg_data.setAdminUpAlarm(1);
		       	cfg_data.setStatusTrapEnable(1);
		       	//need to get data
		        CZSServiceRequest request = response.getInvokingRequest();
		       	CSEtherPhysicalData data = (CSEtherPhysicalData) request.getData(0); 
		       	// Uplink ports get alarm severity 1 and other ports 3 in the default config that
		       	// replaces the missing one.
		       	if (TypeUtils.isUplinkEthernetPort(data)) 
		       		cfg_data.setAlarmSeverity(1);
		       	else
		       		cfg_data.setAlarmSeverity(3);
		        cfg_data.setHandle(new BondGroupAlarmConfigHandle());
		        rs_err.setObject(cfg_data);
		        rs_err.setStatus(1);
		        // Marking the status valid after patching the response lets the dialog continue as
		        // if the config had been read.
		        status.setIsValid(true);
			} else 
				popupError(parent, status.getErrorMessage());
		}

		return status;
	}

	/**
	 * This method is used to populate the response in cases in which we know
	 * that there should only be a single response element, although there are
	 * several locations below the get level that need to set the same response
	 * type. This returns true if the response was valid and false if it was
	 * invalid
	 * 
	 * @param parent
	 * @param response
	 */
	public static boolean isResponseValid(Component parent,
			CZSServiceResponse response) {

		CZFWLog.level2Trace("CZFWServiceResponseValidator - isResponseValid(..)");
		BaseResponse resp = response.getResponse();
		CZSServiceRequest request = response.getInvokingRequest();
		BaseData data = request.getData(0);
		// The request's first data item must have a handle with a type; a null here throws before
		// any error dialog is shown.
		String objType = data.getHandle().getType().getCurrentValueAsString();
		byte reqType = request.getRequestType();

		StringBuffer buf = new StringBuffer(80);
		buf.append(" ");
		buf.append(CZRResBundle.getString(
				"com.dorvovan.zms.cz.resources.",
				"properties.framework",
				CZFWServiceResponseValidator.getRequestTypeKey(reqType)));
		buf.append(" - ").append(objType).append(" : ");
		String errPrefixStr = buf.toString();

		if (Debug.getLevel("ControlDorvovan") >= 3) {
			CZFWLog.level3Trace("- "+resp);
		}

		// A null or empty response, or any null element, fails with a popup; element statuses are
		// not checked here.
		if (CZFWServiceResponseValidator.isResponseNullOrEmpty(resp)) {
			return CZFWServiceResponseValidator.popupNullOrEmptyResponseError(
					parent, errPrefixStr);
		}

		for (int i = 0; i < resp.size(); i++) {

			BaseResponseElement element = resp.getResponseElement(i);

			if (CZFWServiceResponseValidator.isResponseElementNull(element)) {
				return CZFWServiceResponseValidator.popupNullElementError(
						parent, errPrefixStr);
			}

		}
		return true; // everything OK if you get here

	}
	
	/*
	 * This method is used to make sure that the data being used in the ensuing
	 * call actually exists in the database prior to performing any action. This
	 * is used in the case where your previous click has caused the object of
	 * interest to be deleted from the database; for example, if you deleted a
	 * policy, and then choose another policy without refreshing the list, you
	 * are choosing an object that should be sent back as an error response,
	 * since it no longer exists in the database.
	 * 
	 * @param response
	 */
	public static boolean doesObjectExistInDb(CZSServiceResponse response){
		
		CZFWLog.level2Trace("CZFWServiceResponseValidator - doesObjectExistInDb(..)");
		BaseResponse resp 	= response.getResponse();
		CZSServiceRequest request = response.getInvokingRequest();
		BaseData data = request.getData(0);
		data.getHandle().getType().getCurrentValueAsString();
		request.getRequestType();

		// A new hidden frame is the popup parent, so any error dialog from isResponseValid has no
		// owning window.
		JFrame parentFrame = new JFrame();
		
		//Check for valid response
		
		if(!CZFWServiceResponseValidator.isResponseValid(parentFrame, response)){
			return false;
		}
		
		for(int i=0; i < resp.size(); i++){
			BaseResponseElement element = resp.getResponseElement(i);
			if (CZFWServiceResponseValidator.isResponseElementNull(element)) {
				return false;
			}
			if (CZFWServiceResponseValidator.isResponseElementInError(element)){
				// Only an element in error whose description is exactly "No Data Available" counts
				// as a missing object; other element errors still return true.
				if(element.getStatus().getDescription().equals("No Data Available")){
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * method returns a String for message header determining 
	 * the type of action performed and the type of object
	 * that is involved. If however the object passed in is null or no type
	 * or name can be taken from it, the method will just use the reqType
     * parameter and return the action string followed by " : "
     * <br>otherwise it will try to grab the
     * necessary type information out of the data object and return out a string in the form
     * <br>
     * "Action(str) - ObjectType(object) 'Name' : "
     * <br><br>
	 * @param data
	 * @param reqType
	 * @param baseObjectsTable
	 * @return errorPrefix
	 */
	protected static String getErrorPrefix(BaseData data, byte reqType, Hashtable baseObjectsTable) {

		String objType = "";
		String name = "";
		
		if (data != null) {
			try {
			objType = data.getHandle().getType().getCurrentValueAsString();
	
			if (baseObjectsTable != null) {
				//======================
				//  grab the name
				//=========================
				StringBuffer buf = new StringBuffer(32);
				buf.append(" '");
				String hid = data.getHandle().getId().getCurrentValueAsString();
				// A missing table entry causes a NullPointerException that the catch below logs,
				// and the prefix then falls back to the type alone.
				buf.append(((CZFWBaseObject) baseObjectsTable.get(hid)).getName());
				buf.append("' ");
				name = buf.toString();
			}
			} catch (Exception e) {
				CZFWLog.exceptionTrace(e);
			}
		}
		
		StringBuffer buf = new StringBuffer(80);
		buf.append(CZRResBundle.getString(
						"com.dorvovan.zms.cz.resources.",
						"properties.framework",
						CZFWServiceResponseValidator
								.getRequestTypeKey(reqType)));
		// With no type and no name the prefix is just the action text, for example "Modify : ".
		if (objType.equals("") && name.equals("")) {
			buf.append(" : ");
		} else {
			// For example, type "Port" and name " 'eth1' " give "Modify - Port 'eth1' : ".
			buf.append(" - ").append(objType).append(name).append(": ");
		}
		return buf.toString();
	}

	/**
	 * <p>
	 * Explanation: Used to compile error messages within
	 * CZFWServiceResponseValidator requires a String of the prefix of the
	 * message and a status object.
	 * </p>
	 * 
	 * @param status -
	 *            The OperationStatus from the individualResponse, or just the
	 *            status if that object is not available.
	 * @param errPrefixStr -
	 *            The string created in the CZFWServiceResponseValidator.
	 * @return String - The string with an error message appended to the errPrefixStr.
	 */
	public static String getErrorMessage(OperationStatus status,
			String errPrefixStr) {

        StringBuffer errorString = new StringBuffer(errPrefixStr);
        String errorDescription = status.getDescription();
 
        if (errorDescription != null) { 
               errorString.append( errorDescription );
        }
	
		return errorString.toString();

	}



	private static boolean isTimeStampError(OperationStatus errorStatus){
		String errorName = errorStatus.getErrorName();
		if(errorName.equals("DS_TIMESTAMP_FAILURE")){
			return true;
		}else{
			return false;
		}
	}
	
	private static boolean isActionInTransitionError(OperationStatus errorStatus){
		String errorName = errorStatus.getErrorName();
		if(errorName.equals("CS_ACTION_IN_TRANSITION")){
			return true;
		}else{
			return false;
		}
	}
	
	private static boolean hasProvisioningWarning(OperationStatus errorStatus){
		// Status 4 marks a provisioning warning, which the caller may confirm and resend instead
		// of treating as a failure.
		return errorStatus.getStatus() == OperationStatus.WARNING;
	}
	
	private static boolean isPartialSuccess(OperationStatus errorStatus){
		// Status 5 marks a partial success, whose data is still collected as succeeded.
		return errorStatus.getStatus() == OperationStatus.PARTIAL_SUCCESS;
	}
	
	
	private static boolean popupNullOrEmptyResponseError(Component parent, String errPrefixStr){
		return popupError(parent,errPrefixStr,"nullResponseList");
	}

	
	private static boolean popupNullResponseError(Component parent, String errPrefixStr){
		return popupError(parent,errPrefixStr,"nullResponse");
	}

	
	private static boolean popupNullElementError(Component parent, String errPrefixStr){
		return popupError(parent,errPrefixStr,"nullResponseElement");
	}

	
	private static boolean popupNullElementObjectError(Component parent, String errPrefixStr){
		return popupError(parent,errPrefixStr,"nullDataElement");
	}
	
	
	private static boolean isResponseNullOrEmpty(BaseResponse resp){
		return resp == null || resp.size() == 0;
	}
	
	
	private static boolean isResponseNull(BaseResponse resp){
		return resp == null ;
	}
	
	
	private static boolean isResponseEmpty(BaseResponse resp){
		return resp.size() == 0 ;
	}

	
	private static boolean isResponseElementNull(BaseResponseElement element){
		return element == null;
	}

	
	private static boolean isResponseElementObjectNull(BaseResponseElement element){
		return element.getObject() == null;
	}

	
	private static boolean isResponseElementInError(BaseResponseElement element) {
		return element.getStatus().getStatus() != OperationStatus.SUCCESS;
	}

	
	private static boolean areErrorsInAttrList(BaseResponseElement element) {
		boolean status = false;
		if(element.getErrAttrList() != null) {
			if(element.getErrAttrList().size() > 0)
				status = true;
		}
		return status;
	}

	
	private static boolean popupError(Component parent, String errPrefixStr, String resBundleKey) {
		return popupError(parent,new StringBuffer()
						.append(errPrefixStr)
						.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework-errors", resBundleKey))
						.toString()
		);
	}

	
	private static boolean popupError(Component parent, String error){
			
		CZFWLog.addError(error);
		CZFWOptionDialog.showError(parent,error);
		// Always returns false so that callers can return the popup result directly as the
		// validity outcome.
		return false;
	}


	
	//Used for ListServiceResponses
	public static boolean isListValid(Component parent, CZSServiceResponse response) {

		
		CZFWLog.level2Trace("CZFWServiceResponseValidator - isListValid(..)");
		
		BaseResponse resp 	= response.getResponse();
		CZSListServiceRequest request = (CZSListServiceRequest) response.getInvokingRequest();
		Object obj = request.getClientData();
		
		if (Debug.getLevel("ControlDorvovan") >= 3) {
			CZFWLog.level3Trace("- "+resp);
		}

		// A blank frame is supplied so the error dialog still has a parent component when none is
		// given.
		if(parent == null)
			parent = new JFrame();

		String errPrefixStr;

		
		if(obj != null && obj instanceof CZFWBaseObject){
			
			CZFWBaseObject node = (CZFWBaseObject)obj;
			
			StringBuffer buf = new StringBuffer(80);
			buf.append(" ");
			buf.append(CZRResBundle.getString(
					"com.dorvovan.zms.cz.resources.",
					"properties.framework", "List_Action"));
			buf.append(" ").append(node.getName()).append(" : ");
			errPrefixStr = buf.toString();

		}else{
			
			StringBuffer buf = new StringBuffer(80);
			buf.append(" ");
			buf.append(CZRResBundle.getString(
					"com.dorvovan.zms.cz.resources.",
					"properties.framework", "List_Action"));
			buf.append(" : ");
			errPrefixStr = buf.toString();
		}
		
		// Only a null response fails; an empty response passes the loop and returns true.
		if(CZFWServiceResponseValidator.isResponseNull(resp)){
			CZFWLog.level3Trace("CZFWServiceResponseValidator - isListValid(..) Null Response");
			CZFWLog.level3Trace("CZFWServiceResponseValidator - isListValid(..), request data "+obj);
			return CZFWServiceResponseValidator.popupNullResponseError(parent,errPrefixStr);
		}
		
		for(int i=0; i < resp.size(); i++){
			BaseResponseElement element = resp.getResponseElement(i);
			if (CZFWServiceResponseValidator.isResponseElementNull(element)) {
				return CZFWServiceResponseValidator.popupNullElementError(parent,errPrefixStr);
			}
			if (CZFWServiceResponseValidator.isResponseElementObjectNull(element)) {
				return CZFWServiceResponseValidator.popupNullElementObjectError(parent,errPrefixStr);
			}
			// The first failing element stops the check, so only one error is shown even if
			// several elements failed.
			if (CZFWServiceResponseValidator.isResponseElementInError(element)) {
					return CZFWServiceResponseValidator.popupError(parent,errPrefixStr + element.getStatus().getDescription());
			}
		}

		return true;
	}
	
	/**
	 * This method gets all valid Data in the response from a list service response.
	 * Unlike isListValid, which fails if even one object is in error, this call will
	 * return only the good objects;
	 * 
	 * @param response
	 * @return A vector of valid BaseData objects.
	 */

	public static Vector getValidDataList(CZSServiceResponse response) {
		BaseResponse resp = response.getResponse();
		Vector vec = new Vector();
		
		if (resp != null) {
			for (int i = 0; i < resp.size(); i++) {
	
				BaseResponseElement element = resp.getResponseElement(i);
				if (element != null ) {
					if (element.getStatus().getStatus() == OperationStatus.SUCCESS) {
						if (element.getObject() != null) {
							vec.add((BaseData)element.getObject());
						}
					}
				}
			}
			return vec;
		} else {
			return vec;
		}
	}

	
//	Used to create a string of all errors detected in error attribute list passed in.
	public static String getAttributeErrors(Map m) {
		
        StringBuffer errorString = new StringBuffer(80);
        errorString.append(CZRResBundle
				.getString("com.dorvovan.zms.cz.resources.",
						"properties.framework-errors",
						"errorAttributeList"));
        errorString.append("\n");

        String attributeString = CZRResBundle
                .getString(
                        "com.dorvovan.zms.cz.resources.",
                        "properties.framework-errors",
                        "Attribute");

        String errorTitleString = CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework-errors", "Error");

		Iterator iter = m.entrySet().iterator();
		while (iter.hasNext()) {

			Map.Entry e = (Map.Entry) iter.next();
			OperationStatus status = (OperationStatus) e.getValue();

			if (status.getErrorName().equals("NWS_END_OF_MIB_VIEW") || 
					status.getErrorName().equals("NWS_OBJ_EXIST_ERROR") ||
					status.getErrorName().equals("NWS_NO_INSTANCE_ATTR") ||
					status.getErrorName().equals("NWS_INCONSISTENT_NAME_ERROR")) {
				//do nothing
			} else {

				errorString.append(attributeString);
				errorString.append("  ");
				errorString.append((String) e.getKey());
				errorString.append(", ");

				errorString.append(errorTitleString);
				errorString.append("  ");
				errorString.append(status.getDescription());
				errorString.append("\n");

			}

		}

		return errorString.toString();
		
	}

	/**
	 * Unknown request types fall back to the Get action label, as type 93 does.
	 */
	public static String getRequestTypeKey(int requestType) {
		String key = null;
		switch(requestType) {
		case 26:
		case 90:
			key = "Add_Action";
			break;
		case 24:
		case 91:
			key = "Modify_Action";
			break;
		case 92:
			key = "Delete_Action";
			break;
		case 100:
			key = "Get_Oper_Info_Action";
			break;
		case 93:
			key = "Get_Action";
			break;
		default:
			key = "Get_Action";
			break;
		}
		return key;
	}
}
