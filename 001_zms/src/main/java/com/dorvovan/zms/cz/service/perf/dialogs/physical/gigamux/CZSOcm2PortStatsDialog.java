/*
 * Performance-report dialog for one OCM2 port, using the properties.gigaMuxPerf bundle. The port
 * comes from the first item of the context selection: createHandle reads it, and getTreeContainers
 * and createDataObject each call createHandle again rather than sharing one handle. reset sends a
 * configure-device request through CZSConfigService that sets resetStats to 2 and names only that
 * attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm2PortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2PortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfOCM2PortStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm2PortStatsDialog
    extends CZSPerfReportsDialog
{
    public CZSOcm2PortStatsDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.gigaMuxPerf", dialogType);
    }

    /**
     * Returns a data object without a handle; createDataObject is the path that binds one to the
     * selected port.
     */
    public BaseData createFakeData()
    {
        return new CSOcm2PortData();
    }

    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();

        // A single container is returned; in ADD mode it is built with a null handle.
        containers.add(new CZSPerfOCM2PortStatsContainer(this, createHandle(),
                                            getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        return new CSOcm2PortData((Ocm2PortHandle)createHandle());
    }

    /**
     * For ADD prints a notice and returns null; otherwise casts the first selected item's handle,
     * which throws ClassCastException unless it is an Ocm2PortHandle.
     */
    protected BaseHandle createHandle()
    {
        Ocm2PortHandle handle = null;

        // dialog type 1 is the add dialog
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }
        else
        {
            handle = (Ocm2PortHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "Ocm2PortStats_DialogTitle";
    }

    protected BaseHandle getFakeHandle()
    {
        System.out.println("CZSOCM2PerfStatsDialog.getFakeHandle()");
        return new Ocm2PortHandle();
    }

    public void fakeServerRequest()
    {
    }

    /**
     * The inherited reset runs first; the request then uses a new data object, not the result of
     * createDataObject.
     */
    public void reset()
    {
        super.reset();

        CSOcm2PortData portData = new CSOcm2PortData();
        // The selection's handle is used uncast, so this step does not check the port type.
        portData.setHandle(context.getSelection(0).getHandle());

        // set up the resetStats attribute
        portData.setResetStats(2);
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        // With resetStats as the only listed attribute, the request names nothing else from this
        // data object.
        portData.setNwsAttrList(nwsAttrs);

        // send the request to the CS Service
        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
    }

    /**
     * Wraps the data in one request element and passes the request, this dialog and the request
     * type to the CZSConfigService instance.
     */
    private void sendRequest(byte requestType, CSOcm2PortData data)
    {
            // send the request to the CS Service
            CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);

            CZSServiceRequest request = new CZSServiceRequest();
            request.add(requestElem);
            CZSConfigService.instance().makeRequest(request, this, requestType);
    }

}
