/*
 * Defines the attribute controls of a card configuration panel: combo boxes for sub type, APSD,
 * ITU number, protocol, primary state, PM status and secondary state, an enumerated text field for
 * the current primary state, and text fields for version and identification data. The panel
 * registers itself as listener on the sub type and primary state controls, and propertyChange then
 * enables ITU number only for sub type "LRT" and APSD only for primary state 4. validateAttrs runs
 * the superclass checks first and then adds an ITU number check. The applicability table is built
 * lazily once and shared by every instance through a static field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10glCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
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

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Acts both as the panel and as the PropertyChangeListener for two of its own attributes, so the
 * callbacks toggle this same instance's ituNum and apsd fields.
 */
public class CZSGM6400Gmcr10glCardConfigurationPanel
	extends CZSIdentityConfigPanel
	implements PropertyChangeListener {

	/**
	 * Shared by both constructors, though they pass it in a different argument position.
	 */
	private static final String PANEL_NAME_KEY =
		"GM6400_Gmcr10glCard_Configuration";
	/**
	 * Filled on first call to getApplicability and then reused; being static, one table serves all
	 * instances of this panel.
	 */
	private static Hashtable APPLICABILITY;

	/**
	 * Held in a field because propertyChange enables or disables it after creation.
	 */
	private CZFWComboBoxAttribute ituNum;
	private CZFWComboBoxAttribute subType;
	/**
	 * Held in a field so propertyChange can enable it only while primary state is 4.
	 */
	private CZFWComboBoxAttribute apsd;
	private CZFWComboBoxAttribute primaryState;

	/**
	 * Builds a full panel whose applicability comes from the shared static table.
	 */
	public CZSGM6400Gmcr10glCardConfigurationPanel(
		Map applicability,
		int op,
		CZFWPanelContainer container,
		CZFWContext context) {
		super(
			"properties.gigaMux",
			CZSGM6400Gmcr10glCardConfigurationPanel.PANEL_NAME_KEY,
			getApplicability(),
			op,
			container,
			context,
			false,
			3);
	}

	/**
	 * Builds this panel as an auxiliary to another configuration panel; no applicability table is
	 * passed here.
	 */
	public CZSGM6400Gmcr10glCardConfigurationPanel(
		CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(
			CZSGM6400Gmcr10glCardConfigurationPanel.PANEL_NAME_KEY,
			"properties.gigaMux",
			auxiliaryPanelTo);
	}

	/**
	 * "Any_Card" is the only object type this panel registers, and it is added before the default
	 * type is set.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	/**
	 * One map is cleared and refilled for each enumerated control. Sub type uses String keys and
	 * the other controls use Integer keys, which is why propertyChange compares sub type with
	 * "LRT" but compares primary state with the text "4".
	 */
	protected void addAttributes() {
		HashMap hmap = new HashMap();
		hmap.put(new String("ER"), getString("ER"));
		hmap.put(new String("FC"), getString("FC"));
		hmap.put(new String("FCT"), getString("FCT"));
		hmap.put(new String("LR"), getString("LR"));
		hmap.put(new String("LRT"), getString("LRT"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		subType =
			new CZFWComboBoxAttribute(
				new ZString("subType"),
				cb,
				getPanelName(),
				getString("SubType"),
				4);
		// This panel listens to sub type here and to primary state below. propertyChange reacts to
		// no other registration made in this method.
		subType.addPropertyChangeListener(this);
		subType.getDisplayMode().setAdd(true);
		addAttribute(subType);
		subType.getType().getCurrentValueAsString();
		hmap.clear();
		// APSD has two values and starts in whatever enabled state the framework gives it; only a
		// primary state change toggles it here.
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		apsd =
			new CZFWComboBoxAttribute(
				new ZInteger("apsd"),
				cb,
				getPanelName(),
				getString("Apsd"),
				3);
		addAttribute(apsd);
		hmap.clear();
		// The ITU number choices are keyed 1 to 40 for whole channels 20 to 59, 41 to 55 for the
		// copper, CW and not-set entries, and 57 to 96 for the half-channel entries.
		hmap.put(new Integer(1), getString("ITU_20"));
		hmap.put(new Integer(2), getString("ITU_21"));
		hmap.put(new Integer(3), getString("ITU_22"));
		hmap.put(new Integer(4), getString("ITU_23"));
		hmap.put(new Integer(5), getString("ITU_24"));
		hmap.put(new Integer(6), getString("ITU_25"));
		hmap.put(new Integer(7), getString("ITU_26"));
		hmap.put(new Integer(8), getString("ITU_27"));
		hmap.put(new Integer(9), getString("ITU_28"));
		hmap.put(new Integer(10), getString("ITU_29"));
		hmap.put(new Integer(11), getString("ITU_30"));
		hmap.put(new Integer(12), getString("ITU_31"));
		hmap.put(new Integer(13), getString("ITU_32"));
		hmap.put(new Integer(14), getString("ITU_33"));
		hmap.put(new Integer(15), getString("ITU_34"));
		hmap.put(new Integer(16), getString("ITU_35"));
		hmap.put(new Integer(17), getString("ITU_36"));
		hmap.put(new Integer(18), getString("ITU_37"));
		hmap.put(new Integer(19), getString("ITU_38"));
		hmap.put(new Integer(20), getString("ITU_39"));
		hmap.put(new Integer(21), getString("ITU_40"));
		hmap.put(new Integer(22), getString("ITU_41"));
		hmap.put(new Integer(23), getString("ITU_42"));
		hmap.put(new Integer(24), getString("ITU_43"));
		hmap.put(new Integer(25), getString("ITU_44"));
		hmap.put(new Integer(26), getString("ITU_45"));
		hmap.put(new Integer(27), getString("ITU_46"));
		hmap.put(new Integer(28), getString("ITU_47"));
		hmap.put(new Integer(29), getString("ITU_48"));
		hmap.put(new Integer(30), getString("ITU_49"));
		hmap.put(new Integer(31), getString("ITU_50"));
		hmap.put(new Integer(32), getString("ITU_51"));
		hmap.put(new Integer(33), getString("ITU_52"));
		hmap.put(new Integer(34), getString("ITU_53"));
		hmap.put(new Integer(35), getString("ITU_54"));
		hmap.put(new Integer(36), getString("ITU_55"));
		hmap.put(new Integer(37), getString("ITU_56"));
		hmap.put(new Integer(38), getString("ITU_57"));
		hmap.put(new Integer(39), getString("ITU_58"));
		hmap.put(new Integer(40), getString("ITU_59"));
		hmap.put(new Integer(41), getString("COPPER"));
		hmap.put(new Integer(42), getString("CW_1270"));
		hmap.put(new Integer(43), getString("CW_1290"));
		hmap.put(new Integer(44), getString("CW_1310"));
		hmap.put(new Integer(45), getString("CW_1470"));
		hmap.put(new Integer(46), getString("CW_1490"));
		hmap.put(new Integer(47), getString("CW_1510"));
		hmap.put(new Integer(48), getString("CW_1530"));
		hmap.put(new Integer(49), getString("CW_1550"));
		hmap.put(new Integer(50), getString("CW_1570"));
		hmap.put(new Integer(51), getString("CW_1590"));
		hmap.put(new Integer(52), getString("CW_1610"));
		hmap.put(new Integer(53), getString("CW_850"));
		hmap.put(new Integer(54), getString("CW_RF"));
		hmap.put(new Integer(55), getString("NOT_SET"));
		hmap.put(new Integer(57), getString("ITU_19P5"));
		hmap.put(new Integer(58), getString("ITU_20P5"));
		hmap.put(new Integer(59), getString("ITU_21P5"));
		hmap.put(new Integer(60), getString("ITU_22P5"));
		hmap.put(new Integer(61), getString("ITU_23P5"));
		hmap.put(new Integer(62), getString("ITU_24P5"));
		hmap.put(new Integer(63), getString("ITU_25P5"));
		hmap.put(new Integer(64), getString("ITU_26P5"));
		hmap.put(new Integer(65), getString("ITU_27P5"));
		hmap.put(new Integer(66), getString("ITU_28P5"));
		hmap.put(new Integer(67), getString("ITU_29P5"));
		hmap.put(new Integer(68), getString("ITU_30P5"));
		hmap.put(new Integer(69), getString("ITU_31P5"));
		hmap.put(new Integer(70), getString("ITU_32P5"));
		hmap.put(new Integer(71), getString("ITU_33P5"));
		hmap.put(new Integer(72), getString("ITU_34P5"));
		hmap.put(new Integer(73), getString("ITU_35P5"));
		hmap.put(new Integer(74), getString("ITU_36P5"));
		hmap.put(new Integer(75), getString("ITU_37P5"));
		hmap.put(new Integer(76), getString("ITU_38P5"));
		hmap.put(new Integer(77), getString("ITU_39P5"));
		hmap.put(new Integer(78), getString("ITU_40P5"));
		hmap.put(new Integer(79), getString("ITU_41P5"));
		hmap.put(new Integer(80), getString("ITU_42P5"));
		hmap.put(new Integer(81), getString("ITU_43P5"));
		hmap.put(new Integer(82), getString("ITU_44P5"));
		hmap.put(new Integer(83), getString("ITU_45P5"));
		hmap.put(new Integer(84), getString("ITU_46P5"));
		hmap.put(new Integer(85), getString("ITU_47P5"));
		hmap.put(new Integer(86), getString("ITU_48P5"));
		hmap.put(new Integer(87), getString("ITU_49P5"));
		hmap.put(new Integer(88), getString("ITU_50P5"));
		hmap.put(new Integer(89), getString("ITU_51P5"));
		hmap.put(new Integer(90), getString("ITU_52P5"));
		hmap.put(new Integer(91), getString("ITU_53P5"));
		hmap.put(new Integer(92), getString("ITU_54P5"));
		hmap.put(new Integer(93), getString("ITU_55P5"));
		hmap.put(new Integer(94), getString("ITU_56P5"));
		hmap.put(new Integer(95), getString("ITU_57P5"));
		hmap.put(new Integer(96), getString("ITU_58P5"));
		// Key 56 is added last, so the finished map still covers every key from 1 to 96. Zero is
		// not among them, which is why validateAttrs treats "0" as no choice on an LRT card.
		hmap.put(new Integer(56), getString("UNKNOWN"));
		cb = new CZFWComboBox(hmap);
		ituNum =
			new CZFWComboBoxAttribute(
				new ZInteger("ituNumber"),
				cb,
				getPanelName(),
				getString("ItuNum"),
				3);
		ituNum.getDisplayMode().setAdd(true);
		addAttribute(ituNum);
		hmap.clear();
		hmap.put(new Integer(1), getString("SDH"));
		hmap.put(new Integer(2), getString("SONET"));
		cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba =
			new CZFWComboBoxAttribute(
				new ZInteger("protocol"),
				cb,
				getPanelName(),
				getString("Protocol"),
				3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);
		hmap.clear();
		// The current primary state is shown through an enumerated text field with ten values
		// keyed 0 to 9.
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
			new CZFWEnumValueTextAttribute(
				new ZInteger("currentPrimaryState"),
				et,
				getPanelName(),
				getString("CurrentPrimaryState"),
				2);
		// When op is 1 the control is disabled; any other op leaves it enabled.
		if (getOp() == 1) {
			eta.setEnabled(false);
		} else {
			eta.setEnabled(true);
		}
		addAttribute(eta);
		hmap.clear();
		// The editable primary state offers only keys 1 (IS) and 4 (OOS), the same keys those
		// labels carry in the current primary state map.
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		cb = new CZFWComboBox(hmap);
		cba =
			new CZFWComboBoxAttribute(
				new ZInteger("primaryState"),
				cb,
				getPanelName(),
				getString("PrimaryState"),
				3);
		if (getOp() == 1) {
			cba.setEnabled(false);
		} else {
			cba.setEnabled(true);
		}
		// After this registration, choosing OOS (key 4) here makes propertyChange enable APSD, and
		// choosing IS (key 1) disables it.
		cba.addPropertyChangeListener(this);
		addAttribute(cba);
		hmap.clear();
		hmap.put(new Integer(1), getString("ALLOWED"));
		hmap.put(new Integer(2), getString("INHIBITED"));
		hmap.put(new Integer(3), getString("NOT_REPORTED"));
		hmap.put(new Integer(4), getString("NA"));
		cb = new CZFWComboBox(hmap);
		cba =
			new CZFWComboBoxAttribute(
				new ZInteger("pmStatus"),
				cb,
				getPanelName(),
				getString("PMStatus"),
				3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);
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
		cba =
			new CZFWComboBoxAttribute(
				new ZInteger("secondaryState"),
				cb,
				getPanelName(),
				getString("SecondaryState"),
				2);
		addAttribute(cba);
		// Each text field is a new instance built with the same two arguments, so the seven text
		// attributes share a layout but no component.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa =
			new CZFWTextAttribute(
				new ZString("cpldVersion"),
				tf,
				getPanelName(),
				getString("CpldVersion"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("swVersion"),
				tf,
				getPanelName(),
				getString("SwVersion"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("hwVersion"),
				tf,
				getPanelName(),
				getString("HwVersion"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("mfgDate"),
				tf,
				getPanelName(),
				getString("MfgDate"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("serialNum"),
				tf,
				getPanelName(),
				getString("SerialNum"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("partNum"),
				tf,
				getPanelName(),
				getString("PartNum"),
				2);
		addAttribute(tfa);
		tf = new CZFWTextField(10, 3);
		tfa =
			new CZFWTextAttribute(
				new ZString("clei"),
				tf,
				getPanelName(),
				getString("Clei"),
				2);
		addAttribute(tfa);
	}

	/**
	 * The first call creates one card data object, creates all of its attributes, and stores its
	 * attribute list under its type string. Later calls skip the block and return the same table.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSGM6400Gmcr10glCardData d = new CSGM6400Gmcr10glCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}

	/**
	 * Handles changes from the two controls this panel registered on and ignores any other
	 * attribute name.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// With op 2 nothing is toggled, so ituNum and apsd keep their current enabled state.
		if (getOp() == 2)
			return;
		// The event's property name is used to look up the attribute, and the attribute's own type
		// name is then compared. Both must match the names used when the attributes were created.
		CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
		String attrName = changedAttr.getType().getAttrName();
		// For sub type the new value is the String key, for example "LRT". For primary state it is
		// an Integer, so OOS arrives as "4".
		String attrValue = e.getNewValue().toString();
		// ITU number only applies to the LRT sub type
		if (attrName.equals("subType")) {
			if (attrValue.equals("LRT")) {
				ituNum.setEnabled(true);
			} else {
				ituNum.setEnabled(false);
			}
		}
		// APSD is only editable while the card is out of service
		if (attrName.equals("primaryState")) {
			// Integer.toString(4) gives "4", the key of OOS in the primary state map.
			if (attrValue.equals(Integer.toString(4))) {
				apsd.setEnabled(true);
			} else {
				apsd.setEnabled(false);
			}
		}
	}

	/**
	 * Validates all of the panels attributes fields.
	 * <P>
	 * 
	 * @return boolean true if all validations were successful.
	 */
	public boolean validateAttrs() {
		// super does most of the work
		boolean valid = super.validateAttrs();
		// The ITU number check runs only when the superclass validation passed. A superclass
		// failure is returned as is.
		if (valid) {
			// If the panel has no ituNumber attribute, this check is skipped. An empty current
			// value, or the default "0" on an LRT card, fails validation with a single message.
			CZFWBaseAttribute attr = getAttribute("ituNumber");
			CZFWBaseAttribute st = getAttribute("subType");
			// lrt is false when the panel has no subType attribute, and only an empty ITU number
			// can then fail.
			boolean lrt = st != null && st.getType().getCurrentValueAsString().equals("LRT");
			// For example, sub type "FC" with ITU number "0" passes, sub type "LRT" with "0"
			// fails, and an empty value fails whatever the sub type.
			if (attr != null
				&& (attr.getType().getCurrentValueAsString().equals("")
					|| (lrt && attr.getType().getCurrentValueAsString().equals("0")))) {
				// The message goes out in a one-element Vector through fireValidationError, and
				// the method returns false at once.
				Vector v = new Vector();
				v.add("ITU Number must be provided for adding GMCR 10G card.");
				fireValidationError(v);
				return false;
			}
		}
		// Reached when the superclass failed or the ITU number check passed.
		return valid;
	}

} /* end class CZSGM6400Gmcr10glCardConfigurationPanel */
