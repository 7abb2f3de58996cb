/*
 * Builds the Administration panel for a VDSL port: two hidden identity attributes and two visible
 * combo boxes for trap and alarm enabling. One constructor takes an operation, a container and an
 * attribute map, while the other builds the panel from a peer panel. Both pass the fixed panel key
 * and the string properties.vdslPort to CZConfigPanel. getAdditionalResBundles adds one more
 * resource pair for properties.physical.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSVDSLPortConfigurationPanel extends CZConfigPanel{

	private static final String PANEL_NAME_KEY = "Administration";
	
	private static Hashtable APPLICABILITY;

	
	/**
	 * Passes the fixed key, the properties string, the attribute map, op and container on to
	 * CZConfigPanel.
	 */
	public CZSVDSLPortConfigurationPanel(int op, CZFWPanelContainer container, Map attrList) {
		super(PANEL_NAME_KEY, "properties.vdslPort", attrList, op, container);
	}
	
	/**
	 * Builds the panel from an existing peer panel instead of an attribute map.
	 */
	public CZSVDSLPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
		
		super(PANEL_NAME_KEY, "properties.vdslPort", peerPanel);
	}
	
	
	protected void addAttributes() {
		
		int access = 3;
		
		// Not shown on the panel
		CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
		// ifIndex is bound as a ZString, while ifType below is a ZInteger. Both are added like any
		// other attribute but are hidden from the panel.
		CZFWTextAttribute ta = new CZFWTextAttribute(
				new ZString("ifIndex"), ifTxt, getPanelName(), getString("IfIndex"), 1);
		ta.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(ta);

		// Not shown on the panel
		CZFWNumericTextField typeTxt = new CZFWNumericTextField(10);
		ta = new CZFWTextAttribute(
				new ZInteger("ifType"), typeTxt, getPanelName(), getString("Type"), 1);
		ta.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(ta);
		
		Hashtable ht = new Hashtable(); //to hold list of dropdown values
		
				// The trap setting offers three codes: 1 Enabled, 2 Disabled, 3 Auto.
				ht.put(new Integer(1), getDisplayString("Enabled"));
				ht.put(new Integer(2), getDisplayString("Disabled"));
				ht.put(new Integer(3), getDisplayString("Auto"));
				
				CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
						new ZInteger("lineStatusChangeTrapEnable"), new CZFWComboBox(ht), getPanelName(), 
						getDisplayString("LineTrapEnable"));
				addAttribute(cba);
				
				// Quick-config is set after the attribute is added, and only this attribute in the
				// panel is flagged that way.
				cba.setQuickConfig(true);
		
			
				ht = new Hashtable(); //to hold list of dropdown values
				
				ht.put(new Integer(1), getDisplayString("Enabled"));
				ht.put(new Integer(2), getDisplayString("Disabled"));
	
				cba = new CZFWComboBoxAttribute(
						new ZInteger("adminUpAlarmEnable"),
						new CZFWComboBox(ht), getPanelName(), getDisplayString("AdminUpAlarmEnable"));
				addAttribute(cba);
		
	}
	
	/**
	 * superList is freshly created and empty, so the returned list holds exactly one pair: the
	 * resource bundle path with properties.physical.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList superList = new ArrayList();
		ArrayList list = new ArrayList(superList.size() + 1);
		list.addAll(superList);
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
		return list;
	}
}
