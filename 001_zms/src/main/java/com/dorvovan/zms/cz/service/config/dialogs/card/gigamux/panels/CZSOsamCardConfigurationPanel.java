/*
 * Builds the configuration panel for an OSAM card and keeps its gain and power fields consistent
 * while the user edits. addAttributes first finds the card type code from the selected data, from
 * a template's entity data, or from the add wizard's card data. It then lays out different
 * attributes for type 20 than for types 29 and 30. The panel listens to its own useDefaults and
 * operationMode combos, and propertyChange switches which of the gain and power fields can be
 * edited. doValidate range-checks those two fields against limits that depend on the card type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOsamCardData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOsamCardConfigurationPanel extends CZSGigaMuxConfigPanel
		implements PropertyChangeListener {

	// fields
	private final static String PANEL_NAME_KEY = "Osam_Configuration";

	private static Hashtable APPLICABILITY;

	// Attribute fields
	private CZFWComboBoxAttribute useDefaults;

	private CZFWComboBoxAttribute operationMode;

	private CZFWTextAttribute tfGain;

	private CZFWTextAttribute tfPower;

	public CZSOsamCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	/**
	 * The card type comes from the first selected object. When nothing is selected, the container
	 * is cast to CZSCardAddWizard, so in that case this panel has to be hosted by that wizard.
	 */
	protected void addAttributes() {
		int cardType = 0;
		BaseData baseData = context.getSelection(0).getData();
		if (baseData != null) {
			if (baseData instanceof CSTemplateData) {
				cardType = ((CSOsamCardData) ((CSTemplateData) baseData)
						.getEntityData()).getCardDorvovanType().getCurrentValue();
			} else {
				cardType = ((CSOsamCardData) context
						.getSelection(0).getData()).getCardDorvovanType()
						.getCurrentValue();
			}
		} else {
			// no selection: the card is being added through the wizard
			cardType = ((CSOsamCardData) ((CZSCardAddWizard) getContainer())
					.getCardData()).getCardDorvovanType().getCurrentValue();
		}

		CZFWTextField tf = new CZFWTextField(15, 30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("pathID"),
				tf, getPanelName(), getString("PathId"));
		addAttribute(tfa);

		HashMap hmap = new HashMap();
		CZFWComboBox cb;
		// Card type 20 gets no useDefaults combo, so useDefaults stays null for it and the
		// operationMode branch of propertyChange returns early.
		if (cardType != 20) {
			hmap.put(new Boolean(false), getString("No"));
			hmap.put(new Boolean(true), getString("Yes"));
			cb = new CZFWComboBox(hmap);
			useDefaults = new CZFWComboBoxAttribute(
					new ZInteger("useDefaults"), cb, getPanelName(),
					getString("UseDefaults"));
			addAttribute(useDefaults);
			useDefaults.addPropertyChangeListener(this);

			hmap.clear();
		}

		// Code 2 is offered for every card type. Type 20 adds code 1 and all other types add code
		// 3, so the modes 2 and 3 handled in propertyChange both exist only for types other than
		// 20.
		hmap.put(new Integer(2), getString("GainControlled"));
		if (cardType == 20) {
			hmap.put(new Integer(1), getString("CurrentControlled"));
		} else {
			hmap.put(new Integer(3), getString("PowerControlled"));
		}
		cb = new CZFWComboBox(hmap);
		operationMode = new CZFWComboBoxAttribute(new ZInteger("operationMode"), cb,
				getPanelName(), getString("OperationMode"));
		addAttribute(operationMode);
		operationMode.addPropertyChangeListener(this);

		// Only types 29 and 30 set tfGain and tfPower. For type 20 the bias and gain fields go
		// into local variables, and any other type adds no numeric fields, so both fields stay
		// null.
		if (cardType == 20) {
			tf = new CZFWNumericTextField(5, 6);
			tfa = new CZFWTextAttribute(new ZInteger("laserBias"), tf,
					getPanelName(), getString("OsamBiasCurrent"));
			addAttribute(tfa);

			tf = new CZFWNumericTextField(5, 6);
			tfa = new CZFWTextAttribute(new ZInteger("amplifierGain"), tf,
					getPanelName(), getString("OsamAmpGain"));
			addAttribute(tfa);
		} else if (cardType == 30) {
			tf = new CZFWTextField(15, 30);
			tfGain = new CZFWTextAttribute(new ZDouble("gainReq"), tf,
					getPanelName(), getString("OsamHpOpticalGain"));
			addAttribute(tfGain);
			tfGain.validate();

			tf = new CZFWTextField(15, 30);
			tfPower = new CZFWTextAttribute(new ZDouble("opPowerReq"), tf,
					getPanelName(), getString("OsamHpOutputPower"));
			addAttribute(tfPower);
		} else if (cardType == 29) {
			tf = new CZFWTextField(15, 30);
			tfGain = new CZFWTextAttribute(new ZDouble("gainReq"), tf,
					getPanelName(), getString("OsamLpOpticalGain"));
			addAttribute(tfGain);

			tf = new CZFWTextField(15, 30);
			tfPower = new CZFWTextAttribute(new ZDouble("opPowerReq"), tf,
					getPanelName(), getString("OsamLpOutputPower"));
			addAttribute(tfPower);
		}
	}

	/**
	 * Built on the first call from a new CSOsamCardData and shared by every instance. Its single
	 * entry maps the handle's type string to the attribute list.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSOsamCardData data = new CSOsamCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}

	/**
	 * Does nothing when getOp() returns 2. With useDefaults true, operation mode is forced to 2
	 * and locked; if both fields exist, gain is set to 15 and both are made read-only. With
	 * useDefaults false, mode is unlocked; mode 2 leaves only gain editable and mode 3 leaves only
	 * power editable. Example: defaults are off and the user selects mode 3, so gain becomes
	 * read-only and power becomes editable.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (getOp() == 2)
			return;

		CZFWBaseAttribute changedAttr = getAttribute(event.getPropertyName());
		String attrName = changedAttr.getType().getAttrName();
		String attrValue = event.getNewValue().toString();
		if (attrName.equals("useDefaults")) {
			if (attrValue.equals("true")) {
				operationMode.setTypeValue(Integer.toString(2));
				operationMode.setEnabled(false);
				if (tfGain == null || tfPower == null)
					return;

				tfGain.setTypeValue("15");
				tfGain.setReadOnly(true);
				tfPower.setReadOnly(true);
			} else {
				operationMode.setEnabled(true);
				if (tfGain == null || tfPower == null)
					return;
				if (operationMode.getValue().equals(Integer.toString(2))) {
					tfGain.setReadOnly(false);
					tfPower.setReadOnly(true);
				} else if (operationMode.getValue().equals(
						Integer.toString(3))) {
					tfGain.setReadOnly(true);
					tfPower.setReadOnly(false);
				}
			}
		} else if (attrName.equals("operationMode")) {
			// In mode 2 the gain field is reopened only while useDefaults reads "false". Choosing
			// mode 2 therefore keeps gain read-only while defaults are on.
			if (tfGain == null || tfPower == null || useDefaults == null)
				return;
			if (attrValue.equals(Integer.toString(2))) {
				if (useDefaults.getValue().equals("false")) {
					tfGain.setReadOnly(false);
				}
				tfPower.setReadOnly(true);
			} else if (attrValue.equals(Integer.toString(3))) {
				tfGain.setReadOnly(true);
				tfPower.setReadOnly(false);
			}
		}
	}

	/**
	 * Both values must be zero or more. Type 30 allows gain up to 23.3 and power up to 18; type 29
	 * allows gain up to 16.5 and power up to 9. Any breach throws ValidationException with the
	 * same key. Example: a type 29 card with gain 17 fails the 16.5 limit. Text that is not a
	 * number makes Double.parseDouble throw NumberFormatException instead.
	 */
	void doValidate() throws ValidationException {

		int cardType = ((CSOsamCardData) context
				.getSelection(0).getData()).getCardDorvovanType()
				.getCurrentValue();
		double gainValue = Double.parseDouble(tfGain.getValue());
		double powerValue = Double.parseDouble(tfPower.getValue());
		if (gainValue < 0 || powerValue < 0) {
			throw new ValidationException("CS_OSAM_HP_LP_OUT_OF_RANGE");
		}
		
		if (cardType == 30) {
			if (gainValue> 23.3||powerValue>18) {
				throw new ValidationException("CS_OSAM_HP_LP_OUT_OF_RANGE");
			}
		} else if (cardType == 29) {
			if (gainValue> 16.5||powerValue>9) {
				throw new ValidationException("CS_OSAM_HP_LP_OUT_OF_RANGE");
			}
		}
	}
}
