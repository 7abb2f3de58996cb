/*
 * Builds the form for a new CPE VOIP subscriber by placing Swing labels and fields directly on a
 * two-column GridBagLayout, then copies the entered values into a CSDynOmciCpeVoipSubscriberData
 * and checks them. addAttributes creates every field, fills the combo boxes from tables that map
 * numeric codes to labels, sets the defaults and lays out one label/value row per attribute.
 * setSpecialAttributeValues parses the port and gain text with Integer.parseInt outside any try
 * block, so it depends on validateAttrs having accepted that text first; otherwise a
 * NumberFormatException leaves the method. The device field is shared by the three profile list
 * fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipFeaturesListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipMediaListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * The panel for entering the attributes of a new CPE VOIP subscriber.
 */
public class CZSDynOmciCpeVoipSubscriberAddPanel extends CZConfigPanel {
    /**
     * Field initializers run only after the superclass constructor returns, so if addAttributes is
     * reached from there this field is still null; addAttributes repeats the lookup for that case.
     */
    private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
    /**
     * Each combo box holds numeric codes as keys and display labels as values;
     * setSpecialAttributeValues parses getSelectedValue as an integer, so the stored value is the
     * code, not the label.
     */
    private CZFWComboBox adminStatusValue;

    private CZFWComboBox sigCodeValue;

    private CZFWComboBox impedanceValue;

    private CZFWComboBox txPathValue;

    /**
     * Port number and the two gains are parsed as integers when copied; dial number, user name and
     * password are stored as raw text.
     */
    private CZFWTextField portNumberValue;

    private CZFWTextField dialNumberValue;

    private CZFWTextField userNameValue;

    private CZFWTextField passwordValue;

    private CZFWTextField rxGainValue;

    private CZFWTextField txGainValue;

    /**
     * The three profile list fields are opened against the device; their text can hold several
     * indices separated by spaces, which validateAttrs rejects.
     */
    private CZSDynOmciCpeVoipServerListField serverIndexValue;

    private CZSDynOmciCpeVoipFeaturesListField featuresIndexValue;

    private CZSDynOmciCpeVoipMediaListField mediaIndexValue;

    /**
	 * Constructs the CPE VOIP subscriber add panel.
	 * 
	 * @param applicability
	 *            The applicability.
	 */
    public CZSDynOmciCpeVoipSubscriberAddPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super("DynOmciCpeVoipSubscriber", "properties.dynOmci", applicability,
                op, container);

        // Widens the panel by 50 pixels over whatever size the superclass constructor left it
        // with.
        this.setSize(getWidth() + 50, getHeight());
    }

    protected String getPanelTitle() {
        return ("CPE Voip Subscriber");
    }

    /**
     * Always answers true; this panel adds its fields as plain components rather than through
     * addAttribute, so the framework attribute list can be empty.
     */
    public boolean displayIfNoAttributes() {
        return (true);
    }

    protected boolean initializeSize() {
        return false;
    }

    /**
	 * Adds the labels and input fields for the VOIP subscriber attributes.
	 */
    protected void addAttributes() {
        // Column 0 holds labels and column 1 the matching input; gridy advances by one for each
        // attribute row, and fill BOTH stretches each cell.
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;

        // Create the labels
        JLabel portNumberLabel = new JLabel("Port Number (1..2147483647):");
        JLabel adminStatusLabel = new JLabel("Admin Status:");
        JLabel dialNumberLabel = new JLabel("Dial Number:");
        JLabel userNameLabel = new JLabel("User Name:");
        JLabel passwordLabel = new JLabel("Password:");
        JLabel impedanceLabel = new JLabel("Impedance:");
        JLabel rxGainLabel = new JLabel("Rx Gain (-12 to 6) (in dB):");
        JLabel txGainLabel = new JLabel("Tx Gain (-12 to 6) (in dB):");
        JLabel txPathLabel = new JLabel("Tx Path:");
        JLabel sigCodeLabel = new JLabel("Signalling Code:");
        JLabel serverIndexLabel = new JLabel("Server Index (0..2147483647):");
        JLabel featuresIndexLabel = new JLabel(
                "Features Index (1..2147483647):");
        JLabel mediaIndexLabel = new JLabel("Media Index (1..2147483647):");

        // Setup and create the admin status field for editing
        Hashtable status = new Hashtable();
        status.put(new Integer(1), "Up");
        status.put(new Integer(2), "Down");
        status.put(new Integer(3), "Testing");

        // Setting proper values allowed for various fields
        Hashtable impedance = new Hashtable();
        impedance.put(new Integer(1), "OHM 600");
        impedance.put(new Integer(2), "OHM 900");
        impedance.put(new Integer(3), "Complex 1");
        impedance.put(new Integer(4), "Complex 2");
        impedance.put(new Integer(5), "Complex 3");

        Hashtable txPath = new Hashtable();
        txPath.put(new Integer(1), "Full Time On Hook TX");
        txPath.put(new Integer(2), "Part Time On Hook TX");

        Hashtable sigCode = new Hashtable();
        sigCode.put(new Integer(1), "Loop Start");
        sigCode.put(new Integer(2), "Ground Start");
        sigCode.put(new Integer(3), "Loop Reverse Battery");
        sigCode.put(new Integer(4), "Coin First");
        sigCode.put(new Integer(5), "Dial Tone First");
        sigCode.put(new Integer(6), "Multi Party");

        // Creating value space appropriately.
        portNumberValue = new CZFWTextField(5, 10);
        adminStatusValue = new CZFWComboBox(status);
        dialNumberValue = new CZFWTextField(5, 10);
        userNameValue = new CZFWTextField(5, 10);
        passwordValue = new CZFWTextField(5, 10);
        impedanceValue = new CZFWComboBox(impedance);
        rxGainValue = new CZFWTextField(5, 10);
        txGainValue = new CZFWTextField(5, 10);
        txPathValue = new CZFWComboBox(txPath);
        sigCodeValue = new CZFWComboBox(sigCode);

        // Covers the case where addAttributes runs before the field initializer has assigned the
        // device.
        if (device == null) {
            device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
        }

        // All three list fields share the parent dialog, the container and the same device.
        serverIndexValue = new CZSDynOmciCpeVoipServerListField(
                getContainer().getParentDialog(), getContainer(), device,
                "CPE VOIP Server", 20, 32);
        featuresIndexValue = new CZSDynOmciCpeVoipFeaturesListField(
                getContainer().getParentDialog(), getContainer(), device,
                "CPE VOIP Features", 20, 32);
        mediaIndexValue = new CZSDynOmciCpeVoipMediaListField(getContainer()
                .getParentDialog(), getContainer(), device, "CPE VOIP Media",
                20, 32);

        // Adding to dialog.
        add(portNumberLabel, c);
        c.gridx++;
        add(portNumberValue, c);
        c.gridy++;
        c.gridx = 0;
        add(adminStatusLabel, c);
        c.gridx++;
        add(adminStatusValue, c);

        // Setting default/valid values to values
        portNumberValue.setText("1");
        adminStatusValue.setValueAsSelected(Integer.toString(1));
        impedanceValue.setValueAsSelected(Integer.toString(1));
        rxGainValue.setText("0");
        txGainValue.setText("0");
        txPathValue.setValueAsSelected(Integer.toString(1));
        sigCodeValue.setValueAsSelected(Integer.toString(1));

        // now add rest of the values.
        c.gridy++;
        c.gridx = 0;
        add(dialNumberLabel, c);
        c.gridx++;
        add(dialNumberValue, c);
        c.gridy++;
        c.gridx = 0;
        add(userNameLabel, c);
        c.gridx++;
        add(userNameValue, c);
        c.gridy++;
        c.gridx = 0;
        add(passwordLabel, c);
        c.gridx++;
        add(passwordValue, c);
        c.gridy++;
        c.gridx = 0;
        add(impedanceLabel, c);
        c.gridx++;
        add(impedanceValue, c);
        c.gridy++;
        c.gridx = 0;
        add(rxGainLabel, c);
        c.gridx++;
        add(rxGainValue, c);
        c.gridy++;
        c.gridx = 0;
        add(txGainLabel, c);
        c.gridx++;
        add(txGainValue, c);
        c.gridy++;
        c.gridx = 0;
        add(txPathLabel, c);
        c.gridx++;
        add(txPathValue, c);
        c.gridy++;
        c.gridx = 0;
        add(sigCodeLabel, c);
        c.gridx++;
        add(sigCodeValue, c);
        c.gridy++;
        c.gridx = 0;
        add(serverIndexLabel, c);
        c.gridx++;
        add(serverIndexValue, c);
        c.gridy++;
        c.gridx = 0;
        add(featuresIndexLabel, c);
        c.gridx++;
        add(featuresIndexValue, c);
        c.gridy++;
        c.gridx = 0;
        add(mediaIndexLabel, c);
        c.gridx++;
        add(mediaIndexValue, c);
    }

    /**
	 * Copies the values entered in this panel into the data object.
	 * 
	 * @param dataObject
	 *            the dataObject in which to set the values of the attributes.
	 */
    public void setSpecialAttributeValues(BaseData dataObject) {
        // The cast throws ClassCastException if a different data type is passed in.
        CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData) dataObject;

        // Empty port text is stored as 0, which lies outside the 1.. range shown on the label. For
        // example "" gives 0 and "42" gives 42, while "abc" throws NumberFormatException here,
        // because nothing catches it.
        if (portNumberValue.getText() != null
                && portNumberValue.getText().length() > 0) {
            voipSubData.setPortNumber(Integer.parseInt(portNumberValue
                    .getText()));
        } else {
            voipSubData.setPortNumber(0);
        }

        // The combo boxes always have a selection from the defaults set in addAttributes, so these
        // parses receive a numeric code.
        voipSubData.setAdminState(Integer.parseInt(adminStatusValue
                .getSelectedValue()));
        voipSubData.setDialNumber(dialNumberValue.getText());
        voipSubData.setUserName(userNameValue.getText());
        voipSubData.setPassword(passwordValue.getText());
        voipSubData.setImpedance(Integer.parseInt(impedanceValue
                .getSelectedValue()));

        // Empty gain text leaves the data object's gain untouched, unlike an empty port, which is
        // forced to 0.
        if (rxGainValue.getText() != null
                && rxGainValue.getText().length() > 0) {
            voipSubData.setRxGain(Integer.parseInt(rxGainValue.getText()));
        }

        if (txGainValue.getText() != null
                && txGainValue.getText().length() > 0) {
            voipSubData.setTxGain(Integer.parseInt(txGainValue.getText()));

        }

        voipSubData.setTxPath(Integer
                .parseInt(txPathValue.getSelectedValue()));
        voipSubData.setSigCode(Integer.parseInt(sigCodeValue
                .getSelectedValue()));

        // Any exception from the index parses is swallowed. Because all three parses share one try
        // block, a failure on one index skips the ones after it: server text "3 5" throws, so the
        // features and media indices are never set.
        try {
            if (serverIndexValue.getText() != null
                    && serverIndexValue.getText().length() > 0) {
                voipSubData.setServerProfileIndex(Integer
                        .parseInt(serverIndexValue.getText()));
            }

            if (featuresIndexValue.getText() != null
                    && featuresIndexValue.getText().length() > 0) {
                voipSubData.setFeaturesProfileIndex(Integer
                        .parseInt(featuresIndexValue.getText()));
            }

            if (mediaIndexValue.getText() != null
                    && mediaIndexValue.getText().length() > 0) {
                voipSubData.setMediaProfileIndex(Integer
                        .parseInt(mediaIndexValue.getText()));
            }
        } catch (Exception ex) {

        }

    }

    public boolean validateAttrs() {
        // Clears messages left over from an earlier run so that only this run's errors are
        // reported.
        clearErrorList();

        boolean valid = true;
        CZFWBaseAttribute attr = null;

        String serverValue = serverIndexValue.getText();
        String featureValue = featuresIndexValue.getText();
        String mediaValue = mediaIndexValue.getText();

        boolean multiIndicesSelected = false;

        // A space in the field text signals that several indices were picked. All three fields are
        // checked before returning, so each one gets its own message.
        if (serverValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP server index.");
            multiIndicesSelected = true;
        }

        if (featureValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP features index.");
            multiIndicesSelected = true;
        }

        if (mediaValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP media index.");
            multiIndicesSelected = true;
        }

        // With multiple indices selected the other attributes are not validated
        if (multiIndicesSelected == true) {
            return false;
        }

        // Empty text is accepted here, which matches setSpecialAttributeValues turning an empty
        // port into 0 and leaving empty gains unset.
        if (!isIntegerOrEmpty(portNumberValue.getText())) {
            addErrorToList("Port Number must be a number.");
            valid = false;
        }

        if (!isIntegerOrEmpty(rxGainValue.getText())) {
            addErrorToList("Rx Gain must be a number.");
            valid = false;
        }

        if (!isIntegerOrEmpty(txGainValue.getText())) {
            addErrorToList("Tx Gain must be a number.");
            valid = false;
        }

        // Skips attributes with access code 1 or 2 and any that are disabled or hidden; because of
        // short-circuit evaluation, validate() runs only on the rest. A failure does not stop the
        // loop, so every remaining attribute is still validated.
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute) attributes.elementAt(i);

            if ((attr.getAccess() != 2)
                    && (attr.getAccess() != 1)
                    && (attr.isEnabled()) && (attr.isVisible())
                    && (attr.validate() == false)) {
                valid = false;
            }
        }

        return valid;

    }
}
