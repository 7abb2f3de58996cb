/*
 * Test panel, built with the properties.card key, whose test-type choices come from a
 * CZSDRaptor100TestTypeComboBox made for the type of the currently selected card.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.device.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDRaptor100TestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZDRaptor100TestPanel extends CZSTestPanel {
    /**
     * CZDRaptor100TestPanel.
     * 
     * @param op
     * @param container
     */
    public CZDRaptor100TestPanel(int op, CZFWPanelContainer container) {
        super(op, "properties.card", container);
    }
    
    protected CZFWComboBox getTestTypeComponent() {
        
        // The container must be a CZSBaseDiagDialog whose context has at least one selection.
        // CZDDiagAction's device path puts the wrapped card first, so this reads that card's type.
        String cardType = ((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0).getHandle().getType().getCurrentValue();
        return new CZSDRaptor100TestTypeComboBox(cardType);
    }
}
