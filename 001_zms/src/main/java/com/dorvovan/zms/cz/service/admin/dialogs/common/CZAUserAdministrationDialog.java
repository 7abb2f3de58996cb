/*
 * Opens a non-modal tree dialog for administering users, rooted at a CZFWRoot, with groups under
 * the root and operators under each group. The tree shape comes from createHierarchy. The only
 * button is Close, which cancels the dialog, and deletion is reported as supported.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.common;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;

/**
 * This is the main user administration dialog.
 *
 */
public class CZAUserAdministrationDialog extends CZFWTreeSelectionDialog
{
    public CZAUserAdministrationDialog()
    {
        // createHierarchy is static because it is called inside the super(...) arguments, before
        // the instance exists. SELECT is a static field for the same reason.
        super(CZFWParentFrame.getFrame(), SELECT, false, null, 
            new CZFWRoot(), createHierarchy(), new CZTTreeSelectionFilter(), true);
		
        setSize(350, 450);
        expandRow(1);
        showActions(true);
        setRootVisible(false);
    }

    protected static CZFWModelHierarchy createHierarchy()
	{
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		// Each call names a container type and the child type it holds: Root holds group, and
		// Group holds operator.
		hier.addChildContainer("Root","group");
		hier.addChildContainer("Group","operator");
		return hier;
	}

    /**
     * Defines the button set to be used in this dialog.
     *
     * @return  <code>CZFWStandardButtonSet</code>, the ButtonSet
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWStandardButtonSet buttonSet;
        buttonSet = new CZFWCloseButtonSet(this);    
        return buttonSet;
    }

    protected boolean isOkButtonEnabled()
    {
        // Always true, so the OK state never depends on the tree selection.
        return true;
    }

    public boolean isDeleteSupported()
    {
        return true;
    }

    /**
     * Handle Button press
     * @param e an <code>ActionEvent</code> value
     */
    public void actionPerformed(ActionEvent e)
    {
        String str = e.getActionCommand();
        if(str.compareTo("CZFWStdBtn-Close") == 0)
        {
            cancelWasChosen();
        }
    }


    private static String SELECT = CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.baseadmindialog", "UserAdministration");
}
