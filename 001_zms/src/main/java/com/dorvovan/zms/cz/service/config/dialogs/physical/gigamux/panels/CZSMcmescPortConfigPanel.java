/*
 * Registers two attributes for an MCM ESC port panel: a numeric port id and a single
 * connection-state combo box that maps 1 to Disabled and 2 to Enabled. The panel name key and the
 * "properties.gigaMux" string go to the base constructor, and both attributes are labelled through
 * getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * Physical GigaMux MCM ESC Information panel - config service.
 **/

public class CZSMcmescPortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "McmescPortConnection";

    // Methods

    /** 
     * Constructor.
     **/
    public CZSMcmescPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    /**
     * Adds the attributes for this panel.
     **/
    protected void addAttributes()
    {
        // The port id attribute carries trailing value 1, while the connection state below uses
        // the constructor without a trailing number.
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 5);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
        addAttribute(ta);
 
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));

        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("connState"), cb, getPanelName(), 
        		getString("ConnectionState"));
        addAttribute(cba);

    }
      
}
