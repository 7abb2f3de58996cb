/*
 * Manages the password policy record through the data service. Only modify does work: it accepts
 * data whose policy name is DefaultPolicy and passes it through handlePolicyModify to
 * modifyOperator, which sends a MODIFY request and normalises the status of the first response
 * element. add and delete always return failures without contacting the data service. find lists
 * Policy records and returns the single one found, which the password history code uses to read
 * the number of old passwords to keep.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PolicyHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;

import java.util.Hashtable;

public class ADSPolicyOper extends AdsOper {
	
	public ADSPolicyOper() {
	}
	
	
	public CommonResponseElement add(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPolicyOper.add() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		// Adding a policy is refused outright with the ADS_POLICY_CAN_NOT_ADD error name.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_POLICY_CAN_NOT_ADD");
		
		Debug.trace("AdminService", 2, "ADSPolicyOper.add() end");
		
		return this.rspElem;
	}
	
	public CommonResponseElement modify(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPolicyOper.modify() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		
		try {
			ADSPolicyData opd = (ADSPolicyData) data;
			String opName = opd.getPolicyName().getCurrentValueAsString();
			// The name check is case-sensitive; any name other than DefaultPolicy fails with
			// ADS_RESERVED_USERNAME and nothing is sent. A null name value makes equals throw, and
			// the catch reports COMMON_FAILURE.
			if( !opName.equals("DefaultPolicy")) {
				OperationStatus status = rspElem.getStatus();
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("ADS_RESERVED_USERNAME");
			}
			else {
				// This is now a policy change
				handlePolicyModify(opd);
			}
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPolicyOper.modify() end");
		return this.rspElem;
	}
	
	private void handlePolicyModify(ADSPolicyData data) {
		Debug.trace("AdminService", 2, "ADSPolicyOper.handlePolicyModify() begin");
		
		OperationStatus status = this.rspElem.getStatus();
		
		// The modified-attribute table is built only for the trace; modifyOperator receives the
		// data object itself, not this table.
		Hashtable ht = data.makeModifiedAttrList();
		Debug.trace("AdminService", 3, " To modify policy: " + ht);
		
		modifyOperator(data);
		
		Debug.trace("AdminService", 2, "ADSPolicyOper.handlePolicyModify() end");
	}
	
	//--------------------------------------------------------------------------
	// Modifies the policy only if the password is verified, otherwise reports
	// an invalid password.
	//--------------------------------------------------------------------------
	private final void onlyCheckPassword(ADSPolicyData currUser, ADSPolicyData data) {
		// Because passwordVerify returns false, this path always ends in FAILURE with
		// ADS_INVALID_PASSWORD.
		if (passwordVerify(currUser, data)) {
			modifyOperator(data);
		} else {
			OperationStatus status = this.rspElem.getStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("ADS_INVALID_PASSWORD");
		}
	}
	
	//--------------------------------------------------------------------------
	// Always reports the password as not verified.
	//--------------------------------------------------------------------------
	private final boolean passwordVerify(ADSPolicyData currUser, ADSPolicyData data) {
		return false;
	}
	
	//--------------------------------------------------------------------------
	// Sends the modified policy to the data service and sets the response status.
	//--------------------------------------------------------------------------
	private final void modifyOperator(ADSPolicyData opd) {
		Debug.trace("AdminService", 3, "ADSPolicyOper.modifyOperator() begin");
		
		// There is no try here: when called from modify, an exception from sendToDS propagates to
		// modify's catch and becomes COMMON_FAILURE.
		CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.MODIFY);
		// this.rspElem is replaced by element 0 of the reply, so the element created in modify is
		// discarded once a reply arrives.
		this.rspElem = rsp.getCommonResponseElement(new Integer(0));
		OperationStatus os = this.rspElem.getStatus();
		OperationStatus status = rsp.getOverallStatus();
		if (status.getStatus() == OperationStatus.SUCCESS) {
			// An INITIAL element status under a successful overall reply becomes SUCCESS with
			// COMMON_SUCCESS; any other element status is kept as the data service set it.
			if (os.getStatus() == OperationStatus.INITIAL) {
				os.setStatus(OperationStatus.SUCCESS);
				os.setErrorName("COMMON_SUCCESS");
			}
			Debug.trace("AdminService", 3, "  updating session tables with modified user data");
			ADSPolicyData data = (ADSPolicyData) this.rspElem.getData();
		}
		else {
			Debug.trace("AdminService", 1, "Modify failed: " + status);
			// On overall failure the element is forced to FAILURE, keeping any error name already
			// on it.
			if (os.getStatus() != OperationStatus.FAILURE) {
				os.setStatus(OperationStatus.FAILURE);
			}
		}
		
		Debug.trace("AdminService", 3, "ADSPolicyOper.modifyOperator() end");
	}
	
	
	public CommonResponseElement delete(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPolicyOper.delete() begin");
		
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		// Deleting a policy is refused outright with ADS_POLICY_CAN_NOT_DELETE.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_POLICY_CAN_NOT_DELETE");
		
		Debug.trace("AdminService", 2, "ADSPolicyOper.delete() end");
		return this.rspElem;
	}
	
	/**
	 * makes a list request with the policy data as the filter.
	 * Should be only one.
	 */
	public final ADSPolicyData find() {
		
		RootHandle rootHandle = new RootHandle(1, 1, null);
		// The PolicyHandle with id 0 under root (1, 1) is the list target, and the same newly
		// built object is the default return value.
		PolicyHandle policyHandle = new PolicyHandle(0, 1, rootHandle);
		ADSPolicyData policyData = new ADSPolicyData(policyHandle);
		
		BaseFilter bf = new BaseFilter("Policy");
		
		CommonRequest cr = 
			AdsOper.createFilterRequest(
					ZMSRequestTypes.LIST, policyData, bf, null);
		
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			int size = rsp.size();
			// Zero or several matches only log a trace; in those cases, and when the request
			// fails, the caller gets the freshly built policyData with nothing read from storage.
			if (size < 1) {
				Debug.trace("AdminService", 3, "ADSPolicyOper.find() policy not found.");
			}
			else if (size > 1) {
				Debug.trace("AdminService", 3, "ADSPolicyOper.find() more than one policy found.");
			}
			else {
				CommonResponseElement  resp = (CommonResponseElement) rsp.getResponseElement(0);
				policyData = (ADSPolicyData) resp.getData();
			}
		} 
		return policyData;
	}
}
