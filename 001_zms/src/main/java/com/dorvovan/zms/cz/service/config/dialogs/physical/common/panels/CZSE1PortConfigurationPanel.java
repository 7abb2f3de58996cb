/*
 * Specializes the DS1 port configuration panel for E1 ports by overriding the protected methods
 * that add the line coding, line type and signal mode combo boxes. Each box is built from a
 * Hashtable that maps integer values to labels from getString. Which line type values are offered
 * depends on template mode and on the card type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSE1PortConfigurationPanel extends CZSDs1PortConfigurationPanel {
	CZFWComboBoxAttribute lineType;

	public CZSE1PortConfigurationPanel(Map applicability,
			int op, CZFWPanelContainer container) {
		super(applicability, op, container);
	}

	/**
	 * Use this constructor to support the peer pattern
	 *
	 * @param peerPanel
	 *            the master panel over which the peer panel's data updates would
	 *            be propagated
	 */
	public CZSE1PortConfigurationPanel(
			CZAbstractObjectConfigPanel peerPanel) {
		super(peerPanel);
	}

	@Override
	protected void addLineCodingAttr() {
		// Template panels get no line coding attribute at all, whereas in addLineTypeAttr template
		// mode widens the choices instead.
		if (isTemplate()) {
			return;
		}

		// the line coding is fixed to HDB3
		Hashtable ht = new Hashtable();
		ht.put(new Integer(3), getString("zhHDB3"));
		// The box holds a single choice, value 3, so the user cannot pick another line coding.
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"lineCoding"), cb, getPanelName(), getString("LineCoding"));
		cba.getDisplayMode().setBulkModify(false);
		addAttribute(cba);

	}

	@Override
	protected void addLineTypeAttr() {
		// Values 5 to 8 are always offered; 9 and 1 are added only under the conditions below.
		Hashtable ht = new Hashtable();

		ht.put(new Integer(7), getString("zhE1MF"));
		ht.put(new Integer(8), getString("zhE1CRCMF"));

		ht.put(new Integer(5), getString("zhE1"));
		ht.put(new Integer(6), getString("zhE1CRC"));

		// Template mode, or a card whose type is one of these three names, adds value 9. A null
		// card skips the type check, so outside template mode only 5 to 8 remain.
		if (isTemplate()
				|| (card != null && (card.getType().equals(
						"MalcT1E1Ces12Port_Card")
						|| card.getType().equals("MalcT1E1Pwe24_Card") || card
						.getType().equals("MxT1E1Pwe24_Card")))) {
			ht.put(new Integer(9), getString("zhE1UnFramed")); // E1UNFRAMED
		}

		// Template mode or a card type that TypeUtils.isMtacE1Card accepts adds 9 and 1; when both
		// conditions hold, the second put of key 9 replaces the same label, so no entry is
		// duplicated.
		if (isTemplate() || (card != null && TypeUtils.isMtacE1Card(card.getType())))
		{
			ht.put(new Integer(9), getString("zhE1UnFramed")); // E1UNFRAMED
			ht.put(new Integer(1), getString("Other"));
		}


		CZFWComboBox cb = new CZFWComboBox(ht);
		// Stored in the lineType field rather than a local, so the attribute stays reachable after
		// this method returns.
		lineType = new CZFWComboBoxAttribute(new ZInteger(
				"lineType"), cb, getPanelName(), getString("LineType"));
		addAttribute(lineType);

	}

	@Override
	protected void addSignalModeAttr() {
		// Offers values 1, 3 and 4; there is no entry for 2.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("None"));
		ht.put(new Integer(3), getString("BitOriented"));
		ht.put(new Integer(4), getString("MessageOriented"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"signalMode"), cb, getPanelName(), getString("SignalMode"));
		addAttribute(cba);
	}

}
