/*
 * Builds the form for one IP SLA static path: a targetIP text field, editable only when the
 * operation code is 1, and forwarding and state combo boxes offering Enabled (1) and Disabled (2).
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSIpSlaStaticPathConfigPanel extends CZConfigPanel
{
	private static final String PANELNAME = "IpSlaStaticPath";

	public CZSIpSlaStaticPathConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
		super(PANELNAME, "properties.ipSla", applicability, op, container);
	}

	protected void addAttributes()
	{
		// target IP is only editable when adding
		int accessType = 3;
		// Any operation other than 1 sets targetIP to access type 1, the value CZSIpSlaGlobalPanel
		// uses in view mode.
		if(getOp()!=1)
			accessType = 1;
		
		CZFWTextField tf = new CZFWTextField(10,35);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("targetIP"), tf, getPanelName(), getString("targetIP"), accessType);
		addAttribute(ta);
		
		HashMap hmap = new HashMap();
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));

		// Forwarding and state each get their own CZFWComboBox built from the one shared value
		// map, and both keep access type 3 for every operation.
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("forwarding"), cb, getPanelName(), getString("forwarding"), 3);
		addAttribute(cba);
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("state"), cb, getPanelName(), getString("state"), 3);
		addAttribute(cba);
	}
}
