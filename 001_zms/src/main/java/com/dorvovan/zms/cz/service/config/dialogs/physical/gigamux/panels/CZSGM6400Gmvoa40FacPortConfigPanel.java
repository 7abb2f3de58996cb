/*
 * Declares a config panel whose addAttributes registers one attribute per GM6400 Gmvoa40 facility
 * port property. Each attribute pairs a typed key (ZInteger or ZString) with an input component,
 * the panel name, a label from getString and a trailing number. Enumerated properties use combo
 * boxes or an enum value text field. All of these are built from one HashMap that is cleared and
 * refilled before each list, so the map's contents at each constructor call decide the choices
 * offered.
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

/**
  * Physical GigaMux Facility Port Information panel - config service.
**/

public class CZSGM6400Gmvoa40FacPortConfigPanel extends CZConfigPanel
{
	/**
	 * Passed as the first argument to the base constructor, together with the "properties.gigaMux"
	 * string shared by every panel here.
	 */
	private static final String PANEL_NAME_KEY = "GM6400Gmvoa40FacPortConnection";

	// Methods

	/** 
	  * Constructor.
	**/
	public CZSGM6400Gmvoa40FacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	/**
	 * Adds the attributes for this panel.
	**/
	protected void addAttributes()
	{
		HashMap hmap = new HashMap();

		// ifTypePortId is the only attribute in this panel created with trailing value 1; all the
		// others pass 3 or 2.
		CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"),ntf, getPanelName(),getString("PortId"), 1);
		addAttribute(tfa);

		CZFWTextField tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("label"),tf, getPanelName(),getString("FacLabel"), 3);
		addAttribute(tfa);

		// Off is keyed 1 and On is keyed 2; the TCA box below rebuilds exactly the same two pairs
		// after clearing the map.
		hmap.put(new Integer(1),getString("Off"));
		hmap.put(new Integer(2),getString("On"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("operState"),cb, getPanelName(),getString("FacOperState"), 3);
		addAttribute(cba);

		// clear() empties the shared map before each new choice list, so keys from the previous
		// list cannot carry over into the next component.
		hmap.clear();
		hmap.put(new Integer(1),getString("Off"));
		hmap.put(new Integer(2),getString("On"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("enableTca"),cb, getPanelName(),getString("FacEnableTca"), 3);
		addAttribute(cba);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("cfgOper"),tf, getPanelName(),getString("FacCfgOper"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("cfgOffset"),tf, getPanelName(),getString("FacCfgOffset"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("sigDetectThres"),tf, getPanelName(),getString("FacSignalDetectThreshold"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("maxSignalThres"),tf, getPanelName(),getString("FacMaxSignalThreshold"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("minSignalThres"),tf, getPanelName(),getString("FacMinSignalThreshold"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("facOpt"),tf, getPanelName(),getString("FacOpt"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10,15);
		tfa = new CZFWTextAttribute(new ZString("facOpr"),tf, getPanelName(),getString("FacOpr"), 2);
		addAttribute(tfa);

		// Current primary state codes run from 0 (NA) to 9 (UAS). They are shown through an enum
		// value text field rather than a combo box.
		hmap.clear();
		hmap.put(new Integer(0),getString("NA"));
		hmap.put(new Integer(1),getString("IS"));
		hmap.put(new Integer(2),getString("ISANR"));
		hmap.put(new Integer(3),getString("ISNR"));
		hmap.put(new Integer(4),getString("OOS"));
		hmap.put(new Integer(5),getString("OOSAU"));
		hmap.put(new Integer(6),getString("OOSAUMA"));
		hmap.put(new Integer(7),getString("OOSMA"));
		hmap.put(new Integer(8),getString("OOSMAANR"));
		hmap.put(new Integer(9),getString("UAS"));

		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,getPanelName(),getString("CurrentPrimaryState"),2);
		addAttribute(eta);

		// The editable primary state offers only codes 1 (IS) and 4 (OOS). These are the same
		// codes those labels carry in the current-state table above, so a current value of 4 lines
		// up with the OOS choice here.
		hmap.clear();
		hmap.put(new Integer(1),getString("IS"));
		hmap.put(new Integer(4),getString("OOS"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		addAttribute(cba);

		// Secondary states use codes 1 through 16, with no zero entry, unlike the current primary
		// state list.
		hmap.clear();
		hmap.put(new Integer(1),getString("Act"));
		hmap.put(new Integer(2),getString("Busy"));
		hmap.put(new Integer(3),getString("Dsbld"));
		hmap.put(new Integer(4),getString("Flt"));
		hmap.put(new Integer(5),getString("Frcd"));
		hmap.put(new Integer(6),getString("Idle"));
		hmap.put(new Integer(7),getString("Lpbk"));
		hmap.put(new Integer(8),getString("Mea"));
		hmap.put(new Integer(9),getString("Nil"));
		hmap.put(new Integer(10),getString("Pwr"));
		hmap.put(new Integer(11),getString("Sgwo"));
		hmap.put(new Integer(12),getString("Swtch"));
		hmap.put(new Integer(13),getString("Swto"));
		hmap.put(new Integer(14),getString("Trmt"));
		hmap.put(new Integer(15),getString("Uas"));
		hmap.put(new Integer(16),getString("Ueq"));

		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		addAttribute(cba);
	}
}
