/*
 * Performance-report dialog for one OCM4G port, using the properties.gigaMuxPerf bundle. The port
 * comes from the first item of the context selection: createHandle reads it, and getTreeContainers
 * and createDataObject each call createHandle on their own. reset sends a configure-device request
 * through CZSConfigService that sets resetStats to 2 and names only that attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm4gPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfOCM4GPortStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm4gPortStatsDialog
    extends CZSPerfReportsDialog
{
    public CZSOcm4gPortStatsDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.gigaMuxPerf", dialogType);
    }

    /**
     * Returns a data object with no handle, unlike createDataObject, which attaches the selected
     * port's handle.
     */
    public BaseData createFakeData()
    {
        return new CSOcm4gPortData();
    }

    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();

        // Exactly one container is returned; in ADD mode the handle passed in is null.
        containers.add(new CZSPerfOCM4GPortStatsContainer(this, createHandle(),
                                            getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        return new CSOcm4gPortData((Ocm4gPortHandle)createHandle());
    }

    /**
     * In ADD mode prints a notice and returns null; otherwise casts the first selected item's
     * handle, throwing ClassCastException if it is not an Ocm4gPortHandle.
     */
    protected BaseHandle createHandle()
    {
        Ocm4gPortHandle handle = null;

        // dialog type 1 is the add dialog
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }
        else
        {
            handle = (Ocm4gPortHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "Ocm4gPortStats_DialogTitle";
    }

    /**
     * Unlike the other port dialogs in this package, prints nothing before returning an unbound
     * handle.
     */
    protected BaseHandle getFakeHandle()
    {
        return new Ocm4gPortHandle();
    }

    public void fakeServerRequest()
    {
    }

    /**
     * Runs the inherited reset first, then builds a fresh data object for the request instead of
     * calling createDataObject.
     */
    public void reset()
    {
        super.reset();

        CSOcm4gPortData portData = new CSOcm4gPortData();
        // The handle is set without a cast, so no port-type check happens on this path.
        portData.setHandle(context.getSelection(0).getHandle());

        // set up the resetStats attribute
        portData.setResetStats(2);
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        // Only resetStats is listed, so the request names no other attribute.
        portData.setNwsAttrList(nwsAttrs);

        // send the request to the CS Service
        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
    }

    /**
     * Places the data in a single request element and hands the request, this dialog and the
     * request type to the CZSConfigService instance.
     */
    private void sendRequest(byte requestType, CSOcm4gPortData data)
    {
            // send the request to the CS Service
            CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);

            CZSServiceRequest request = new CZSServiceRequest();
            request.add(requestElem);
            CZSConfigService.instance().makeRequest(request, this, requestType);
    }

}
