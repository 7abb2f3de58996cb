/*
 * Reuses the thermometer A panel layout for thermometer B. It supplies the ThermometerB panel
 * name, a CZSThermoBOperStatus status field and the thermoB attribute names, while addAttributes
 * is inherited.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.s100a.CZSThermoBOperStatus;

import java.util.Map;

public class CZSThermoBPanel extends CZSThermoAPanel {

    private static final String PANEL_NAME_KEY = "ThermometerB";

    public CZSThermoBPanel(
        Map applicability,
        int op,
        CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, applicability, op, container);
    }

    /**
     * Called at the end of the inherited addAttributes in place of the thermometer A version, so
     * only the B status field is added.
     */
    protected void addCustomAttributes() {
        CZFWEnumValueTextField evtf = new CZSThermoBOperStatus();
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
     * The inherited addAttributes reaches this override, so TEMPERATURE_KEY, for example, binds
     * the temperature field to thermoBTemp instead of thermoATemp. Unknown keys still yield
     * CLEAR_TEXT.
     */
    protected String getAttrName(String attrKey) {
        String rval = CZFWCommonConstants.CLEAR_TEXT;

        if (attrKey.equals(TEMPERATURE_KEY)) {
            rval = "thermoBTemp";
        } else if (attrKey.equals(LOWER_THRESHOLD_KEY)) {
            rval = "thermoBLowerThold";
        } else if (attrKey.equals(UPPER_THRESHOLD_KEY)) {
            rval = "thermoBUpperThold";
        } else if (attrKey.equals(THERMOMETER_OPER_STATUS_KEY)) {
            rval = "thermoBOperStatus";
        }

        return rval;
    }
}
