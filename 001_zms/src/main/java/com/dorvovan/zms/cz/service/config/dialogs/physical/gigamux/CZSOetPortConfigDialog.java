/*
 * Configuration dialog for an existing OET port. Its handle comes from selection entry 0 and is
 * wrapped in CSOetPortData. The hierarchy holds a single CZSOetPortConfigPanel under the root. Add
 * mode prints a message and yields a null handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.OetPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSOetPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * OET Port Configuration dialog
 */
public class CZSOetPortConfigDialog extends CZConfigDialog {
	
	public CZSOetPortConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.gigaMux");
	}

	public BaseData createFakeData() {
		// Builds data from the no-argument constructor, so no handle or selection is involved.
		return new CSOetPortData();
	}

	protected BaseData createDataObject() {
		// The handle is fetched again through createHandle on every call.
		return new CSOetPortData((OetPortHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		// handle is null when adding (dialog type 1), selection[0] otherwise;
		OetPortHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else
			handle = (OetPortHandle) context.getSelection(0).getHandle();
		return handle;
	}

	protected String getDialogTitleKey() {
		return "OetPortConnection_DialogTitle";
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		// The single panel under the root receives the attribute map, the dialog type and this
		// dialog.
		h.addChild(CZFWHierarchy.root, new CZSOetPortConfigPanel(attrList,
				dialogType, this));

		return h;
	}
}
