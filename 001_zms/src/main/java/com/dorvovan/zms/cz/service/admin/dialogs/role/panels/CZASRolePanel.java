/*
 * Builds a role panel with two parts: a name text field bound to the OperatorName attribute, and a
 * checkbox grid with the Device, Card, Physical and Logical rows set against the Add, Mod, Delete
 * and View columns. Strings come from the admin resource bundle path, and service lookups go to
 * the shared admin service instance.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.role.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBoxTable;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

public class CZASRolePanel extends CZConfigPanel {

    /**
     * Constructor to initialize this panel
     * @param applicability - Mapping of applicability values
     * @param op - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZASRolePanel(Map applicability, int op) {
        // The panel name key "Administration" and the same "properties.operator" section as the
        // role dialog are passed up, and the attribute list is not passed.
        super(PANEL_NAME_KEY, "properties.operator", applicability, op, null);

    }

    /**
     * Method to add attributes
     */
    protected void addAttributes() {
        // The two numbers are passed straight to the field's constructor; the shown code does not
        // tell which one is the visible width and which one is the length limit.
        CZFWTextField name = new CZFWTextField(15, 32);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("OperatorName"), name, getPanelName(), getString(
                    "Name"));

        addAttribute(tfa);

        // The row and column labels are plain strings, used as given and not looked up in the
        // resource bundle.
        Vector rows = new Vector();

        rows.add("Device");
        rows.add("Card");
        rows.add("Physical");
        rows.add("Logical");

        Vector cols = new Vector();

        cols.add("Add");
        cols.add("Mod");
        cols.add("Delete");
        cols.add("View");
        // This advances the attribute layout to its next column before the checkbox table is
        // registered with the layout below.
        nextColumn();

        CZFWAttributeLayout layout = getPanelLayout();
        CZFWCheckBoxTable actions = new CZFWCheckBoxTable(rows, cols);
        layout.addAttribute("Actions", actions);
        // After registering the table under "Actions", the panel switches to BorderLayout and adds
        // the table with no constraint, so it goes into the center region.
        setLayout(new BorderLayout());
        add(actions);

    }

    /**
     * Method to access the appropriate service
     */
    protected CZSService getService() {
        // Returns the admin service's single shared instance, not a new service.
        return CZSAdminService.instance();
    }

    /**
     * Method to get the resource bundle path for this panel
     */
    protected String getResBundlePath() {
        // The trailing dot lets the bundle lookup add the section name after the package prefix.
        return "com.dorvovan.zms.cz.service.admin.";
    }

    /**
     * Reset values
     */
    public void reset() {}

    private static final String PANEL_NAME_KEY = "Administration";
}
