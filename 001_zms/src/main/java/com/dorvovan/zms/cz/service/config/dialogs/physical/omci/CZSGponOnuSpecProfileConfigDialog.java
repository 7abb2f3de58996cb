/*
 * Shows and edits one existing specific profile, taken from the context's selection. Modify closes
 * the dialog on success. The Delete button opens a confirmation, and that dialog calls notify back
 * with the deleted data. notify clears the parent ONU's profile references and closes this dialog.
 * createHandle stores MODIFY_MODIFY in the static MOD field, which every instance shares, and
 * createPanel passes whatever MOD holds at that moment to the config panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels.CZSGponOnuSpecProfileConfigPanel;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSGponOnuSpecProfileConfigDialog extends CZSimpleConfigDialog  implements CZFWNotifyListener{
    
	private CZSGponOnuSpecProfileConfigPanel specConfigPanel;

    /**
     * Both constructors size the dialog to the packed width plus 120 and a fixed height of 500,
     * then store context and dialogType after super has run.
     */
    public CZSGponOnuSpecProfileConfigDialog(CZFWContext context, JDialog parent, int dialogType, String listName) {
		super(context, parent, dialogType, "properties.omci", 
        		new CZBaseConfigDialog.Preferences(true, true, false, false, false, false));
    
        pack();
		setSize(getWidth() + 120, 500);
		this.context = context;
		this.dialogType = dialogType;
    }
    
    public CZSGponOnuSpecProfileConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    	super(context, parent, dialogType, "properties.omci", 
        		new CZBaseConfigDialog.Preferences(true, true, false, false, false, false));
        pack();
		setSize(getWidth() + 120, 500);
        this.context = context;
        this.dialogType = dialogType;
    }
    

    protected boolean isDataValid(BaseData newData) {
    	return true;
    }//end isDataValid()
	

	/**
	 * @param newData
	 * On successful modify, close the modify dialog.
	 */
	protected void postModifyProcess(BaseData newData) {
		closeWasChosen();
	}
	
	/**
	 * Intercepts only the exact "CZFWStdBtn-Delete" command (compareTo returning 0). Every other
	 * action goes to the base handler.
	 */
	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();
		if (str.compareTo("CZFWStdBtn-Delete") == 0) {
			deleteWasChosen();
		} else {
			super.actionPerformed(e);
		}
	}
	
	
	private void deleteWasChosen() {
		// This dialog, a CZFWNotifyListener, is passed to the delete dialog, and notify below
		// receives the result.
		CZDeleteDialog dlg = new CZDeleteDialog(this, true, getContext(), this, "Are you sure you want to delete these variable settings?");
		dlg.setVisible(true);
	}
	
	/**
	 * Expects a Vector. Each element clears the same parent ONU again, so two deleted items give
	 * the same end state as one. An empty Vector clears nothing, but the dialog still closes.
	 */
	public void notify(Object obj) {
		Vector deletedData = (Vector) obj;
		for ( int i = 0; i < deletedData.size(); ++i)
		{
			{
				// clear the profile references on the parent ONU
				BaseData parent = getContext().getParentObject().getData();
				// The references are cleared only when the context's parent object is an ONU.
				if ( parent.getTypeAsString().equals("GponOnu_Physical"))
				{
					CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)parent;
					onu.setParentMe("");
					onu.setParentGeneric("");
				}
				
			}
		}
		// Closing happens whether or not any reference was cleared.
		closeDialog();
	}

	
	protected void modifyWasChosen() {
		setDialogType(CZFWBaseDialog.MOD);
		super.modifyWasChosen();
	}

	protected String getTitleString() {
		return getResourceString("ModifySpecificProfile");
	}

	public void setSpecialAttributeValues(BaseData dataObject) {
		
	}

	public BaseData createFakeData() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}
	
	protected BaseData createDataObject() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}

	/**
	 * Returns null when selection 0 is not a spec profile, and the data factories then wrap that
	 * null handle. The MOD side effect happens only on the profile branch.
	 */
	protected BaseHandle createHandle()  {

		GponOnuSpecProfileHandle specHandle = null;
		if (getContext().getSelection(0) instanceof CZFWGponOnuSpecProfile) {
			specHandle = (GponOnuSpecProfileHandle)getContext().getSelection(0).getHandle(); 
			MOD = MODIFY_MODIFY;
		}			
		return specHandle;
	}

	protected String getHelpID() {
		return "ModifySpecProfile";
	}
	
    protected JPanel createButtonPanel() {
		// Reset is always removed. In view mode Modify is also removed; otherwise Delete is
		// inserted at position 1.
		buttonSet = createModifyButtonSet();
		buttonSet.removeButton("CZFWStdBtn-Reset");
		if(isView()) {
			buttonSet.removeButton("CZFWStdBtn-DlgModify");
		} else {
		buttonSet.addButton(1, "CZFWStdBtn-Delete");
		}
		if(isModal()) {
			buttonSet.setModalDialog(this);
		}
		
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
    }
    
    /**
     * @return
     * Always return TRUE.
     */
    protected boolean hasDataChanged() {
    	return true;
    }
    
    
	/**
     * @param attrList
     * Creates the specific profile config panel.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
		specConfigPanel = new CZSGponOnuSpecProfileConfigPanel(attrList, getDialogType(), 
				this, MOD);
		return specConfigPanel;
	}

	/**
	 * The config panel is the only child of the hierarchy root, wrapped in a scroll pane, so
	 * content taller than the fixed 500-pixel height can scroll.
	 */
	public CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
        JScrollPane scrollPane = new JScrollPane(createPanel(attrList));
        h.addChild(CZFWHierarchy.root, scrollPane);
        return h;
	}
	
   /**
     * @return
     * Always return TRUE.
     */
    protected boolean showModifyWarnings() {
    	return true;
    }
    
    /**
     * Mode codes. MOD is static and not final, so a value set by one dialog instance is seen by
     * all others.
     */
    public static int ADD_ADD = 1;
    public static int MODIFY_ADD = 2;
    public static int MODIFY_MODIFY = 3;
    public static int ADD_MODIFY = 4;
    public static int MOD;
    
	
	private CZFWStandardButtonSet buttonSet;
}
