/*
 * Adds two timer settings, t303 and t396, to a Gr303_Ig configuration panel. Each value is an
 * integer chosen from its own combo box class and labelled from the T303 or T396 key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSGr303IgT303;
import com.dorvovan.zms.cz.service.config.components.CZSGr303IgT396;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSTimersPanel extends CZConfigPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSTimersPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ig", applicability, op, container);
	}
   
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("Gr303_Ig");
    }
    
    protected void addAttributes() {
    	CZFWComboBox cb = new CZSGr303IgT303();
    	// No access value is passed here, unlike the SAPI panels, so these combo box attributes
    	// are built with the shorter constructor.
    	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("t303"), cb, getPanelName(), getDisplayString(T303_KEY));
    	addAttribute(cba);
     	
    	cb = new CZSGr303IgT396();
    	cba = new CZFWComboBoxAttribute(new ZInteger("t396"), cb, getPanelName(), getDisplayString(T396_KEY));
    	addAttribute(cba);

    	
    	// Closes attribute creation and must come after both addAttribute calls.
    	addingComplete();	
    }
    
    
    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    private static final String PANEL_NAME_KEY = "Timers";
    private static final String T303_KEY = "T303";
    private static final String T396_KEY = "T396";
}
