package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASDebugLogFileViewer;

import java.awt.event.ActionEvent;

/**
 * This class represents an action to view DorvovanMS debug log files
 */
public class CZRDebugLogAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRDebugLogAction(String label)
    {
        super(label);
        // Needs user validation only; no selection is checked, so validate stays empty.
        this.needsUserValidation(true);
        this.setActionFactoryType("DebugLog");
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
        // A new viewer is created on each invocation, parented to the shared application frame.
        CZASDebugLogFileViewer debugDialog =
            new CZASDebugLogFileViewer(
                CZFWParentFrame.getFrame(),
                "DebugLog");

        debugDialog.setVisible(true);
    }
}
