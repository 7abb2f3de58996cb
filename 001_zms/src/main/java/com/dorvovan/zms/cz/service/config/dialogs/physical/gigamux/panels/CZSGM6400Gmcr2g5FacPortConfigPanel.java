/*
 * Builds the attribute list for the GM6400 Gmcr2g5 facility port configuration panel: port id, one
 * optical power field, current and settable primary state, and secondary state. Unlike the two 10G
 * panels in this package it reads nothing from the handle and has no loopback or threshold fields.
 * Instead it reads the port id attribute's current value right after registering it and uses that
 * string to decide whether the power field stays enabled. A single HashMap is cleared and refilled
 * to supply each code-to-label list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400Gmcr2g5FacPortConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "GM6400Gmcr2g5FacPortConnection";

	public CZSGM6400Gmcr2g5FacPortConfigPanel (
		Map applicability,
		int op,
		CZFWPanelContainer container) 
	{
		super (PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	protected void addAttributes () {
		
		CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
		CZFWTextAttribute portId = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(portId);

		// The value is read from the type of the attribute just registered and compared as a
		// string, so "2" keeps facOpr0 enabled while "1", "3" or "02" disable it.
		String portIdValue = portId.getType().getCurrentValueAsString();

		CZFWTextField tf = new CZFWTextField(5,3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), 
			getString("FacOpr0"), 3);
		// setEnabled(false) is applied before addAttribute, so the attribute is registered already
		// in its final enabled state.
		if(!portIdValue.equals("2")) // only port 2 keeps this field enabled
		{
			tfa.setEnabled(false);
		}
		addAttribute(tfa);
		
		// Integer codes 0 to 9 map to the ten primary state labels shown by currentPrimaryState;
		// the map is later cleared and reused for the other lists.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(0), getString("NA"));
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(2), getString("ISANR"));
		hmap.put(new Integer(3), getString("ISNR"));
		hmap.put(new Integer(4), getString("OOS"));
		hmap.put(new Integer(5), getString("OOSAU"));
		hmap.put(new Integer(6), getString("OOSAUMA"));
		hmap.put(new Integer(7), getString("OOSMA"));
		hmap.put(new Integer(8), getString("OOSMAANR"));
		hmap.put(new Integer(9), getString("UAS"));
		
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
		addAttribute(eta);

		hmap.clear();
		// The settable primary state is limited to codes 1 and 4, a subset of the ten codes above.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		hmap.clear();

		// Secondary state codes run from 1 to 16 with no 0 entry.
		hmap.put(new Integer(1), getString("Act"));
		hmap.put(new Integer(2), getString("Busy"));
		hmap.put(new Integer(3), getString("Dsbld"));
		hmap.put(new Integer(4), getString("Flt"));
		hmap.put(new Integer(5), getString("Frcd"));
		hmap.put(new Integer(6), getString("Idle"));
		hmap.put(new Integer(7), getString("Lpbk"));
		hmap.put(new Integer(8), getString("Mea"));
		hmap.put(new Integer(9), getString("Nil"));
		hmap.put(new Integer(10), getString("Pwr"));
		hmap.put(new Integer(11), getString("Sgwo"));
		hmap.put(new Integer(12), getString("Swtch"));
		hmap.put(new Integer(13), getString("Swto"));
		hmap.put(new Integer(14), getString("Trmt"));
		hmap.put(new Integer(15), getString("Uas"));
		hmap.put(new Integer(16), getString("Ueq"));
		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		addAttribute(cba);
	}
}
