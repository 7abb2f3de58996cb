package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkBridgeCfgHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBulkBridgeCfgData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSBridgeCfgModifyPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeMemberListPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implementation of the dialog used to edit the Bridge DHCP/DSCP Classification
 * Template.
 * 
 */
public class CZSVlanBridgeCfgModifyDialog extends CZSimpleConfigDialog {

	public CZSVlanBridgeCfgModifyDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.bridgeCfg");
	}

	public CZSVlanBridgeCfgModifyDialog(CZFWContext context, JDialog parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.bridgeCfg");
	}

	/**
	 * Used for the ADD and MODIFY case.
	 */
	public CZSVlanBridgeCfgModifyDialog(CZFWContext context, BaseData data,
			JDialog parent, CSBridgeCfgGroupData bridgeGroupData,
			int dialogType, CZListConfigPanel listConfigPanel) {
		super(context, parent, dialogType, "properties.bridgeCfg",
				new CZBaseConfigDialog.Preferences(true, false, false, false,
						false, false));
		// Save the context and initialize our fields.
		this.context = context;
		this.dialogType = dialogType;
		// The cast requires data to be a CSBridgeCfgData; any other BaseData throws
		// ClassCastException before the dialog is shown.
		this.cfgData = (CSBridgeCfgData) data;
		this.bridgeGroupData = bridgeGroupData;
		this.listConfigPanel = listConfigPanel;
		// Set the group name field.
		groupPanel.getNameField().setText(
				bridgeGroupData.getName().getCurrentValueAsString());
		// Set the cfg type combo box.
		groupPanel.getTypeField().setValueAsSelected(
				cfgData.getCfgType().getCurrentValueAsString());
		// Get our Value Selector that we need to set.
		CZSBaseListSelector dhcpSelector = groupPanel.getValueSelector();
		CZSBaseListSelector dscpSelector = groupPanel.getValueSelector1();
		// Determine the type so we can set the right subcombo.
		// Only valid for type 98 (dhcp) or 41 (dscp).
		int dhcpValue = cfgData.getCfgType().getCurrentValue();
		// Both values come from the same attribute, so the two branches below test one cfg type
		// against 98 and then 41.
		int dscpValue = cfgData.getCfgType().getCurrentValue();
		if (dhcpValue == 98) {
			dhcpSelector.getAttribute().setValue(
					cfgData.getCfgValue().getCurrentValueAsString());
		} else if (dscpValue == 41) {
			dscpSelector.getAttribute().setValue(
					cfgData.getCfgValue().getCurrentValueAsString());
		} else {
			// For any type other than 98 or 41, both selectors are reset to fixed defaults and the
			// raw value goes into the plain value field.
			dhcpSelector.getAttribute().setValue("0");
			dscpSelector.getAttribute().setValue("1");
			// The default case.
			groupPanel.getValueField().setText(
					cfgData.getCfgValue().getCurrentValueAsString());
		}
		// Now update the values in the valueSelector combo box.
		dscpSelector.getAttribute().setComponentValueFromAttribute();
		// Both selectors are refreshed from their attributes, so the one that was not set still
		// shows its earlier or default value.
		dhcpSelector.getAttribute().setComponentValueFromAttribute();

		// Adjust our size a bit.
		pack();
		// The size is taken after pack(), so the extra 80 x 150 pixels are added to the packed
		// size, not to any earlier size.
		setSize(getWidth() + 80, getHeight() + 150);
		// Allow our dialog to auto-close if selected.
		setCloseAfterModify(true);
		// This comes last because a modal dialog blocks here until it closes, and every field must
		// already be filled.
		setVisible(true);
	}

	protected String getTitleString() {
		// Dialog type 2 is view mode; every other type gets the Modify title.
		if (getDialogType() == CZFWBaseDialog.VIEW) {
			return "View " + getResourceString("BridgeCfgMember");
		} else {
			return "Modify " + getResourceString("BridgeCfgMember");
		}
	}

	protected void modifyWasChosen() {
		// Choosing modify switches the dialog to type 0 before the base class handles the action.
		setDialogType(CZFWBaseDialog.MOD);
		super.modifyWasChosen();
	}

	protected boolean showModifyWarnings() {
		return true;
	}

	protected void modifyDataModel() {
		// Nothing to do here.
	}

	// Gets our Bridge Cfg Data.
	public CSBridgeCfgData getBridgeCfgData() {
		return cfgData;
	}

	/**
	 * Sets some special attributes so we know which cfg we're modifying since
	 * we're not modifying a device, but a Bridge Cfg.
	 * 
	 * @param dataObject
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		// The bulk data is tagged with the group and member indexes taken from the data given to
		// the constructor.
		CSBulkBridgeCfgData data = (CSBulkBridgeCfgData) dataObject;
		data.getCfgGroup().setGroupIndex(
				bridgeGroupData.getGroupIndex().getCurrentValue());
		data.getCfg().setMemberIndex(cfgData.getMemberIndex().getCurrentValue());
	}

	public BaseData createFakeData() { 
		return new CSBulkBridgeCfgData((BulkBridgeCfgHandle) createHandle());
	}

	/**
	 * Creates the bulk Bridge Cfg data object.
	 */
	protected BaseData createDataObject() {
		return new CSBulkBridgeCfgData((BulkBridgeCfgHandle) createHandle());
	}

	/**
	 * Creates our bulk Bridge Cfg handle from the selected device.
	 */
	protected BaseHandle createHandle() {
		DeviceHandle handle = null;
		BulkBridgeCfgHandle bulkHandle = null;
		// Get the device handle.
		BaseHandle h = getContext().getSelection(0).getInstance("Device")
				.getHandle();
		// If the selection's Device is not a DeviceHandle, null is returned, and the cast and
		// constructor in createDataObject receive null.
		if (h instanceof DeviceHandle) {
			handle = (DeviceHandle) h;
			bulkHandle = new BulkBridgeCfgHandle(handle, handle.getGroup(), 0);
		}
		return bulkHandle;
	}

	/**
	 * Gets our help id.
	 */
	protected String getHelpID() {
		return "ModifyBridgeCfgGroup";
	}

	/**
	 * Create and initialize the Button Panel for the dialog.
	 * 
	 * @return the new button panel
	 */
	protected JPanel createButtonPanel() {
		if (this.getDialogType() == CZFWBaseDialog.VIEW) {
			buttonSet = createViewButtonSet();
		} else {
			buttonSet = createModifyButtonSet();
			// Reset is dropped from the modify buttons but kept in view mode.
			buttonSet.removeButton("CZFWStdBtn-Reset");
		}

		if (this.isModal()) {
			buttonSet.setModalDialog(this);
		}

		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}

	/**
	 * Always reports the data as changed.
	 */
	protected boolean hasDataChanged() {
		// Always returning true means a submit is never skipped for lack of changes.
		return true;
	}

	/**
	 * Returns the subclass we wish to use.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		// Kept in a field because the constructor fills this panel after super() has built it.
		groupPanel = new CZSBridgeCfgModifyPanel(attrList, getDialogType(), this);
		return groupPanel;
	}

	/**
	 * Validates the attrs that are being set before submit.
	 * 
	 * @param cfgType
	 *            - Our currently selected cfgtype.
	 * @param dialogType
	 * @return true if valid.
	 */
	public boolean validateAttrs(int cfgType, int dialogType) {
		// Validation fails when no member list panel was given or it is another kind of panel;
		// only CZSVlanBridgeMemberListPanel can accept a type.
		if (listConfigPanel != null
				&& listConfigPanel instanceof CZSVlanBridgeMemberListPanel) {
			CZSVlanBridgeMemberListPanel memberListPanel = (CZSVlanBridgeMemberListPanel) listConfigPanel;
			if (memberListPanel.validateSelectedCfgType(cfgType, dialogType))
				return true;
		}
		// Else return false.
		return false;
	}

	private CZSBridgeCfgModifyPanel groupPanel;
	private CSBridgeCfgGroupData bridgeGroupData;
	private CSBridgeCfgData cfgData;
	private CZFWStandardButtonSet buttonSet;
	private CZListConfigPanel listConfigPanel;

}
