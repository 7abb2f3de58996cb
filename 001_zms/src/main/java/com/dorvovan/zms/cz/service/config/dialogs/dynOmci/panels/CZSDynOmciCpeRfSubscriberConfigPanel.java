package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Properties-driven edit panel for an RF subscriber: port number and admin status.
 */
public class CZSDynOmciCpeRfSubscriberConfigPanel extends CZConfigPanel {

	/** Name of this panel */
	private static final String PANELNAME = "RfSubscriber_Config";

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
	public CZSDynOmciCpeRfSubscriberConfigPanel(int op, Map applicabilityMap, CZFWPanelContainer aPanelContainer) {
		super(PANELNAME, "properties.dynOmci", applicabilityMap, op, aPanelContainer);
	}

	/**
	 * Adds the attributes shown on this panel.
	 */
	protected void addAttributes() {
		// Templates carry no port number, so the field is left out entirely.
		if (!isTemplate()) {
			// Port number is editable only when adding
			int accessType = 1;
			// Access type 3 makes the field editable during add; 1 keeps it read-only on modify,
			// since the port identifies the entry.
			if (isAdd())
				accessType = 3;

			// Port Number
			CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
			addAttribute(new CZFWTextAttribute(new ZInteger("portNumber"), numericField, getPanelName(),
					"Port Number (1..2147483647)", accessType));
		}

		// Admin Status
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");
		CZFWComboBox cb = new CZFWComboBox(status);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("adminState"), cb, getPanelName(),
				"Admin Status");
		addAttribute(cba);

		// Must run after the last addAttribute call.
		addingComplete();
	}
}
