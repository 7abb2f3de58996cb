/*
 * List dialog for line-redundancy pairs, with a line-redundancy list panel as its content. Filter
 * setup does nothing, and a refresh is always requested. The parent object is the parent of the
 * first context selection. Title and help come from fixed keys.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSLineRedundancyListPanel;

import javax.swing.JFrame;

/**
 * The dialog that manages the Line Redundancy list.  There is no filter panel.
 * The super class's logic has been overridden so that filtering is not used.
 */
public class CZSManageLineRedDialog extends CZFWBaseListPanelDialog
{
    public CZSManageLineRedDialog(CZFWContext context, JFrame parent,
        int dialogType)
    {
        // dlgPrefs is static, so it is already built when the superclass constructor receives it.
        super(context, parent, "properties.physical", dialogType, dlgPrefs);
        // The height matches DIALOG_HEIGHT, which getDialogHeight returns.
        this.setSize(850, 400);
    }
    
    protected int getDialogHeight()
    {
        return DIALOG_HEIGHT;
    }
    
    protected CZListConfigPanel getListConfigPanel()
    {
        return new CZSLineRedundancyListPanel(getContext(), this, getDialogType());
    }

    protected CZFWBaseObject getActualParent()
    {
        // Takes the parent of the first selected object, so at least one selection must exist.
        return getContext().getSelection(0).getParent();
    }

    /**
     * Left empty, so the filter panel keeps whatever state it was given.
     */
    protected void initializeFilterPanel(CZFWBaseFilterPanel panel)
    {
        // a no op
    }

    protected String getTitleString()
    {
        return getDisplayString("LineRedListDlgTitle");
    }
    
    protected boolean needsRefresh()
    {
        return true;
    }
    
    protected String getHelpID()
    {
        return "LineRedundancyList";
    }
    
    protected  final static int DIALOG_HEIGHT = 400;
    
    /**
     * Only the last two preference flags are set to true.
     */
    protected static final CZBaseConfigDialog.Preferences dlgPrefs = new CZBaseConfigDialog.Preferences(
            false, false, false,
            false,
            true,
            true);    
}
