/*
 * Adds either a new bridge configuration group or a member to an existing group, chosen by its own
 * dialogType, while the base dialog always runs in add mode. The constructors set the title, lock
 * the name field to the existing group's name when adding a member, and show the dialog.
 * setSpecialAttributeValues then marks the bulk data as a new group or binds it to the group
 * index. The bulk handle comes from the selection's Device instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkBridgeCfgHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBulkBridgeCfgData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSBridgeCfgGroupPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeMemberListPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for adding a bridge configuration group or a member
 * to an existing group.
 */
public class CZSVlanBridgeCfgGroupDialog extends CZSimpleConfigDialog {
	private CZSBridgeCfgGroupPanel  groupPanel;
	/**
	 * This is separate from the base dialog type, which the constructors fix at ADD. It holds
	 * ADD_NEW_GROUP or ADD_GROUP_MEMBER.
	 */
	private int dialogType;
	private CSBridgeCfgGroupData bridgeGroupData;
	private CZFWStandardButtonSet buttonSet;
	public static final int ADD_NEW_GROUP = 1;
	public static final int ADD_GROUP_MEMBER = 2;
	/**
	 * Only the second constructor sets this. When it is null, validateAttrs returns false.
	 */
	private CZListConfigPanel listConfigPanel;

	public CZSVlanBridgeCfgGroupDialog(
		CZFWContext context,
		BaseData dataObj,
		JDialog parent,
		int dialogType,
		CSBridgeCfgGroupData bridgeGroupData) {

		super(
			context,
			parent,
			CZFWBaseDialog.ADD,
			"properties.bridgeCfg",
			new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));

		this.dialogType = dialogType;

		// groupPanel is assigned only in createPanel, so it must already exist when the super
		// constructor returns. The name is read from the parameter because the field is not yet
		// assigned.
		if (dialogType == ADD_GROUP_MEMBER) {
			groupPanel.getNameField().setText(bridgeGroupData.getName().getCurrentValueAsString());
			groupPanel.getNameField().setEnabled(false);
		}

		pack();
		// After pack, adds 60 to the width and 150 to the height. For example, a packed 400 by 300
		// dialog becomes 460 by 450.
		setSize(getWidth() + 60, getHeight() + 150);

		// This is stored before setVisible because setSpecialAttributeValues reads it when the add
		// runs.
		this.bridgeGroupData = bridgeGroupData;
		setCloseAfterAdd(true);

		if (dialogType == ADD_NEW_GROUP) {
			setTitle("Add " + getResourceString("BridgeCfgGroup"));
		} else {
			setTitle("Add " + getResourceString("BridgeCfgMember"));
		}

		setVisible(true);

	}

	public CZSVlanBridgeCfgGroupDialog(
		CZFWContext context,
		BaseData dataObj,
		JDialog parent,
		int dialogType,
		CSBridgeCfgGroupData bridgeGroupData,
		CZListConfigPanel listConfigPanel) {

		super(
			context,
			parent,
			CZFWBaseDialog.ADD,
			"properties.bridgeCfg",
			new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));

		this.dialogType = dialogType;
		// Kept for validateAttrs, which delegates to it when it is a member list panel.
		this.listConfigPanel = listConfigPanel;
		
		if (dialogType == ADD_GROUP_MEMBER) {
			groupPanel.getNameField().setText(bridgeGroupData.getName().getCurrentValueAsString());
			groupPanel.getNameField().setEnabled(false);
		}
		
		pack();
		setSize(getWidth() + 60, getHeight() + 150);

		this.bridgeGroupData = bridgeGroupData;
		setCloseAfterAdd(true);

		if (dialogType == ADD_NEW_GROUP) {
			setTitle("Add " + getResourceString("BridgeCfgGroup"));
		} else {
			setTitle("Add " + getResourceString("BridgeCfgMember"));
		}

		setVisible(true);

	}

	protected void addToDataModel() {
		
	}
	
	/**
	  * Accepts any data object.
	  *
	  * @param newData The data object to validate.
	  *
	  * @return boolean Always true.
	  */
	protected boolean isDataValid(BaseData newData) {
		return true;
	}
	
	protected void addWasChosen() {
	    // Resets the base dialog type to ADD before the inherited add handling runs.
	    setDialogType(CZFWBaseDialog.ADD);
		super.addWasChosen();
	}

	protected String getTitleString() {
		return getResourceString("BridgeCfgGroup");
	}

	/**
	 * Marks the data as a new group, or binds it to the existing group
	 * when a member is being added.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		// The cast needs the bulk data built by createDataObject. A dialogType other than 1 or 2
		// leaves the data unchanged.
		CSBulkBridgeCfgData data = (CSBulkBridgeCfgData)dataObject;
		if (dialogType == ADD_NEW_GROUP) {
			data.setNewGroup(true);
		} else if (dialogType == ADD_GROUP_MEMBER) {
			// A member joins the existing group through its group index, taken from the group data
			// passed to the constructor.
			data.getCfgGroup().setGroupIndex(bridgeGroupData.getGroupIndex().getCurrentValue());
			data.setNewGroup(false);
		}
	}

	public BaseData createFakeData() { 
		return new CSBulkBridgeCfgData((BulkBridgeCfgHandle) createHandle()); 
	}

	protected BaseData createDataObject() {
		return new CSBulkBridgeCfgData((BulkBridgeCfgHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		DeviceHandle handle = null;
		BulkBridgeCfgHandle bulkHandle = null;
		// Returns null unless the dialog is in add mode and the first selection's Device instance
		// carries a DeviceHandle. In that case, the bulk handle uses that device's group and 0.
		if (isAdd()) {
			BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
			if (h instanceof DeviceHandle) {
				// The "Device" instance may not carry a DeviceHandle
				handle = (DeviceHandle)h;
				bulkHandle = new BulkBridgeCfgHandle(handle, handle.getGroup(), 0);
			}
		}
		return bulkHandle;
	}

  protected String getHelpID() {
  	return "ConfigBridgeCfgGroup";
  }

	/**
	 * Starts from the add button set, removes the reset-to-default button, and binds the set to
	 * this dialog when it is modal. The resulting panel is stored in the inherited buttonPanel
	 * field.
	 */
	protected JPanel createButtonPanel() {
		buttonSet = createAddButtonSet();
		buttonSet.removeButton("CZFWStdBtn-ResetDefault");
		if (isModal()) {
			buttonSet.setModalDialog(this);
		}
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}

	protected boolean hasDataChanged() {
		return true;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		groupPanel = new CZSBridgeCfgGroupPanel(attrList, getDialogType(), this);
		return groupPanel;
	}

	public CZSBridgeCfgGroupPanel getGroupPanel() {
		return groupPanel;
	}
	
	/**
	 * Returns true only when the list panel is a member list panel and its validateSelectedCfgType
	 * accepts the given cfgType and dialogType.
	 */
	public boolean validateAttrs(int cfgType, int dialogType){
		if(listConfigPanel!=null && listConfigPanel instanceof CZSVlanBridgeMemberListPanel ){	
			CZSVlanBridgeMemberListPanel memberListPanel = (CZSVlanBridgeMemberListPanel) listConfigPanel;
			if(memberListPanel.validateSelectedCfgType(cfgType,dialogType)){
				return true;
			}
		}
		return false;
	}

}
