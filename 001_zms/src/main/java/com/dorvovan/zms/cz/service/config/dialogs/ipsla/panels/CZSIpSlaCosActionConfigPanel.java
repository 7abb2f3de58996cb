/*
 * Builds the edit form for one CoS action. Each attribute binds a typed value key to a widget and
 * a localised label. The keys are the same names CZSIpSlaCosActionListPanel reads from the data's
 * attribute list to fill its table columns. The two combo boxes share one map of choices, so both
 * offer the same two options.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSIpSlaCosActionConfigPanel extends CZConfigPanel
{

	public CZSIpSlaCosActionConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
	  	// PANELNAME is a compile-time constant, so it is available to the base constructor before
	  	// any instance field exists.
	  	super(PANELNAME, "properties.ipSla", applicability, op, container);
	}

	
	protected void addAttributes()
	{
        // Each numeric field gets its own CZFWNumericTextField built with 10 and 35, because a
        // Swing component can have only one parent. Reusing one instance would move it out of the
        // earlier attribute.
        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 35);
        // actionIndex passes 1 as the last argument, while every other text attribute here passes
        // 3.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("actionIndex"), ntf, getPanelName(), getString("actionIndex"), 1);
        addAttribute(ta);
        
		CZFWTextField tf = new CZFWTextField(10, 35);
		ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("name"), 3);
		addAttribute(ta);
		
		// Maps stored value 1 to the Enabled label and 2 to Disabled. The map is shared by both
		// trapOnError and metrics, so a change here changes both lists.
		HashMap<Integer, String> hmap = new HashMap<Integer, String>();
		hmap.put(new Integer(1), getString("Enabled"));
		hmap.put(new Integer(2), getString("Disabled"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		// trapOnError is a ZInteger, so the combo box stores the numeric key 1 or 2, not the shown
		// label.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("trapOnError"),
                cb, getPanelName(), getString("trapOnError"));
		addAttribute(cba);

		ntf = new CZFWNumericTextField(10, 35);
		// Like the other thresholds, this is a ZInteger field. Error and clear thresholds are
		// separate attributes, each with its own widget.
		ta = new CZFWTextAttribute(new ZInteger("timeoutErrThresh"), ntf, getPanelName(), getString("timeoutErrThresh"), 3);
		addAttribute(ta);

		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("timeoutClrThresh"), ntf, getPanelName(), getString("timeoutClrThresh"), 3);
		addAttribute(ta);
		
		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("latencyErrThresh"), ntf, getPanelName(), getString("latencyErrThresh"), 3);
		addAttribute(ta);
		
		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("latencyClrThresh"), ntf, getPanelName(), getString("latencyClrThresh"), 3);
		addAttribute(ta);
		
		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("jitterErrThresh"), ntf, getPanelName(), getString("jitterErrThresh"), 3);
		addAttribute(ta);

		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("jitterClrThresh"), ntf, getPanelName(), getString("jitterClrThresh"), 3);
		addAttribute(ta);

		// A new combo box over the same map, since one component cannot serve two attributes.
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("metrics"),
                cb, getPanelName(), getString("metrics"));
		addAttribute(cba);
		
		ntf = new CZFWNumericTextField(10, 35);
		ta = new CZFWTextAttribute(new ZInteger("packetSize"), ntf, getPanelName(), getString("packetSize"), 3);
		addAttribute(ta);

	}

    /** Panel's name */
    private static final String PANELNAME = "IpSlaCosAction_Config";

}
