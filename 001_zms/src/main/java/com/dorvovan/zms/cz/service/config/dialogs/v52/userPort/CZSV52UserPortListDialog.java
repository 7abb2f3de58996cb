/*
 * List dialog for V52 user ports. It supplies a CZSV52UserPortListPanel, a fixed height of 550, a
 * title from resources and a help id, and it treats the parent of the first selected node as the
 * list's parent object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZSV52UserPortListPanel;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSV52UserPortListDialog extends CZFWBaseListPanelDialog
{

    public CZSV52UserPortListDialog(CZFWContext context, JDialog parent)
    {
        // The two constructors differ only in the parent window type and share prefs.
        super(context, parent, "properties.v52UserPort", prefs);
    }

    public CZSV52UserPortListDialog(CZFWContext context, JFrame parent)
    {
        super(context, parent, "properties.v52UserPort", prefs);
    }

    protected int getDialogHeight()
    {
        return 550;
    }

    protected CZListConfigPanel getListConfigPanel()
    {
        return new CZSV52UserPortListPanel(getDialogType(), getContext(), this);
    }

    protected CZFWBaseObject getActualParent()
    {
        return getContext().getSelection(0).getParent();
    }

    protected String getTitleString()
    {
        return getResourceString("V52UserPortListDialogTitle");
    }

    protected String getHelpID()
    {
        return "V52UserPort";
    }

    /**
     * Static and shared by every instance, with the same six flags as the link dialog's
     * preferences.
     */
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

}
