/*
 * Defines the PSTN page of the v52 IG property panels, keyed by "PSTN" in the "properties.v52Ig"
 * resources. addAttributes registers the national PSTN region combo box and the layer 3 start
 * address numeric field, both flagged for quick config, and then calls addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52NationalPstnRegion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSPstnPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "PSTN";
	private static final String LAYER_3_START_ADDR_KEY = "Layer_3_Start_Address";
	private static final String NATIONAL_REGION_KEY = "National_Region";

	/**
	 * Constructor
	 */
	public CZSPstnPanel(Map applicability, int op,
						CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.v52Ig", applicability, op,
			  container);
	}

	/**
	 * Adds attributes to this panel.
	 */
	protected void addAttributes() {
		// Region choices come from CZSv52NationalPstnRegion, the same class whose item list the IG
		// list panel uses to label its region column.
		CZFWComboBox cb = new CZSv52NationalPstnRegion();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
			new ZInteger("nationalPstnRegion"), cb, getPanelName(),
			getDisplayString(NATIONAL_REGION_KEY));
		cba.setQuickConfig(true);
		addAttribute(cba);

		// The start address is stored as a ZInteger, so it is entered in a numeric field rather
		// than free text.
		CZFWNumericTextField tf = new CZFWNumericTextField(5, 5);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZInteger("pstnLayer3StartAddr"), tf, getPanelName(),
			getDisplayString(LAYER_3_START_ADDR_KEY));
		ta.setQuickConfig(true);
		addAttribute(ta);

		//Must be called after all attributes are added
		addingComplete();
	}
}
