/*
 * Configuration dialog for an existing Ocm2 port. It takes the port handle from the first entry of
 * the context selection, wraps it in a CSOcm2PortData object, and lays out a single
 * CZSOcm2PortConfigPanel under the hierarchy root. In add mode it prints a console message and
 * leaves the handle null.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2PortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2PortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSOcm2PortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Ocm 2 port configuration dialog
 */
public class CZSOcm2PortConfigDialog extends CZConfigDialog {
    public CZSOcm2PortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.gigaMux");
    }

    /**
     * Uses the no-argument constructor, so no handle is needed and the selection is never read.
     */
    public BaseData createFakeData() {
        return new CSOcm2PortData();
    }
    
    protected BaseData createDataObject() {
        // Calls createHandle again on every call, so the wrapped handle always comes from the
        // selection as it is at that moment.
        return  new CSOcm2PortData((Ocm2PortHandle) createHandle());
    }

    protected BaseHandle createHandle() {
        // handle is null when adding (dialog type 1), selection[0] otherwise;
        Ocm2PortHandle handle = null;
        if (dialogType == CZFWBaseDialog.ADD) {
            System.out.println("Add is not supported for physical Ports");
        } else
            handle = (Ocm2PortHandle) context.getSelection(0).getHandle();
        return handle;
    }

    protected String getDialogTitleKey() {
        return "Ocm2PortConnection_DialogTitle";
    }

    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // The panel receives the attribute map, the dialog type and this dialog, and it is the
        // only child of the root.
        h.addChild(CZFWHierarchy.root, new CZSOcm2PortConfigPanel(attrList, dialogType, this));

        return h;
    }

}
