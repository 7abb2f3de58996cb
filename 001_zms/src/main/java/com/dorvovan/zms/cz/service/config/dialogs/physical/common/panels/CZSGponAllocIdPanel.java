/*
 * Builds an editing panel with four integer attributes, each bound by key to a framework
 * component, and adds a bandwidth rule on top of the base validation. addAttributes registers
 * numeric text fields for onuId and guaranteedBw, a combo box for trafficClass and a check box for
 * compensated, then calls addingComplete. validateAttrs runs the inherited checks first and tests
 * guaranteedBw only when those pass, adding a localized error to the panel's list when the value
 * breaks the rule.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGponAllocIdPanel extends CZConfigPanel
{
    
    private static final String PANEL_NAME_KEY = "GponAllocId";


    
    public CZSGponAllocIdPanel(Map attrList, int op, CZFWPanelContainer container, CZFWContext context)
    {
        super(PANEL_NAME_KEY, "properties.gponOnuPhysical", attrList, op, container,context);
    }
    

    protected void addAttributes()
    {
    	CZFWNumericTextField tf = new CZFWNumericTextField(10,20);
    	CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("onuId"), tf, getPanelName(), getString("AllocIDOnuId"),1);
    	addAttribute(ta);
    	
    	tf = new CZFWNumericTextField(10,20);
    	ta = new CZFWTextAttribute(new ZInteger("guaranteedBw"), tf, getPanelName(), getString("GuaranteedBW"));
    	addAttribute(ta);
    	
    	Map map = new HashMap();
    	// The combo box offers two choices stored as the integers 1 and 2, each shown through its
    	// localized string.
    	map.put(new Integer(1),getString("Cbr"));
    	map.put(new Integer(2), getString("Ubr"));
    	CZFWComboBox cb = new CZFWComboBox(map,true);
    	CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("trafficClass"), cb, getPanelName(), getString("TrafficClass"));
    	addAttribute(cbAttr);
    	
    	// The check box pairs the stored values 1 and 2 with the localized True and False labels.
    	CZFWCheckBox chb = new CZFWCheckBox(1,2,getString("True"),getString("False"));
    	CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("compensated"), chb, getPanelName(),getString("Compensated"));
    	addAttribute(chba);
    	
    	addingComplete();
    }

    public boolean validateAttrs()
    {
    	boolean valid = super.validateAttrs();
    	if(valid)
    	{
    		// Reached only after the base checks passed; the current value is unboxed from
    		// Integer, so guaranteedBw must hold an Integer here.
    		CZFWBaseAttribute attr = getAttribute("guaranteedBw");
    		int value = ((Integer)attr.getType().getCurrentVal()).intValue();
    		// The value must be a multiple of 512 and at most 1310720: 1024 passes, 1000 fails
    		// because 1000 % 512 is 488, and 1311232 fails on the upper bound although it is a
    		// multiple of 512.
    		if((value % 512 != 0) || (value > 1310720))
    		{
    			addErrorToList(getString("InvalidBW"));
    			valid = false;
    		}
    	}
    	return valid;
    }
}
