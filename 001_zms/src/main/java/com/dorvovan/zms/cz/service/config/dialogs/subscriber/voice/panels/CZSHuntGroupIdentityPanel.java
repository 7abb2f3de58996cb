/*
 * Builds the identity panel for a hunt group from the "properties.subscriber" resources, with two
 * attributes. A text field holds the name, and a radio button group holds the admin status.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZFWSubVoiceAdminStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSHuntGroupIdentityPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Identity";
	private static final String NAME_KEY = "Name";
	private static final String ADMIN_STATUS_KEY = "Admin_Status";
	
	public CZSHuntGroupIdentityPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container);		
	}
	
	protected void addAttributes() {
		CZFWTextField tf = new CZFWTextField(20);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), 
        		tf,
                getPanelName(), 
                getDisplayString(NAME_KEY));
        // The name cannot be changed in bulk modify, since each hunt group keeps its own name.
        ta.getDisplayMode().setBulkModify(false);
        addAttribute(ta);
        
        // Admin status options come from the shared subscriber voice admin status button group,
        // bound to the adminStatus integer.
        CZFWRadioButtonGroup rb = new CZFWSubVoiceAdminStatus();
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("adminStatus"), rb, 
                		getPanelName(), getDisplayString(ADMIN_STATUS_KEY));
        addAttribute(rba);
	}
}
