/*
 * Opens a non-modal tree selection dialog as soon as it is constructed and registers itself as the
 * dialog's notify listener, so a picked node reaches the subclass's notify. Subclasses supply the
 * title, hierarchy and root node. These are called from this constructor, before any subclass
 * constructor body or field initializer runs. setWaitCursor forwards to the dialog while it
 * exists, and dispose closes it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer.components;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

/**
 * <code>CZSBaseAssignTree</code>
 * Shows a tree selection dialog and reacts to the chosen node.
 */
public abstract class CZSBaseAssignTree extends CZSAssignSubscriberToCustomer
        implements CZFWNotifyListener {

    /**
     * Null until the constructor opens the dialog and null again after dispose; setWaitCursor does
     * nothing while it is null.
     */
    private CustomerTreeDialog dialog;

    /**
     * Default Constructor.
     */
    public CZSBaseAssignTree(CZFWInstance object) {
        super(object);
        // The subclass overrides getDialogTitle, getTreeRootNode and createHierarchy run from
        // here, before the subclass has initialized its own fields.
        displayTreeSelectionDialog();
    }

    /** dispose resources. */
    public void dispose() {
        // The null check means a second dispose call skips closing the dialog.
        if (dialog != null) {
            dialog.setVisible(false);
            dialog.dispose();
            dialog = null;
        }
        super.dispose();
    }

    public void setWaitCursor(boolean cursorOn) {
        if (dialog != null) {
            dialog.setWaitCursor(cursorOn);
        }
    }

    protected abstract String getDialogTitle();

    protected abstract CZFWModelHierarchy createHierarchy();

    protected abstract CZFWBaseObject getTreeRootNode();

    private void displayTreeSelectionDialog() {
        if (dialog == null) {
            // This object is passed both as owner and as notify listener. The dialog is non-modal,
            // and the last argument is true.
            dialog = new CustomerTreeDialog(this, getDialogTitle(), false,
                                            this, getTreeRootNode(),
                                            createHierarchy(),
                                            new CZTTreeSelectionFilter(),
                                            true);
            // Rows are expanded and display options set before the dialog is made visible.
            dialog.expandRow(1);
            dialog.showActions(false);
            dialog.setRootVisible(true);
            dialog.setVisible(true);
        }
    }

    /** inner class for dialog. */
    private static class CustomerTreeDialog extends CZFWTreeSelectionDialog {

        private final CZSBaseAssignTree owner;

        CustomerTreeDialog(CZSBaseAssignTree owner, String title,
                           boolean modal, CZFWNotifyListener notifyListener,
                           CZFWBaseObject node, CZFWModelHierarchy hierarchy,
                           CZTTreeSelectionFilter filter, boolean visible) {
            // The parent frame comes from the CZSConfigService singleton, not from the caller.
            super(CZSConfigService.instance().getFrame(), title, modal,
                  notifyListener, node, hierarchy, filter, visible);
            this.owner = owner;
        }

        /**
         * Overridden with an empty body, so a popDown call on this dialog does nothing.
         */
        protected void popDown() {
        }

    }

}
