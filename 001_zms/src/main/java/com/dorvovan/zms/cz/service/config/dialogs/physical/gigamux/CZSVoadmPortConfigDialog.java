/*
 * Configuration dialog for an existing VOADM port. It reads the handle from the first selected
 * entry, wraps it in CSVoadmPortData, and places a single CZSVoadmPortConfigPanel at the hierarchy
 * root. Add mode prints a message and returns a null handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.VoadmPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSVoadmPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSVoadmPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSVoadmPortConfigDialog extends CZConfigDialog
{
    public CZSVoadmPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.gigaMux");
    }

    public BaseData createFakeData()
    {
        // Builds data with no handle, so the context selection is not consulted.
        return new CSVoadmPortData();
    }

    protected BaseData createDataObject()
    {
        // Each call fetches the handle anew through createHandle.
        return new CSVoadmPortData((VoadmPortHandle) createHandle());
    }

    protected BaseHandle createHandle()
    {
        // handle is null when adding (dialog type 1), selection[0] otherwise;
        VoadmPortHandle handle = null;
        if (dialogType == CZFWBaseDialog.ADD)
        {
            System.out.println("Add is not supported for physical Ports");
        }
        else
        {
            // The cast throws ClassCastException if the selected entry's handle is not a
            // VoadmPortHandle.
            handle = (VoadmPortHandle) context.getSelection(0).getHandle();

        }
        return handle;
    }

    protected String getDialogTitleKey()
    {
        return "VoadmPortConnection_DialogTitle";
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The hierarchy's sole panel receives the attribute map, the dialog type and this dialog.
        h.addChild(CZFWHierarchy.root, new CZSVoadmPortConfigPanel(attrList, dialogType, this));

        return h;
    }

}
