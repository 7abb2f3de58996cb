/*
 * Edits the bridge configuration group template. It works on the data and handle of the first
 * object in the context when present, and on new empty ones otherwise. All six preferences are
 * enabled, the dialog closes after an add or a modify, and the button panel drops reset,
 * reset-default and help.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSBridgeCfgGroupTemplatePanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Dialog for editing the bridge configuration group template.
 */
public class CZSVlanBridgeCfgGroupTemplateDialog extends CZSimpleConfigDialog {

	public CZSVlanBridgeCfgGroupTemplateDialog(
		CZFWContext context,
		JFrame parent,
		int dialogType) {

		super(
			context,
			parent,
			dialogType,
			"properties.bridgeCfg",
			new CZBaseConfigDialog.Preferences(true, true, true, true, true, true));

		// Adds 25 pixels of height to the size set up by the base constructor.
		setSize(getWidth(), getHeight()+25);		

		setCloseAfterAdd(true);
		setCloseAfterModify(true);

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
	    // Switches the base dialog type to ADD first, so choosing add in a dialog opened in
	    // another mode performs an add.
	    setDialogType(CZFWBaseDialog.ADD);
		super.addWasChosen();
	}

	protected String getTitleString() {
		return getResourceString("BridgeCfgGroupTemplateTitle");
	}

	public BaseData createFakeData() { 
		return new CSBridgeCfgGroupData(); 
	}

	
	protected BaseData createDataObject() {
		// Returns the context's first data object itself, not a new one. If the context, its first
		// entry or that entry's data is null, a new empty group data object is used instead.
		if(getContext() != null &&
		   getContext().getFirst() != null &&
		   getContext().getFirst().getData() != null) {
			return getContext().getFirst().getData();
		} else {
			return new CSBridgeCfgGroupData();
		}
	}

	protected BaseHandle createHandle() {
		// Uses the same null checks as createDataObject plus a check for a null handle, and falls
		// back to a new default handle.
		if(getContext() != null &&
		   getContext().getFirst() != null &&
		   getContext().getFirst().getData() != null &&
		   getContext().getFirst().getData().getHandle() != null) {
			return getContext().getFirst().getData().getHandle();
		} else {
			return new BridgeCfgGroupHandle();
		}
	}

	protected JPanel createButtonPanel() {
		// The cast requires the inherited panel to be a CZFWButtonPanel.
		CZFWButtonPanel buttonPanel = (CZFWButtonPanel)super.createButtonPanel();
		buttonPanel.removeButton("CZFWStdBtn-Reset");
		buttonPanel.removeButton("CZFWStdBtn-ResetDefault");
		buttonPanel.removeButton("CZFWStdBtn-Help");
		return buttonPanel;
	}

	protected String getTemplateType() {
		return "BridgeCfgTemplate";
	}
	
	protected boolean hasDataChanged() {
		return true;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSBridgeCfgGroupTemplatePanel(attrList, getDialogType(), this);
	}
}
