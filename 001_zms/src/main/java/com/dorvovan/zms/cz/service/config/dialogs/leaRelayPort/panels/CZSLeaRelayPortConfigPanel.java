/*
 * Defines a config panel for a LeaRelay port with one data attribute: a radio-button group for the
 * integer status field, offering the values 2 (Closed) and 1 (Normal). Unlike the binding panel,
 * it builds its attribute in the addAttributes hook and passes the operation code through to the
 * superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSLeaRelayPortConfigPanel extends CZConfigPanel {

	public CZSLeaRelayPortConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
		super("LeaRealyPortConfig", "properties.leaRelayPort", applicability, op, container);
	}

	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		ht.put(new Integer(2), this.getString("Closed"));
		ht.put(new Integer(1), this.getString("Normal"));
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger("status"), new CZFWRadioButtonGroup(ht), this.getPanelName(), this
				.getString("RelayStatus")));
	}
}
