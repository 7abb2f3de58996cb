/*
 * Block panel of the link dialog. It registers a combo box bound to the link's block value and a
 * read-out of its block status, then closes registration with addingComplete. The panel name,
 * resource prefix and labels are passed in as literals.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.link.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52LinkBlockStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52LinkBlockType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSBlockPanel extends CZConfigPanel
{

    public CZSBlockPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super("Block", "properties.v52Link", applicability, op, container);
    }

    protected void addAttributes()
    {
        CZFWComboBox cb = new CZSv52LinkBlockType();
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("block"), cb, getPanelName(), getDisplayString("Type"));
        // Marked as an action attribute with its add display flag turned off, unlike the status
        // field below.
        cba.setActionAttribute(true);
        cba.getDisplayMode().setAdd(false);
        addAttribute(cba);
        CZFWEnumValueTextField et = new CZSv52LinkBlockStatus();
        // Bound to blockStatus; its trailing argument is passed through unchanged.
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("blockStatus"), et, getPanelName(), getDisplayString("Status"), 2);
        addAttribute(eta);
        // Called last, after both attributes are registered.
        addingComplete();
    }

    private static final String PANEL_NAME_KEY = "Block";
    private static final String TYPE_KEY = "Type";
    private static final String STATUS_KEY = "Status";
}
