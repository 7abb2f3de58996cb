/*
 * Role entity operation whose add, modify and delete all refuse the request, each returning a new
 * response element marked FAILURE with COMMON_FAILURE without contacting the data service. The
 * held ADSRoleData is only stored and returned through the constructor and accessors.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSRoleData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;

public class ADSRoleOper extends AdsOper {

	private ADSRoleData roleData;
	
	public ADSRoleOper() {
	}

	public ADSRoleOper(ADSRoleData roleData) {
		this.roleData = roleData;
	}

	public ADSRoleData getData() {
		return roleData;
	}
	
	public void setData(ADSRoleData roleData) {
		this.roleData = roleData;
	}

	public CommonResponseElement add(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSRoleOper.add() begin");
		// A local response element is built here, leaving the inherited rspElem field unchanged.
		CommonResponseElement rspElem = new CommonResponseElement(data);
		OperationStatus os = rspElem.getStatus();
		os.setStatus(OperationStatus.FAILURE);
		os.setErrorName("COMMON_FAILURE");
		Debug.trace("AdminService", 2, "ADSRoleOper.add() end");
		return rspElem;
	}
	
	public CommonResponseElement modify(ADSEntityData data)
	{
		Debug.trace("AdminService", 2, "ADSRoleOper.modify() begin");
		CommonResponseElement rspElem = new CommonResponseElement(data);
		OperationStatus os = rspElem.getStatus();
		os.setStatus(OperationStatus.FAILURE);
		os.setErrorName("COMMON_FAILURE");
		Debug.trace("AdminService", 2, "ADSRoleOper.modify() end");
		return rspElem;
	}	

	public CommonResponseElement delete(ADSEntityData data) {
		Debug.trace("AdminService", 2, "ADSRoleOper.delete() begin");
		CommonResponseElement rspElem = new CommonResponseElement(data);
		OperationStatus os = rspElem.getStatus();
		os.setStatus(OperationStatus.FAILURE);
		os.setErrorName("COMMON_FAILURE");
		Debug.trace("AdminService", 2, "ADSRoleOper.delete() end");
		return rspElem;
	}

	/**
	 * Always returns null, so callers get no action table for roles.
	 */
	public ActionTable getActionTable()
	{
		return null;
	}
}
