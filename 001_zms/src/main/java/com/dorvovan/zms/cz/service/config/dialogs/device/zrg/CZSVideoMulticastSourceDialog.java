package com.dorvovan.zms.cz.service.config.dialogs.device.zrg;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VideoMulticastSourceHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSVideoMulticastSourcePanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Content Server Video Multicast Source dialog.
 * 
 */
public class CZSVideoMulticastSourceDialog extends CZSimpleConfigDialog
{

    private CZSVideoMulticastSourcePanel vmsPanel;

    /**
     * Constitues the dialog, constructing the hierarchy and initalizing the panels. May have only one panel
     * or may have tree with many panels.
     * 
     * @param context
     *            context to be used for the dialog
     * @param parent
     *            frame for the dialog
     * @param dialogType
     *            type of the dialog: VIEW or MODIFY, dur to the dialog type fields may change state:
     *            editable/static label
     */
    public CZSVideoMulticastSourceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.videoMulticastSource");
    }

    /**
     * Constitues the dialog, constructing the hierarchy and initalizing the panels. May have only one panel
     * or may have tree with many panels.
     * 
     * @param context
     *            context to be used for the dialog
     * @param parent
     *            frame for the dialog
     * @param dialogType
     *            type of the dialog: VIEW or MODIFY, dur to the dialog type fields may change state:
     *            editable/static label
     */
    public CZSVideoMulticastSourceDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.videoMulticastSource");
    }

    /**
     * Initializes the dialog's data. This method is called by the dialog framework, while is being
     * created.
     * 
     * @return data to be used by the dialog mechanizm to inform fields abou tthe data they belong to.
     */
    public BaseData createFakeData()
    {
        // Builds a placeholder source data object on an empty handle, so fields can bind to their
        // data before any real selection is read.
        return new CSVideoMulticastSourceData(new VideoMulticastSourceHandle());
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        // The panel is kept in a field as well as returned, so the dialog can reach it after
        // creation.
        vmsPanel = new CZSVideoMulticastSourcePanel(getDialogType(), attrList, this);
        return vmsPanel;
    }

    protected BaseData createDataObject()
    {
        // The data object wraps whatever handle createHandle gives back, so its create-or-existing
        // choice decides what this dialog edits.
        return new CSVideoMulticastSourceData((VideoMulticastSourceHandle) createHandle());
    }

    protected BaseHandle createHandle()
    {
        VideoMulticastSourceHandle handle ;

        // dialog type 1: create a new source under the selected device
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            // In create mode the first selection must sit under a "Device" parent, and that
            // parent's handle must be a ZRGDeviceHandle, or the cast fails.
            ZRGDeviceHandle deviceHandle = (ZRGDeviceHandle) context.getSelection(0)
                .getParentInstance("Device").getHandle();
            // The new handle is scoped to the user's current group, with 0 as its last argument.
            handle = new VideoMulticastSourceHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
        }
        else
        {
            // In every other mode the first selection must itself carry a
            // VideoMulticastSourceHandle.
            handle = (VideoMulticastSourceHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

}
