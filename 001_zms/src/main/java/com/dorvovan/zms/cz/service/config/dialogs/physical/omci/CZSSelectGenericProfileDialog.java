package com.dorvovan.zms.cz.service.config.dialogs.physical.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.panels.CZSSelectGenericProfilePanel;

import java.awt.Dialog;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Lets the user pick a generic profile for an ONU specific profile; once the pick is applied, it
 * opens the profile's config dialog and closes itself.
 */
public class CZSSelectGenericProfileDialog extends CZSimpleConfigDialog {

	public CZSSelectGenericProfileDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.omci", 
				new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
		// Only the width is widened, by 200 pixels; the height is left as it is.
		setSize(getWidth() + 200, getHeight());
	}
	
	protected boolean isDataValid(BaseData newData) {
		return true;
	}

	/**
	 * Opens the profile config dialog once a generic profile has been selected.
	 * @param responseData the response to the request
	 */
	public void processServerResponse(BaseData responseData) {
		// process the default responses
		super.processServerResponse(responseData);
		// if the request was successful
		if(requestSuccess) {
			// show the profile config dialog for the profile we selected
			// get the parent physical object
			CZFWBaseObject phyObj = context.getSelection(0).getParent();
			CSGponOnuSpecProfileData specProfile=(CSGponOnuSpecProfileData) responseData;
			// if the selected data has a parent-generic we can continue
			if( specProfile.getParentGeneric().getCurrentValue().length() > 0)
			{
				// show the profile config dialog
				CZFWContext spContext =  new CZFWContext(new CZFWGponOnuSpecProfile(specProfile, phyObj));
				Dialog dlg = new CZSGponOnuSpecProfileConfigDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
				dlg.setVisible(true);
				// close this dialog 
				closeDialog();
			} //end if (able to set parent-generic)
		} //end if (success)
	}//end processServerResponse()

	protected String getTitleString() {
		return "Select Generic Profile";
	}

	public BaseData createFakeData() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}
	
	protected BaseData createDataObject() {
		return new CSGponOnuSpecProfileData((GponOnuSpecProfileHandle) createHandle());
	}

	protected BaseHandle createHandle()  {
		// Returns null when selection 0 is not a specific profile object. Unlike the config
		// dialog, this does not touch the static MOD.
		GponOnuSpecProfileHandle specHandle = null;
		if (getContext().getSelection(0) instanceof CZFWGponOnuSpecProfile) {
			specHandle = (GponOnuSpecProfileHandle)getContext().getSelection(0).getHandle(); 
		}			
		return specHandle;
	}
	
	protected String getHelpID() {
		return null;
	}

	protected JPanel createButtonPanel() {
		CZFWApplyButtonSet buttonSet = new CZFWApplyButtonSet(this);
		// The Apply button is relabelled "Select"; its action is still Apply.
		buttonSet.getButton("CZFWStdBtn-Apply").setText("Select");
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSSelectGenericProfilePanel(attrList, getDialogType(), this, context);
	}
}
