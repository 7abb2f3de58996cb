/*
 * Builds a three-attribute configuration panel for a facility port. addAttributes first registers
 * the port id as a ZInteger in a numeric field, then a description and an insertion loss, both as
 * ZString values in wider text fields. Each attribute carries the panel name and a label looked up
 * with getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGM6400Gmad100FacPortConfigPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "GM6400Gmad100FacPortConnection";

	/*
	 * Constructors
	 */
	public CZSGM6400Gmad100FacPortConfigPanel(Map applicability, int op,
			CZFWPanelContainer pc) {
		// Always call super first
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, pc);
	}

	/*
	 * Operations
	 */
	protected void addAttributes() {
		CZFWTextAttribute attv;
		CZFWTextField tf;
		CZFWNumericTextField ntf;

		ntf = new CZFWNumericTextField(5, 3);
		attv = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf,
				getPanelName(), getString("PortId"), 1);
		addAttribute(attv);

		tf = new CZFWTextField(10, 15);
		attv = new CZFWTextAttribute(new ZString("facDescription"), tf,
				getPanelName(), getString("FacDescription"), 2);
		addAttribute(attv);

		// Insertion loss is typed as ZString, not ZInteger like the port id, and it uses the same
		// plain text field size as the description.
		tf = new CZFWTextField(10, 15);
		attv = new CZFWTextAttribute(new ZString("facInsertionLoss"), tf,
				getPanelName(), getString("FacInsertionLoss"), 2);
		addAttribute(attv);
	}
}
