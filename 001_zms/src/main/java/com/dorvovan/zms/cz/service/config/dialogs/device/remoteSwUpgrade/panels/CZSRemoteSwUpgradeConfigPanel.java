/*
 * Builds the edit panel for a remote software upgrade entry: three text fields for the ONT model,
 * software version and file name, then a two-choice radio group for the enabled flag. Each
 * attribute pairs a data attribute name with a label looked up through getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSRemoteSwUpgradeConfigPanel extends CZConfigPanel {


	public CZSRemoteSwUpgradeConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
		super("RemoteSwUpgrade","properties.profiles", applicability, op, container);
	}
	
	/**
	 * Adds the attributes shown on this panel.
	 */
	protected void addAttributes()
	{
		CZFWTextField tf = null;
		CZFWTextAttribute ta;
		
		tf = new CZFWTextField(10, 20);
		ta = new CZFWTextAttribute(new ZString("ontModel"), tf, getPanelName(), getString("ontModel"));
		addAttribute(ta);
		
		tf = new CZFWTextField(10, 20);
		ta = new CZFWTextAttribute(new ZString("ontSwVersion"), tf, getPanelName(), getString("ontSwVersion"));
		addAttribute(ta);
	
		tf = new CZFWTextField(10, 20);
		ta = new CZFWTextAttribute(new ZString("ontFileName"), tf, getPanelName(), getString("ontFilename"));
		addAttribute(ta);
	
		// Keys 1 and 2 are the stored values behind the true and false choices; the list panel
		// reads the same codes back and shows any other value as unknown.
		HashMap map = new HashMap();

		map.put(new Integer(1), getString("true"));
		map.put(new Integer(2), getString("false"));
		
		CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup(map);

		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("enabled"),
			   rbg, getPanelName(), getString("enabled"));
		addAttribute(rba);

		// Called once, after the last addAttribute, so every attribute above is registered before
		// it runs.
		addingComplete();
		

	}
	
	
}
