/*
 * Builds the attribute list for the GM6400 Gmcrf10g facility port configuration panel. It follows
 * the same steps as the Gmcr10gl panel: port id, a first power field whose label depends on the
 * physical id read through the inherited handle, primary, loopback and secondary state, and power
 * reading with low and high thresholds. It adds two bit error threshold combos, facSdTh and
 * facSfTh, whose choices use String keys rather than Integer codes. A single HashMap is cleared
 * and refilled before each list is handed to its component.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gFacPortHandle;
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

public class CZSGM6400Gmcrf10gFacPortConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "GM6400Gmcrf10gFacPortConnection";

	public CZSGM6400Gmcrf10gFacPortConfigPanel (
		Map applicability,
		int op,
		CZFWPanelContainer container) 
	{
		super (PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	protected void addAttributes () {
		
		// Kept when the physical id matches neither constant, so 1 gives FacOpr0_CPE_1, 2 gives
		// FacOpr0_Line_1, and any other value leaves FacOpr0. The handle must be a
		// GM6400Gmcrf10gFacPortHandle or the cast below throws ClassCastException.
		String facOpr0 = "FacOpr0";

		CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(tfa);

		// The label of the optical power field depends on the physical side of the port
		if(((GM6400Gmcrf10gFacPortHandle)handle).getPhysicalId().getCurrentValue()==CPE)
			facOpr0 = "FacOpr0_CPE_1";
		else if(((GM6400Gmcrf10gFacPortHandle)handle).getPhysicalId().getCurrentValue()==LINE)
			facOpr0 = "FacOpr0_Line_1";
		
		CZFWTextField tf = new CZFWTextField(5,3);
		// The attribute name is facOpr0 in every case; only the label key chosen above changes.
		tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), getString(facOpr0), 3);
		addAttribute(tfa);
		
		HashMap hmap = new HashMap();
		// The signal degrade threshold choices use String keys that also serve as their own label
		// keys, matching the ZString type of facSdTh, while the state lists further down use
		// Integer keys with ZInteger types. There are eight choices, from 10e-5 down to 10e-12.
		hmap.put(new String("10e-5"), getString("10e-5"));
		hmap.put(new String("10e-6"), getString("10e-6"));
		hmap.put(new String("10e-7"), getString("10e-7"));
		hmap.put(new String("10e-8"), getString("10e-8"));
		hmap.put(new String("10e-9"), getString("10e-9"));
		hmap.put(new String("10e-10"), getString("10e-10"));
		hmap.put(new String("10e-11"), getString("10e-11"));
		hmap.put(new String("10e-12"), getString("10e-12"));
				
				
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString("facSdTh"), cb, getPanelName(), getString("FacSdth"), 3);
		addAttribute(cba);
		
		hmap.clear();
		// The signal fail threshold list has seven choices from 10e-3 to 10e-9. It shares 10e-5
		// through 10e-9 with the degrade list, which reaches the smaller value 10e-12 while this
		// list reaches the larger 10e-3.
		hmap.put(new String("10e-3"), getString("10e-3"));
		hmap.put(new String("10e-4"), getString("10e-4"));
		hmap.put(new String("10e-5"), getString("10e-5"));
		hmap.put(new String("10e-6"), getString("10e-6"));
		hmap.put(new String("10e-7"), getString("10e-7"));
		hmap.put(new String("10e-8"), getString("10e-8"));
		hmap.put(new String("10e-9"), getString("10e-9"));
		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("facSfTh"), cb, getPanelName(), getString("FacSfth"), 3);
		addAttribute(cba);
		
		hmap.clear();
		// Integer codes 0 to 9 map to the ten primary state labels shown by currentPrimaryState.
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
		// The settable primary state offers only codes 1 and 4 of those ten.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		hmap.clear();
		// Loopback state uses codes 1 and 2 only.
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));

		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"), 3);
		// Only the loopback attribute calls setAdd(true) on its display mode; the other attributes
		// leave it untouched.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);


		// All three power fields here use the same (5,3) arguments, whereas the Gmcr10gl panel
		// passes (5,5) and (5,4) for the low and high thresholds.
		tf = new CZFWTextField(5,3);
		tfa = new CZFWTextAttribute(new ZString("facOpr"), tf, getPanelName(), getString("FacOpr_dBm"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(5,3);
		tfa = new CZFWTextAttribute(new ZString("facOprLowTh"), tf, getPanelName(), getString("FacOprLowTh_Gmcr"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(5,3);
		tfa = new CZFWTextAttribute(new ZString("facOprHighTh"), tf, getPanelName(), getString("FacOprHighTh"), 3);
		addAttribute(tfa);
		
		hmap.clear();
		// Secondary state codes run from 1 to 16 with no 0 entry, unlike the primary state map.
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
	/**
	 * Compared with the physical id in addAttributes to pick the power field label; as static
	 * fields they are set before any instance is built.
	 */
	private static int CPE = 1;
	private static int LINE = 2;
}
