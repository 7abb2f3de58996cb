/*
 * Sets up a user-management dialog on the shared list-panel dialog base. It supplies a list panel
 * that starts its own list request as soon as it is created, a fixed 500 by 600 size, a title and
 * help ID, and preferences with every optional base-dialog function turned off.
 */
package com.dorvovan.zms.cz.service.admin.dialogs;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.dialogs.common.panels.CZASManageUsersListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZASManageUsersDialog extends CZFWBaseListPanelDialog
{
    //-----------------------------------------------------------------------------------------------------
    public CZASManageUsersDialog( CZFWContext context, JFrame parent, int dialogType )
    {
        // prefs is a static field, so it is already built when this call passes it to the
        // superclass constructor.
        super( context, parent, "properties.manageUsers", dialogType, prefs );
        // Width is fixed at 500, and height comes from getDialogHeight, so a subclass that
        // overrides that method also changes the size set here.
        setSize( 500, getDialogHeight() );
    }

    //-----------------------------------------------------------------------------------------------------
    public CZASManageUsersDialog( CZFWContext context, JFrame parent)
    {
        // Defaults the dialog type to CZFWBaseDialog.MOD.
        this(context, parent, CZFWBaseDialog.MOD);
    }

    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog#getDialogHeight()
     */
    protected int getDialogHeight()
    {
        return 600;
    }

    
    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog#createPanel(Map)
     */
    protected CZFWBasePanel createPanel( Map attrList )
    {
        // The dialog type, context and this dialog are passed in, and the list request is made
        // before the panel is returned, so it begins loading users as soon as the dialog builds
        // it.
        CZASManageUsersListPanel p = new CZASManageUsersListPanel(dialogType, getContext(), this);
        p.makeListRequest();
        return p;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getListConfigPanel()
     */
    protected CZListConfigPanel getListConfigPanel()
    {
        // Returns no list config panel.
        return null;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getActualParent()
     */
    protected CZFWBaseObject getActualParent()
    {
        // Expects the context to hold at least one selection, and uses the parent instance of the
        // first one.
        return getContext().getSelection(0).getParentInstance(); 
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getTitleString()
     */
    protected String getTitleString()
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.manageUsers", "ManageUsers"); 
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getHelpID()
     */
    protected String getHelpID()
    {
        return "ManageUsers";
    }

    //-----------------------------------------------------------------------------------------------------   
    // preferences for the optional functions of the base dialog
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
