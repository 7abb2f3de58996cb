/*
 * Lets the user add a specific profile under the physical entity selected in the context, and then
 * hands the new profile to the modify dialog. createHandle builds a GponOnuSpecProfileHandle from
 * selection 0. If that selection is an OLT, it first wraps the selection in an ONU handle with
 * index 0. After the server answers a successful add, processServerResponse copies the profile's
 * parent values onto a selected ONU. It then opens CZSGponOnuSpecProfileConfigDialog for the new
 * profile, unless the selection was an OLT. Both constructors pack, enlarge and show the dialog
 * themselves.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels.CZSAddSpecificProfilePanel;

import java.awt.Dialog;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSAddSpecificProfileDialog extends CZSimpleConfigDialog {

	private CZSAddSpecificProfilePanel specProfileAddPanel;
	private CZFWStandardButtonSet buttonSet;

	/**
	 * Always built as an ADD dialog whatever dialogType is passed. The packed size grows by 40
	 * pixels each way, and the dialog is made visible before the constructor returns.
	 */
	public CZSAddSpecificProfileDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, CZFWBaseDialog.ADD, "properties.omci", 
				new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
		
		this.context = context;
		pack();
		setSize(getWidth() + 40, getHeight()+40);
		setVisible(true);
	}
	
	/**
	 * Same as the JDialog form, except the width grows by only 20 pixels.
	 */
	public CZSAddSpecificProfileDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, CZFWBaseDialog.ADD, "properties.omci", 
				new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
		
		this.context = context;
		pack();
		setSize(getWidth() + 20, getHeight()+40);
		setVisible(true);
	}

	protected boolean isDataValid(BaseData newData) {
		return true;
	}

	/**
	 * Forces the type back to ADD before the base add handling, so the request goes out as an add
	 * even if the type was changed.
	 */
	protected void addWasChosen() {
		setDialogType(CZFWBaseDialog.ADD);
		super.addWasChosen();
	}

	/**
	 * Both data factories wrap a fresh handle from createHandle, so each result depends on the
	 * current selection 0.
	 */
	public BaseData createFakeData() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}
	
	protected BaseData createDataObject() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}

	/**
	 * Worked case: selection type "GponOlt_Physical" gives a GponOnuPhysicalHandle on that OLT,
	 * with the OLT's group and index 0. Any other selection is cast straight to PhysicalHandle.
	 * The profile handle always gets index 0.
	 */
	protected BaseHandle createHandle()  {
		PhysicalHandle phyH = null;
		EntityHandle entityH = (EntityHandle)context.getSelection(0).getHandle();
		if (entityH.getTypeAsString().equals("GponOlt_Physical"))
		{
			phyH = new GponOnuPhysicalHandle((GponOltPhysicalHandle)entityH, entityH.getGroup(), 0);

		} else {
			phyH = (PhysicalHandle)entityH;
		}
			
		return new GponOnuSpecProfileHandle(phyH, 0);
	}

	protected String getHelpID() {
		return "ConfigAddSpecProfile";
	}


	/**
	 * @return
	 * Creates the standard add button set from the framework
	 * and removes the 'Reset Default' button.
	 */
	protected JPanel createButtonPanel() {
		buttonSet = createAddButtonSet();
		// The string must match the button's command name exactly, or nothing is removed.
		buttonSet.removeButton("CZFWStdBtn-ResetDefault");
		// Linking the buttons to a modal dialog happens only when the dialog is modal.
		if(isModal()) {
			buttonSet.setModalDialog(this);
		} //end if
		
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}

	/**
	 * @param newData
	 * If add was successful, close the dialog.
	 */
	protected void postAddProcess(BaseData newData) {
		closeWasChosen();
	}

	/**
	 * @return
	 * Always return TRUE.
	 */
	protected boolean hasDataChanged() {
		return true;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		specProfileAddPanel = new CZSAddSpecificProfilePanel(attrList, getDialogType(), this, context);
		return specProfileAddPanel;
	}

	/**
	 * The suffix depends on the selection's type: an OLT named X gives "... on OLT X", anything
	 * else gives "... on physical X".
	 */
	protected String getTitleString() {
		CSEntityData entity = (CSEntityData)getContext().getSelection(0).getData();
		String name = entity.getName().getCurrentValue();
		if (entity.getTypeAsString().equals("GponOlt_Physical"))
			return getResourceString("AddSpecificTitle") + " on OLT " + name;
		else
			return getResourceString("AddSpecificTitle") + " on physical " + name;
	}
	    
    /**
     * The selection is read before the base processing runs, and requestSuccess is tested only
     * after it.
     */
    @Override
	public void processServerResponse(BaseData responseData) {
    	// currently selected item in physical view
    	CZFWBaseObject selectedObj = context.getSelection(0);
    	// process the message 
		super.processServerResponse(responseData);
		// if we had a successful add
		if(requestSuccess && selectedObj != null) {
			// The cast assumes a successful add always answers with spec profile data.
			CSGponOnuSpecProfileData specProfile=(CSGponOnuSpecProfileData) responseData;

			// if we selected an ONU
			BaseData selectedData = selectedObj.getData();
			if ( selectedData.getTypeAsString().equals("GponOnu_Physical"))
			{    
				// update the parents of the selected ONU
				CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)selectedData;
				// Copying parent-me and parent-generic onto the selected ONU's data object keeps
				// that in-memory ONU in step with the profile just added.
				onu.setParentMe(specProfile.getParentMe().getCurrentValue());
				onu.setParentGeneric(specProfile.getParentGeneric().getCurrentValue());
			}
			
			// if we didn't select an OLT
			if ( !selectedData.getTypeAsString().equals("GponOlt_Physical"))
			{
				// show the config dialog for the profile
				CZFWContext spContext =  new CZFWContext(new CZFWGponOnuSpecProfile(specProfile, selectedObj));
				// Opens in MOD mode on a new context built from the returned profile and the
				// originally selected object.
				Dialog dlg = new CZSGponOnuSpecProfileConfigDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
				dlg.setVisible(true);
			}
		}//end if
	}//end processServerResponse()
}
