package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDVASPTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSVASPTestPanel extends CZSTestPanel {

	/**
	 * Constructor for CZSVASPTestPanel
	 * @param op
	 * @param container
	 */
	public CZSVASPTestPanel(int op, CZFWPanelContainer container) {
		super("Diags_Test_Configuration", "properties.card", op, container);
	}
	
	/**
	 * Provides the test type combo box.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The test types do not depend on the selected card, so the container is not read here.
		return new CZSDVASPTestTypeComboBox();
	}
	
}
