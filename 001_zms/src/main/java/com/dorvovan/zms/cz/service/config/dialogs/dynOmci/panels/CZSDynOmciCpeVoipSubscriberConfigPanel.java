/*
 * Declares the CPE VOIP subscriber configuration form through framework attributes rather than
 * hand-placed components. Each addAttribute call registers a typed key (a ZInteger or ZString
 * carrying the data property name), the component that edits it, the panel name and a label. The
 * port number and the three profile index selectors are added only outside template mode, and the
 * port number's access code depends on whether the panel is adding. addingComplete is called once,
 * after all attributes for either mode are registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipFeaturesIndexSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipMediaIndexSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerIndexSelector;

import java.util.Hashtable;
import java.util.Map;

/**
 * 
 * Panel class for Configuration of a CPE VOIP Subscriber
 *
 */
public class CZSDynOmciCpeVoipSubscriberConfigPanel extends CZConfigPanel {

	/**
	 * Passed to the superclass and read back through getPanelName for every attribute this panel
	 * registers.
	 */
	private static final String PANELNAME = "VoipSubscriber_Config";

	/**
	 * the constructor
	 * 
	 * @param op
	 * @param applicability
	 * @param container
	 */
	public CZSDynOmciCpeVoipSubscriberConfigPanel(int op, Map applicability,
			CZFWPanelContainer container) {
		super(PANELNAME, "properties.dynOmci", applicability, op, container);
	}

	/**
	 * Add Attributes
	 */
	protected void addAttributes() {
		int accessType;
		CZFWTextAttribute textAttr;
		if (!isTemplate()) {
			// port number is editable only when adding
			accessType = 1;
			if (isAdd()) {
				accessType = 3;
			}
			CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
			textAttr = new CZFWTextAttribute(new ZInteger("portNumber"),
					numericField, getPanelName(),
					"Port Number (1..2147483647)", accessType);
			this.addAttribute(textAttr);
		}
		// The code tables match those built in CZSDynOmciCpeVoipSubscriberAddPanel; the numeric
		// keys are the values stored under adminState, impedance, txPath and sigCode.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");

		CZFWComboBox cb = new CZFWComboBox(status);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
				"adminState"), cb, getPanelName(), "Admin Status");
		this.addAttribute(cba);

		CZFWTextField textField = new CZFWTextField(20, 255);
		textAttr = new CZFWTextAttribute(new ZString("dialNumber"), textField,
				getPanelName(), "Dial Number");
		this.addAttribute(textAttr);

		textField = new CZFWTextField(20, 255);
		textAttr = new CZFWTextAttribute(new ZString("userName"), textField,
				getPanelName(), "User Name");
		this.addAttribute(textAttr);

		textField = new CZFWTextField(20, 255);
		textAttr = new CZFWTextAttribute(new ZString("password"), textField,
				getPanelName(), "Password");
		this.addAttribute(textAttr);

		Hashtable impedance = new Hashtable();
		impedance.put(new Integer(1), "OHM 600");
		impedance.put(new Integer(2), "OHM 900");
		impedance.put(new Integer(3), "Complex 1");
		impedance.put(new Integer(4), "Complex 2");
		impedance.put(new Integer(5), "Complex 3");

		// Creating the combo and add it.
		cb = new CZFWComboBox(impedance);
		cba = new CZFWComboBoxAttribute(new ZInteger("impedance"), cb,
				getPanelName(), "Impedance");
		this.addAttribute(cba);

		// The gain labels state -12..6, but the numeric field itself carries no range.
		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
		textAttr = new CZFWTextAttribute(new ZInteger("rxGain"), numericField,
				getPanelName(), "RX Gain (-12..6) (in dB)");
		this.addAttribute(textAttr);

		numericField = new CZFWNumericTextField(5, 11);
		textAttr = new CZFWTextAttribute(new ZInteger("txGain"), numericField,
				getPanelName(), "TX Gain (-12..6) (in dB)");
		this.addAttribute(textAttr);

		Hashtable txPath = new Hashtable();
		txPath.put(new Integer(1), "Full Time On Hook TX");
		txPath.put(new Integer(2), "Part Time On Hook TX");

		cb = new CZFWComboBox(txPath);
		cba = new CZFWComboBoxAttribute(new ZInteger("txPath"), cb,
				getPanelName(), "TX Path");
		this.addAttribute(cba);

		Hashtable sigCode = new Hashtable();
		sigCode.put(new Integer(1), "Loop Start");
		sigCode.put(new Integer(2), "Ground Start");
		sigCode.put(new Integer(3), "Loop Reverse Battery");
		sigCode.put(new Integer(4), "Coin First");
		sigCode.put(new Integer(5), "Dial Tone First");
		sigCode.put(new Integer(6), "Multi Party");

		cb = new CZFWComboBox(sigCode);
		cba = new CZFWComboBoxAttribute(new ZInteger("sigCode"), cb,
				getPanelName(), "Signalling Code");
		this.addAttribute(cba);

		if (!isTemplate()) {
			// The device comes from the first selection in the context, whereas the add panel uses
			// context.getFirst(). Its handle lets each selector list that device's profiles.
			CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0)
					.getInstance("Device");
			DeviceHandle deviceHandle = (DeviceHandle) device.getHandle();

			CZSDynOmciCpeVoipServerIndexSelector voipServerSelector = new CZSDynOmciCpeVoipServerIndexSelector(
					deviceHandle, getContainer().getParentDialog(), new ZInteger(
							"serverProfileIndex"), getPanelName(),
					"VOIP Server Index (0..2147483647)");
			// Only the attribute built by each selector is registered; the selector object is not
			// kept.
			addAttribute(voipServerSelector.getAttribute());

			CZSDynOmciCpeVoipFeaturesIndexSelector voipFeaturesSelector = new CZSDynOmciCpeVoipFeaturesIndexSelector(
					deviceHandle, getContainer().getParentDialog(), new ZInteger(
							"featuresProfileIndex"), getPanelName(),
					"VOIP Features Index (1..2147483647)");
			addAttribute(voipFeaturesSelector.getAttribute());

			CZSDynOmciCpeVoipMediaIndexSelector voipMediaSelector = new CZSDynOmciCpeVoipMediaIndexSelector(
					deviceHandle, getContainer().getParentDialog(), new ZInteger(
							"mediaProfileIndex"), getPanelName(),
					"VOIP Media Index (1..2147483647)");
			addAttribute(voipMediaSelector.getAttribute());
		}
		// Runs in both template and non-template mode, after the last attribute has been
		// registered.
		addingComplete();
	}
}
