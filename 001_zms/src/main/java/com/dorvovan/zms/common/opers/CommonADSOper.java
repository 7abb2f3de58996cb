/*
 * Forwards a request to the AdminService for authorization and folds the result into the caller's
 * response. The service reference is obtained in the constructor. authorize sends the request,
 * then processADSRsp either copies a non-success overall status onto the caller's response, or
 * copies each failing element status onto the caller's element with the same key.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.util.Iterator;

/**
 * Sends requests to the AdminService for authorization.
 *
 */
public class CommonADSOper
{
    public CommonADSOper()
    {
        // A failure to obtain the AdminService is only logged, and adsBean stays null.
        try {
             initAdminService();
        } catch (Exception ex)
        {
            Debug.katch("PerformanceService", ex);
        }
    }

    /**
     * Returns the AdminService's own response, which is null when the call threw; in that case the
     * caller's overall status is set to FAILURE instead.
     */
    public CommonResponse authorize(CommonRequest req, CommonResponse rsp)
    {
        CommonResponseElement adsRspElement = null;
        CommonResponse        adsRsp = null;


        try {
            // authorize through the AdminService
            adsRsp  = (CommonResponse) adsBean.authorize( req );
            processADSRsp(adsRsp, rsp);
        } catch (Exception ex)
        {
            Debug.katch("CommonService", ex);
            rsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
        }
        return adsRsp;
    }

    private void processADSRsp(CommonResponse adsRsp, CommonResponse rsp)
    {
        OperationStatus adsStatus = adsRsp.getOverallStatus();

        CommonResponseElement rspElem, adsRspElem = null;
        Integer key = null;

        // A non-success overall status replaces the caller's overall status outright, and element
        // statuses are not examined.
        if (adsStatus.getStatus() != OperationStatus.SUCCESS)
        {
            rsp.setOverallStatus(adsStatus);
            return;
        }
        if (adsRsp.size() == 0)
            return;

        Iterator i  = adsRsp.getKeys();


        // Keys come from the AdminService response and are looked up in rsp. Only failing statuses
        // are copied, so successful elements keep the caller's status.
        while (i.hasNext()) {
            key = (Integer) i.next();
            rspElem = rsp.getCommonResponseElement(key);
            adsRspElem = adsRsp.getCommonResponseElement(key);

            if (adsRspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            {
                rspElem.setStatus(adsRspElem.getStatus());
            }
        }

    }

    private void initAdminService() throws Exception
    {
        // The lookup runs only while no reference is held.
        if ( adsBean == null )
        {
            adsBean  = (AdminService)ZMSUtils.createEJB( "AdminService" ) ;
        }
    }

    private AdminService adsBean = null;
}
