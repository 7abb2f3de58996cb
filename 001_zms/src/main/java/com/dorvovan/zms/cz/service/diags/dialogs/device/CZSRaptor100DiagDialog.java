/*
 * Diagnostic dialog for a device. The base dialog receives the properties.raptor100 key and the
 * dialog type, and this class supplies the center panel.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.device;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.device.panels.CZDRaptor100ConfigViewPanel;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class CZSRaptor100DiagDialog extends CZSBaseDiagDialog {

    public CZSRaptor100DiagDialog (CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent,"properties.raptor100",dialogType);
    }

    protected JComponent getCenterComponent() {
        // Each call builds a new view panel in op mode 2, with this dialog as the container that
        // the nested panels are built with.
        return new CZDRaptor100ConfigViewPanel(2, context, this);
    }

}
