/*
 * Performance-report dialog for one OCM10GF port, using the properties.gigaMuxPerf bundle. The
 * port is taken from the first item of the context selection: createHandle reads it, and
 * getTreeContainers and createDataObject call createHandle separately, so each sees the selection
 * at the time of its call. reset sends a configure-device request through CZSConfigService that
 * sets resetStats to 2 and names only that attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm10gfPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfOCM10GFPortStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm10gfPortStatsDialog
    extends CZSPerfReportsDialog
{
    public CZSOcm10gfPortStatsDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.gigaMuxPerf", dialogType);
    }

    /**
     * Returns a data object with no handle set, whereas createDataObject binds one to the selected
     * port.
     */
    public BaseData createFakeData()
    {
        return new CSOcm10gfPortData();
    }

    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();

        // Only this one container is returned; in ADD mode the handle it receives is null.
        containers.add(new CZSPerfOCM10GFPortStatsContainer(this, createHandle(),
                                            getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        return new CSOcm10gfPortData((Ocm10gfPortHandle)createHandle());
    }

    /**
     * Returns null in ADD mode after printing a notice; in every other mode casts the first
     * selected item's handle, throwing ClassCastException if it is not an Ocm10gfPortHandle.
     */
    protected BaseHandle createHandle()
    {
        Ocm10gfPortHandle handle = null;

        // dialog type 1 is the add dialog
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }
        else
        {
            handle = (Ocm10gfPortHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "Ocm10gfPortStats_DialogTitle";
    }

    protected BaseHandle getFakeHandle()
    {
        System.out.println("CZSOCM10GFPerfStatsDialog.getFakeHandle()");
        return new Ocm10gfPortHandle();
    }

    public void fakeServerRequest()
    {
    }

    /**
     * Calls the inherited reset before building a fresh data object for the request, rather than
     * reusing createDataObject.
     */
    public void reset()
    {
        super.reset();

        CSOcm10gfPortData portData = new CSOcm10gfPortData();
        // No cast happens here, so this path does not check that the selection is an OCM10GF port.
        portData.setHandle(context.getSelection(0).getHandle());

        // set up the resetStats attribute
        portData.setResetStats(2);
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        // Only resetStats is listed, so no other attribute of the new data object is named in the
        // request.
        portData.setNwsAttrList(nwsAttrs);

        // send the request to the CS Service
        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
    }

    /**
     * Puts the data into one request element and hands the request, this dialog and the request
     * type to the CZSConfigService instance.
     */
    private void sendRequest(byte requestType, CSOcm10gfPortData data)
    {
            // send the request to the CS Service
            CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);

            CZSServiceRequest request = new CZSServiceRequest();
            request.add(requestElem);
            CZSConfigService.instance().makeRequest(request, this, requestType);
    }

}
