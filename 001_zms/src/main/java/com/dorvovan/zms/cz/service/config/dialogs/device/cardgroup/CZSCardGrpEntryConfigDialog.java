/*
 * Opens the property dialog for a single card group entry, with one attribute panel bound to a
 * data object built from the first selected item's handle. It follows CZSCardGroupConfigDialog and
 * shares its resource prefix and preference values. It differs by supplying its own title key and
 * by having no list panel. Only modify obtains a handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels.CZSCardGrpEntryConfigPanel;

import java.util.Map;

import javax.swing.JDialog;

public class CZSCardGrpEntryConfigDialog extends CZConfigDialog {


    public CZSCardGrpEntryConfigDialog(
        CZFWContext context,
        JDialog parent,
        int dialogType) {
        super(context, parent, dialogType, "properties.cardGroup", DEF_PREFERENCES);
    }

   /**
    * Builds an entry data object around a fresh handle with all attributes created, independent of
    * any selection.
    */
   public BaseData createFakeData() {
   		CSCardGroupEntryData cg = new CSCardGroupEntryData(new CardGroupEntryHandle());
   		cg.createAllAttributes();
   		return cg;
   }


    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy hierarchy = new CZFWHierarchy();

        hierarchy.addChild(
            CZFWHierarchy.root,
            new CZSCardGrpEntryConfigPanel(
                attrList, getDialogType(), this));

        return hierarchy;
    }

	/**
	 * The resource prefix is the same as the card group dialog's, so this separate key is what
	 * gives the entry dialog its own title.
	 */
	protected String getDialogTitleKey() {
		return "CardGrpEntryDialogTitle";
	}

    protected BaseData createDataObject() {
        return new CSCardGroupEntryData((CardGroupEntryHandle)createHandle());
    }

    /**
     * Returns null for ADD, leaving createDataObject with a null handle. Otherwise it casts the
     * handle of the first selection and throws ClassCastException if it is not a
     * CardGroupEntryHandle.
     */
    protected BaseHandle createHandle() {
		CardGroupEntryHandle handle = null;
		
    	if (getDialogType() == CZFWBaseDialog.ADD) {
    		System.out.println("Add not supported");
    	} else {
	    	//ONLY MODIFY is allowed
			handle = (CardGroupEntryHandle)context.getSelection(0).getHandle();			
    	}
    	
    	return handle;
    }

    /**
     * With ADD, createHandle never reads the context, so the null context is not touched on that
     * path.
     */
    public static void main(String[] args) {
        JDialog d = new CZSCardGrpEntryConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD);
        d.setVisible(true);
    }

    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, false, true, true);

}
