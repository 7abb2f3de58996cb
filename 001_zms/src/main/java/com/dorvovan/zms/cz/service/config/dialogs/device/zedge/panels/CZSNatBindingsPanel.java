/*
 * Form panel for editing a single NAT binding. It holds an interface index, a local and a public
 * address, and a local and a public port, each bound by name to a typed attribute. The attribute
 * names match those read by CZSNatBindingsListPanel, and addingComplete runs only after all five
 * attributes are registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSNatBindingsPanel extends CZConfigPanel {

    public CZSNatBindingsPanel(Map applicability, int op,
            CZFWPanelContainer container) {

        super(PANEL_NAME_KEY, "properties.zedgeNatBindings", applicability, op, container);
    }

    protected void addAttributes() {
    	
    	 CZFWNumericTextField ntf;

    	 ntf = new CZFWNumericTextField(15); 
		 // The index is held as a ZInteger, while both ports below use ZLong.
		 CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifIndex"), ntf, getPanelName(),
	                getString("IfIndex"), 2);
		 addAttribute(tfa);
		 
		 // Each address attribute gets its own IP text field instance.
		 CZFWIPTextField ipField = new CZFWIPTextField();
	        // The address attributes built here are registered along with the
	        // index and port fields.
	        CZFWIPAddressAttribute ipa = new CZFWIPAddressAttribute(new ZIPAddress("localAddr"),
	        		ipField, getPanelName(), getString("Local_Address"), 2);
	        addAttribute(ipa);
	        
		 // The port fields are built the same way as the index field but typed as ZLong.
		 ntf = new CZFWNumericTextField(15);
	        tfa = new CZFWTextAttribute(new ZLong(
	                "localPort"), ntf, getPanelName(), getString("Local_Port"), 2);
	        addAttribute(tfa);
	        
	        ipField = new CZFWIPTextField();
	        ipa = new CZFWIPAddressAttribute(new ZIPAddress("publicAddr"),
	        		ipField, getPanelName(), getString("Public_Address"), 2);
	        addAttribute(ipa);
	        
		 ntf = new CZFWNumericTextField(15);
	        tfa = new CZFWTextAttribute(new ZLong(
	                "publicPort"), ntf, getPanelName(), getString("Public_Port"), 2);
	        addAttribute(tfa);
	        
     
        // Runs once, after the last addAttribute call.
        addingComplete();
    }
    
    private static final String PANEL_NAME_KEY = "Nat_Bindings";
}
