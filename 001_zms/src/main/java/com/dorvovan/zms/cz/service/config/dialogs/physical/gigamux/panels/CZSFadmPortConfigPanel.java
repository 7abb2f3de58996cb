/*
 * Builds the form that describes a Fadm port's connection: the port id, then the connected card
 * type, location, shelf, slot, port, chassis ID, system name and IP address. addAttributes gives
 * each attribute a typed value, an input component and a localized label from getString, and
 * registers them with the base panel in that order. The class has no listener and no state beyond
 * its panel key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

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

import java.util.HashMap;
import java.util.Map;

/**
 * CZSFadmPortConfigPanel is the Fadm port configuration panel for GigaMux integration. 
 */
public class CZSFadmPortConfigPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "FadmPortConnection";

	public CZSFadmPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		// Uses the same panel-key and "properties.gigaMux" pair as the other GigaMux panels.
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes()
	{

		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;

		// Only the port id uses the constructor with an extra trailing argument; the connection
		// attributes below use the shorter form.
		ntf = new CZFWNumericTextField(4, 5);
		ta =
			new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(ta);

		CZFWTextField tf;

		// A numeric field can go into the CZFWTextField variable only because CZFWNumericTextField
		// is a CZFWTextField. The same variable later holds plain text fields.
		tf = new CZFWNumericTextField(4, 5);
		ta = new CZFWTextAttribute(new ZInteger("connCardType"), tf, getPanelName(), getString("CardType"));
		addAttribute(ta);

		CZFWComboBox cb;
        HashMap hmap = new HashMap();
        // Location codes: 1 is local, 2 is remote.
        hmap.put(new Integer(1), getString("local"));
        hmap.put(new Integer(2), getString("remote"));
        cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("connLocation"), cb, getPanelName(), getString("Location"));
        addAttribute(cba);

		tf = new CZFWNumericTextField(4, 5);
		ta = new CZFWTextAttribute(new ZInteger("connShelf"), tf, getPanelName(), getString("Shelf"));
		addAttribute(ta);

		tf = new CZFWNumericTextField(4, 5);
		ta = new CZFWTextAttribute(new ZInteger("connSlot"), tf, getPanelName(), getString("Slot"));
		addAttribute(ta);

        hmap = new HashMap();
        // Codes 1 to 6 name the six connection ends. The combo box is built from these integer
        // keys and their labels.
        hmap.put(new Integer(1), getString("connATx-AToD"));
        hmap.put(new Integer(2), getString("connARx-EXP")); 
        hmap.put(new Integer(3), getString("localTx-Local"));
        hmap.put(new Integer(4), getString("localRx-Rx"));
        hmap.put(new Integer(5), getString("connBTx"));
        hmap.put(new Integer(6), getString("connBRx"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("connPort"), cb, getPanelName(), getString("Port"));
        addAttribute(cba);

		tf = new CZFWTextField(10, 15);
		// The chassis ID and system name use plain text fields and are typed as ZString.
		ta = new CZFWTextAttribute(new ZString("connChassisID"), tf, getPanelName(), getString("Chassis"));
		addAttribute(ta);

		tf = new CZFWTextField(15, 32);
		ta = new CZFWTextAttribute(new ZString("connSystemName"), tf, getPanelName(), getString("SystemName"));
		addAttribute(ta);
	
		CZFWIPTextField ipField;
		CZFWIPAddressAttribute ipAttr;

		// The IP attribute pairs a ZIPAddress type with a dedicated IP text field rather than a
		// plain text field.
		ipField = new CZFWIPTextField();

		ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("connIpAddress"), ipField, getPanelName(), getString("IpAddress"));
		addAttribute(ipAttr);
		
	}

}
