package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAClientipAddDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class CZAClientipAddPanel extends CZConfigPanel {

	public CZAClientipAddPanel(Map applicability, int op,
			CZAClientipAddDialog dlg) {
		super(PANEL_NAME_KEY, "properties.policy",
				applicability, op, dlg);

		// Nothing in this class assigns startIp or endIp before this call, so they must already
		// have been set by addAttributes during the base constructor; otherwise setText would hit
		// null.
		initValues();
	}

	protected CZSService getService() {
		return CZSAdminService.instance();
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#
	 *      getResBundlePath()
	 */
	protected String getResBundlePath() {
		return "com.dorvovan.zms.cz.service.admin.";
	}

	protected String getPanelTitle() {
		return getString("AddIpAddress");
	}
	
	public boolean displayIfNoAttributes() {
		return true;
	}

	protected boolean initializeSize() {
		return false;
	}
	
	/**
	 * Row 0 holds the instruction panel spanning both columns, and rows 2 and 3 hold a label in
	 * column 0 and a field in column 1. Row 1 has no component, so it takes no height.
	 */
	protected void addAttributes() {
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		Border etchedBdr = BorderFactory.createEtchedBorder();
		Border titledBdr = BorderFactory.createTitledBorder(etchedBdr, "");
		Border emptyBdr = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		//Panel
		JPanel panel = new JPanel();
		GridBagLayout panelLayout = new GridBagLayout();
		panel.setLayout(panelLayout);
		panel.setBorder(titledBdr);
		
		//Labels
		JLabel firstLabel = new JLabel("Fill IP address range to both data fields.");
        JLabel secondLabel = new JLabel("If it is a single IP address, input it to \"Start IP");
		JLabel thirdLabel = new JLabel("Address\" data field.");
		
		//GridBagConstraints
		GridBagConstraints panelConstraints = new GridBagConstraints();
		panelConstraints.anchor = GridBagConstraints.WEST;
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.insets = new Insets(0, 0, 0, 0);
		//add first label
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 0;
		panel.add(firstLabel, panelConstraints);
		
		//add second label
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 1;
		// Only the second line gets a 10-pixel gap above it. The inset is reset for the third line
		// so that the second and third read as one sentence.
		panelConstraints.insets = new Insets(10, 0, 0, 0);
		panel.add(secondLabel, panelConstraints);
		
		//add third label
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 2;
		panelConstraints.insets = new Insets(0, 0, 0, 0);
		panel.add(thirdLabel, panelConstraints);
		
		//GridBagConstraints for panel
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 0, 5, 0);
		
		//add panel
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		add(panel, c);
		
		//now add StartIpAddress label
		c.gridx = 0;
		c.gridy = 2;
		// The reused constraints would otherwise still span two columns from the panel row,
		// leaving no room for the field in column 1.
		c.gridwidth = 1;
		// This inset, the WEST anchor and BOTH fill carry over to the end-address row because the
		// same constraints object is reused.
		c.insets = new Insets(5, 0, 0, 0);
		startIpLabel = new JLabel(getString("StartIPAddress")+":");
		add(startIpLabel, c);
				
		//now add Start IP TextField
		c.gridx = 1;
		c.gridy = 2;
		startIp = new CZFWIPTextField();
		add(startIp, c);
		
		
		//now add End IP Address
		c.gridx = 0;
		c.gridy = 3;
		endIpLabel = new JLabel(getString("EndIPAddress")+":");
		add(endIpLabel, c);
		c.gridx = 1;
		c.gridy = 3;
		endIp = new CZFWIPTextField();
		add(endIp, c);
		
		
	}
	
	public void initValues(){
		startIp.setText("0.0.0.0");
		endIp.setText("0.0.0.0");
		
	}
	public boolean validateAttrs() {
		boolean isValid = true;
		
		
		return isValid;
	}
	
	/**
	 * A null argument or any other data type matches neither instanceof test, so nothing is set.
	 */
	public void setAttributeValues(BaseData dataObject) {
		
		if(dataObject instanceof ADSClientipWhitelistData){
			((ADSClientipWhitelistData)dataObject).setClientiplistBegin(startIp.getText());
			((ADSClientipWhitelistData)dataObject).setClientiplistEnd(endIp.getText());
		}
		else if(dataObject instanceof ADSClientipBlacklistData){
			((ADSClientipBlacklistData)dataObject).setClientiplistBegin(startIp.getText());
			((ADSClientipBlacklistData)dataObject).setClientiplistEnd(endIp.getText());
		}
	}
	
	
	private static final String PANEL_NAME_KEY = "Administration";
	
	/**
	 * These fields have no initializers. An initializer would run after the super constructor has
	 * set them in addAttributes and would reset them to null.
	 */
	private JLabel startIpLabel;
	private CZFWIPTextField startIp;
	
	private JLabel endIpLabel;
	private CZFWIPTextField endIp;
	

}
