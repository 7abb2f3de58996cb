/*
 * Lists GPON ONU generic profiles in a single-selection table with two columns, the profile name
 * and its parent ME profile name, on top of the shared list config panel. The base panel fetches
 * objects of model type GponOnuGenProfile and this class turns each one into a table row. Button
 * commands go to actionPerformed: the base class handles them first, then Export and Import open
 * profile dialogs built from the context of the selected row. Adding opens a separate dialog, and
 * modifyRow is overridden with an empty body, so row updates passed to it change nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSAddGenericProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSExportProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSImportProfileDialog;

import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.ListSelectionModel;

public class CZSManageGenericPanel extends CZListConfigPanel
{
    // constants
    private static final String PANEL_NAME_KEY = "ManageGeneric";
    
    /**
     * Construct the panel.
     */
    public CZSManageGenericPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        // The key, package prefix and properties name feed the getString label lookups, and the
        // model type string here is the same one getModelFactoryType returns.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "GponOnuGenProfile", context, container, true, true);
        // With single selection, getSelectedRowContext in importWasChosen and exportWasChosen
        // always refers to exactly one profile.
        this.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /*
     * can add rows, this is allowed 
     */
    protected void addRow(BaseData targetData) 
    {
            super.addRow(targetData);
    }
    
    /*
     * Can remove  rows, this is allowed 
     */
    public void removeRow(int index) 
    {
            super.removeRow(index);
    }
    /*
     * can update row..,this functionality is not supposed to be allowed 
     */
    protected void modifyRow(int row, BaseData data)
    {
    }

    @Override
    protected Vector createTableRowVector(Vector dataList) 
    {
        // Builds one inner Vector per profile, in dataList order; for example, two profiles give a
        // Vector holding two rows of two strings each.
        Vector children = new Vector();        
        for (int i = 0; i < dataList.size(); i++) 
        {
            // Every element must be a CSGponOnuGenProfileData, otherwise the cast throws
            // ClassCastException.
            CSGponOnuGenProfileData genProfiles = (CSGponOnuGenProfileData) dataList.elementAt(i);
            Vector child = new Vector();            
            // The name goes first and the parent ME second, matching column indexes 0 and 1 in
            // addColumnsToTable.
            child.addElement (genProfiles.getName().getCurrentValueAsString());
            child.addElement (genProfiles.getParentMe().getCurrentValueAsString());
            children.addElement(child);
        }
        return children;
    }

    /**
     * Opens the dialog for adding a generic profile.
     */
    protected void addWasChosen() 
    {
        // The panel's context and the enclosing dialog are passed to the new dialog, and no
        // reference to it is kept here.
        new CZSAddGenericProfileDialog(getContext(), getContainer().getParentDialog(), CZFWBaseDialog.ADD);        
    }

    /**
     * Add the columns to the table.
     */
    protected void addColumnsToTable()
    {
        table.addColumn(getString("GenericProfileName"), 0);
        table.addColumn(getString("ParentMeProfileName"), 1);
    }

    /**
     * Useful for sub panels.
     */
    protected String getModelFactoryType()
    {
        return "GponOnuGenProfile";
    }
    
    public void actionPerformed(ActionEvent e) 
    {
        // The base class sees every command first; this override only adds handling for the two
        // extra buttons.
        super.actionPerformed(e);        
        String command = e.getActionCommand();        
        
        // These command strings must equal the ones registered in getButtonSet, or the buttons do
        // nothing here.
        if (command.equals("CZFWStdBtn-Export")) 
        {
        	exportWasChosen();
        } 
        else if (command.equals("CZFWStdBtn-Import")) 
        {
        	importWasChosen();
        }  
    }

    protected void enableButtons() 
    {
        // With single selection this count is 0 or 1.
        int count = table.getSelectedRowCount();

        // Export and Import are enabled only while the panel is enabled and a row is selected,
        // which keeps the selected-row context non-empty when their dialogs open.
        buttonSet.setEnabled("CZFWStdBtn-Export", isEnabled() && count > 0);
        buttonSet.setEnabled("CZFWStdBtn-Import", isEnabled() && count > 0);
    }

    protected CZFWStandardButtonSet getButtonSet() 
    {
        CZFWStandardButtonSet buttonSet = new CZFWAddModDeleteButtonSet(this);
        // Delete is removed and then added back last, so it is registered after Details, Import
        // and Export.
        buttonSet.removeButton("CZFWStdBtn-Delete");
        buttonSet.addButton("CZFWStdBtn-Details");
        buttonSet.addButton("CZFWStdBtn-Import");
        buttonSet.addButton("CZFWStdBtn-Export");
        buttonSet.addButton("CZFWStdBtn-Delete");
        return buttonSet;
    }
    
    protected void importWasChosen()
    {        
        new CZSImportProfileDialog(getSelectedRowContext(),getContainer().getParentDialog());
    }
    
    
    protected void exportWasChosen()
    {        
        new CZSExportProfileDialog(getSelectedRowContext(),getContainer().getParentDialog());
    }
}
