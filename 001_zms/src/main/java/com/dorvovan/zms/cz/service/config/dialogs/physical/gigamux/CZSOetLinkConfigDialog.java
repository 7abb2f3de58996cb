/*
 * Configuration dialog for an existing OET link. It reads the link handle from the first selected
 * entry, wraps it in CSOetLinkData, and shows one CZSOetLinkConfigPanel at the hierarchy root. Add
 * mode prints that links cannot be added and returns a null handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.OetLinkHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSOetLinkConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * OET Link Configuration dialog
 */
public class CZSOetLinkConfigDialog extends CZConfigDialog {
	
	public CZSOetLinkConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType, "properties.gigaMux");
	}

	public BaseData createFakeData() {
		// Builds the data with no handle, so the selection is not consulted.
		return new CSOetLinkData();
	}

	protected BaseData createDataObject() {
		// Each call runs a new selection lookup through createHandle.
		return new CSOetLinkData((OetLinkHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		// handle is null when adding (dialog type 1), selection[0] otherwise;
		OetLinkHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Links");
		} else
			handle = (OetLinkHandle) context.getSelection(0).getHandle();
		return handle;
	}

	protected String getDialogTitleKey() {
		return "OetLinkConnection_DialogTitle";
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		// Places the only panel directly under the root and passes it the attribute map, the
		// dialog type and this dialog.
		h.addChild(CZFWHierarchy.root, new CZSOetLinkConfigPanel(attrList,
				dialogType, this));

		return h;
	}
}
