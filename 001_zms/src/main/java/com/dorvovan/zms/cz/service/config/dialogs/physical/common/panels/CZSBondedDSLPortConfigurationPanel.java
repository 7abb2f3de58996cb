/*
 * Extends the DSL port configuration panel with bonded-DSL fields: a data rate and a constellation
 * choice, then SNR-margin, maintenance and error-threshold monitoring fields. Some of these are
 * added only when the card's running software version is not below a threshold, or when that
 * version is unknown. addAttributes builds the inherited fields first and then appends these in a
 * fixed order. It keeps the data-rate and constellation attributes in fields so that validateAttrs
 * can read them later. validateAttrs checks the data rate against a range chosen by the
 * constellation code and only then runs the parent's validation.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSBondedDSLPortConfigurationPanel extends
		CZSDSLPortConfigurationPanel {
	/**
	 * Holds the constellation choice as an integer code from 0 to 6; validateAttrs parses its
	 * value to pick the allowed data-rate range.
	 */
	CZFWComboBoxAttribute constellation;
	 
	/**
	 * Data-rate field read by validateAttrs; it must hold integer text or validation fails with an
	 * error.
	 */
	CZFWTextAttribute dataRate;

	public CZSBondedDSLPortConfigurationPanel(int op,
			CZFWPanelContainer container, Map attrList) {
		super(op, container, attrList);
	}

	public CZSBondedDSLPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(peerPanel);
	}

	protected void addAttributes() {
		// The inherited DSL fields are registered first, so every bonded field added below comes
		// after them, in the order of these addAttribute calls.
		super.addAttributes();
		CZFWNumericTextField ntf = new CZFWNumericTextField(5);
		dataRate = new CZFWTextAttribute(new ZInteger("bDataRate"), ntf,
				getPanelName(), getDisplayString("bDataRate"));
		addAttribute(dataRate);

		// validateAttrs relies on these exact codes, for example 0 for adaptive and 3 for TCPAM 4,
		// so any renumbering here must be matched there.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getDisplayString("adaptive"));
		ht.put(new Integer(1), getDisplayString("tcpam16"));
		ht.put(new Integer(2), getDisplayString("tcpam32"));
		ht.put(new Integer(3), getDisplayString("tcpam4"));
		ht.put(new Integer(4), getDisplayString("tcpam8"));
		ht.put(new Integer(5), getDisplayString("tcpam64"));
		ht.put(new Integer(6), getDisplayString("tcpam128"));
		CZFWComboBox cb = new CZFWComboBox(ht, true);
		constellation = new CZFWComboBoxAttribute(new ZInteger(
				"bConstellation"), cb, getPanelName(),
				getDisplayString("bConstellation"), 3);
		addAttribute(constellation);

		// A null swRunningVersion counts as not below the threshold, so when the version is
		// unknown every version-gated field is added.
		boolean swVersion_NOT_LT_1_13_2_310 = swRunningVersion == null ||
				!CZFWVersion.isCardSwVersion_LessThan_1_13_2_310(swRunningVersion);
		// The worst-case SNR margin field added after the block below exists for all versions;
		// only its label changes with the version, and its attribute key stays
		// targetWorseCaseSnrMgn.
		String label = (swVersion_NOT_LT_1_13_2_310) ? getDisplayString("targetWorseCaseSnrMargin") : getDisplayString("targetSnrMargin");

		if (swVersion_NOT_LT_1_13_2_310)
		{
			CZFWCheckBox chb = new CZFWCheckBox(1, 2, "True", "False");
			CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("targetCurrCondMode"), chb, getPanelName(), getDisplayString("targetCurrConditionMode"));
			addAttribute(chba);

			ntf = new CZFWNumericTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("targetCurrCondSnrMgn"), ntf, getPanelName(), getDisplayString("targetCurrConditionSnrMargin")));

			chb = new CZFWCheckBox(1, 2, "True", "False");
			chba = new CZFWCheckBoxAttribute(new ZInteger("targetWorseCaseMode"), chb, getPanelName(), getDisplayString("targetWorseCaseMode"));
			addAttribute(chba);
		}

		ntf = new CZFWNumericTextField(5);
		addAttribute(new CZFWTextAttribute(new ZInteger("targetWorseCaseSnrMgn"), ntf, getPanelName(), label ));

		// These are two separate flags; the 1.16 flag is only checked inside the 1.15 block, so
		// autoDiscovery appears only when both flags are true.
		boolean swVersion_NOT_LT_1_15 = 
			(swRunningVersion == null || !CZFWVersion.isCardSwVersion_LessThan_1_15(swRunningVersion)) ?
					true : false;

		boolean swVersion_NOT_LT_1_16 = 
			(swRunningVersion == null || !CZFWVersion.isCardSwVersion_LessThan_1_16(swRunningVersion)) ?
					true : false;

		if ( swVersion_NOT_LT_1_15 )
		{
			ntf = new CZFWNumericTextField(3);
			addAttribute(new CZFWTextAttribute(new ZInteger("thrMinSnrMgn"), ntf,
					getPanelName(),
					getDisplayString("thrMinSnrMgn")));

			CZFWCheckBox chb = new CZFWCheckBox(1, 2, "Enabled", "Disabled");
			addAttribute(new CZFWCheckBoxAttribute(new ZInteger("snrMgnCrossingTrapEnable"),
					chb, getPanelName(), getDisplayString("snrMgnTrapEn")));

			ntf = new CZFWNumericTextField(3);
			addAttribute(new CZFWTextAttribute(new ZInteger("thrMaxSnrMgnDelta"), ntf,
					getPanelName(),
					getDisplayString("thrMaxSnrMgnDelta")));

			// Maintenance mode codes start at 1, unlike the constellation codes, which start at 0.
			ht = new Hashtable();
			ht.put(new Integer(1), getDisplayString("off"));
			ht.put(new Integer(2), getDisplayString("manual"));
			ht.put(new Integer(3), getDisplayString("autoOnce"));
			ht.put(new Integer(4), getDisplayString("autoDaily"));
			ht.put(new Integer(5), getDisplayString("autoContinuous"));
			cb = new CZFWComboBox(ht);
			addAttribute(new CZFWComboBoxAttribute(new ZInteger("mntMode"), cb,
					getPanelName(), 
					getDisplayString("mntMode"),
					3));

			// The maintenance start, end and SNR monitor interval use plain text fields rather
			// than numeric fields, while still binding ZInteger attributes.
			CZFWTextField tf = new CZFWTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("mntStartTime"), tf,
					getPanelName(), 				 
					getDisplayString("mntStart")));

			tf = new CZFWTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("mntEndTime"), tf,
					getPanelName(), 
					getDisplayString("mntEnd")));

			tf = new CZFWTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("snrMonInt"), tf,
					getPanelName(), 
					getDisplayString("SnrMonInt")));

			chb = new CZFWCheckBox(1, 2, "Enabled", "Disabled");
			addAttribute(new CZFWCheckBoxAttribute(new ZInteger("errThrMonEn"),
					chb, getPanelName(), 
					getDisplayString("errThrMonEn")));

			chb = new CZFWCheckBox(1, 2, "Enabled", "Disabled");
			addAttribute(new CZFWCheckBoxAttribute(new ZInteger("errThrMonNotEn"), chb,
					getPanelName(), 
					getDisplayString("errThrMonNotEn")));

			ntf = new CZFWNumericTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("errThrMonInt"), ntf,
					getPanelName(), 
					getDisplayString("errThrMonInt")));

			ntf = new CZFWNumericTextField(5);
			addAttribute(new CZFWTextAttribute(new ZInteger("errThrMonClrInt"), ntf,
					getPanelName(), 
					getDisplayString("errThrMonClrInt")));

			if (swVersion_NOT_LT_1_16)
			{
				ht = new Hashtable();
				ht.put(new Integer(1), getDisplayString("disabled"));
				ht.put(new Integer(2), getDisplayString("optional"));
				ht.put(new Integer(3), getDisplayString("required"));
				cb = new CZFWComboBox(ht);
				addAttribute(new CZFWComboBoxAttribute(new ZInteger("autoDiscovery"), cb,
						getPanelName(), 
						getDisplayString("autoDiscovery"),
				3));
			}
		}
	}

	/**
	 * sets object type value for creation.
	 */
	protected void setDefaultPanelObjectType() {
		BaseHandle hndle = getHandle();
		// Without a handle, no panel object type is registered.
		if (hndle == null)
			return ;

		getDataObject();
		addToPanelObjectTypes("BondedDsl_Physical");
	}

	/**
	 * validates the attributes in the panel.
	 * 
	 * @return boolean 
	 *            true  ==> valid
	 *            false ==> invalid
	 */
	public boolean validateAttrs() {
		// Errors from an earlier run are cleared first, so the list reflects only this validation.
		clearErrorList();
		boolean valid = true;
		// Both fields must hold integer text; otherwise an error is listed and validation fails.
		int constellationValue;
		int dataRateValue;
		try {
			constellationValue = Integer.parseInt(constellation.getValue());
			dataRateValue 		 = Integer.parseInt(dataRate.getValue());
		} catch (NumberFormatException e) {
			addErrorToList("Data rate must be a number.");
			return false;
		}
		
		// Adaptive (code 0) accepts 0 or 192 to 5696: 0 passes, 100 fails, 5696 passes and 5697
		// fails.
		if (constellationValue == 0) { // Adaptive 
			if (dataRateValue != 0 && (dataRateValue < 192 || dataRateValue > 5696)) {
				valid = false;
				addErrorToList("Data rate must be in the range of 192-5696 for Adaptive Constellation.");
			}
		} else if (constellationValue == 3) { // TCPAM 4
			// TCPAM 4 and TCPAM 8 have no exemption for 0, so a data rate of 0 fails for codes 3
			// and 4.
			if (dataRateValue < 192 || dataRateValue > 2048) {
				valid = false;
				addErrorToList("Data rate must be in the range of 192-2048 for TCPAM 4 Constellation.");
			}
		} else if (constellationValue == 4) { // TCPAM 8
			if (dataRateValue < 192 || dataRateValue > 5056) {
				valid = false;
				addErrorToList("Data rate must be in the range of 192-5056 for TCPAM 8 Constellation.");
			}
		} else if (constellationValue == 1) { // TCPAM 16
			// TCPAM 16 accepts 0 or 192 to 7616, so 7616 passes and 7617 fails.
			if (dataRateValue != 0 && (dataRateValue < 192 || dataRateValue > 7616)) {
				valid = false;
				addErrorToList("Data rate must be either 0 (Adaptive) or in the range of 192-7616 for TCPAM 16 Constellation.");
			}
		} 
		
		// This chain is separate from the one above, but each code matches at most one branch
		// across both chains, so every code gets a single range check; for code 2, 700 fails, 768
		// passes and 0 passes.
		if (constellationValue == 2) { // TCPAM 32
			if (dataRateValue != 0 && (dataRateValue < 768 || dataRateValue > 10176)) {
				valid = false;
				addErrorToList("Data rate must be either 0 (Adaptive) or in the range of 768-10176 for TCPAM 32 Constellation.");
			}
		} else if (constellationValue == 5 || constellationValue == 6) { // TCPAM 64 or 128
			// Codes 5 and 6 share one range, 768 to 12736, with no exemption for 0.
			if (dataRateValue < 768 || dataRateValue > 12736) {
				valid = false;
				addErrorToList("Data rate must be in the range of 768-12736 for TCPAM 64 and TCPAM 128 Constellations.");
			}
		}

		// The parent's checks run only when the range checks passed, so a range error stops the
		// parent's errors from being added in the same run.
		if (valid)
			valid = super.validateAttrs();
		
		return valid;
	}
}
