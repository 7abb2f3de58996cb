/*
 * Performance-report dialog for one DMM port, using the properties.gigaMuxPerf bundle. The port
 * comes from the first item of the context selection: createHandle reads it, and getTreeContainers
 * and createDataObject each call createHandle again, so each reads the selection anew. reset sends
 * a configure-device request through CZSConfigService that sets resetStats to 2 and names only
 * that attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.DmmPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfDMMPortStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSDmmPortStatsDialog
    extends CZSPerfReportsDialog
{
    public CZSDmmPortStatsDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.gigaMuxPerf", dialogType);
    }

    /**
     * Returns a data object with no handle, unlike createDataObject, which binds one to the
     * selected port.
     */
    public BaseData createFakeData()
    {
        return new CSDmmPortData();
    }

    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();

        // Exactly one container is returned; in ADD mode the handle passed to it is null.
        containers.add(new CZSPerfDMMPortStatsContainer(this, createHandle(),
                                            getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        return new CSDmmPortData((DmmPortHandle)createHandle());
    }

    /**
     * In ADD mode prints a notice and returns null; otherwise casts the first selected item's
     * handle, which throws ClassCastException if that handle is not a DmmPortHandle.
     */
    protected BaseHandle createHandle()
    {
        DmmPortHandle handle = null;

        // dialog type 1 is the add dialog
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }
        else
        {
            handle = (DmmPortHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "DmmPortStats_DialogTitle";
    }

    protected BaseHandle getFakeHandle()
    {
        System.out.println("CZSDMMPerfStatsDialog.getFakeHandle()");
        return new DmmPortHandle();
    }

    public void fakeServerRequest()
    {
    }

    /**
     * Runs the inherited reset first, then builds a new data object instead of calling
     * createDataObject.
     */
    public void reset()
    {
        super.reset();

        CSDmmPortData portData = new CSDmmPortData();
        // The handle is set without a cast, so this step does not check the port type.
        portData.setHandle(context.getSelection(0).getHandle());

        // set up the resetStats attribute
        portData.setResetStats(2);
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        // The list holds resetStats alone, so the request names no other attribute of this
        // otherwise empty data object.
        portData.setNwsAttrList(nwsAttrs);

        // send the request to the CS Service
        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
    }

    /**
     * Wraps the data in a single request element and passes the request, this dialog and the
     * request type to the CZSConfigService instance.
     */
    private void sendRequest(byte requestType, CSDmmPortData data)
    {
            // send the request to the CS Service
            CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);

            CZSServiceRequest request = new CZSServiceRequest();
            request.add(requestElem);
            CZSConfigService.instance().makeRequest(request, this, requestType);
    }

}
