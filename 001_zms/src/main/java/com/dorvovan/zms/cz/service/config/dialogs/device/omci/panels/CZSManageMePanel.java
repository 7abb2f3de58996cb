/*
 * Lists GPON ONU ME profiles by name in a single-selection table, built on the shared list config
 * panel with model type GponOnuMeProfile. The constructor drops the view and modify buttons, and
 * getButtonSet adds Details, Import and Export. Button commands reach actionPerformed, where the
 * base class runs first and Export or Import then open dialogs built from the context of the
 * selected row. Adding opens a separate dialog, and modifyRow is overridden with an empty body, so
 * updates passed to it change nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSAddMeProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSExportProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSImportProfileDialog;

import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.ListSelectionModel;

/**
 * This class handles the Me Profile level panel.
 */
public class CZSManageMePanel extends CZListConfigPanel
{
    // constants
    private static final String PANEL_NAME_KEY = "ManageMe";

    public CZSManageMePanel(int op, CZFWContext context, CZFWPanelContainer container, CZFWBaseListPanelDialog dialog)
    {
        // The model type string passed here matches getModelFactoryType, and the key and
        // properties names drive the getString column label.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "GponOnuMeProfile", context,
            container, true, true);
        // The view and modify buttons are removed right after the base constructor has built the
        // button set, leaving add, the extra buttons and delete.
        this.removeViewButton();
        this.removeModifyButton();
        // Single selection ensures the import and export dialogs act on one ME profile.
        this.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * can add rows, this is allowed
     */
    protected void addRow(BaseData targetData)
    {
        super.addRow(targetData);
    }

    /**
     * can remove rows, this is allowed
     */
    public void removeRow(int index)
    {
        super.removeRow(index);
    }

    /**
     * can update row.., this functionality is not supposed to be allowed
     */
    protected void modifyRow(int row, BaseData data)
    {
    }

    @Override
    protected Vector createTableRowVector(Vector dataList)
    {
        // Produces one single-element row per ME profile, in dataList order; three profiles give
        // three rows, each holding just the name.
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++)
        {
            // Every element must be a CSGponOnuMeProfileData, otherwise the cast throws
            // ClassCastException.
            CSGponOnuMeProfileData meProfiles = (CSGponOnuMeProfileData) dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(meProfiles.getName().getCurrentValueAsString());
            children.addElement(child);
        }
        return children;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The base class handles the command first; only Export and Import are added here.
        super.actionPerformed(e);

        String command = e.getActionCommand();

        // These command strings must match those added in getButtonSet.
        if (command.equals("CZFWStdBtn-Export"))
        {
            this.exportWasChosen();
        } else if (command.equals("CZFWStdBtn-Import"))
        {
            this.importWasChosen();
        }
    }

    protected void enableButtons()
    {
        // With single selection this is 0 or 1.
        int count = table.getSelectedRowCount();

        // Export and Import are enabled only while the panel is enabled and one row is selected,
        // so getSelectedRowContext has a row when their dialogs open.
        buttonSet.setEnabled("CZFWStdBtn-Export", isEnabled() && count > 0);
        buttonSet.setEnabled("CZFWStdBtn-Import", isEnabled() && count > 0);
    }

    /**
     * Opens the dialog for adding an ME profile.
     */
    protected void addWasChosen()
    {
        // A new add dialog owned by the enclosing dialog is created, and no reference to it is
        // kept.
        new CZSAddMeProfileDialog(getContext(), getContainer().getParentDialog(), CZFWBaseDialog.ADD);
    }

    protected void importWasChosen()
    {
        new CZSImportProfileDialog(this.getSelectedRowContext(), getContainer().getParentDialog());
    }

    protected void exportWasChosen()
    {
        new CZSExportProfileDialog(this.getSelectedRowContext(), getContainer().getParentDialog());
    }

    /**
     * Add the columns to the table.
     */
    protected void addColumnsToTable()
    {
        // Column 0 matches the single element placed in each row by createTableRowVector.
        table.addColumn(getString("MeProfileName"), 0);
    }

    /**
     * Useful for sub panels.
     */
    protected String getModelFactoryType()
    {
        return "GponOnuMeProfile";
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWStandardButtonSet buttonSet = new CZFWAddModDeleteButtonSet(this);
        // Delete is removed and re-added at the end, after Details, Import and Export.
        buttonSet.removeButton("CZFWStdBtn-Delete");
        buttonSet.addButton("CZFWStdBtn-Details");
        buttonSet.addButton("CZFWStdBtn-Import");
        buttonSet.addButton("CZFWStdBtn-Export");
        buttonSet.addButton("CZFWStdBtn-Delete");
        return buttonSet;
    }
}
