/*
 * Builds the editing form for a DYNOMCI CPE traffic-management profile: one key index, a profile
 * name, and SIR, PIR, priority and weight for both upstream and downstream. addAttributes
 * registers each attribute in order against the panel name. Each attribute gets its own input
 * component and a label that states its accepted range, and addingComplete closes the list. The
 * access level computed at the start goes only to the key index; every other attribute uses the
 * constructor form without an access argument.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSDynOmciCpeTrafficMgmtConfigPanel extends CZConfigPanel {
	private static final String PANELNAME = "TrafficMgmt_Config";

	public CZSDynOmciCpeTrafficMgmtConfigPanel(int dialogOp, Map applicabilityAttributes,
			CZFWPanelContainer parentContainer) {

		super(PANELNAME, "properties.dynOmci", applicabilityAttributes, dialogOp, parentContainer);
	}

	protected void addAttributes() {
		// read-only by default, editable only when adding a real (non-template) entry
		int access = 1;

		// Only an add outside a template raises access to 3. A modify, or an add on a template,
		// leaves it at 1.
		if ((!isTemplate()) && isAdd()) {
			access = 3;
		}

		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);

		//-- CTM Index
		// CTM Index is a key field in database, so it is editable only on add.
		numericField = new CZFWNumericTextField(5, 11);
		// Only this attribute receives the computed access value, so the index stays fixed once
		// the record exists, while the other fields keep whatever the four-argument constructor
		// gives them.
		addAttribute(new CZFWTextAttribute(new ZInteger("ctmIndex"),
				numericField, getPanelName(), "Traffic Management Index (1..2147483647)", access));

		//-- Profile Name
		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

		//-- Upstream SIR
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("upstreamSir"),
				numericField, getPanelName(), "Upstream SIR (0..1310720) (in kbps)"));

		//-- Upstream PIR
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("upstreamPir"),
				numericField, getPanelName(), "Upstream PIR (0..1310720) (in kbps)"));

		//-- Upstream Priority
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("upstreamPriority"),
				numericField, getPanelName(), "Upstream Priority (0..65535)"));

		//-- Upstream Weight
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("upstreamWeight"),
				numericField, getPanelName(), "Upstream Weight (0..255)"));

		//-- Downstream SIR
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("downstreamSir"),
				numericField, getPanelName(), "Downstream SIR (0..1310720) (in kbps)"));

		//-- Downstream PIR
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("downstreamPir"),
				numericField, getPanelName(), "Downstream PIR (0..1310720) (in kbps)"));

		//-- Downstream Priority
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("downstreamPriority"),
				numericField, getPanelName(), "Downstream Priority (0..65535)"));

		//-- Downstream Weight
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("downstreamWeight"),
				numericField, getPanelName(), "Downstream Weight (0..255)"));

		// Attributes are registered before this closing call, so a new attribute belongs above it
		// alongside the others.
		addingComplete();
	}

}
