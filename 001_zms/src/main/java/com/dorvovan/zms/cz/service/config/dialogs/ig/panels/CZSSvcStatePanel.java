/*
 * Shows four service state values of a Gr303_Ig object: TMC primary and secondary, and EOC primary
 * and secondary. Each is a text attribute created with access value 2 that renders its integer
 * through a CZSGr303IgSvcState enumeration. Every attribute gets its own CZSGr303IgSvcState
 * instance, and addingComplete closes the set once all four are added.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSGr303IgSvcState;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSSvcStatePanel extends CZConfigPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSSvcStatePanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ig", applicability, op, container);
	}
    
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("Gr303_Ig");
    }
    
    protected void addAttributes() {
    	// Attribute names are the data field names, and labels come from the keys below through
    	// getDisplayString. The calls run in TMC-then-EOC, primary-then-secondary order.
    	addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("tmcPrimarySvcState"), new CZSGr303IgSvcState(), getPanelName(), getDisplayString(TMC_PRIMARY_KEY), 2));
    	addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("tmcSecondarySvcState"), new CZSGr303IgSvcState(), getPanelName(), getDisplayString(TMC_SECONDARY_KEY), 2));
    	addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("eocPrimarySvcState"), new CZSGr303IgSvcState(), getPanelName(), getDisplayString(EOC_PRIMARY_KEY), 2));
    	addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("eocSecondarySvcState"), new CZSGr303IgSvcState(), getPanelName(), getDisplayString(EOC_SECONDARY_KEY), 2));
     	addingComplete();
    }
    
    
    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    private static final String PANEL_NAME_KEY = "SVC_State";
    private static final String TMC_PRIMARY_KEY = "TMC_Primary";
    private static final String TMC_SECONDARY_KEY = "TMC_Secondary";
    private static final String EOC_PRIMARY_KEY = "EOC_Primary";
    private static final String EOC_SECONDARY_KEY = "EOC_Secondary";
}
