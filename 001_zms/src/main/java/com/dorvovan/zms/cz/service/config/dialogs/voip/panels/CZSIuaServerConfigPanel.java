/*
 * Builds the form for one IUA server entry. addAttributes creates four attributes, each bound to a
 * data field: applIndex and serverIndex (integers), addr (a string) and udpPortNumber (an
 * integer). It then calls addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIuaServerConfigPanel extends CZConfigPanel {
    private static final long serialVersionUID = 1L;

    private static final String PANELNAME = "IuaServer_Config";

    private static final String ADDRESS = "Address";
    private static final String NAME = "Name";
    
    private static final String SERVER_INDEX = "ServerIndex";
    private static final String UDP_PORT = "UdpPortNumber";
    private static final String APPL_INDEX = "ApplIndex";

	public static final String MEGACO = "MEGACO";
    
    private CZFWComboBox pcb; 
    
    private CZFWBaseDevice device; 
	/**
	 * The UDP port attribute is the only one also kept in a field; the others are reachable only
	 * through what addAttribute registered.
	 */
	private CZFWTextAttribute udpta;

    public CZSIuaServerConfigPanel(int op, Map applicability,
            CZFWPanelContainer container) {
        
    	// Hands the panel key and the "properties.voIP" name to CZConfigPanel together with the
    	// caller's operation code, applicability map and container.
    	super(PANELNAME, "properties.voIP", applicability, op, container);
    }
    
    protected void addAttributes() {

    	// Each attribute gets its own component, so ntf is replaced with a fresh field before
    	// every numeric attribute rather than shared.
    	CZFWNumericTextField ntf = new CZFWNumericTextField(15);

    	CZFWTextAttribute ta = null;

//    	Creates, modifies the applIndex parameter
    	ta = new CZFWTextAttribute(new ZInteger("applIndex"), ntf, 
			getPanelName(), getString(APPL_INDEX),  4);
   	   	addAttribute(ta);
    	
    	ntf = new CZFWNumericTextField(15);
    	ta = new CZFWTextAttribute(new ZInteger("serverIndex"), ntf, 
    			getPanelName(),	getString(SERVER_INDEX), 4);
    	addAttribute(ta);

		// The address label is looked up with getDisplayString, while the other three labels use
		// getString.
		CZFWTextField dctf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("addr"), 
			dctf, getPanelName(), getDisplayString(ADDRESS)));    
					
		ntf = new CZFWNumericTextField(5); 
		udpta = new CZFWTextAttribute(new ZInteger("udpPortNumber"), ntf, 
			getPanelName(), getString(UDP_PORT));
			
		addAttribute(udpta);

        // Runs after every addAttribute call, so all four attributes are registered before
        // completion.
        addingComplete();
    }
}
