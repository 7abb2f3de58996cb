package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.components.CZSDInfoServTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSInfoServTestPanel extends CZSTestPanel {

	/**
	 * Constructor for CZSInfoServTestPanel 
	 * @param op
	 * @param container
	 */
	public CZSInfoServTestPanel(int op, CZFWPanelContainer container) {
		super(op, "properties.card", container);
	}
	
	/**
	 * Provides the test type combo box.
	 * @return CZFWComboBox
	 */
	protected CZFWComboBox getTestTypeComponent() {
		// The test types do not depend on the selected card, so this needs no context and no cast
		// of the container.
		return new CZSDInfoServTestTypeComboBox();
	}
}
