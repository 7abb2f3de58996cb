/*
 * Panel for one access-list entry, holding a single IP-address field bound to the
 * accessListIpAddress attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSAccessEntryPanel extends CZConfigPanel {

    public CZSAccessEntryPanel(int op, Map applicability,
            CZFWPanelContainer container) {
        super(PANELNAME, "properties.accesslist", applicability, op, container);
    }

    protected void addAttributes() {
        // This text field is the editor for the attribute built next, and the attribute's label
        // comes from the IP_Address resource key.
        CZFWIPTextField tf = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(new ZIPAddress(
                "accessListIpAddress"), tf, getPanelName(),
                getDisplayString(IPADDRESS)));
        addingComplete();
    }

    /**
     * Panel name, given both to the superclass and to the attribute.
     */
    private static final String PANELNAME = "Access_List_Entry";

    private static final String IPADDRESS = "IP_Address";
}
