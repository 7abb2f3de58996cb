package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.taskLog.CZASTaskLogDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

/**
 * This class represents an action to view TaskLog data
 */
public class CZRTaskLogAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRTaskLogAction(String label)
    {
        super(label);
        this.needsUserValidation(true);
        this.setActionFactoryType("TaskLog");
    }


    /**
     * Leave this functionality to subclasses
     */
    protected void validate()
    {
    }


   /**
    * Invokes the viewer.
    */
    protected void handleAction(ActionEvent ae)
    {
        // Wrap the current operator in a context for the dialog.
        CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(), 
                                             null);
        // The current operator becomes the dialog's context, so the task log is shown for the
        // logged-in user.
        CZFWContext context = new CZFWContext(user);
        new CZASTaskLogDialog(context,
                              CZFWParentFrame.getFrame());
    }
}
