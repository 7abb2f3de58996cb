/*
 * Identity panel for an access list: it keeps the superclass attributes and adds a numeric field
 * for the access-list index.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

public class CZSAccessIdentityPanel extends CZSIdentityConfigPanel {

    public CZSAccessIdentityPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super("properties.accesslist", applicability, op, container);
    }

    protected void addAttributes() {
        // The superclass attributes go first, so the index field is added after them.
        super.addAttributes();
        CZFWNumericTextField ntf = new CZFWNumericTextField(14, 10);
        // The attribute is bound to accessListIndex and labelled from the AccessList_ID resource
        // key.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(
                "accessListIndex"), ntf, getPanelName(), getString(ACCESS_ID),
                1);

        addAttribute(ta);
    }

    private static final String ACCESS_ID = "AccessList_ID";
}
