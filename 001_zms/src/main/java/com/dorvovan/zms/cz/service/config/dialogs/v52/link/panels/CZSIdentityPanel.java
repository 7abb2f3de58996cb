/*
 * Identity panel of the link dialog. It extends the shared identity panel with a numeric id field,
 * a check-id radio group and a check-id status read-out. setLinkIdModificationDisabled looks up
 * the id attribute by name, so it only works after addAttributes has registered that attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.link.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52LinkCheckId;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52LinkCheckIdStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

public class CZSIdentityPanel extends CZSIdentityConfigPanel
{

    public CZSIdentityPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super("properties.v52Link", applicability, op, container);
    }

    public void setLinkIdModificationDisabled(boolean disabled)
    {
        // Passing true makes the id field read-only; passing false makes it editable again.
        getAttribute("id").setReadOnly(disabled);
    }

    @Override
    protected void addAttributes()
    {
        // The base attributes are registered first, so they come before the link's own ones.
        super.addAttributes();
        CZFWNumericTextField tf = new CZFWNumericTextField(3, 3);
        // The name id here is the key setLinkIdModificationDisabled searches for; renaming one
        // without the other breaks that lookup.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("id"), tf, getPanelName(), getDisplayString("ID"));
        addAttribute(ta);
        CZFWRadioButtonGroup rb = new CZSv52LinkCheckId();
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("checkId"), rb, getPanelName(), getDisplayString("Check_ID"));
        // Like the block type, check id is an action attribute with its add display flag turned
        // off.
        rba.setActionAttribute(true);
        rba.getDisplayMode().setAdd(false);
        addAttribute(rba);
        CZFWEnumValueTextField et = new CZSv52LinkCheckIdStatus();
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("checkIdStatus"), et, getPanelName(), getDisplayString("Check_ID_Status"), 1);
        addAttribute(eta);
        // Closes registration only after both the base and the link attributes are in.
        addingComplete();
    }

    private static final String ADMIN_STATUS_KEY = "Admin_Status";
    private static final String ID_KEY = "ID";
    private static final String CHECK_ID_KEY = "Check_ID";
    private static final String CHECK_ID_STATUS_KEY = "Check_ID_Status";
}
