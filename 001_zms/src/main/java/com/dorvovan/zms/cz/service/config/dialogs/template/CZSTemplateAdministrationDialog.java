/*
 * Close-only tree dialog for administering templates. It shows the hierarchy from
 * CZSTemplateModelHierarchy under a hidden CZFWRoot, with actions shown and delete supported. Its
 * TemplateToolBar strips the Add, Modify and Delete buttons when the current user lacks equipment
 * write permission. The Close button is the only command the dialog handles itself, by cancelling.
 */
package com.dorvovan.zms.cz.service.config.dialogs.template;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionToolBar;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZSTemplateAdministrationDialog extends CZFWTreeSelectionDialog
{
	public CZSTemplateAdministrationDialog()
	{
		// SELECT is declared at the end of the class, but as a static field it is already loaded
		// from the resource bundle when this constructor passes it to super.
		super(CZFWParentFrame.getFrame(), SELECT, false, null, new CZFWRoot(),
					   new CZSTemplateModelHierarchy(), new CZTTreeSelectionFilter(), true);

        setSize(400, 550);
        // Row 1 is expanded before the root is hidden.
        expandRow(1);
        showActions(true);
        setRootVisible(false);
	}

	protected CZFWTreeSelectionToolBar getToolBar()
	{
		return new TemplateToolBar(this, this);
	}

    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZFWCloseButtonSet(this);
    }

    protected boolean isOkButtonEnabled()
    {
        return true;
    }

	public boolean isDeleteSupported()
    {
        return true;
    }

    public void actionPerformed(ActionEvent e)
	{
        String command = e.getActionCommand();

        // Only the Close command is handled; compareTo returns 0 exactly when the strings are
        // equal, and any other command is ignored here. A null action command would throw.
        if( command.compareTo("CZFWStdBtn-Close") == 0)
		{
			cancelWasChosen();
        }
    }

	private static class TemplateToolBar extends CZFWTreeSelectionToolBar
	{
		private final CZSTemplateAdministrationDialog adminDialog;

	    TemplateToolBar(CZSTemplateAdministrationDialog adminDialog, CZFWTreeSelectionDialog dialog)
		{
	        super(dialog);
			this.adminDialog = adminDialog;
		}

		private void checkAction(CZFWAction action)
		{
			// A null action means the toolbar has no such action, so there is nothing to remove.
			// Otherwise the button is removed only for users without equipment write permission.
			if( action != null )
			{
				if( !CZUser.instance.hasEquipmentWritePermission() )
				{
					getToolBar().remove(action.getToolbarButton());
				}
			}
		}

        public void validateToolbar()
		{
			CZFWAction action;

			// The three editing actions are each checked the same way.
			action = getAction("Add");
			checkAction(action);

        	action = getAction("Modify");
			checkAction(action);

        	action = getAction("Delete");
			checkAction(action);
        }
    }

    private static String SELECT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                          "properties.template", "TemplateAdministration");
}
