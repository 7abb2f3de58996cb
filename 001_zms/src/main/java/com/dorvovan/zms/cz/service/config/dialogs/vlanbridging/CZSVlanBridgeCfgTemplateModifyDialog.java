package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSBridgeCfgTemplateModifyPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeMemberListPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implementation of the dialog used to edit the DHCP/DSCP Classification
 * Template.
 * 
 */
public class CZSVlanBridgeCfgTemplateModifyDialog extends CZSimpleConfigDialog {

	public CZSVlanBridgeCfgTemplateModifyDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		// This constructor passes PREFERENCES with every flag true, unlike the add/modify
		// constructor.
		super(context, parent, dialogType, "properties.bridgeCfg",
				"com.dorvovan.zms.cz.service.config.", PREFERENCES);
		// let's resize it a bit
		setSize(getWidth() + 80, getHeight() + 120);
	}

	public CZSVlanBridgeCfgTemplateModifyDialog(CZFWContext context,
			JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.bridgeCfg");
	}

	/**
	 * Used for the ADD and MODIFY case.
	 */
	public CZSVlanBridgeCfgTemplateModifyDialog(CZFWContext context,
			BaseData data, JDialog parent,
			CSBridgeCfgGroupData bridgeGroupData, int dialogType,
			CZListConfigPanel listConfigPanel) {
		super(context, parent, dialogType, "properties.bridgeCfg",
				new CZBaseConfigDialog.Preferences(true, false, false, false,
						false, false));
		// Save the context and initialize our fields.
		this.context = context;
		this.dialogType = dialogType;
		// The cast requires data to be a CSBridgeCfgData; bridgeGroupData is read below but not
		// stored.
		this.cfgData = (CSBridgeCfgData) data;
		this.listConfigPanel = listConfigPanel;
		// Set the group name field.
		groupPanel.getNameField().setText(
				bridgeGroupData.getName().getCurrentValueAsString());
		// Set the cfg type combo box.
		groupPanel.getTypeField().setValueAsSelected(
				cfgData.getCfgType().getCurrentValueAsString());

		// Adjust our size a bit.
		pack();
		// Adds 80 x 200 pixels to the packed size.
		setSize(getWidth() + 80, getHeight() + 200);
		// Allow our dialog to auto-close if selected.
		setCloseAfterModify(true);
		// Shown last so a modal dialog, which blocks here, opens with its fields already filled.
		setVisible(true);
	}

	protected String getTitleString() {
		// Type 2 is view, type 1 is add, and any other value is modify.
		if (this.getDialogType() == CZFWBaseDialog.VIEW) {
			return "View " + getResourceString("BridgeCfgMember");
		} else if (this.getDialogType() == CZFWBaseDialog.ADD) {
			return "Add " + getResourceString("BridgeCfgMember");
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

	// Gets our Bridge Cfg Data.
	public CSBridgeCfgData getBridgeCfgData() {
		return cfgData;
	}

	public BaseData createFakeData() { 
		return new CSBridgeCfgData();
	}

	/**
	 * Creates the Bridge Cfg data object from the selected handle.
	 */
	protected BaseData createDataObject() {
		// The selection's handle must be a BridgeCfgHandle or this cast throws.
		return new CSBridgeCfgData((BridgeCfgHandle) createHandle());
	}

	/**
	 * Returns the handle of the selected object.
	 */
	protected BaseHandle createHandle() {
		return getContext().getSelection(0).getHandle();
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
		} else if (this.getDialogType() == CZFWBaseDialog.ADD) {
			buttonSet = createAddButtonSet();
			// Add mode drops Reset Default, and modify mode drops Reset.
			buttonSet.removeButton("CZFWStdBtn-ResetDefault");
		} else {
			buttonSet = createModifyButtonSet();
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
		groupPanel = new CZSBridgeCfgTemplateModifyPanel(attrList,
				getDialogType(), this);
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
		// Validation fails when no member list panel was given or it is another kind of panel.
		if (listConfigPanel != null
				&& listConfigPanel instanceof CZSVlanBridgeMemberListPanel) {
			CZSVlanBridgeMemberListPanel memberListPanel = (CZSVlanBridgeMemberListPanel) listConfigPanel;
			if (memberListPanel.validateSelectedCfgType(cfgType, dialogType))
				return true;
		}
		// Else return false.
		return false;
	}

	private CZSBridgeCfgTemplateModifyPanel groupPanel;

	private CSBridgeCfgData cfgData;
	private CZFWStandardButtonSet buttonSet;
	private CZListConfigPanel listConfigPanel;

	/**
	 * Used only by the JFrame constructor.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(
			true, true, true, true, true, true);

}
