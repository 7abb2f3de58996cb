/*
 * Configuration dialog for an existing Ocm4g port. It reads the handle from selection entry 0,
 * wraps it in CSOcm4gPortData, and builds a hierarchy holding one CZSOcm4gPortConfigPanel. Add
 * mode only prints a console message and returns a null handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm4gPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSOcm4gPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Ocm 4g port configuration dialog
 */
public class CZSOcm4gPortConfigDialog extends CZConfigDialog
{
    public CZSOcm4gPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.gigaMux");
    }

    public BaseData createFakeData()
    {
        // Builds the data with no handle, so this path does not depend on the context selection.
        return new CSOcm4gPortData();
    }

    protected BaseData createDataObject()
    {
        // Each call repeats the selection lookup in createHandle rather than reusing an earlier
        // handle.
        return new CSOcm4gPortData((Ocm4gPortHandle) createHandle());
    }

    protected BaseHandle createHandle()
    {
        // handle is null when adding (dialog type 1), selection[0] otherwise;
        Ocm4gPortHandle handle = null;
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }

        else
            handle = (Ocm4gPortHandle) context.getSelection(0).getHandle();
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "Ocm4gPortConnection_DialogTitle";
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // This is the hierarchy's only node. The panel gets the attribute map, the dialog type and
        // this dialog.
        h.addChild(CZFWHierarchy.root, new CZSOcm4gPortConfigPanel(attrList, dialogType, this));

        return h;
    }
}
