package com.dorvovan.zms.cz.service.config.dialogs.etherOam;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.etherOam.panels.CZSEtherOamPeerStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This class is the dialog for viewing the peer status of the EtherOAMProfile.
 * The constructor calls for the super-class's constructor, which is
 * CZSimpleConfigDialog, with dialog type 2.
 * 
 */
public class CZSEtherOamPeerStatusDialog extends CZSimpleConfigDialog {

	/**
	 * Dialog type 2 is fixed, while the configure dialog takes its type from the caller.
	 */
	public CZSEtherOamPeerStatusDialog(CZFWContext context, JFrame parent) {
		super(context, parent, CZFWBaseDialog.VIEW, "properties.physical",
				DIALOG_PREFERENCES);
	}

	/**
	 * To skip all the error checking that occurs when the user clicks OK on the
	 * dialog we override createFakeData to pretend that the data is an
	 * instantiated object, so that the error checking step is skipped. This
	 * keeps us from having to override onOKButton() (or onOKToClose()) and do
	 * the error checking in the panels.
	 * 
	 * @return the new EtherOAMProfile data object
	 */
	public BaseData createFakeData() {
		// Returns an unsaved data object in the same way as the configure dialog's createFakeData.
		return createDataObject();
	}

	// required override
	protected CZFWBasePanel createPanel(Map attrList) {
		// The peer status panel shows read-only peer attributes only.
		return new CZSEtherOamPeerStatusPanel(attrList, this, getContext());
	}

	/**
	 * Returns the resource key of the dialog title.
	 * 
	 * @return title key
	 */
	protected String getDialogTitleKey() {
		return "EtherOamProfile";
	}

	/**
	 * For creating the EtherOAMProfileData from the Handle.
	 * 
	 * @return profileData
	 */
	protected BaseData createDataObject() {
		// create a new object for storing the data
		return new CSEtherOamProfileData((EtherOamProfileHandle) createHandle());
	}

	/**
	 * For creating the EtherOAMProfileHandle from the Physical Handle
	 * 
	 * @return profileHandle - new profile handle
	 */
	protected BaseHandle createHandle() {
		// Uses the first selected item only; it must be a physical object, or this cast throws.
		PhysicalHandle phyH = (PhysicalHandle) getContext().getFirst()
				.getHandle();
		return new EtherOamProfileHandle(phyH);
	}

	/**
	 * Same all-off preferences as the configure dialog.
	 */
	protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = new CZBaseConfigDialog.Preferences(
			false,
			false,
			false,
			false,
			false,
			false
	);

}
