/*
 * Supplies the Ethernet card test panel, whose test type choices come from the type of the card
 * currently selected in the diagnostics dialog.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDEthernetTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSEthernetTestPanel extends CZSTestPanel {
	public CZSEthernetTestPanel(int op, CZFWPanelContainer container) {
		// The four-argument base constructor takes an extra leading string key, with op passed
		// third rather than first.
		super("Diags_Test_Configuration", "properties.card", op, container);
	}
	
	/**
	 * Provides the test type combo box for the type of the selected card.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The cast requires this panel's container to be a CZSBaseDiagDialog, or a
		// ClassCastException is thrown.
		CZFWContext c = ((CZSBaseDiagDialog)getContainer()).getContext();
		// Only the first selected object's type is read, so the first card decides the choices.
		String cardType = c.getSelection(0).getHandle().getType().getCurrentValue();
		return new CZSDEthernetTestTypeComboBox(cardType);
	}
}
