/*
 * Shows and resets performance statistics for the OET port selected in the dialog's context. The
 * statistics tree holds a single port stats container bound to the selected port's handle, and
 * data objects are built around that handle. Reset first runs the superclass reset. It then sends
 * a configure-device request carrying a port data object through the config service singleton,
 * with this dialog as the requester. Each handle is read from the first selected item, so a
 * selection is needed before the tree, data or reset is built.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.OetPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfOETPortStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOetPortStatsDialog extends CZSPerfReportsDialog
{
    /**
     * All three constructor arguments except the bundle path go to the superclass; the bundle path
     * is always the gigaMux performance one.
     */
    public CZSOetPortStatsDialog(CZFWContext context, JFrame parent, int dialog_type) {
        super(context, parent, "properties.gigaMuxPerf", dialog_type);
    }


    public BaseData createFakeData()
    {
        return new CSOetPortData();
    }

    @Override
    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();
        // createHandle is called here, so in ADD mode the container is built with a null handle.
        containers.add(new CZSPerfOETPortStatsContainer(this, createHandle(),
                getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        // The handle is cast to a port handle; a null from ADD mode passes through the cast
        // unchanged.
        return new CSOetPortData((OetPortHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        OetPortHandle handle = null;

        // Only ADD mode skips the selection and prints a message; every other type reads the first
        // selected item's handle.
        if (dialogType==CZFWBaseDialog.ADD)
            System.out.println("Add is not supported for physical Ports");
        else
        {
            handle = (OetPortHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "OetPortStats_DialogTitle";
    }

    /**
     * Gives a new port handle unrelated to the current selection.
     */
    protected BaseHandle getFakeHandle()
    {
        System.out.println("CZSOETPerfStatsDialog.getFakeHandle()");
        return new OetPortHandle();
    }


    public void fakeServerRequest()
    {
    }

    public void reset()
    {
        // The superclass reset comes before the device request is built.
        super.reset();
        CSOetPortData portData = new CSOetPortData ();
        portData.setHandle(context.getSelection(0).getHandle());
        // resetStats is set to 2, and "resetStats" is the only name placed in the NWS attribute
        // list.
        portData.setResetStats(2);

        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        portData.setNwsAttrList(nwsAttrs);

        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
    }

    private void sendRequest(byte request_type, CSOetPortData data)
    {
        CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
        CZSServiceRequest request = new CZSServiceRequest();
        request.add(requestElem);
        // One request element wraps the port data, and the request type is passed through
        // unchanged from reset.
        CZSConfigService.instance().makeRequest(request, this, request_type);
    }
}
