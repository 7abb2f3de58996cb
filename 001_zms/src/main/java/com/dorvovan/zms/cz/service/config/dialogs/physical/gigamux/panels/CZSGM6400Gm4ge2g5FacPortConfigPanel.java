/*
 * Builds the configuration panel for one facility port type: addAttributes creates each port
 * property as a labelled attribute and registers it through addAttribute, so the order of those
 * calls is the order the panel receives them. Each attribute pairs a typed value (ZInteger or
 * ZString, keyed by the property name) with an input component, the panel name and a label looked
 * up with getString. Enumerated properties get a combo box fed from a code-to-label map, and one
 * map object is cleared and refilled for each list. The port id is read right after its attribute
 * is added, and it decides whether the received optical power field is added.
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

public class CZSGM6400Gm4ge2g5FacPortConfigPanel extends CZConfigPanel {
	/**
	 * Panel name key handed to the superclass constructor along with the "properties.gigaMux"
	 * string.
	 */
	private static final String PANEL_NAME_KEY = "GM6400Gm4ge2g5FacPortConnection";

	/*
	 * Constructors
	 */
	public CZSGM6400Gm4ge2g5FacPortConfigPanel(Map applicability, int op,
			CZFWPanelContainer pc) {
		// Always call super first
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, pc);
	}

	/*
	 * Operations
	 */
	protected void addAttributes() {
		CZFWTextAttribute attv;
		CZFWComboBoxAttribute cba;
		// One map is shared by every combo box and by the enum field below; each list after the
		// first starts with clear(), so codes from an earlier list do not carry over into the
		// next.
		HashMap hmap = new HashMap();
		CZFWTextField tf;
		CZFWNumericTextField ntf;
		CZFWComboBox cb;

		ntf = new CZFWNumericTextField(5, 3);
		attv = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf,
				getPanelName(), getString("PortId"), 1);
		addAttribute(attv);

		// Read once, immediately after the port id attribute is registered, and used only for the
		// line-port check further down; this method does not read it again.
		String portIdValue = attv.getType().getCurrentValueAsString();

		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facAutoNegotiate"), cb,
				getPanelName(), getString("FacAutoNegotiate"), 3);
		addAttribute(cba);

		ntf = new CZFWNumericTextField(5, 3);
		attv = new CZFWTextAttribute(new ZInteger("facMaxFrameSize"), ntf,
				getPanelName(), getString("FacMaxFrameSize"), 3);
		addAttribute(attv);

		tf = new CZFWTextField(5, 3);
		attv = new CZFWTextAttribute(new ZString("facMacAddress"), tf,
				getPanelName(), getString("FacMacAddress"), 2);
		addAttribute(attv);

		// Media type codes are 1 for Lx, 2 for Sx and 3 for Unknown; facMediaType stores the
		// integer key, and the label is what gets shown.
		hmap.clear();
		hmap.put(new Integer(1), getString("Lx"));
		hmap.put(new Integer(2), getString("Sx"));
		hmap.put(new Integer(3), getString("Unknown"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facMediaType"), cb,
				getPanelName(), getString("FacMediaType"), 2);
		addAttribute(cba);

		hmap.clear();

		// Bandwidth codes are not ordered by the number in their label: code 2 maps to M1050 and
		// code 3 maps to M150. A stored code must therefore be read through this table, not
		// inferred from the label text.
		hmap.put(new Integer(1), getString("M0"));
		hmap.put(new Integer(2), getString("M1050"));
		hmap.put(new Integer(3), getString("M150"));
		hmap.put(new Integer(4), getString("M300"));
		hmap.put(new Integer(5), getString("M450"));
		hmap.put(new Integer(6), getString("M600"));
		hmap.put(new Integer(7), getString("M750"));
		hmap.put(new Integer(8), getString("M900"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facFacMaxBandwidth"), cb,
				getPanelName(), getString("FacMaxBandwidth"), 3);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facFullDuplex"), cb,
				getPanelName(), getString("FacFullDuplex"), 2);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facLinkStatus"), cb,
				getPanelName(), getString("FacLinkStatus"), 2);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facFarEndAlsd"), cb,
				getPanelName(), getString("FacFarEndAlsd"), 3);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facFarEndLinkStatus"),
				cb, getPanelName(), getString("FacFarEndLinkStatus"), 2);
		addAttribute(cba);

		// received optical power is only shown on the line port
		tf = new CZFWTextField(5, 3);
		attv = new CZFWTextAttribute(new ZString("facOpr0"),
				tf, getPanelName(), getString("FacOpr0"), 3);
		// equals is called on portIdValue, so it must not be null here. The match is textual: a
		// port id of "5" adds the optical power field, while "4" or "05" builds the attribute but
		// leaves it off the panel.
		if (portIdValue.equals(LINE_PORT))
			addAttribute(attv);

		hmap.clear();
		// Current primary state goes into an enum value field rather than a combo box; codes 0
		// (NA) to 9 (UAS) each map to one label, so a stored 4 is shown as the OOS label.
		hmap.put(new Integer(0), getString("NA"));
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(2), getString("ISANR"));
		hmap.put(new Integer(3), getString("ISNR"));
		hmap.put(new Integer(4), getString("OOS"));
		hmap.put(new Integer(5), getString("OOSAU"));
		hmap.put(new Integer(6),
				getString("OOSAUMA"));
		hmap.put(new Integer(7), getString("OOSMA"));
		hmap.put(new Integer(8),
				getString("OOSMAANR"));
		hmap.put(new Integer(9), getString("UAS"));
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
				new ZInteger("currentPrimaryState"),
				et, getPanelName(), getString("CurrentPrimaryState"), 2);
		addAttribute(eta);

		hmap.clear();
		// Only codes 1 and 4 are offered, the same keys that mean IS and OOS in the current
		// primary state table above.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb,
				getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb,
				getPanelName(), getString("LoopbackState"), 3);
		// Sets the add flag on this attribute's display mode; loopback state is the only attribute
		// in this panel that does so.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		hmap.clear();
		// Secondary state codes run from 1 to 16 with no gaps, one label per code.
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
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb,
				getPanelName(), getString("SecondaryState"), 2);
		addAttribute(cba);

	}

	/*
	 * Fields
	 */

	private static final String LINE_PORT = "5";
}
