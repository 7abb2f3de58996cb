/*
 * Shows the specific profiles in a single-selection table whose three columns are the profile
 * name, its parent ME profile and its parent generic profile, with one table row built from each
 * data item. The Add button opens an add-profile dialog. The standard button set gains Import and
 * Export commands. actionPerformed routes those commands after the base class has handled the
 * event, and both open a dialog on the selected row's context. enableButtons turns Import and
 * Export on only while the panel is enabled and at least one row is selected.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSExportProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSImportProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSAddSpecificProfileDialog;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.ListSelectionModel;

public class CZSManageSpecificPanel extends CZListConfigPanel
{
    private static final String PANEL_NAME_KEY = "ManageSpecific";

    public CZSManageSpecificPanel(int op, CZFWContext context,
            CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci",
            op, "GponOnuSpecProfile", context, container, true, true);
        // Import and Export each act on the context of the selected row, so only one row may be
        // selected at a time.
        getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    protected void modifyRow(int row, BaseData data)
    {
    }
    protected Vector createTableRowVector(Vector dataList)
    {
        // Each inner vector is one table row. Its element order must match the column indices set
        // in addColumnsToTable: 0 is the specific name, 1 the parent ME profile and 2 the parent
        // generic profile.
        Vector children = new Vector();
        CSGponOnuSpecProfileData specProfiles;
        for ( int i = 0; i< dataList.size(); i++ )
        {
            // Every element of dataList must be a CSGponOnuSpecProfileData; any other type throws
            // ClassCastException here.
            specProfiles = (CSGponOnuSpecProfileData)dataList.elementAt(i);

            Vector child = new Vector();
            child.addElement(specProfiles.getName().getCurrentValueAsString());
            child.addElement(specProfiles.getParentMe().getCurrentValueAsString());
            child.addElement(specProfiles.getParentGeneric().getCurrentValueAsString());

            children.addElement(child);
        }

        return children;
    }

    protected void addWasChosen()
    {
        new CZSAddSpecificProfileDialog(getContext(), getContainer().getParentDialog(),
            CZFWBaseDialog.ADD);
    }

    protected void addColumnsToTable()
    {
        table.addColumn(getString("SpecificProfileName"),0);
        table.addColumn(getString("ParentMeProfileName"),1);
        table.addColumn(getString("ParentGenProfileName"),2);
    }

    protected String getModelFactoryType()
    {
        return "GponOnuSpecProfile";
    }

    public void actionPerformed(ActionEvent e)
    {
        // The base class handles the standard commands first. Only the Export and Import command
        // strings are acted on here, and any other command passes through untouched.
        super.actionPerformed(e);
        
        String command = e.getActionCommand();
        if ( command.equals("CZFWStdBtn-Export") )
        {
            exportWasChosen();
        }
        else if ( command.equals("CZFWStdBtn-Import") )
        {
            importWasChosen();
        }
    }

    protected void enableButtons()
    {
        // With zero selected rows, for example in an empty table or after the selection is
        // cleared, both Import and Export end up disabled.
        int selectedRowCount = table.getSelectedRowCount();
        
        // Export button should be enabled when table is enabled and when there is
        // at least one selected row
        buttonSet.setEnabled("CZFWStdBtn-Export", isEnabled() &&
            (selectedRowCount > 0));
        
        // Import button should be enabled when table is enabled and when there is
        // at least one selected row
        buttonSet.setEnabled("CZFWStdBtn-Import", isEnabled() &&
            (selectedRowCount > 0));
   }

    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWStandardButtonSet buttonSet = new CZFWAddModDeleteButtonSet(this);
        
        // Place the import and export buttons before the delete button 
        buttonSet.removeButton("CZFWStdBtn-Delete");
        // These command strings must stay identical to the ones matched in actionPerformed and
        // enableButtons, or the buttons would do nothing and never change state.
        buttonSet.addButton("CZFWStdBtn-Import");
        buttonSet.addButton("CZFWStdBtn-Export"); 
        buttonSet.addButton("CZFWStdBtn-Delete");
        
        return buttonSet;
    }
    
    protected void importWasChosen()
    {
        // The dialog receives the selected row's context; enableButtons keeps this button disabled
        // until a row is selected.
        new CZSImportProfileDialog(getSelectedRowContext(),
                getContainer().getParentDialog());
    }
    
    protected void exportWasChosen()
    {
        new CZSExportProfileDialog(getSelectedRowContext(),
                getContainer().getParentDialog());
    }
}
