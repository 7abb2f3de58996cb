/*
 * Lets the user edit the security policy held by CZUser, working on a clone that createPanel hands
 * to a CZPolicyPanel. Choosing modify validates the panel's attributes, shows warnings, then sends
 * a MODIFY request with this dialog as the response listener and raises isModified. When a
 * response arrives, update passes it to the base class and, if that flag is set, fetches the
 * policy again from the admin service and stores it on CZUser. postModifyProcess also stores the
 * data returned by the modify on CZUser, so both paths replace the shared policy.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PolicyHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.security.panels.CZPolicyPanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSSecurityPolicyDialog extends CZASBaseSimpleDialog
		implements
			CZSServiceResponseListener {
	public CZSSecurityPolicyDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.policy", PREFERENCES);
		setSize(new Dimension(580,680));
		setResizable(true);		
		validate();
		setCloseAfterModify(true);
	}

	protected void init() {
		super.init();
		ADSPolicyData policy = CZUser.instance.getPolicyDataObject();
		Debug.trace(
				"AdminService",
				3,
				"Dlg policy data " + policy);
		// The clone keeps the CZUser object as it was while the panel edits; it is replaced only
		// in postModifyProcess and getPolicy.
		setDataObject((ADSPolicyData)policy.clone());
	}

	public BaseData createFakeData() {
		return new ADSPolicyData(new PolicyHandle());
	}
	
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZPolicyPanel(attrList, getDialogType(), getContext(), this,
				(ADSPolicyData) getDataObject());
	}
	
	protected BaseData createDataObject() {
		return new ADSPolicyData((PolicyHandle) createHandle());
	}
	
	protected String getHelpID() {
		return HELP_ID;
	}
	
	/**
	 * With a null context, as in main, there is no handle. Otherwise the parent is the "Root"
	 * ancestor of the first selection, and the policy id is always fixed at 1.
	 */
	protected BaseHandle createHandle() {
		if(context == null)
			return null;
		
		RootHandle rootHandle = (RootHandle)context.getSelection(0)
				.getParentInstance("Root").getHandle();
		
		PolicyHandle handle = new PolicyHandle();
		handle.setParentHandle(rootHandle);
		handle.setPolicyId(1);
		return handle;
	}
	
	protected void setObjectGroup(BaseData data) {
		data.getHandle().setGroupId(CZUser.instance.getCurrentGroup());
	}
	
	/**
	 * Nothing happens unless isMod() is true. Invalid attributes only pop up errors, and declined
	 * warnings send nothing. isModified is raised only after the request is made.
	 */
	protected void modifyWasChosen() {
		if (isMod()) {
			boolean attrIsValid = validateAttrs();
			if (attrIsValid) {
				boolean ret = showModifyWarnings();
				if (ret) {
					makeServerRequest(
							ZMSRequestTypes.MODIFY, this);
					isModified = true;
				}
			} else {
				popupValidationErrors();
			}
		}
	}
	
	protected void resetWasChosen() {
		reset();
	}
	
	protected void postModifyProcess(BaseData newData) {
		super.postModifyProcess(newData);
		CZUser.instance.setPolicyData((ADSPolicyData)newData);
	}
	
	/**
	 * The base class handles the response first. The flag is cleared after one reload so that
	 * later responses do not fetch the policy again.
	 */
	public void update(CZSServiceResponse response) {
		super.update(response);		
		
		if(isModified) {
			//Reload the policy data from the server after a modification
			getPolicy();
			isModified = false;
		}
	}
	
	/**
	 * The admin service call returns its response directly, and only the first element is read. A
	 * SUCCESS status replaces CZUser's policy; any other status shows its description, and a null
	 * or empty response shows the "nullResponseList" error string.
	 */
	private void getPolicy() {
		CZSServiceResponse resp = CZSAdminService.instance().getPolicy();
		BaseResponse baseResp = resp.getResponse();
		if(baseResp != null && baseResp.size() > 0) {
			CommonResponseElement respElem = 
				(CommonResponseElement)baseResp.getResponseElement(0);
			
			OperationStatus status = respElem.getStatus();
			if(status.getStatus() == OperationStatus.SUCCESS) {
				ADSPolicyData policyData  = (ADSPolicyData)respElem.getData();
				Debug.trace("AdminService",3,
						"Data from operation " + policyData);

				CZUser.instance.setPolicyData(policyData);
			}
			else {
				String errorMsg = status.getDescription();
				CZFWOptionDialog.showError(
					this,
					errorMsg,
					false);
			}
		}
		else {
			CZFWOptionDialog.showError(this,
				CZSAdminService.instance().getErrorString("nullResponseList"),
				false);
		}
		
	}
	
	/**
	 * Builds the dialog with a null context, so createHandle returns null here.
	 */
	public static void main(String args[]) {
		JDialog dialog = new CZSSecurityPolicyDialog(null, new JFrame(),
				CZFWBaseDialog.ADD);
		dialog.setVisible(true);
	}
	
	private static final CZBaseConfigDialog.Preferences PREFERENCES = 
		new CZBaseConfigDialog.Preferences(
			false, false, false, true, false, false); 
	
	private static final String HELP_ID = "SecurityPolicyConfig";
	
	/**
	 * Raised when a MODIFY is sent and cleared by update once the reload has run.
	 */
	private boolean isModified = false;
}
