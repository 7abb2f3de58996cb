package com.dorvovan.zms.cz.service.config.dialogs.v52.cpath;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels.CZSV52CPathListPanel;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Provides a list of CSV52CPathData objects corresponding to the
 * CSV52CPathData list rooted at the parent of the current selection.
 */
public class CZSV52CPathListDialog extends CZFWBaseListPanelDialog
{

    /**
     * Constructs a communication service CSV52CPathListDialog using the
     * specified context and parent <code>JDialog</code>.
     *
     * @param context <code>CZFWContext</code> used to perform context-sensitive actions.
     * @param dialog <code>JDialog</code> that is the parent of this
     *               <code>CZSV52CPathListDialog</code>.
     */
    public CZSV52CPathListDialog(CZFWContext context, JDialog dialog) {
        // Shares the "properties.v52CPath" resource prefix with the config dialog and panels, so
        // labels stay consistent.
        super(context, dialog, "properties.v52CPath", prefs);
    }

    /**
     * Constructs a communication service CSV52CPathListDialog using the
     * specified context and parent <code>JFrame</code>.
     *
     * @param context <code>CZFWContext</code> used to perform context-sensitive actions.
     * @param frame <code>JFrame</code> that is the parent of this
     *               <code>CZSV52CPathListDialog</code>.
     */
    public CZSV52CPathListDialog(CZFWContext context, JFrame frame) {
        super(context, frame, "properties.v52CPath", prefs);
    }

    /**
     * Returns the dialog height.
     *
     * @return height of dialog.
     */
    protected int getDialogHeight() {
        return 550;
    }

    /**
     * Creates and return the internal panel displayed in this dialog.
     *
     * @return <code>CZListConfigPanel</code> object.
     */
    protected CZListConfigPanel getListConfigPanel() {
        return new CZSV52CPathListPanel(getDialogType(), getContext(), this);
    }

    /**
     * Returns the actual parent of the objects examined by this list dialog.
     *
     * @return <code>CZFWBaseObject</code> that is the actual parent of the objects
     *         examined by this list dialog.
     */
    protected CZFWBaseObject getActualParent() {
        // The listed C-Paths are the children of the selection's parent, so selection 0 must exist
        // and have a parent.
        return getContext().getSelection(0).getParent();
    }

    /**
     * Returns the <code>String</code> that is this dialog's title.
     *
     * @return The <code>String</code> that is this dialog's title.
     */
    protected String getTitleString() {
        return getResourceString("V52CPathListDialogTitle");
    }

    /**
     * Returns the <code>String</code> that is this dialog's help file ID.
     *
     * @return The <code>String</code> that is this dialog's help file ID.
     */
    protected String getHelpID() {
        return "V52CPath";
    }

    /**
     * Shared by both constructors; all list dialogs of this kind get the same button and feature
     * flags.
     */
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

}
