package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This class represents an action to refresh the subtree of the
 * selected object.
 */
public class CZRRefreshSubtreeAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRRefreshSubtreeAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        this.needsContextValidation(true);
        this.setIncludeInPopup(true);
        // Starts disabled until validate finds a single selection whose subtree can be refreshed.
        this.setEnabled(false);
    }

    /**
     * Sets the refreshing state to true or false.
     */
    public void refreshing(boolean refreshing)
    {
        if (refreshing)
        {
            this.refreshing = true;
            // Disabled while a refresh runs, so the user cannot start a second one.
            this.setEnabled(false);
        }
        else
        {
            this.refreshing = false;
            // Restores the state from the last validation, which lacks the single-item check
            // applied in validate.
            this.setEnabled(this.currentValidationState);
        }
    }

    /**
     * Enables the action for a single selected object whose subtree
     * can be refreshed, unless a refresh is in progress.
     */
    protected void validate()
    {
        // Reads the selection even during a refresh, so an empty selection can fail here.
        CZFWBaseObject obj = getContext().getSelection(0);

        if (!this.refreshing)
        {
            this.currentValidationState = obj.isRefreshSubtreeApplicable();

            //
            // If the device is unreachable, then we need to gray out
            // the option, not remove it from
            // the popup menu.
            //
            if (obj.isUnreachable())
            {
                // For an unreachable object, the item is greyed out rather than dropped from the
                // popup when refresh is disabled.
                setGrayOutPopup(!obj.isRefreshEnabled());
            }

            // A multi-object selection disables the action even when the first object qualifies.
            this.setEnabled(this.currentValidationState && obj.isRefreshEnabled() && getContext().isSingleItem());
        }
    }

    /**
     * This method is called when this action is invoked.
     */
    protected void handleAction(ActionEvent ae)
    {
        String arg = ae.getActionCommand();

        CZFWContext context = getContext();
        CZFWBaseObject obj = context.getSelection(0);

        // Only the first selected object's subtree is refreshed.
        obj.refreshSubtree();
    }

    /**
     * This variable identifies the current state of the action
     */
    private boolean currentValidationState = false;

    /**
     * This variable identifies if the subtree is under refresh.
     */
    private boolean refreshing = false;
}
