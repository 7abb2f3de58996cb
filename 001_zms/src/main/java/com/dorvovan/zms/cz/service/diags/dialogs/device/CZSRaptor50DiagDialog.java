/*
 * Diagnostic dialog that CZDDiagAction opens when CZFWModelUtils.isRaptor50 holds for the selected
 * device. It passes the properties.raptor100 key and the dialog type to the base dialog and shows
 * CZDRaptor100ConfigViewPanel content.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.device;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.device.panels.CZDRaptor100ConfigViewPanel;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSRaptor50DiagDialog extends CZSBaseDiagDialog {

    public CZSRaptor50DiagDialog (CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent,"properties.raptor100",dialogType);
    }

    protected JComponent getCenterComponent() {
        // Each call returns a new panel in op mode 2, with this dialog as its container.
        return new CZDRaptor100ConfigViewPanel(2, context, this);
    }
}
