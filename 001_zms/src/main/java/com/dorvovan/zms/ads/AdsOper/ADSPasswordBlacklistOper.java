/*
 * Handles password blacklist entries for the admin service: add sends an entry to the data service
 * with its blacklist handle's group id set to 0, delete forwards a DELETE request, and modify
 * always reports failure. add, modify and delete each build a CommonResponseElement in the
 * inherited rspElem field and return it, replacing it with element 0 of the data service reply
 * once one arrives. The two find methods list every PasswordBlacklist entry and scan them in
 * order, comparing either the stored value or its AdminUtils.encryption result against the
 * argument.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;

public class ADSPasswordBlacklistOper extends AdsOper {
	
	public ADSPasswordBlacklistOper() {
	}
	
	
	public CommonResponseElement add(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.add() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		
		try {
			// The cast throws ClassCastException for any other entity type, and the catch turns
			// that into a COMMON_FAILURE response.
			ADSPasswordBlacklistData opd = (ADSPasswordBlacklistData) data;
			
			// handlePasswordAdd replaces this.rspElem itself, so the element created above is
			// returned only if the cast fails.
			handlePasswordAdd(opd);
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.add() end");
		return this.rspElem;
	}
	
	public CommonResponseElement modify(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.modify() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		// modify never changes an entry: it returns FAILURE with the ADS_POLICY_CAN_NOT_ADD error
		// name without contacting the data service.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_POLICY_CAN_NOT_ADD");
		
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.modify() end");
		return this.rspElem;
	}
	
	/**
	 * Adds the given password to the blacklist.
	 * @param data
	 */
	private void handlePasswordAdd(ADSPasswordBlacklistData data) {
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.handlePasswordAdd() begin");
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		CommonResponse rsp;
		
		try {
			ADSPasswordBlacklistData pwd = data;
			
			// add the password to the blacklist in db
			pwd.getPwordBlackListHandle().setGroupId(0);
			
			rsp = sendToDS(pwd, ZMSRequestTypes.ADD);
			// Only element 0 of the reply is kept, since a single entry was sent.
			this.rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = this.rspElem.getStatus();
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				// A successful overall reply whose element is still INITIAL is promoted to SUCCESS
				// with COMMON_SUCCESS; an element that already carries its own status is left as
				// it is.
				if (os.getStatus() == OperationStatus.INITIAL) {
					os.setStatus(OperationStatus.SUCCESS);
					os.setErrorName("COMMON_SUCCESS");
				}
			}
			else {
				Debug.trace("AdminService", 1, "Add failed: " + status);
				// On overall failure the element is forced to FAILURE, keeping any error name the
				// data service set on it.
				if (os.getStatus() != OperationStatus.FAILURE) {
					os.setStatus(OperationStatus.FAILURE);
				}
			}
		}
		catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.handlePasswordAdd() end");
	}
	
	/**
	 * Always reports the list as not verified.
	 */
	private final boolean listVerify(ADSPasswordBlacklistData currUser, ADSPasswordBlacklistData data) {
		return false;
	}
	
	
	public CommonResponseElement delete(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.delete() begin");
		
		// Set up initial response
		this.rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		
		CommonResponse rsp;
		try {
			ADSPasswordBlacklistData opd = (ADSPasswordBlacklistData) data;
			rsp = sendToDS(opd, ZMSRequestTypes.DELETE);
			this.rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = rsp.getOverallStatus();
			// Both branches copy the overall status onto the returned element, so the caller sees
			// the reply's overall status rather than element 0's own status.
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
		
		Debug.trace("AdminService", 2, "ADSPasswordBlacklistOper.delete() end");
		return this.rspElem;
	}
	
	/**
	 * Looks up the blacklist entry whose password equals the given one.
	 * @return the matching entry, or null if there is none
	 */
	public final ADSPasswordBlacklistData find(String password) {
		ADSPasswordBlacklistData opd = null;
		
		// Lists every PasswordBlacklist entry under root handle (1, 1) with no query element, and
		// matching is then done in memory.
		BaseFilter bf = new BaseFilter("PasswordBlacklist");
		RootHandle rh = new RootHandle(1, 1, null);
		CSRootData rd = new CSRootData(rh);
		CommonRequest cr = AdsOper.createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);
		
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			int size = rsp.size();
			
			for (int i = 0; i < size; i++) {
				CommonResponseElement resp = (CommonResponseElement) rsp.getResponseElement(i);
				opd = (ADSPasswordBlacklistData) resp.getData();
				// Returns the first entry whose current password string equals the argument
				// exactly; opd is reset to null after each miss, so an empty list, a failed
				// request or a scan with no match all return null.
				if (opd.getPassword().getCurrentValueAsString().equals(password))
					return opd;
				else
					opd = null;
			}
		} 
		return opd;
	}
	
	/**
	 * Looks up the blacklist entry whose encrypted password equals the given one.
	 * @return the matching entry, or null if the password is not blacklisted
	 */
	public final ADSPasswordBlacklistData find_enc(String password) {
		ADSPasswordBlacklistData opd = null;
		
		BaseFilter bf = new BaseFilter("PasswordBlacklist");
		RootHandle rh = new RootHandle(1, 1, null);
		CSRootData rd = new CSRootData(rh);
		CommonRequest cr = AdsOper.createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);
		
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			String passwd_inlist = "";
			int size = rsp.size();
			
			for (int i = 0; i < size; i++) {
				CommonResponseElement resp = (CommonResponseElement) rsp.getResponseElement(i);
				opd = (ADSPasswordBlacklistData) resp.getData();
				
				passwd_inlist = opd.getPassword().getCurrentValueAsString();
				// Each stored password is passed through AdminUtils.encryption before comparison,
				// so the argument must already be in that encrypted form to match.
				if (AdminUtils.encryption(passwd_inlist).equals(password))
					// we found password in list
					return opd;
				else
					opd = null;
			}
		} 
		return opd;
	}
}
