/*
 * Shows the identity attributes of a subscriber voice template: name, numeric id, description,
 * numeric line group id and admin status. The attributes appear in that order, with labels taken
 * from the "properties.subscriber" bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZFWSubVoiceAdminStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Subscriber Voice template identity panel.
 * 
 */
public class CZSIdentityPanel extends CZConfigPanel {

    /**
     * Resource keys for the panel name and for each attribute's display label.
     */
    private final static String PANEL_NAME_KEY = "Identity";

    private final static String NAME_KEY = "Name";

    private final static String ID_KEY = "ID";

    private final static String DESC_KEY = "Description";

    private final static String LG_ID_KEY = "VoiceConLgID";

    private final static String ADMIN_STATUS_KEY = "Admin_Status";

    /**
     * Creates a new <code>CZSIdentityPanel</code> instance.
     * 
     * @param applicability the attribute applicability
     * @param operation the operation
     * @param container the parent container
     */
    public CZSIdentityPanel(Map applicability, int operation, CZFWPanelContainer container) {
        // The panel reads its labels from the "properties.subscriber" resource bundle.
        super(PANEL_NAME_KEY, "properties.subscriber", applicability, operation, container);
    }

    /**
     * Add the attributes for this configuration panel.
     */
    protected void addAttributes() {
        // Adds the attributes in the order they appear on the panel.
        CZFWTextField tf = new CZFWTextField(20);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(),
                getDisplayString(NAME_KEY));
        // The name attribute is excluded from bulk modify.
        ta.getDisplayMode().setBulkModify(false);
        addAttribute(ta);

        // Numeric fields replace plain text fields for the id and the line group id.
        tf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("id"), tf, getPanelName(), getDisplayString(ID_KEY), 1);
        addAttribute(ta);

        tf = new CZFWTextField(25);
        ta = new CZFWTextAttribute(new ZString("templateDescription"),
                tf, getPanelName(), getDisplayString(DESC_KEY), 1);
        addAttribute(ta);

        tf = new CZFWNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("lgId"), tf, getPanelName(), getDisplayString(LG_ID_KEY),
                1);
        addAttribute(ta);

        // Admin status is picked with a radio group and stored as a ZInteger.
        CZFWRadioButtonGroup rb = new CZFWSubVoiceAdminStatus();
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                new ZInteger("adminStatus"), rb, getPanelName(), getDisplayString(ADMIN_STATUS_KEY));
        addAttribute(rba);
    }
}
