/*
 * Shows and resets performance statistics for the OET link selected in the dialog's context. The
 * statistics tree comes from one link stats container built on the selected link's handle, and
 * data objects are built around that same handle. On reset, the dialog sends a configure-device
 * request through the config service singleton, with the dialog itself passed along with the
 * request. Each handle is read from the first selected item, so a selection is expected whenever
 * the tree, a data object or a reset is built.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.OetLinkHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers.CZSPerfOETLinkStatsContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOetLinkStatsDialog extends CZSPerfReportsDialog
{
    /**
     * The gigaMux performance bundle path is fixed for the dialog, and the dialog type decides
     * later whether a handle is read from the selection.
     */
    public CZSOetLinkStatsDialog(CZFWContext context, JFrame parent, int dialog_type) {
        super(context, parent, "properties.gigaMuxPerf", dialog_type);
    }


    public BaseData createFakeData()
    {
        return new CSOetLinkData();
    }

    @Override
    protected Vector getTreeContainers()
    {
        Vector containers = new Vector();
        // The container receives whatever createHandle returns, so in ADD mode it is built with a
        // null handle.
        containers.add(new CZSPerfOETLinkStatsContainer(this, createHandle(),
                getResBundlePath(), getResBundleName()));
        return containers;
    }

    protected BaseData createDataObject()
    {
        // In ADD mode createHandle yields null, and the cast passes that null through into the
        // link data.
        return new CSOetLinkData((OetLinkHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        OetLinkHandle handle = null;

        // ADD mode only prints a message and leaves the handle null; any other dialog type takes
        // the handle of the first selected item.
        if (dialogType==CZFWBaseDialog.ADD)
            System.out.println("Add is not supported for physical Links");
        else
        {
            handle = (OetLinkHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "OetLinkStats_DialogTitle";
    }

    /**
     * Returns a freshly constructed link handle that is not tied to any selection.
     */
    protected BaseHandle getFakeHandle()
    {
        System.out.println("CZSOETPerfStatsDialog.getFakeHandle()");
        return new OetLinkHandle();
    }


    public void fakeServerRequest()
    {
    }

    public void reset()
    {
        // The superclass reset runs first; a separate data object is then built just to carry the
        // reset request.
        super.reset();
        CSOetLinkData linkData = new CSOetLinkData();
        linkData.setHandle(context.getSelection(0).getHandle());
        // The value 2 goes into resetStats, and the attribute list names only "resetStats" for the
        // data sent with the request.
        linkData.setResetStats(2);

        Vector nwsAttrs = new Vector();
        nwsAttrs.add("resetStats");
        linkData.setNwsAttrList(nwsAttrs);

        sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, linkData);
    }

    private void sendRequest(byte request_type, CSOetLinkData data)
    {
        CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
        CZSServiceRequest request = new CZSServiceRequest();
        request.add(requestElem);
        // The request wraps exactly one element holding the data, and this dialog is handed to the
        // config service together with the request type.
        CZSConfigService.instance().makeRequest(request, this, request_type);
    }
}
