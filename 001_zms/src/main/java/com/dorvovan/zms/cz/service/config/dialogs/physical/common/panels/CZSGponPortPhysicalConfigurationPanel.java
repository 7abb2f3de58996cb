/*
 * Builds the "Configuration" tab for GPON port physical objects, made of two check boxes for the
 * multicast and encrypted flags and a combo box for direction. Inside addAttributes each widget is
 * wrapped in an attribute bound to a ZInteger key and passed to addAttribute, and the
 * CZConfigPanel superclass takes over from there.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponPortPhysicalConfigurationPanel extends CZConfigPanel {

    /**
     * Used as the panel name by both constructors, so both build the same tab.
     */
    private final static String PANEL_NAME_KEY = "Configuration";

    /**
     * The "Configuration" panel for GPON port physical objects.
     * 
     * The applicability map contains the key-value pairs used to decide the equipment types appropriate and necessary
     * for the panel.
     */
    public CZSGponPortPhysicalConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.gponPortPhysical", applicability, op, container);
    }

    /**
     * The "Configuration" panel for Port physicalobjects.
     */
    public CZSGponPortPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.gponPortPhysical", peerPanel);
    }

    protected void addAttributes() {

        // MulticastEnabled Flag

        CZFWCheckBox chb = new CZFWCheckBox(1, 2, this.getString("True"), this.getString("False"));
        // The ZInteger key "multicast" names the data field this check box edits, and getPanelName
        // ties the attribute to this tab.
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("multicast"), chb, this.getPanelName(),
                this.getString("Multicast"));
        this.addAttribute(chba);

        // Encrypted Flag

        chb = new CZFWCheckBox(1, 2, this.getString("True"), this.getString("False"));
        // The chb and chba variables are reused here, which works because the multicast attribute
        // was already handed to addAttribute.
        chba = new CZFWCheckBoxAttribute(new ZInteger("encrypted"), chb, this.getPanelName(), this.getString("Encrypted"));
        this.addAttribute(chba);

        // Setup the Direction combobox

        Hashtable ht = new Hashtable();
        // Direction codes map to labels as follows: 1 is Down, 2 is Up and 3 is Bidirectional.
        ht.put(new Integer(1), this.getString("Down"));
        ht.put(new Integer(2), this.getString("Up"));
        ht.put(new Integer(3), this.getString("Bidirectional"));
        // The combo box gets its choices from the Integer-keyed table, so the stored direction
        // value is one of those three codes.
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("direction"), cb, this.getPanelName(), this.getString("Direction"));
        this.addAttribute(cba);
    }
}
