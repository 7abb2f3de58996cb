package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

import java.awt.event.ActionEvent;

/**
 * Refreshes just the object selected
 */
public class CZRRefreshSelfAction extends CZRBaseAction
{
    /**
     * Constructor.
     */
    public CZRRefreshSelfAction(String label)
    {
        super(label);

        this.setIncludeInPopup(true);
        // Starts disabled until validate finds a selection that can refresh itself.
        this.setEnabled(false);
        this.setActionFactoryType("RefreshSubtree");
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
            // Restores the state from the last validation rather than re-checking the selection.
            this.setEnabled(this.currentValidationState);
        }
    }

    /**
     * Enables the action if the selected object can refresh itself
     * and no refresh is in progress.
     */
    protected void validate()
    {
        // Validation is skipped during a refresh, so currentValidationState keeps its value from
        // before the refresh.
        if (!this.refreshing)
        {
            CZFWBaseObject obj = getContext().getSelection(0);
            // Assumes a non-null first selection.
            this.currentValidationState = obj.isRefreshSelfApplicable();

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

            // Must be both applicable and currently enabled for refresh.
            this.setEnabled(this.currentValidationState
                    && obj.isRefreshEnabled());
        }
    }

    /**
     * This method is called when this action is invoked.
     */
    protected void handleAction(ActionEvent ae)
    {
        String arg = ae.getActionCommand();
        CZFWContext context = getContext();

        // return the single header
        CZFWBaseObject obj = context.getSelection(0);

        ((CZFWInstance)obj).refreshSelf();
    }

    /**
     * This variable identifies the current state of the action
     */
    private boolean currentValidationState = false;

    /**
     * This variable identifies if the object is under refresh.
     */
    private boolean refreshing = false;
}
