/*
 * Builds the Identity panel of the GM6400 configuration dialog on top of the common identity panel
 * base. The constructor only forwards its arguments with a fixed property prefix and panel key.
 * addAttributes then registers an IP address field, a name field and a preferred community entry.
 * The community entry's form depends on the operation: op 1 gets a plain text field, while any
 * other op with a non-null context gets a list selector bound to the first selected device, which
 * is kept in a field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.CZSCommNameListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 *	GM6400 configuration Identity panel.
 */
public class CZSGM6400IdentityPanel extends CZSIdentityConfigPanel
{

    /** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "Identity";

    /**
     * Holds the selector created in addAttributes; it stays null when op is 1 or the context is
     * null, so any code reading it must check for null first.
     */
    CZSCommNameListSelector communityListSelector;
    
    /**
     * Creates a new <code>CZSGM6400IdentityPanel</code> object.
     * @param applicability given panel is applicable in one mode or more
     * @param op given panel is applied to add or edit
     * @param container storage container for the panel
     * @param context given panel context
     */
	public CZSGM6400IdentityPanel(Map applicability, int op, CZFWPanelContainer container,
                               CZFWContext context)
	{
		// Passes the property prefix first and the panel key second, the reverse of the order the
		// peer panels in this package use with their own base class.
		super("properties.gigaMux", PANEL_NAME_KEY, applicability, op, container, context);
	}

    protected void addAttributes()
	{
		// Define editable text field
		CZFWIPTextField ipTf = new CZFWIPTextField();
		// Binds the device IP to attribute name deviceIP, labelled from the sysIpAddress resource,
		// and flags it for quick configuration before it is added.
		CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
											new ZIPAddress("deviceIP"),
											ipTf,
											getPanelName(),
											getString("sysIpAddress"),
											3);
		ia.setQuickConfig(true);
		addAttribute(ia);

		// Define editable text field
		CZFWTextField numTf = new CZFWTextField(10, 35);
		CZFWTextAttribute ta = new CZFWTextAttribute(
											new ZString("name"), numTf, 
											getPanelName(), getString("sysSourceId"));
		addAttribute(ta);
        ta.setQuickConfig(true);
        
        // Only op 1 takes this branch; ta can be reassigned here because the name attribute has
        // already been registered with the panel.
        if (getOp() == 1)
    	{
			// Define editable text field
			CZFWTextField communityTf = new CZFWTextField(19, 255);
            ta = new CZFWTextAttribute(new ZString("prefCommName"),
                                       communityTf, getPanelName(),
                                       getString("PrefCommName"), 
                                       4);
            ta.setQuickConfig(true);
            addAttribute(ta);
		}
        else if (context != null)
    	{
            // The cast throws ClassCastException if the first selection's handle is not a
            // DeviceHandle, so edit mode needs a device selected in the context.
            DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getHandle();
            
            // add community name listbox selector for edit
            if (getContainer().getParentDialog() != null)
			{
				communityListSelector = 
                    new CZSCommNameListSelector(deviceHandle, 
                                                getContainer().getParentDialog(), 
                                                new ZString("prefCommName"), 
                                                getPanelName(),
                                                getDisplayString("PrefCommName"));
			}
			else
			{
				communityListSelector = 
                    new CZSCommNameListSelector(deviceHandle, 
                                                getContainer().getParentFrame(), 
                                                new ZString("prefCommName"), 
                                                getPanelName(),
                                                getDisplayString("PrefCommName"));
			}
            // Only the selector's attribute is registered with the panel, after being flagged for
            // quick configuration like the IP and name fields.
            communityListSelector.getAttribute().setQuickConfig(true);
			addAttribute(communityListSelector.getAttribute());
    	}
	}
    
}
