/*
 * Adds a context-menu action that unassigns a customer from a subscriber once the user confirms.
 * validate enables it only when the context holds a single CZFWSubscriber that reports
 * isUnAssignCustomerApplicable; any other selection leaves it disabled. handleAction wraps the
 * confirmation and the CZSUnAssignSubscriber work between "Not-Revert-Context" and
 * "Revert-Context" commands sent to the context's action handler.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.customer.components.CZSUnAssignSubscriber;

import java.awt.event.ActionEvent;

public class CZSCUnAssignCustomerAction extends CZFWAction {

    public CZSCUnAssignCustomerAction(String name, CZSService service) {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("UnAssignCustomer");
    }

    /**
     * Returns the same action type, 91, as the upgrade image action.
     */
    public byte getActionType() {
        return 91;
    }

    protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
        boolean enabled = false;
        if(obj instanceof CZFWSubscriber){
            enabled = ((CZFWSubscriber)obj).isUnAssignCustomerApplicable() && getContext().isSingleItem();
        }
        setEnabled(enabled);

    }

    protected void handleAction(ActionEvent e) {
        // The "Not-Revert-Context" command sent here is always followed by "Revert-Context" below,
        // whatever the user answers, so the pair stays matched.
        getContext().getActionHandler().
                handleAction("Not-Revert-Context");
        boolean ret = CZFWOptionDialog.showYesNo(
                CZSConfigService.instance().getFrame(),
                CZSService.getString("com.dorvovan.zms.cz.service.config.",
                "properties.menus",
                "ConfirmUnassignCustomer"));
        if(ret){
        	// The cast relies on validate having admitted only a subscriber selection.
        	new CZSUnAssignSubscriber((CZFWSubscriber)getContext().getSelection(0));
        }
        getContext().getActionHandler().
                handleAction("Revert-Context");
    }

}
