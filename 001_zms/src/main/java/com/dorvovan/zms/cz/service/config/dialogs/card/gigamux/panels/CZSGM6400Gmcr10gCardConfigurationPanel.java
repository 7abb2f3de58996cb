/*
 * Builds a card configuration panel out of combo-box, enum-text and text attributes, each mapping
 * stored codes to localized labels. The panel listens to its own subType and primaryState
 * attributes: subType decides whether ituNum can be edited, and primaryState decides whether apsd
 * can be edited. Both listeners are registered in addAttributes, so propertyChange has nothing to
 * react to until that method has run. The attribute list comes from a static table built once from
 * a card data object. validateAttrs adds a check on the ITU number after the inherited checks.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gCardData;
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
 * Acts as its own PropertyChangeListener, so the combo-box fields below are kept as members where
 * propertyChange or validation has to reach them after construction.
 */
public class CZSGM6400Gmcr10gCardConfigurationPanel extends CZSIdentityConfigPanel implements PropertyChangeListener
{
	private static final String PANEL_NAME_KEY = "GM6400_Gmcr10gCard_Configuration";
	/**
	 * Filled on the first call to getApplicability and then shared by every instance; it holds one
	 * entry, keyed by the card handle's type string, whose value is that card's attribute list.
	 */
	private static Hashtable APPLICABILITY;
	private CZFWComboBoxAttribute ituNum;
	private CZFWComboBoxAttribute subType;
	private CZFWComboBoxAttribute apsd;
	private CZFWComboBoxAttribute primaryState;

	//This method is used when the panel will be at the top level of a dialog
	public CZSGM6400Gmcr10gCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
		// Whichever constructor runs first, the static table is built here through
		// getApplicability before the superclass sees it.
		super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
	}

	//This method is used when the panel will have a parent panel
	public CZSGM6400Gmcr10gCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}


	protected void addPanelObjectTypes()
	{
		// Registers "Any_Card" as the one object type added here, then makes it the default, so
		// the add must come first.
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}


	protected void addAttributes()
	{
		// One map is cleared and refilled for each option list; its keys are the stored values and
		// its values are the localized labels, with String keys for the ZString subType and
		// Integer keys for the ZInteger attributes.
		HashMap hmap = new HashMap();
		hmap.put(new String("EW"), getString("EW"));
		hmap.put(new String("LW"), getString("LW"));
		hmap.put(new String("LWT"), getString("LWT"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		subType = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), getString("SubType"), 4);
		// subType gets this panel as its listener, and that is what allows ituNum to follow
		// subtype changes.
		subType.addPropertyChangeListener(this);
		subType.getDisplayMode().setAdd(true);
		addAttribute(subType);
		// Read right after the attribute is added, so ituNum's starting enabled state matches the
		// loaded subType; later subType changes are handled in propertyChange instead.
		String subTypeValue = subType.getType().getCurrentValueAsString();

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));
		cb = new CZFWComboBox(hmap);
		// Kept in a field because propertyChange turns it on or off from the primaryState value.
		apsd = new CZFWComboBoxAttribute(new ZInteger("apsd"), cb, getPanelName(), getString("Apsd"), 3);
		addAttribute(apsd);

		// Keys 1 to 40 map to ITU_20 through ITU_59 (key n gives ITU_(n+19), so 40 gives ITU_59).
		// Keys 41 to 54 are copper and CW entries, 55 is NOT_SET, and 57 to 96 are half-step
		// labels (key k gives ITU_(k-38)P5, so 57 gives ITU_19P5). 56 (UNKNOWN) is put last, and 0
		// has no entry.
		hmap.clear();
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
		hmap.put(new Integer(56), getString("UNKNOWN"));
		cb = new CZFWComboBox(hmap);
		ituNum = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), cb, getPanelName(), getString("ItuNum"), 3);
		ituNum.getDisplayMode().setAdd(true);
		addAttribute(ituNum);
		// Only the exact, case-sensitive string "LWT" enables the ITU selector; every other
		// subType, including an empty one, starts it disabled.
		if (subTypeValue.equals("LWT"))
			ituNum.setEnabled(true);
		else
			ituNum.setEnabled(false);

		hmap.clear();
		hmap.put(new Integer(1), getString("SDH"));
		hmap.put(new Integer(2), getString("SONET"));
		cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("protocol"), cb, getPanelName(),
				getString("Protocol"), 3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		hmap.clear();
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
		// The current state is shown through an enum text field covering codes 0 to 9, and codes 1
		// (IS) and 4 (OOS) are the same codes the editable primaryState list offers below.
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
				getPanelName(), getString("CurrentPrimaryState"), 2);
		// When getOp() returns 1, both state attributes are disabled; for any other op they stay
		// editable.
		if (getOp() == 1) {
			eta.setEnabled(false);
		} else {
			eta.setEnabled(true);
		}
		addAttribute(eta);

		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		// Offers only codes 1 and 4, and propertyChange compares against the string "4" to decide
		// apsd, so these keys and that check must change together.
		cb = new CZFWComboBox(hmap);
		// cba now refers to this primaryState attribute, and this panel listens to it so the
		// primaryState branch in propertyChange can update apsd.
		cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		// Because cba is reassigned afterwards, this listener registration is the only lasting
		// link from primaryState to propertyChange.
		cba.addPropertyChangeListener(this);
		if (getOp() == 1) {
			cba.setEnabled(false);
		} else {
			cba.setEnabled(true);
		}
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("ALLOWED"));
		hmap.put(new Integer(2), getString("INHIBITED"));
		hmap.put(new Integer(3), getString("NOT_REPORTED"));
		hmap.put(new Integer(4), getString("NA"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), cb, getPanelName(), getString("PMStatus"), 3);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("ExtThruLineInt"));
		hmap.put(new Integer(2), getString("ThruExtLineInt"));
		hmap.put(new Integer(3), getString("Ext"));
		hmap.put(new Integer(4), getString("Thru"));
		hmap.put(new Integer(5), getString("Loop"));
		hmap.put(new Integer(6), getString("Int"));
		hmap.put(new Integer(7), getString("ExtLineInt"));
		hmap.put(new Integer(8), getString("LineExtInt"));
		// Keys run 1 to 8 and then 13; a stored clockSource of 9 to 12 has no label in this list.
		hmap.put(new Integer(13), getString("Line"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("clockSource"), cb, getPanelName(), getString("ClockSource"), 3);
		addAttribute(cba);

		hmap.clear();
		hmap.put(new Integer(1), getString("Auto"));
		hmap.put(new Integer(2), getString("Forced"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("clockSelection"), cb, getPanelName(),
				getString("ClockSelection"), 1);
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
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"),
				2);
		addAttribute(cba);

		// Seven text attributes follow, built the same way, each with a new text field, so no
		// field is shared between two attributes.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf, getPanelName(),
				getString("CpldVersion"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), getString("SwVersion"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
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
	}


	/**
	 * On the first call, creates a card data object, has it create all its attributes, and stores
	 * its attribute list under its handle's type string. Later calls return the same table without
	 * building a new data object.
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSGM6400Gmcr10gCardData d = new CSGM6400Gmcr10gCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}

		return APPLICABILITY;
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// When getOp() is 2, no listener reaction happens at all, so ituNum and apsd keep whatever
		// state they already have.
		if (getOp() == 2)
			return;
		else {
			// The attribute is found by the event's property name and then identified by its
			// type's attribute name. The event's new value must be non-null, because toString is
			// called on it.
			CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
			String attrName = changedAttr.getType().getAttrName();
			String attrValue = e.getNewValue().toString();
			if (attrName.equals("subType")) {
				if (attrValue.equals("LWT"))
					ituNum.setEnabled(true);
				else {
					// Leaving LWT writes "0" before disabling the selector. For example, going
					// from LWT to EW stores "0" and disables ituNum; going back to LWT enables it
					// again but keeps "0", which validateAttrs rejects until a real entry is
					// chosen.
					ituNum.setTypeValue(Integer.toString(0));
					ituNum.setEnabled(false);
				}
			}
			if (attrName.equals("primaryState")) {
				// Compares the string form of the new code with "4"; choosing IS (code 1) disables
				// apsd, and choosing OOS (code 4) enables it.
				if (attrValue.equals(Integer.toString(4)))
					apsd.setEnabled(true);
				else
					apsd.setEnabled(false);
			}
		}
	}

	// The ITU number must not be left empty
	public boolean validateAttrs()
	{
		// The ITU check only runs when the inherited validation passes; if it fails, that result
		// is returned unchanged and no extra message is fired.
		boolean valid = super.validateAttrs();

		if (valid)
		{
			CZFWBaseAttribute attr = getAttribute("ituNumber");
			// If the panel has no ituNumber attribute, the check is skipped and the inherited
			// result stands.
			if (attr != null)
			{
				// An empty string counts as not provided, and so does the "0" set when subType
				// leaves LWT if the card is LWT again.
				CZFWBaseAttribute st = getAttribute("subType");
				// A missing subType attribute counts as not LWT, so in that case only an empty ITU
				// value is rejected. For example, EW with "0" passes, while LWT with "0" fails.
				boolean lwt = st != null && st.getType().getCurrentValueAsString().equals("LWT");
				if (attr.getType().getCurrentValueAsString().equals("")
						|| (lwt && attr.getType().getCurrentValueAsString().equals("0"))) {
					// The message is wrapped in a Vector for fireValidationError, and false is
					// returned so the caller sees the failure too.
					Vector v = new Vector();
					v.add("ITU Number must be provided for adding GMCR 10G card.");
					fireValidationError(v);
					valid = false;
				}
			}
		}
		return valid;
	}
}
