/*
 * Builds the attribute list for the GM6400 Gmcr10gl facility port configuration panel. The
 * constructor only forwards the panel key, a properties name and the caller's applicability map,
 * operation code and container to CZConfigPanel. addAttributes registers, in this order, the port
 * id, a first optical power field, current and settable primary state, loopback state, power
 * reading and thresholds, and secondary state. The label of the first power field is chosen from
 * the physical id read through the inherited handle. One HashMap is cleared and refilled to supply
 * each code-to-label list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glFacPortHandle;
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

public class CZSGM6400Gmcr10glFacPortConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "GM6400Gmcr10glFacPortConnection";

	public CZSGM6400Gmcr10glFacPortConfigPanel (
		Map applicability,
		int op,
		CZFWPanelContainer container) 
	{
		super (PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	protected void addAttributes () {
		
		// This default label key is kept when the physical id matches neither constant, so
		// physical id 1 gives FacOpr0_CPE_1, 2 gives FacOpr0_Line_1, and 0 or 3 leaves FacOpr0.
		// The handle must be a GM6400Gmcr10glFacPortHandle, otherwise the cast below throws
		// ClassCastException.
		String facOpr0 = "FacOpr0";

		CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(tfa);

		// The label of the optical power field depends on the physical side of the port
		if(((GM6400Gmcr10glFacPortHandle)handle).getPhysicalId().getCurrentValue()==CPE)
			facOpr0 = "FacOpr0_CPE_1";
		else if(((GM6400Gmcr10glFacPortHandle)handle).getPhysicalId().getCurrentValue()==LINE)
			facOpr0 = "FacOpr0_Line_1";
		
		CZFWTextField tf = new CZFWTextField(5,5);
		// The attribute name stays facOpr0 whatever label key was picked, so only the shown text
		// varies with the physical side.
		tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), getString(facOpr0), 3);
		addAttribute(tfa);
		
		// Integer codes 0 to 9 map to the ten primary state labels used for display of
		// currentPrimaryState; this same map object is cleared and refilled before each later list
		// is built.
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

		// The settable primary state offers only codes 1 and 4, two of the ten codes the current
		// state field can show.
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		hmap.clear();
		// Loopback state uses codes 1 and 2 only; there is no code 0 entry.
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));

		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"), 3);
		// Only the loopback attribute calls setAdd(true) on its display mode; every other
		// attribute here leaves its display mode untouched.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);


		tf = new CZFWTextField(5,3);
		tfa = new CZFWTextAttribute(new ZString("facOpr"), tf, getPanelName(), getString("FacOpr_dBm"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(5,5);
		tfa = new CZFWTextAttribute(new ZString("facOprLowTh"), tf, getPanelName(), getString("FacOprLowTh_Gmcr"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(5,4);
		tfa = new CZFWTextAttribute(new ZString("facOprHighTh"), tf, getPanelName(), getString("FacOprHighTh"), 3);
		addAttribute(tfa);

		hmap.clear();
		// Secondary state codes run from 1 to 16 with no 0 entry, unlike the primary state map
		// that starts at 0.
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
	 * Compared with the physical id in addAttributes; being static fields they are set before any
	 * instance exists, so declaring them after the method does not matter.
	 */
	private static int CPE = 1;
	private static int LINE = 2;
}
