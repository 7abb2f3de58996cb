package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgModifyDialog;

import java.util.Map;

/**
 * Panel for modifying one member of a bridge configuration group of a device; a new group name
 * renames the group.
 */
public class CZSBridgeCfgModifyPanel extends CZSBridgeCfgGroupPanel {

	public CZSBridgeCfgModifyPanel(Map applicability, int op, CZFWPanelContainer dlg) {
		super(applicability, op, dlg);
	}

	protected boolean isCfgTypeConflicting(int cfgType) {
		return ((CZSVlanBridgeCfgModifyDialog) getContainer()).validateAttrs(cfgType, CZFWBaseDialog.MOD);
	}

	/**
	 * With the member's own cfg type selected (the dialog selects it once it holds the member),
	 * also shows the member's packet rule values 2 to 5, which the dialog does not fill.
	 */
	protected void showValueComponent() {
		super.showValueComponent();
		CSBridgeCfgData cfgData = ((CZSVlanBridgeCfgModifyDialog) getContainer()).getBridgeCfgData();
		if (cfgData != null && cfgData.getCfgType().getCurrentValue() == getSelectedCfgType())
			setRuleValues(cfgData);
	}
}
