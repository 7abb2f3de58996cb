package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordHistoryData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSRootData;

/**
 * Keeps a bounded history of passwords per operator, capped by the policy's NumOldPword value.
 */
public class ADSPasswordHistoryOper extends AdsOper {
	
	public ADSPasswordHistoryOper() {
	}
	
	
	public CommonResponseElement add(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.add() begin");
		
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		
		try {
			ADSPasswordHistoryData opd = (ADSPasswordHistoryData) data;
			
			// handlePasswordAdd replaces rspElem, so the element created above is returned only if
			// it fails before the data service answers.
			handlePasswordAdd(opd);
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.add() end");
		return this.rspElem;
	}
	
	public CommonResponseElement modify(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.modify() begin");
		
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		// Modify is always refused with status 2, and the data service is never contacted.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_POLICY_CAN_NOT_ADD");
		
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.modify() end");
		return this.rspElem;
	}
	
	/**
	 * password add for this account. We need to ensure that we always have a finite 
	 * amount of password history. So if we have too many the oldest most be removed
	 * also the new entry needs to be added
	 * @param data
	 */
	private void handlePasswordAdd(ADSPasswordHistoryData data) {
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.handlePasswordAdd() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		CommonResponse rsp;
		
		try {
			ADSPasswordHistoryData pwd = data;
			// check current list against the policy limit and remove the oldest entries
			ADSPasswordHistoryData[] list = list(pwd.getOperatorName().getCurrentValueAsString());
			
			ADSPolicyOper policyOper = new ADSPolicyOper();
			// A missing or duplicated policy makes find return a blank policy, and reading its
			// limit may throw, ending in COMMON_FAILURE.
			ADSPolicyData  policyData = policyOper.find();
			int pwListSizeLimit = policyData.getNumOldPword().getCurrentValue();
			int pwListSize    = list.length;
			
			// list is sorted by Timestamp, so low indexes are the oldest. With 5 entries and a
			// limit of 3, indexes 2, 1 and 0 are deleted, leaving 2 so that 3 remain after the
			// add. With a limit of 0 the start index is capped at the last entry, so every
			// entry is deleted before the add.
			for (int i = Math.min(pwListSize - pwListSizeLimit, pwListSize - 1) ; i >= 0; i--)
			{
				// delete overwrites rspElem, but the add below replaces it again.
				delete(list[i]);
			}
			
			// add the new password to the history in db
			pwd.getPwordHistoryHandle().setGroupId(0);
			
			rsp = sendToDS(pwd, ZMSRequestTypes.ADD);
			this.rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = this.rspElem.getStatus();
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				if (os.getStatus() == OperationStatus.INITIAL) {
					os.setStatus(OperationStatus.SUCCESS);
					os.setErrorName("COMMON_SUCCESS");
				}
			}
			else {
				Debug.trace("AdminService", 1, "Add failed: " + status);
				if (os.getStatus() != OperationStatus.FAILURE) {
					os.setStatus(OperationStatus.FAILURE);
				}
			}
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.handlePasswordAdd() end");
	}
	
	/**
	 * Always reports the list as not verified.
	 */
	private final boolean listVerify(ADSPasswordHistoryData currUser, ADSPasswordHistoryData data) {
		return false;
	}
	
	
	public CommonResponseElement delete(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.delete() begin");
		
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		
		CommonResponse rsp;
		try {
			ADSPasswordHistoryData opd = (ADSPasswordHistoryData) data;
			// The element's own status is replaced by the overall status whatever its value, so
			// both branches below do the same thing.
			rsp = sendToDS(opd, ZMSRequestTypes.DELETE);
			this.rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = rsp.getOverallStatus();
			if (os.getStatus() == OperationStatus.SUCCESS) {
				this.rspElem.setStatus(os);
			}
			else {
				this.rspElem.setStatus(os);
			}
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPasswordHistoryOper.delete() end");
		return this.rspElem;
	}
	
	/**
	 * По username выборка данных.
	 */
	public final ADSPasswordHistoryData[] list(String operatorName) {
		ADSPasswordHistoryData[] listArray = new ADSPasswordHistoryData[0];
		
		BaseFilter bf = new BaseFilter("PasswordHistory");
		// Only this operator's entries are returned, sorted by Timestamp.
		bf.setQueryElement("OperatorName", operatorName);
		bf.addSortElement("Timestamp");
		RootHandle rh = new RootHandle(1, 1, null);
		CSRootData rd = new CSRootData(rh);
		CommonRequest cr = AdsOper.createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);
		
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			int size = rsp.size();
			listArray = new ADSPasswordHistoryData[size];
			for (int i = 0; i < size; i++) {
				CommonResponseElement resp = (CommonResponseElement) rsp.getResponseElement(i);
				listArray[i] = (ADSPasswordHistoryData) resp.getData();
				Debug.trace("AdminService", 3,"ADSPasswordHistoryData[" + i + "]" + 
						" time=" +listArray[i].getTimestamp().getCurrentValueAsString() );
			}
			return listArray;
		} 
		// Returns an empty array, never null, when the request fails.
		return listArray;
	}
}
