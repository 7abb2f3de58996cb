/*
 * Defines the attribute panel of the LEA controller dialog. addAttributes first lets the identity
 * superclass add its attributes. It then registers an IP address, a community name, a location, a
 * contact, a numeric active duration and a two-state reset checkbox, each bound to a named data
 * field and labelled from the panel's resource bundle. Only the community name is flagged for
 * quick configuration, while location, contact, duration and the reset checkbox are switched off
 * for online add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.leacontroller;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

public class CZSLeaControllerPanel extends CZSIdentityConfigPanel {

    public CZSLeaControllerPanel(Map applicability, 
						         int op,
						         CZFWPanelContainer container) {
        super("properties.leaController", applicability, op, container);
    }
    
    protected void addAttributes()
    {
    	// Must run first so the identity attributes are registered ahead of the LEA controller
    	// ones.
    	super.addAttributes();
        
        CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
        			new ZIPAddress("ipAddr"),
        			new CZFWIPTextField(),
					getPanelName(), 
					getString("IPAddress"), 4);
        
        addAttribute(ia);
        
        CZFWTextField communityTf = new CZFWTextField(19, 255);
        
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("commName"),
                communityTf, getPanelName(), getString("PrefCommName"));
        ta.setQuickConfig(true);
        addAttribute(ta);        
        
        CZFWTextField locTf = new CZFWTextField(19, 255);
        
        // The variable ta is reused; the earlier attribute is already registered, so reassigning
        // it loses nothing.
        ta = new CZFWTextAttribute(new ZString("sysLocation"), locTf, 
                getPanelName(), getString("Location"));
        ta.getDisplayMode().setOnlineAdd(false);
        addAttribute(ta);
        
        CZFWTextField contactTf = new CZFWTextField(19, 255);
        
        ta = new CZFWTextAttribute(new ZString("sysContact"), contactTf, 
                getPanelName(), getString("Contact"));
        ta.getDisplayMode().setOnlineAdd(false);
        addAttribute(ta);
        
        ta = new CZFWTextAttribute(new ZString("activeDuration"),
                new CZFWNumericTextField(5,3), getPanelName(),
                getString("ActiveDuration"));
        ta.getDisplayMode().setOnlineAdd(false);
        addAttribute(ta);
        
        // The checkbox offers two labelled states, ResetAll and Unchanged, and its label key is
        // looked up exactly as spelled here.
        CZFWCheckBoxAttribute ca = new CZFWCheckBoxAttribute(
        			new ZString("resetAllRelayStatus"),
                    new CZFWCheckBox(2,1,getString("ResetAll"), getString("Unchanged")),
                    getPanelName(), getString("ResetAllRealyStatus"));
        
        ca.getDisplayMode().setOnlineAdd(false);
        addAttribute(ca);
    }
}
