/*
 * Menu action that opens the template administration dialog. It is created enabled and is left out
 * of the popup menu. Its validate does nothing, so the selection never changes its enabled state.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateAdministrationDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSTemplateAdminAction extends CZFWAction {

    public CZSTemplateAdminAction(String id, Icon icon, String toolTip, CZSService service) {
        super(id, icon, toolTip, service);
        setActionFactoryType("TemplateAdmin");
        needsUserValidation(true);
        setIncludeInPopup(false);
        setEnabled(true);
    }

    @Override
    protected void validate() {
    }

    protected void handleAction(ActionEvent e) {
        new CZSTemplateAdministrationDialog();
    }


}
