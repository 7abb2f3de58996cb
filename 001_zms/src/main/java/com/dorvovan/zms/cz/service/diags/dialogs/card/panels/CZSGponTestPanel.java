package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDGponTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSGponTestPanel extends CZSTestPanel {

	/**
	 * Constructor for CZSGponTestPanel
	 * @param op
	 * @param container
	 */
	public CZSGponTestPanel(int op, CZFWPanelContainer container) {
		// This uses the constructor with an explicit panel name and takes op third, unlike the
		// two-argument-order variant.
		super("Diags_Test_Configuration", "properties.card", op, container);
	}
	
	/**
	 * Provides the test type combo box for the type of the selected card.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The container must be a CZSBaseDiagDialog, or this cast throws ClassCastException.
		CZFWContext c = ((CZSBaseDiagDialog)getContainer()).getContext();
		// Test types depend on the type of the first selected card only.
		String cardType = c.getSelection(0).getHandle().getType().getCurrentValue();
		return new CZSDGponTestTypeComboBox(cardType);
	}
	
}
