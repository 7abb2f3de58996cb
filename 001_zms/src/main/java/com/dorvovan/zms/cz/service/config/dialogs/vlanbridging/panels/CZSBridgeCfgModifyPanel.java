package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgModifyDialog;

import java.util.Map;

/**
 * Panel for modifying one member of a bridge configuration group of a device; the group name
 * stays as it is.
 */
public class CZSBridgeCfgModifyPanel extends CZSBridgeCfgGroupPanel {

	public CZSBridgeCfgModifyPanel(Map applicability, int op, CZFWPanelContainer dlg) {
		super(applicability, op, dlg);
		getNameField().setEnabled(false);
	}

	protected boolean isCfgTypeConflicting(int cfgType) {
		return ((CZSVlanBridgeCfgModifyDialog) getContainer()).validateAttrs(cfgType, 0);
	}
}
