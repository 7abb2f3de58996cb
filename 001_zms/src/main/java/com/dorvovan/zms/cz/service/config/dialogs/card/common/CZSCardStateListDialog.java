/*
 * Sets up a view-only list dialog that shows the card states under the current selection, 310 by
 * 600 pixels. Its list panel is a CZCardStateListPanel created with this dialog as its container.
 * The dialog always asks for a refresh, gives the filter panel no setup, and takes its parent from
 * the parent of the first selected object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZCardStateListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import javax.swing.JFrame;

public class CZSCardStateListDialog extends CZFWBaseListPanelDialog {

    public CZSCardStateListDialog(CZFWContext context, JFrame parent) {
        // Object type 2 is the AnyCard type.
        super(context, parent, "properties.card", CZFWBaseDialog.VIEW, cardPrefs);   
        // The height must match the 600 returned by getDialogHeight, so change the two together.
        setSize(310, 600);
    }
    
    protected int getDialogHeight() {
        return 600;
    }
    
    protected boolean needsRefresh() {
        return true;
    }
    
    protected CZListConfigPanel getListConfigPanel() {
        return new CZCardStateListPanel(getContext(), this);
    }
    
    protected void initializeFilterPanel(CZFWBaseFilterPanel filterPanel) {
    }
    
    protected String getTitleString() {
        return getDisplayString("CardStates");
    }
    
    protected CZFWBaseObject getActualParent() {
		// Reads selection 0 without a check, so at least one object must be selected when this is
		// called.
		return getContext().getSelection(0).getParent();
	}
    
    protected String getHelpID() {
        return "CardStates";
    }

    /**
     * Being static, this is already set when the constructor passes it into the superclass call,
     * before any instance field exists.
     */
    protected final static CZBaseConfigDialog.Preferences cardPrefs =
        new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

}
