package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDDSLTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSDSLTestPanel extends CZSTestPanel {

	/**
	 * Constructor for CZSDSLTestPanel
	 * @param op
	 * @param container
	 */
	public CZSDSLTestPanel(int op, CZFWPanelContainer container) {
		// Unlike the ADSL panel, this passes an explicit panel name before the properties key, so
		// the two use different super constructors.
		super("Diags_Test_Configuration", "properties.card", op, container);
	}
	
	/**
	 * Provides the test type combo box for the type of the selected card.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The container must be a CZSBaseDiagDialog, or this cast throws ClassCastException.
		CZFWContext c = ((CZSBaseDiagDialog)getContainer()).getContext();
		// The card type comes from the first selected object only; the combo box lists test types
		// for that card type.
		String cardType = c.getSelection(0).getHandle().getType().getCurrentValue();
		return new CZSDDSLTestTypeComboBox(cardType);
	}
	
}
