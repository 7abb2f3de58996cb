package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUnassignedSnData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZUnassignedSnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponSerialNoDialog;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CZUnassignedSnListDialog extends CZFWBaseListPanelDialog {

    /**
     * A dialog for the list of Unassigned S/N
     * 
     */
    public CZUnassignedSnListDialog(CZFWContext context, JFrame parent)
    {
        super(context, parent, "properties.gponOltPhysical", 
            CZFWBaseDialog.MOD, prefs); 
        // The size set here is 700 by 500, which is not the 600 that getDialogHeight returns.
        setSize(700, 500);
    }


    /**
     * Returns the 'preferred' size of the dialog.
     * 
     * @return the 'preferred' size of the dialog.
     */
    protected int getDialogHeight()
    {
        return 600;
    }
    
    /**
     * Indicates that the dialog should perform a "refresh" when it is first displayed.
     *
     * @return always true.
     */
    protected boolean needsRefresh()
    {
    	// The list is loaded as soon as the dialog opens, so the user does not need to press
    	// Refresh first.
    	return true;
    }

    /**
     * Reuses the existing list panel instance if available,
     * otherwise creates a new CZUnassignedSnListPanel.
     */
    protected CZListConfigPanel getListConfigPanel()
    {
        // This method is called again from applyWasChosen, so the existing panel is reused;
        // creating a new one would lose the user's current row selection.
        if(getConfigCardPanel() != null)
            return (CZListConfigPanel)getConfigCardPanel();
        // The panel is given the first selected object, which is expected to be the device whose
        // unassigned serial numbers are listed.
        return new CZUnassignedSnListPanel(getDialogType(), getContext().getSelection(0), this);
    }
    
    /**
     * Creates the dialog's "button panel", which displays Refresh, Assign SN,
     * Close and Help buttons in that order.
     * 
     * @return The CZFWButtonPanel that can be placed in a dialog.
     */
    protected JPanel createButtonPanel()
    {
        CZFWStandardButtonSet buttonSet = getButtonSet();
        // The standard buttons are removed and then added back, so that Assign SN sits between
        // Refresh and Close.
        buttonSet.removeButton("CZFWStdBtn-Refresh");
        buttonSet.removeButton("CZFWStdBtn-Close");
        buttonSet.removeButton("CZFWStdBtn-Help");
        buttonSet.addButton("CZFWStdBtn-Refresh");
        // Assign SN uses the Apply button ID, so clicking it calls applyWasChosen.
        buttonSet.addButton("Assign SN", "CZFWStdBtn-Apply");
        buttonSet.addButton("CZFWStdBtn-Close");
        buttonSet.addButton("CZFWStdBtn-Help");

        return new CZFWButtonPanel(buttonSet);
    }
    
    /**
     * Returns the Object context from which the list needs to be refreshed.
     * 
     * @return the appropriate context of the parent object whose list of children are being edited.
     */
    protected CZFWBaseObject getActualParent()
    {
    	return getContext().getSelection(0);
    }
    
    /**
     * Override to return the string you wish to display in the dialog title.
     * 
     * @return the string that is to be used in the dialog title.
     */
    protected String getTitleString()
    {
        return getDisplayString("UnassignedSn");
    }    

    /**
     * Indicates that apply ("Assign SN") was clicked on
     */
    protected void applyWasChosen()
    {  
        final CZFWContext selContext = getListConfigPanel().getSelectedRowContext();
        // If no row is selected, the user is told to select one and nothing else happens.
        if(selContext.getItemCount() <= 0)
        {
            // When no rows are selected
            JOptionPane.showMessageDialog(
                this,
                "No row is selected.  Please select a row before clicking \"Assign SN\".",
                "",
                JOptionPane.PLAIN_MESSAGE);            
        }
        else
        {
            // To pop up GPON Serial No dialog
            final CZFWBaseObject selObj = selContext.getFirst();
            // The selected row is assumed to hold CSUnassignedSnData that links to its OLT
            // physical data.
            final CSUnassignedSnData snData = (CSUnassignedSnData) selObj.getData();
            final CSGponOltPhysicalData oltData = snData.getGponOltData(); 
            // The card slot is taken from the ID of the Card handle inside the OLT's entity
            // handle.
            final int slot = (oltData.getEntityHandle()).getHandle("Card").getHandleId();
            
            // The first item in the dialog's context is assumed to be a device, and the cast
            // throws if it is not.
            final CZFWDevice devObj = (CZFWDevice) getContext().getFirst();
            final CZFWCard cardObj = new CZFWCard(devObj, slot);
            final CZFWPhysical oltObj = new CZFWPhysical(oltData, cardObj);
            // A card and physical object chain is built on the fly, so the serial number dialog
            // gets a context shaped like one for a selected OLT port.
            new CZSGponSerialNoDialog(new CZFWContext(oltObj), CZFWParentFrame.getFrame());
        }
    }
    
    /**
     * Retrieve the help filename (base name only) to be used to generate online help.<br>
     * The base name is one of the options specified in the context file associated
     * with the "online help".
     * 
     * @return the base name of the object.
     */
    protected String getHelpID()
    {
        return "UnassignedSn";
    }

    protected static final CZBaseConfigDialog.Preferences prefs = 
        new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

}
