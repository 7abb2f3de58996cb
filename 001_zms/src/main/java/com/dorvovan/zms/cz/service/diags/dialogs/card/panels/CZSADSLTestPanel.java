package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDADSLTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSADSLTestPanel extends CZSTestPanel {

	/**
	 * Constructor for CZSADSLTestPanel
	 * @param op
	 * @param container
	 */
	public CZSADSLTestPanel(int op, CZFWPanelContainer container) {
		super(op, "properties.card", container);
	}
	
	/**
	 * Provides the test type combo box for the type of the selected card.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The container must be a CZSBaseDiagDialog, or this cast throws ClassCastException.
		CZFWContext c = ((CZSBaseDiagDialog)getContainer()).getContext();
		// The card type comes from the first selected object only, so with several cards selected
		// the test types follow the first one.
		String cardType = c.getSelection(0).getHandle().getType().getCurrentValue();
		return new CZSDADSLTestTypeComboBox(cardType);
	}
}
