package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZUnknownDeviceTypeDialog;

/**
 * This class currently is very specific to adding a device. If further device
 * types need to be added. This class will need to be changed in the update
 * call method.
 */
public class CZSAddDeviceDelegate extends CZSAddDelegate
{
    /**
     * Default Constructor
     */
    public CZSAddDeviceDelegate()
    {
    }

    /**
     * Updates notification received. The success notification is fired up.
     * @param response A CZSServiceResponse
     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponse
     */
    public void update(CZSServiceResponse response)
    {
        //let the validator report any problems with the response
		CZFWServiceResponseValidator.isValid(getParentComponent(), response, popupErrors());

        OperationStatus os;
        OperationStatus creOs = null;

        boolean fireNotification = false;

        CSDeviceData csDeviceData = null;

        // The overall status and the first response element are read without null checks on the
        // response itself.
        os = response.getResponse().getOverallStatus();

        CommonResponseElement cre = (CommonResponseElement)response.getResponse().getResponseElement(0);

        if (cre != null)
        {
            creOs = cre.getStatus();
            csDeviceData = (CSDeviceData)cre.getData();
        }

        // Devices that are FM-only never trigger notification, even when the add succeeds.
        if (!TypeUtils.isFMOnlyDevice(csDeviceData))
        {
            // A status of 1 is treated as success. Otherwise the add still counts as done unless
            // the element error is one of the two sync-in-progress errors.
            if (os.getStatus() == OperationStatus.SUCCESS)
            {
                fireNotification = true;
            }
            else if (creOs != null)
            {
                // If the element error name is null, this call throws.
                if ( !(creOs.getErrorName().equals("CS_ERR_EXECUTING_SYNC") ||
                     (creOs.getErrorName().equals("CS_SYNC_ALREADY_RUNNING"))) )
                {
                    fireNotification = true;
                }
            }
        }

        if (fireNotification)
        {
            fireNotification(response.getList());

            //build up an error message if the error has details.
            if ((creOs != null) && (csDeviceData != null) && (creOs.getDetails() != null))
            {
                // The request container is assumed to be the unknown-device dialog; any other
                // container causes a ClassCastException.
                CZUnknownDeviceTypeDialog comp = (CZUnknownDeviceTypeDialog)getRequestContainer();
                String details = creOs.getDetails();
                CSSUpdateStatusData updateStatus = new CSSUpdateStatusData(csDeviceData,
                                                                CSSUpdateStatusData.PROGRESS, details);
                comp.setUpdateStatusMessage(updateStatus);
            }
        }

        // requestComplete runs whether or not a notification was fired.
        requestComplete();
    }
}
