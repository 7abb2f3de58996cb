/*
 * Builds the Status tab for an OLT ONU physical port on top of CZSPhysicalStatusPanel.
 * addAttributes binds ifAdminStatus to a combo box, and ifOperStatus plus six PON alarm attributes
 * to enum value text fields. Each field is driven by a Hashtable that maps integer codes to
 * localized text. getAdditionalResBundles adds properties.physical to the resource bundles the
 * superclass reports.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSOltOnuPhysicalStatusPanel extends CZSPhysicalStatusPanel {

	public CZSOltOnuPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// Both constructors use properties.oltOnuPhysical; this one passes no panel name, while
		// the peer form names the tab Status explicitly.
		super("properties.oltOnuPhysical", applicability, op, ctxt, container);
	}

	/** Status panel backed by a peer panel. */
	public CZSOltOnuPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.oltOnuPhysical", "Status", peerPanel);
	}

	/**
	 * Adds the status attributes of this panel.
	 */
	protected void addAttributes() {

		// AdminStatus
		Hashtable ht = new Hashtable();
		// The code-to-text map drives what the combo box shows, so an ifAdminStatus value of 2
		// appears as the Down text.
		ht.put(new Integer(1), getString("Up"));
		ht.put(new Integer(2), getString("Down"));
		ht.put(new Integer(3), getString("Testing"));

		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), cb, getPanelName(), getString("AdminStatus"));
		addAttribute(cba);

		// OperStatus
		ht = new Hashtable();
		// Codes 3 and 4 both map to the Unknown text, so the two values look the same on screen.
		ht.put(new Integer(1), getString("Up"));
		ht.put(new Integer(2), getString("Down"));
		ht.put(new Integer(3), getString("Unknown"));
		ht.put(new Integer(4), getString("Unknown"));

		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"), etf, getPanelName(), getString("OperStatus"),
				2);
		addAttribute(etfa);

		// Each PON alarm field gets its own new Hashtable mapping 1 to True and 2 to False instead
		// of sharing one instance. The six alarm blocks differ only in attribute name and label
		// key.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		// Attribute names carry the dorvovanOltOnuStatus prefix, while label keys use only the
		// PonAlarm part.
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmLOA"), etf, getPanelName(), getString("PonAlarmLOA"), 2);
		addAttribute(etfa);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmERR"), etf, getPanelName(), getString("PonAlarmERR"), 2);
		addAttribute(etfa);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmSD"), etf, getPanelName(), getString("PonAlarmSD"), 2);
		addAttribute(etfa);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmREI"), etf, getPanelName(), getString("PonAlarmREI"), 2);
		addAttribute(etfa);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmMEM"), etf, getPanelName(), getString("PonAlarmMEM"), 2);
		addAttribute(etfa);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));

		etf = new CZFWEnumValueTextField(ht);
		etfa = new CZFWEnumValueTextAttribute(new ZInteger("dorvovanOltOnuStatusPonAlarmRXINH"), etf, getPanelName(), getString("PonAlarmRXINH"), 2);
		addAttribute(etfa);
	}

	/**
	 * Add any additional resource bundles for this panel.
	 */
	protected ArrayList getAdditionalResBundles() {

		// Copies the superclass's list into a new one with room for exactly one more entry, so the
		// list the superclass returned is left unchanged.
		ArrayList superList = super.getAdditionalResBundles();
		ArrayList list = new ArrayList(superList.size() + 1);

		list.addAll(superList);
		// The appended pair joins getResBundlePath with properties.physical and comes after every
		// bundle the superclass reported.
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));

		return list;
	}

}
