/*
 * Builds the form for one VoIP features profile: an index field, a profile name field and an
 * announce-type combo box, each registered with addAttribute in display order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVoipFeaturesConfigPanel extends CZConfigPanel {

    private final static String PANELNAME = "VoIPFeatures_Config";

    public CZSDynOmciCpeVoipFeaturesConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
        super(PANELNAME, "properties.dynOmci", applicability, op, container);
    }

    protected void addAttributes() {
        // Access type is 1 unless a real object (not a template) is being added, and then it is 3.
        // For example, a template add gives 1, a non-template add gives 3 and a non-template
        // modify gives 1. Only the index field is given this value; the other two attributes are
        // built without an access type.
        int accessType = 1;
        if (!isTemplate() && isAdd()) {
            accessType = 3;
        }

        CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
        // The label states the range 1..2147483647, whose upper end is Integer.MAX_VALUE.
        addAttribute(new CZFWTextAttribute(new ZInteger("featuresIndex"), numericField, getPanelName(), "Features Index (1..2147483647)", accessType));

        CZFWTextField tf = new CZFWTextField(20, 255);
        addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

        // Keys 1 to 5 are the stored announceType values, and the strings are what the combo box
        // shows for them.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), "Silence");
        ht.put(new Integer(2), "Reorder Tone");
        ht.put(new Integer(3), "Fast Busy");
        ht.put(new Integer(4), "Voice");
        ht.put(new Integer(5), "Not Applicable");
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("announceType"), cb, getPanelName(), "Announce Type");
        addAttribute(cba);
    }

}
