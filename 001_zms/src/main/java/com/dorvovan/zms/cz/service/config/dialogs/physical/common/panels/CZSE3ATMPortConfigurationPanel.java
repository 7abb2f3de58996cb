/*
 * Builds the configuration panel for an E3 ATM port. addAttributes registers, in order, a circuit
 * ID text field, combo boxes for line coding, E3 framing, ATM framing and transmit clock source,
 * two check boxes and a numeric line length field, then calls addingComplete. The constructors
 * name the panel "Configuration" and pass properties.e3AtmPort. getAdditionalResBundles adds
 * properties.ds3AtmPort alongside it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSE3ATMPortConfigurationPanel extends CZConfigPanel {

	public CZSE3ATMPortConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super("Configuration", "properties.e3AtmPort", applicability, op,
				container);
	}

	/**
	 * Use this constructor to support the peer pattern
	 *
	 * @param peerPanel
	 *            the master panel over which the peer panel's data updates would
	 *            be propagated
	 */
	public CZSE3ATMPortConfigurationPanel(
			CZAbstractObjectConfigPanel peerPanel) {
		super("Configuration", "properties.e3AtmPort", peerPanel);
	}

	protected void addAttributes() {
		// Each attribute below pairs a field name wrapped in ZString or ZInteger, a component, the
		// panel name and a label from getString; circuitId is the only string-typed field.
		CZFWTextField tf = new CZFWTextField(15,
				32);
		addAttribute(new CZFWTextAttribute(new ZString("circuitId"), tf,
				getPanelName(), getString("CircuitIDName")));

		Hashtable ht = new Hashtable();
		// Line coding has a single choice, value 3, so it is fixed for this port type.
		ht.put(new Integer(3), getString("E3HDB3"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"lineCoding"), cb, getPanelName(), getString("LineCoding"));
		addAttribute(cba);

		// The ht and cb variables are reassigned for each combo box, and each box gets a fresh
		// Hashtable, so entries never carry over from the previous box.
		ht = new Hashtable();
		ht.put(new Integer(2), getString("E3FrameG832"));
		ht.put(new Integer(3), getString("E3FrameG751"));
		cb = new CZFWComboBox(ht);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("e3Framing"), cb,
				getPanelName(), getString("E3Framing")));

		ht = new Hashtable();
		ht.put(new Integer(2), getString("PCLP"));
		ht.put(new Integer(3), getString("DirectCellMapped"));
		cb = new CZFWComboBox(ht);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("atmFraming"), cb,
				getPanelName(), getString("ATMFraming")));

		// transmit clock
		ht = new Hashtable();
		// Transmit clock source values run from 1 to 3, one per timing label.
		ht.put(new Integer(1), getString("LoopTiming"));
		ht.put(new Integer(2), getString("LocalTiming"));
		ht.put(new Integer(3), getString("ThroughTiming"));
		cb = new CZFWComboBox(ht);

		cba = new CZFWComboBoxAttribute(new ZInteger("transClockSource"), cb,
				getPanelName(), getString("TransmitClockSource"));
		addAttribute(cba);

		// scrambleEnabled uses the no-argument CZFWCheckBox, whereas lineTrapEnable below passes 1
		// and 2 to its constructor; both attributes store into ZInteger fields.
		CZFWCheckBox chb = new CZFWCheckBox();
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger(
				"scrambleEnabled"), chb, getPanelName(),
				getString("ScrambleEnabled"));
		addAttribute(chba);

		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("lineTrapEnable"), chb,
				getPanelName(), getString("LineTrapEnable"));
		addAttribute(chba);

		// tf is reused here and now holds a numeric field, and lineLength is typed as ZInteger,
		// not ZString like circuitId.
		tf = new CZFWNumericTextField(10, 5);
		CZFWTextAttribute lineLengthTfa = new CZFWTextAttribute(new ZInteger(
				"lineLength"), tf, getPanelName(), getString("LineLengthE3"));
		addAttribute(lineLengthTfa);

		// Kept as the final step so every attribute above is registered before it runs; any new
		// attribute belongs before this call.
		addingComplete();
	}

	/**
	 * The returned list holds one pair, the path from getResBundlePath and properties.ds3AtmPort,
	 * which is added to the bundle named in the constructor; the initial capacity of 1 matches
	 * that single entry.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.ds3AtmPort"));
		return list;
	}
}
