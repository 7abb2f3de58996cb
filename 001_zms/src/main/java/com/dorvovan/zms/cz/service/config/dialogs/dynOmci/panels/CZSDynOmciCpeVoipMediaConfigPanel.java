/*
 * Builds the form for one VoIP media profile: index, profile name, echo cancel and fax mode, then
 * four ordered groups of codec, packet period and suppression settings. Fields are registered with
 * addAttribute in that order, and addingComplete is called only after the last one. Two value
 * tables are built once and shared by several combo boxes: an Enable/Disable table for echo cancel
 * and every suppression setting, and a seventeen-entry codec table for all four codec choices.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVoipMediaConfigPanel extends CZConfigPanel
{

	private final static String PANELNAME = "VoIPMedia_Config";
	
	public CZSDynOmciCpeVoipMediaConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
		super(PANELNAME, "properties.dynOmci", applicability, op, container);
	}

	protected void addAttributes()
	{
		// Access type is 3 only when a non-template object is being added, and 1 otherwise. It is
		// applied to the media index alone; for example, modifying an existing profile passes 1.
		int accessType = 1;
		if (!isTemplate() && isAdd()) {
			accessType = 3;
		}

		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("mediaIndex"), numericField, getPanelName(), "Media Index (1..2147483647)",
				accessType));
		
		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));
		numericField = new CZFWNumericTextField(5, 11);

		// Key 1 is shown as Enable and key 2 as Disable, so a value of 2 for echoCancel or any
		// suppression setting displays as Disable.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Enable");
		status.put(new Integer(2), "Disable");
		CZFWComboBox cb = new CZFWComboBox(status);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("echoCancel"), cb, getPanelName(), "Echo Cancel");
		addAttribute(cba);

		
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), "Pass Through");
		ht.put(new Integer(2), "T38");
		// This combo box and the four codec combo boxes pass true as an extra constructor
		// argument, unlike the echo cancel and suppression boxes.
		cb = new CZFWComboBox(ht, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("faxMode"), cb, getPanelName(), "Fax Mode");
		addAttribute(cba);
		
		// Codec keys run from 1 to 17 and are shared by the codecFirstOrder through
		// codecFourthOrder combo boxes, so editing this table changes the choices offered in all
		// four.
		Hashtable codecSelectionOrderTable = new Hashtable();
		codecSelectionOrderTable.put(new Integer(1), "PCMU");
		codecSelectionOrderTable.put(new Integer(2), "GSM");
		codecSelectionOrderTable.put(new Integer(3), "G723");
		codecSelectionOrderTable.put(new Integer(4), "DVI4 Eight KHz");
		codecSelectionOrderTable.put(new Integer(5), "DVI4 Sixteen KHz");
		codecSelectionOrderTable.put(new Integer(6), "LPC");
		codecSelectionOrderTable.put(new Integer(7), "PCMA");
		codecSelectionOrderTable.put(new Integer(8), "G722");
		codecSelectionOrderTable.put(new Integer(9), "L16 Two channels");
		codecSelectionOrderTable.put(new Integer(10), "L16 One channel");
		codecSelectionOrderTable.put(new Integer(11), "QCELP");
		codecSelectionOrderTable.put(new Integer(12), "CN");
		codecSelectionOrderTable.put(new Integer(13), "MPA");
		codecSelectionOrderTable.put(new Integer(14), "G728");
		codecSelectionOrderTable.put(new Integer(15), "DVI 411");
		codecSelectionOrderTable.put(new Integer(16), "DVI 422");
		codecSelectionOrderTable.put(new Integer(17), "G729");

		// Each order gets a new CZFWComboBox over the same table, so the four codec selections are
		// held by separate components.
		cb = new CZFWComboBox(codecSelectionOrderTable, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("codecFirstOrder"), cb, getPanelName(), "Codec First Order");
		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(5, 11);
		// The 10..30 ms range appears only in the label; the field itself is built with the same
		// arguments, 5 and 11, as the index field.
		addAttribute(new CZFWTextAttribute(new ZInteger("periodFirstOrder"), numericField, getPanelName(), "Period First Order (10..30) (in milli seconds)"));
		
		cb = new CZFWComboBox(status);
		cba = new CZFWComboBoxAttribute(new ZInteger("suppressionFirstOrder"), cb, getPanelName(), "Select Suppression First Order");
		addAttribute(cba);
		
		cb = new CZFWComboBox(codecSelectionOrderTable, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("codecSecondOrder"), cb, getPanelName(), "Codec Second Order");
		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("periodSecondOrder"), numericField, getPanelName(), "Period Second Order (10..30) (in milli seconds)"));
		
		cb = new CZFWComboBox(status);
		cba = new CZFWComboBoxAttribute(new ZInteger("suppressionSecondOrder"), cb, getPanelName(), "Select Suppression Second Order");
		addAttribute(cba);

		cb = new CZFWComboBox(codecSelectionOrderTable, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("codecThirdOrder"), cb, getPanelName(), "Codec Third Order");
		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("periodThirdOrder"), numericField, getPanelName(), "Period Third Order (10..30) (in milli seconds)"));
		
		cb = new CZFWComboBox(status);
		cba = new CZFWComboBoxAttribute(new ZInteger("suppressionThirdOrder"), cb, getPanelName(), "Select Suppression Third Order");
		addAttribute(cba);
		
		// The fourth order repeats the codec, period and suppression triple. A new order would
		// follow the same three steps, placed before addingComplete.
		cb = new CZFWComboBox(codecSelectionOrderTable, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("codecFourthOrder"), cb, getPanelName(), "Codec Fourth Order");
		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("periodFourthOrder"), numericField, getPanelName(), "Period Fourth Order (10..30) (in milli seconds)"));
		
		cb = new CZFWComboBox(status);
		cba = new CZFWComboBoxAttribute(new ZInteger("suppressionFourthOrder"), cb, getPanelName(), "Select Suppression Fourth Order");
		addAttribute(cba);


		// Runs after every attribute has been added, so any new attribute belongs above this call.
		addingComplete();
	}

}
