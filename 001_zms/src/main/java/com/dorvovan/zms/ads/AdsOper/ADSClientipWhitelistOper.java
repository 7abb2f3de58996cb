/*
 * Manages client IP whitelist entries by sending them to the data service through helpers
 * inherited from AdsOper (sendToDS, dsRequest, createFilterRequest, setErrorResponse) and
 * returning results through the inherited rspElem field. add casts the entry and passes it to
 * handleClientipAdd. handleClientipAdd puts the entry in group 0, sends an ADD and reconciles the
 * element status with the overall status. modify sends nothing and always reports failure. list
 * issues a filtered LIST and returns the entries as an array. delete sends a DELETE and stamps the
 * overall status onto the returned element.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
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

/**
 * Each public operation reassigns the shared rspElem field before returning it, so a returned
 * element reflects only the most recent call on this instance.
 */
public class ADSClientipWhitelistOper extends AdsOper {

    
    /**
     * Add a new Clientiplist.
     * 
     * @return The result of the add operation.
     */
    public CommonResponseElement add(ADSEntityData data) {
        // A ClassCastException from a non-whitelist argument is caught below and reported as
        // COMMON_FAILURE.
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.add() begin");
        rspElem = new CommonResponseElement(data);
        try {
            ADSClientipWhitelistData opd = (ADSClientipWhitelistData) data;
            handleClientipAdd(opd);
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.add() end");
        return rspElem;
    }
    
    public CommonResponseElement modify(ADSEntityData data) {
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.modify() begin");
         rspElem = new CommonResponseElement(data);
         OperationStatus status = rspElem.getStatus();
         // No request reaches the data service; every modify comes back as FAILURE with
         // ADS_POLICY_CAN_NOT_ADD.
         status.setStatus(OperationStatus.FAILURE);
         status.setErrorName("ADS_POLICY_CAN_NOT_ADD");
         
         Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.modify() end");
         return rspElem;
     }

    private void handleClientipAdd(ADSClientipWhitelistData data) {
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.handleClientipAdd() begin");
        rspElem = new CommonResponseElement(data);
        OperationStatus status = rspElem.getStatus();
        try {
            ADSClientipWhitelistData pwd = data;
             // New entries always go into group 0.
            pwd.getClientipWhitelistHandle().setGroupId(0);
            // Only the first response element is kept, since one entry is sent per ADD.
            CommonResponse rsp = sendToDS(pwd, ZMSRequestTypes.ADD);
            rspElem = rsp.getCommonResponseElement(new Integer(0));
            
            OperationStatus os = rspElem.getStatus();
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                 // An element the data service left at INITIAL is promoted to SUCCESS with
                 // COMMON_SUCCESS when the overall result succeeded; an element already carrying
                 // another status keeps it.
                 if (os.getStatus() == OperationStatus.INITIAL) {
                     os.setStatus(OperationStatus.SUCCESS);
                     os.setErrorName("COMMON_SUCCESS");                  
                 }
             } else {
                Debug.trace("AdminService", 1, "Add failed: "+status);
                // On overall failure the element is forced to FAILURE but keeps whatever error
                // name the data service gave it.
                if (os.getStatus() != OperationStatus.FAILURE) {
                    os.setStatus(OperationStatus.FAILURE);
                 }
            }  
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
        
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.handleClientipAdd() end");
    }

    /**
     * Return a list of Clientiplist for the GUI.
     * 
     * @return  The list array.
     */
    public final ADSClientipWhitelistData[] list() {
        // Starting with a zero-length array means a failed LIST returns an empty array rather than
        // null.
        ADSClientipWhitelistData[] listArray = new ADSClientipWhitelistData[0];
        
        // The filter names only the object type and sets no query elements, so the LIST is not
        // narrowed to any group or range.
        BaseFilter bf = new BaseFilter("ClientipWhitelist");
        RootHandle rh = new RootHandle(1, 1, null);
        CSRootData rd = new CSRootData(rh);
        
        CommonRequest cr = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, null);
        CommonResponse rsp = this.dsRequest(cr, ZMSRequestTypes.LIST);
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            CommonResponseElement resp;
            int size = rsp.size();
            listArray = new ADSClientipWhitelistData[size];
            // The array holds one slot per response element, in response order; for example, three
            // elements give slots 0 to 2.
            for (int i=0; i<size; i++) {
                resp = (CommonResponseElement) rsp.getResponseElement(i);
                listArray[i] = (ADSClientipWhitelistData) resp.getData();
                Debug.trace("AdminService", 3, "ADSClientipWhitelistData[" + i + "] begin=" + listArray[i].getClientiplistBegin().getCurrentValueAsString() + 
                		" end=" + listArray[i].getClientiplistEnd().getCurrentValueAsString());
            }
            return listArray;
        } else {
            return listArray;
        }
    }


    /**
     * delete Clientiplist Object.
     * 
     * @return The result of the delete operation.
     */
    public CommonResponseElement delete(ADSEntityData data) {
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.delete() begin");
        rspElem = new CommonResponseElement(data);
        OperationStatus status = rspElem.getStatus();
        try {
            ADSClientipWhitelistData opd = (ADSClientipWhitelistData) data;
            // Exceptions from the cast or the send are caught below and reported as
            // COMMON_FAILURE.
            CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.DELETE);
            rspElem = rsp.getCommonResponseElement(new Integer(0));
            OperationStatus os = rsp.getOverallStatus();
            if (os.getStatus() == OperationStatus.SUCCESS) {
                // Both branches copy the overall status onto the element, so the caller sees the
                // overall result rather than the element's own status.
                rspElem.setStatus(os);
            } else {
                rspElem.setStatus(os);
            }
        } catch (Exception e) {
            setErrorResponse("COMMON_FAILURE", e);
        }
        Debug.trace("AdminService", 2, "ADSClientipWhitelistOper.delete() end");
        return rspElem;
    }
        
}
