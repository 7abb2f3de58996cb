package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * Panel to hold the identification information of the CRV
 */
public class CZSGr303CRVIdentityPanel extends CZSIdentityConfigPanel {

    /**
     * Constructs a new CZSGr303CRVIdentityPanel object
     * 
     * @param applicability
     *            Map
     * @param op
     *            int
     * @param container
     *            CZFWPanelContainer
     */
    public CZSGr303CRVIdentityPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super("properties.gr303Crv", applicability, op, container);
    }

    /*
     * Add the object types that will be PARENTs of this panel. The object types
     * added here determine when the attributes contained in this panel will be
     * visible by the user. Only objects of the types added here can qualify
     * this panel for visibility.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Gr303CRV");
    }

    /*
     * Add the attributes that appear in this panel
     */
    protected void addAttributes() {
        // The field arguments 10 and 4 and the attribute's trailing 4 are framework sizing
        // parameters passed as they are.
        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 4);
        CZFWTextAttribute ta =
                new CZFWTextAttribute(new ZInteger("crvIndex"), ntf, getPanelName(),
                        getString("CrvIndex"), 4);
        // CRV index is offered in quick configuration, unlike the other CRV attributes.
        ta.setQuickConfig(true);
        addAttribute(ta);

        // Add the super class
        super.addAttributes();

        addingComplete();
    }
}
