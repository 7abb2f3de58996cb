/*
 * Builds the configuration panel for a facility port by registering typed, labelled attributes in
 * a fixed order through addAttribute. Unlike the other panels, it reads the port handle inherited
 * from the superclass: the handle's physical id picks which label key the received optical power
 * field uses. Threshold lists use string codes that double as their label keys, while state lists
 * map integer codes to labels. One map object is reused between lists and cleared before each
 * refill.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10gFacPortHandle;
import com.dorvovan.zms.common.types.ZDouble;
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

public class CZSGM6400Gmcr10gFacPortConfigPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "GM6400Gmcr10gFacPortConnection";

	/*
	 * Constructors
	 */
	public CZSGM6400Gmcr10gFacPortConfigPanel(Map applicability, int op,
			CZFWPanelContainer pc) {
		// Always call super first
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, pc);
	}

	/*
	 * Operations
	 */
	protected void addAttributes() {
		CZFWTextAttribute attv;
		CZFWTextField tf;
		CZFWNumericTextField ntf;
		HashMap hmap = null;
		CZFWComboBox cb = null;
		CZFWComboBoxAttribute cba = null;
		// Label key for the received optical power field, kept when the physical id is neither 1
		// (CPE) nor 2 (LINE). The lookup below casts handle to GM6400Gmcr10gFacPortHandle, so this
		// panel needs a handle of that type or a ClassCastException is thrown.
		String facOpr0 = "FacOpr0";
		ntf = new CZFWNumericTextField(5, 3);
		attv = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf,
				getPanelName(), getString("PortId"), 1);
		addAttribute(attv);

		// the received optical power label depends on the physical port
		if (((GM6400Gmcr10gFacPortHandle) handle).getPhysicalId()
				.getCurrentValue() == CPE) {
			facOpr0 = "FacOpr0_CPE_1";
		} else if (((GM6400Gmcr10gFacPortHandle) handle).getPhysicalId()
				.getCurrentValue() == LINE) {
			// Physical id 2 selects the line label; an id of 3, for example, falls through and
			// keeps FacOpr0.
			facOpr0 = "FacOpr0_Line_1";
		}

		tf = new CZFWTextField(5, 3);
		// Only the label changes with the physical id; the attribute key stays facOpr0, and its
		// value is a ZDouble, while facOpr below is a ZString.
		attv = new CZFWTextAttribute(new ZDouble("facOpr0"), tf,
				getPanelName(), getString(facOpr0), 3);
		addAttribute(attv);

		// Signal degrade threshold

		hmap = new HashMap();
		// Signal degrade choices run from 10e-5 to 10e-12; each string is both the stored value
		// and its label key, so facSdTh holds one of these strings.
		hmap.put(new String("10e-5"), getString("10e-5"));
		hmap.put(new String("10e-6"), getString("10e-6"));
		hmap.put(new String("10e-7"), getString("10e-7"));
		hmap.put(new String("10e-8"), getString("10e-8"));
		hmap.put(new String("10e-9"), getString("10e-9"));
		hmap.put(new String("10e-10"), getString("10e-10"));
		hmap.put(new String("10e-11"), getString("10e-11"));
		hmap.put(new String("10e-12"), getString("10e-12"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("facSdTh"), cb,
				getPanelName(), getString("FacSdth"), 3);
		addAttribute(cba);

		hmap.clear();
		// Signal fail choices run from 10e-3 to 10e-9 and overlap the degrade list from 10e-5 to
		// 10e-9; the clear() above drops 10e-10 to 10e-12, which would otherwise remain from the
		// degrade list.
		hmap.put(new String("10e-3"), getString("10e-3"));
		hmap.put(new String("10e-4"), getString("10e-4"));
		hmap.put(new String("10e-5"), getString("10e-5"));
		hmap.put(new String("10e-6"), getString("10e-6"));
		hmap.put(new String("10e-7"), getString("10e-7"));
		hmap.put(new String("10e-8"), getString("10e-8"));
		hmap.put(new String("10e-9"), getString("10e-9"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("facSfTh"), cb,
				getPanelName(), getString("FacSfth"), 3);
		addAttribute(cba);

		// From here the keys are Integer codes instead of strings, held in a newly created map
		// that the later lists clear and refill.
		hmap = new HashMap();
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

		// add primary state combo box

		hmap.clear();
		// Only IS (1) and OOS (4) can be chosen, the same codes those labels have in the current
		// primary state table just above.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb,
				getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		// Loop back

		hmap.clear();
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb,
				getPanelName(), getString("LoopbackState"), 3);
		// Sets the add flag on the loopback attribute's display mode; it is the only attribute in
		// this panel that does so.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		// Opr

		tf = new CZFWTextField(5, 3);
		attv = new CZFWTextAttribute(new ZString("facOpr"),
				tf, getPanelName(), getString("FacOpr_dBm"), 2);
		addAttribute(attv);

		// Opr Low
		tf = new CZFWTextField(5, 3);
		// The low and high optical power thresholds, like the reading itself, are ZString values
		// in text fields. The low threshold has its own FacOprLowTh_Gmcr label key, while the high
		// one uses FacOprHighTh.
		attv = new CZFWTextAttribute(new ZString("facOprLowTh"), tf,
				getPanelName(), getString("FacOprLowTh_Gmcr"), 3);
		addAttribute(attv);

		// Opr High
		tf = new CZFWTextField(5, 3);
		attv = new CZFWTextAttribute(new ZString("facOprHighTh"), tf,
				getPanelName(), getString("FacOprHighTh"), 3);
		addAttribute(attv);

		// add secondary state

		hmap.clear();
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

	private static int CPE = 1;
	/**
	 * Physical id codes compared against the handle's current value when choosing the received
	 * optical power label: CPE is 1 and LINE is 2.
	 */
	private static int LINE = 2;

}
