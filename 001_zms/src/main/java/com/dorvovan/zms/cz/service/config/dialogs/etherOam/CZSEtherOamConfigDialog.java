package com.dorvovan.zms.cz.service.config.dialogs.etherOam;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.etherOam.panels.CZSConfigureEtherOamPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This class is the configure dialog for configuring the EtherOAMProfile of the
 * Physical object which has the same ifindex as the OAMProfile. The constructor
 * calls for the CZSimpleConfigDialog class's simple constructor. Another method
 * that's specific to this class is the setSpecialAttributeValues() which sets
 * one of the attribute, adminStatus, as enabled.
 * 
 */
public class CZSEtherOamConfigDialog extends CZSimpleConfigDialog {

	/**
	 * The dialog type is passed through, so the same class serves every dialog type the caller
	 * chooses.
	 */
	public CZSEtherOamConfigDialog(CZFWContext context, int dialogType,
			JFrame parent) {
		super(context, parent, dialogType, "properties.physical",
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
		// pretend we have an instance
		return createDataObject();
	}

	// required override
	protected CZFWBasePanel createPanel(Map attrList) {
		// The configure panel builds all the editable profile attributes and their defaults.
		return new CZSConfigureEtherOamPanel(attrList, this, getContext());
	}

	/**
	 * Returns the resource key of the dialog title.
	 * 
	 * @return title key
	 */
	protected String getDialogTitleKey() {
		// This is a resource key, not display text; the same key is used by the peer status dialog
		// and both panels.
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
	 * For creating the handle of the EtherOAMProfileHandle from the physical
	 * handle.
	 * 
	 * @return profileHandle
	 */
	protected BaseHandle createHandle() {
		// Only the first selected item is used; the context must hold a physical object, or this
		// cast throws.
		PhysicalHandle phyH = (PhysicalHandle) getContext().getFirst()
				.getHandle();
		return new EtherOamProfileHandle(phyH);
	}

	/**
	 * Gets the response from the server and adds the data or modifies the data
	 * accordingly.
	 * 
	 * @param responseData -
	 *            the data object that came back from the server.
	 */

	public void processServerResponse(BaseData responseData) {
		// if the response is a template, use the entity data it holds
		if (responseData instanceof CSTemplateData) {
			// A template response carries the real profile data inside it, so it is unwrapped
			// before dispatching.
			responseData = ((CSTemplateData) responseData).getEntityData();
		}

		// clientData must be a Byte when set; a response with no clientData is ignored.
		if (clientData != null) {
			// 90, 91 and 93 select add, modify and get handling; any other value, including the 92
			// the delete dialog sends, falls through with no action.
			switch (((Byte) clientData).byteValue()) {
			// add request
			case ZMSRequestTypes.ADD:
				postAddProcess(responseData);
				break;

			// modify request
			case ZMSRequestTypes.MODIFY:
				postModifyProcess(responseData);
				break;

			// get request
			case ZMSRequestTypes.GET:
				// A get response only refreshes the panels and does not run any add or modify
				// post-processing.
				updatePanels(responseData);
				break;
			}
		}
	}

	/**
	 * The adminStatus is an important attribute that must be set as enabled.
	 * 
	 * @param dataObject
	 */
	protected void setSpecialAttributeValues(BaseData dataObject) {

		// enable the admin state
		dataObject.setAttrValue("adminState",
				String.valueOf(1));
		// set the phyIfIndex
		CSPhysicalData phy = (CSPhysicalData) getContext().getFirst().getData();
		// phyIfIndex ties the profile to the physical interface of the first selected item, the
		// same one createHandle uses.
		dataObject
				.setAttrValue(
						"phyIfIndex",
						phy.getIfIndex().getCurrentValueAsString());
		// set the loopback status and the loopback ignore rx
		dataObject.setAttrValue("loopbackStatus",
				String.valueOf(1));
		// Like adminState, these are fixed to 1 on every save and do not come from the panel.
		dataObject.setAttrValue(
				"loopbackIgnoreRx",
				String.valueOf(1));
	}

	/**
	 * All six preference flags are off; the peer status dialog uses the same setting.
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
