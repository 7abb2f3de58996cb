/*
 * Builds the edit form for a video system configuration with three attributes: a name text field
 * and two IP address fields, one for the default channel address and one for the no-channel
 * address. The attributes are added in that order, and addingComplete is called after the last
 * one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSVideoSystemConfigPanel extends CZConfigPanel
{
	public CZSVideoSystemConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
	    super(PANELNAME, "properties.videoSystemConfig", applicability,op,container);
	}
	
    protected void addAttributes()
    {
        // Name
        CZFWTextField tf = new CZFWTextField(20,32);
        // The display label is looked up through the NAME key, while the attribute itself is bound
        // to the model field "name".
        addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getDisplayString(NAME)));        
        
	    // Default channel address
	    CZFWIPTextField dctf = new CZFWIPTextField();
	    // The default channel address attribute passes an extra argument of 4; the no-channel
	    // attribute below uses the constructor without it.
	    addAttribute(new CZFWIPAddressAttribute(
		        new ZIPAddress("defaultChannelAddress"), 
		        dctf, 
		        getPanelName(), 
		        getDisplayString(DEFAULT_CHANNEL_ADDRESS),
		        4));
	    
	    // No channel address
	    CZFWIPTextField nctf = new CZFWIPTextField();
	    addAttribute(new CZFWIPAddressAttribute(
		        new ZIPAddress("noChannelAddress"), 
		        nctf, 
		        getPanelName(), 
		        getDisplayString(NO_CHANNEL_ADDRESS)));

        // Called only after all three attributes are registered.
        addingComplete();
	
	}
	
    /**
     * Key for the panel; the other constants are display-string keys for the attribute labels.
     */
    private static final String PANELNAME = "VideoSystemConfig_Config";
    private static final String DEFAULT_CHANNEL_ADDRESS = "DefaultChannelAddress";
    private static final String NO_CHANNEL_ADDRESS = "NoChannelAddress";  
    private static final String NAME = "Name";
}
