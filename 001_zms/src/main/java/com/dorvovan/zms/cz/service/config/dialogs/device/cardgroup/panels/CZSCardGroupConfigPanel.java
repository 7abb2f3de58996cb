/*
 * Defines the attribute panel used by the card group dialog, with two fields: the card type as
 * free text and the card group ID as a numeric field. Each field's label is resolved from a
 * localization key through getDisplayString. The panel name and the "properties.cardGroup" prefix
 * are handed to the base panel, which builds the fields through addAttributes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSCardGroupConfigPanel extends CZConfigPanel {

    /**
     * Serves both as this panel's name and as a localization key. CZSCardGroupListPanel uses the
     * same string as its panel name.
     */
    private static final String PANEL_NAME_KEY = "CardGroup";
    private static final String CARDTYPE_KEY = "CardType";
    private static final String CARDGROUP_ID_KEY = "CardGroup_ID";


    /**
     *  Creates a new <code>CZSCardGroupConfigPanel</code>.
     *
     *  @param applicability  a <code>Map</code> containing all attributes
     *    and the assigned property-level applicabilities
     *  @param op             the type of operation to perform (<code>ADD</code>,
     *    <code>MODIFY</code>, or <code>VIEW</code>)
     *  @param container      the panel container to hold this panel
     */
    public CZSCardGroupConfigPanel(
        Map applicability,
        int op,
        CZFWPanelContainer container) {
        super(
            PANEL_NAME_KEY,
            "properties.cardGroup",
            applicability,
            op,
            container);
    }

    /**
     * Each attribute ties together a value name, an input component, this panel's name and a
     * localized label. The card type gets a text component and the ID a numeric one.
     */
    protected void addAttributes() {
        CZFWTextField tf = new CZFWTextField(12, 100);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("cardType"),
                                                     tf,
                                                     getPanelName(),
                                                     getDisplayString(CARDTYPE_KEY),
                                                     1);
        addAttribute(ta);
    	
        // The local variable ta is reassigned for the second attribute. addAttribute has already
        // received the first object, so the reassignment does not replace it.
        CZFWNumericTextField ntf = new CZFWNumericTextField(12, 32);
        ta = new CZFWTextAttribute(new ZInteger("cgId"),
                                                     ntf,
                                                     getPanelName(),
                                                     getDisplayString(CARDGROUP_ID_KEY),
                                                     1);
        addAttribute(ta);
    }
}
