package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgePathModPanel;

import java.util.Map;

import javax.swing.JDialog;

/**
 * Dialog for bridge path modify.
 */
public class CZSVlanBridgePathModDialog extends CZSimpleConfigDialog {

	/**
	 * Standard constructor for using dialog.
	 */
	public CZSVlanBridgePathModDialog(CZFWContext context, JDialog parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.bridgeLogical",
				new CZBaseConfigDialog.Preferences(true, false, false, false,
						false, false));
		// This runs after super() has built the button panel, so Reset is gone before the dialog
		// is packed.
		buttonPanel.removeButton("CZFWStdBtn-Reset");
		pack();
		// The packed height gets 4 more pixels and the width is unchanged.
		setSize(getWidth(), getHeight() + 4);
	}

	/**
	 * Returns the same data object as createDataObject.
	 */
	public BaseData createFakeData() {
		// A fresh CSBridgePathData is built from the current selection on each call, not a shared
		// object.
		return createDataObject();
	}

	/**
	 * Returns the cs panel we wish to use.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSVlanBridgePathModPanel(attrList, getDialogType(), this);
	}

	/**
	 * Returns the BridgePath handle of the selected object.
	 */
	protected BaseHandle createHandle() {
		// The first selected object's handle must be a BridgePathHandle or this cast throws.
		return (BridgePathHandle) this.context.getSelection(0).getHandle();
	}

	/**
	 * Get the vlan bridge path object we're dealing with.
	 */
	protected BaseData createDataObject() {
		return new CSBridgePathData((BridgePathHandle) createHandle());
	}

	/**
	 * Gets our dialog title key.
	 */
	protected String getDialogTitleKey() {
		return "BridgePathModify";
	}
}
