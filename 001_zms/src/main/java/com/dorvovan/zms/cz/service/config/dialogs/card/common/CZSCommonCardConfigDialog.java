/*
 * Edits a card's data locally and sends no operation when OK is pressed. The constructor fills the
 * panels from the dialog's data and calls makeOperRequest unless the dialog is in add mode. On OK
 * the panel values are written back into that same data object, the listener receives it, and the
 * dialog is disposed. On Cancel the dialog closes without either step. Add and modify share one
 * OK/Cancel button set, while view mode drops OK. makeGetRequest is empty, so the data comes only
 * from the object passed in.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

public class CZSCommonCardConfigDialog extends CZSCardConfigDialog
{
    private CZFWNotifyListener listener;
    
    public CZSCommonCardConfigDialog(CZFWContext context, JDialog parentDialog, 
                    int dialogType, BaseData object, CZFWNotifyListener listener) 
    {
        super(context, parentDialog, dialogType, "properties.card", object);
        this.listener = listener;
        // Runs after the superclass constructor so the panels are filled from the data the dialog
        // holds. The listener is stored first because okWasChosen relies on it.
        updatePanels((BaseData) getData());
        if (!isAdd())
            makeOperRequest();
    }
    
    public BaseData createFakeData() {
        // This method and createDataObject both return a clone of the dialog's data, never the
        // data object itself.
        return (BaseData) ((BaseData) getData()).clone();
    }
  
    protected BaseData createDataObject()
    {
        return (BaseData) ((BaseData)getData()).clone();  
    }

    protected BaseHandle createHandle()
    {
        return ((BaseData)getData()).getHandle();
    }
    
    public void makeGetRequest() {
    }
    
    protected CZFWStandardButtonSet createAddButtonSet()
    {
        return createModifyButtonSet();
    }
    
    protected CZFWStandardButtonSet createModifyButtonSet()
    {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet( this,
                getHelpID());
        
        return buttonSet;
    }
    
    protected CZFWStandardButtonSet createViewButtonSet()
    {
        CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this, getHelpID());
        // The button is removed by its command name, so a view dialog has no OK action and
        // okWasChosen cannot run from it.
        buttonSet.removeButton("CZFWStdBtn-Ok");
        
        return buttonSet;
    }
    
    protected String getTitleString()
    {
        //the title is: prefix, dialog type, card type and the common title
        String cardType = createHandle().getTypeAsString();
        
        // The handle's type string is used directly as a resource key. Every card type therefore
        // needs an entry in properties.framework. The four looked-up strings are joined with
        // single spaces.
        return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework",
                "Dialog_Title_Prefix")).append(" ").append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework", getDialogTypeKey()))
                .append(" ").append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework", cardType)).append(" ").append(
                getDisplayString("CommonDialogTitle")).toString();
    }
    
    public void actionPerformed(ActionEvent e) {
        // The superclass handles the event first. After that, the action command alone, not the
        // source button, chooses between OK and Cancel.
        super.actionPerformed(e);
        
        JButton source = (JButton) e.getSource();
        String command = e.getActionCommand();
        
        
         // compareTo equal to zero means an exact, case-sensitive match of the command string.
         if (command.compareTo("CZFWStdBtn-Ok") == 0) {
            okWasChosen();
        } else if (command.compareTo("CZFWStdBtn-Cancel") == 0) {
            cancelWasChosen();
        }
    }
    
    //No operation call, just the callback method.
    protected void okWasChosen() {
        ((CSCardData)getData()).extractFromAttrList(getPanelAttributes(((CSCardData)getData()).makeAttrList()), false);
        // The data must be a CSCardData for the casts above. It already holds the panel values, so
        // the listener gets the edited object before the dialog is disposed.
        listener.notify(getData());
        this.dispose();
    }
    
    protected void cancelWasChosen() {
        // Nothing is written back and the listener is not notified.
        closeDialog();
    }
   
}
