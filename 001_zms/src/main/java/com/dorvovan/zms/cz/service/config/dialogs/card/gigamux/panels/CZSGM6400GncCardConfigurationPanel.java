/*
 * Defines the configuration panel for a GM6400 GNC card, registered only for the Any_Card object
 * type. Its addAttributes builds three state selectors from code-to-label maps read through
 * getString. It then builds seven text fields for hardware and software values and passes each
 * attribute to addAttribute in that order. In mode 1 the two primary-state attributes are
 * disabled, while the secondary state and the text fields are not touched by the mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400GncCardConfigurationPanel extends CZSIdentityConfigPanel
{
	/** The panel name key */
	private static final String PANEL_NAME_KEY = "GM6400_GncCard_Configuration";
	
	/**
	 * Constructor for the panel
	 * @param applicability the applicability hashtable
	 * @param op the mode of the panel
	 * @param container the parent panel container
	 * @param context the context of the panel
	 */
	public CZSGM6400GncCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
	{
		super("properties.gigaMux", PANEL_NAME_KEY, applicability, op, container, context, false, 3);
	}
	
	/**
	 * Constructor for a the auxiliary panel of another config dialog
	 * @param auxiliaryPanelTo the parent panel
	 */
	public CZSGM6400GncCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		// The auxiliary form takes the panel name key first and the properties key second, the
		// reverse of the order in the other constructor.
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}
	
	/**
	 * Add the object types to which this panel applies
	 *
	 */
	protected void addPanelObjectTypes()
	{
		// Only the generic Any_Card type is registered before the default type is set.
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}
	
	/**
	 * Include attributes in <code>panel</code> so it can work with them.
	 *
	 */
	protected void addAttributes()
	{
		// One map is filled, used, cleared and refilled for each of the three state widgets, so
		// each widget is built while the map holds only its own codes.
		HashMap hmap = new HashMap();
		
		// Codes 0 to 9 label the current primary state; a code outside this range has no entry in
		// the map.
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
		CZFWEnumValueTextAttribute eta =
			new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
		
		// Mode 1 disables the current primary state; any other mode enables it.
		if (getOp() == 1)
		{
			eta.setEnabled(false);
		}
		else
		{
			eta.setEnabled(true);
		}
		addAttribute(eta);
		
		// The primary state offers only codes 1 and 4, which are the codes for IS and OOS in the
		// current-state map above, so a chosen value also has a label there.
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba =
			new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		if (getOp() == 1)
		{
			cba.setEnabled(false);
		}
		else
		{
			cba.setEnabled(true);
		}
		addAttribute(cba);
		
		// Secondary state codes run from 1 to 16, with no entry for 0.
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
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		// Unlike the two primary-state attributes, the secondary state is added without a mode
		// check.
		addAttribute(cba);
		
		// The hwVersion, mfgDate, serialNum, partNum, clei and swVersion fields all use the same
		// 10, 3 text field arguments.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf, getPanelName(), getString("MfgDate"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("serialNum"), tf, getPanelName(), getString("SerialNum"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("partNum"), tf, getPanelName(), getString("PartNum"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("clei"), tf, getPanelName(), getString("Clei"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		// The swVersion value is labelled with the ActiveSwVersion key, which pairs it with the
		// standby version field that follows.
		tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), getString("ActiveSwVersion"), 2);
		addAttribute(tfa);
		
		// The standby version field is built with 15 as its first argument instead of the 10 used
		// by the six fields before it.
		tf = new CZFWTextField(15, 3);
		tfa =
			new CZFWTextAttribute(
			    new ZString("gncStandbySoftwareVersion"),
			    tf,
			    getPanelName(),
			    getString("StandbySwVersion"),
			    2);
		addAttribute(tfa);
		
	}
	
}
