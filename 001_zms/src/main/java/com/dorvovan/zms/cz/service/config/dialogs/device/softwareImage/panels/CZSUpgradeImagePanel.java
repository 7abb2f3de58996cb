/*
 * Builds a single-attribute panel that shows the software upgrade status, sysSwUpgradeStatus, as
 * text; validateAttrs always returns true, so this panel never blocks the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

/**
 * <code>CZSUpgradeImagePanel</code> - panel showing the software upgrade status.
 */
public class CZSUpgradeImagePanel extends CZConfigPanel {

    private static final String PANEL_NAME_KEY = "UpgradeImage";

    /**
     * @param op
     */
    public CZSUpgradeImagePanel(Map applicability, int op, CZFWPanelContainer container) {
        // The panel key UpgradeImage and the properties.upgradeImage resource key go to
        // CZConfigPanel, together with the applicability map, op and container passed in
        // unchanged.
        super(PANEL_NAME_KEY, "properties.upgradeImage", applicability, op, container);

        setBorder(new TitledBorder(""));
    }

    protected void addAttributes() {

        // Status codes 1 through 7 each map to a label key, from NotStarted through the standby
        // upgrade and swact stages; a code outside 1 to 7 has no label in this table.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("NotStarted"));
        ht.put(new Integer(2), getString("StandbyUpgradeStarted"));
        ht.put(new Integer(3), getString("StandbyUpgradeCompleted"));
        ht.put(new Integer(4), getString("StandbyUpgradeAborted"));
        ht.put(new Integer(5), getString("SwactStarted"));
        ht.put(new Integer(6), getString("SwactComplete"));
        ht.put(new Integer(7), getString("SwactAborted"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        this.addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("sysSwUpgradeStatus"), etf,
                this.getPanelName(), this.getDisplayString("UpgradeStatus"),
                2));

        this.addingComplete();
    }

    /**
     * validateAttrs()
     * 
     * nothing to validate in this panel
     * 
     * @return always true
     */

    public boolean validateAttrs() {
        return true;

    }
}
