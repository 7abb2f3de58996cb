/*
 * Shows the status of a Gr303_Ig object: an admin status combo box plus two text fields, created
 * with access value 2, for oper and peer status. The two text fields hold integer values and
 * display them through the translation maps published by the oper and peer status combo box
 * classes. This reuses those classes' labels without offering a choice.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgOperStatusComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWGr303IgPeerStatusComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSStatusPanel extends CZConfigPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSStatusPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ig", applicability, op, container);
	}
    
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("Gr303_Ig");
    }
    
    protected void addAttributes() {
    	CZFWComboBox cb = new CZFWGr303IgAdminStatusComboBox();
    	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), cb, getPanelName(), getDisplayString(ADMIN_STATUS_KEY));
    	// Admin status is flagged for both quick config and action before it is registered, unlike
    	// CZSAdminPanel, which sets its flags after adding.
    	cba.setQuickConfig(true);
    	cba.setActionAttribute(true);
    	addAttribute(cba);
    	
    	CZFWTextField tf = new CZFWTextField(22, 22);
    	// The map turns the integer operStatus value into the oper status combo box's display
    	// text, so the field shows a label instead of a number.
    	tf.setTranslationMap(CZFWGr303IgOperStatusComboBox.getTranslationMap());
    	CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("operStatus"), tf, getPanelName(), getDisplayString(OPER_STATUS_KEY), 2);
    	addAttribute(ta);
     	
    	// A separate field is created for peer status, with the map taken from the peer status
    	// combo box class.
    	tf = new CZFWTextField(22, 22);
    	tf.setTranslationMap(CZFWGr303IgPeerStatusComboBox.getTranslationMap());
     	ta = new CZFWTextAttribute(new ZInteger("peerStatus"), tf, getPanelName(), getDisplayString(PEER_STATUS_KEY), 2);
 
     	addAttribute(ta);
     	// Must follow the last addAttribute.
     	addingComplete();
    }
    
    
    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    private static final String PANEL_NAME_KEY = "Status";
    private static final String ADMIN_STATUS_KEY = "Admin_Status";
    private static final String OPER_STATUS_KEY = "Oper_Status";
    private static final String PEER_STATUS_KEY = "Peer_Status";
}
