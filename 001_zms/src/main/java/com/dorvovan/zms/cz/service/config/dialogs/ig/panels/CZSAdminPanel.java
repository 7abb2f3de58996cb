/*
 * Builds the identity panel for a Gr303_Ig object. It appends two attributes to those the parent
 * identity panel adds: a switch type combo box whose choices depend on the running software
 * version of the enclosing Device, and a working mode radio button group. Other panels can read
 * the IG name typed into the "name" field through CZSIgNameProvider. The switch type can be put
 * back to its old value on request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgSwitchTypeComboBox;
import com.dorvovan.zms.cz.service.config.components.ig.CZSGr303IgWorkingMode;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components.CZSIgNameProvider;

import java.util.Map;

import javax.swing.JTextField;

public class CZSAdminPanel extends CZSIdentityConfigPanel implements CZSIgNameProvider{
	   
    //**************************************************************************
    // Public Methods
    //**************************************************************************
	public CZSAdminPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super("properties.ig", applicability, op, 4, container);
	}
	
    protected void addPanelObjectTypes() {
    	// Restricts the panel to objects of type Gr303_Ig.
    	addToPanelObjectTypes("Gr303_Ig");  	
    }
 
    
    public String getIgName() {
    	// Returns the live text of the name field, so it reflects what is currently typed. It
    	// relies on the superclass having added a "name" attribute whose component is a
    	// JTextField.
    	return getIgNameTF().getText();
    }  
    //**************************************************************************
    // Protected Methods 
    //**************************************************************************
    protected void addAttributes(){ 
    	// Runs first so the identity attributes, including the "name" field that getIgNameTF looks
    	// up, exist before the switch type and working mode are added.
    	super.addAttributes();
        // Switch type choices are derived from the version of the Device that owns the first
        // object in the context, so the context must hold at least one object here.
        CZFWBaseObject baseObj = context.getFirst().getParentInstance("Device");
        String swRunningVersion = CZFWVersion.getDeviceVersion(baseObj);
    	CZFWComboBoxAttribute cb = new CZFWComboBoxAttribute(new ZInteger("switchType"),new CZFWGr303IgSwitchTypeComboBox(swRunningVersion), getPanelName(), getDisplayString(SWITCH_TYPE_KEY));	
    	addAttribute(cb);
   
    	// Quick config is flagged after the attribute is registered; the radio group below follows
    	// the same order.
    	cb.setQuickConfig(true);
    	CZFWRadioButtonGroupAttribute rb = new CZFWRadioButtonGroupAttribute(new ZInteger("workingMode"),new CZSGr303IgWorkingMode(), getPanelName(), getDisplayString(WORKING_MODE_KEY), 4);  	
    	addAttribute(rb);
    	rb.setQuickConfig(true);
    	// Closes attribute creation and must come after the last addAttribute.
    	addingComplete();  	

    }
    
    private JTextField getIgNameTF(){
    	return (JTextField)getAttribute("name").getPanelComponent();
    }

	public void resetSwitchType() {
		CZFWBaseAttribute attr = getAttribute("switchType");
		// Does nothing when the switchType attribute has not been created yet.
		if (attr  != null)
		{
			// The stored old value becomes the current value again. The component is then
			// refreshed so the combo box shows the restored choice.
			attr.getType().setCurrentValue(attr.getType().getOldValueAsString());
			attr.setComponentValueFromAttribute();
		}
	}

    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************

    /** Application Specific */
    private static final String SWITCH_TYPE_KEY = "Switch_Type";
    private static final String WORKING_MODE_KEY = "Working_Mode";
}
