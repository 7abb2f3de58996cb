/*
 * A context-menu action that opens the full-update dialog for one selected device instance. The
 * framework calls validate to decide whether the item can be chosen. It is enabled only for a
 * single selection of instances whose object accepts a full update and is reachable. handleAction
 * first tells the context's action handler to keep its context, then builds the dialog on the
 * config sync service's frame.
 */
package com.dorvovan.zms.cz.service.configSync.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.configSync.dialogs.CZFullUpdateDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZCSSFullUpdateAction extends CZFWAction {

    public CZCSSFullUpdateAction(String name, CZSService service)
    {
        super(name, service);

        // Starts disabled, so the item stays unusable until validate has checked the current
        // selection.
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
    }

    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection(0);
        setGrayOutPopup(false);
        setEnabled((obj.isFullUpdateApplicable()) && (getContext().isSingleItem()
                && getContext().containsOnlyInstances()) && !obj.isUnreachable());
        
        // An object that accepts a full update but is unreachable stays disabled and is greyed out
        // in the popup. An object that does not accept a full update is disabled but not greyed.
        if (obj.isFullUpdateApplicable() && obj.isUnreachable()) {
           	setGrayOutPopup(true);
        }
    }

    protected void handleAction(ActionEvent e)
    {
    	e.getActionCommand();
        new CZFWParentFrame();

        CZFWContext context = getContext();
        context.getSelection(0);

        //set the flag to not revert to a previous context
        if (getContext().getActionHandler() != null)
        {
        	getContext().getActionHandler().handleAction("Not-Revert-Context");
        }

        // The dialog is modal only when CZUser.instance.isNetVisionUser() returns true; for every
        // other user it is modeless.
        boolean modalBit = false;
        if (CZUser.instance.isNetVisionUser()) {
        	modalBit = true;
        }
        
        new CZFullUpdateDialog(CZConfigSyncService.instance().getFrame(), modalBit, getContext());
    }
}
