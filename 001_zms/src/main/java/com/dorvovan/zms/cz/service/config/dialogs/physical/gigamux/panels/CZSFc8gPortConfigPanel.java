/*
 * Builds the form for an Fc8g port. It covers the port id, a port mode choice of enabled or
 * loopback, wavelength and receive power as text, a transmit state choice, transmit reach as a
 * number, and a serial number. addAttributes creates and registers each attribute in turn; no
 * listener reacts to later changes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSFc8gPortConfigPanel is for Fc8g integration. 
 */
public class CZSFc8gPortConfigPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "Fc8gPortConnection";

	public CZSFc8gPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		// Uses the same panel-key and "properties.gigaMux" pair as the other GigaMux panels.
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes()
	{

		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;

		ntf = new CZFWNumericTextField(4, 5);
		ta =
			new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(ta);

		CZFWComboBox cb;
		CZFWComboBoxAttribute cba;

		// One map instance serves both lists; it is cleared and refilled before the transmit state
		// list is built.
		HashMap hmap = new HashMap();

        hmap.put(new Integer(1), getString("Enabled"));
        hmap.put(new Integer(2), getString("Loopback"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 2);
        addAttribute(cba);

		CZFWTextField tf;

		tf = new CZFWTextField(20, 25);
		ta = new CZFWTextAttribute(new ZString("portWavelength"), tf, getPanelName(), getString("WaveLength"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 25);
		ta = new CZFWTextAttribute(new ZString("rxPower"), tf, getPanelName(), getString("RxPower"), 2);
		addAttribute(ta);

		hmap.clear();
        // Nothing in this class removes or disables the 0 entry, unlike the DMM panel's handling
        // of its 0 choices.
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("txState"), cb, getPanelName(), getString("TxState"), 2);
        addAttribute(cba);

		// Transmit reach is typed ZInteger with a numeric field here, while the DMM panel keeps
		// dmmPortTxReach as ZString text.
		ntf = new CZFWNumericTextField(20, 25);
		ta = new CZFWTextAttribute(new ZInteger("txReach"), ntf, getPanelName(), getString("TxReach"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 25);
		ta = new CZFWTextAttribute(new ZString("sfpSerialNumber"), tf, getPanelName(), getString("XfpSerialNumber"), 2);
		addAttribute(ta);

	}

}
