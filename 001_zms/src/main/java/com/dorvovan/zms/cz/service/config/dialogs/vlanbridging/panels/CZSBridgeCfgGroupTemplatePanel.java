/*
 * Builds a form panel for a bridge configuration group template, with a group name text field and
 * a member template tree selector. The constructor lays out the components itself in addAttrs, so
 * the framework's addAttributes hook adds nothing. setSpecialAttributeValues copies both inputs
 * into a CSBridgeCfgGroupData. processServerResponse copies the values from a response back into
 * the two components.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupTemplateDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components.CZSBridgeCfgTemplateTreeSelector;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;

public class CZSBridgeCfgGroupTemplatePanel extends CZConfigPanel{
	
	/**
	 * Its display text field holds the member templates as one string, and
	 * setSpecialAttributeValues reads that text without parsing it.
	 */
	private CZSBridgeCfgTemplateTreeSelector memberSelector;
	private CZFWTextField groupNameTf;
	
	/**
	 * The super constructor must run before addAttrs, because addAttrs calls getContainer() to
	 * find the parent dialog for the selector.
	 */
	public CZSBridgeCfgGroupTemplatePanel(Map applicability, int op, CZSVlanBridgeCfgGroupTemplateDialog dlg) {
		super("BridgeCfgGroupTemplateTitle", "properties.bridgeCfg", applicability, op, dlg);
		addAttrs();
		
		//to display even without attributes
		setDisplayIfNoAttributes(true);
	}

	protected String getPanelTitle() {
		return getString("BridgeCfgGroupTemplateTitle");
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
	 * Builds a two-row GridBag layout, anchored west with 10-pixel top and bottom and 5-pixel side
	 * insets: the name label and text field go in row 0, and the members label and selector go in
	 * row 1, each label in column 0.
	 */
	protected void addAttrs() {
    	GridBagLayout layout = new GridBagLayout();
    	setLayout(layout);
    	GridBagConstraints c = new GridBagConstraints();
    	c.anchor = GridBagConstraints.WEST;
    	c.insets = new Insets(10, 5, 10, 5);

    	c.gridx = 0;
    	c.gridy = 0;
    	
    	JLabel groupNameLabel = new JLabel(getString("groupName"));
    	add(groupNameLabel, c);

    	c.gridx++;
    	
    	groupNameTf = new CZFWTextField(20, 60);
    	
    	add(groupNameTf, c);
    	
    	// Resets to column 0 on the next row, so the members label lines up under the name label.
    	c.gridx = 0;
    	c.gridy++;
    	
    	memberSelector = new CZSBridgeCfgTemplateTreeSelector(getContainer().getParentDialog());

    	CZFWLabel memberLbl = new CZFWLabel(getString("groupMembers"),
    				            false);
    	
    	add(memberLbl, c);
    	
    	c.gridx++;
    	
    	add(memberSelector, c);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#setSpecialAttributeValues(com.dorvovan.zms.common.basics.BaseData)
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		// The caller must pass a CSBridgeCfgGroupData, or the cast throws ClassCastException.
		CSBridgeCfgGroupData cfgGroupData = (CSBridgeCfgGroupData)dataObject;
		
		cfgGroupData.setMemberTemplates(memberSelector.getDisplayTextField().getText());
		cfgGroupData.setName(groupNameTf.getText());
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#processServerResponse(com.dorvovan.zms.common.basics.BaseData)
	 */
	public void processServerResponse(BaseData requestData) {
		// The response must be a CSBridgeCfgGroupData; the selector text is always replaced by the
		// response's current member template value.
		CSBridgeCfgGroupData cfgGroupData = (CSBridgeCfgGroupData)requestData;
		memberSelector.setDisplayText(cfgGroupData.getMemberTemplateAttr().getCurrentValue());
		// When the name equals the literal "Bridge Cfg Group", the text field keeps whatever it
		// already holds; any other name overwrites it.
		if (!cfgGroupData.getName().getCurrentValue().equals("Bridge Cfg Group")) {
			groupNameTf.setText(cfgGroupData.getName().getCurrentValue());
		}
	}

	
}
