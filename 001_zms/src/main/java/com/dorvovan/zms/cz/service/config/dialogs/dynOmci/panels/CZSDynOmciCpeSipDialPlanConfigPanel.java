/*
 * Declares the attributes of the SIP dial plan form in this order: a VOIP server index chooser
 * (outside templates only), the dial plan index, a dial plan format combo with three choices and
 * the dial plan string. Each attribute is registered through addAttribute, and addingComplete is
 * called once, after the last one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerIndexSelector;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeSipDialPlanConfigPanel extends CZConfigPanel {

	/** Name of this panel */
	private static final String PANELNAME = "SipDialPlan_Config";

	/**
	 * Constructs a new config panel.
	 * 
	 * @param op
	 *            operation mode
	 * @param applicabilityMap
	 *            applicability table
	 * @param aPanelContainer
	 *            CZFWPanelContainer
	 */
	public CZSDynOmciCpeSipDialPlanConfigPanel(int op, Map applicabilityMap, CZFWPanelContainer aPanelContainer) {
		super(PANELNAME, "properties.dynOmci", applicabilityMap, op, aPanelContainer);
	}

	/**
	 * Adds the attributes shown on this panel.
	 */
	protected void addAttributes() {
		// Dial plan index is editable only when adding
		int accessType = 1;
		// Worked cases: a template always keeps 1, a non-template add gets 3, and a non-template
		// edit keeps 1.
		if (!isTemplate() && isAdd())
			accessType = 3;

		if (!isTemplate()) {
			// Takes the device from the first selected item in the context. Its handle is passed
			// to the selector together with the parent dialog, the serverIndex key, the panel name
			// and the label.
			final CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
			final DeviceHandle deviceHandle = (DeviceHandle) device.getHandle();
			final CZSDynOmciCpeVoipServerIndexSelector listSelector = new CZSDynOmciCpeVoipServerIndexSelector(
					deviceHandle, getContainer().getParentDialog(), new ZInteger("serverIndex"), getPanelName(),
					"VOIP Server Index (1..2147483647)");
			// The selector builds its own attribute, and only that attribute is registered on the
			// panel.
			addAttribute(listSelector.getAttribute());
		}

		// Dial Plan Index
		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
		// Uses the access type worked out above, so this field gets access type 3 only for a
		// non-template add.
		addAttribute(new CZFWTextAttribute(new ZInteger("dialPlanIndex"), numericField, getPanelName(),
				"Dial Plan Index (1..2147483647)",
				accessType));

		// Dial Plan Format
		Hashtable ht = new Hashtable();
		// Keys 1 to 3 are the format codes stored under dialPlanFormat; the strings are only what
		// the combo box displays.
		ht.put(new Integer(1), "H248");
		ht.put(new Integer(2), "NSC");
		ht.put(new Integer(3), "Vendor Specific");
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("dialPlanFormat"), cb, getPanelName(),
				"Dial Plan Format");
		addAttribute(cba);

		// Dial Plan String
		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("dialPlanString"), tf, getPanelName(),
				"Dial Plan String"));

		// Called once, after the last addAttribute call.
		addingComplete();
	}
}
