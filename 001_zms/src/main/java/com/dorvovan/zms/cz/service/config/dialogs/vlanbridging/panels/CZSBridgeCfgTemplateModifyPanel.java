package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgTemplateModifyDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Panel for one member of a bridge configuration group template: the group name, the cfg
 * (filter) type and its values. Subclasses add the device value selectors.
 */
public class CZSBridgeCfgTemplateModifyPanel extends CZConfigPanel {

	/** cfg type of the DHCP relay */
	protected static final int DHCP_RELAY = 98;
	/** cfg type of the DSCP to CoS mapping */
	protected static final int DSCP_2_COS = 41;

	private static final int[] CFG_TYPES = { 97, 98, 99, 114, 100, 103, 104, 120, 37, 38, 41, 42, 44, 43, 45 };
	private static final String[] CFG_TYPE_KEYS = { "InsertOption82", "DhcpRelay", "InsertPPPoEVendorTag",
			"ForbidOui", "RateLimitDiscard", "ColorAwareRateLimitDiscard", "AclAllow", "AclDeny",
			"DestinationMacSwapStatic", "DestinationMacSwapDynamic", "Dscp2Cos",
			"PromoteFirstEncapsulationVlan", "PromoteSecondEncapsulationVlan",
			"FilterFirstEncapsulationVlan", "FilterSecondEncapsulationVlan" };

	private CZFWTextField groupNameTf;
	private CZFWComboBox cfgTypeCb;
	private CZFWTextField valueTf;
	private CZFWTextField[] ruleValueTfs = new CZFWTextField[4];

	protected GridBagConstraints c;

	public CZSBridgeCfgTemplateModifyPanel(Map applicability, int op, CZFWPanelContainer dlg) {
		super("BridgeCfgMember", "properties.bridgeCfg", applicability, op, dlg);
		addAttrs();

		// to display even without attributes
		setDisplayIfNoAttributes(true);
	}

	protected boolean initializeSize() {
		return false;
	}

	/**
	 * Does nothing; the components are added in addAttrs().
	 */
	protected void addAttributes() {
	}

	/**
	 * Lays the rows out by hand: the label in column 0, its input in column 1.
	 */
	protected void addAttrs() {
		setLayout(new GridBagLayout());
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		c.gridx = 0;
		c.gridy = 0;

		groupNameTf = new CZFWTextField(20, 60);
		addRow(getString("groupName"), groupNameTf);

		Hashtable types = new Hashtable();
		for (int i = 0; i < CFG_TYPES.length; i++) {
			types.put(new Integer(CFG_TYPES[i]), getString(CFG_TYPE_KEYS[i]));
		}
		cfgTypeCb = new CZFWComboBox(types);
		cfgTypeCb.addActionListener(new CfgTypeListener());
		addRow(getString("cfgType"), cfgTypeCb);

		valueTf = new CZFWTextField(20, 60);
		addRow(getString("cfgValue"), valueTf);
		addValueSelectors();

		for (int i = 0; i < ruleValueTfs.length; i++) {
			ruleValueTfs[i] = new CZFWTextField(20, 60);
			addRow(getString("packetRule" + (i + 2) + "Value"), ruleValueTfs[i]);
		}
		showValueComponent();
	}

	protected void addRow(String label, JComponent component) {
		c.gridx = 0;
		add(new JLabel(label), c);
		c.gridx++;
		add(component, c);
		c.gridy++;
	}

	/**
	 * Hook for the device value selectors, placed in the row of the value field.
	 */
	protected void addValueSelectors() {
	}

	/**
	 * Shows the value input that fits the selected cfg type.
	 */
	protected void showValueComponent() {
		valueTf.setVisible(true);
	}

	public CZFWTextField getNameField() {
		return groupNameTf;
	}

	public CZFWComboBox getTypeField() {
		return cfgTypeCb;
	}

	public CZFWTextField getValueField() {
		return valueTf;
	}

	protected int getSelectedCfgType() {
		return Integer.parseInt(cfgTypeCb.getSelectedValue());
	}

	/**
	 * The value of the member: the value field's text.
	 */
	protected String getCfgValue() {
		return valueTf.getText();
	}

	/**
	 * Copies the cfg type and values into the member data.
	 */
	protected void setCfgValues(CSBridgeCfgData cfgData) {
		cfgData.setCfgType(getSelectedCfgType());
		cfgData.setCfgValue(getCfgValue());
		cfgData.setPacketRule2Value(ruleValueTfs[0].getText());
		cfgData.setPacketRule3Value(ruleValueTfs[1].getText());
		cfgData.setPacketRule4Value(ruleValueTfs[2].getText());
		cfgData.setPacketRule5Value(ruleValueTfs[3].getText());
	}

	public void setSpecialAttributeValues(BaseData dataObject) {
		setCfgValues((CSBridgeCfgData) dataObject);
	}

	public void processServerResponse(BaseData requestData) {
		CSBridgeCfgData cfgData = (CSBridgeCfgData) requestData;
		cfgTypeCb.setValueAsSelected(cfgData.getCfgType().getCurrentValueAsString());
		valueTf.setText(cfgData.getCfgValue().getCurrentValueAsString());
		setRuleValues(cfgData);
		showValueComponent();
	}

	/**
	 * Shows the packet rule values 2 to 5 of the member.
	 */
	protected void setRuleValues(CSBridgeCfgData cfgData) {
		ruleValueTfs[0].setText(cfgData.getPacketRule2Value().getCurrentValueAsString());
		ruleValueTfs[1].setText(cfgData.getPacketRule3Value().getCurrentValueAsString());
		ruleValueTfs[2].setText(cfgData.getPacketRule4Value().getCurrentValueAsString());
		ruleValueTfs[3].setText(cfgData.getPacketRule5Value().getCurrentValueAsString());
	}

	/**
	 * Fails when the selected cfg type conflicts with a member already in the group.
	 */
	public boolean validateAttrs() {
		boolean valid = super.validateAttrs();
		if (valid && isCfgTypeConflicting(getSelectedCfgType())) {
			addErrorToList(getString("CfgTypeConflict"));
			valid = false;
		}
		return valid;
	}

	/**
	 * Asks the dialog whether the cfg type conflicts with the group's members (its dialog type:
	 * 1 on add, 0 on modify).
	 */
	protected boolean isCfgTypeConflicting(int cfgType) {
		return ((CZSVlanBridgeCfgTemplateModifyDialog) getContainer()).validateAttrs(cfgType, isAdd() ? 1 : 0);
	}

	class CfgTypeListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			showValueComponent();
		}
	}
}
