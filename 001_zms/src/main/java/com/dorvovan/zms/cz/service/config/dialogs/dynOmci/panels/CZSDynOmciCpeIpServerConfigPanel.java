/*
 * Registers the attributes of a CPE IP server profile: server index, profile name, host IP option,
 * net mask, gateway and primary and secondary DNS. Each attribute is bound to a data field by the
 * name given to its Z type, such as "serverIndex" or "gateway". Only the server index gets the
 * access type chosen from the panel mode; the other attributes use constructors without one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeIpServerConfigPanel extends CZConfigPanel {

	private static final String PANELNAME = "IPServer_Config";

	public CZSDynOmciCpeIpServerConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		
		super(PANELNAME, "properties.dynOmci", applicability, op, container);
	}

	protected void addAttributes() {
		
		// Traced by case, a template add or any modify leaves 1, and only a non-template add
		// yields 3.
		int accessType = 1;
		
		// server index is only editable while adding
		if (!isTemplate()){
			if (isAdd()) {
				accessType = 3;
			}
		}
		
		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
		// The label's upper bound, 2147483647, is Integer.MAX_VALUE.
		addAttribute(new CZFWTextAttribute(new ZInteger("serverIndex"), numericField, getPanelName(), "Server Index (1..2147483647)", accessType));

		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

		CZFWIPTextField ipField = new CZFWIPTextField();
		numericField = new CZFWNumericTextField(5, 11);
		
		Hashtable ht = new Hashtable();
		// Keys 1 and 2 are the stored hostIpOption codes; the server list panel turns them back
		// into text with TypeUtils.getIpServerHostIpText.
		ht.put(new Integer(1), "DHCP");
		ht.put(new Integer(2), "Static");

		CZFWComboBox cb = new CZFWComboBox(ht, false);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("hostIpOption"), cb, getPanelName(), "Host IP Option" );
		addAttribute(cba);
		
		// Each address attribute gets its own new CZFWIPTextField, so no widget is shared between
		// two attributes.
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("netMask"), ipField, getPanelName(), "Net Mask"));
		
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("gateway"), ipField, getPanelName(), "Gateway"));
		
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("primaryDns"), ipField, getPanelName(), "Primary DNS"));
		
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("secondaryDns"), ipField, getPanelName(), "Secondary DNS"));
	}
}
