/*
 * Configuration panel whose only sub-panel is a CZDRaptor100TestPanel; CZDRaptor100ConfigViewPanel
 * places it on its left side.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.device.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSBaseDiagConfigPanel;

import java.util.ArrayList;
import java.util.List;

public class CZDRaptor100ConfigPanel extends CZSBaseDiagConfigPanel {


    /**
     * CZDRaptor100ConfigPanel.
     * 
     * @param op
     * @param context
     * @param container
     */
    public CZDRaptor100ConfigPanel(int op, CZFWContext context, CZSSideBySideContainer container) {
        super(op, context, container);
        
    }


    protected List getPanels() {

        // Capacity 1 matches the single entry. The test panel is built in op mode 2 on this
        // panel's container, which it later casts to CZSBaseDiagDialog to read the selected card
        // type.
        ArrayList l = new ArrayList(1);
        
        l.add(new CZDRaptor100TestPanel(2,getContainer()));
        return l;
    }
}
