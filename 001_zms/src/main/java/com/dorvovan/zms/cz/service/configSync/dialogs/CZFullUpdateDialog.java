package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * Full update of the selected device from the server's configuration. The progress is shown by
 * the full update dialog (CZFSFullUpdateDialog) of a config sync event handler registered for
 * the device before the request is sent; it opens when the update starts.
 */
public class CZFullUpdateDialog implements CZSServiceResponseListener
{
    private JFrame parent;

    private CZFSCSSEventHandler handler;

    public CZFullUpdateDialog(JFrame parent, boolean modal, CZFWContext context)
    {
        this.parent = parent;
        start(modal, context);
    }

    /**
     * Asks first, with the given message (for example that a full update is recommended), and
     * starts the full update only on yes.
     */
    public CZFullUpdateDialog(JFrame parent, boolean modal, CZFWContext context, String message)
    {
        this.parent = parent;
        if (CZFWOptionDialog.showYesNo(parent, message))
        {
            start(modal, context);
        }
    }

    private void start(boolean modal, CZFWContext context)
    {
        CZFWBaseObject device = context.getSelection(0).getInstance("Device");
        CSDeviceData deviceData = (CSDeviceData) device.getData();

        handler = new CZFSCSSEventHandler(parent, deviceData.getDeviceIP().getCurrentValueAsString(),
                device.getMyDisplayIcon(), modal);
        CZConfigSyncService.instance().addCSSEventListener(handler);

        Vector dataList = new Vector();
        dataList.add(deviceData);
        // 123: full update
        CZConfigSyncService.instance().makeRequest(new CZSServiceRequest(dataList), this, ZMSRequestTypes.CSS_FULL_UPDATE);
    }

    /**
     * A refused request shows its error; no progress events follow, so the handler is removed.
     */
    public void update(CZSServiceResponse response)
    {
        if (!CZFWServiceResponseValidator.isValid(parent, response))
        {
            CZConfigSyncService.instance().removeCSSEventListener(handler);
        }
    }
}
