/*
 * Builds a thermometer configuration panel with integer fields for temperature, lower threshold
 * and upper threshold, followed by an enumerated operational status field. Each field's data
 * attribute name comes from getAttrName, which maps the protected display keys to the thermometer
 * A attribute names. The status field is added through the addCustomAttributes hook. A subclass
 * can therefore reuse the same layout for another thermometer by overriding those two methods and
 * passing its own panel name to the four-argument constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.s100a.CZSThermoAOperStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSThermoAPanel extends CZConfigPanel {

    private static final String PANEL_NAME_KEY = "ThermometerA";

    protected static final String TEMPERATURE_KEY = "Temperature";

    protected static final String LOWER_THRESHOLD_KEY = "Lower_Threshold";

    protected static final String UPPER_THRESHOLD_KEY = "Upper_Threshold";

    protected static final String THERMOMETER_OPER_STATUS_KEY =
        "Thermometer_Status";

    public CZSThermoAPanel(
        Map applicability,
        int op,
        CZFWPanelContainer container) {
        this(PANEL_NAME_KEY, applicability, op, container);
    }

    /**
     * Lets subclasses replace the panel name while still passing the same properties.s100aDevice
     * string to CZConfigPanel.
     */
    public CZSThermoAPanel(String panelName,
        Map applicability,
        int op,
        CZFWPanelContainer container) {
        super(
            panelName,
            "properties.s100aDevice",
            applicability,
            op,
            container);
    }

    /**
     * Because getAttrName and addCustomAttributes are called on this, a subclass's overrides
     * decide the attribute names and the status field even when this method is inherited
     * unchanged.
     */
    protected void addAttributes() {

        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 3);
        CZFWTextAttribute tfa =
            new CZFWTextAttribute(
                new ZInteger(getAttrName(TEMPERATURE_KEY)),
                ntf,
                this.getPanelName(),
                getDisplayString(TEMPERATURE_KEY),
                2);
        this.addAttribute(tfa);

        ntf = new CZFWNumericTextField(10, 3);
        // Unlike the temperature attribute, the two threshold attributes use the constructor
        // without the trailing integer argument.
        tfa =
            new CZFWTextAttribute(
                new ZInteger(getAttrName(LOWER_THRESHOLD_KEY)),
                ntf,
                this.getPanelName(),
                getDisplayString(LOWER_THRESHOLD_KEY));
        this.addAttribute(tfa);

        ntf = new CZFWNumericTextField(10, 2);
        tfa =
            new CZFWTextAttribute(
                new ZInteger(getAttrName(UPPER_THRESHOLD_KEY)),
                ntf,
                this.getPanelName(),
                getDisplayString(UPPER_THRESHOLD_KEY));
        this.addAttribute(tfa);

        addCustomAttributes();
    }

    protected void addCustomAttributes() {
        CZFWEnumValueTextField evtf = new CZSThermoAOperStatus();
        CZFWEnumValueTextAttribute evta =
            new CZFWEnumValueTextAttribute(
                new ZInteger(getAttrName(THERMOMETER_OPER_STATUS_KEY)),
                evtf,
                this.getPanelName(),
                getDisplayString(THERMOMETER_OPER_STATUS_KEY),
                2);
        this.addAttribute(evta);
    }

    /**
     * Keys are compared with equals, so a null key throws NullPointerException. A key matching
     * none of the four constants yields CZFWCommonConstants.CLEAR_TEXT.
     */
    protected String getAttrName(String attrKey) {
        String rval = CZFWCommonConstants.CLEAR_TEXT;

        if (attrKey.equals(TEMPERATURE_KEY)) {
            rval = "thermoATemp";
        } else if (attrKey.equals(LOWER_THRESHOLD_KEY)) {
            rval = "thermoALowerThold";
        } else if (attrKey.equals(UPPER_THRESHOLD_KEY)) {
            rval = "thermoAUpperThold";
        } else if (attrKey.equals(THERMOMETER_OPER_STATUS_KEY)) {
            rval = "thermoAOperStatus";
        }

        return rval;
    }

}
