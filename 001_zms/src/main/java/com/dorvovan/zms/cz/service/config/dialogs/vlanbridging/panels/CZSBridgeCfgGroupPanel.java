package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkBridgeCfgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.components.CZSDhcpSubnetListSelector;
import com.dorvovan.zms.cz.service.config.components.CZSDscp2CosListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupDialog;

import java.util.Map;

/**
 * Panel for adding a bridge configuration group or a member to a group of a device: the group
 * name, the cfg type and its values, with the device's DHCP subnets and DSCP-to-CoS entries to
 * choose from for the DHCP relay and DSCP-to-CoS types.
 */
public class CZSBridgeCfgGroupPanel extends CZSBridgeCfgTemplateModifyPanel {

	private CZSBaseListSelector dhcpSelector;
	private CZSBaseListSelector dscpSelector;

	public CZSBridgeCfgGroupPanel(Map applicability, int op, CZFWPanelContainer dlg) {
		super(applicability, op, dlg);
	}

	protected void addValueSelectors() {
		DeviceHandle deviceHandle = (DeviceHandle) getContainer().getContext().getFirst().getInstance("Device").getHandle();

		dhcpSelector = new CZSDhcpSubnetListSelector(deviceHandle, getContainer().getParentDialog(),
				new ZInteger("subnetGroup"), getPanelName(), "");
		c.gridy--;
		c.gridx = 1;
		add(dhcpSelector.getComponent(), c);

		dscpSelector = new CZSDscp2CosListSelector(deviceHandle, getContainer().getParentDialog(),
				new ZInteger("dscpIndex"), getPanelName(), "");
		add(dscpSelector.getComponent(), c);
		c.gridy++;
	}

	protected void showValueComponent() {
		if (dhcpSelector == null)
			return;
		int cfgType = getSelectedCfgType();
		dhcpSelector.getComponent().setVisible(cfgType == DHCP_RELAY);
		dscpSelector.getComponent().setVisible(cfgType == DSCP_2_COS);
		getValueField().setVisible(cfgType != DHCP_RELAY && cfgType != DSCP_2_COS);
	}

	/** The DHCP subnet selector, for the DHCP relay type. */
	public CZSBaseListSelector getValueSelector() {
		return dhcpSelector;
	}

	/** The DSCP-to-CoS selector, for the DSCP-to-CoS type. */
	public CZSBaseListSelector getValueSelector1() {
		return dscpSelector;
	}

	protected String getCfgValue() {
		switch (getSelectedCfgType()) {
			case DHCP_RELAY:
				return dhcpSelector.getAttribute().getValue();
			case DSCP_2_COS:
				return dscpSelector.getAttribute().getValue();
			default:
				return super.getCfgValue();
		}
	}

	public void setSpecialAttributeValues(BaseData dataObject) {
		CSBulkBridgeCfgData data = (CSBulkBridgeCfgData) dataObject;
		data.getCfgGroup().setName(getNameField().getText());
		setCfgValues(data.getCfg());
	}

	public void processServerResponse(BaseData requestData) {
	}

	protected boolean isCfgTypeConflicting(int cfgType) {
		return ((CZSVlanBridgeCfgGroupDialog) getContainer()).validateAttrs(cfgType, CZFWBaseDialog.ADD);
	}
}
