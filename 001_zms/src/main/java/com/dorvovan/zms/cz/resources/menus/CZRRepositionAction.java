package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.control.CZMViewFactory;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.Icon;

/**
 * This class represents the Reposition menu action.
 */
public class CZRRepositionAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRRepositionAction(String label, String action)
    {
        this(label, null, null, action);
    }

    /**
     * Constructor.
     */
    public CZRRepositionAction(String label, Icon icon, String tooltip,
                String action)
    {
        super(label, icon, tooltip);

        this.setAction(action);
        // Starts disabled until validate checks the view and the user's rights.
        this.setEnabled(false);
        this.setActionFactoryType("Reposition");
        this.setNeedsValidation(true);
    }

    /**
     * Enables the action if the selection can be repositioned and the
     * user belongs to its group and may update it.
     */
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getFirst();
        // The user must be in the object's group and hold update permission for its key.
        boolean group = CZUser.instance.validateGroupId(obj.getGroupId());
        boolean okToUpdate = CZUser.instance.canUpdateObject(obj
            .getPermissionKey());

        // All three checks must pass; the view factory judges the whole context, not just the
        // first object.
        this.setEnabled(
            CZMViewFactory.instance().isRepositionable(getContext()) && group
            && okToUpdate);
    }

}
