/*
 * Handles adding, changing, deleting and listing client IP blacklist entries on behalf of the
 * admin service, delegating storage to the data service through the inherited sendToDS and
 * dsRequest helpers. Add stores each entry under group 0 and then normalises the status returned
 * for element 0 of the data service response. Modify is always refused without contacting the data
 * service. Delete copies the overall data service status onto the returned element, and list
 * returns every stored entry as an array.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSRootData;

public class ADSClientipBlacklistOper extends AdsOper {

	/**
	 * A ClassCastException from the cast below is caught here and reported as COMMON_FAILURE;
	 * handleClientipAdd replaces the rspElem field, so the returned element is the one it leaves
	 * behind.
	 */
	public CommonResponseElement add(ADSEntityData data) {
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.add() begin");
		rspElem = new CommonResponseElement(data);
		try {
			ADSClientipBlacklistData opd = (ADSClientipBlacklistData) data;
			handleClientipAdd(opd);
		} catch (Exception e) {
			setErrorResponse("COMMON_FAILURE", e);
		}
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.add() end");
		return rspElem;
	}
   
	/**
	 * Entries cannot be changed in place: every call returns FAILURE with ADS_POLICY_CAN_NOT_ADD,
	 * and the data service is never contacted.
	 */
	public CommonResponseElement modify(ADSEntityData data) {
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.modify() begin");
		rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_POLICY_CAN_NOT_ADD");
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.modify() end");
		return rspElem;
	}

	private void handleClientipAdd(ADSClientipBlacklistData data) {
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.handleClientipAdd() begin");
		rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();
		try {
			ADSClientipBlacklistData pwd = data;
			pwd.getClientipBlacklistHandle().setGroupId(0);// Blacklist entries are stored under group 0
			CommonResponse rsp = sendToDS(pwd, ZMSRequestTypes.ADD);
			// The response element 0 from the data service replaces the locally built element, so
			// its status is what the caller sees.
			rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = rspElem.getStatus();
			// When the overall status is SUCCESS, an element still at INITIAL is promoted to
			// SUCCESS with COMMON_SUCCESS, and any other element status is left unchanged; when
			// the overall status is anything else, the element is forced to FAILURE.
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS){
				if (os.getStatus() == OperationStatus.INITIAL) {
					os.setStatus(OperationStatus.SUCCESS);
					os.setErrorName("COMMON_SUCCESS");
				}				
			} else {
				Debug.trace("AdminService", 1, 
						new StringBuffer().append("Add failed: ").append(status).toString());
				if (os.getStatus() != OperationStatus.FAILURE) {
					os.setStatus(OperationStatus.FAILURE);
				}				
			}
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.handleClientipAdd() end");
	}

	/**
	 * The result is never null: when the overall status is not SUCCESS, an empty array is
	 * returned, otherwise one entry per response element in index order.
	 */
	public final ADSClientipBlacklistData[] list() {
		ADSClientipBlacklistData[] listArray = new ADSClientipBlacklistData[0];
		BaseFilter bf = new BaseFilter("ClientipBlacklist");
	    // The query is sent with root handle values 1 and 1 and no filter query, so every
	    // ClientipBlacklist record is requested.
	    RootHandle rh = new RootHandle(1, 1, null);
	    CSRootData rd = new CSRootData(rh);
	    CommonRequest cr = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
	    CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);
	    if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
	        int size = rsp.size();
	        listArray = new ADSClientipBlacklistData[size];
	        for (int i = 0; i < size; i++) {
	        	CommonResponseElement resp = (CommonResponseElement) rsp.getResponseElement(i);
	     		listArray[i] = (ADSClientipBlacklistData) resp.getData();
				Debug.trace("AdminService", 3,
						new StringBuffer()
									.append("ADSClientipBlacklistData[").append(i)
									.append("] begin=")
						            .append(listArray[i].getClientiplistBegin().getCurrentValueAsString())
									.append(" end=")
						            .append(listArray[i].getClientiplistEnd().getCurrentValueAsString())
						            .toString());
	        }
	    }
		return listArray;
	}    

    /**
     * Delete a non-user ads data item from the data service.  The data on this type of
     * item is not changed through an update operation
     *
     * @param data  the non-user ads data item to delete
     * @return whether the delete operation succeeded or failed
     */
    public CommonResponseElement delete(ADSEntityData data) {
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.delete() begin");
        rspElem = new CommonResponseElement(data);
        rspElem.getStatus();
        try {
            ADSClientipBlacklistData opd = (ADSClientipBlacklistData) data;
            CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.DELETE);
            // The returned element is taken from the data service response, and its status is then
            // overwritten with the overall status whatever that status is.
            rspElem = rsp.getCommonResponseElement(new Integer(0));
            OperationStatus os = rsp.getOverallStatus();
            if(os.getStatus() == OperationStatus.SUCCESS) {
                rspElem.setStatus(os);
            } else {
                rspElem.setStatus(os);
            }
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
		Debug.trace("AdminService", 2,
				"ADSClientipBlacklistOper.delete() end");
        return rspElem;
    }
}
