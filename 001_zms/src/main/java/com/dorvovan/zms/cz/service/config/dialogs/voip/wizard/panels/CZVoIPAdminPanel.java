/*
 * Builds the administrative status panel of the VoIP wizard: one combo box that offers Enable (key
 * 1) and Disable (key 2), with Enable selected at first. The combo box is wrapped in an attribute,
 * placed in a labelled sub-panel and registered in the panel's attribute list. getAdminStatus
 * reads the chosen key back as an int.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

/**
 * This is the Administrative status panel for the VoIP wizard.<br>
 */
public class CZVoIPAdminPanel extends CZConfigPanel {
    /**
     * Holds the Enable/Disable choice. It is set only in addTheAttributes, so getAdminStatus
     * depends on the constructor having run that method.
     */
    private CZFWComboBox adminStatusCb;

    public CZVoIPAdminPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context) {
        super("VoiceConnectionInfo", "properties.streamlineVoice", applicability, op, container, context); 
        addTheAttributes();
    }

    /**
     * Left empty so that the panel's only attribute comes from addTheAttributes, which the
     * constructor calls once the superclass constructor has returned.
     */
    protected void addAttributes() {
        // Do nothing; the attributes are added by addTheAttributes().
    }

    protected void addTheAttributes() {
        
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(0, 2, 0, 2);
        
        // Keys are the status codes and values are the localized labels. Enable maps to 1 and
        // Disable maps to 2.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2),getString("Disable"));
        ht.put(new Integer(1),getString("Enable"));
        adminStatusCb = new CZFWComboBox(ht);
        
		CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
				adminStatusCb, getPanelName(), getString("AdminStatus"));
		
		// Makes Enable (key 1) the default, so an untouched panel yields 1.
		adminStatusCb.setValueAsSelected(Integer.toString(1));
		
	    JPanel admin = new JPanel();
	    CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
	    admin.setLayout(layout);
	    CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"),false);
	    layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
	    
	    // Registers the attribute with the panel's attribute list in addition to showing it in the
	    // sub-panel.
	    addToAttributeList(adminStatuscba);
	    add(admin,c);   
	 	
    }


    /**
     * Parses the selected key, so it returns 1 for Enable and 2 for Disable. A selected value that
     * is not numeric would throw NumberFormatException.
     */
    public int getAdminStatus(){
    	return Integer.parseInt(adminStatusCb.getSelectedValue());
    }

}
