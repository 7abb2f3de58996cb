/*
 * Defines a configuration panel that shows one enumerated fan status value. The value is bound to
 * the data attribute fanOperStatus and shown through a CZSFanOperStatus field, while the
 * applicability map, operation code and container pass unchanged to CZConfigPanel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.s100a.CZSFanOperStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSFanPanel extends CZConfigPanel {

    /**
     * Passed to the superclass as the panel name, which addAttributes later reads back through
     * getPanelName.
     */
    private static final String PANEL_NAME_KEY = "Fan_Status";

    protected static final String FAN_STATUS_KEY = "Fan_Oper_Status";

    public CZSFanPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(
            PANEL_NAME_KEY,
            "properties.s100aDevice",
            applicability,
            op,
            container);
    }

    protected void addAttributes() {

        CZFWEnumValueTextField evtf = new CZSFanOperStatus();
        // The label is looked up with FAN_STATUS_KEY, while the bound attribute name is the
        // literal fanOperStatus.
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(
            new ZInteger("fanOperStatus"),
            evtf,
            this.getPanelName(),
            getDisplayString(FAN_STATUS_KEY),
            2);
        this.addAttribute(evta);
    }
}
