/*
 * Builds a bulk ULC settings panel with two attributes, a port type combo box and a trap enable
 * check box. The constructor hands the panel name key and the caller's applicability map to the
 * superclass. addAttributes wraps each widget in an attribute bound to a ZInteger field name with
 * a localized label, and registers it with addAttribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 *         This is the bulk ULC configuration panel. Handles PortType and Trap Enable.
 */
public class CZSBulkUlcConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "BulkULCConfigPanelName";

    public CZSBulkUlcConfigPanel(int op, CZFWPanelContainer container, Map applicability)
    {
        super(PANEL_NAME_KEY, "properties.ulcConfig", applicability, op, container);
    }

    /**
     * adds the attributes for this panel.
     * 
     */
    protected void addAttributes()
    {
        // The combo box options come from this table, which keys the integer values 2, 3 and 1 to
        // the localized ISDN, EBS and POTS labels.
        CZFWHashtable ht = new CZFWHashtable();
        ht.put(new Integer(2), getString("ISDN"));
        ht.put(new Integer(3), getString("EBS"));
        ht.put(new Integer(1), getString("POTS"));
        
        CZFWComboBox portTypeCb = new CZFWComboBox(ht);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("portType"), portTypeCb, getPanelName(),
                getString("PortType"));
        addAttribute(cba);
        
        CZFWCheckBox chb = new CZFWCheckBox();

        // Binds the check box to the integer field trapEnable, with the localized TrapEnable
        // string as its label.
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("trapEnable"), chb, getPanelName(),
                getString("TrapEnable"));
        addAttribute(chba);
    }

}
