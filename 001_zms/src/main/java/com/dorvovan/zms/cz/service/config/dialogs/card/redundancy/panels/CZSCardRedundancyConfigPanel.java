/*
 * Builds the panel for one card redundancy group entry, with fields for shelf, slot, a hold-active
 * choice, a weight and the card service status. Each field is bound to its data attribute name and
 * a localized label. Server responses normally go to the parent panel. A PSData response instead
 * only fills the fields, through the two-argument overload, with a null second argument.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.redundancy.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.card.CZFWCardServiceStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Map;

/**
 * @brief CardRedundancyConfigPanel
 */
public class CZSCardRedundancyConfigPanel extends CZConfigPanel {

	private final static String PANEL_NAME_KEY = "CardRedundancyConfig";

	/**
	 * This panel passes on the applicability map it receives, together with the "properties.card"
	 * key, unlike the GigaMux panels, which build their own.
	 */
	public CZSCardRedundancyConfigPanel(Map applicability, int dialogType, CZFWPanelContainer parent) {
		super(PANEL_NAME_KEY, "properties.card", applicability, dialogType, parent);
	}

	/**
	 * Special case overload this method so that we can intercept when a PSData object is passed to us. If we do receive a 
	 * PS object then we will post the data to the panel but keep the state unchanged. In other words do not call super's
	 * processServerResponse() method.
	 */
	public void processServerResponse(BaseData requestData) {
		if (requestData instanceof PSData) {
			// post the new data in the panel without changing the state to READ,
			// we want to remain in NEW mode
			processServerResponse(requestData.makeAttrList(), null);
		} else {
			// Anything that is not PSData takes the parent's handling, including a null argument,
			// since instanceof is false for null.
			super.processServerResponse(requestData);
		}
	}

	/**
	 * Add attributes for this panel
	 */
	protected void addAttributes() {
		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;

		// shelfIndex
		ntf = new CZFWNumericTextField(12, 32);
		// shelfIndex is bound as a ZString and slotIndex as a ZInteger, though both use the same
		// numeric field type. Both pass a trailing argument of 1, and both take their labels from
		// getDisplayString rather than getString.
		ta =
			new CZFWTextAttribute(new ZString("shelfIndex"), ntf,
								  getPanelName(), getDisplayString(SHELF_KEY),
								  1);
		addAttribute(ta);

		// slotIndex
		ntf = new CZFWNumericTextField(12, 32);
		ta =
			new CZFWTextAttribute(new ZInteger("slotIndex"), ntf,
								  getPanelName(), getDisplayString(SLOT_KEY),
								  1);
		addAttribute(ta);

		// holdActive
		CZFWHashtable ht = new CZFWHashtable();
		// A stored 1 selects True and a stored 2 selects False, so a holdActive of 2 shows the
		// False button.
		ht.put(new Integer(2), getString(FALSE));
		ht.put(new Integer(1), getString(TRUE));
		CZFWRadioButtonGroup rg = new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rga =
			new CZFWRadioButtonGroupAttribute(
				new ZString("holdActive"),
				rg,
				getPanelName(),
				getString(HOLDACTIVE_KEY));
		addAttribute(rga);

		// weight
		ht = new CZFWHashtable();
		// Weight runs from 1 to 5, and 1 means NeverActive rather than the weakest preference. For
		// example, a weight of 2 shows NoPreference and 5 shows HighPreference.
		ht.put(new Integer(1), getString(NEVER_ACTIVE));
		ht.put(new Integer(2), getString(NO_PREFERENCE));
		ht.put(new Integer(3), getString(SLIGHT_PREFERENCE));
		ht.put(new Integer(4), getString(MEDIUM_PREFERENCE));
		ht.put(new Integer(5), getString(HIGH_PREFERENCE));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba =
			new CZFWComboBoxAttribute(new ZInteger("weight"), cb,
									  getPanelName(), getString(WEIGHT_KEY));
		addAttribute(cba);

		// status
		CZFWEnumValueTextField evtf = new CZFWCardServiceStatus();
		// The status uses the CZFWCardServiceStatus enum text field, labelled from
		// CARD_STATUS_KEY. Its attribute passes a trailing argument of 2.
		CZFWEnumValueTextAttribute evta =
			new CZFWEnumValueTextAttribute(new ZInteger("status"), evtf,
										   getPanelName(), getDisplayString(CARD_STATUS_KEY),
										   2);
		addAttribute(evta);
	}

	/**
	 * Keys for resource strings
	 */
	private static final String STATUS_KEY = "Status";
	/**
	 * These constants are resource keys resolved through getString or getDisplayString, not the
	 * displayed text itself.
	 */
	private static final String SHELF_KEY = "Shelf";
	private static final String SLOT_KEY = "Slot";

	private static final String HOLDACTIVE_KEY = "HoldActive";

	private static final String WEIGHT_KEY = "Weight";

	private static final String CARD_STATUS_KEY = "CardServiceStatus";

	private static final String NO_STATUS = "NoStatus";
	private static final String CARD_IS_ACTIVE = "CardIsActive";
	private static final String CARD_IS_STANDBY = "CardIsStandby";

	/**
	 * These label the holdActive values 1 and 2 respectively.
	 */
	private static final String TRUE = "True";
	private static final String FALSE = "False";

	/**
	 * These keys label the weight values in the order set in addAttributes, with NeverActive on 1
	 * and NoPreference on 2.
	 */
	private static final String NO_PREFERENCE = "NoPreference";
	private static final String NEVER_ACTIVE = "NeverActive";

	private static final String SLIGHT_PREFERENCE = "SlightPreference";
	private static final String MEDIUM_PREFERENCE = "MediumPreference";
	private static final String HIGH_PREFERENCE = "HighPreference";
}
