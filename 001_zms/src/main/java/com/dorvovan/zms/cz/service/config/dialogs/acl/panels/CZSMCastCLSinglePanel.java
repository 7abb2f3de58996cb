package com.dorvovan.zms.cz.service.config.dialogs.acl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLAddDialog;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLDialog;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLModifyPkgDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Panel listing the entries of a single multicast control list.
 */
public class CZSMCastCLSinglePanel extends CZListConfigPanel {

    /**
     * Database entry key for the title of this panel.
     */
    private static final String PANEL_NAME_KEY = "MCastCLSingle";

    private BaseData data;

    private CZFWContext context;

    private CZFWPanelContainer container;

    /**
     * Kept per instance: only the first add in each panel skips reading the list name.
     */
    private boolean firstTime = true;

    // 1: owned by a CZSMCastCLDialog, 0: owned by a CZSMCastCLModifyPkgDialog
    private int dialogType;
    private CZFWBaseListPanelDialog dialog;
    private CZSMCastCLAddDialog addDialog;
    
    /**
     * Construct the panel, creating and positioning all of the panel
     * components.
     * 
     * @param op operation the user is doing, add, modify or view
     */
    public CZSMCastCLSinglePanel(int op, CZFWContext context,
            CZFWPanelContainer container, CZFWBaseListPanelDialog dialog) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.mcastcl", op,
                "McastControlList", context, container, true, true);
        // The op argument is used as the dialog type. 1 means the dialog is a CZSMCastCLDialog and
        // 0 means a CZSMCastCLModifyPkgDialog. Other values match neither branch.
        dialogType = op;
        this.container = container;
        this.dialog = dialog;
        removeViewButton();
        this.context = context;
    }

    /**
     * Add a row to the table, filling in the list name of the dialog if it
     * is still unknown.
     */
    protected void addRow(BaseData data) {
        
        // Special case so that rows can be added where no list exists yet.
        // The list is created later when the user adds filter data and
        // gives the list name.
        CZSMCastCLDialog mcastCLDialog = null;
        String text = null;
        // Only a CZSMCastCLDialog owner has its name field filled here. For other owners text
        // stays null and the check below is skipped.
        if (dialogType == 1) {
            mcastCLDialog = (CZSMCastCLDialog) dialog;
            text = mcastCLDialog.getNameField().getText();

        }
        
      // The name field reads "Unknown" until a list exists. The first added row then supplies the
      // real list name.
      if (text != null && text.equals("Unknown"))
      {
            String name = (((CSMcastControlListData) data).getListsName());
            mcastCLDialog.getNameField().setText(name);
      }
         
        super.addRow(data);
    }

    /**
     * Remove the given row from the table.
     */
    public void removeRow(int index) {
        super.removeRow(index);
    }

    /**
     * Rows are not modified in place; this does nothing.
     * 
     * @param row - table row to modify, starting at 0
     * @param data AttributeData object containing new attribute values
     */
    protected void modifyRow(int row, BaseData data) {
    }

    /** 
     * Create the strings we should display in a list table row.
     */
    protected Vector createTableRowVector(Vector dataList) {

        Vector children = new Vector();
        for (int i = 0; i < dataList.size(); i++) {

            // Each element must be a CSMcastControlListData, or the cast throws
            // ClassCastException.
            CSMcastControlListData mcastList = (CSMcastControlListData) dataList.elementAt(i);
            Vector child = new Vector();

            child.addElement(mcastList.getIpAddress().getCurrentValueAsString());
            child.addElement(mcastList.getPrecedence().getCurrentValueAsString());
            
            int listType = mcastList.getListType().getCurrentValue();
            // The list type is used directly as an index into listTypeValues, so it must be 0 to
            // 3.
            child.addElement(listTypeValues[listType]);

            children.addElement(child);
        }
        return children;
    }

    /**
     * Add a new row. This opens the dialog for adding list entries.
     */
    protected void addWasChosen() {
        String listName = null;
        
        if (dialogType == 1) {
            // The very first add passes a null list name, so the add dialog treats the list as not
            // yet created.
            if (firstTime) {
                firstTime = false;
            } else
                listName = ((CZSMCastCLDialog) dialog).getNameField().getText();
        }
        if (dialogType == 0) {
            listName = ((CZSMCastCLModifyPkgDialog)dialog).getNameField().getText();
        }
        // The dialog type is passed on so the add dialog knows which kind of owner opened it.
        addDialog = new CZSMCastCLAddDialog(getContext(), 
                getContainer().getParentDialog(), dialogType, listName);
    }

    /**
     * Get the filter for performing a GET on the McastControlList in the management system.
     */
    public BaseFilter getFilter() {
        return new BaseFilter("McastControlList");
    }

    /**
     * Update the given row with new data.
     * 
     * @param row - table row to update, starting at 0
     * @param data AttributeData containing updated values
     */
    protected void updateRow(int row, BaseData data) {
        // Reloads the entries of the updated list using its entity handle. Other data types do not
        // trigger a reload.
        if (data instanceof CSMcastControlListsData) {
            CSMcastControlListsData mcastListsData = (CSMcastControlListsData) data;
            makeListRequest(getFilter(), mcastListsData.getEntityHandle());
        }
        
        // The owner's name field is set to the updated list's name, which replaces any
        // placeholder.
        if (dialogType == 1 && data instanceof CSMcastControlListsData) {
            ((CZSMCastCLDialog) dialog).getNameField()
                    .setText(
                            (((CSMcastControlListsData) data).getName()
                                    .getCurrentValueAsString()));
        }
        if (dialogType == 0 && data instanceof CSMcastControlListsData) {
            ((CZSMCastCLModifyPkgDialog) dialog).getNameField()
            .setText(
                    (((CSMcastControlListsData) data).getName()
                            .getCurrentValueAsString()));
        }
    }
    
    /**
     * Add the columns to the table and give them a display name.
     */
    protected void addColumnsToTable() {
        // The column indexes must match the element order built in createTableRowVector.
        table.addColumn(getString("IPAddress"), 0);
        table.addColumn(getString("Precedence"), 1);
        table.addColumn(getString("ListType"), 2);

    }

    /**
     * Get the factory type.
     */
    protected String getModelFactoryType() {
        return "McastControlList";
    }
    
    /**
     * The strings that can be displayed for each listtype. These must align with the values
     * that the listtype attribute can have starting at 1. The zeroeth value is unused.
     */
    private final String[] listTypeValues = {"",
            getString("Normal"),
            getString("AlwaysOn"),
            getString("Periodic") };    

}
