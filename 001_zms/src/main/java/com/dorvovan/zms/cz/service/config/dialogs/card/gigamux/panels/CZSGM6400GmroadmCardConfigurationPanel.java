/*
 * Builds a configuration form for a GM6400 Gmroadm card, binding each on-screen control to a named
 * card data field through addAttribute. The fields are a subtype choice, a power-mode choice,
 * twelve numeric fail, degrade and hysteresis settings, primary and secondary state selectors, a
 * status selector, four power readings, and seven inventory text fields. The applicability table
 * given to the superclass is built once from a CSGM6400GmroadmCardData instance. That table is
 * cached in a static field, so every panel created through the first constructor shares it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmCardData;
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
import java.util.Hashtable;
import java.util.Map;

/**
 * This is the Gigamux Gmroadm Card Configuration Panel for a given type of card
 * object. It allows the user to view and edit card configuration
 * values. 
 */
public class CZSGM6400GmroadmCardConfigurationPanel extends CZSIdentityConfigPanel {
	/*
	 * Panel name key.
	 */
	private static final String PANEL_NAME_KEY = "GM6400_GmroadmCard_Configuration";
	/**
	 * Panel object types mapping.
	 */
	private static Hashtable APPLICABILITY;
	/**
	 * Kept as a field as well as being registered, so this attribute stays reachable after
	 * addAttributes returns.
	 */
	private CZFWComboBoxAttribute subType;

	/**
	 * The applicability passed up is the cached table from getApplicability(). That method must be
	 * static because Java allows no instance calls inside the super(...) argument list.
	 */
	public CZSGM6400GmroadmCardConfigurationPanel (Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super("properties.gigaMux", "GM6400_GmroadmCard_Configuration", getApplicability(),
				op, container, context, false, 3);
	}

	/**
	 * Builds the panel as an auxiliary of another configuration panel and passes that panel
	 * straight to the superclass.
	 */
	public CZSGM6400GmroadmCardConfigurationPanel (CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super("GM6400_GmroadmCard_Configuration", "properties.gigaMux", auxiliaryPanelTo);
	}

	/**
	 * Registers "Any_Card" as the only object type and then makes the default object type current.
	 */
	protected void addPanelObjectTypes () {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}
	/**
	 * Declares every attribute in a fixed sequence, each created and then handed to addAttribute.
	 * One map is reused for all the choice lists, and it is cleared before each new list is
	 * filled.
	 */
	protected void addAttributes () {
		Map hmap = new HashMap();
		CZFWComboBox cb ;
		
		CZFWTextField tf;
		CZFWTextAttribute tfa;
		CZFWComboBoxAttribute cba;

		
		// The subtype choices are keyed by strings, unlike the integer-keyed lists further down.
		hmap.put(new String("40C"),getString("40C"));
		hmap.put(new String("40C50"),getString("40C50"));

		cb = new CZFWComboBox(hmap);
		subType = new CZFWComboBoxAttribute (new ZString("subType"),
				cb, getPanelName(),getString("SubType"), 4);
		
		// The display mode of the subtype attribute has its add flag set. No other attribute here
		// gets this setting.
		subType.getDisplayMode().setAdd(true);
		addAttribute(subType);
		
		// Clearing drops the two subtype entries so they do not mix with the power-mode codes 1
		// and 2.
		hmap.clear();
		hmap.put(new Integer(1),getString("attennuation"));
		hmap.put(new Integer(2),getString("Power"));
		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(
				new ZString("powerMode"),
				cb,
				getPanelName(),
				getString("PowerMode"), 3);
		addAttribute(cba);

		
		// Each threshold and hysteresis field is bound to a ZDouble name and uses a 10,10 text
		// field. The power and inventory fields later use 10,3 with ZString names.
		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("chanFailThresh"),
				tf,getPanelName(), getString("ChanFailThreshold"), 3);
		addAttribute(tfa);

		
		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("chanDegradeThresh"),
				tf,getPanelName(), getString("ChanDegradeThreshold"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("chanHyst"),
				tf,getPanelName(), getString("ChanHyst"), 3);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("expRxFailThresh"),
				tf,getPanelName(), getString("ExpRxFailThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("expRxDegradeThresh"),
				tf,getPanelName(), getString("ExpRxDegradeThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("expRxHyst"),
				tf,getPanelName(), getString("ExpRxHyst"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineRxFailThresh"),
				tf,getPanelName(), getString("LineRxFailThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineRxDegradeThresh"),
				tf,getPanelName(), getString("LineRxDegradeThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineRxHyst"),
				tf,getPanelName(), getString("LineRxHyst"), 3);
		addAttribute(tfa);

		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineTxFailThresh"),
				tf,getPanelName(), getString("LineTxFailThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineTxDegradeThresh"),
				tf,getPanelName(), getString("LineTxDegradeThreshold"), 3);
		addAttribute(tfa);


		tf = new CZFWTextField(10,10);
		tfa = new CZFWTextAttribute(new ZDouble("lineTxHyst"),
				tf,getPanelName(), getString("LineTxHyst"), 3);
		addAttribute(tfa);

		
		// Codes 0 to 9 map to the ten primary state labels. The enum text field turns a stored
		// code into its label, so a value of 4 shows the "OOS" string.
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
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
				getPanelName(),getString("CurrentPrimaryState"), 2);
		// When getOp() returns 1 the current primary state field is disabled. Every other op value
		// leaves it enabled.
		if (getOp() == 1) {
			eta.setEnabled(false);
		} else {
			eta.setEnabled(true);
		}		
		addAttribute(eta);
	
		
		// Only codes 1 and 4 are offered here. These match the IS and OOS entries of the ten-code
		// table above, so a chosen value of 4 reads as OOS in both fields.
		hmap.clear();
		hmap.put(new Integer(1),getString("IS"));
		hmap.put(new Integer(4),getString("OOS"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("primaryState"),
				cb,
				getPanelName(),
				getString("PrimaryState"), 3);
		// Follows the same op rule as the current primary state: disabled when getOp() is 1,
		// enabled otherwise.
		if (getOp() == 1) {
			cba.setEnabled(false);
		} else {
			cba.setEnabled(true);
		}		
		addAttribute(cba);

		// Status offers two integer codes, 1 for Normal and 2 for Warmup.
		hmap.clear();
		hmap.put(new Integer(1),getString("Normal"));
		hmap.put(new Integer(2),getString("Warmup"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("status"),
				cb,
				getPanelName(),
				getString("Status"), 
				2);
		addAttribute(cba);

		
		// The four power readings are bound as ZString attributes rather than ZDouble, so their
		// values are held as text.
		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("expRxPower"),
				tf,getPanelName(), getString("ExpRxPower"), 2);
		addAttribute(tfa);


		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("expTxPower"),
				tf,getPanelName(), getString("ExpTxPower"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("lineRxPower"),
				tf,getPanelName(), getString("LineRxPower"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("lineTxPower"),
				tf,getPanelName(), getString("LineTxPower"), 2);
		addAttribute(tfa);

		// Secondary state codes run from 1 to 16, one label each. There is no 0 entry, unlike the
		// primary state table.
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
		cba = new CZFWComboBoxAttribute(
				new ZInteger("secondaryState"),
				cb,
				getPanelName(),
				getString("SecondaryState"), 
				2);
		addAttribute(cba);

		
		// The inventory fields from here to the end are all ZString attributes, each using the
		// same 10,3 text field size.
		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("cpldVersion"),
				tf,getPanelName(), getString("CpldVersion"), 
				2);
		addAttribute(tfa);

		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("swVersion"),
				tf,getPanelName(), getString("SwVersion"),
				2);
		addAttribute(tfa);

		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("hwVersion"),
				tf,getPanelName(), getString("HwVersion"), 
				2);
		addAttribute(tfa);


		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("mfgDate"),
				tf,getPanelName(), getString("MfgDate"), 
				2);
		addAttribute(tfa);

		
		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("serialNum"),
				tf,getPanelName(), getString("SerialNum"), 
				2);
		addAttribute(tfa);


		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("partNum"),
				tf,getPanelName(), getString("PartNum"), 
				2);
		addAttribute(tfa);

		
		tf = new CZFWTextField(10,3);
		tfa = new CZFWTextAttribute(new ZString("clei"),
				tf,getPanelName(), getString("Clei"), 
				2);
		addAttribute(tfa);

	
		
	}



	/**
	 * Fills the static table on the first call only and returns the same table on every later
	 * call. createAllAttributes runs before makeAttrList, so the list is taken from a fully
	 * populated data object. The list is stored under the type string of that object's handle, so
	 * the table holds one entry.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			 APPLICABILITY = new Hashtable();
			 CSGM6400GmroadmCardData d = new CSGM6400GmroadmCardData();
			 d.createAllAttributes();
			 APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
}
