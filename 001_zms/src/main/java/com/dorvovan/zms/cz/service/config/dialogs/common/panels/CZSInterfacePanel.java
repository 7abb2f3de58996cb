/*
 * Builds the InterfaceInfo panel with four attributes: physical address, description, speed and
 * MTU. Each is created with access value 2, and speed and MTU use numeric fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSInterfacePanel extends CZConfigPanel {
    public CZSInterfacePanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.interface", applicability, op, container);
    }

    protected void addAttributes() {

        // The plain text fields below are 20 columns wide, and the numeric ones are 15.
        CZFWTextField addrTxt = new CZFWTextField(20);
        addAttribute(new CZFWTextAttribute(new ZString("ifPhysAddress"), addrTxt, getPanelName(), 
                getString("PhysicalAddress"), 2));

        CZFWTextField descrTxt = new CZFWTextField(20);
        addAttribute(new CZFWTextAttribute(new ZString("ifDescr"), descrTxt, getPanelName(), getString("Description"), 
                2));

        CZFWNumericTextField speedTxt = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("ifSpeed"), speedTxt, getPanelName(), getString("Speed"), 2));

        CZFWNumericTextField mtuTxt = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("ifMtu"), mtuTxt, getPanelName(), getString("Mtu"), 2));

        // Called once, after all four attributes have been added.
        addingComplete();
    }

    private static final String PANEL_NAME_KEY = "InterfaceInfo";
}
