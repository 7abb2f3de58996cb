/*
 * Opens the property dialog for an existing card group, combining an attribute panel and a table
 * of the group's entries. Both are bound to a data object built from the handle of the first
 * selected item. The constructor passes the "properties.cardGroup" resource prefix and the shared
 * preference values to the base dialog. The base dialog then draws on getHierarchy,
 * createDataObject and createModifyButtonSet. Only modify obtains a handle; for ADD the handle
 * stays null.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels.CZSCardGroupConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels.CZSCardGrpEntryListPanel;

import java.util.Map;

import javax.swing.JDialog;

public class CZSCardGroupConfigDialog extends CZConfigDialog {


    public CZSCardGroupConfigDialog(
        CZFWContext context,
        JDialog parent,
        int dialogType) {
        super(context, parent, dialogType, "properties.cardGroup", DEF_PREFERENCES);
    }

   /**
    * Builds a data object around a new handle and creates every attribute on it, so it needs no
    * selection and no context.
    */
   public BaseData createFakeData() {
   		CSCardGroupData cg = new CSCardGroupData(new com.dorvovan.zms.common.handles.CardGroupHandle());
   		cg.createAllAttributes();
   		return cg;
   }

    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy hierarchy = new CZFWHierarchy();

        // Both panels hang directly off the root, with the attribute panel added before the entry
        // list. Only the list panel also receives the context.
        hierarchy.addChild(
            CZFWHierarchy.root,
            new CZSCardGroupConfigPanel(
                attrList, getDialogType(), this));


        hierarchy.addChild(
            CZFWHierarchy.root,
            new CZSCardGrpEntryListPanel(
                getDialogType(), getContext(), this));


        return hierarchy;
    }

    /**
     * Replaces the standard button set with a close-only set that carries this dialog's help ID.
     */
    protected CZFWStandardButtonSet createModifyButtonSet() {
        return new CZFWCloseButtonSet(this, getHelpID());
    }


    protected BaseData createDataObject() {
        return new CSCardGroupData((CardGroupHandle)createHandle());
    }

    /**
     * For ADD it prints a message and returns null, so createDataObject wraps a null handle.
     * Otherwise it casts the handle of the first selection, which throws ClassCastException if
     * that item is not a CardGroupHandle.
     */
    protected BaseHandle createHandle() {
		CardGroupHandle handle = null;
		
    	if (getDialogType() == CZFWBaseDialog.ADD) {
    		System.out.println("Add not supported");
    	} else {
	    	//ONLY MODIFY of a CARDGROUP is allowed
			handle = (CardGroupHandle)context.getSelection(0).getHandle();			
    	}
    	
    	return handle;
    }

    /**
     * Shows the dialog on its own with a null context and an empty parent dialog. Because the type
     * is ADD, createHandle takes the branch that never reads the context.
     */
    public static void main(String[] args) {
        JDialog d = new CZSCardGroupConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD);
        d.setVisible(true);
    }
    

    /**
     * The same six values are used by CZSCardGrpEntryConfigDialog, so the two dialogs behave alike
     * unless one of them is changed.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, false, true, true);

}
