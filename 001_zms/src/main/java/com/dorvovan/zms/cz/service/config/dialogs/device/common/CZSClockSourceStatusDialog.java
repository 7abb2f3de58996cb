package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSClockSourceStatusListPanel;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A dialog that is used to display the clock source status.
 * 
 *
 */
public class CZSClockSourceStatusDialog extends CZFWBaseListPanelDialog {
    
    /**
     * Construct the dialog with the parent dialog.
     * 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSClockSourceStatusDialog(CZFWContext context, JDialog parent, int dialogType) {
        // Unlike the config dialog, this constructor does not call setSize, so the dialog keeps
        // the size the base class gives it.
        super(context, parent, "properties.clockSource", dialogType, DEF_PREFERENCES);
    }
    
    /**
     * Construct the dialog with the parent frame.
     * 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSClockSourceStatusDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.clockSource", dialogType, DEF_PREFERENCES);
    }
    
    /**
     * Retrieve the title to display for the dialog header.
     * 
     * @return title to display for the dialog header.
     */
    protected String getTitleString()
    {
        String title = "";
        
        title = new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
                        "properties.framework", "Dialog_Title_Prefix")).
                        append(" ").append(getDisplayString("ClockSourceStatus")).toString();
        return title;
    }
    
    
    /**
     * The list panel is a view-only CZSClockSourceStatusListPanel.
     */
    protected CZListConfigPanel getListConfigPanel()
    {
        // Type 2 is passed no matter what dialog type was requested, so this panel is always
        // view-only.
        csListPanel = new CZSClockSourceStatusListPanel(2, getContext(), this);
        return csListPanel;
    }
    
    /**
     * Returns the 'preferred' size of the dialog.
     * 
     * @return the 'preferred' size of the dialog.
     */
    protected int getDialogHeight()
    {
        return 500;
    }    
    
    /**
     * Returns the Object context from which the list needs to be refreshed.
     * In this case, the parent is the first selected object of the context.
     * 
     * @return the appropriate context of the parent object whose list of children are being edited.
     */
    protected CZFWBaseObject getActualParent()
    {
        return getContext().getSelection(0);
    }    
     

    /**
     * Creates the dialog's "button panel", which displays Refresh and Close buttons.
     * 
     * @return The CZFWButtonPanel that can be placed in a dialog.
     */
    protected JPanel createButtonPanel() 
    {
        // Refresh and Close are the only buttons, since status can be read but not changed.
        CZFWStandardButtonSet buttonSet = new CZFWRefreshCloseButtonSet(this, HELPTAG);
        return new CZFWButtonPanel(buttonSet);
    }


    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =  new CZBaseConfigDialog.Preferences(true, true, false,  
            false, true, true);

    private static final String HELPTAG = "StatusClockSource";
    private CZSClockSourceStatusListPanel  csListPanel;
}
